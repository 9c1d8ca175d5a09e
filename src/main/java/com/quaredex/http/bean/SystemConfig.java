package com.quaredex.http.bean;

import java.io.Serializable;

/**
 * The common system configuration; ossBean's value is the base url of uploaded images.
 */
public class SystemConfig implements Serializable {

    public SystemBean ossBean;

    public SystemBean getOssBean() {
        return ossBean;
    }
}
