/*
 * Keeps one shared registry mapping integer keys to factories that build a ByteWriteInterceptor
 * from a format-and-chain callback and a downstream interceptor; the ConcurrentHashMap lets
 * threads read and add entries without outside locking.
 */
package com.samsung.phoebus.audio.output;

import android.media.AudioFormat;

import com.samsung.phoebus.pipe.ByteWriteInterceptor;
import com.samsung.phoebus.pipe.DecoratorChain;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

public class CodecManager {

    public static CodecManager instance;
    public Map<Integer, BiFunction<BiConsumer<AudioFormat, DecoratorChain>, ByteWriteInterceptor, ByteWriteInterceptor>> mCodecMap;

    public CodecManager() {
        mCodecMap = new ConcurrentHashMap<>();
        // Key 0 is registered up front, with the JaguarParser constructor as its factory.
        mCodecMap.put(0, JaguarParser::new);
    }

    public static CodecManager getInstance() {
        if (instance == null) {
            synchronized ("CodecManager") {
                //make new instance
                if (instance == null) {
                    // Rechecked under the lock so a thread that waited does not replace an
                    // instance another thread just created.
                    instance = new CodecManager();
                }
            }
        }

        return instance;
    }

    public Map<Integer, BiFunction<BiConsumer<AudioFormat, DecoratorChain>, ByteWriteInterceptor, ByteWriteInterceptor>> getMapByAudiFormat() {
        return mCodecMap;
    }
}
