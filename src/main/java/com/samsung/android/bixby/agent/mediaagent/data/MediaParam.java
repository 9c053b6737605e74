/*
 * Parses a command Bundle into a flat set of media command fields and can rebuild an equivalent
 * Bundle. The constructor reads methodName, packageName and contextInfo from the top level and
 * twelve values from a serializable string map under params, defaulting each missing value to ""
 * or an empty Bundle. The audioItem value is also parsed as JSON into AudioItem objects, and
 * toBundle writes the same keys back under the same names.
 */
package com.samsung.android.bixby.agent.mediaagent.data;

import android.os.Bundle;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class MediaParam {

    private static final String KEY_METHOD_NAME = "methodName";
    private static final String KEY_PACKAGE_NAME = "packageName";
    private static final String KEY_CONTEXT_INFO = "contextInfo";
    private static final String KEY_QUERY = "query";

    private final String mMethodName;
    private final String mPackageName;
    /**
     * Bundle.EMPTY when contextInfo is absent, never null.
     */
    private final Bundle mContextInfo;
    private final String mActive;
    private final String mCapsuleId;
    private final String mQuery;
    private final String mDelay;
    private final String mInterval;
    private final String mRepeatMode;
    private final String mShuffleMode;
    private final String mSeekPosition;
    private final String mCaptionEnabled;
    private final String mId;
    private final String mMediaUri;
    private final String mRawAudioItems;
    /**
     * Parsed from mRawAudioItems; the raw text is kept too, so toBundle can write it back
     * unchanged without serializing the array again.
     */
    private final AudioItem[] mAudioItems;
    @Deprecated
    private final Map<String, String> mParams;

    /**
     * 전달된 Bundle을 파싱한다.
     * @param commandBundle 명령 정보를 담은 Bundle.
     */
    public MediaParam(Bundle commandBundle) {
        final String EMPTY_STRING = "";

        // A null bundle is treated like an empty one, so every field takes its default.
        if (commandBundle == null) {
            commandBundle = Bundle.EMPTY;
        }

        // getString with a default also returns "" when the key is present but mapped to null.
        this.mMethodName = commandBundle.getString(KEY_METHOD_NAME, EMPTY_STRING);
        this.mPackageName = commandBundle.getString(KEY_PACKAGE_NAME, EMPTY_STRING);
        this.mContextInfo = Optional.ofNullable(commandBundle.getBundle(KEY_CONTEXT_INFO)).orElse(Bundle.EMPTY);

        Serializable paramsObj = commandBundle.getSerializable("params");
        @SuppressWarnings("unchecked")
        Map<String, String> params = paramsObj instanceof Map ? (Map<String, String>) paramsObj : new HashMap<>();

        this.mActive = parseString(params, "active");
        this.mCapsuleId = parseString(params, "capsuleId");
        this.mQuery = parseString(params, KEY_QUERY);
        this.mDelay = parseString(params, "bixbyMediaResponseDelay");
        this.mInterval = parseString(params, "interval");
        this.mRepeatMode = parseString(params, "repeatMode");
        this.mShuffleMode = parseString(params, "shuffleMode");
        this.mSeekPosition = parseString(params, "pos");
        this.mCaptionEnabled = parseString(params, "enabled");
        this.mId = parseString(params, "id");
        this.mMediaUri = parseString(params, "uri");
        this.mRawAudioItems = parseString(params, "audioItem");
        if (mRawAudioItems.isEmpty()) {
            // An empty audioItem gives a zero-length array instead of null, so callers can loop
            // without a check.
            this.mAudioItems = new AudioItem[]{};
        } else {
            // Malformed JSON makes Gson throw, and the exception leaves the constructor.
            this.mAudioItems = new Gson().fromJson(mRawAudioItems, AudioItem[].class);
        }

        this.mParams = params;
    }

    private String parseString(Map<String, String> params, String key) {
        // A key that is absent or mapped to null gives "".
        return Optional.ofNullable(params.get(key)).orElse("");
    }

    /**
     * 현재 캡슐 활성화 상태를 return한다.
     */
    public String getActive() {
        return mActive;
    }

    /**
     * 음원들에 대한 정보를 배열로 반환한다.
     * @return audio item array.
     */
    public AudioItem[] getAudioItems() {
        return mAudioItems;
    }

    /**
     * 현재 캡슐 ID를 반환한다.
     * @return current capsule Id.
     */
    public String getCapsuleId() {
        return mCapsuleId;
    }

    /**
     * 현재 자막 설정 여부를 반환한다.
     */
    public String getCaptionEnabled() {
        return mCaptionEnabled;
    }

    /**
     * 현재 contextInfo를 반환한다.
     * @return context information.
     */
    public Bundle getContextInfo() {
        return mContextInfo;
    }

    /**
     * Bixby의 응답들에 대해 일정시간 delay하는 시간을 반환한다.
     * @return delay time.
     */
    public String getDelay() {
        return mDelay;
    }

    public String getId() {
        return mId;
    }

    public String getInterval() {
        return mInterval;
    }

    public int getIntervalAsInt() {
        try {
            // For example "30" gives 30, while "", "abc" or " 5" give -1, so a missing interval
            // and an unparsable one both give -1.
            return Integer.parseInt(this.mInterval);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getMediaUrl() {
        return mMediaUri;
    }

    public String getMethodName() {
        return mMethodName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    @Deprecated
    public Map<String, String> getParams() {
        return mParams;
    }

    /**
     * 사용자의 질의를 반환한다.
     * @return user query.
     */
    public String getQuery() {
        return mQuery;
    }

    public String getRawAudioItems() {
        return mRawAudioItems;
    }

    public String getRepeatMode() {
        return mRepeatMode;
    }

    /**
     * 현재 재생중인 미디어의 현재 위치를 반환한다.
     * @return seek position.
     */
    public String getSeekPosition() {
        return mSeekPosition;
    }

    public String getShuffleMode() {
        return mShuffleMode;
    }


    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_METHOD_NAME, mMethodName);
        bundle.putString(KEY_PACKAGE_NAME, mPackageName);
        bundle.putBundle(KEY_CONTEXT_INFO, mContextInfo);

        // Only these twelve keys are written, so other entries of the incoming params map are not
        // carried over; missing values come back as "".
        Map<String, String> params = new HashMap<>();
        params.put("active", mActive);
        params.put("capsuleId", mCapsuleId);
        params.put(KEY_QUERY, mQuery);
        params.put("bixbyMediaResponseDelay", mDelay);
        params.put("interval", mInterval);
        params.put("audioItem", mRawAudioItems);
        params.put("repeatMode", mRepeatMode);
        params.put("shuffleMode", mShuffleMode);
        params.put("pos", mSeekPosition);
        params.put("enabled", mCaptionEnabled);
        params.put("id", mId);
        params.put("uri", mMediaUri);

        // HashMap is Serializable, so the cast holds; new MediaParam(toBundle()) reproduces every
        // typed field.
        bundle.putSerializable("params", (Serializable) params);
        return bundle;
    }
}
