/*
 * Reads what the device is playing from the platform media sessions and turns it into a MetaMusic
 * record. getLocalPlayingMediaMetadata asks getActiveSessions for the active controllers and takes
 * the metadata of the first one that is playing. buildMetaMusic then copies the title, artist and
 * album out of that metadata and picks an artwork URI. When the metadata has no artwork URI but
 * does carry a bitmap, older cached images are deleted, the bitmap is written as a PNG under
 * cache/albumart, and a content URI under AUTHORITY is built for it.
 */
package com.samsung.android.bixby.feature.musicrecognition.q;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.feature.musicrecognition.data.MetaMusic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class MediaMetadataUtil {

    private static final String AUTHORITY = "com.samsung.android.bixby.agent.FileProvider";

    private static final String AUTHORITY_PREFIX = "content://";

    private static final String PATH_ALBUMART_DIR = "/albumart/";

    private static final String ALBUM_ART_SUFFIX = "_album_art.png";

    private static final String TAG = "MediaMetadataUtil";

    /**
     * Removes every file ending in ALBUM_ART_SUFFIX from cache/albumart, which clears room for the
     * image saveBitmapToUri is about to write. A null context, a missing cache directory or a
     * missing albumart folder (listFiles returns null) ends the method with nothing deleted; a
     * failed delete is only logged.
     */
    private static void deleteCachedAlbumArt(Context context) {
        if (context != null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir == null) {
                return;
            }
            // album art images are written to the "albumart" sub directory
            File albumArtDir = new File(cacheDir, "albumart");
            FilenameFilter fileFilter = (dir, name) -> {
                if (!TextUtils.isEmpty(name) && name.endsWith(ALBUM_ART_SUFFIX)) {
                    return true;
                }
                return false;
            };
            File[] cachedFiles = albumArtDir.listFiles(fileFilter);
            if (cachedFiles == null) {
                return;
            }
            for (File cachedFile : cachedFiles) {
                boolean bResult = cachedFile.delete();
                LogModule.MusicRecog.info(TAG, "delete : " + cachedFile.getName() + ", result: " + bResult);
            }
        }
    }

    /**
     * Like the other metadata getters here, this returns null for null metadata, so buildMetaMusic
     * can be given null and returns a MetaMusic with null title, artist and album and no artwork
     * URL.
     */
    private static String getAlbum(MediaMetadata mediaMetadata) {
        if (mediaMetadata == null) {
            return null;
        }
        return mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
    }

    private static Bitmap getAlbumArt(MediaMetadata mediaMetadata) {
        if (mediaMetadata == null) {
            return null;
        }
        return mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
    }

    private static String getAlbumArtUri(MediaMetadata mediaMetadata) {
        if (mediaMetadata == null) {
            return null;
        }
        return mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI);
    }

    private static Bitmap getArt(MediaMetadata mediaMetadata) {
        if (mediaMetadata == null) {
            return null;
        }
        return mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
    }

    private static String getArtUri(MediaMetadata mediaMetadata) {
        if (mediaMetadata == null) {
            return null;
        }
        return mediaMetadata.getString(MediaMetadata.METADATA_KEY_ART_URI);
    }

    private static String getArtist(MediaMetadata mediaMetadata) {
        if (mediaMetadata == null) {
            return null;
        }
        return mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
    }

    /**
     * Writes the bitmap as a full-quality PNG and returns its content URI string. It returns null
     * if making the folder, opening the file or compressing throws; a null context also lands
     * there, through getCacheDir. The stream is closed in finally whether or not the write worked.
     */
    private static String saveBitmapToUri(Context context, Bitmap art) {
        String albumArtUri = null;
        boolean rc = false;
        deleteCachedAlbumArt(context);
        String imgName = System.currentTimeMillis() + ALBUM_ART_SUFFIX;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(context.getCacheDir(), "albumart");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, imgName);
            fos = new FileOutputStream(file);
            art.compress(Bitmap.CompressFormat.PNG, 100, fos);
            rc = true;
            LogModule.MusicRecog.debug(TAG, "MediaMetadataUtil.getBitmapUri succeeded? " + rc
                    + ", AlbumArt file path:" + file.getAbsolutePath() + ", AlbumArt uri : "
                    +AUTHORITY_PREFIX + AUTHORITY + PATH_ALBUMART_DIR + imgName);
        } catch (Exception e) {
            rc = false;
            LogModule.MusicRecog.error(TAG, "getBitmapUri: Bitmap.compress failed - e:" + e.toString());
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (Exception e) {
                    LogModule.MusicRecog.error(TAG, "getBitmapUri: FileOutputStream.close failed - e:" + e.toString());
                }
            }
        }

        // rc is true only when the try block ran to its end, so no URI is returned for a file that
        // failed to open.
        if (rc) {
            albumArtUri = AUTHORITY_PREFIX + AUTHORITY + PATH_ALBUMART_DIR + imgName;
        }

        return albumArtUri;
    }

    /**
     * Returns null when the media session service is unavailable, and an empty list when the
     * platform refuses access with a SecurityException. The component passed is made from the
     * package name and the runtime class of the given context.
     */
    public static List<MediaController> getActiveSessions(Context context) {
        MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);

        if (mediaSessionManager == null) {
            return null;
        }

        ComponentName componentName = new ComponentName(context.getPackageName(), context.getClass().getName());

        List<MediaController> existingControllers;
        try {
            existingControllers = mediaSessionManager.getActiveSessions(componentName);
        } catch (SecurityException e) {
            LogModule.MusicRecog.error(TAG, "MediaSessionManager.getActivitySessions failed: " + e.toString());
            existingControllers = new ArrayList<>();
        }
        return existingControllers;
    }

    /**
     * Returns the metadata of the first controller in list order whose state is STATE_PLAYING. If
     * that controller has no metadata, the result is null and later controllers are not checked.
     * The result is also null when nothing is playing, when the service is missing, or when a
     * SecurityException is thrown.
     */
    public static MediaMetadata getLocalPlayingMediaMetadata(Context context) {
        MediaMetadata metadata = null;
        try {
            List<MediaController> activeControllerList = getActiveSessions(context);
            if (activeControllerList == null) {
                return metadata;
            }

            for (MediaController controller : activeControllerList) {
                PlaybackState mediaPlaybackState = controller.getPlaybackState();

                if (mediaPlaybackState != null
                        && mediaPlaybackState.getState() == PlaybackState.STATE_PLAYING) {
                    metadata = controller.getMetadata();

                    break;
                }
            }
        } catch (SecurityException e) {
            LogModule.MusicRecog.error(TAG, "getLocalPlayingMediaMetadata failed - e:" + e.toString());
        }

        return metadata;
    }

    private static String getTitle(MediaMetadata mediaMetadata) {
        if (mediaMetadata == null) {
            return null;
        }
        return mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
    }

    /**
     * Artwork is chosen in this order: ART_URI, then ALBUM_ART_URI, then the ART bitmap, then the
     * ALBUM_ART bitmap saved to a local file. For example, metadata with an empty ART_URI and a
     * set ALBUM_ART_URI uses the album art URI and writes no file.
     */
    public static MetaMusic buildMetaMusic(Context context, MediaMetadata metaData) {
        String title = getTitle(metaData);
        String artist = getArtist(metaData);
        String artUri = getArtUri(metaData);
        String album = getAlbum(metaData);
        String albumArtUri = getAlbumArtUri(metaData);
        LogModule.MusicRecog.info(TAG, "MediaMetadata - title:" + title + " of album " + album + " by " + artist);
        LogModule.MusicRecog.info(TAG, "artUri:" + artUri + " albumArtUri:" + albumArtUri);

        MetaMusic metaMusic = new MetaMusic();
        metaMusic.setSongTitle(title);
        metaMusic.setArtistName(artist);
        metaMusic.setAlbumName(album);

        if (TextUtils.isEmpty(artUri)) {
            artUri = albumArtUri;
        }

        // static metadata fields, could be null
        if (TextUtils.isEmpty(artUri)) {
            // no art uri in the metadata: save the art bitmap to a local file and use its uri
            Bitmap art = getArt(metaData);
            // A file is written, and old ones deleted, only when neither URI is present.
            if (art == null) {
                LogModule.MusicRecog.debug(TAG, "getArt() returned null, trying getAlbumArt()");
                art = getAlbumArt(metaData);
            }
            if (art != null) {
                artUri = saveBitmapToUri(context, art);
                LogModule.MusicRecog.debug(TAG, "Local art image uri:" + artUri);
            }
        }

        // If no artwork was found or saving failed, the artwork URL stays unset.
        if (artUri != null) {
            metaMusic.setAlbumArtworkImgUrl(artUri);
        }
        return metaMusic;
    }
}
