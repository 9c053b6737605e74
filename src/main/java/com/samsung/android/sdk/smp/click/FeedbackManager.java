/*
 * Records card events for messages in MarketingDatabase and decides when they are uploaded.
 * addFeedback screens duplicates with canAddFeedback, stores the event, then picks an UploadType:
 * user actions upload at once, mids held as running in VariableStore are skipped here, and the
 * rest are dispersed through UploadScheduler.scheduleFeedback. handleClickIntent records a click
 * from this app's own package directly, and for another package it stores the feedback path as
 * external feedback and dispatches an upload task. sendExternalFeedbacks posts each stored path,
 * deletes entries that finished or were refused, and sets an alarm to retry the rest. Each public
 * method opens its own database handle and closes it on its normal path.
 */
package com.samsung.android.sdk.smp.click;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.samsung.android.sdk.smp.cache.VariableStore;
import com.samsung.android.sdk.smp.network.request.ApiRequest;
import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.constants.PushConfig;
import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.model.RegistrationInfo;
import com.samsung.android.sdk.smp.network.request.ApiResult;
import com.samsung.android.sdk.smp.network.request.RequestSender;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.request.UploadScheduler;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;

public class FeedbackManager
{
    private static final String logTag = "b";
    /**
     * Shared by all handleClickIntent calls for the life of the process; nothing shown removes
     * entries, so each mid gets one click feedback from intents.
     */
    private static final HashSet<String> handledMids = new HashSet<>();

    /**
     * Result of decideUploadType; SKIP_NOW_AND_UPLOAD_LATER_IN_FCM_SERVICE schedules nothing in
     * addFeedback.
     */
    private enum UploadType
    {
        SKIP_NOW_AND_UPLOAD_LATER_IN_FCM_SERVICE,
        DISPERSION_IN_SMP_SERVICE,
        UPLOAD_NOW_IN_SMP_SERVICE
    }
    /**
     * Returns early on a null context, an empty mid or a null eventType; once the database is
     * open, the finally block closes it on every exit, early returns included.
     */
    public static void addFeedback(Context context, String mid, CardEventType eventType, String linkType)
    {

        SmpLog.infoTagged(logTag, mid, "==== << "+eventType+" >> ====");
        if(context == null || TextUtils.isEmpty(mid) || eventType == null)
        {
            SmpLog.errorTagged(logTag, mid, "fail to add feedback. invalid params");
            return;
        }

        MarketingDatabase db = MarketingDatabase.getInstance(context);
        if (db == null)
        {
            SmpLog.errorTagged(logTag, mid, "fail to add feedback. db open fail.");
            return;
        }

        try
        {
            // The duplicate check runs before the insert, and an upload is chosen only if the
            // insert reports success.
            if (!canAddFeedback(db, mid, eventType, linkType))
            {
                return;
            }

            if (!db.addFeedback(mid, eventType, linkType))
            {
                return;
            }

            switch (decideUploadType(context, mid, eventType))
            {
                case DISPERSION_IN_SMP_SERVICE:
                    UploadScheduler.scheduleFeedback(context, mid);
                    break;
                case UPLOAD_NOW_IN_SMP_SERVICE:
                    UploadScheduler.uploadClients(context, false);
                    break;
                case SKIP_NOW_AND_UPLOAD_LATER_IN_FCM_SERVICE:
                default:
                    break;
            }
        }
        finally
        {
            db.close();
        }
    }

    /**
     * A repeated event equal to the last stored type is dropped unless isClickAction accepts it,
     * so two CONSUMED events in a row are stored once while two CLICKED events are stored twice.
     * Link types "app_update" and "reboot" are stored at most once per mid.
     */
    private static boolean canAddFeedback(MarketingDatabase db, String mid, CardEventType eventType, String linkType)
    {
        if(eventType.equals(db.getLastFeedbackType(mid)) && !isClickAction(eventType))
        {
            SmpLog.infoTagged(logTag, mid, "the feedback "+eventType+" is already added");
            return false;
        }
        if("app_update".equals(linkType) && db.isAppUpdateAdded(mid))
        {
            SmpLog.infoTagged(logTag, mid, "app update feedback is already added");
            return false;
        }
        if("reboot".equals(linkType) && db.isRebootAdded(mid))
        {
            SmpLog.infoTagged(logTag, mid, "reboot feedback is already added");
            return false;
        }
        return true;
    }

