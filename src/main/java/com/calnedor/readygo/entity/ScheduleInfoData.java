/*
 * Holds a schedule's state as two boolean flags and four int counters, each with a plain getter
 * and setter and no validation or derived values.
 */
package com.calnedor.readygo.entity;

public class ScheduleInfoData {

    /**
     * Missing keys leave the booleans false and the ints 0. Nothing here ties runtimes to
     * total_run_times or checks any range.
     */
    private boolean is_last_day;
    private boolean is_need_class;
    private int plan_day_week;
    private int weeks;
    private int runtimes;
    private int total_run_times;

    /**
     * The getter follows the boolean is-prefix rule on a field that already starts with is_, which
     * gives the doubled name isIs_last_day.
     */
    public boolean isIs_last_day() {
        return is_last_day;
    }

    public void setIs_last_day(boolean is_last_day) {
        this.is_last_day = is_last_day;
    }

    public boolean isIs_need_class() {
        return is_need_class;
    }

    public void setIs_need_class(boolean is_need_class) {
        this.is_need_class = is_need_class;
    }

    public int getPlan_day_week() {
        return plan_day_week;
    }

    public void setPlan_day_week(int plan_day_week) {
        this.plan_day_week = plan_day_week;
    }

    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public int getRuntimes() {
        return runtimes;
    }

    public void setRuntimes(int runtimes) {
        this.runtimes = runtimes;
    }

    public int getTotal_run_times() {
        return total_run_times;
    }

    public void setTotal_run_times(int total_run_times) {
        this.total_run_times = total_run_times;
    }
}
