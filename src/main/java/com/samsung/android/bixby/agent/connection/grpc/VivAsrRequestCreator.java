/*
 * Builds the protobuf requests that open and close a speech-recognition exchange.
 * createAsrVivRequest makes the opening metadata event. It takes base metadata from the metadata
 * request creator and flags whether the server should wait for app context. It then attaches an
 * ASR2 speech-to-text description (codec, sample rate, user geo, wake-up details) and ASR2
 * parameters taken from the voice-data-review setting. createSpeechEndVivRequest makes the closing
 * message: an empty audio chunk marked as the end, carrying the on-device recognition verdict. The
 * audio chunks in between are built by VivAsrStream.sendData.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import android.os.Bundle;

import com.google.protobuf.ByteString;
import com.samsung.android.bixby.agent.audio.impl.AudioCodecPcm;
import com.samsung.android.bixby.agent.common.apppackage.PackageUtils;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.agent.helpers.VivRequestHelper;
import com.tellerix.protos.asr2.Asr2Request;
import com.tellerix.protos.asr2.Asr2Request.AudioData;
import com.tellerix.protos.asr2.Asr2Request.AudioParams;
import com.tellerix.protos.asr2.Asr2Request.SpeechToText;
import com.tellerix.protos.codec.AudioCodec;
import com.tellerix.protos.viv.VivRequest;

/**
 * The type VivRequestCreator, create the ASR vivRequest.
 */
public class VivAsrRequestCreator {
    public final VivRequestUtil mVivRequestUtil;

    /**
     * Instantiates a new VivAsrRequestCreator.
     * creates an asr request.
     *
     * @param vivRequestUtil the VivRequestUtil
     */
    public VivAsrRequestCreator(final VivRequestUtil vivRequestUtil) {
        mVivRequestUtil = vivRequestUtil;
    }

    /**
     * Create asr {@link VivRequest}.
     * add the metadata, the speech-to-text request and the ASR params in the proto.
     *
     * @param metadataRequestCreator        the metadata request creator
     * @param codec                         the codec
     * @param iSupportServerSideArbitration the i support server side arbitration
     * @param asrExtra                      the Asr extra data
     * @return the viv request
     */
    public VivRequest createAsrVivRequest(final VivMetadataRequestCreator metadataRequestCreator,
                                          final String codec, final boolean iSupportServerSideArbitration,
                                          final Bundle asrExtra) {

        VivRequest.Metadata.Builder metadataBuilder = metadataRequestCreator.createMetadata(
                null,
                VivRequestHelper.EOverloadHefMode.KEEP_SYSTEM,
                null,
                null,
                true);

        // The flag is passed straight through: when server-side arbitration is supported, the
        // server is asked to wait for app context.
        metadataBuilder.setWaitForAppContext(iSupportServerSideArbitration);

        Log.CoreSvc.v("VivAsrRequestCreator", "ASR v.2");
        // No device-owner OAuth token is given on this path, so that field stays unset in the
        // speech-to-text request.
        metadataBuilder.setAsr2SpeechToText(createAsr2Request(codec, asrExtra, null));
        // Voice audio may be stored only when the allow_voice_data_review setting is on. The ASR
        // mode on this path is always SERVER.
        metadataBuilder.setAsr2Params(buildAsr2Param(
                SettingsDataManager.getBoolean("allow_voice_data_review"), false));

        VivRequest.Builder builder = VivRequest.newBuilder();
        builder.setMetadataEvent(metadataBuilder);

        return builder.build();
    }

