/*
 * Bean wrapping one InfoListBean, held as a single object under the field name info_list. It
 * carries comparison figures: current and previous average heart rate, average match speed and
 * distance, plus unprefixed values and a top message. Accessors only read and write fields.
 */
package com.calnedor.readygo.entity;

public class CompletePlanRankData {

    private InfoListBean info_list;

    public InfoListBean getInfo_list() {
        return info_list;
    }

    public void setInfo_list(InfoListBean info_list) {
        this.info_list = info_list;
    }

    public static class InfoListBean {

        /**
         * The current and previous average heart rates are ints, but the unprefixed avg_heart_rate
         * is a String, so the three cannot be compared without converting the last one.
         */
        private int cur_avg_heart_rate;
        private int pre_avg_heart_rate;
        /**
         * The match speed and distance pairs are Strings in both their cur_ and pre_ forms, so any
         * difference between current and previous must be computed after parsing.
         */
        private String cur_avg_match_speed;
        private String pre_avg_match_speed;
        private String cur_distance;
        private String pre_distance;
        private String distance;
        private String avg_match_speed;
        /**
         * Message text stored as given; nothing here builds it from the numeric fields.
         */
        private String top_msg;
        private String avg_heart_rate;

        public String getAvg_heart_rate() {
            return avg_heart_rate;
        }

        public void setAvg_heart_rate(String avg_heart_rate) {
            this.avg_heart_rate = avg_heart_rate;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from a real zero value.
         */
        public int getCur_avg_heart_rate() {
            return cur_avg_heart_rate;
        }

        public void setCur_avg_heart_rate(int cur_avg_heart_rate) {
            this.cur_avg_heart_rate = cur_avg_heart_rate;
        }

        public String getCur_avg_match_speed() {
            return cur_avg_match_speed;
        }

        public void setCur_avg_match_speed(String cur_avg_match_speed) {
            this.cur_avg_match_speed = cur_avg_match_speed;
        }

        public String getPre_distance() {
            return pre_distance;
        }

        public void setPre_distance(String pre_distance) {
            this.pre_distance = pre_distance;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTop_msg() {
            return top_msg;
        }

        public void setTop_msg(String top_msg) {
            this.top_msg = top_msg;
        }

        public int getPre_avg_heart_rate() {
            return pre_avg_heart_rate;
        }

        public void setPre_avg_heart_rate(int pre_avg_heart_rate) {
            this.pre_avg_heart_rate = pre_avg_heart_rate;
        }

        public String getPre_avg_match_speed() {
            return pre_avg_match_speed;
        }

        public void setPre_avg_match_speed(String pre_avg_match_speed) {
            this.pre_avg_match_speed = pre_avg_match_speed;
        }

        public String getCur_distance() {
            return cur_distance;
        }

        public void setCur_distance(String cur_distance) {
            this.cur_distance = cur_distance;
        }

        public String getAvg_match_speed() {
            return avg_match_speed;
        }

        public void setAvg_match_speed(String avg_match_speed) {
            this.avg_match_speed = avg_match_speed;
        }
    }
}
