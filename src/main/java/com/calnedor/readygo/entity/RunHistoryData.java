package com.calnedor.readygo.entity;

import java.util.List;

/**
 * dp_run_data.query: the user's uploaded runs, a page at a time.
 */
public class RunHistoryData {

    private int page_count;
    private List<InfoListBean> info_list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<InfoListBean> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<InfoListBean> info_list) {
        this.info_list = info_list;
    }

    /**
     * The same dp_run_data record as RunData, kept whole because a row is handed to
     * RunCompleteActivity as a RunData; its own class tells uploaded runs from local ones.
     */
    public static class InfoListBean extends RunData {
    }
}
