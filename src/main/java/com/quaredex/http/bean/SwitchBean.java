/*
 * Wraps one boolean, shield, which reads false until set.
 */
package com.quaredex.http.bean;

public class SwitchBean {

    public boolean shield;

    public boolean isShield() {
        return shield;
    }

    public void setShield(boolean shield) {
        this.shield = shield;
    }

}
