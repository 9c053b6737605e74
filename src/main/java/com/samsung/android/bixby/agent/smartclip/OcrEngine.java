/*
 * Contract for turning a bitmap into a list of recognized text strings.
 */
package com.samsung.android.bixby.agent.smartclip;

import android.graphics.Bitmap;

import java.util.List;

public interface OcrEngine {
    List<String> recognizeText(Bitmap bitmap);
}
