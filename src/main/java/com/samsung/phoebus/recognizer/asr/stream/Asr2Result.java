/*
 * Turns a recognizer response into an immutable result holding three transcripts (utterance-marked
 * raw, for execution, for display) and a final flag. Builder.fromResponse picks what to copy by
 * the response type, then build freezes those values. The raw transcript has its sentence markers
 * and their timing entries removed. Absent transcripts stay null, and only the display one has a
 * fallback.
 */
package com.samsung.phoebus.recognizer.asr.stream;

import android.text.TextUtils;

import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.asr2.TranscriptionResult;

import java.util.Arrays;
import java.util.List;

public class Asr2Result {
    /**
     * Shared instance with empty text and timings, returned instead of a missing display
     * transcript so callers need no null check.
     */
    private static final Transcript EMPTY = new Transcript("", "");
    private final boolean isFinal;
    private final Transcript rawResult;
    private final Transcript nlResult;
    private final Transcript displayResult;

    private static Transcript empty() {
        return EMPTY;
    }

    /**
     * Null when the response was not a transcription result, for example ASRFINISHED, which sets
     * only the final flag.
     */
    public Transcript getDisplayResult() {
        return displayResult != null ? displayResult : empty();
    }

    public boolean isFinal() {
        return isFinal;
    }

    @Override
    public String toString() {
        return "Asr2Result{" +
                "mIsFinal=" + isFinal +
                ", mRawResult=" + rawResult +
                ", mNlResult=" + nlResult +
                ", mDisplayResult=" + displayResult +
                '}';
    }

    private Asr2Result(Builder builder) {
        this.isFinal = builder.isFinal;
        this.rawResult = builder.rawTranscript;
        this.nlResult = builder.nlTranscript;
        this.displayResult = builder.displayTranscript;
    }

    public static class Builder {
        private boolean isFinal;
        private Transcript rawTranscript;
        private Transcript displayTranscript;
        private Transcript nlTranscript;

        private Builder setDisplay(TranscriptionResult.FormattedTranscription.Transcription transcription) {
            this.displayTranscript = new Transcript(transcription.getText(), transcription.getTimingInfo());
            return this;
        }

        private Builder setFinal(boolean isfinal) {
            this.isFinal = isfinal;
            return this;
        }

        // Strips the <s> and </s> utterance markers and drops their timing entries.
        private Builder setRaw(TranscriptionResult.FormattedTranscription.Transcription transcription) {
            String trim = transcription.getText().trim();
            List asList = Arrays.asList(transcription.getTimingInfo().trim().split("\\s+"));
            boolean startUtteranceTok = trim.startsWith("<s>");
            int startIdx = 0;
            int endIdx = asList.size();
            if (startUtteranceTok) {
                trim = trim.replace("<s>", "");
                startIdx = 1;
            }

            if (trim.endsWith("</s>")) {
                trim = trim.replace("</s>", "");
                endIdx -= 1;
            }

            if (startIdx <= endIdx) {
                asList = asList.subList(startIdx, endIdx);
            }

            String timings = "";
            // An empty list leaves timings as the empty string instead of joining.
            if (!asList.isEmpty()) {
                timings = TextUtils.join(" ", asList);
            }

            this.rawTranscript = new Transcript(trim.trim(), timings);
            return this;
        }

        private Builder setNl(TranscriptionResult.FormattedTranscription.Transcription transcription) {
            this.nlTranscript = new Transcript(transcription.getText(), transcription.getTimingInfo());
            return this;
        }

        public Asr2Result build() {
            return new Asr2Result(this);
        }

        /**
         * A transcription result fills all three transcripts and takes the completion flag as
         * final. ASRFINISHED marks the result final with no transcripts, and any other type is
         * only logged, so the builder keeps its earlier values. Returns this so a call can chain
         * into build.
         */
        public Asr2Result.Builder fromResponse(Asr2Response asrResponse) {
            if (asrResponse.getTypeCase() == Asr2Response.TypeCase.TRANSCRIPTIONRESULT) {
                this.setRaw(asrResponse.getTranscriptionResult().getFormattedTranscription().getUtteranceMarked());
                this.setNl(asrResponse.getTranscriptionResult().getFormattedTranscription().getForNlExecution());
                this.setDisplay(asrResponse.getTranscriptionResult().getFormattedTranscription().getForClientDisplay());
                this.setFinal(asrResponse.getTranscriptionResult().getTranscriptionCompleted());
            } else if (asrResponse.getTypeCase() == Asr2Response.TypeCase.ASRFINISHED) {
                this.setFinal(true);
            } else {
                LogHelper.warning("Asr2Result", "VivAsr2ResultBuilder() This response is not handled here. TypeCase=" + asrResponse.getTypeCase().name());
            }

            return this;
        }
    }

    /**
     * Immutable pair of text and timing string. Only the text is exposed.
     */
    public static class Transcript {
        private final String text;
        private final String timingInfo;

        Transcript(String text, String timingInfo) {
            this.text = text;
            this.timingInfo = timingInfo;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return "AsrResult{" +
                    "asrString='" + text + '\'' +
                    ", timingInfos='" + timingInfo + '\'' +
                    '}';
        }
    }
}
