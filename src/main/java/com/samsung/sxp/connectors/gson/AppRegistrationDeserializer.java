/*
 * Builds an AppRegistration from a JSON object, turning missing count and limit fields into -1 and
 * a missing id into null. The reset time is parsed as UTC by appending a zero offset before
 * parsing. A parse failure only logs and leaves the reset time unset, while the other fields are
 * still returned.
 */
package com.samsung.sxp.connectors.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.samsung.sxp.objects.AppRegistration;
import com.samsung.sxp.utils.SxpLogger;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class AppRegistrationDeserializer implements JsonDeserializer<AppRegistration> {

    private final String TAG = "AppRegistrationDeserializer";
    private final String APP_ID = "appId";
    private final String ASSIGNMENT_COUNT = "assignmentCount";
    private final String MAX_ATTEMPT = "maxAttempt";
    private final String SA_EVENT_COUNT = "saEventCount";
    private final String RESET_AT = "resetAt";
    private final String GMT_OFFSET = "+0000";

    @Override
    public AppRegistration deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();

        AppRegistration appRegistration = new AppRegistration(jsonObject.get(APP_ID) == null ? null : jsonObject.get(APP_ID).getAsString());
        appRegistration.setAssignmentCount(jsonObject.get(ASSIGNMENT_COUNT) == null ? -1 : jsonObject.get(ASSIGNMENT_COUNT).getAsInt());
        // -1 is the same sentinel that isAttemptAllowed in AssignmentRepository reads as no limit.
        appRegistration.setMaxAttempt(jsonObject.get(MAX_ATTEMPT) == null ? -1 : jsonObject.get(MAX_ATTEMPT).getAsInt());
        appRegistration.setSaEventCount(jsonObject.get(SA_EVENT_COUNT) == null ? -1 : jsonObject.get(SA_EVENT_COUNT).getAsInt());

        try {
            // resetAt carries no zone, so the GMT offset is appended before parsing
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SZ");

            SxpLogger.info(TAG, "data string : " + (jsonObject.get(RESET_AT) == null ? null : jsonObject.get(RESET_AT).getAsString()) + GMT_OFFSET);

            appRegistration.setResetAt(jsonObject.get(RESET_AT) == null ? null : dateFormat.parse(jsonObject.get(RESET_AT).getAsString() + GMT_OFFSET));
        } catch (ParseException e) {
            SxpLogger.info(TAG, "ParseException : error");
        }

        return appRegistration;
    }
}
