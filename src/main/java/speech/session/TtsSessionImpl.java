/*
 * Runs one text-to-speech request at a time over a gRPC stream and exposes the returned audio to a
 * listener as a readable stream. speak or speakToFile submits the session itself to the executor;
 * run builds the request, arms a connection timeout and opens the stream, whose observer feeds
 * handleResponse. Metadata creates the buffer and hands a caching reader to the listener, data
 * chunks fill it, and the end marker completes the shared future and may write a cache file.
 * State, task and buffer are guarded by a lock on the static TAG string, which all instances
 * share; stopTask is the teardown path used by cancel, timeout, errors and completion.
 */
package speech.session;

import com.samsung.phoebus.recognizer.asr.AsrError;
import com.samsung.phoebus.recognizer.tts.TtsMetadataConverter;
import com.samsung.phoebus.recognizer.tts.TtsRequestFactory;
import com.samsung.phoebus.recognizer.tts.TtsResponseStream;
import com.samsung.phoebus.utils.CacheFileWriter;
import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.service.VivServiceGrpc;
import com.tellerix.protos.tts.TtsRequest;
import com.tellerix.protos.tts.TtsResponse;

import app.audio.AudioChunk;
import app.audio.AudioStream;
import app.audio.stream.CachingAudioStream;
import app.audio.stream.ProtoStream;
import app.audio.stream.TtsReader;
import app.audio.stream.AudioDataBuilder;
import app.audio.stream.TtsCodecFactory;
import app.audio.stream.TtsRequestData;

import io.grpc.stub.StreamObserver;

import java.io.File;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

class TtsSessionImpl implements Runnable, VivService.TtsSession {
  private SessionState state = SessionState.INIT;
  private final VivServiceGrpc.VivServiceStub stub;
  private final ExecutorService executor;
  private final VivService.TtsParams params;

  private String text;
  /**
   * Non-null exactly while a request is in flight; speakToFile refuses new text while it is set,
   * and stopTask clears it.
   */
  private Future task;
  private VivService.TtsResultListener listener;
  /**
   * Completed when the END response arrives and given to each caching reader so it can see the
   * stream finish; replaced on every accepted speak.
   */
  private CompletableFuture<Void> completion = new CompletableFuture<>();

  private TtsResponseStream storage;
  /**
   * Chunk capacity passed to the caching reader built in wrapStream.
   */
  private final int cachedChunks;
  private Timer timer;

  // cache file
  private File cachePath;
  private CacheFileWriter cacheWriter;


  TtsSessionImpl(VivServiceGrpc.VivServiceStub stub,
                 ExecutorService executor,
                 VivService.TtsParams params,
                 long cacheSizeMillis) {
    super();
    this.stub = stub;
    this.executor = executor;
    this.params = params;

    // number of 20 ms chunks, rounded up
    long cacheChunkCount = cacheSizeMillis / 20L;
    // For 50 ms: 50 / 20 gives 2 with remainder 10, so one more chunk makes 3.
    if (cacheSizeMillis % 20L != 0) {
      cacheChunkCount += 1;
    }
    cachedChunks = (int) cacheChunkCount;
    setState(SessionState.INIT);

    LogHelper.debug(TAG, "constructor!cacheSizeMillis:" + cacheSizeMillis + ", cachedSize:" + cachedChunks);

    timer = new Timer();
  }

  @Override
  public boolean speak(String text) {
    return speakToFile(text, null);
  }

  @Override
  public boolean speakToFile(String text, File cachePath) {
    synchronized (TAG) {
      this.cachePath = cachePath;
      if (task != null) {
        LogHelper.debug(TAG, "Already working");
        return false;
      }

      this.text = text;
      completion = new CompletableFuture<>();
      // A cancelled java.util.Timer cannot schedule again, so a fresh one is needed for the
      // timeout task that run arms.
      timer.cancel();
      timer = new Timer();
      task = executor.submit(this);
      return true;
    }
  }

