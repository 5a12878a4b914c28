/*
 * Binds the rows of a sectioned settings list, deciding which widgets each row shows from its
 * absolute position in the list and filling them from values in the shared login preferences.
 * Every bind first hides the optional widgets, then the position switch reveals and fills the ones
 * that row needs, and finally fresh switch and seek bar listeners are attached. Those listeners
 * write user changes back to the same preference keys the bind reads, so a later rebind shows the
 * stored state. Two toggles store "on" only after a confirmation dialog. Volume changes also go
 * straight to the speech synthesizer.
 */
package com.calnedor.readygo.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.tts.client.SpeechSynthesizer;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.App;
import com.calnedor.readygo.R;
import com.calnedor.readygo.SettingsActivity;
import com.calnedor.readygo.entity.PersonalCenterSection;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.util.List;

public class SettingsAdapter extends BaseSectionQuickAdapter<PersonalCenterSection, BaseViewHolder> {

    private SettingsActivity mActivity;

    /**
     * The two layout ids go to the base adapter for item rows and section header rows; the
     * activity reference is kept in mActivity.
     */
    public SettingsAdapter(int layoutResId, int sectionHeadResId, List data, SettingsActivity activity) {
        super(layoutResId, sectionHeadResId, data);
        this.mActivity = activity;
    }

