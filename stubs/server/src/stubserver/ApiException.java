package stubserver;

/**
 * An error answer: the HTTP status and the body {"code": ..., "text": ...} that the app reads as its
 * ApiError (RestErrorHandler reads the body of a 400 or 404 and shows getText()).
 */
public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final int status;
    private final String code;

    public ApiException(int status, String code, String text) {
        super(text);
        this.status = status;
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return getMessage();
    }

    /** 400 with the given code and Chinese message. */
    public static ApiException badRequest(String code, String text) {
        return new ApiException(400, code, text);
    }

    /** 401: no token, or a token the server does not know. */
    public static ApiException unauthorized() {
        return new ApiException(401, "UNAUTHORIZED", "登录已失效，请重新登录");
    }

    /** 403: the user is known but may not do this (for example a visitor). */
    public static ApiException forbidden(String text) {
        return new ApiException(403, "ACCESS_DENIED", text);
    }

    public static ApiException notFound(String text) {
        return new ApiException(404, "NOT_FOUND", text);
    }
}
