/*
 * Static shortcut to the shared codec factory map that creates the registry on first call; callers
 * get the live map, so additions reach every user.
 */
package com.samsung.phoebus.audio.output;

import android.media.AudioFormat;

import com.samsung.phoebus.pipe.ByteWriteInterceptor;
import com.samsung.phoebus.pipe.DecoratorChain;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

public class CodecUtils {

    public static Map<Integer, BiFunction<BiConsumer<AudioFormat, DecoratorChain>, ByteWriteInterceptor, ByteWriteInterceptor>> getMap() {
        return CodecManager.getInstance().getMapByAudiFormat();
    }
}
