/*
 * Builds the result command for an actor update, with version "1.0" and a fixed request id of "1".
 * Its content is a one-field JSON object naming the outcome as success, failure or already.
 */
package com.samsung.android.bixby.agent2.command;

public class ActorUpdateResultCommand extends Command {

    private static String TAG = "BixbyEm";
    public static final String EMDC_ACTOR_UPDATE_RESULT = "emdc_actor_update_result";
    public static final String DCEM_ACTOR_UPDATE = "dcem_actor_update";
    private String mResult = null;

    public enum Result {
        SUCCESS,
        FAILURE,
        ALREADY;
    }

    public ActorUpdateResultCommand(Result result) {

        mVersion = "1.0";
        mCommand = EMDC_ACTOR_UPDATE_RESULT;
        mRequestId = "1";
        mContent = null;

        // mResult keeps its surrounding quotes, so toJson can append it directly as a JSON string
        // value.
        switch (result) {
            case SUCCESS:
                mResult = "\"success\"";
                break;
            case FAILURE:
                mResult = "\"failure\"";
                break;
            case ALREADY:
                mResult = "\"already\"";
                break;
        }
    }

    @Override
    public String toJson() {
        try {

            StringBuffer sb = new StringBuffer();
            sb = sb.append("{");
            sb = sb.append("\"result\":").append(mResult);
            sb = sb.append("}");
            // The content is rebuilt on every toJson call before super.toJson runs; for example,
            // ALREADY gives {"result":"already"}.
            mContent = sb.toString();
        } catch (Exception e) {
        }
        return super.toJson();
    }
}
