/*
 * Builds the two speech-recognition requests sent on an ASR stream: the opening metadata request
 * and the closing speech-end request. The opening request is built in three steps. The metadata
 * creator supplies a silent-recording metadata block, speech-to-text settings are attached (codec,
 * sample rate, wakeup details, geo position), and then recognition parameters are attached (saving
 * audio, on-device or server mode, prompt flag, wait-longer flag). The closing request carries no
 * audio, only the end flag and the on-device verdict.
 */
package com.samsung.android.bixby.agent.viv.stream;

import android.os.Bundle;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.samsung.android.bixby.agent.audio.codec.PcmEncoder;
import com.samsung.android.bixby.agent.api.VoiceServiceController.RecognitionMode;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.tellerix.protos.asr2.Asr2Request;
import com.tellerix.protos.codec.AudioCodec;
import com.tellerix.protos.viv.VivRequest;

import com.google.protobuf.ByteString;

import java.util.Objects;

class VivAsrRequestCreator {

    /**
     * Used only to fill the geo position of each speech-to-text block.
     */
    private final VivRequestUtil locationProvider;

    VivAsrRequestCreator(VivRequestUtil locationProvider) {
        this.locationProvider = locationProvider;
    }

    /**
     * The disable and enable saving flags are always set as opposite values from the one boolean.
     * For example, false yields disable true and enable false.
     */
    private VivRequest.Asr2Params.Builder buildAsrParams(boolean isEnableVoiceDataSaving,
                                                         boolean isOnDeviceAvailable, boolean isPrompt, boolean asrWaitLonger) {
        LogModule.CoreSvc.info("VivAsrRequestCreator", "enable saving audio : " + isEnableVoiceDataSaving);

        return VivRequest.Asr2Params.newBuilder()
                .setDisableSavingAudio(!isEnableVoiceDataSaving)
                .setEnableSavingAudio(isEnableVoiceDataSaving)
                .setAsrMode(isOnDeviceAvailable ? VivRequest.Asr2Params.AsrMode.ON_DEVICE : VivRequest.Asr2Params.AsrMode.SERVER)
                .setIsPrompt(isPrompt)
                .setAsrWaitLonger(asrWaitLonger);
    }

    /**
     * Maps the codec name to codec settings. "OPUS" gives SAMSUNG_OPUS at 16000 Hz, "PCM" gives
     * LINEAR16 at the PCM encoder's sample rate, and any other name throws NotSupportedException.
     * The name must be non-null because equals is called on it.
     */
    private Asr2Request.SpeechToText buildSpeechToText(String codec, Bundle slotData, String accountId) {
        Asr2Request.AudioParams.Builder audioBuilder = Asr2Request.AudioParams.newBuilder();

        if (codec.equals("OPUS")) {
            audioBuilder.setCodec(AudioCodec.SAMSUNG_OPUS).setSampleRateHertz(16000);
        } else if (codec.equals("PCM")) {
            audioBuilder.setCodec(AudioCodec.LINEAR16).setSampleRateHertz(PcmEncoder.PCM_CONFIG.sampleRate);
        } else {
            throw new NotSupportedException("Codec " + codec + " is not supported by ASR");
        }

        // Defaults used when no slot bundle is given. In that case the wakeup word text stays null
        // and is not set on the builder.
        boolean isWakeupWord = false;
        String wakeupWord = null;
        boolean isAEC = false;
        boolean isVerbalBlsEnabled = false;

        if (Objects.nonNull(slotData)) {
            isWakeupWord = slotData.getBoolean("wakeupword", false);
            // An empty-string default keeps the text non-null whenever a bundle is present, so it
            // is always set in that case, possibly as an empty string.
            wakeupWord = slotData.getString("wuwtext", "");
            isAEC = slotData.getBoolean("isAEC", false);
            isVerbalBlsEnabled = slotData.getBoolean("isVerbalBlsEnabled", false);

            LogModule.CoreSvc.info("VivAsrRequestCreator", String.format("isWakeupWordIncluded=%s, wakeupWord=%s, isAEC=%s, isVerbalBlsEnabled=%b",
                    isWakeupWord, wakeupWord, isAEC, isVerbalBlsEnabled));
        }

        Asr2Request.SpeechToText.Wakeup.Builder wakeupBuilder = Asr2Request.SpeechToText.Wakeup.newBuilder()
                .setIsWakeupWord(isWakeupWord)
                .setWakeupServiceVersion(PackageUtils.getBixbyWakeupVersionName())
                .setAcousticEchoCancellationEnabled(isAEC)
                .setVerbalBlsEnabled(isVerbalBlsEnabled);

        // Protobuf setters reject null, so the text is set only when a value exists.
        if (Objects.nonNull(wakeupWord)) {
            wakeupBuilder.setWakeupWordText(wakeupWord);
        }

        Asr2Request.SpeechToText.Builder asrBuilder = Asr2Request.SpeechToText.newBuilder()
                .setAudioParams(audioBuilder.build())
                .setGeo(locationProvider.currentGeoPosition())
                .setWakeup(wakeupBuilder.build());

        // createVivRequest passes null here, so the owner OAuth token is never set on requests
        // built by that method.
        if (!Objects.isNull(accountId)) {
            asrBuilder.setDeviceOwnerOauthToken(accountId);
        }

        return asrBuilder.build();
    }

