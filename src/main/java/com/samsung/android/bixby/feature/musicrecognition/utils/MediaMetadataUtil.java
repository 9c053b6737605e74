/*
 * Finds the first active media session that is playing, reads its metadata and turns it into a
 * MetaMusic. The artwork comes from a URI in the metadata when one is present. Otherwise an
 * embedded bitmap is written as a PNG into the "albumart" cache subdirectory and given as a
 * FileProvider content URI. The single-key getters accept null metadata, and cleanUp runs before
 * each bitmap is written, so earlier art files are deleted first.
 */
package com.samsung.android.bixby.feature.musicrecognition.utils;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.feature.musicrecognition.data.MetaMusic;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaMetadataUtil {
    private static final String TAG = "MediaMetadataUtil";

    /**
     * Controllers are checked in the order the session manager lists them, and the metadata of the
     * first one whose state is STATE_PLAYING is returned. The result is null when there is no
     * session service, no session is playing, or a SecurityException is thrown.
     */
    public static MediaMetadata getLocalPlayingMediaMetadata(Context context) {
        try {
            List<MediaController> mediaControllers = getLocalPlayingMediaController(context);
            // Null here means only that the session service is missing. A permission failure
            // instead gives an empty list, so the loop finds nothing.
            if (mediaControllers == null) {
                return null;
            }
            for (MediaController mediaController : mediaControllers) {
                PlaybackState playbackState = mediaController.getPlaybackState();
                if (playbackState != null &&
                        playbackState.getState() == PlaybackState.STATE_PLAYING) {
                    return mediaController.getMetadata();
                }
            }
        } catch (SecurityException e) {
            Log.MusicRecog.e(TAG, "getLocalPlayingMediaMetadata failed - e:" + e.toString());
        }
        return null;
    }

    /**
     * Artwork is chosen in this order: art URI, album art URI, art bitmap, album art bitmap. A
     * chosen bitmap is saved through getBitmapUri. Null metadata is accepted: the getters then
     * return null, so the result has null text fields and no artwork.
     */
    public static MetaMusic toMetaMusic(Context context, MediaMetadata mediaMetadata) {
        String title = getTitle(mediaMetadata);
        String artistName = getArtist(mediaMetadata);
        String artUri = getArtUri(mediaMetadata);
        String albumName = getAlbum(mediaMetadata);
        String albumArtUri = getAlbumArtUri(mediaMetadata);

        Log.MusicRecog.i(TAG, "MediaMetadata - title:" + title + " of album " + albumName + " by " + artistName);
        Log.MusicRecog.i(TAG, "artUri:" + artUri + " albumArtUri:" + albumArtUri);

        MetaMusic metaMusic = new MetaMusic();

        metaMusic.setSongTitle(title);
        metaMusic.setArtistName(artistName);
        metaMusic.setAlbumName(albumName);

        // TextUtils.isEmpty treats both null and "" as missing, so an empty art URI falls back to
        // the album art URI.
        if (TextUtils.isEmpty(artUri)) {
            artUri = albumArtUri;
        }

        if (TextUtils.isEmpty(artUri)) {
            Bitmap albumImage = getArt(mediaMetadata);
            if (albumImage == null) {
                Log.MusicRecog.d(TAG, "getArt() returned null, trying getAlbumArt()");
                albumImage = getAlbumArt(mediaMetadata);
            }

            if (albumImage != null) {
                artUri = getBitmapUri(context, albumImage);
                Log.MusicRecog.d(TAG, "Local art image uri:" + artUri);
            }
        }

        // getBitmapUri returns null when the write fails. In that case, or when no artwork exists
        // at all, the artwork URL is left unset.
        if (artUri != null) {
            metaMusic.setAlbumArtworkImgUrl(artUri);
        }

        return metaMusic;
    }

    /**
     * Returns null only when the system service is unavailable. getActiveSessions throws
     * SecurityException when the caller lacks access; that case gives an empty list instead.
     */
    public static List<MediaController> getLocalPlayingMediaController(Context context) {
        MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getSystemService(context.MEDIA_SESSION_SERVICE);
        if (mediaSessionManager == null) {
            return null;
        }

        // The component is named after the runtime class of the passed context, so the access
        // check depends on which context the caller passes in.
        ComponentName componentName = new ComponentName(context.getPackageName(), context.getClass().getName());
        List<MediaController> mediaControllers;
        try {
            mediaControllers = mediaSessionManager.getActiveSessions(componentName);
        } catch (SecurityException e) {
            Log.MusicRecog.e(TAG, "MediaSessionManager.getActivitySessions failed: " + e.toString());
            mediaControllers = new ArrayList<MediaController>();
        }
        return mediaControllers;
    }

    /**
     * Each getter below returns null for null metadata, or when the key is absent from it.
     */
    public static String getAlbum(MediaMetadata mediaMetadata) {
        return (mediaMetadata != null) ? mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM) : null;
    }

    public static String getAlbumArtUri(MediaMetadata mediaMetadata) {
        return (mediaMetadata != null) ? mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI) : null;
    }

    public static Bitmap getAlbumArt(MediaMetadata mediaMetadata) {
        return (mediaMetadata != null) ? mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART) : null;
    }

    public static String getTitle(MediaMetadata mediaMetadata) {
        return (mediaMetadata != null) ? mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE) : null;
    }

    public static String getArtist(MediaMetadata mediaMetadata) {
        return (mediaMetadata != null) ? mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST) : null;
    }

    public static String getArtUri(MediaMetadata mediaMetadata) {
        return (mediaMetadata != null) ? mediaMetadata.getString(MediaMetadata.METADATA_KEY_ART_URI) : null;
    }

    public static Bitmap getArt(MediaMetadata mediaMetadata) {
        return (mediaMetadata != null) ? mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART) : null;
    }

    /**
     * The file is named currentTimeMillis plus "_album_art.png". For example, 12345 gives
     * cache/albumart/12345_album_art.png and the URI prefix + "albumart/12345_album_art.png". The
     * result is null if anything from opening the directory to compressing throws.
     */
    public static String getBitmapUri(Context context, Bitmap bitmap) {
        final String FILE_PROVIDER_URI = "content://com.samsung.android.bixby.agent.FileProvider/";
        final String DIR_NAME = "albumart";
        final String FILE_EXTENSION = "_album_art.png";

        // Every earlier art file is deleted before the new one is written.
        cleanUp(context);

        String fileName = System.currentTimeMillis() + FILE_EXTENSION;
        FileOutputStream fos = null;
        boolean success = false;
        try {
            File dirFile = new File(context.getCacheDir(), DIR_NAME);
            if (!dirFile.exists()) {
                // The mkdirs result is not checked. If the directory still does not exist, the
                // FileOutputStream constructor throws, which the catch below handles.
                dirFile.mkdirs();
            }

            File file = new File(dirFile, fileName);
            fos = new FileOutputStream(file);

            // The compress result is not checked; reaching this point counts as success
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // This is reached only when the stream opened and compress returned without throwing.
            success = true;

            Log.MusicRecog.d(TAG, "MediaMetadataUtil.getBitmapUri succeeded? " + success + ", AlbumArt file path:" + file.getAbsolutePath() + ", AlbumArt uri : " + FILE_PROVIDER_URI + DIR_NAME + "/" + fileName);
        } catch (Exception e) {
            Log.MusicRecog.e(TAG, "getBitmapUri: Bitmap.compress failed - e:" + e.toString());
        } finally {
            // The stream is closed in finally, so the file handle is released on failure too. A
            // failed close is only logged and does not change success.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    Log.MusicRecog.e(TAG, "getBitmapUri: FileOutputStream.close failed - e:" + e.toString());
                }
            }
        }

        return (success) ? FILE_PROVIDER_URI + DIR_NAME + "/" + fileName : null;
    }

    /**
     * Deletes the files in cache/albumart whose names end in "_album_art.png" and leaves other
     * files alone. Nothing happens when the context or cache directory is null, or when the
     * subdirectory does not exist, because listFiles then returns null.
     */
    public static void cleanUp(Context context) {
        final String DIR_NAME = "albumart";
        final String FILE_EXTENSION = "_album_art.png";
        if (context != null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null) {
                File[] files = new File(cacheDir, DIR_NAME).listFiles((File dir, String name) -> {
                    return !TextUtils.isEmpty(name) && name.endsWith(FILE_EXTENSION);
                });

                if (files != null) {
                    for (File file : files) {
                        boolean result = file.delete();
                        Log.MusicRecog.i(TAG, "delete : " + file.getName() + ", result: " + result);
                    }
                }
            }
        }
    }
}
