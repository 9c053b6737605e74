/*
 * A cursor over a list that also acts as a channel. Elements come out in list order through the
 * Enumeration methods, available reports how many are left, and mark and reset let a reader rewind
 * to a saved offset. getType carries the element type a consumer should assume, and getSource can
 * expose a supplier of a byte channel behind the data. The create factories wrap a list in
 * EnumChannelImpl, keeping the list by reference rather than copying it.
 */
package com.samsung.android.phoebus.datastream;

import com.samsung.phoebus.utils.Logger2;

import java.io.Flushable;
import java.lang.reflect.Type;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Supplier;

public interface EnumerationChannel<T> extends Channel, Enumeration<T>, Flushable {

    @Override
    default void close() {

    }

    @Override
    default void flush()  {

    }

    int available();
    void mark();
    void reset();

    // getType 은 무슨타입의 Enumeration인지 알려줌.
    Type getType();
    default Supplier<ReadableByteChannel> getSource() {return null;}


    public static <P> EnumerationChannel<P> create(List<P> enumsrc, Type t) {
        return new EnumChannelImpl<P>(enumsrc, t, null);
    }

    public static <P> EnumerationChannel<P> create(List<P> enumsrc, Type t, Supplier<ReadableByteChannel> src) {
        return new EnumChannelImpl<P>(enumsrc, t, src);
    }


    public class EnumChannelImpl<T> implements EnumerationChannel<T> {
        private final static String TAG = "EnumerationChannel";
        /**
         * Index of the next element to return; only nextElement moves it forward and only reset
         * moves it back.
         */
        private int offset = 0;
        private final List<T> dataSrc;
        private boolean mOpen = true;
        private final Type type;
        private final Supplier<ReadableByteChannel> src;
        /**
         * -1 means no mark has been set, so reset does nothing until mark is called.
         */
        private int mark = -1;

        private EnumChannelImpl(List<T> dataSrcList, Type t, Supplier<ReadableByteChannel> src) {
            this.dataSrc = dataSrcList;
            this.type = t;
            this.src = src;
        }

        @Override
        public Supplier<ReadableByteChannel> getSource() {
            return this.src;
        }


        @Override
        public boolean hasMoreElements() {
            return dataSrc.size() > offset;
        }

        @Override
        public int available() {
            return dataSrc.size() - offset;
        }

        @Override
        public T nextElement() {
            // Returns null once the list is exhausted, so a caller that skips hasMoreElements
            // cannot tell the end from a null element; the catch covers the list shrinking between
            // the size check and get.
            if (hasMoreElements()) {
                try {
                    T tmp = dataSrc.get(offset);
                    offset ++;
                    return tmp;
                } catch (IndexOutOfBoundsException e) {
                    return null;
                }
            }
            return null;
        }

        @Override
        public void close() {
            // Only flips the flag that isOpen reports; nextElement does not look at it.
            mOpen = false;
        }

        @Override
        public boolean isOpen() {
            return mOpen;
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public void mark() {
            this.mark = offset;
        }

        @Override
        public void reset() {
            // The mark is kept after use, so reset can rewind to the same point repeatedly; for
            // example, mark at 2, read up to 5, and reset returns the offset to 2.
            if (mark != -1) {
                Logger2.log(4, TAG, " move offset from ", offset, "to", mark);
                offset = mark;
            }
        }
    }
}
