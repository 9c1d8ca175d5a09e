/*
 * Holds the outcome of one face comparison as plain strings: a name, a message, an ID number, a
 * similarity value and a normal score. Callers fill it through setters and read it back through
 * getters. The object is Serializable, so it can travel inside the response wrapper that carries
 * it.
 */
package app.model;

import java.io.Serializable;

/**
 * 人脸比对实体
 */
public class FaceCompareScoreModel implements Serializable {
    public static final long serialVersionUID = 1L;

    public String name;

    public String message;

    public String idCard;

    /**
     * Backing field for the similarity value; setSimilarity and getSimilarity read and write it,
     * and toString prints it under the label mpssim.
     */
    public String mpssim;

    public String normalScore;

    public void setName(String name) {
        this.name = name;
    }

    public void setSimilarity(String similarity) {
        this.mpssim = similarity;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getSimilarity() {
        return mpssim;
    }

    public String getMessage() {
        return message;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getNormalScore() {
        return normalScore;
    }

    public void setNormalScore(String normalScore) {
        this.normalScore = normalScore;
    }

    @Override
    public String toString() {
        // Lists all five fields, including idCard; a field that was never set prints as null.
        return "FaceCompareScoreModel{" +
                "name='" + name + '\'' +
                ", mpssim='" + mpssim + '\'' +
                ", normalScore='" + normalScore + '\'' +
                ", message='" + message + '\'' +
                ", idCard='" + idCard + '\'' +
                '}';
    }
}
