/*
 * Bean of best and cumulative figures: one private field per value, each with a plain getter and
 * setter, and no validation or derived values. Accessors mirror the snake_case field names
 * exactly, so getMin_moving_time_10 reads min_moving_time_10, though accessor order does not
 * follow field order.
 */
package com.calnedor.readygo.entity;

public class BestRecordData {

    /**
     * The accumulated fields repeat the shape of AccumulatedData: time, moving time and calorie as
     * ints, distance as a String.
     */
    private int accumulated_time;
    private String accumulated_distance;
    /**
     * The coach flag is a String, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    private String is_coach;
    private int accumulated_moving_time;
    private int avg_heart_rate;
    /**
     * The four minimum moving time fields differ only by numeric suffix; each is independent, and
     * none is derived from another or from the accumulated totals.
     */
    private int min_moving_time_5;
    private int min_moving_time_21;
    private int min_moving_time_41;
    /**
     * Speed and maximum distance are Strings, while heart rates and moving times are ints.
     */
    private String max_match_speed;
    private int max_heart_rate;
    private String max_distance;
    private int accumulated_calorie;
    private int min_moving_time_10;
    /**
     * Declared last but accessed right after the distance accessors; like every int here it reads
     * 0 if never set.
     */
    private int max_moving_time;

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

    public int getMax_moving_time() {
        return max_moving_time;
    }

    public void setMax_moving_time(int max_moving_time) {
        this.max_moving_time = max_moving_time;
    }

    public String getIs_coach() {
        return is_coach;
    }

    public void setIs_coach(String is_coach) {
        this.is_coach = is_coach;
    }



    public int getAccumulated_moving_time() {
        return accumulated_moving_time;
    }

    public void setAccumulated_moving_time(int accumulated_moving_time) {
        this.accumulated_moving_time = accumulated_moving_time;
    }

    public int getAvg_heart_rate() {
        return avg_heart_rate;
    }

    public void setAvg_heart_rate(int avg_heart_rate) {
        this.avg_heart_rate = avg_heart_rate;
    }

    public int getMin_moving_time_5() {
        return min_moving_time_5;
    }

    public void setMin_moving_time_5(int min_moving_time_5) {
        this.min_moving_time_5 = min_moving_time_5;
    }

    public int getMin_moving_time_10() {
        return min_moving_time_10;
    }

    public void setMin_moving_time_10(int min_moving_time_10) {
        this.min_moving_time_10 = min_moving_time_10;
    }

    public int getMin_moving_time_21() {
        return min_moving_time_21;
    }

    public void setMin_moving_time_21(int min_moving_time_21) {
        this.min_moving_time_21 = min_moving_time_21;
    }

    public int getMin_moving_time_41() {
        return min_moving_time_41;
    }

    public void setMin_moving_time_41(int min_moving_time_41) {
        this.min_moving_time_41 = min_moving_time_41;
    }

    public String getMax_match_speed() {
        return max_match_speed;
    }

    public void setMax_match_speed(String max_match_speed) {
        this.max_match_speed = max_match_speed;
    }

    public int getMax_heart_rate() {
        return max_heart_rate;
    }

    public void setMax_heart_rate(int max_heart_rate) {
        this.max_heart_rate = max_heart_rate;
    }

    public String getMax_distance() {
        return max_distance;
    }

    public void setMax_distance(String max_distance) {
        this.max_distance = max_distance;
    }

    public int getAccumulated_calorie() {
        return accumulated_calorie;
    }

    public void setAccumulated_calorie(int accumulated_calorie) {
        this.accumulated_calorie = accumulated_calorie;
    }
}