    /**
     * The slot bundle may be null. In that case AEC and all wakeup flags default to false.
     */
    VivRequest createVivRequest(long streamId, VivMetadataRequestCreator metadataVivRequestCreator, String inputCodec, boolean waitForAppContext, Bundle slotData, boolean isPrompt, RecognitionMode recognitionMode) {
        boolean isAEC = Objects.nonNull(slotData) && slotData.getBoolean("isAEC", false);
        // Asks the server to wait longer in either of two cases: the recognition mode is CANCEL,
        // or the input came in without a wakeup word.
        boolean asrWaitLonger = recognitionMode == RecognitionMode.CANCEL || metadataVivRequestCreator.conversationSource.getInputMethodType() == InputMethodType.WAKEUP_LESS;
        VivRequest.Metadata.Builder metadataBuilder = metadataVivRequestCreator.createSilentRecordingMetadata(streamId, null, VivRequestUtils.SettingState.KEEP_SYSTEM, null, null, metadataVivRequestCreator.conversationSource.getInputMethodType(), isAEC, metadataVivRequestCreator.availability.isRequestFromBixbyAudioPlayer(), recognitionMode);
        metadataBuilder.setWaitForAppContext(waitForAppContext);
        LogModule.CoreSvc.verbose("VivAsrRequestCreator", "ASR v.2");
        metadataBuilder.setAsr2SpeechToText(buildSpeechToText(inputCodec, slotData, null));
        // Saving audio follows the user's "allow_voice_data_review" preference, and the ASR mode
        // becomes ON_DEVICE whenever the on-device feature checker reports the feature available.
        metadataBuilder.setAsr2Params(buildAsrParams(SettingsDataManager.getBooleanPreference("allow_voice_data_review"), OnDeviceBixbyFeatureChecker.getInstance().isAvailable(), isPrompt, asrWaitLonger));
        return VivRequest.newBuilder().setMetadataEvent(metadataBuilder).build();
    }

    /**
     * The end marker is an empty audio chunk with end set to true. A rejected on-device result is
     * reported as REJECTED; otherwise it is ACCEPTED.
     */
    VivRequest createSpeechEndRequest(boolean onDeviceRejected, String onDeviceHypothesis) {
        LogModule.CoreSvc.info("VivAsrRequestCreator", "createSpeechEndVivRequest");

        Asr2Request.AudioData asr2AudioData = Asr2Request.AudioData.newBuilder()
                .setAudioData(ByteString.EMPTY)
                .setEnd(true)
                .setOnDeviceStatus(onDeviceRejected ? Asr2Request.AudioData.OnDeviceStatus.REJECTED : Asr2Request.AudioData.OnDeviceStatus.ACCEPTED)
                .setOnDeviceHypothesis(onDeviceHypothesis != null ? onDeviceHypothesis : "")
                .build();

        return VivRequest.newBuilder().setAsr2AudioData(asr2AudioData).build();
    }
}
