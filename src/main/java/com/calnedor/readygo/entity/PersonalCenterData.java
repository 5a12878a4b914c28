package com.calnedor.readygo.entity;

/**
 * One row of the personal-center and settings lists.
 */
public class PersonalCenterData {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
