/*
 * Holds one page of the user's courses: a page count plus one row per course with its id, name,
 * image, start date, price, plan state, coach, nickname, plan id and plan distance. It is a plain
 * holder with no checks, and String fields that are never set stay null.
 */
package com.calnedor.readygo.entity;

import java.util.List;

/**
 * dp_course.myCourse2: the courses the user joined, a page at a time. coach_id is the coach's
 * chat id, plan_id is null until the coach gives the course a plan, plan_status 2 means the plan
 * has ended, distance is the plan's distance in km.
 */
public class MyTrainingCampData {

    /**
     * An int, so it reads 0 when never set, the same as a result with no pages.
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

        private String id;
        private String name;
        private String back_img;
        private String start_date;
        /**
         * price is a String, so it must be parsed before any arithmetic or comparison.
         */
        private String price;
        /**
         * An int, so an unset status reads 0, not 2. Only the value 2 has a meaning given here, so
         * the ended-plan check is plan_status == 2 and nothing else.
         */
        private int plan_status;
        private String coach_id;
        private String nick_name;
        /**
         * Test for null before opening a plan, since a course without a plan has no plan_id to
         * look up.
         */
        private String plan_id;
        /**
         * A String, so "10" km must be parsed before it is used in arithmetic.
         */
        private String distance;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBack_img() {
            return back_img;
        }

        public void setBack_img(String back_img) {
            this.back_img = back_img;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPlan_status() {
            return plan_status;
        }

        public void setPlan_status(int plan_status) {
            this.plan_status = plan_status;
        }

        public String getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
