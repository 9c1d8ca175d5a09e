/*
 * Response that carries an uploaded photo's model along with the base result and error fields.
 */
package app.response;

import app.model.FacePhotoModel;

/**
 * 人脸上传照片返回结果实体
 */
public class UploadFacePhotoResponse extends BaseResponse {
    public FacePhotoModel model;

    public FacePhotoModel getModel() {
        return model;
    }

    public void setModel(FacePhotoModel model) {
        this.model = model;
    }

    @Override
    public String toString() {
        // Prints only the model, so the base result and error fields are left out.
        return "UploadFacePhotoResponse{" +
                "model=" + model +
                '}';
    }
}
