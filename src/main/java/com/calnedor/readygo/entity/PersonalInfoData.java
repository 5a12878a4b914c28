/*
 * Holds a member profile in the shape fastjson maps to and from, and doubles as a typed row for a
 * multi-type list. BMI, title and itemType carry serialize=false, so JSON built from an object of
 * this class holds only the profile fields, age included. BMI is filled in on the device and is
 * never sent. Height is a plain int, so a profile without a height reads as 0, while weight and
 * age stay as text.
 */
package com.calnedor.readygo.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The member from dp_member.get_user_info, sent back whole to dp_member.completeMember. It is
 * also a row of the profile list: title and itemType (1 text row, 2 edit row) belong to the list
 * only and are not sent.
 */
public class PersonalInfoData implements MultiItemEntity {

    private String head_img;
    private String nick_name;
    // "M" 或 "F"
    private String sex;
    // yyyy-MM-dd
    private String birthday;
    // 厘米，0 为未填写
    private int body_height;
    // 公斤
    private String body_weight;
    /**
     * Kept as text and, unlike BMI, included in the JSON when the object is sent.
     */
    private String age;
    // 偏瘦、正常、偏胖、肥胖，由身高体重算出
    @JSONField(serialize = false)
    private String BMI;
    @JSONField(serialize = false)
    private String title;
    @JSONField(serialize = false)
    private int itemType;

    /**
     * The multi-type adapter asks each row for this value to choose its layout; a row whose type
     * was never set reports 0, which is neither row type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Being an int, a height missing from the JSON reads as 0, the "not filled in" value, rather
     * than null.
     */
    public int getBody_height() {
        return body_height;
    }

    public void setBody_height(int body_height) {
        this.body_height = body_height;
    }

    public String getBody_weight() {
        return body_weight;
    }

    public void setBody_weight(String body_weight) {
        this.body_weight = body_weight;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Set on the device and left out of serialization, so whatever is stored here stays local.
     */
    public String getBMI() {
        return BMI;
    }

    public void setBMI(String BMI) {
        this.BMI = BMI;
    }
}
