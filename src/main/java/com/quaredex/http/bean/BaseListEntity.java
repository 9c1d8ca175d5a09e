/*
 * Wraps a list response: status fields, a total count and a typed rows payload, with isSuccess
 * true only when resultCode is 1 and toString producing JSON through a new Gson each call.
 */
package com.quaredex.http.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 列表数据模型基类。
 */
public class BaseListEntity<T> implements Serializable {
    //状态码 1为成功
    public int resultCode;
    //返回的errorCode
    public String errorCode;
    //总数
    public  int total;
    //message
    public String message;
    //返回的错误描述
    public String errorDesc;
    //返回的列表数据
    public T rows;

    /**
     * getData and getRows both return rows, and setData and setRows both assign it, so either name
     * reaches the same field.
     */
    public T getData() {
        return rows;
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

    public T getRows() {
        return rows;
    }

    /**
     * total is stored on its own and not derived from rows, so the two can differ.
     */
    public int getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return this.resultCode == 1;
    }

    public void setData(T rows) {
        this.rows = rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
