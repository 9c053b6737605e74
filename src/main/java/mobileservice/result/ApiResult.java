/*
 * Immutable pair of a success flag and an ErrorDetail, both fixed by the constructor; detail may
 * be null.
 */
package mobileservice.result;

public class ApiResult {
    private ErrorDetail detail;
    private boolean success;

    public ApiResult(ErrorDetail detail, boolean success) {
        this.detail = detail;
        this.success = success;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public ErrorDetail getDetail() {
        return this.detail;
    }
}