    /**
     * Create the speech-to-text request.
     *
     * @param codec             the codec
     * @param asrExtra          the Asr extra data
     * @param deviceOwnerOauthToken device owner oauth token
     * @return the speech-to-text request
     */
    public final Asr2Request.SpeechToText createAsr2Request(
            String codec, Bundle asrExtra, String deviceOwnerOauthToken) {
        Asr2Request.AudioParams.Builder builder = Asr2Request.AudioParams.newBuilder();
        // Only "OPUS" and "PCM" are accepted, and they are matched case-sensitively. Any other
        // name, for example "opus", throws NotSupportedException, and a null codec throws
        // NullPointerException from the string switch.
        switch (codec) {
            case "OPUS":
                builder.setCodec(AudioCodec.SAMSUNG_OPUS);
                builder.setSampleRateHertz(16000);
                break;

            case "PCM":
                builder.setCodec(AudioCodec.LINEAR16);
                // PCM takes the sample rate of the default PCM config, while OPUS is fixed at
                // 16000 Hz.
                builder.setSampleRateHertz(AudioCodecPcm.DEFAULT_PCM_CONFIG.sampleRate);
                break;

            default:
                throw new NotSupportedException("Codec " + codec + " is not supported by ASR");

        }
        boolean isWakeupWord = false;
        String wakeupWordText = null;
        boolean isAEC = false;
        // Without an extras bundle, the defaults are no wake-up word, no echo cancellation and a
        // null wake-up text, which leaves the text field unset. A bundle that lacks "wuwtext"
        // gives an empty string, and that empty string is set.
        if (asrExtra != null) {
            isWakeupWord = asrExtra.getBoolean("wakeupword", false);
            wakeupWordText = asrExtra.getString("wuwtext", "");
            isAEC = asrExtra.getBoolean("isAEC", false);
        }
        Asr2Request.SpeechToText.Wakeup.Builder wakeupbuilder = Asr2Request.SpeechToText.Wakeup.newBuilder();
        wakeupbuilder.setIsWakeupWord(isWakeupWord);
        wakeupbuilder.setWakeupServiceVersion(PackageUtils.getWakeUpVersionName());
        wakeupbuilder.setAcousticEchoCancellationEnabled(isAEC);
        if (wakeupWordText != null)
            wakeupbuilder.setWakeupWordText(wakeupWordText);

        Asr2Request.SpeechToText.Builder asr2Request = Asr2Request.SpeechToText.newBuilder();
        asr2Request.setAudioParams(builder.build());
        asr2Request.setGeo(mVivRequestUtil.getCurrentUserGeo());
        asr2Request.setWakeup(wakeupbuilder.build());
        // The token is optional; when it is null, the field keeps its proto default.
        if (deviceOwnerOauthToken != null) {
            asr2Request.setDeviceOwnerOauthToken(deviceOwnerOauthToken);
        }
        return asr2Request.build();
    }

    /**
     * Sets the disable and enable flags as opposites: isStoreVoiceLog true gives disable=false and
     * enable=true. isOnDevice picks ON_DEVICE or SERVER mode.
     */
    public final VivRequest.Asr2Params.Builder buildAsr2Param(final boolean isStoreVoiceLog, boolean isOnDevice) {
        Log.CoreSvc.i("VivAsrRequestCreator", "enable saving audio : " + isStoreVoiceLog);
        VivRequest.Asr2Params.Builder builder = VivRequest.Asr2Params.newBuilder();

        builder.setDisableSavingAudio(!isStoreVoiceLog);
        builder.setEnableSavingAudio(isStoreVoiceLog);
        builder.setAsrMode(isOnDevice ? VivRequest.Asr2Params.AsrMode.ON_DEVICE : VivRequest.Asr2Params.AsrMode.SERVER);

        return builder;

    }

    /**
     * The end marker carries no audio bytes. hasSpeechRejected true reports REJECTED and false
     * reports ACCEPTED. A null hypothesis is sent as an empty string, because protobuf setters
     * throw on null.
     */
    public VivRequest createSpeechEndVivRequest(final boolean hasSpeechRejected, final String ondeviceHypothesis) {
        Log.CoreSvc.i("VivAsrRequestCreator", "createSpeechEndVivRequest");

        final Asr2Request.AudioData.Builder audioDataRequestBuilder = Asr2Request.AudioData.newBuilder();
        audioDataRequestBuilder.setAudioData(ByteString.EMPTY);
        audioDataRequestBuilder.setEnd(true);

        audioDataRequestBuilder.setOnDeviceStatus(hasSpeechRejected ? Asr2Request.AudioData.OnDeviceStatus.REJECTED : Asr2Request.AudioData.OnDeviceStatus.ACCEPTED);
        audioDataRequestBuilder.setOnDeviceHypothesis(ondeviceHypothesis == null ? "" : ondeviceHypothesis);
        final Asr2Request.AudioData audioDataRequest = audioDataRequestBuilder.build();

        final VivRequest.Builder builder = VivRequest.newBuilder();
        builder.setAsr2AudioData(audioDataRequest);

        return builder.build();
    }
}
