/*
 * Static helpers linking the media agent's AudioItem lists to a support-library media session and
 * its notification. toQueueItems stores the artist under KEY_ARTIST and the first stream's offset
 * under KEY_SEEK in each queue entry's extras. toMediaMetadata and getSeekPosition read those keys
 * back, so the key strings must stay in step. toMediaMetadata also writes the display title and
 * subtitle that buildNotification later reads from the controller's metadata. Key codes and action
 * strings are routed either to the controller's transport controls or straight to the AudioPlayer.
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

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mediaagent.data.AudioItem;
import com.samsung.android.bixby.agent.mediaagent.playback.AudioNotificationHelper;
import com.samsung.android.bixby.agent.mediaagent.playback.AudioPlayer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AudioUtils {
    private static final String TAG = "BixbyAudioUtils";

    /**
     * Joins each item's own JSON form into one array in list order; an empty list gives "[]" and a
     * null list throws NullPointerException.
     */
    public static String serializeAudioItems(List<AudioItem> audioItemList) {
        JsonArray array = new JsonArray();
        for (AudioItem audioItem : audioItemList) {
            array.add(audioItem.toJsonElement());
        }

        return array.toString();
    }


    /**
     * Writes the bitmap to one fixed file in the cache's mediaagent directory and returns a
     * content URI for it. It returns null when the directory step fails or compression throws.
     */
    public static Uri saveDisplayIcon(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "/mediaagent/");
        // Removes earlier icon files first, so each new icon replaces the previous one.
        boolean isCleanUp = cleanUpIcons(dir);
        if (!isCleanUp) {
            return null;
        }

        File imageFile = new File(dir, "display_icon.png");
        boolean compressed = false;
        try (FileOutputStream fos = new FileOutputStream(imageFile.getAbsoluteFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            compressed = true;
        } catch (Exception e) {
            LogModule.MediaAgent.error(TAG, "getBitmapUri: Bitmap.compress failed:" + e.toString());
        }

        // The authority must match a FileProvider declared by the app whose paths cover the cache
        // directory, or getUriForFile throws IllegalArgumentException.
        return compressed ? FileProvider.getUriForFile(context,
                "com.samsung.android.bixby.agent.FileProvider", imageFile) : null;
    }

    /**
     * Copies each non-empty field of the queue item's description into a metadata builder. The
     * builder is returned unbuilt so callers can add fields before build().
     */
    public static MediaMetadataCompat.Builder toMediaMetadata(MediaSessionCompat.QueueItem queueItem) {
        MediaDescriptionCompat descCompat = queueItem.getDescription();
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

        Uri audioUri = descCompat.getMediaUri();
        if (audioUri != null) {
            LogModule.MediaAgent.debug(TAG, "audioUri : " + audioUri);
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, audioUri.toString());
        }

        Uri imageUri = descCompat.getIconUri();
        if (imageUri != null) {
            LogModule.MediaAgent.debug(TAG, "imageUri : " + imageUri);
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                    imageUri.toString());
        }

        String id = descCompat.getMediaId();
        if (!TextUtils.isEmpty(id)) {
            LogModule.MediaAgent.debug(TAG, "id : " + id);
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id);
        }

        // The title fills both the display title, which buildNotification reads, and the plain
        // title; the subtitle fills only the display subtitle.
        String title = (String) descCompat.getTitle();
        if (!TextUtils.isEmpty(title)) {
            LogModule.MediaAgent.debug(TAG, "title : " + title);
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title);
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        }

        String subtitle = (String) descCompat.getSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            LogModule.MediaAgent.debug(TAG, "subtitle : " + subtitle);
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                    subtitle);
        }

        // The artist comes from the KEY_ARTIST extra that toQueueItems stores; an empty or missing
        // value leaves the artist key unset.
        Bundle extras = descCompat.getExtras();
        if (extras != null) {
            String artist = extras.getString("KEY_ARTIST");
            LogModule.MediaAgent.debug(TAG, "artist : " + artist);
            if (!TextUtils.isEmpty(artist)) {
                builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist);

            }
        }

        LogModule.MediaAgent.info(TAG, "getMediaMetadata()");

        return builder;
    }

    /**
     * Returns null when the controller has no metadata. Otherwise it hands the helper the display
     * title and subtitle, a has-next flag and the player's playing state.
     */
    public static Notification buildNotification(MediaControllerCompat controller,
                                                 MediaSessionCompat.Token token,
                                                 AudioNotificationHelper notificationHelper,
                                                 Bitmap originBitmap, AudioPlayer audioPlayer) {

        MediaMetadataCompat metadata = controller.getMetadata();
        // Decided by queue size alone, not by the current position: a null queue or one item gives
        // false, and two or more items give true.
        boolean hasNext = (controller.getQueue() != null) && (controller.getQueue().size() > 1);
        if (metadata != null) {
            return notificationHelper.getUpdatedNotification(originBitmap,
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE),
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE),
                    hasNext, audioPlayer.isPlaying(), token);
        }

        return null;
    }

    /**
     * Reads a JSON string stored under key and parses it into clazz with Gson. The result is null
     * when the bundle is null, the key is absent or its value is null. Malformed JSON throws
     * JsonSyntaxException.
     */
    public static Object getObject(Bundle bundle, String key, final Class clazz) {
        Object returnValue = null;

        if (null != bundle) {
            if (bundle.containsKey(key)) {
                String serializedString = bundle.getString(key);
                returnValue = new Gson().fromJson(serializedString, clazz);
            }
        }

        LogModule.MediaAgent.info(TAG, "getObject(" + key + " , " + returnValue + ")");
        return returnValue;
    }

    public static List<MediaSessionCompat.QueueItem> toQueueItems(List<AudioItem> audioItemList) {


        List<MediaSessionCompat.QueueItem> queueItemList = new ArrayList<>();

        // Queue ids run in list order from zero, so three items get ids 0, 1 and 2.
        long i = 0;
        for (AudioItem audioItem : audioItemList) {
            // All queue related metadata, e.g., artist name, is stored as a Bundle object in queue items.
            Bundle bundle = new Bundle();
            // Every item gets an extras bundle, even when the artist is null, so toMediaMetadata
            // and getSeekPosition always find one.
            bundle.putString("KEY_ARTIST", audioItem.getMetadataArtist());

            String audioUrl = null;
            // Only the first stream is used. With no streams, the media URI is null and KEY_SEEK
            // is absent, which getSeekPosition reads as 0.
            if (audioItem.getAudioStreams() != null && audioItem.getAudioStreams().length > 0) {
                audioUrl = audioItem.getAudioStreams()[0].getUrl();
                bundle.putInt("KEY_SEEK",
                        audioItem.getAudioStreams()[0].getOffsetInMilliseconds());
            }

            Uri imageUri = null;
            if (!TextUtils.isEmpty(audioItem.getMetadataAlbumartUrl())) {
                imageUri = Uri.parse(audioItem.getMetadataAlbumartUrl());
            }

            MediaDescriptionCompat item = new MediaDescriptionCompat.Builder()
                    .setMediaId(audioItem.getId())
                    .setTitle(audioItem.getMetadataTitle())
                    .setSubtitle(audioItem.getMetadataSubTitle())
                    .setIconUri(imageUri)
                    .setMediaUri(audioUrl != null ? Uri.parse(audioUrl) : null)
                    .setExtras(bundle)
                    .build();

            queueItemList.add(new MediaSessionCompat.QueueItem(item, i++));
        }

        LogModule.MediaAgent.debug(TAG, "getQueueItemList: " + queueItemList);
        return queueItemList;
    }

    /**
     * Null or empty input gives OFF. Any other value must match a RepeatMode constant name
     * exactly, case included, or valueOf throws IllegalArgumentException.
     */
    public static RepeatMode parsePlaybackMode(String playbackMode) {
        return TextUtils.isEmpty(playbackMode)
                ? RepeatMode.OFF
                : RepeatMode.valueOf(playbackMode);
    }

    /**
     * offset is a list index into the controller's current queue, which must be non-null and hold
     * that index. The result is the stored KEY_SEEK value, e.g. 15000 for an item whose first
     * stream had offset 15000, or 0 when none was stored.
     */
    public static int getSeekPosition(MediaControllerCompat mediaControllerCompat,
                                      int offset) {
        int seekPosition = 0;
        MediaSessionCompat.QueueItem item = mediaControllerCompat.getQueue().get(offset);
        MediaDescriptionCompat desc = item.getDescription();
        if (desc.getExtras() != null) {
            seekPosition = desc.getExtras().getInt("KEY_SEEK");
        }

        return seekPosition;
    }

    /**
     * Does nothing when audioPlayer is null, even for keys that only use the controller. Skip,
     * fast-forward and rewind keys go through the transport controls, while stop, pause and play
     * keys act on the player directly. Unknown key codes are ignored.
     */
    public static void handleKeyEvent(AudioPlayer audioPlayer, MediaControllerCompat controller, int keyCode) {
        LogModule.MediaAgent.info(TAG, "handleKeyEventActionDown() - keyCode : " + keyCode);

        if (audioPlayer == null) {
            return;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                controller.getTransportControls().skipToNext();
                break;

            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                controller.getTransportControls().skipToPrevious();
                break;

            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                controller.getTransportControls().fastForward();
                break;

            case KeyEvent.KEYCODE_MEDIA_REWIND:
                controller.getTransportControls().rewind();
                break;

            case KeyEvent.KEYCODE_MEDIA_STOP:
                audioPlayer.stop();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                audioPlayer.pause();
                break;

            // PLAY, PLAY_PAUSE and the headset hook all call togglePlayPause rather than a
            // separate play.
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                audioPlayer.togglePlayPause();
                break;

            default:
                break;
        }
    }

    /**
     * Maps an action string to a transport control, gated on the current state: pause only while
     * playing, play only from paused or error, and stop from playing, paused or error. Play-URL,
     * previous and next act in any state. getPlaybackState must be non-null, since it is read
     * before the action is checked.
     */
    public static void handleMediaAction(MediaControllerCompat mediaController,
                                         String action, String url) {
        int currentState = mediaController.getPlaybackState().getState();
        if ("com.samsung.audio.ACTION_PAUSE".equals(action)
                && currentState == PlaybackStateCompat.STATE_PLAYING) {
            mediaController.getTransportControls().pause();
        } else if ("com.samsung.audio.ACTION_PLAY".equals(action)
                && (currentState == PlaybackStateCompat.STATE_PAUSED ||
                currentState == PlaybackStateCompat.STATE_ERROR)) {
            mediaController.getTransportControls().play();
        } else if ("com.samsung.audio.ACTION_PLAY_URL".equals(action)) {
            // url is read only for this action and must then be non-null, since Uri.parse throws
            // on null.
            mediaController.getTransportControls().playFromUri(Uri.parse(url), null);
        } else if ("com.samsung.audio.ACTION_PREV".equals(action)) {
            mediaController.getTransportControls().skipToPrevious();
        } else if ("com.samsung.audio.ACTION_NEXT".equals(action)) {
            mediaController.getTransportControls().skipToNext();
        } else if ("com.samsung.audio.ACTION_STOP".equals(action)
                && (currentState == PlaybackStateCompat.STATE_PLAYING
                || currentState == PlaybackStateCompat.STATE_PAUSED ||
                currentState == PlaybackStateCompat.STATE_ERROR)) {
            mediaController.getTransportControls().stop();
        }
    }

    /**
     * Makes sure the icon directory exists, then deletes each file whose name ends with
     * display_icon.png. It returns false only if mkdir throws; a mkdir that returns false and
     * failed deletions still end in true. When listFiles returns null, nothing is deleted.
     */
    private static boolean cleanUpIcons(File dir) {
        if (!dir.exists()) {
            try {
                dir.mkdir();
            } catch (Exception e) {
                LogModule.MediaAgent.error(TAG, e.getMessage());
                return false;
            }
        }

        File[] list = dir.listFiles((dir1, name) ->
                !TextUtils.isEmpty(name) && name.endsWith("display_icon.png"));

        if (list != null) {
            for (File f : list) {
                boolean delete = f.delete();
                LogModule.MediaAgent.info(TAG, "delete : " + f.getName()
                        + ", result: " + delete);
            }
        }

        LogModule.MediaAgent.info(TAG, "isCleanUp true");
        return true;
    }


}
