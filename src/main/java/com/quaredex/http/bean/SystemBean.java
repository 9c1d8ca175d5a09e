package com.quaredex.http.bean;

import java.io.Serializable;

/**
 * One system configuration entry; status 1 is enabled.
 */
public class SystemBean implements Serializable {

    public String configName;
    public String configValue;
    public int status;

    public String getConfigName() {
        return configName;
    }

    public String getConfigValue() {
        return configValue;
    }

    public int getStatus() {
        return status;
    }
}
