/*
 * Static holder for the single media command in flight: its result listener, controller, action
 * name, error, media details and timing figures. MediaBrowserHelper writes and reads all of it, so
 * only one request can be tracked at a time, and nothing is synchronized. clear resets the
 * per-action fields but keeps the listener, controller, extras, capsule id, startTime,
 * appConnectionDelay and playbackPosition, which callers reset themselves or which outlive a
 * single action.
 */
package com.samsung.android.bixby.agent.mediaagent.browser;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import app.trigger.callback.ResultCallback;

public class MediaSessionState {
    /**
     * Receives the final result, either through MediaBrowserUtils.sendResponse or directly as a
     * string or null.
     */
    private static ResultCallback listener;
    private static MediaControllerCompat controller;
    private static Bundle extras;
    private static String capsuleId;
    private static String action;

    private static MediaMetadataCompat metadata;
    /**
     * -1 means no error; clear restores it, and error responses and tracker logs check for it.
     */
    private static int errorCode = -1;
    private static CharSequence errorMessage;
    /**
     * Set just before a command is sent to the player. Response, metadata and play-state delays
     * are measured from it.
     */
    private static long actionStartTime;

    /**
     * Set by start and zeroed in releaseSession. It is the base for the connection and total
     * action delays.
     */
    private static long startTime;
    private static long actionDelay;
    private static long appConnectionDelay;
    private static long appResponseDelay;
    /**
     * These two delays split the time after actionStartTime. Whichever is recorded second counts
     * only from the point where the first one ended.
     */
    private static long appMetadataDelay;
    private static long appPlayStateDelay;
    /**
     * -1 when the controller had no playback state at playFromUri time. clear does not reset it.
     */
    private static long playbackPosition;
    private static String mediaUri;
    private static String mediaTitle;
    private static String mediaArtist;

    public static void setErrorMessage(CharSequence errorMessage) {
        MediaSessionState.errorMessage = errorMessage;
    }

    public static void setActionDelay(long actionDelay) {
        MediaSessionState.actionDelay = actionDelay;
    }

    public static void setMediaArtist(String mediaArtist) {
        MediaSessionState.mediaArtist = mediaArtist;
    }

    public static void setPlaybackPosition(long playbackPosition) {
        MediaSessionState.playbackPosition = playbackPosition;
    }

    public static void setMediaTitle(String mediaTitle) {
        MediaSessionState.mediaTitle = mediaTitle;
    }

    public static void setMediaUri(String mediaUri) {
        MediaSessionState.mediaUri = mediaUri;
    }

    public static void setMetadata(MediaMetadataCompat metadata) {
        MediaSessionState.metadata = metadata;
    }

    public static void setAppMetadataDelay(long appMetadataDelay) {
        MediaSessionState.appMetadataDelay = appMetadataDelay;
    }

    public static void setAction(String action) {
        MediaSessionState.action = action;
    }

    public static void setAppPlayStateDelay(long appPlayStateDelay) {
        MediaSessionState.appPlayStateDelay = appPlayStateDelay;
    }

    public static void setListener(ResultCallback listener) {
        MediaSessionState.listener = listener;
    }

    public static void setAppResponseDelay(long appResponseDelay) {
        MediaSessionState.appResponseDelay = appResponseDelay;
    }

    public static void setStartTime(long startTime) {
        MediaSessionState.startTime = startTime;
    }

    public static long getActionStartTime() {
        return actionStartTime;
    }

    public static String getCapsuleId() {
        return capsuleId;
    }

    public static long getAppConnectionDelay() {
        return appConnectionDelay;
    }

    public static Bundle getExtras(){
        return extras;
    }

    public static MediaControllerCompat getController() {
        return controller;
    }

    public static int getErrorCode() {
        return errorCode;
    }

    public static CharSequence getErrorMessage() {
        return errorMessage;
    }

    public static long getActionDelay() {
        return actionDelay;
    }

    public static String getMediaArtist() {
        return mediaArtist;
    }

    public static long getPlaybackPosition() {
        return playbackPosition;
    }

    public static String getMediaTitle() {
        return mediaTitle;
    }

    public static String getMediaUri() {
        return mediaUri;
    }

    public static MediaMetadataCompat getMetadata() {
        return metadata;
    }

    public static long getAppMetadataDelay() {
        return appMetadataDelay;
    }

    public static String getAction() {
        return action;
    }

    public static long getAppPlayStateDelay() {
        return appPlayStateDelay;
    }

    public static ResultCallback getListener() {
        return listener;
    }

    public static long getAppResponseDelay() {
        return appResponseDelay;
    }

    public static long getStartTime() {
        return startTime;
    }

    /**
     * Runs at the start of every action and on release. The listener, controller, extras,
     * capsuleId, startTime, appConnectionDelay and playbackPosition are not touched.
     */
    public static void clear(){
        action = null;
        metadata = null;
        errorCode = -1 ;
        errorMessage = null;
        actionStartTime = 0;
        actionDelay = 0;
        appResponseDelay=0;
        appMetadataDelay=0;
        appPlayStateDelay=0;
        mediaTitle = null;
        mediaUri = null;
        mediaArtist = null;
    }

    public static void setActionStartTime(long actionStartTime) {
        MediaSessionState.actionStartTime = actionStartTime;
    }

    public static void setCapsuleId(String capsuleId) {
        MediaSessionState.capsuleId = capsuleId;
    }

    public static void setAppConnectionDelay(long appConnectionDelay) {
        MediaSessionState.appConnectionDelay = appConnectionDelay;
    }

    public static void setExtras(Bundle extras) {
        MediaSessionState.extras = extras;
    }

    public static void setController(MediaControllerCompat controller) {
        MediaSessionState.controller = controller;
    }

    public static void setErrorCode(int errorCode) {
        MediaSessionState.errorCode = errorCode;
    }

}
