package com.samsung.sec.sr.spl.asr;

/**
 * Callback pair for text segmentation. The delimiter given to onInit is what marks the immutable
 * chunks in the text onSegment returns.
 */
public interface SegmentationListener
{
    /**
     * this callback will be called to initialize a segmentation
     * @param localeStr string that holds locale. Check SegmentationLocale for allowed values
     * @param modelPath path to SIVS model
     * @param delimiter string to be used as a delimiter for immutable chunks in segmentation callback. Will not be escaped.
     * @return status 0 on success & non-zero on error
     */
    public int onInit(String localeStr, String modelPath, String delimiter);

    /**
     * this callback fuction is called when segmentation needs to be executed.
     * @param direction direction value passed on to the segmenter
     * @param body text to segment
     * @return segmented text. immutable chunks will be appended with a delimiter after them
     */
    public String onSegment(int direction, String body);
};