  @Override
  public void setListener(VivService.TtsResultListener l) {
    // The listener is fixed while a task runs, so all callbacks of one request reach the same
    // listener.
    if (isWorking()) {
      LogHelper.warning(TAG, "Cannot set OnTtsResultListener on working!!");
      return;
    }

    this.listener = l;
  }

  @Override
  public void cancel() {
    LogHelper.debug(TAG, "cancel()");
    stopTask();
    setState(SessionState.CANCELED);
  }

  public SessionState getState() {
    synchronized (TAG) {
      return state;
    }
  }

  public boolean isWorking() {
    synchronized (TAG) {
      return task != null;
    }
  }

  @Override
  public void run() {
    try {
      // A cancel that lands before the executor starts this task leaves the thread interrupted, so
      // nothing is sent.
      if (Thread.currentThread().isInterrupted()) return;

      LogHelper.debug(TAG, "START!!!");
      updateState(SessionState.SENDING);

      TtsRequest request = TtsRequestFactory.newTtsRequest(
          text,
          params.getVoiceName(),
          params.getLanguageCode(),
          params.getLanguage(),
          params.getCodec());

      LogHelper.debug(TAG, "requestTtsStream : " + request.getConversationId());
      // Fires after CONNECTION_TIMEOUT milliseconds unless onNext cancels the timer on the first
      // response; it tears the task down, moves to GOT_ERROR and reports the error.
      timer.schedule( new TimerTask() {
        public void run() {
          LogHelper.error(TAG, "Timeout!! "+
              "There is no response for " + CONNECTION_TIMEOUT);
          stopTask();
          updateState(SessionState.GOT_ERROR);
          notifyError(new Throwable("Connection timeout!"));
        }
      }, CONNECTION_TIMEOUT);
      stub.ttsStream(request, responseObserver);
      updateState(SessionState.WAITING_RESULT);

    } catch (Exception e) {
      // Exceptions here stop the task and are reported to the listener.
      LogHelper.debug(TAG, "Fail to sending TTS data : " + e.toString());
      // Reports only if this path did the stop, so an error already reported by cancel or timeout
      // is not reported again.
      if (stopTask()) {
        updateState(SessionState.GOT_ERROR);
        notifyError(e);
      }
    } finally {
      boolean isCancelled = Thread.currentThread().isInterrupted();
      LogHelper.debug(TAG, "Runnable is done!! isInterrupted=" + isCancelled);
      // An interrupt from task.cancel(true) ends up here; stopTask just returns false if the task
      // was already cleared.
      if (isCancelled) stopTask();
    }
  }

  private final StreamObserver<TtsResponse> responseObserver = new StreamObserver<TtsResponse>() {
    @Override
    public void onNext(final TtsResponse result) {
      LogHelper.debugSecure(TAG, "onNext:" + result);
      // Any response shows the connection is alive, so the connection timeout is dropped.
      timer.cancel();
      handleResponse(result);
    }

    @Override
    public void onCompleted() {
      LogHelper.debug(TAG, "onCompleted");
      stopTask();
      updateState(SessionState.COMPLETE);
    }

    @Override
    public void onError(Throwable e) {
      LogHelper.debug(TAG, "onError:" + e);
      stopTask();
      updateState(SessionState.GOT_ERROR);
      notifyError(e);
    }
  };

  //////////////////////////////////////////////////////////////////////////////////////////
  // Listener
  //////////////////////////////////////////////////////////////////////////////////////////
  private CachingAudioStream wrapStream(TtsRequestData strage) {
    // Storage is read through a codec stream, a proto stream and a TTS reader, then buffered by
    // cachedChunks and finished through completion.
    CachingAudioStream readerStream = new CachingAudioStream(new TtsReader(
        new ProtoStream(TtsCodecFactory.createStream(strage))),
        cachedChunks,
        completion);

    return readerStream;
  }

  private void writeChunk(AudioChunk chunk) {
    cacheWriter.write(chunk.getBytes());
  }

