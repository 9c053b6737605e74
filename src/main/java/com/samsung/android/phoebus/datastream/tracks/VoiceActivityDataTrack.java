/*
 * Stores a stream of per-frame voice-activity flags and groups runs of equal values into cues.
 * putList appends values and feeds each one through CueClosure, which keeps one open cue and
 * completes it when the value changes. Completed cues are archived as read-only wrappers. The
 * filter set by setIncompleteCueFilter is tested on each returned cue, and the single listener is
 * told about indices where the value changes. close completes the open cue and then runs the close
 * listeners.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.datastream.datatype.Cue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

public class VoiceActivityDataTrack implements DataTrack<Boolean> {
    private static final String TAG = "VoiceActivityDTrack";

    private final LinkedList<Boolean> mDataList = new LinkedList<>();
    private Predicate<Cue<Boolean>> ticker = Cue::isComplete;
    private BiConsumer<Integer, Boolean> mListener;
    private final CueClosure<Boolean> mCueClosure = new CueClosure<>();
    private final List<Cue<Boolean>> mCompleteCues = new LinkedList<>();
    private final List<Runnable> mCloses = new ArrayList<>();

    @Override
    public void putList(List<Boolean> values) {
        // The last value stored before this batch lets the change check carry across calls.
        Boolean lastOne;
        try {
            lastOne = mDataList.getLast();
        }catch (NoSuchElementException e){
            lastOne = null;
        }
        int matchedSize = mDataList.size();
        mDataList.addAll(values);
        for(Boolean b : values){
            Cue<Boolean> complete = mCueClosure.process(b);
            if (complete.isComplete()) {
                mCompleteCues.add(new UnmodifiableCue<>(complete));
                if(b)
                Logger2.log(4, TAG, "new Complete cue added " , complete );
            }
            // The filter's result only gates a log line; it is called for its side effects, such
            // as SpeechTrack pruning finished speech.
            if (ticker.test(complete))
                Logger2.log(4, TAG, "incomplete cue remains ", mCueClosure.prevCue);
        }
        if(mListener != null)
        for(int i = 0 ; i < values.size() ; i++ ){
            Boolean data = values.get(i);
            if(lastOne == null)
                mListener.accept(matchedSize + i, data);
            else {
                if(lastOne != data)
                    mListener.accept(matchedSize + i, data);
            }
            lastOne = data;
        }

    }

    /**
     * Read-only view: reads delegate to the wrapped cue, and mutators throw
     * UnsupportedOperationException.
     */
    public static class UnmodifiableCue<T> extends Cue<T> {
        private final Cue<T> o;
        private UnmodifiableCue(Cue<T> proxy) {
            super(proxy.first());
            o = proxy;
        }

        @Override
        public T getValue() {
            return o.getValue();
        }

        @Override
        public long first() {
            return o.first();
        }

        @Override
        public long second() {
            return o.second();
        }

        @Override
        public String toString() {
            return o.toString();
        }

        @Override
        public long length() {
            return o.length();
        }

        @Override
        public boolean equals(Object other) {
            return  o.equals(other);
        }

        @Override
        public int hashCode() {
            return o.hashCode();
        }

        @Override
        public int compareTo(Cue<T> another) {
            return o.compareTo(another);
        }

        @Override
        public boolean isEmpty() {
            return o.isEmpty();
        }

        @Override
        public void complete() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void increase() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Cue<T> setEnd(long end) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Cue<T> setValue(T value) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * process returns the cue that was open before the value was applied, so on a change it
     * returns the just-completed cue while the new value already sits in a fresh cue.
     */
    public static class CueClosure<T> {



        private T prevValue;
        private Cue<T> prevCue = new Cue<>(0L);

        public Cue<T> process(T newValue) {
            Cue<T> now = prevCue;
            // On the first value, the initial cue starting at 0 just takes that value.
            if (prevValue == null)
                now.setValue(newValue);
            else if (prevValue != newValue) {
                now.complete();
                Logger2.log(4, TAG, " complete cue  ", prevCue);
                // The next cue starts at the completed cue's second(); for values T,T,F the third
                // call completes the true cue and opens a false cue there.
                prevCue = new Cue<T>(prevCue.second())
                        .setValue(newValue);
            }
            prevCue.increase();
            prevValue = newValue;
            return now;
        }

    }

    public VoiceActivityDataTrack() {
    }

    public void setIncompleteCueFilter(Predicate<Cue<Boolean>> incompleteCueFilter) {
        ticker = incompleteCueFilter;
    }

    public boolean isVoiceActivationAt(int index){
        if(hasDataAt(index)) {
            Boolean value = mDataList.get(index);
            return  value.booleanValue();
        }else
            return false;
    }

    public boolean hasDataAt(int index){
        return mDataList.size() > index;
    }

    public Cue<Boolean> getCueAt(Integer index){
        Logger2.log(4, TAG, " finding cue for  ", index);
        // An index inside the open cue returns that live, still-mutable cue, and other indices are
        // searched among the archived cues; out-of-range indices, including negatives, yield null.
        if(index >= 0 && mDataList.size() > index){
            if(mCueClosure.prevCue.inOffset(index))
                return  this.mCueClosure.prevCue;
            else {
                return  Cue.findPosition(mCompleteCues, new Cue<>(index.intValue()));
            }
        }else
            return null;
    }

    @Override
    public void addListener(BiConsumer<Integer, Boolean> consumer) {
        // Replaces any previous listener; only one is kept.
        mListener = consumer;
    }

    @Override
    public void addCloseListener(Runnable listener) {
        mCloses.add(listener);
    }

    @Override
    public void close() {
        // The open cue is completed before the listeners run, so their checks see it finished.
        mCueClosure.prevCue.complete();
        mCloses.forEach(Runnable::run);
    }
}
