/*
 * Holds seven profile values, all as public Strings, with plain getters and setters. It does no
 * parsing or validation. It is Serializable, so the whole record can be written and read back.
 */
package com.zenterix.vico.bean;

import java.io.Serializable;

/**
 * Describe 完善信息实体类
 */
public class CompleteInfo implements Serializable {

    // 身高
    public String height;
    // 体重
    public String weight;
    // 学历
    public String education;
    // 工作职业
    public String career;
    // 职称
    public String profession;
    // 月收入
    public String monthIncome;
    // 毕业学校
    public String school;

    public String getCareer() {
        return career;
    }

    public String getEducation() {
        return education;
    }

    /**
     * Height, weight and income are kept as text, not numbers. Callers must parse them, and any
     * unit or format is whatever was stored.
     */
    public String getHeight() {
        return height;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public String getProfession() {
        return profession;
    }

    public String getSchool() {
        return school;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Each setter assigns the reference as given. Null or empty strings are accepted unchanged and
     * come back from the matching getter.
     */
    public void setCareer(String career) {
        this.career = career;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
