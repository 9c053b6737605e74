/*
 * Defines the contract for typed data tracks, giving every operation a default so implementations
 * override only what they support. The put variants print an IGNORED line, get returns null, and
 * the listener, close and track-info setters do nothing. getType reads the implementing class's
 * generic declaration to report the element type it carries.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.android.phoebus.datastream.datatype.Cue;
import com.samsung.android.phoebus.datastream.datatype.TrackInfo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.function.BiConsumer;

// single track data
public interface DataTrack<T> {
    default void put(T data) {
        System.out.println("IGNORED " + data);
    }
    default void putCue(T data) {
        System.out.println("IGNORED CUE(" + data);
    }
    default void putList(List<T> data) {
        System.out.println("IGNORED LIST(" + data);
    }
    default T get() {
        return null;
    }
    default void addListener(BiConsumer<Integer, T> listener) {
    }

    default void close() {
    }

    default void setTrackInfo(TrackInfo trackInfo) {
    }

    /**
     * Builds a fresh TrackInfo on each call, named after the concrete class with trackMime left
     * null; tracks that keep their own info override this.
     */
    default TrackInfo getTrackInfo() {
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.trackName = getClass().getSimpleName();
        return trackInfo;
    }

    default void addCloseListener(Runnable r) { }

    default Type getType() {
        // Assumes the implementing class's first directly declared interface is parameterized,
        // e.g. DataTrack<Float> yields Float and DataTrack<Cue<Embedding>> unwraps to Embedding.
        Type genericInterface = getClass().getGenericInterfaces()[0];
        Type actualTypeArgument = ((ParameterizedType) genericInterface).getActualTypeArguments()[0];
        if (actualTypeArgument instanceof ParameterizedType) {
            // unwrap the container type to its element type
            ParameterizedType containerType = (ParameterizedType) actualTypeArgument;
            actualTypeArgument = containerType.getActualTypeArguments()[0];
            if (Cue.class.isAssignableFrom((Class<?>) containerType.getRawType())) {
                System.out.println("Cue Container Type " + String.valueOf(getClass()));
            }
        }

        return actualTypeArgument;
    }
}
