/*
 * Holds one heart-zone record behind a single returns wrapper. The values are plain mutable fields
 * with one getter and one setter each, and there are no checks or logic. The outer HeartZoneData
 * only carries the ReturnsBean reference, and all values live in the nested class. That class
 * keeps its underscore field names unchanged in its accessor names.
 */
package com.calnedor.readygo.entity;

public class HeartZoneData {

    /**
     * Null until setReturns is called, so getReturns can return null and callers must check it
     * before reading any value.
     */
    private ReturnsBean returns;

    public ReturnsBean getReturns() {
        return returns;
    }

    public void setReturns(ReturnsBean returns) {
        this.returns = returns;
    }

    /**
     * Static nested class, so instances can be built and filled without an outer HeartZoneData and
     * attached later through setReturns.
     */
    public static class ReturnsBean {


        private String id;
        private String user;
        /**
         * Every int field defaults to 0 when never set, so a missing value and a real zero read
         * the same.
         */
        private int max_heart_rate;
        private int morning_pluse;
        private int slow_heart_rate;
        private int mid_slow_heart_rate;
        private int mid_heart_rate;
        private int fast_heart_rate;
        /**
         * Speeds are stored as whole ints, so a fractional speed has to be rounded or cut before
         * it is set.
         */
        private int slow_speed;
        private int mid_slow_speed;
        private int mid_speed;
        private int fast_speed;
        private int fastest_heart_rate;
        private int fastest_speed;
        /**
         * Kept as raw text; nothing here parses it or checks its format.
         */
        private String created_time;
        private String creator;
        /**
         * A String rather than a boolean, so any text can be stored and readers must compare the
         * text themselves.
         */
        private String is_count_pluse;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public int getMax_heart_rate() {
            return max_heart_rate;
        }

        /**
         * Setters store the value without range checks, so negative values are kept as given.
         */
        public void setMax_heart_rate(int max_heart_rate) {
            this.max_heart_rate = max_heart_rate;
        }

        public int getMorning_pluse() {
            return morning_pluse;
        }

        public void setMorning_pluse(int morning_pluse) {
            this.morning_pluse = morning_pluse;
        }

        public int getSlow_heart_rate() {
            return slow_heart_rate;
        }

        public void setSlow_heart_rate(int slow_heart_rate) {
            this.slow_heart_rate = slow_heart_rate;
        }

        public int getMid_slow_heart_rate() {
            return mid_slow_heart_rate;
        }

        public void setMid_slow_heart_rate(int mid_slow_heart_rate) {
            this.mid_slow_heart_rate = mid_slow_heart_rate;
        }

        public int getMid_heart_rate() {
            return mid_heart_rate;
        }

        public void setMid_heart_rate(int mid_heart_rate) {
            this.mid_heart_rate = mid_heart_rate;
        }

        public int getFast_heart_rate() {
            return fast_heart_rate;
        }

        public void setFast_heart_rate(int fast_heart_rate) {
            this.fast_heart_rate = fast_heart_rate;
        }

        public int getSlow_speed() {
            return slow_speed;
        }

        public void setSlow_speed(int slow_speed) {
            this.slow_speed = slow_speed;
        }

        public int getMid_slow_speed() {
            return mid_slow_speed;
        }

        public void setMid_slow_speed(int mid_slow_speed) {
            this.mid_slow_speed = mid_slow_speed;
        }

        public int getMid_speed() {
            return mid_speed;
        }

        public void setMid_speed(int mid_speed) {
            this.mid_speed = mid_speed;
        }

        public int getFast_speed() {
            return fast_speed;
        }

        public void setFast_speed(int fast_speed) {
            this.fast_speed = fast_speed;
        }

        public int getFastest_heart_rate() {
            return fastest_heart_rate;
        }

        public void setFastest_heart_rate(int fastest_heart_rate) {
            this.fastest_heart_rate = fastest_heart_rate;
        }

        public int getFastest_speed() {
            return fastest_speed;
        }

        public void setFastest_speed(int fastest_speed) {
            this.fastest_speed = fastest_speed;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getIs_count_pluse() {
            return is_count_pluse;
        }

        public void setIs_count_pluse(String is_count_pluse) {
            this.is_count_pluse = is_count_pluse;
        }
    }
}
