/*
 * Carries a local or server error code and a message, wrapping the original throwable.
 */
package app.net.error;

/**
 * description: Api异常类
 */

public class ApiException extends Exception {

    public int code;
    public String message;

    public ApiException(Throwable cause, int errorCode) {
        super(cause);
        this.code = errorCode;
    }
}
