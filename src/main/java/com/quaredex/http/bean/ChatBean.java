/*
 * Carries two Strings and a boolean flag in public fields with plain accessors.
 */
package com.quaredex.http.bean;

public class ChatBean {
    public String chatFee;
    public String coinAmount;
    public boolean prompt;

    /**
     * Tools that go by accessor names see this property as chatFree, while field-based mappers see
     * chatFee.
     */
    public String getChatFree() {
        return this.chatFee;
    }

    public String getCoinAmount() {
        return this.coinAmount;
    }

    public boolean isPrompt() {
        return this.prompt;
    }

    public void setChatFree(String chatFee) {
        this.chatFee = chatFee;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public void setPrompt(boolean prompt) {
        this.prompt = prompt;
    }
}
