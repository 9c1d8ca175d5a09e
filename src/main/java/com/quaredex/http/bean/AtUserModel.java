/*
 * Identifies a user by idNo and nickname, with equality and hashing on idNo alone.
 */
package com.quaredex.http.bean;

import java.io.Serializable;
import java.util.Objects;

public class AtUserModel implements Serializable {

    /**
     * idNo
     */
    public String idNo;
    /**
     * nickname
     */
    public String nickname;

    public String getIdNo() {
        return idNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Models with idNo "7" and nicknames "a" and "b" are equal, so a HashSet keeps only the first;
     * the exact-class check means a subclass never matches.
     */
    @Override
    public boolean equals(Object obj) {
        // 1、判断传入对象的地址是否和自身一样，一样就返回true
        if (this == obj)
            return true;
        // 2、判断传入的对象是否是null,是就返回false
        if(obj ==null)
            return false;
        // 3、判断类型
        if (AtUserModel.class != obj.getClass())
            return false;
        // 4、比较idNo
        AtUserModel model = (AtUserModel) obj;
        return this.idNo.equals(model.idNo);
    }

    @Override
    public int hashCode() {
        // Hashing the field equals compares keeps equal models in one hash bucket.
        return Objects.hash(this.idNo);
    }
}