    /**
     * Header rows get no binding here and show their layout as inflated.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, final PersonalCenterSection item) {

    }

    /**
     * Rows are identified by getLayoutPosition(), which counts header rows too, so the case
     * numbers depend on the exact order of the data list; inserting or removing an entry shifts
     * every setting below it.
     */
    @Override
    protected void convert(final BaseViewHolder helper, PersonalCenterSection item) {
        helper.setText(R.id.personalCenterCell_title, item.t.getTitle());
        // The arrow, switch, seek bar and content label are hidden on every bind so a reused holder
        // drops them; only the cases that need them show them again.
        helper.setVisible(R.id.personalCenter_arrow_imageView, false);
        helper.getView(R.id.personalCenter_switch).setVisibility(View.GONE);
        helper.getView(R.id.personalCenter_seekBar).setVisibility(View.GONE);
        helper.getView(R.id.personalCenterCell_content).setVisibility(View.GONE);
        // The previous row's switch listener must not see the checked state set below.
        ((Switch) helper.getView(R.id.personalCenter_switch)).setOnCheckedChangeListener(null);
        // A position with no case keeps only its title, because everything else was hidden above.
        switch (helper.getLayoutPosition()) {
            case 1:
                helper.setVisible(R.id.personalCenter_arrow_imageView, true);
                break;
            case 3:
                helper.setVisible(R.id.personalCenter_arrow_imageView, true);
                helper.setVisible(R.id.personalCenterCell_content, true);
                // A stored 0 shows the "off" label; any other value is shown as a distance, e.g. 5
                // becomes "5公里" (5 km).
                int distance = App.gLoginPreferences.getInt(LoginPreferences.KEY_SPEAKER_DISTANCE_ALERT, 0);
                if (distance == 0) {
                    helper.setText(R.id.personalCenterCell_content, "关闭");
                } else {
                    helper.setText(R.id.personalCenterCell_content, distance + "公里");
                }
                break;
            case 4:
                helper.setVisible(R.id.personalCenter_switch, true);
                // Any non-zero stored value checks the switch; the listener only ever writes 0 or
                // 1.
                int run_speed = App.gLoginPreferences.getInt(LoginPreferences.KEY_PLAN_RUN_SPEED_ALERT, 0);
                if (run_speed == 0) {
                    helper.setChecked(R.id.personalCenter_switch, false);
                } else {
                    helper.setChecked(R.id.personalCenter_switch, true);
                }
                break;
            case 5:
                helper.setVisible(R.id.personalCenter_switch, true);
                int run_heart = App.gLoginPreferences.getInt(LoginPreferences.KEY_PLAN_RUN_HEART_ALERT, 0);
                if (run_heart == 0) {
                    helper.setChecked(R.id.personalCenter_switch, false);
                } else {
                    helper.setChecked(R.id.personalCenter_switch, true);
                }
                break;
            case 6:
                helper.setVisible(R.id.personalCenter_switch, true);
                int autoPauseAlert = App.gLoginPreferences.getInt(LoginPreferences.KEY_AUTO_PAUSE_ALERT, 0);
                if (autoPauseAlert == 0) {
                    helper.setChecked(R.id.personalCenter_switch, false);
                } else {
                    helper.setChecked(R.id.personalCenter_switch, true);
                }
                break;
            case 7:
                helper.setVisible(R.id.personalCenter_arrow_imageView, true);
                helper.setVisible(R.id.personalCenterCell_content, true);
                // Stored values 0, 1 and 2 each pick one of three pace label texts.
                int type = App.gLoginPreferences.getInt(LoginPreferences.KEY_SPEED_TYPE, 0);
                if (type == 0) {
                    helper.setText(R.id.personalCenterCell_content, "分段配速");
                } else if (type == 1) {
                    helper.setText(R.id.personalCenterCell_content, "即时配速");
                } else if (type == 2) {
                    helper.setText(R.id.personalCenterCell_content, "平均配速");
                }
                break;
            case 8:
                helper.setVisible(R.id.personalCenter_seekBar, true);
                // The volume is stored as a fraction with a default of 1.0; e.g. 0.75 gives
                // progress 75 and the label "75%", and the cast truncates, so 0.756 shows 75.
                float volume = App.gLoginPreferences.getFloat(LoginPreferences.KEY_SPEAKER_VOLUME, 1.0f);
                helper.setProgress(R.id.personalCenter_seekBar, (int) (100 *  volume));
                helper.setVisible(R.id.personalCenterCell_content, true);
                helper.setText(R.id.personalCenterCell_content, (int) (100 *  volume)+"%");
                break;
            case 10:
                helper.setVisible(R.id.personalCenter_arrow_imageView, true);
                break;
            case 11:
                helper.setVisible(R.id.personalCenter_arrow_imageView, true);
                break;
            case 12:
                helper.setVisible(R.id.personalCenterCell_content, true);
                // A non-null upgrade info from the Bugly beta module adds an update hint after the
                // installed version.
                UpgradeInfo info = Beta.getUpgradeInfo();
                if (info==null) {
                    helper.setText(R.id.personalCenterCell_content, "v" + getAppVersionName(mContext));
                } else {
                    helper.setText(R.id.personalCenterCell_content, "v" + getAppVersionName(mContext) + "（有更新，请点击)");
                }
                break;
        }

        // The listener is attached only after the checked state above is set, so binding does not
        // write preferences. It is attached on every row, even rows whose switch is hidden.
        final Switch aSwitch = helper.getView(R.id.personalCenter_switch);
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read again when the switch changes rather than captured at bind
                // time, so the listener follows the holder if it is reused for another row.
                switch (helper.getLayoutPosition()) {
                    case 4:
                        if (isChecked) {
                            //强调提醒，
                            new MaterialDialog.Builder(mContext)
                                    .title("确定开启该功能?")
                                    .content("开启后强烈建议您调整配速区间以免影响实际体验效果")
                                    .positiveText("确定")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Only the positive button stores 1; until then the
                                            // preference keeps its old value even though the
                                            // switch already shows checked.
                                            App.gLoginPreferences.put(LoginPreferences.KEY_PLAN_RUN_SPEED_ALERT, 1);
                                        }
                                    })
                                    .negativeText("取消")
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Unchecking re-enters this listener with isChecked
                                            // false, whose branch also writes 0, so the preference
                                            // ends at 0 either way.
                                            aSwitch.setChecked(false);
                                            App.gLoginPreferences.put(LoginPreferences.KEY_PLAN_RUN_SPEED_ALERT, 0);
                                        }
                                    })
                                    .cancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            // Dismissing the dialog without a button only unchecks
                                            // the switch; the resulting listener call stores 0.
                                            aSwitch.setChecked(false);
                                        }
                                    })
                                    .show();
                        } else {
                            App.gLoginPreferences.put(LoginPreferences.KEY_PLAN_RUN_SPEED_ALERT, 0);
                        }
                        break;

                    case 5:
                        if (isChecked) {
                            // The heart rate alert is stored at once, with no confirmation dialog.
                            App.gLoginPreferences.put(LoginPreferences.KEY_PLAN_RUN_HEART_ALERT, 1);
                        } else {
                            App.gLoginPreferences.put(LoginPreferences.KEY_PLAN_RUN_HEART_ALERT, 0);
                        }
                        break;

                    case 6:
                        if (isChecked) {
                            // Same confirm-then-store flow as the pace alert above, applied to the
                            // auto pause key.
                            new MaterialDialog.Builder(mContext)
                                    .title("确定开启该功能?")
                                    .content("该功能现在为测试版，如有问题请关闭")
                                    .positiveText("确定")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            App.gLoginPreferences.put(LoginPreferences.KEY_AUTO_PAUSE_ALERT, 1);
                                        }
                                    })
                                    .negativeText("取消")
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            aSwitch.setChecked(false);
                                            App.gLoginPreferences.put(LoginPreferences.KEY_AUTO_PAUSE_ALERT, 0);
                                        }
                                    })
                                    .cancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            aSwitch.setChecked(false);
                                        }
                                    })
                                    .show();
                        } else {
                            App.gLoginPreferences.put(LoginPreferences.KEY_AUTO_PAUSE_ALERT, 0);
                        }
                        break;
                }
            }
        });

        // Only the end of a drag is handled, so intermediate progress values are neither shown nor
        // stored.
        SeekBar seekBar = helper.getView(R.id.personalCenter_seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                helper.setText(R.id.personalCenterCell_content, seekBar.getProgress() + "%");
                // Progress 0 to 100 becomes a fraction; e.g. 40 gives 0.4f, which is saved under
                // the same key the bind reads and applied to both left and right channels of the
                // speech synthesizer.
                float volume = (float) seekBar.getProgress() / 100;
                App.gLoginPreferences.put(LoginPreferences.KEY_SPEAKER_VOLUME, volume);
                SpeechSynthesizer.getInstance().setStereoVolume(volume, volume);
            }

        });
    }

    /**
     * Returns the versionName of the package looked up by fixed name, or "" when that name is null
     * or empty or when the lookup throws, so callers never receive null.
     */
    private String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flags 0 request only the basic package info, which is all that versionName needs.
            PackageInfo pi = pm.getPackageInfo("com.calnedor.readygo", 0);
            versionName = pi.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            // On failure the stack trace is printed and the initial "" is returned.
            e.printStackTrace();
        }
        return versionName;
    }
}
