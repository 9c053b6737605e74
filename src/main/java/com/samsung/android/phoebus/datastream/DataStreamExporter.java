/*
 * Periodically writes length-delimited protobuf messages from registered suppliers to one output
 * stream. The constructor registers keepGoing, start, flush and release with Worker2, together
 * with timeValue, which defaults to 20. keepGoing reports bOpen, which is cleared by close, by a
 * write failure or by release. Suppliers added with add are polled in insertion order on every
 * flush, under the same lock that add takes.
 */
package com.samsung.android.phoebus.datastream;

import com.samsung.phoebus.utils.Logger2;

import worker.Worker2;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class DataStreamExporter {
    private static final String TAG = "DataStreamExporter";
    private final OutputStream stream;
    private final List<Supplier<MessageLite>> tracks = new ArrayList<>(5);
    private boolean bOpen = true;

    public DataStreamExporter(OutputStream stream) {
        this(stream, 20);
    }

    public DataStreamExporter(OutputStream stream, long timeValue) {
        this.stream = stream;

        Worker2.INSTANCE.repeatWhile(
                this::keepGoing,
                this::start,
                this::flush,
                timeValue,
                this::release
        );

    }

    private boolean keepGoing() {
        return bOpen;
    }

    private void start() {
        Logger2.log(4, TAG, "start pushing ", this);
    }

    public void add(Supplier<MessageLite> msg) {
        synchronized (tracks) {
            tracks.add(msg);
        }
    }

    public void close()  {
        bOpen = false;
    }

    /**
     * Each supplier is called once per flush, and a null message is skipped, so a supplier can
     * return null when it has nothing new. An IOException ends this pass and clears bOpen; any
     * other exception is logged and the next supplier still runs.
     */
    public void flush() {
        synchronized (tracks) {
            Iterator<Supplier<MessageLite>> iter = tracks.iterator();
            while (iter.hasNext()) {
                Supplier<MessageLite> getter = iter.next();
                MessageLite msg = getter.get();

                if (msg == null) continue;

                try {
                    msg.writeDelimitedTo(stream);
                } catch (IOException e) {
                    Logger2.warn(TAG, "catch ", e);
                    bOpen = false;
                    break;
                } catch (Exception e ) {
                    Logger2.warn(TAG, "catch ", e);
                    if (Logger2.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }

    public void release() {
        try {
            // bOpen is cleared before the stream is closed, so keepGoing reports false even if
            // closing throws; such a failure is only logged.
            bOpen = false;
            Logger2.log(4, TAG, "release ", this);
            stream.close();
        } catch (Exception e) {
            Logger2.warn(TAG, "catch ", e);
            if (Logger2.DEBUG) {
                e.printStackTrace();
            }
        }
    }

}
