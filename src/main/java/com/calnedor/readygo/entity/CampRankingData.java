/*
 * Carries one ranking list whose rows describe either teams or students. Each row fills only the
 * fields of its own kind, and fields that are never set stay null. distance and section_time are
 * common to both kinds.
 */
package com.calnedor.readygo.entity;

import java.util.List;

/**
 * dp_course.list_team_top and dp_course.list_student_top: one row per team (name, users,
 * team_id) or per student (head_img, sex, nick_name). distance is in metres, section_time is the
 * check-in rate in percent.
 */
public class CampRankingData {

    private List<InfoListBean> info_list;

    public List<InfoListBean> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<InfoListBean> info_list) {
        this.info_list = info_list;
    }

    public static class InfoListBean {

        /**
         * Both figures are Strings. They must be parsed before ranking, because as text "900"
         * sorts after "1200".
         */
        private String distance;
        /**
         * A percentage as text, so "85" means 85 %, not 0.85.
         */
        private String section_time;
        /**
         * These three are set only on student rows; on team rows they stay null.
         */
        private String head_img;
        private String sex;
        private String nick_name;
        /**
         * These are set only on team rows; on student rows they stay null.
         */
        private String name;
        /**
         * The wildcard leaves the element type open, so callers can read elements only as Object
         * or cast them.
         */
        private List<?> users;
        private String team_id;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSection_time() {
            return section_time;
        }

        public void setSection_time(String section_time) {
            this.section_time = section_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<?> getUsers() {
            return users;
        }

        public void setUsers(List<?> users) {
            this.users = users;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }
    }
}
