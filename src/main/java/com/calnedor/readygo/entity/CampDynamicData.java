/*
 * Holds one page of a course's run feed: the page count plus rows with avatar, nickname, distance,
 * moving time and start time. It is a plain holder with no checks, and any field left unset stays
 * null, or 0 for the int fields.
 */
package com.calnedor.readygo.entity;

import java.util.List;

/**
 * dp_run_data.list_run_data_course: the runs of a course's members, a page at a time. distance is
 * in metres, moving_time in seconds, start_time "yyyy-MM-dd HH:mm:ss".
 */
public class CampDynamicData {

    /**
     * An int, so it reads as 0 when never set, the same as a response with no pages.
     */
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

    public static class InfoListBean {

        private String head_img;
        private String nick_name;
        /**
         * distance is a String, so it must be parsed before arithmetic; "5000" metres becomes 5 km
         * only after conversion and division by 1000.
         */
        private String distance;
        /**
         * In seconds: 3725 splits into 1 h 2 min 5 s (3725 / 3600 = 1, remainder 125; 125 / 60 =
         * 2, remainder 5).
         */
        private int moving_time;
        /**
         * The fixed-width pattern compares as text in time order, so rows can be ordered by string
         * comparison without parsing.
         */
        private String start_time;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getMoving_time() {
            return moving_time;
        }

        public void setMoving_time(int moving_time) {
            this.moving_time = moving_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }
}
