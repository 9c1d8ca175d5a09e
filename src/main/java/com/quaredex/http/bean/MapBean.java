/*
 * Groups five lists of LabelConfig entries, one per configuration category. The getters and
 * setters are named after the underscore field names, so each accessor pair lines up with its
 * field.
 */
package com.quaredex.http.bean;

import java.util.List;

public class MapBean {


    /**
     * Each list is stored by reference and stays null until set, so callers iterating one should
     * allow for null.
     */
    public List<LabelConfig> report_reason;
    public List<LabelConfig> feeling_status;
    public List<LabelConfig> user_job;
    public List<LabelConfig> user_sex;
    public List<LabelConfig> fee_config;

    public List<LabelConfig> getFee_config() {
        return fee_config;
    }

    public void setFee_config(List<LabelConfig> fee_config) {
        this.fee_config = fee_config;
    }

    public List<LabelConfig> getReport_reason() {
        return report_reason;
    }

    public void setReport_reason(List<LabelConfig> report_reason) {
        this.report_reason = report_reason;
    }

    public List<LabelConfig> getFeeling_status() {
        return feeling_status;
    }

    public void setFeeling_status(List<LabelConfig> feeling_status) {
        this.feeling_status = feeling_status;
    }

    public List<LabelConfig> getUser_job() {
        return user_job;
    }

    public void setUser_job(List<LabelConfig> user_job) {
        this.user_job = user_job;
    }

    public List<LabelConfig> getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(List<LabelConfig> user_sex) {
        this.user_sex = user_sex;
    }

}
