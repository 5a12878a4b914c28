package com.calnedor.readygo.entity;

import java.util.List;

/**
 * dp_plan.get_schedule_desc: the sections of one training day in running order. duration is in
 * minutes; training_type is GR slow run, GE mid-slow run, OR mid run, RO fast run, VW walk or
 * RT rest.
 */
public class PlanSectionData {

    private List<InfoListBean> info_list;

    public List<InfoListBean> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<InfoListBean> info_list) {
        this.info_list = info_list;
    }

    public static class InfoListBean {

        private int duration;
        private String training_type;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getTraining_type() {
            return training_type;
        }

        public void setTraining_type(String training_type) {
            this.training_type = training_type;
        }
    }
}
