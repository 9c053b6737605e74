package com.samsung.phoebus.utils;

import java.util.function.Function;

public class EpdManager {

    public enum EpdMode2 {
        AUDIO_ONLY,
        NLEPD
    }

    private static Function<Integer, Integer> baseProcessor = IntegerPassThrough.INSTANCE;
    private static Function<short[], Integer> audioProcessor = audioSamples -> 0;

    private static Function<Integer, Integer> decorator;
    private static EpdMode2 mode;

    // functional requirement 1. EpdManager should be request to start detection algorithm to specific reason(purpose)
    public static void start(EpdMode2 mode) {
        PhLogger.info("EpdManager", "start : ", mode);
        EpdManager.mode = mode;
    }

    // functional requirement 2. register decorator for wrapping pre process of supplier
    public static boolean addDecorator(Function<Integer, Integer> applier) {
        PhLogger.info("EpdManager", "addDecorator");
        if (EpdManager.decorator != null) {
            EpdManager.decorator = EpdManager.decorator.andThen(applier);
        } else {
            EpdManager.decorator = applier;
        }
        return true;
    }

    // functional requirement 3. Function interface for mandatory process to make epd data
    public static boolean setBaseProcessor(Function<Integer,Integer> operator) {
        PhLogger.info("EpdManager", "setMandatory");
        // A null operator is ignored and the previous processor stays, yet true is still returned.
        if (operator != null)
            EpdManager.baseProcessor = operator;
        return true;
    }

    // functional requirement 3. Function interface for mandatory process to make epd data
    public static boolean setAudioProcessor(Function<short[],Integer> operator) {
        PhLogger.info("EpdManager", "setMandatory");
        if (operator != null)
            EpdManager.audioProcessor = operator;
        return true;
    }


    public static Function<Integer, Integer> getBaseProcessor() {
        // The decorator chain is appended only when the mode is not AUDIO_ONLY. A null mode,
        // before start or after stop, is also decorated.
        if (mode != EpdMode2.AUDIO_ONLY && decorator != null) {
            return baseProcessor.andThen(decorator);
        }
        return baseProcessor;
    }

    public static Function<short[], Integer> getAudioProcessor() {
        if (mode != EpdMode2.AUDIO_ONLY && decorator != null) {
            return audioProcessor.andThen(decorator);
        }
        return audioProcessor;
    }

    // functional requirement 4. EpdManager should be request to stop detection algorithm to specific reason(purpose)
    public static void stop() {
        PhLogger.info("EpdManager", "stop");
        reset();
    }

    /**
     * Sets the processors back to their defaults. After stop, both getters
     * return the defaults until new processors are set.
     */
    private static void reset() {
        audioProcessor = audioSamples -> 0;
        baseProcessor = IntegerPassThrough.INSTANCE;
        decorator = null;
        mode = null;
    }
}
