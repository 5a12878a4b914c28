package com.calnedor.readygo.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A header row carries the header text; a content row carries either a local RunData or an
 * uploaded RunHistoryData.InfoListBean.
 */
public class RunHistorySection extends SectionEntity<Object> {

    public RunHistorySection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
    }

    public RunHistorySection(Object runData) {
        super(runData);
    }
}