    /**
     * Differs from isUserAction: includes SYSTEM_EVENT_RECEIVED and leaves out IGNORED.
     */
    private static boolean isClickAction(CardEventType eventType)
    {
        return (eventType == CardEventType.CLICKED ||
                eventType == CardEventType.CLICKED_BUTTON_1 ||
                eventType == CardEventType.CLICKED_BUTTON_2 ||
                eventType == CardEventType.CLICKED_BUTTON_3 ||
                eventType == CardEventType.SYSTEM_EVENT_RECEIVED);
    }

    private static boolean isUserAction(CardEventType eventType)
    {
        return (eventType == CardEventType.CLICKED ||
                eventType == CardEventType.CLICKED_BUTTON_1 ||
                eventType == CardEventType.CLICKED_BUTTON_2 ||
                eventType == CardEventType.CLICKED_BUTTON_3 ||
                eventType == CardEventType.IGNORED);
    }

    /**
     * Checks run in order: user actions upload now; a running mid is skipped unless it is a
     * CONSUMED event whose manager name is "2"; a CONSUMED event with a random display range above
     * 0 uploads now. Any exception thrown by the store or message lookups falls back to
     * DISPERSION_IN_SMP_SERVICE.
     */
    private static UploadType decideUploadType(Context context, String mid, CardEventType eventType)
    {
        if(isUserAction(eventType))
        {
            SmpLog.info(logTag, "user action fbid. upload type: "+UploadType.UPLOAD_NOW_IN_SMP_SERVICE);
            return UploadType.UPLOAD_NOW_IN_SMP_SERVICE;
        }
        try
        {
            VariableStore variableStore = VariableStore.getInstance(context);
            if(variableStore.containsRunningMid(mid))
            {
                if(eventType == CardEventType.CONSUMED && "2".equals(MarketingHandler.getMarketing(context, mid).getManagerName()))
                {
                    SmpLog.info(logTag, "popup and fbid is CONSUMED. upload type: "+UploadType.UPLOAD_NOW_IN_SMP_SERVICE);
                    return UploadType.UPLOAD_NOW_IN_SMP_SERVICE;
                }
                SmpLog.info(logTag, "running in fcm service. upload type: "+UploadType.SKIP_NOW_AND_UPLOAD_LATER_IN_FCM_SERVICE);
                return UploadType.SKIP_NOW_AND_UPLOAD_LATER_IN_FCM_SERVICE;
            }
            if(eventType == CardEventType.CONSUMED)
            {
                if(MarketingHandler.getMarketing(context, mid).getRandomDisplayRange() > 0)
                {
                    SmpLog.info(logTag, "random is over 0 and fbid is CONSUMED. upload type: "+UploadType.UPLOAD_NOW_IN_SMP_SERVICE);
                    return UploadType.UPLOAD_NOW_IN_SMP_SERVICE;
                }
            }
            SmpLog.info(logTag, "upload type: "+UploadType.DISPERSION_IN_SMP_SERVICE);
            return UploadType.DISPERSION_IN_SMP_SERVICE;
        }catch(Exception e)
        {
            SmpLog.error(logTag, e.toString());
        }
        SmpLog.info(logTag, "default upload type: "+UploadType.DISPERSION_IN_SMP_SERVICE);
        return UploadType.DISPERSION_IN_SMP_SERVICE;
    }

    /**
     * Looks only at the regular feedback map, not at external feedback, and returns false when the
     * database cannot be opened.
     */
    public static boolean hasFeedbacks(Context context)
    {
        boolean bFeedbackExist = false;
        MarketingDatabase db = MarketingDatabase.getInstance(context);
        if(db != null)
        {
            Map<String, JSONArray> feedbacks = db.getFeedbacks();
            db.close();
            if(feedbacks.size()>0)
            {
                bFeedbackExist = true;
            }
        }
        return bFeedbackExist;
    }

