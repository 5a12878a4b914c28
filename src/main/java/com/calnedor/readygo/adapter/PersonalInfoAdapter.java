/*
 * Binds the rows of a personal-info list using two cell layouts. Type 2 is an editable row showing
 * the nickname, and type 1 is a read-only row whose value depends on its list position. All values
 * come from the activity's shared mPersonalInfoData rather than from the row item, which supplies
 * only the title. Typing in the nickname field writes straight back into that same shared object.
 */
package com.calnedor.readygo.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.PersonalInformationActivity;
import com.calnedor.readygo.R;
import com.calnedor.readygo.entity.PersonalInfoData;

import java.util.List;

public class PersonalInfoAdapter extends BaseMultiItemQuickAdapter<PersonalInfoData, BaseViewHolder> {
    private PersonalInformationActivity personalInfoActivity;

    /**
     * View type 2 maps to the edit-text cell and type 1 to the text-view cell, so every
     * PersonalInfoData must report one of these two types.
     */
    public PersonalInfoAdapter(List data, PersonalInformationActivity activity) {
        super(data);
        this.personalInfoActivity = activity;
        addItemType(2, R.layout.edittext_cell);
        addItemType(1, R.layout.textview_cell);

    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalInfoData item) {
        // aData is the activity's single data object, so every row reads from it and the nickname
        // row writes to it, while item contributes only the row title.
        final PersonalInfoData aData = personalInfoActivity.mPersonalInfoData;
        switch (helper.getItemViewType()) {

            case 2:
                helper.setText(R.id.personInfo_title_textView, item.getTitle()).setText(R.id.personInfo_content_editText,aData.getNick_name());
                EditText editText = helper.getView(R.id.personInfo_content_editText);
                // afterTextChanged copies the whole current text into the nickname on each change,
                // so aData always holds what is on screen.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        aData.setNick_name(s.toString());
                    }
                });

                break;

            case 1:
                helper.setText(R.id.personalInfo_title1_textView, item.getTitle());
                System.out.print(helper.getLayoutPosition());
                // Values for read-only rows are picked by absolute layout position 2 to 6, so
                // those rows must sit at exactly these positions; any other type-1 row shows only
                // its title.
                switch (helper.getLayoutPosition()) {
                    case 2:
                        // "M" becomes 男 and "F" becomes 女; any other code is shown unchanged, and
                        // null is passed to setText as is.
                        String sexStr = aData.getSex();
                        if (sexStr != null) {
                            if(sexStr.equals("M")) {
                                sexStr = "男";
                            } else if(sexStr.equals("F")){
                                sexStr = "女";
                            }
                        }
                        helper.setText(R.id.personalInfo_content1_textView, sexStr);
                        break;

                    case 3:
                        helper.setText(R.id.personalInfo_content1_textView, aData.getBirthday());
                        break;

                    case 4:
                        String heightString = "";
                        // A height of 0 counts as unset and leaves the number blank, giving " 厘米";
                        // a height of 172 gives "172 厘米".
                        if(aData.getBody_height() != 0) {
                            heightString = String.valueOf(aData.getBody_height());
                        }

                        helper.setText(R.id.personalInfo_content1_textView, heightString + " 厘米");
                        break;

                    case 5:
                        String weightString = "";
                        if(aData.getBody_weight() != null) {
                            // The weight string is parsed and truncated toward zero by the int
                            // cast, so "65.8" is shown as "65 公斤"; a null weight leaves only the
                            // unit.
                            weightString = "" + (int)Double.parseDouble(aData.getBody_weight());
                        }

                        helper.setText(R.id.personalInfo_content1_textView, weightString + " 公斤");
                        break;

                    case 6:
                        String BMIString = "";
                        // The BMI string is shown verbatim, and a null value becomes an empty
                        // string.
                        if(aData.getBMI() != null) {
                            BMIString = aData.getBMI();
                        }

                        helper.setText(R.id.personalInfo_content1_textView, BMIString);
                        break;

                    default:
                }
                break;
        }
    }
}
