/*
 * Serializable holder for one face photo, with a URL, a local path and a file name, all kept as
 * strings.
 */
package app.model;

import java.io.Serializable;

/**
 * 人脸图片数据实体
 */
public class FacePhotoModel implements Serializable {
    public static final long serialVersionUID = 1L;

    public String imageUrl;

    /**
     * This class gives the path a setter but no getter; only toString reads it here.
     */
    public String imagePath;

    public String fileName;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Prints all three fields; any field that was never set prints as null.
        return "FacePhotoModel{" +
                "imageUrl='" + imageUrl + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }

    public String getFileName() {
        return fileName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
