/*
 * Response that carries a face comparison result model along with the base result and error
 * fields.
 */
package app.response;

import app.model.FaceCompareScoreModel;

/**
 * 人脸比对相似度返回结果实体
 */
public class FaceCompareScoreResponse extends BaseResponse {
    public FaceCompareScoreModel model;

    public FaceCompareScoreModel getModel() {
        return model;
    }

    public void setModel(FaceCompareScoreModel model) {
        this.model = model;
    }

    @Override
    public String toString() {
        // Prints only the model, so the base result and error fields are left out.
        return "FaceCompareScoreResponse{" +
                "model=" + model +
                '}';
    }
}
