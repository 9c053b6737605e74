/*
 * Declares an empty abstract base type with no members and no behavior.
 */
package com.samsung.android.ocr.stride.core;

public abstract class OcrStrideBase {}
