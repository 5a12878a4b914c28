/*
 * Holds one section of a run as typed values: start and end as Date, and kilometre, match speed
 * and elevation as double. It mirrors the string-typed DpRunSectionEntriesBean in RunData and has
 * no conversion code of its own.
 */
package com.calnedor.readygo.entity;

import java.util.Date;

public class RunSectionEntries {
    private Date start_time;
    private Date end_time;
    private double kilometre;
    private double match_speed;
    private double elevation;

    /**
     * The accessors are camel case while the fields keep underscores, so a mapper that derives
     * names from accessors sees startTime, endTime and matchSpeed.
     */
    public Date getStartTime() {
        return start_time;
    }

    public void setStartTime(Date start_time) {
        this.start_time = start_time;
    }

    public Date getEndTime() {
        return end_time;
    }

    public void setEndTime(Date end_time) {
        this.end_time = end_time;
    }

    public double getKilometre() {
        return kilometre;
    }

    public void setKilometre(double kilometre) {
        this.kilometre = kilometre;
    }

    public double getMatchSpeed() {
        return match_speed;
    }

    public void setMatchSpeed(double match_speed) {
        this.match_speed = match_speed;
    }

    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }
}
