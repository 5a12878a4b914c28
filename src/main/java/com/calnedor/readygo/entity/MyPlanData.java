/*
 * Holds the user's running plans, one row per plan with id, distance, number of weeks and a nested
 * creator carrying its own id and nickname. Every field is a String or a nested object, and any
 * that is never set stays null.
 */
package com.calnedor.readygo.entity;

import java.util.List;

/**
 * dp_plan.myPlan: the user's running plans. distance is in km, circle the number of weeks.
 */
public class MyPlanData {

    private List<InfoListBean> info_list;

    public List<InfoListBean> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<InfoListBean> info_list) {
        this.info_list = info_list;
    }

    public static class InfoListBean {

        private String id;
        /**
         * Both distance and circle are Strings, so derived figures need parsing: "40" km over "4"
         * weeks gives 10 km a week.
         */
        private String distance;
        private String circle;
        /**
         * Null when never set, so calls on getCreator() need a null check first.
         */
        private CreatorBean creator;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCircle() {
            return circle;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }
    }

    /**
     * Declared inside MyPlanData rather than InfoListBean, so it is referred to as
     * MyPlanData.CreatorBean.
     */
    public static class CreatorBean {

        private String id;
        private String nick_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
