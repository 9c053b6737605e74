/*
 * Static helpers for briefing audio files. They decode Base64 Opus TTS data into an AudioStream,
 * save it as a wav file in a briefing folder inside the app cache, turn that file into a
 * FileProvider content URI, read its play time and delete it. File ids take the form
 * tts_<id>_<time>, and the .wav suffix is added separately. Saving and deleting both check that
 * the resolved file stays inside the briefing folder, so a name that resolves outside it is
 * refused.
 */
package com.samsung.android.bixby.agent.briefing.request;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.phoebus.utils.PhoebusCacheDir;

import app.sdk.audio.stream.AudioStream;
import app.sdk.audio.stream.AudioStreamFactory;
import app.sdk.audio.stream.decode.ProtoStream;
import app.sdk.audio.stream.decode.TtsReader;
import app.sdk.audio.stream.wav.WavFileUtil;

import java.io.File;
import java.io.IOException;

public class BriefingUtil {

    private static final String TAG = "BriefingUtil";
    private static final String FILE_SUFFIX = ".wav";
    private static final String BRIEFING_CACHE_DIR_NAME = "briefing";
    private static final String AUTHORITY = "com.samsung.android.bixby.agent.FileProvider";

    /**
     * Decodes the Base64 text into bytes and wraps them, with the given rate, channel
     * configuration and fourth value, in a stream from AudioStreamFactory. ProtoStream and then
     * TtsReader are layered on top, and the TtsReader is returned as the stream.
     */
    public static AudioStream decodeBase64Opus(
            @NonNull String base64ZippedData,
            int sampleRate,
            int channel,
            int bitRate) {
        LogModule.BriefingService.debug(TAG,"convertBase64toOpusStream");
        LogModule.BriefingService.debug(TAG,"sampleRate : " + sampleRate);
        LogModule.BriefingService.debug(TAG,"channel : " + channel);
        LogModule.BriefingService.debug(TAG,"format : " + bitRate);

        // Android's Base64.decode throws IllegalArgumentException on malformed input;
        // BriefingResponseHandler catches it.
        byte[] inputBytes = Base64.decode(base64ZippedData, Base64.DEFAULT);
        AudioStream protoPallasStream = AudioStreamFactory.create(
                inputBytes,
                sampleRate,
                channel,
                bitRate
        );
        TtsReader audioStreamWithDecodingBuffer = new TtsReader(new ProtoStream(protoPallasStream));

        return audioStreamWithDecodingBuffer;
    }

    /**
     * Returns false when the name resolves outside the briefing folder, or when File.delete fails,
     * for example because the file does not exist.
     */
    public static boolean deleteFile(@NonNull Context context, @NonNull String fileName) {
        File briefingCacheDir = getBriefingCacheDir(context);
        File wavFile = new File(briefingCacheDir, fileName);
        if (!isInsideDir(briefingCacheDir, wavFile)) {
            LogModule.BriefingService.error(TAG, "deleteFile: invalid file name");
            return false;
        }
        boolean result = wavFile.delete();
        LogModule.BriefingService.debug(TAG,"deleteFile:" + fileName + ", result: " + result);
        return result;
    }

    /**
     * Make audio path
     */
    public static String getWavPath(String fileId) {
        // Joins the PhoebusCacheDir directory, the id and .wav; e.g. id tts_3_07:30 gives
        // <dir>/tts_3_07:30.wav.
        return PhoebusCacheDir.getDirectory()+"/" + fileId + FILE_SUFFIX;
    }

    public static String buildTtsFileId(int id, @NonNull String alarmTime) {
        // Example: id 3 and alarm time 07:30 give tts_3_07:30, and toWavFileName then makes it
        // tts_3_07:30.wav.
        return "tts_" + id + "_" + alarmTime;
    }

    public static File getBriefingCacheDir(Context context) {
        // Only builds the File object; this method does not create the folder.
        return new File(context.getCacheDir(), BRIEFING_CACHE_DIR_NAME);
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The separator is appended so that a sibling folder such as briefing2 fails the
            // prefix test. Canonical paths resolve .. segments, so a name such as ../x.wav, which
            // lands in the cache root, is refused.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            LogModule.BriefingService.error(TAG, "getCanonicalPath failed: " + e.toString());
            // If a canonical path can't be computed, the file is treated as outside the folder.
            return false;
        }
    }

    /**
     * Get URI of generated file
     *
     * @param file File to convert
     * @return content URI of the file, or null
     */
    @Nullable
    private static Uri toContentUri(Context context, File file) {
        if (file == null) {
            return null;
        }

        Uri uriForFile = null;
        try {
            // When no provider is registered for AUTHORITY, the URI stays null and FileProvider is
            // not called.
            if (context.getPackageManager().resolveContentProvider(AUTHORITY, PackageManager.GET_META_DATA) == null) {
            } else {
                uriForFile = FileProvider.getUriForFile(context, AUTHORITY, file);
            }
        } catch (Exception e) {
            // Errors from FileProvider, such as a file outside its configured paths, are logged
            // and result in null.
            LogModule.BriefingService.error(TAG, "getUriForFile failed: " + e.toString());
        }

        return uriForFile;
    }

    public static String toWavFileName(String fileId) {
        return fileId + FILE_SUFFIX;
    }

    public static long getPlayTime(Context context, AudioStream audioStream, String cacheFileName) {
        File cacheDir = getBriefingCacheDir(context);
        // Reads the file saved by saveWavAndGetUri under the same name, so it must run after a
        // successful save. The stream supplies the channel, rate and format for the calculation.
        File wavFile = new File(cacheDir, toWavFileName(cacheFileName));
        long playTime = WavFileUtil.getPlayTime(wavFile, audioStream.getChannelConfig(), audioStream.getSampleRate(), audioStream.getAudioFormat());
        return playTime;
    }

    public static Uri saveWavAndGetUri(Context context, @NonNull AudioStream audioStream, @NonNull String cacheFileName) {
        String fileName = toWavFileName(cacheFileName);
        File briefingCacheDir = getBriefingCacheDir(context);
        File wavFile = new File(briefingCacheDir, fileName);
        // A name that escapes the briefing folder returns null before anything is written.
        if (!isInsideDir(briefingCacheDir, wavFile)) {
            LogModule.BriefingService.error(TAG, "saveWavAndGetUri: invalid file name");
            return null;
        }
        // The save result is logged, and null is returned when writing failed.
        boolean result = WavFileUtil.saveWav(audioStream, briefingCacheDir, fileName);
        LogModule.BriefingService.info(TAG, "getWavFile & save file result : " + result);
        if (!result) {
            return null;
        }
        // Can still be null after a successful write if no FileProvider is available.
        return toContentUri(context, wavFile);
    }

    /**
     * Logs the action at info level and every extra as key::value at debug level; a null intent is
     * ignored.
     */
    public static void logIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }

        LogModule.BriefingService.info(TAG, "Got Intent Action : " + intent.getAction());
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                LogModule.BriefingService.debug(TAG, "\t extra:" + key + "::" + bundle.get(key));
            }
        }
    }
}
