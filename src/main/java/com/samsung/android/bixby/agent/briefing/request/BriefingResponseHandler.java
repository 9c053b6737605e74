/*
 * Turns a briefing response into the result intent. It takes the TTS info, decodes its Base64 Opus
 * audio into a 16-bit PCM stream, writes that stream as a wav file in the briefing cache, and adds
 * the content URI, path, play time and audio parameters as extras. The file name given at
 * construction is used for the write, for the path and for the play-time lookup. Any failure in
 * these steps is caught and reported only through the boolean success extra.
 */
package com.samsung.android.bixby.agent.briefing.request;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.feature.briefing.responsedata.BriefingResponse;
import com.samsung.android.bixby.agent.feature.briefing.responsedata.Response;
import com.samsung.android.bixby.agent.feature.briefing.responsedata.TtsInfo;

import app.sdk.audio.stream.AudioStream;

public class BriefingResponseHandler extends ResponseHandler<BriefingResponse> {
    private static final String TAG = "BriefingResponseHandler";

    /**
     * Base name without the .wav suffix; the BriefingUtil helpers append the suffix.
     */
    private String fileName;

    public BriefingResponseHandler(Context context, PendingIntent pendingIntent, String tmpFileName) {
        super(context, pendingIntent);
        this.fileName = tmpFileName;
    }

    @Override
    protected Class<? extends Response> getResponseClass() {
        return BriefingResponse.class;
    }

    @Override
    protected Intent buildResultIntent(@NonNull BriefingResponse response) {
        Intent intent = super.buildResultIntent(response);
        // Starts true and is cleared only by the catch block. Extras added before a failure, such
        // as spoken_text, stay in the returned intent.
        boolean success = true;

        try {
            TtsInfo ttsInfo = response.getResultData().getTtsInfo();
            if (ttsInfo == null) {
                throw new ResponseHandler.HandlerException("BriefingResponse.ResultData.TTSInfo from json is null");
            }

            String base64AudioData = ttsInfo.getAudioData();
            if (base64AudioData == null) {
                throw new HandlerException("TTSInfo.AudioData is null");
            }

            String spokenText = ttsInfo.getSentence();
            intent.putExtra("spoken_text", spokenText);

            int sampleRate = ttsInfo.getSampleRate();
            String channel = ttsInfo.getChannel();
            // Any channel value other than MONO, compared case-insensitively, selects stereo; this
            // includes null.
            int channelConfig = "MONO".equalsIgnoreCase(channel) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            // The encoding is always 16-bit PCM. The extras below report the decoded stream's own
            // rate, channel and format rather than these inputs.
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

            AudioStream audioStream = BriefingUtil.decodeBase64Opus(base64AudioData, sampleRate, channelConfig, audioFormat);

            intent.putExtra("sample_rate", audioStream.getSampleRate());
            intent.putExtra("channel_config", audioStream.getChannelConfig());
            intent.putExtra("audio_format", audioStream.getAudioFormat());

            LogModule.BriefingService.debug(TAG,"FileName : " + fileName);

            Context context = getContext();

            // The write must come before getPlayTime, which reads the saved wav file back from the
            // briefing cache folder.
            Uri ttsUri = BriefingUtil.saveWavAndGetUri(context, audioStream, this.fileName);
            if (ttsUri == null) {
                throw new HandlerException("BixbyBriefingUtil.getWavUri returned null");
            } else {
                LogModule.BriefingService.debug(TAG,"TTS Uri : " + ttsUri.toString());

                intent.putExtra("uri", ttsUri);
                // The absolute path is built by getWavPath from the file name alone.
                intent.putExtra("absolute_path", BriefingUtil.getWavPath(fileName));
                long playTime = BriefingUtil.getPlayTime(context, audioStream, fileName);
                intent.putExtra("play_time", playTime);
                // Read access to the content URI is granted to two fixed packages so that they can
                // open the file.
                context.grantUriPermission("test.com.samsung.android.bixby.external", ttsUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.grantUriPermission("com.sec.android.app.clockpackage", ttsUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } catch (Exception e) {
            // Catches every exception raised after the base intent is built, including errors from
            // decoding or file writing, so bad data ends in success=false instead of a thrown
            // exception.
            LogModule.BriefingService.error(TAG, "createIntent failed:" + e.getMessage());
            success = false;
        }

        intent.putExtra("success", success);

        return intent;
    }
}
