/*
 * Decides, for each embedding arriving on a target stream, whether it matches a root speaker
 * embedding, and stores each result as a boolean cue spanning the same interval. The root comes
 * from a supplier, either fixed through setRoot or read from a SingleEmbeddingDataTrack through
 * setRootTrack. If the root was still null when it was set, it is resolved again on each target
 * embedding until one is found. setTargetStream must be called before any result is produced,
 * because it registers addChecker as the stream listener. getSpeakers then returns the stored cues
 * that a given cue's overlappedFilter accepts.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.ai.ec.EmbeddingComparison;
import com.samsung.android.phoebus.datastream.datatype.Cue;
import com.samsung.android.phoebus.datastream.datatype.Embedding;

import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SpeakerTrack implements DataTrack<Cue<Integer>> {
    /**
     * Shared counter that gives each instance a distinct id for its log tag.
     */
    private static AtomicInteger globalSpeakerIds = new AtomicInteger();
    /**
     * Vector synchronizes each add, remove and read; addChecker fills it and getSpeakers reads it.
     */
    private final Vector<Cue<Boolean>> mDataList = new Vector<>();
    private Supplier<Embedding> rootEmbedding;
    private Consumer<Cue<Boolean>> mConsumer;
    private Embedding root;
    private SingleEmbeddingDataTrack rootTrack;
    private EmbeddingDataTrack checkTrack;
    private boolean isDataDelivered;
    private final int ids;
    private String TAG;
    private final EmbeddingComparison embeddingComparison;

    public SpeakerTrack() {
        this.rootEmbedding = SpeakerTrack::nullRootEmbedding;
        this.mConsumer =SpeakerTrack::ignoreCue;
        this.isDataDelivered = false;
        // The comparison engine is initialised here and released only in close.
        this.embeddingComparison = new EmbeddingComparison();
        embeddingComparison.init();
        this.ids = globalSpeakerIds.getAndIncrement();
        this.TAG = "SpeakerTrack#" + ids % 1000;
    }

    private static Embedding nullRootEmbedding() {
        return null;
    }

    private static void ignoreCue(Cue<Boolean> _cue) {
        // no-op
    }


    /**
     * The new cue covers the embedding's interval and gets no value unless both embeddings are
     * present and isValidCriteria holds; scoring skips cues with a null value. Any comparison
     * result other than SAME counts as a different speaker.
     */
    private void addChecker(Integer integer, Cue<Embedding> embeddingCue) {
        Logger2.log(4, TAG,"addChecker#"+integer+" root : "+this.root);
        isDataDelivered = true;

        // The root may have been null when setRoot ran, so it is fetched again here until a
        // non-null one is obtained.
        if (root==null) {
            root = rootEmbedding.get();
            Logger2.log(4, TAG, "Get root from rootEmbedding : "+root);
        }
        Logger2.log(4, TAG, "-A- "+ root);
        Logger2.log(4, TAG, "-B- "+ embeddingCue);
        Cue<Boolean> cueEmbedding = new Cue<>(embeddingCue.first(), embeddingCue.second());
        if (isValidCriteria()) {
            Embedding targetEmbedding = embeddingCue.getValue();
            if (root!=null && targetEmbedding!=null) {
                EmbeddingComparison.CompareResult result = embeddingComparison.compare(root.floats, root.length, targetEmbedding.floats, targetEmbedding.length);
                if (result != EmbeddingComparison.CompareResult.COMPARE_RESULT_SAME) {
                    Logger2.debug(TAG, "WHAT?????????? ", result);
                    cueEmbedding.setValue(false);
                }else {
                    cueEmbedding.setValue(true);
                }
            }
        }
        Logger2.log(4, TAG, "  -R- "+ cueEmbedding);
        // A cue that starts at the same offset as the last stored one replaces it only when it is
        // longer. A stored cue from 100 with length 20 is replaced by one from 100 with length 40,
        // but not by another of length 20. The listener is notified of the new cue even when it is
        // not stored.
        if (mDataList.isEmpty()) {
            mDataList.add(cueEmbedding);
            mConsumer.accept(cueEmbedding);
        } else {
            // Complex mechanism is preventing wrong idxs.
            // Strategy for choose idxs.
            Cue<Boolean> last = mDataList.lastElement();
            if (last.first() == cueEmbedding.first()) {
                if (last.length() < cueEmbedding.length()) {
                    mDataList.remove(last);
                    mDataList.add(cueEmbedding);
                } else {
                    // only keep previous cue.
                    Logger2.log(4, TAG,"SOME CONFUSING KEEP PREV CUE", last, cueEmbedding);
                }
            } else {
                mDataList.add(cueEmbedding);
            }
            mConsumer.accept(cueEmbedding);
        }
    }


    /**
     * Replaces the single listener rather than adding another one.
     */
    public void addListener(Consumer<Cue<Boolean>> _consumer) {
        mConsumer = _consumer;
    }


    @Override
    public void close() {
        Logger2.log(4, TAG,"close");
        embeddingComparison.release();
    }


    /**
     * Throws NullPointerException when checkCue is null.
     */
    public List<Cue<Boolean>> getSpeakers(Cue<?> checkCue) {
        Stream<Cue<Boolean>> stream = mDataList.stream();
        return stream.filter(Objects.requireNonNull(checkCue)::overlappedFilter).collect(Collectors.toList());
    }


    public boolean isDataDelivered() {
        Logger2.log(4, TAG,"isDataDelivered : "+isDataDelivered);
        return isDataDelivered;
    }

    /**
     * Before any embedding arrives this reports true; afterwards it requires a non-null root of
     * length at least 700. addChecker sets the delivered flag before calling this method, so there
     * only the root check applies.
     */
    public boolean isValidCriteria() {
        Logger2.log(4, TAG,"isValidCriteria!"
                +" isDataDelivered : "+ isDataDelivered
                +", root : "+root
        );
        return isDataDelivered
                ? root != null && root.length >= 700
                : true;
    }

    /**
     * @param rootEmbedding null 될 여지가 있음.
     * */
    public void setRoot(Supplier<Embedding> rootEmbedding) {
        // The supplier is invoked immediately; a null result leaves root null until addChecker
        // fetches it again.
        this.rootEmbedding = rootEmbedding;
        root = rootEmbedding.get();
        Logger2.log(4, TAG,"setRoot",root, rootEmbedding);
    }

    /**
     * Reads the root track on every call, so a later fetch can see an embedding delivered after
     * setRootTrack.
     */
    private Embedding rootTrackEmbedding() {
        return rootTrack.get();
    }

    public void setRootTrack(SingleEmbeddingDataTrack _sedt) {
        Logger2.log(4, TAG,"setRootTrack", _sedt);
        rootTrack = _sedt;
        setRoot(this::rootTrackEmbedding);
    }

    /**
     * Registers addChecker on the stream; checkTrack only keeps a reference to it.
     */
    public void setTargetStream(EmbeddingDataTrack _edt) {
        Logger2.log(4, TAG,"setTarget", _edt);
        checkTrack = _edt;
        _edt.addListener(this::addChecker);
    }
}
