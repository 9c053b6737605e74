/*
 * Bridges NLG and TTS traffic between apps and the BApp connection for the commands CommandQueue
 * routes here. doCommand reads the command name and picks one handler per name. NLG and TTS
 * requests are renamed and sent through sendCommandToBApp, while NLG and TTS results are renamed
 * and sent to the app named in their content. An NLG request is built from the incoming content
 * plus the current path rule held by PathRuleCommandHandler. After it is sent, partial landing may
 * start with an Intent posted on CommandBus and a PartialLandingStateCommand sent to the app;
 * mIsInProgress keeps calls from overlapping.
 */
package com.samsung.android.bixby.agent2.command;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.config.AppDebugConfig;
import com.samsung.android.bixby.agent2.data.NlgIntent;
import com.samsung.android.bixby.agent2.data.NlgRequest;
import com.samsung.android.bixby.agent2.data.NlgResultParameter;
import com.samsung.android.bixby.agent2.data.NlgScreenParameter;
import com.samsung.android.bixby.agent2.data.NlgStateParameter;
import com.samsung.android.bixby.agent2.data.PathRule;
import com.samsung.android.bixby.agent2.data.PathRuleParameter;
import com.samsung.android.bixby.agent2.data.PathRuleState;
import com.samsung.android.bixby.agent2.event.CommandBus;
import com.samsung.android.bixby.agent2.executor.ExecutorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NlgCommandHandler extends CommandHandler{

    /**
     * The ESEM_ and DCEM_ names are the incoming commands registered below. The EMDC_ and EMES_
     * names the handlers use replace the command name on what they send out, EMDC_ toward the BApp
     * side and EMES_ to apps.
     */
    public static final String EMES_NLG_RESULT = "emes_nlg_end_result";
    public static final String EMES_USER_CONFIRM = "emes_user_confirm";
    public static final String EMES_TTS_RESULT = "emes_tts_result";
    public static final String EMDC_REQUEST_NLG = "emdc_request_nlg";
    public static final String EMDC_REQUEST_TTS = "emdc_request_tts";
    public static final String EMDC_USER_CONFIRM_RESULT = "emdc_user_confirm_result";
    public static final String ESEM_REQUEST_NLG = "esem_request_nlg";
    public static final String ESEM_REQUEST_TTS = "esem_request_tts";
    public static final String ESEM_USER_CONFIRM_RESULT = "esem_user_confirm_result";
    public static final String DCEM_NLG_RESULT = "dcem_nlg_end_result";
    public static final String DCEM_USER_CONFIRM = "dcem_user_confirm";
    public static final String DCEM_TTS_RESULT = "dcem_tts_result";
    public static final String TAG = "BixbyEm";
    private static final String PATH_RULE_ID = "ruleId";
    private static final String REQUESTED_STATE_ID = "requestedStateId";
    private static final String REQUESTED_APP_NAME = "requestedAppName";
    private static final String SCREEN_PARAMETERS = "screenParameters";
    private static final String RESULT_PARAMETERS = "resultParameters";
    private static final String NLG_PARAM_MODE = "nlgParamMode";
    private static final String CONFIRM_MODE = "confirmMode";
    private static final String NEXT_RULE_ID = "nextRuleId";
    private static final String NEED_RESULT_CALLBACK = "needResultCallback";
    private static final String MULTIPLE = "multiple";
    private static final String CURRENT_STATE_IDS = "currentStateIds";
    /**
     * Supplies the current PathRule used to build NLG requests and the last sent state command
     * that gates partial landing.
     */
    private PathRuleCommandHandler mPathRuleCommandHandler;

    /**
     * Six names are registered, but doCommand dispatches only four. DCEM_USER_CONFIRM and
     * ESEM_USER_CONFIRM_RESULT reach the final branch, which logs and returns true, so the queue
     * drops them.
     */
    public NlgCommandHandler(ExecutorManager executorManager, PathRuleCommandHandler pathRuleCommandHandler) {
        super(executorManager);
        mCommandList.add(ESEM_REQUEST_NLG);
        mCommandList.add(ESEM_REQUEST_TTS);
        mCommandList.add(DCEM_USER_CONFIRM);
        mCommandList.add(DCEM_TTS_RESULT);
        mCommandList.add(DCEM_NLG_RESULT);
        mCommandList.add(ESEM_USER_CONFIRM_RESULT);
        mPathRuleCommandHandler = pathRuleCommandHandler;
    }


    /**
     * Returns false while an earlier call is still running, which makes CommandQueue keep the
     * command at its head and retry after its next wake-up. The flag is cleared in finally, so an
     * exception does not leave the handler locked; the exception reaches the queue, which logs it
     * and removes the command.
     */
    @Override
    public boolean doCommand(String commandStr) {
        if(mIsInProgress){
            LogModule.Em.info(TAG, "NlgCommandHandler is processing a previously arrived command.");
            return false;
        }
        try{
            mIsInProgress = true;
            Command command = new Command(commandStr);
            String cmdStr = command.getCommand();
            if(ESEM_REQUEST_NLG.equals(cmdStr)){
                return handleNlgCommand(commandStr);
            }else if(ESEM_REQUEST_TTS.equals(cmdStr)){
                return handleTtsCommand(commandStr);
            }else if(DCEM_TTS_RESULT.equals(cmdStr)){
                return handleTtsResultCommand(commandStr);
            }else if(DCEM_NLG_RESULT.equals(cmdStr)) {
                return handleNlgResultCommand(commandStr);
            }else{
                LogModule.Em.error(TAG, "NlgCommandHandler: unexpected command - " + cmdStr);
            }
        }catch (Exception e){
            throw e;
        }finally {
            mIsInProgress = false;
        }
        return true;
    }

    /**
     * Renamed to EMES_NLG_RESULT with version 1.0 and sent with empty content to the app given by
     * appName. When appName is missing, CommandSender refuses the send, but true is still
     * returned, so the command is consumed either way.
     */
    private boolean handleNlgResultCommand(String commandStr) {
        NlgResultCommand nlgResultCommand = new NlgResultCommand(commandStr);
        nlgResultCommand.setCommand(EMES_NLG_RESULT);
        nlgResultCommand.setVersion("1.0");

        String appName = nlgResultCommand.getAppName();
        sendCommandToApp(appName, nlgResultCommand.toJson());

        return true;
    }

    /**
     * The TTS request is renamed EMDC_REQUEST_TTS, given request id "1" and version 1.0, and
     * passed to the BApp side.
     */
    private boolean handleTtsCommand(String commandStr) {
        // make ttsReqCommand
        TtsCommand ttsCommand = new TtsCommand(commandStr);
        ttsCommand.setCommand(EMDC_REQUEST_TTS);
        ttsCommand.setRequestId("1");
        ttsCommand.setVersion("1.0");

        sendCommandToBApp(ttsCommand.toJson());
        return true;
    }

    /**
     * Any exception while parsing or sending is logged and swallowed, including the
     * NullPointerException CommandSender throws when no connection manager is set, so the result
     * is consumed rather than retried.
     */
    private boolean handleTtsResultCommand(String commandStr) {
        try{
            TtsResultCommand result = new TtsResultCommand(commandStr);
            result.setCommand(EMES_TTS_RESULT);
            result.setVersion("1.0");
            sendCommandToApp(result.getAppName(), result.toJson());

        }catch (Exception e){
            LogModule.Em.error(TAG, "handleTtsResultCommand:" + e.getMessage());
        }
        return true;
    }

    /**
     * An unusable request is logged and still returns true, so the queue drops it instead of
     * retrying. The request goes to the BApp side before the partial landing check runs.
     */
    private boolean handleNlgCommand(String commandStr) {
        // make nlgReqCommand
        NlgCommand nlgReqCommand = makeNlgRequestCommand(commandStr);
        if(nlgReqCommand == null){
            LogModule.Em.error(TAG, "Invalid NLG Request Command");
            return true;
        }

        sendCommandToBApp(nlgReqCommand.toJson());

        notifyToPartialLandingCommandHandler(commandStr);

        return true;
    }

    /**
     * Partial landing starts only if these checks pass in order: nlgParamMode is absent or equals
     * "multiple", currentStateIds and requestedAppName are present,
     * AppDebugConfig.getPackageName() is non-null, and PathRuleCommandHandler has a last sent
     * state command. Failing any check logs and returns. For example, content with
     * "nlgParamMode":"single" stops at the first check.
     */
    private void notifyToPartialLandingCommandHandler(String commandStr) {
        Command command = new Command(commandStr);
        String appName = null;
        String requestedStateId = null;
        try{
            JSONObject jsonObject = new JSONObject(command.getContent());
            if(jsonObject.has(NLG_PARAM_MODE)){
                String nlgParamMode = jsonObject.getString(NLG_PARAM_MODE);
                if(!MULTIPLE.equals(nlgParamMode)){
                    LogModule.Em.info(TAG, "EM doesn't go into Partial Landing mode.");
                    return;
                }
            }

            if(!jsonObject.has(CURRENT_STATE_IDS)){
                LogModule.Em.error(TAG, CURRENT_STATE_IDS+" not found. NLG Only mode.");
                return;
            }
            requestedStateId = jsonObject.getString(CURRENT_STATE_IDS);

            if(jsonObject.has(REQUESTED_APP_NAME)){
                appName = jsonObject.getString(REQUESTED_APP_NAME);

                // Any app name containing "Call," becomes "Call", so "Call,Phone" is addressed as
                // "Call"; makeNlgRequestCommand applies the same mapping.
                if(appName.contains("Call,")) {
                    LogModule.Em.info(TAG, "W/A: App Name changed from " + appName + " to Call.");
                    appName = "Call";
                }

            }else{
                LogModule.Em.error(TAG, REQUESTED_APP_NAME+" not found. NLG Only mode.");
                return;
            }
        } catch (JSONException e) {
            LogModule.Em.error(TAG, e.getMessage());
        }

        if(AppDebugConfig.getPackageName() == null){
            LogModule.Em.error(TAG, "Invalid App Name:" + appName +",  NLG Only mode.");
            return;
        }

        if(mPathRuleCommandHandler.getLastSentStateCommand() == null){
            LogModule.Em.error(TAG, "No Last Sent Command Info. NLG Only mode.");
            return;
        }

        // The CommandBus Intent is posted before the state command goes to the app, and both use
        // the same appName; isMultipleActions is always true on this path.
        boolean isMultipleActions = true;
        Intent intent = new Intent();
        intent.putExtra("command", "start_partial_landing");
        intent.putExtra("appName", appName);
        intent.putExtra("requestedStateId", requestedStateId);
        CommandBus.getInstance().post(intent);

        PartialLandingStateCommand partialLandingStateCommand = new PartialLandingStateCommand(isMultipleActions);
        sendCommandToApp(appName, partialLandingStateCommand.toJson());
    }

    /**
     * Returns null when the content isn't valid JSON, when requestedStateId is missing, or when
     * PathRuleCommandHandler has no current rule. Otherwise the command keeps the incoming version
     * and request id under the name EMDC_REQUEST_NLG.
     */
    public NlgCommand makeNlgRequestCommand(String commandStr){

        List<NlgScreenParameter> screenParamList = new ArrayList<>();
        List<NlgResultParameter> resultParamList = new ArrayList<>();
        List<NlgStateParameter> stateParamList = new ArrayList<>();

        Command command = new Command(commandStr);
        NlgCommand nlgCommand = new NlgCommand();
        nlgCommand.setVersion(command.getVersion());
        nlgCommand.setCommand(EMDC_REQUEST_NLG);
        nlgCommand.setRequestId(command.getRequestId());

        String appName;
        String requestedStateId = null;
        String ruleId = null;
        String screenParametersStr = null;
        String resultParametersStr = null;
        String nlgParamMode;
        String confirmMode;
        String nextRuleId;
        boolean needResultCallback;

        try {
            String contentStr = command.getContent();
            JSONObject jsonObject = new JSONObject(contentStr);

            if (jsonObject.has(REQUESTED_APP_NAME)) {
                appName = jsonObject.getString(REQUESTED_APP_NAME);

                if(appName.contains("Call,")) {
                    LogModule.Em.info(TAG, "W/A: App Name changed from " + appName + " to Call.");
                    appName = "Call";
                }
            } else {
                // A missing app name does not fail the request; the intent is built with an empty
                // app name.
                LogModule.Em.error(TAG, REQUESTED_APP_NAME + " from App is NOT set.");
                appName = "";
            }

            if (jsonObject.has(REQUESTED_STATE_ID)) {
                requestedStateId = jsonObject.getString(REQUESTED_STATE_ID);
            }

            if (jsonObject.has(PATH_RULE_ID)) {
                ruleId = jsonObject.getString(PATH_RULE_ID);
            }

            if (jsonObject.has(SCREEN_PARAMETERS)) {
                screenParametersStr = jsonObject.get(SCREEN_PARAMETERS).toString();
            }

            if (jsonObject.has(RESULT_PARAMETERS)) {
                resultParametersStr = jsonObject.get(RESULT_PARAMETERS).toString();
            }

            // Defaults for absent keys are nlgParamMode "multiple", null confirmMode and
            // nextRuleId, and needResultCallback false. A needResultCallback value that can't be
            // read as a boolean throws JSONException, and the whole method returns null.
            if (jsonObject.has(NLG_PARAM_MODE)) {
                nlgParamMode = jsonObject.getString(NLG_PARAM_MODE);
            } else {
                nlgParamMode = MULTIPLE;
            }
            LogModule.Em.info(TAG, "NlgParamMode: " + nlgParamMode);

            if (jsonObject.has(CONFIRM_MODE)) {
                confirmMode = jsonObject.getString(CONFIRM_MODE);
            } else {
                confirmMode = null;
            }

            if (jsonObject.has(NEXT_RULE_ID)) {
                nextRuleId = jsonObject.getString(NEXT_RULE_ID);
            } else {
                nextRuleId = null;
            }

            if (jsonObject.has(NEED_RESULT_CALLBACK)) {
                needResultCallback = jsonObject.getBoolean(NEED_RESULT_CALLBACK);
            } else {
                needResultCallback = false;
            }

        } catch (JSONException e) {
            LogModule.Em.error(TAG, "JSON string is not valid");
            return null;
        }

        if (requestedStateId == null) {
            LogModule.Em.error(TAG, "requestedStateId for NLG is not set");
            return null;
        }

        PathRule curPathRule = mPathRuleCommandHandler.getPathRule();
        if (curPathRule == null) {
            LogModule.Em.error(TAG, "There is no Rule info.");
            return null;
        }

        String actionNo;
        // Without an explicit ruleId, actionNo comes from the path rule's id and ruleId from its
        // intent. With ruleId "R1" in the content, both actionNo and ruleId become "R1".
        if (ruleId == null) {
            actionNo = curPathRule.getPathRuleId();
            ruleId = curPathRule.getIntent();
        } else {
            actionNo = ruleId;
        }

        String desc = curPathRule.getPathRuleName();
        String utterance = curPathRule.getUtterance();

        // Errors inside the array only shorten the list. If the second of three entries lacks
        // attributeValue, the first is kept, the error is logged and the request is still built.
        if (screenParametersStr != null) {
            try {
                String contentStr = command.getContent();
                JSONObject jsonObject = new JSONObject(contentStr);
                JSONArray jsonArray = jsonObject.getJSONArray(SCREEN_PARAMETERS);

                for (int idx = 0; idx < jsonArray.length(); idx++) {
                    JSONObject paramObj = (JSONObject) jsonArray.get(idx);
                    String parameterName = paramObj.getString("parameterName");
                    String attributeName = paramObj.getString("attributeName");
                    String attributeValue = paramObj.getString("attributeValue");

                    screenParamList.add(new NlgScreenParameter(parameterName,
                            attributeName, attributeValue));
                }
            } catch (JSONException e) {
                LogModule.Em.error(TAG, e.getMessage());
            }
        }

        // The same rule applies here, with each entry needing name and value.
        if (resultParametersStr != null) {
            try {
                String contentStr = command.getContent();
                JSONObject jsonObject = new JSONObject(contentStr);
                JSONArray jsonArray = jsonObject.getJSONArray(RESULT_PARAMETERS);

                for (int idx = 0; idx < jsonArray.length(); idx++) {
                    JSONObject paramObj = (JSONObject) jsonArray.get(idx);
                    String name = paramObj.getString("name");
                    String value = paramObj.getString("value");

                    resultParamList.add(new NlgResultParameter(name, value));
                }
            } catch (JSONException e) {
                LogModule.Em.error(TAG, e.getMessage());
            }
        }

        // A null state list counts as empty. Each parameter of each state becomes one
        // NlgStateParameter tagged with its state's id and sub-intent, so states with three and
        // one parameters give four entries.
        List<PathRuleState> stateList = Optional.ofNullable(curPathRule.getStates()).orElseGet(ArrayList::new);
        for(PathRuleState state : stateList){
            List<PathRuleParameter> parameters = state.getParameters();

            for(int i = 0; i < parameters.size(); i++){
                PathRuleParameter parameter = parameters.get(i);
                String stateId = state.getStateId();
                String slotName = parameter.getSlotName();
                String slotValue = parameter.getSlotValue();
                String parameterName = parameter.getParameterName();
                String parameterType = parameter.getParameterType();
                String subIntent = state.getSubIntent();

                stateParamList.add(new NlgStateParameter(stateId, slotName, slotValue, parameterName, parameterType, subIntent));
            }
        }

        // Each request carries exactly one NlgIntent. It combines the app name, the action and
        // rule ids chosen above, the path rule's name and utterance, and the three parameter
        // lists.
        NlgIntent nlgIntent = new NlgIntent(appName, actionNo, desc, requestedStateId, utterance, "", ruleId, screenParamList, resultParamList, stateParamList);

        List<NlgIntent> intentList = new ArrayList<>();
        intentList.add(nlgIntent);

        NlgRequest nlgRequest = new NlgRequest("", nlgParamMode, confirmMode, nextRuleId, needResultCallback, false, intentList);
        nlgCommand.setNlgRequest(nlgRequest);

        return nlgCommand;
    }
}
