/*
 * Holds one review entry: review content as text, plus status and type codes as ints. Unset ints
 * read as 0, which matches the sample values above, so a missing code looks the same as an
 * explicit 0.
 */
package com.quaredex.http.bean;

public class UserEditModel {

    /**
     * reviewContent : 312
     * reviewStatus : 0
     * reviewType : 0
     */

    public String reviewContent;
    public int reviewStatus;
    public int reviewType;

    public String getReviewContent() {
        return reviewContent;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }
}
