/*
 * Holds a plan's dates, completion text, paging values and running totals, plus a list of
 * InfoListBean entries. Each InfoListBean is an expandable group typed to SchedulesBean children,
 * and it is also a multi-type row. Each SchedulesBean is itself a multi-type row, so both levels
 * can share one list with a layout chosen per itemType. All classes are plain mutable holders with
 * no validation or logic.
 */
package com.calnedor.readygo.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PlanDetailData {

    private String start_date;
    private String end_date;
    /**
     * Kept as given text; nothing here parses it.
     */
    private String completion;

    private String sys_time;
    /**
     * Paging values are ints that default to 0 when never set, so a missing value reads as zero.
     */
    private int page_count;

    /**
     * Totals mix types: time, moving time and calorie are ints, while distance is text and needs
     * parsing before any arithmetic.
     */
    private int accumulated_time;
    private String accumulated_distance;
    private int accumulated_moving_time;
    private int accumulated_calorie;
    private int total;
    /**
     * Null until setInfo_list is called; getInfo_list returns the stored list itself, so changes
     * made through it affect this object.
     */
    private List<InfoListBean> info_list;

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public int getAccumulated_time() {
        return accumulated_time;
    }

    public void setAccumulated_time(int accumulated_time) {
        this.accumulated_time = accumulated_time;
    }

    public String getAccumulated_distance() {
        return accumulated_distance;
    }

    public void setAccumulated_distance(String accumulated_distance) {
        this.accumulated_distance = accumulated_distance;
    }

    public int getAccumulated_moving_time() {
        return accumulated_moving_time;
    }

    public void setAccumulated_moving_time(int accumulated_moving_time) {
        this.accumulated_moving_time = accumulated_moving_time;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getSys_time() {
        return sys_time;
    }

    public void setSys_time(String sys_time) {
        this.sys_time = sys_time;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getAccumulated_calorie() {
        return accumulated_calorie;
    }

    public void setAccumulated_calorie(int accumulated_calorie) {
        this.accumulated_calorie = accumulated_calorie;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public List<InfoListBean> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<InfoListBean> info_list) {
        this.info_list = info_list;
    }

    /**
     * Extending AbstractExpandableItem typed to SchedulesBean lets an expandable adapter treat
     * each entry as a group whose children are schedules. MultiItemEntity lets group rows take
     * their own layout through getItemType.
     */
    public static class InfoListBean extends AbstractExpandableItem<InfoListBean.SchedulesBean> implements MultiItemEntity {

        private String weekNum;
        private String start_date;
        private String end_date;
        /**
         * Boolean fields default to false; the getter for is_current keeps the field name, giving
         * isIs_current.
         */
        private boolean is_current;
        private boolean flag;
        /**
         * Defaults to 0 until setItemType runs; the value picks the group row's layout.
         */
        private int itemType;

        private int level;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
        public void setLevel(int level) {
            this.level = level;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getWeekNum() {
            return weekNum;
        }

        public void setWeekNum(String weekNum) {
            this.weekNum = weekNum;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public boolean isIs_current() {
            return is_current;
        }

        public void setIs_current(boolean is_current) {
            this.is_current = is_current;
        }

        /**
         * Declared after the accessors but part of the same bean; null until setSchedules is
         * called.
         */
        private List<SchedulesBean> schedules;

        public List<SchedulesBean> getSchedules() {
            return schedules;
        }

        public void setSchedules(List<SchedulesBean> schedules) {
            this.schedules = schedules;
        }

        /**
         * Also a MultiItemEntity, so schedule rows and group rows can sit in one list, told apart
         * only by the itemType each holds.
         */
        public static class SchedulesBean implements MultiItemEntity{

            private String owner;
            private String id;
            private String plan_date;
            /**
             * Plain int with no set of allowed codes defined here; reads 0 when never set.
             */
            private int status;
            /**
             * Start time, run data and end time are held as text; nothing here parses or checks
             * them.
             */
            private String start_time;
            private String run_data;
            private String end_time;
            /**
             * Defaults to 0 when never set, the same as a reading of zero.
             */
            private int max_heart_rate;
            private int itemType;

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
            @Override
            public int getItemType() {
                return itemType;//多数据类型布局的id
            }

            public String getOwner() {
                return owner;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPlan_date() {
                return plan_date;
            }

            public void setPlan_date(String plan_date) {
                this.plan_date = plan_date;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getRun_data() {
                return run_data;
            }

            public void setRun_data(String run_data) {
                this.run_data = run_data;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getMax_heart_rate() {
                return max_heart_rate;
            }

            public void setMax_heart_rate(int max_heart_rate) {
                this.max_heart_rate = max_heart_rate;
            }
        }
    }
}
