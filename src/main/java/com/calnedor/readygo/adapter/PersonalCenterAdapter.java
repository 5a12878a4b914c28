package com.calnedor.readygo.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.R;
import com.calnedor.readygo.entity.PersonalCenterSection;

import java.util.List;

/**
 * Binds the personal-center list: every content row shows its title and an arrow; the section
 * heads are blank spacers.
 */
public class PersonalCenterAdapter extends BaseSectionQuickAdapter<PersonalCenterSection, BaseViewHolder> {

    public PersonalCenterAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PersonalCenterSection item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterSection item) {
        helper.setText(R.id.personalCenterCell_title, item.t.getTitle());
        helper.setVisible(R.id.personalCenter_arrow_imageView, true);
    }
}
