/*
 * Base class for server responses: an int result code, an error code, an error description and a
 * message. The subclasses extend it and add a single model object. The int code is 0 until it is
 * set, and the strings are null until then.
 */
package app.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public static final long serialVersionUID = 1L;

    public int resultCode;

    /**
     * 错误编码
     */
    public String errorCode;

    /**
     * 错误描述
     */
    public String errorDesc;

    /**
     * 消息
     */
    public String message;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode (int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prints the four base fields inside braces; the subclasses override this and print only their
     * model.
     */
    @Override
    public String toString() {
        return "{" +
                "resultCode=" + resultCode +
                ", errorCode='" + errorCode + '\'' +
                ", errorDesc='" + errorDesc + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