    /**
     * Returns without action when the intent has no feedback path.
     */
    public static void handleClickIntent(Context context, Intent intent)
    {
        // send automatically generated click feedback
        if(context == null || intent == null)
        {
            return;
        }

        String path = intent.getStringExtra("com.samsung.android.sdk.smp.EXTRA_FEEDBACK_PATH");
        if(TextUtils.isEmpty(path))
        {
            return;
        }

        String sender = intent.getStringExtra("com.samsung.android.sdk.smp.EXTRA_SENDER_PACKAGE");
        String mid = intent.getStringExtra("com.samsung.android.sdk.smp.EXTRA_MID");
        String linkType = intent.getStringExtra("com.samsung.android.sdk.smp.LINK_TYPE");

        // HashSet accepts null, so after one intent without a mid, later intents without a mid are
        // ignored too.
        if(handledMids.contains(mid))
        {
            SmpLog.infoTagged(logTag, mid, "handleClickFeedbackIntent. click feedback is already generated. ignore this");
            return;
        }
        handledMids.add(mid);
        SmpLog.infoTagged(logTag, mid, "handleClickFeedbackIntent. feedback path : "+path+", sender:"+sender+", linkType:"+linkType);
        //if same package, process directly
        if(context.getPackageName().equals(sender))
        {
            MarketingMessage.markGone(context, mid, true);
            addFeedback(context, mid, CardEventType.CLICKED, linkType);
        }
        else          // if different package, save to external feedback db
        {
            // The upload task is dispatched whether or not saveExternalFeedback accepted the path.
            saveExternalFeedback(context, path);
            TaskScheduler.dispatchService(context.getApplicationContext(),
                    new Task(Task.SystemTaskType.UPLOAD_EXTERNAL_FEEDBACK, null));
        }
    }

    //****************  external feedback *********************************

    /**
     * Save external feedback.
     * @param context context is needed
     * @param feedbackPath feedback path appended to the upload url
     */
    public static void saveExternalFeedback(Context context, String feedbackPath)
    {
        // Only paths that pass isValidFeedbackPath reach insertExternalFeedback.
        if(context == null || TextUtils.isEmpty(feedbackPath))
        {
            SmpLog.error(logTag, "save external feedback fail. ");
            return;
        }

        if(!isValidFeedbackPath(feedbackPath))
        {
            SmpLog.error(logTag, "save external feedback fail. invalid path");
            return;
        }

        MarketingDatabase db = MarketingDatabase.getInstance(context);
        if (db == null)
        {
            SmpLog.error(logTag, "save external feedback fail. dbHandler null");
            return;
        }

        db.insertExternalFeedback(feedbackPath);
        db.close();
    }

    /**
     * Handles each stored path in turn: an invalid path, a success or a 4xx response deletes the
     * entry; any other failure raises its stored fail count and deletes it once the count passes
     * 5.
     */
    public static void sendExternalFeedbacks(Context context)
    {
        if(context == null)
        {
            SmpLog.error(logTag, "send external feedbacks fail. context null");
            return;
        }

        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if(dbHandler == null)
        {
            SmpLog.error(logTag, "db open fail");
            return;
        }

        ArrayList<RegistrationInfo> externalFeedbacks = dbHandler.getExternalFeedbacks();
        // Holds the count from the last entry that reached the failure step, and only that value
        // decides whether and when the alarm is set.
        int nRetry = 0;
        for(int i = 0; i<externalFeedbacks.size(); i++)
        {
            String id = externalFeedbacks.get(i).getToken();
            if(!isValidFeedbackPath(id))
            {
                SmpLog.error(logTag, "invalid external feedback path");
                dbHandler.deleteExternalFeedback(id);
                continue;
            }
            ApiResult result = RequestSender.sendRequest(context, new FeedbackUploadRequest(id), 60);
            if(result.isSuccess())
            {
                dbHandler.deleteExternalFeedback(id);
                continue;
            }
            if(result.getCode() >= 400 && result.getCode() < 500)
            {
                // give up on client errors
                dbHandler.deleteExternalFeedback(id);
                continue;
            }
            nRetry = dbHandler.getExternalFeedbackFail(id)+1;
            dbHandler.setExternalFeedbackFail(id, nRetry);
            if(nRetry>5)
            {
                // give up after 5 tries
                dbHandler.deleteExternalFeedback(id);
            }
        }
        // add alarm for rest
        if(nRetry > 0 && nRetry <=5)
        {
            // For example a last count of 2 sets an alarm thirty minutes ahead and 4 or 5 one day
            // ahead; 0 or a deleted entry at 6 sets none.
            long nextuploadTime = (nRetry <=3) ?
                System.currentTimeMillis()+PushConfig.THIRTY_MINUTES_DELAY_IN_MILLIS:
                System.currentTimeMillis()+PushConfig.ONE_DAY_IN_MILLIS;
            TaskScheduler.scheduleAlarm(context,
                new Task(Task.SystemTaskType.UPLOAD_EXTERNAL_FEEDBACK, null),
                    nextuploadTime, 1);
        }

        dbHandler.close();
    }

