/*
 * Holds one page of a course's student list: a page count plus rows with avatar, sex, nickname and
 * the name of the student's team. It is a plain holder; unset Strings stay null and page_count
 * reads 0.
 */
package com.calnedor.readygo.entity;

import java.util.List;

/**
 * The students of a course, each with the team they belong to.
 */
public class CampStudentsData {

    /**
     * An int, so 0 when never set, the same as an empty result.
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
        /**
         * A free String; nothing here limits which values it may hold.
         */
        private String sex;
        private String nick_name;
        /**
         * Only the team's name is carried, with no id, so a row cannot be joined to
         * CampRankingData's team_id through this class.
         */
        private String team_name;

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

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }
    }
}
