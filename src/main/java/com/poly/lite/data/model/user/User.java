/*
 * Serializable profile bean that fastjson fills from API JSON: each private field is bound to its
 * JSON key by @JSONField and read or replaced only through its getter and setter pair.
 */
package com.poly.lite.data.model.user;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * A user's public profile, as the API returns it; the base of LoginUser and AnchorInfo. state is 1 online, 2 busy,
 * anything else offline; gender is 1 male, 2 female, 0 not set.
 */
public class User implements Serializable {

    /**
     * Filled from the JSON key uid.
     */
    @JSONField(name = "uid")
    private String userId;
    @JSONField(name = "username")
    private String userName;
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "country")
    private String country;
    @JSONField(name = "country_code")
    private String countryCode;
    /**
     * Kept as the raw string the server sends.
     */
    @JSONField(name = "role")
    private String role;
    /**
     * A missing key leaves the int at 0, which falls in the offline case of the class comment.
     */
    @JSONField(name = "state")
    private int state;
    /**
     * A missing key leaves 0, the not-set value.
     */
    @JSONField(name = "gender")
    private int gender;
    /**
     * Bound to the key intro, not about.
     */
    @JSONField(name = "intro")
    private String about;
    /**
     * Read and written as yyyy-MM-dd, for example 1995-04-12, so no time of day travels in the
     * JSON.
     */
    @JSONField(name = "birthday", format = "yyyy-MM-dd")
    private Date birthday;
    /**
     * Its JSON key is camelCase, unlike the snake_case country_code, so a rename must keep
     * unionCode exactly.
     */
    @JSONField(name = "unionCode")
    private String unionCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getUnionCode() {
        return unionCode;
    }

    public void setUnionCode(String unionCode) {
        this.unionCode = unionCode;
    }
}
