/*
 * Wraps a single-item response with status fields and a typed data payload, judging success from
 * resultCode alone and rendering itself as JSON through Gson.
 */
package com.quaredex.http.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 数据模型基类。
 */
public class BaseEntity<T> implements Serializable {
    //状态码 1为成功
    public int resultCode;
    //返回的errorCode
    public String errorCode;
    //message
    public String message;
    //返回的错误描述
    public String errorDesc;
    //返回的数据
    public T data;

    public T getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Only a resultCode of exactly 1 counts; a new instance with the default 0 reports failure.
     */
    public boolean isSuccess() {
        return this.resultCode == 1;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Builds a new Gson on every call.
        return new Gson().toJson(this);
    }
}