    /**
     * Appends the path to the base URI and, after normalizing, requires the same scheme and raw
     * authority as the base and a raw path that starts with the base path. A malformed base or
     * path gives false through URISyntaxException.
     */
    private static boolean isValidFeedbackPath(String feedbackPath)
    {
        if(TextUtils.isEmpty(feedbackPath))
        {
            return false;
        }
        try
        {
            String base = ApiRequest.getBaseUri().buildUpon().toString();
            URI baseUri = new URI(base).normalize();
            URI target = new URI(base + feedbackPath).normalize();
            if(!TextUtils.equals(baseUri.getScheme(), target.getScheme())
                    || !TextUtils.equals(baseUri.getRawAuthority(), target.getRawAuthority()))
            {
                return false;
            }
            String basePath = baseUri.getRawPath() == null ? "" : baseUri.getRawPath();
            String targetPath = target.getRawPath() == null ? "" : target.getRawPath();
            if(!targetPath.startsWith(basePath))
            {
                return false;
            }
            // Splits the decoded path so that dot segments still present after normalize, such as
            // percent-encoded ones, are also rejected.
            String decodedPath = target.getPath() == null ? "" : target.getPath();
            for(String segment : decodedPath.split("/"))
            {
                if("..".equals(segment) || ".".equals(segment))
                {
                    return false;
                }
            }
            return true;
        }
        catch(URISyntaxException e)
        {
            return false;
        }
    }

    /**
     * Counts external feedback only; -1 means the database could not be opened, so 0 means nothing
     * is stored.
     */
    public static int getFeedbackCount(Context context)
    {
        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if(dbHandler == null)
        {
            SmpLog.error(logTag, "db open fail");
            return -1;
        }

        int count = dbHandler.countExternalFeedbacks();
        dbHandler.close();

        return count;
    }

    /**
     * Each element needs "mid" and "feedback", and the feedback is read as a string and parsed as
     * a JSON array; a bad element is logged and skipped while the rest are still processed.
     */
    public static void deleteFeedbacks(Context context, JSONArray deletions)
    {
        if(deletions == null)
        {
            SmpLog.error(logTag, "deleteFeedbacks. error : marketings empty");
            return;
        }

        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if(dbHandler == null)
        {
            SmpLog.error(logTag, "deleteFeedbacks. error : dbhandler null");
            return;
        }

        for(int i = 0; i < deletions.length(); i++)
        {
            try
            {
                JSONObject oneObject = deletions.getJSONObject(i);
                String mid = oneObject.getString("mid");
                String feedbacks = oneObject.getString("feedback");
                dbHandler.deleteFeedbacks(mid, new JSONArray(feedbacks));
            }catch (Exception e)
            {
                SmpLog.error(logTag, "deleteFeedbacks. error : "+e.toString());
            }
        }
        dbHandler.close();
    }
}
