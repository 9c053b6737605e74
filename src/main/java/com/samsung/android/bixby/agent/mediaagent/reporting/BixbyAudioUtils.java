/*
 * Static helpers that move audio data between the agent's AudioItem model and the Android media
 * session, and route playback commands. getQueueItemList stores each item's artist and seek offset
 * in description extras under "KEY_ARTIST" and "KEY_SEEK". getMediaMetadata and
 * getSeekValueForCurrentQueueItem read those same keys back, so the names must stay in step across
 * all three. Key events and notification actions go either straight to AudioPlayer or through the
 * controller's transport controls. getBitmapUri first has isCleanUp clear old copies, then writes
 * album art into a cache folder and returns a FileProvider content Uri for it.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mediaagent.audioplayer.AudioNotificationHelper;
import com.samsung.android.bixby.agent.mediaagent.audioplayer.AudioPlayer;
import com.samsung.android.bixby.agent.mediaagent.data.AudioItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class BixbyAudioUtils {
    private static final String TAG = "BixbyAudioUtils";
    /**
     * new File(parent, child) joins this onto the cache directory, giving a mediaagent folder
     * inside the app cache.
     */
    private static final String BASE_PATH= "/mediaagent/";
    /**
     * There is a single icon file name, so each call to getBitmapUri replaces the previous image
     * instead of adding another file.
     */
    private static final String AUDIO_THUMB_ICON_NAME = "display_icon.png";


    /**
     * Queue ids are list positions in order, so three items get ids 0, 1 and 2.
     * getSeekValueForCurrentQueueItem relies on that when it indexes the queue. An empty list
     * yields an empty queue.
     */
    public static List<MediaSessionCompat.QueueItem> getQueueItemList(List<AudioItem> audioItems) {
        List<MediaSessionCompat.QueueItem> queueItems = new ArrayList<>();
        int pos = 0;
        for (AudioItem audioItem : audioItems) {
            Bundle bundle = new Bundle();

            //TODO: Check if we could still use Description Key value for extras
            bundle.putString("KEY_ARTIST", audioItem.getMetadataArtist());

            String url = null;
            // Only the first stream is used. With no streams the media Uri stays null and KEY_SEEK
            // is never stored, so a later seek lookup falls back to 0.
            if (audioItem.getAudioStreams() != null && audioItem.getAudioStreams().length > 0) {
                url = audioItem.getAudioStreams()[0].getUrl();
                bundle.putInt("KEY_SEEK", audioItem.getAudioStreams()[0].getOffsetInMilliseconds());
            }

            Uri iconUri = null;
            // A null or empty art URL leaves the icon Uri null rather than parsing an empty
            // string.
            if (!TextUtils.isEmpty(audioItem.getMetadataAlbumartUrl())) {
                iconUri = Uri.parse(audioItem.getMetadataAlbumartUrl());
            }

            MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder();
            builder.setMediaId(audioItem.getId());
            builder.setTitle(audioItem.getMetadataTitle());
            builder.setSubtitle(audioItem.getMetadataSubTitle());
            builder.setIconUri(iconUri);
            builder.setMediaUri(url != null ? Uri.parse(url) : null);
            builder.setExtras(bundle);
            MediaDescriptionCompat mediaDescriptionCompat = builder.build();
            queueItems.add(new MediaSessionCompat.QueueItem(mediaDescriptionCompat, pos));
            pos++;
        }
        Log.MediaAgent.d(TAG, "getQueueItemList: " + queueItems);
        return queueItems;
    }

    /**
     * Parses the JSON string stored under key into clazz with Gson. It returns null when the
     * payload is null or lacks the key, and the caller must cast the result. Malformed JSON makes
     * Gson throw instead of returning null.
     */
    public static Object getObject(Bundle payload, String key, Class clazz) {
        Object object = null;
        if (payload != null && payload.containsKey(key)) {
            object = new Gson().fromJson(payload.getString(key), clazz);
        }
        Log.MediaAgent.i(TAG, "getObject(" + key + " , " + object + ")");
        return object;
    }

    public static int getSeekValueForCurrentQueueItem(MediaControllerCompat mediaController, int index) {
        // index must be a valid position in a non-null controller queue, or this call throws.
        MediaSessionCompat.QueueItem queueItem = mediaController.getQueue().get(index);
        MediaDescriptionCompat description = queueItem.getDescription();

        int offset = 0;
        if (description.getExtras() != null) {
            // Bundle.getInt returns 0 for a missing key, so items built without streams resume
            // from the start.
            offset = description.getExtras().getInt("KEY_SEEK");
        }
        return offset;
    }

    //Builds the notification for the current media metadata.
    public static Notification getNotification(MediaControllerCompat mediaController, AudioNotificationHelper audioNotificationHelper, Uri iconUri, AudioPlayer audioPlayer) {
        boolean isNextEnabled = false;
        Notification notification = null;
        MediaMetadataCompat mediaMetadataCompat = mediaController.getMetadata();
        // Next is offered only for a queue of two or more items. A queue of one, or a null queue,
        // disables it.
        if (mediaController.getQueue() != null && mediaController.getQueue().size() > 1) {
            isNextEnabled = true;
        }

        // With no metadata on the controller this returns null, so callers must handle a missing
        // notification.
        if (mediaMetadataCompat != null) {
            String title = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE);
            String subTitle = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE);
            notification = audioNotificationHelper.getUpdatedNotification(iconUri, title, subTitle, isNextEnabled, audioPlayer.isPlaying());
        }
        return notification;
    }

    //Builds a MediaMetadataCompat from the given media description compat.
    public static MediaMetadataCompat.Builder getMediaMetadata(MediaSessionCompat.QueueItem item) {
        MediaDescriptionCompat description = item.getDescription();
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

        Uri uri = description.getMediaUri();
        if (uri != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, uri.toString());
        }

        Uri icon = description.getIconUri();
        if (icon != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, icon.toString());
        }

        String mediaId = description.getMediaId();
        if (!TextUtils.isEmpty(mediaId)) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId);
        }

        // The CharSequence is cast, which requires the stored title to be a String instance.
        String title = (String) description.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // The title goes under both keys: getNotification reads the display title, while other
            // metadata readers may use the plain one.
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title);
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        }

        String subTitle = (String) description.getSubtitle();
        if (!TextUtils.isEmpty(subTitle)) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subTitle);
        }

        Bundle extras = description.getExtras();
        if (extras != null) {
            // Reads back the artist that getQueueItemList stored in the description extras.
            String artist = extras.getString("KEY_ARTIST");
            if (!TextUtils.isEmpty(artist)) {
                builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist);
            }
        }
        Log.MediaAgent.d(TAG, "getMediaMetadata()");
        return builder;
    }

    /**
     * Null or empty input maps to OFF. Any other text must match a constant name exactly, because
     * valueOf throws IllegalArgumentException otherwise.
     */
    public static RepeatMode getRepeatModeEnum(String repeatMode) {
        RepeatMode repeatMode_ = RepeatMode.OFF;
        if (!TextUtils.isEmpty(repeatMode)) {
            repeatMode_ = RepeatMode.valueOf(repeatMode);
        }
        return repeatMode_;
    }

    /*
     * Handles a pressed media key on the audio player or through the transport controls.
    */
    public static void handleKeyEventActionDown(AudioPlayer audioPlayer, MediaControllerCompat mediaController, int keyCode) {
        Log.MediaAgent.i(TAG, "handleKeyEventActionDown() - keyCode : " + keyCode);
        // With no player every key is ignored, including previous and next, which only need the
        // controller.
        if (audioPlayer == null) return;

        switch(keyCode) {
            // Pause always pauses. Play, play/pause and the headset hook all call togglePlay. Key
            // codes not listed here fall through without any effect.
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                audioPlayer.pause();
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                audioPlayer.togglePlay();
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                audioPlayer.togglePlay();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                audioPlayer.stop();
                break;
            case KeyEvent.KEYCODE_HEADSETHOOK:
                audioPlayer.togglePlay();
                break;
            // Skips go through the transport controls so the session's callback moves through the
            // queue. mediaController must be non-null for these two keys.
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                mediaController.getTransportControls().skipToPrevious();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                mediaController.getTransportControls().skipToNext();
                break;
        }
    }

    /**
     * This method handles media action.
     * @param mediaController used to handle media actions.
     * @param action is action name.
     */
    public static void handleMediaAction(MediaControllerCompat mediaController, String action) {
        // Pause acts only while playing, play only while paused, and stop in either state.
        // Previous and next act in any state. For example, ACTION_PLAY while already playing does
        // nothing. The playback state and action must both be non-null.
        int playbackState = mediaController.getPlaybackState().getState();
        if (action.equals("com.samsung.audio.ACTION_PAUSE") && playbackState == PlaybackStateCompat.STATE_PLAYING) {
            mediaController.getTransportControls().pause();
        } else if (action.equals("com.samsung.audio.ACTION_PLAY") && playbackState == PlaybackStateCompat.STATE_PAUSED) {
            mediaController.getTransportControls().play();
        } else if (action.equals("com.samsung.audio.ACTION_PREV")) {
            mediaController.getTransportControls().skipToPrevious();
        } else if (action.equals("com.samsung.audio.ACTION_NEXT")) {
            mediaController.getTransportControls().skipToNext();
        } else if (action.equals("com.samsung.audio.ACTION_STOP") && (playbackState == PlaybackStateCompat.STATE_PLAYING || playbackState == PlaybackStateCompat.STATE_PAUSED)) {
            mediaController.getTransportControls().stop();
        }
    }

    /**
     * Writes the bitmap as a PNG into the cleaned cache folder and shares it through FileProvider.
     * It returns null if the folder could not be prepared or the write threw.
     */
    public static Uri getBitmapUri(Context context, Bitmap mediaBitmap) {
        File mediaIconImage;
        Uri uri = null;
        File audioIconDir = new File(context.getCacheDir(), BASE_PATH);
        // isCleanUp returns false only when creating the folder throws, and then no file is
        // written.
        if (isCleanUp(audioIconDir)) {
            mediaIconImage = new File(audioIconDir, AUDIO_THUMB_ICON_NAME);
        } else {
            return uri;
        }
        boolean success = false;
        try {
            // try-with-resources closes the stream even if compress throws. success is set only
            // after compress returns. PNG is lossless, so the quality value of 100 has no effect.
            try (FileOutputStream fos = new FileOutputStream(mediaIconImage.
                    getAbsoluteFile())) {
                mediaBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                        fos);
                success = true;
            }
        } catch (Exception ex) {
            Log.MediaAgent.e(TAG, "getBitmapUri: Bitmap.compress failed:" + ex.toString());
        }

        if (success) {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            uri = FileProvider.getUriForFile(context, "com.samsung.android.bixby.agent.FileProvider", mediaIconImage);
        }
        return uri;
    }

    /**
     * Creates the folder if it is absent, then deletes every file whose name ends with the icon
     * name and logs each delete result. It returns false only when mkdir throws. If listFiles
     * returns null, nothing is deleted and the result is still true.
     */
    public static boolean isCleanUp(File audioThumbIconDir) {
        if (!audioThumbIconDir.exists()) {
            try {
                audioThumbIconDir.mkdir();
            }catch (Exception e) {
                Log.MediaAgent.e(TAG, e.getMessage());
                return false;
            }
        }
        FilenameFilter fileNameFilter = (dir, name) -> !TextUtils.isEmpty(name) &&
                name.endsWith(AUDIO_THUMB_ICON_NAME);
        File[] pictures = audioThumbIconDir.listFiles(fileNameFilter);
        if (pictures != null) {
            for (File picture : pictures) {
                boolean isCleanUp = picture.delete();
                Log.MediaAgent.i(TAG, "delete : " + picture.getName() + ", result: " + isCleanUp);
            }
        }
        Log.MediaAgent.i(TAG, "isCleanUp true");
        return true;
    }

}
