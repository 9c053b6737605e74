/*
 * Adapts a segmentation engine to the SegmentationListener callbacks: onInit builds the segmenter
 * from a locale name and a model path and keeps the delimiter, and onSegment runs it and flattens
 * its chunks into one string. The segmenter is built and used inside a static lock shared by every
 * instance, so builds and segment calls never overlap. onSegment returns an empty string until an
 * onInit call has succeeded.
 */
package com.samsung.sec.sr.spl.asr;

import com.samsung.segmentation.SegmentationLocale;
import com.samsung.segmentation.runner.SegmentationResponse;
import com.samsung.segmentation.runner.StructuredResponse;
import com.samsung.segmentation.runner.config.RunnerEnvironment;
import com.samsung.segmentation.runner.sivs.SivsSegmentation;

public class SegmentationListenerImpl implements SegmentationListener
{
    private SivsSegmentation sivsSeg = null;
    private String TAG = "eASR";
    private String delimiter = "|";
    private static final Object lock = new Object();

    @Override
    public int onInit(String localeStr, String modelPath, String delimiter)
    {
        try
        {
            AsrLogger.i("initializing Segmentation");
            // Stored before the build, so the new delimiter applies even when the build below
            // fails.
            this.delimiter = delimiter;
            // An unknown locale name makes valueOf throw, which lands in the catch and returns 1.
            SegmentationLocale l = SegmentationLocale.valueOf(localeStr);
            synchronized (lock) {
                sivsSeg = SivsSegmentation.builder()
                        .modelPath(modelPath)
                        .environment(RunnerEnvironment.ANDROID)
                        .locale(l)
                        .build();
            }
            return 0;
        } catch (Exception e) {
            AsrLogger.e("segmentation build failed:" + e);
            // Clears any segmenter from an earlier successful init, so a failed re-init makes
            // onSegment return "" instead of using the old model.
            sivsSeg=null;
            return 1;
        }
    }

    @Override
    public String onSegment(int direction, String body)
    {
        // initialization failed or was not done
        if (null == sivsSeg)
            return "";
        try
        {
            StringBuilder sb = new StringBuilder();
            SegmentationResponse segResp ;
            synchronized (lock){
                segResp = sivsSeg.segment(direction, body);
            }
            // if there is an external exception or the segResp is null, then append nothing into sb and publish an empty string.
            if (null != segResp && null != segResp.segmented) {
                // Every chunk gets a separator after it, so with delimiter "|" the chunks "call"
                // (mutable) and "Bob" (immutable) become "call Bob|".
                for (int i = 0, len = segResp.segmented.size(); i < len; ++i) {
                    StructuredResponse sr = segResp.segmented.get(i);
                    sb.append(sr.data.original);
                    if (sr.isImmutable)
                        sb.append(delimiter);
                    else
                        sb.append(" ");
                }
            }
            return sb.toString();
        } catch (Exception e) {
            AsrLogger.e("segmentation failed: " + e);
            return "";
        }
    }
}
