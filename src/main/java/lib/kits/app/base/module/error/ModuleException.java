package lib.kits.app.base.module.error;

/**
 * 模块调用失败：错误类型、错误码和描述，交给 UriCallback.onFailed
 */
public class ModuleException extends RuntimeException {

    public enum ErrorCode {
        // 意外错误（参数缺失、不支持的调用等）
        UNEXPECTED,
        // 业务错误
        BUSINESS
    }

    public ErrorCode errorCode;

    public String code;

    public ModuleException(ErrorCode errorCode, String code, String message) {
        super(message);
        this.errorCode = errorCode;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
