/*
 * Wraps either a section header title or one PersonalCenterData item as a SectionEntity, so one
 * sectioned list can hold both kinds of row.
 */
package com.calnedor.readygo.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PersonalCenterSection extends SectionEntity<PersonalCenterData>{

    public PersonalCenterSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PersonalCenterSection(PersonalCenterData personalCenterData) {
        super(personalCenterData);
    }
}
