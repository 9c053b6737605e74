/*
 * Holds one on-device speech recognition result as a set of fixed fields, exposed through the
 * AsrResult getters, plus two mutable parts: an extras Bundle and a linked AudioReader. Each
 * shorter constructor forwards to the next longer one and fills the arguments it leaves out with
 * defaults, until the last constructor assigns every field. Linking a reader with linkAudioReader
 * changes what getTimingInfo returns. Without a reader, the stored timing string comes back as
 * given; with one, every space-separated entry is parsed and given an offset based on the reader's
 * current position. toString prints most fields and shortens the text and extra token through
 * getDebugText.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import com.samsung.phoebus.recognizer.LinkableSttResult;
import com.samsung.phoebus.recognizer.AsrResult;
import com.samsung.phoebus.recognizer.TimingInfo;

import android.os.Bundle;

import com.samsung.phoebus.audio.AudioReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AsrData implements AsrResult, LinkableSttResult {
    private final String _text;
    private final double _score;
    private final boolean _isLast;
    private final boolean _isReliable;
    private final String _timing_info;
    private final int _latency;
    private final String _rawText;
    private final Bundle _versions;
    private final String _metaData;
    private final boolean _rejected;
    private final boolean _hasSlot;
    private final String _extHypothesisText;
    private final boolean _isPlmLoaded;
    private final boolean _isClmLoaded;
    private final String _ePlmHit;
    private final String _ePlmSync;
    private final String _jsonResult;
    private boolean _invalidWakeup;
    private final String _extraToken;
    /**
     * The sentence lists are stored as passed, not copied, so changes made later by the caller or
     * by users of the getters show up in both places; the shorter constructors pass fresh empty
     * ArrayLists.
     */
    private final List<String> _immutableSentences;
    private final List<String> _mutableSentences;
    /**
     * Null until linkAudioReader is called, and while null, getTimingInfo returns _timing_info
     * unchanged. Calling linkAudioReader again replaces the reader, and passing null unlinks it.
     */
    private AudioReader srcAudio;
    /**
     * Starts as an empty Bundle and is replaced whole by setExtraData, which ignores null, so
     * getExtras never returns null. getExtras hands out this same Bundle, so callers that put
     * entries into it change this result.
     */
    private Bundle extraData = new Bundle();

    /**
     * Shortest constructor. Down the constructor chain the result counts as reliable, timing info
     * is empty, latency is -1, every other text is empty and every flag other than isLast is
     * false. The resource Bundle is new and both sentence lists are new and empty.
     */
    public AsrData(String text, double score, boolean isLast) {
        this(text, score, isLast, true, "");
    }

    public AsrData(String text, double score, boolean isLast, boolean reliable,
                   String timing_info) {
        this(text, score, isLast, reliable, timing_info, -1);
    }

    /**
     * Passes 30 as the second argument to the two-argument getDebugText; toString uses this to
     * print _text and _extraToken.
     */
    public String getDebugText(String text) {
        return getDebugText(text, 30);
    }

    public AsrData(String text, double score, boolean isLast, boolean reliable,
                   String timing_info, int latency) {
        this(text, score, isLast, reliable, timing_info, latency, "");
    }

    public AsrData(String text, double score, boolean isLast, boolean reliable,
                   String timing_info, int latency, String rawText) {
        this(text, score, isLast, reliable, timing_info, latency, rawText, new Bundle());
    }

    public AsrData(String text, double score, boolean isLast, boolean reliable,
                   String timing_info, int latency, String rawText, Bundle resource_version) {
        this(text, score, isLast, reliable, timing_info, latency, rawText, resource_version, "");
    }

    public AsrData(String text, double score, boolean isLast, boolean reliable, String timing_info,
                   int latency, String rawText, Bundle resource_version, String metaData) {
        this(text, score, isLast, reliable, timing_info, latency, rawText, resource_version,
                metaData, false, false, "");
    }

    public AsrData(String text, double score, boolean isLast, boolean reliable, String timing_info,
                   int latency, String rawText, Bundle resource_version, String metaData,
                   boolean rejected, boolean hasSlot, String extHypothesisText) {
        this(text, score, isLast, reliable, timing_info, latency, rawText, resource_version,
                metaData, rejected, hasSlot, extHypothesisText, false, false);
    }

    public AsrData(String text, double score, boolean isLast, boolean reliable, String timing_info,
                   int latency, String rawText, Bundle resource_version, String metaData,
                   boolean rejected, boolean hasSlot, String extHypothesisText, boolean isPlmLoaded,
                   boolean isClmLoaded) {
        this(text, score, isLast, reliable, timing_info, latency, rawText, resource_version,
                metaData, rejected, hasSlot, extHypothesisText, isPlmLoaded, isClmLoaded, "", "", "");
    }

    public AsrData(String text, double score, boolean isLast, boolean reliable, String timing_info,
                   int latency, String rawText, Bundle resource_version, String metaData,
                   boolean rejected, boolean hasSlot, String extHypothesisText, boolean isPlmLoaded,
                   boolean isClmLoaded, String ePlmHit, String ePlmSync, String jsonResult) {
        this(text, score, isLast, reliable, timing_info, latency, rawText, resource_version,
                metaData, rejected, hasSlot, extHypothesisText, isPlmLoaded, isClmLoaded,
                ePlmHit, ePlmSync, jsonResult, false, "", new ArrayList<>(), new ArrayList<>());
    }

    public AsrData(String text, double score, boolean isLast, boolean reliable, String timing_info,
                   int latency, String rawText, Bundle resource_version, String metaData,
                   boolean rejected, boolean hasSlot, String extHypothesisText, boolean isPlmLoaded,
                   boolean isClmLoaded, String ePlmHit, String ePlmSync, String jsonResult,
                   boolean invalidWakeup) {
        this(text, score, isLast, reliable, timing_info, latency, rawText, resource_version,
                metaData, rejected, hasSlot, extHypothesisText, isPlmLoaded, isClmLoaded,
                ePlmHit, ePlmSync, jsonResult, invalidWakeup, "", new ArrayList<>(), new ArrayList<>());
    }

    /**
     * The only constructor that assigns the fields, and every other constructor ends here.
     * Arguments are stored without checks, so a null timing_info makes getTimingInfo throw once a
     * reader is linked, because split is then called on it.
     */
    public AsrData(String text, double score, boolean isLast, boolean reliable, String timing_info,
                   int latency, String rawText, Bundle resource_version, String metaData,
                   boolean rejected, boolean hasSlot, String extHypothesisText, boolean isPlmLoaded,
                   boolean isClmLoaded, String ePlmHit, String ePlmSync, String jsonResult,
                   boolean invalidWakeup, String extraToken, List<String> immutableSentences,
                   List<String> mutableSentences) {
        _text = text;
        _score = score;
        _isLast = isLast;
        _isReliable = reliable;
        _timing_info = timing_info;
        _latency = latency;
        _rawText = rawText;
        _versions = resource_version;
        _metaData = metaData;
        _rejected = rejected;
        _hasSlot = hasSlot;
        _extHypothesisText = extHypothesisText;
        _isPlmLoaded = isPlmLoaded;
        _isClmLoaded = isClmLoaded;
        _ePlmHit = ePlmHit;
        _ePlmSync = ePlmSync;
        _jsonResult = jsonResult;
        _invalidWakeup = invalidWakeup;
        _extraToken = extraToken;
        _immutableSentences = immutableSentences;
        _mutableSentences = mutableSentences;
    }

    /**
     * Returns the extra token given to the full constructor, which is empty when any shorter
     * constructor is used; the recognizer's raw text comes from getRawText instead.
     */
    @Override
    public String getAsrRawText() {
        return this._extraToken;
    }

    @Override
    public String getExtHypothesis() {
        return _extHypothesisText;
    }

    @Override
    public Bundle getExtras() {
        return extraData;
    }

    @Override
    public List<String> getImmutableSentences() {
        return _immutableSentences;
    }

    @Override
    public String getJsonResult() {
        return _jsonResult;
    }

    @Override
    public int getLatency() {
        return _latency;
    }

    @Override
    public String getMetadata() {
        return _metaData;
    }

    @Override
    public List<String> getMutableSentences() {
        return _mutableSentences;
    }

    @Override
    public String getPlmHit() {
        return _ePlmHit;
    }

    @Override
    public String getPlmSync() {
        return _ePlmSync;
    }

    @Override
    public String getRawText() {
        return _rawText;
    }

    @Override
    public Bundle getResourceVersion() {
        return _versions;
    }

    @Override
    public double getScore() {
        return _score;
    }

    @Override
    public String getText() {
        return _text;
    }

    // Sets the entry's offset from the linked audio position
    private static TimingInfo applyTimingScale(int position, TimingInfo timingInfo) {
        // Mutates and returns the same TimingInfo, replacing any previous offset; for example,
        // position 1600 sets the offset to 3200.
        timingInfo.offset = position * 2;
        return timingInfo;
    }

    /**
     * Rebuilds the timing string entry by entry: it splits on single spaces, parses each entry
     * with TimingInfo.fromString, sets its offset from position, formats it back and joins the
     * results with single spaces. All entries get the same offset, since the offset depends only
     * on position. An empty _timing_info still yields one empty entry to parse, because split
     * returns a one-element array.
     */
    private String getAbsoluteTiming(int position) {
        return Stream.of(_timing_info.split(" "))
                .map(TimingInfo::fromString)
                .map(ti -> applyTimingScale(position, ti))
                .map(TimingInfo::toString)
                .collect(Collectors.joining(" "));
    }

    /**
     * Reads the reader's current position on each call, so the result changes between calls
     * whenever that position does; with no reader linked, the stored string is returned.
     */
    @Override
    public String getTimingInfo() {
        return Optional
                .ofNullable(srcAudio)
                .map(AudioReader::getCurrentPos)
                .map(pos -> getAbsoluteTiming(pos))
                .orElse(_timing_info);
    }

    @Override
    public boolean hasSlot() {
        return _hasSlot;
    }

    @Override
    public boolean isClmLoaded() {
        return _isClmLoaded;
    }

    @Override
    public boolean isInvalidWakeup() {
        return this._invalidWakeup;
    }

    @Override
    public boolean isLast() {
        return _isLast;
    }

    @Override
    public boolean isPlmLoaded() {
        return _isPlmLoaded;
    }

    @Override
    public boolean isRejected() {
        return _rejected;
    }

    @Override
    public boolean isReliable() {
        return _isReliable;
    }

    @Override
    public void linkAudioReader(AudioReader reader) {
        this.srcAudio = reader;
    }

    /**
     * Replaces the Bundle rather than merging into it, so keys put earlier through getExtras are
     * lost unless dataToAdd also holds them.
     */
    public void setExtraData(Bundle dataToAdd) {
        if (dataToAdd == null) return;
        extraData = dataToAdd;
    }

    /**
     * Leaves out _rawText, _jsonResult, the sentence lists, the extras and the linked reader. It
     * prints the stored timing string, not the offset form that getTimingInfo returns.
     */
    @Override
    public String toString() {
        return "AsrData{" +
                "_text='" + getDebugText(_text) + '\'' +
                ", _score=" + _score +
                ", _isLast=" + _isLast +
                ", _isReliable=" + _isReliable +
                ", _timing_info='" + _timing_info + '\'' +
                ", _metaData='" + _metaData + '\'' +
                ", _rejected=" + _rejected +
                ", _hasSlot=" + _hasSlot +
                ", _extHypothesisText='" + _extHypothesisText + '\'' +
                ", _isPlmLoaded=" + _isPlmLoaded +
                ", _isClmLoaded=" + _isClmLoaded +
                ", _latency=" + _latency +
                ", _versions=" + _versions +
                ", _ePlmHit=" + _ePlmHit +
                ", _ePlmSync=" + _ePlmSync +
                ", _invalidWakeup=" + _invalidWakeup +
                ", _extraToken='" + getDebugText(_extraToken) + '\'' +
                '}';
    }
}