  private void notifyError(Throwable t) {
    // Copied to a local so a concurrent setListener cannot swap it between the null check and the
    // call.
    VivService.TtsResultListener l = listener;
    if (l != null) l.onError(new AsrError(t));
  }

  private void notifyReaderCreated(AudioStream audioStream) {
    LogHelper.debug(TAG, "notiTtsReaderCreated()::notify to " + listener);

    Optional.ofNullable(listener)
        .ifPresent(l -> l.onReaderCreated(audioStream));
  }

  private void updateState(SessionState newState) {
    VivService.TtsResultListener l = listener;
    // No callback when the state did not change, so a repeated state such as a second GOT_ERROR is
    // not reported twice.
    if (!setState(newState) || l == null) return;
    l.onStateChanged(newState);
  }

  private void handleResponse(TtsResponse r) {
    synchronized (TAG) {
      // Responses that arrive after cancel, timeout or completion cleared the task are dropped.
      if (!isWorking()) {
        LogHelper.warning(TAG, "Fail to pushTTSResult. Session is not working");
        return;
      }

      switch (r.getTypeCase()) {
        case METADATA:
          LogHelper.debugSecure(TAG, "makeStorage : " + r);
          // Storage exists only after metadata; DATA arriving before it is logged and dropped in
          // the branch below.
          storage = new TtsResponseStream(r.getMetadata(), TtsMetadataConverter.convert(params));
          updateState(SessionState.STREAMING);
          notifyReaderCreated(wrapStream(storage));
          break;

        case DATA:
          if (storage != null) {
            storage.addChunk(new AudioDataBuilder().setData(r.getData().toByteArray()).build());
          } else {
            LogHelper.debug(TAG, "saveStorage : What's going on?? did I receive TTS Meta first ? ");
          }
          break;

        case END:
          if (storage != null) {
            storage.end();
            // Completing the future lets the caching reader finish; the cache file is then written
            // on the common pool, outside this lock.
            completion.complete(null);
            if (cachePath != null) {
              CompletableFuture.runAsync(this::saveCache);
            }
          }
          break;

        default:
          LogHelper.debug(TAG, "Not expected result type.");
          break;
      }
    }
  }

  private boolean saveCache() {
    LogHelper.info(TAG, "saveCache");
    if (cachePath == null) {
      LogHelper.info(TAG, "cachepath is null. can't save cache file");
      return false;
    }

    cacheWriter = new CacheFileWriter();
    cacheWriter.open(cachePath, text);

    // Loops over the size read once here; null chunks are skipped.
    int sz = storage.size();
    for (int i = 0; i < sz; ++i) {
      final AudioChunk c = storage.chunkAt(i);
      Optional.ofNullable(c).ifPresent(chunk -> writeChunk(chunk));
    }

    cacheWriter.close();

    return true;
  }

  //////////////////////////////////////////////////////////////////////////////////////////
  // Task operation
  //////////////////////////////////////////////////////////////////////////////////////////
  private boolean setState(SessionState newState) {
    synchronized (TAG) {
      // Returns false for a repeated state; updateState relies on this to suppress duplicate
      // callbacks.
      if (getState() == newState) return false;
      LogHelper.debug(TAG, "setState : " + newState);
      this.state = newState;
    }

    return true;
  }

  private boolean stopTask() {
    synchronized (TAG) {
      timer.cancel();
      if (task == null) {
        LogHelper.debug(TAG, "Fail to stop. No running task");
        return false;
      }

      // Interrupts run if it is still executing; ending storage lets readers reach end of stream
      // even after a cancel.
      task.cancel(true);
      task = null;
      Optional.ofNullable(storage).ifPresent(TtsResponseStream::end);
    }

    return true;
  }

  private static final String TAG = "TtsSessionImpl";
  /**
   * Milliseconds, used directly as the Timer delay.
   */
  private static final int CONNECTION_TIMEOUT = 10000;
}
