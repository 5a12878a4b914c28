/*
 * Holds a user's running totals of time, moving time, calorie and distance as plain bean
 * properties with matching getters and setters, and no logic of its own.
 */
package com.calnedor.readygo.entity;

public class AccumulatedData {

    private int accumulated_time;
    /**
     * Distance is kept as a String while the other three totals are ints, so callers must parse it
     * before doing arithmetic.
     */
    private String accumulated_distance;
    private int accumulated_moving_time;
    private int accumulated_calorie;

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

    public int getAccumulated_calorie() {
        return accumulated_calorie;
    }

    public void setAccumulated_calorie(int accumulated_calorie) {
        this.accumulated_calorie = accumulated_calorie;
    }
}
