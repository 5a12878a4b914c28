/*
 * Carries a result message, a result code and one InfoListBean of measurement and running figures.
 * InfoListBean also serves as a multi-type list row that reports its row kind through getItemType.
 */
package com.calnedor.readygo.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeInfoData {

    private String result_msg;
    private int result_code;
    /**
     * Holds a single InfoListBean, not a list, and stays null until setInfo_list is called.
     */
    private InfoListBean info_list;

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public InfoListBean getInfo_list() {
        return info_list;
    }

    public void setInfo_list(InfoListBean info_list) {
        this.info_list = info_list;
    }

    /**
     * Implementing MultiItemEntity lets the adapter library's multi-type adapter pick a row layout
     * from getItemType.
     */
    public static class InfoListBean implements MultiItemEntity {

        /**
         * Row kinds for itemType; the same bean can be shown as either kind by setting 1 or 2.
         */
        public static final int MeasurePulseType = 1;
        public static final int MonthRunType = 2;

        private String measurement_date;
        private int morning_pulse;
        /**
         * Calorie, distance and time values are kept as text, while morning_pulse and times are
         * ints that default to 0.
         */
        private String calorie;
        private String distance;
        private String last_time;
        private int times;

        private String moving_time;
        private String last_distance;

        /**
         * Defaults to 0, which matches neither constant above, so setItemType is needed to give
         * the bean one of those row kinds.
         */
        private int itemType;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getMeasurement_date() {
            return measurement_date;
        }

        public void setMeasurement_date(String measurement_date) {
            this.measurement_date = measurement_date;
        }

        public int getMorning_pulse() {
            return morning_pulse;
        }

        public void setMorning_pulse(int morning_pulse) {
            this.morning_pulse = morning_pulse;
        }

        public String getCalorie() {
            return calorie;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public String getMoving_time() {
            return moving_time;
        }

        public void setMoving_time(String moving_time) {
            this.moving_time = moving_time;
        }

        public String getLast_distance() {
            return last_distance;
        }

        public void setLast_distance(String last_distance) {
            this.last_distance = last_distance;
        }
    }
}
