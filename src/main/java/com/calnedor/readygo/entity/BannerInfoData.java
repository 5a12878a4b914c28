package com.calnedor.readygo.entity;

import java.util.List;

/**
 * dp_banner.query: back_img is a file under web/public_files/, url is the page opened on a click
 * and may be null.
 */
public class BannerInfoData {

    private List<InfoListBean> info_list;

    public List<InfoListBean> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<InfoListBean> info_list) {
        this.info_list = info_list;
    }

    public static class InfoListBean {

        private String back_img;
        private String url;

        public String getBack_img() {
            return back_img;
        }

        public void setBack_img(String back_img) {
            this.back_img = back_img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
