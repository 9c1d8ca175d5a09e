/*
 * Holds one album record as a plain Serializable object. Every field is public, and each has a
 * getter and a setter that read or write it with no check or conversion. Status, type, amount and
 * sequence values are kept as raw ints, so their meaning comes from whoever fills the object. The
 * two boolean flags, isLast and isSelect, sit beside the data fields and are handled the same way.
 */
package com.zenterix.vico.bean;

import java.io.Serializable;

/**
 * 主题公共类
 */
public class AlbumVO implements Serializable {

    // 数据标志
    public int dataFlag;

    // 主题编码
    public String albumCode;

    // 主题链接
    public String albumUrl;

    // 封面链接
    public String coverUrl;

    // 排序号
    public int verifySeq;

    // 主题类型
    public int albumType;

    // 错误信息
    public String errorMsg;

    // 状态
    public int albumStatus;

    // 支付金额
    public int albumPayAmount;

    //费用类型
    public int albumPayStatus;

    // 喷射状态
    public int albumFiredStatus;

    // 是否是最后一个
    public boolean isLast;
    // 是否是选中状态
    public boolean isSelect;

    public String getAlbumCode() {
        return albumCode;
    }

    public int getAlbumFiredStatus() {
        return albumFiredStatus;
    }

    public int getAlbumPayAmount() {
        return albumPayAmount;
    }

    public int getAlbumPayStatus() {
        return albumPayStatus;
    }

    public int getAlbumStatus() {
        return albumStatus;
    }

    public int getAlbumType() {
        return albumType;
    }

    public String getAlbumUrl() {
        return albumUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDataFlag() {
        return dataFlag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getVerifySeq() {
        return verifySeq;
    }

    /**
     * Boolean accessors drop the "is" from the property name. isLast() pairs with setLast(), not
     * setIsLast(), so bean introspection sees a property named last.
     */
    public boolean isLast() {
        return isLast;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setAlbumFiredStatus(int albumFiredStatus) {
        this.albumFiredStatus = albumFiredStatus;
    }

    /**
     * The value is stored and returned exactly as given. No unit or scaling is applied here.
     */
    public void setAlbumPayAmount(int albumPayAmount) {
        this.albumPayAmount = albumPayAmount;
    }

    public void setAlbumPayStatus(int albumPayStatus) {
        this.albumPayStatus = albumPayStatus;
    }

    public void setAlbumStatus(int albumStatus) {
        this.albumStatus = albumStatus;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public void setAlbumUrl(String albumUrl) {
        this.albumUrl = albumUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * The parameter is named last, so it does not shadow the field isLast and needs no this.
     * prefix.
     */
    public void setLast(boolean last) {
        isLast = last;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setVerifySeq(int verifySeq) {
        this.verifySeq = verifySeq;
    }
}
