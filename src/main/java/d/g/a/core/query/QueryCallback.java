package d.g.a.core.query;

import d.g.a.core.util.log.LogFacade;

/**
 * QueryTask calls onResult only for result code 0 and handleResult for any other code.
 * handleResult logs the code and, for codes 1 to 5, a short meaning. Subclasses supply onResult.
 */
public abstract class QueryCallback {
    private static final String TAG = "b";

    public void handleResult(QueryResult queryResult) {
        logResultCode(queryResult.getResultCode());
    }

    public abstract void onResult(QueryResult QueryResultCallback);

    private void logResultCode(int resultCode) {
        LogFacade.warn(TAG, "Result code = " + resultCode);
        switch (resultCode) {
            case 1:
                LogFacade.warn(TAG, "There is no permission to access");
                break;
            case 2:
                LogFacade.warn(TAG, "Invalid parameter");
                break;
            case 3:
                LogFacade.warn(TAG, "Internal error");
                break;
            case 4:
                LogFacade.warn(TAG, "Query Fail");
                break;
            case 5:
                LogFacade.warn(TAG, "No data for query");
                // Any code outside 1 to 5 gets only the numeric line logged above.
                break;
        }
    }
}
