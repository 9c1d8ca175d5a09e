/*
 * Pairs a friend nickname with a phone number. getName and getTelPhone read friendNickname and
 * friendPhone, and setName and setTelPhone write them, so the accessor names differ from the field
 * names.
 */
package com.quaredex.http.bean;

public class PhoneDto {
    public String friendNickname;
    public String friendPhone;

    public PhoneDto(String friendNickname, String friendPhone) {
        this.friendNickname = friendNickname;
        this.friendPhone = friendPhone;
    }

    public PhoneDto() {

    }

    public String getName() {
        return friendNickname;
    }

    public String getTelPhone() {
        return friendPhone;
    }

    public void setName(String friendNickname) {
        this.friendNickname = friendNickname;
    }

    public void setTelPhone(String friendPhone) {
        this.friendPhone = friendPhone;
    }
}
