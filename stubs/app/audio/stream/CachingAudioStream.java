// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio.stream;

import app.audio.AudioChunk;
import app.audio.AudioStream;

import java.util.concurrent.CompletableFuture;

/**
 * Holds back the first chunks of a stream until cachedChunks of them are buffered or the response
 * has ended (completion is done), then hands them out in order.
 */
public class CachingAudioStream extends RawAudioStream {
    private final int cachedChunks;
    private final CompletableFuture<Void> completion;

    public CachingAudioStream(AudioStream source, int cachedChunks, CompletableFuture<Void> completion) {
        super(source);
        this.cachedChunks = cachedChunks;
        this.completion = completion;
    }

    @Override
    public AudioChunk getChunk() {
        if (!completion.isDone() && source.size() < cachedChunks) {
            return null;
        }
        return super.getChunk();
    }
}
