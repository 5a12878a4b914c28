/*
 * Holds a user's morning-pulse history as a list of dated readings, each with its date string,
 * value and owner id.
 */
package com.calnedor.readygo.entity;

import java.util.List;

/**
 * dp_morning_pulse.get_morning_pulse: the user's morning pulses, oldest first.
 * measurement_date is "yyyy-MM-dd HH:mm:ss", owner the user id.
 */
public class MorningPulseData {

    private List<InfoListBean> info_list;

    public List<InfoListBean> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<InfoListBean> info_list) {
        this.info_list = info_list;
    }

    public static class InfoListBean {

        /**
         * The fixed-width pattern compares as text in time order, so rows in this format can be
         * sorted without parsing.
         */
        private String measurement_date;
        /**
         * An int, so a reading that was never set shows 0 rather than null.
         */
        private int morning_pulse;
        /**
         * owner is the user id as a String.
         */
        private String owner;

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

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }
    }
}
