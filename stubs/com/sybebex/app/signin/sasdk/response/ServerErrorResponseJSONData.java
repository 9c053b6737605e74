// Stand-in for the sign-in SDK's server error body, which no registry serves: only the members this app
// calls. Gson fills the fields by name from the error JSON.
package com.sybebex.app.signin.sasdk.response;

public class ServerErrorResponseJSONData {
    private String errorCode;
    private String errorMessage;
    private String errorDescription;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
