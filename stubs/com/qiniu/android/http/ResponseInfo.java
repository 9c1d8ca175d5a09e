// Stand-in for the Qiniu upload SDK (com.qiniu.android.http.ResponseInfo): the outcome of a (local, see
// UploadManager) upload. isOK() is true for status 200.
package com.qiniu.android.http;

public final class ResponseInfo {

    /** Status of an upload whose local file could not be read or stored. */
    public static final int FILE_ERROR = -3;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public static ResponseInfo ok() {
        return new ResponseInfo(200, null);
    }

    public static ResponseInfo fileError(String error) {
        return new ResponseInfo(FILE_ERROR, error);
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
