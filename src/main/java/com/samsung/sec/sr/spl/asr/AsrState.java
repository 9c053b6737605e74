/*
 * Tracks the Java-side ASR lifecycle and turns native call outcomes into status and error
 * callbacks. AsrJava reports each native result here. Success methods change the state: UNDEFINED
 * moves to INIT once init and loadDecoder have both succeeded, startDecoding moves to START,
 * cancel or getFinalResult to FINISH, and deinit back to UNDEFINED. Failure methods leave the
 * state unchanged and pick an error code based on the current state. Listeners should be set
 * before init, because a status sent with no status listener is lost and also reported as
 * NO_STATUS_LISTENER.
 */
package com.samsung.sec.sr.spl.asr;

/**
 * Java side AsrState class
 * 
 * Usage
 * - User: setError/StatusListener --> init --> loadDecoder
 */
public class AsrState {

	public interface StatusListener {
		void onAsrStatus(AsrStatus status);
	}
	
	public interface ErrorListener {
		void onAsrError(AsrError error);
	}
	
	enum State {
		UNDEFINED, INIT, START, FINISH
	}
	
	private State state;
	/**
	 * Records which setup call has succeeded; either order works, and the second success triggers
	 * the move to INIT.
	 */
	private boolean init;
	private boolean loadDecoder;

	private ErrorListener errorListener 		= null;
	private StatusListener statusListener 	= null;

	AsrState() {
		state = State.UNDEFINED;
		init = false;
		loadDecoder = false;
		

		AsrLogger.d("[AsrState] set to UNDEFINED");
	}

	int setErrorListener(ErrorListener errorListener) {
		this.errorListener = errorListener;
		return 0;
	}
	

	int setStatusListener(StatusListener statusListener) {
		this.statusListener = statusListener;
		return 0;
	}

	synchronized void cancel() {		
		state = State.FINISH;
		AsrLogger.d("[AsrState] set to FINISH");
		sendStatus(AsrStatus.DECODING_CANCELED);
	}
	
	void cancelFailed() {
		AsrLogger.e("[AsrState] cancel failed, current state: " + state.toString());
		// A failed cancel in INIT or FINISH means no decoding was running; START falls to the
		// default, INVALID_LOGIC_ERROR.
		switch (state) {
		case INIT:
		case FINISH:
			sendError(AsrError.START_NOT_CALLED);
			break;
		case UNDEFINED:
			sendError(AsrError.INIT_NOT_CALLED);
			break;
		default:
			sendError(AsrError.INVALID_LOGIC_ERROR);
			break;
		}
	}

	/**
	 * Clears both setup flags, so init and loadDecoder must both succeed again before the state
	 * returns to INIT; no status is sent.
	 */
	synchronized void deinit() {
		state = State.UNDEFINED;
		init = false;
		loadDecoder = false;

		AsrLogger.d("[AsrState] set to UNDEFINED");
	}

	void deinitFailed() {
		AsrLogger.e("[AsrState] deinit failed, current state: " + state.toString());
		// Only START has its own code; a deinit failure in any other state is reported as
		// INVALID_LOGIC_ERROR.
		switch (state) {
		case START:
			sendError(AsrError.DEINIT_CALLED_WHEN_DECODING);
			break;
		default:
			sendError(AsrError.INVALID_LOGIC_ERROR);
			break;
		}
	}

	synchronized void getFinalResult() {
		state = State.FINISH;
		AsrLogger.d("[AsrState] set to FINISH");
		sendStatus(AsrStatus.DECODING_DONE);
	}

	synchronized void init() {
		this.init = true;
		checkInitAllDone();
	}
	
	void initFailed() {
		AsrLogger.e("[AsrState] init failed, current state: " + state.toString());
		// A first init that fails while still UNDEFINED reaches the default branch.
		switch (state) {
		case INIT:
		case FINISH:
			sendError(AsrError.INIT_FAILED);
			break;
		case START:
			sendError(AsrError.INIT_CALLED_WHEN_DECODING);
			break;
		default:
			sendError(AsrError.INVALID_LOGIC_ERROR);
			break;
		}
	}

	synchronized void loadDecoder() {
		this.loadDecoder = true;
		checkInitAllDone();
	}
	
	void loadDecoderFailed() {
		AsrLogger.e("[AsrState] loadDecoder failed, current state: " + state.toString());
		// Uses the same mapping as initFailed, so loadDecoder failures in INIT or FINISH also
		// report INIT_FAILED.
		switch (state) {
		case INIT:
		case FINISH:
			sendError(AsrError.INIT_FAILED);
			break;
		case START:
			sendError(AsrError.INIT_CALLED_WHEN_DECODING);
			break;
		default:
			sendError(AsrError.INVALID_LOGIC_ERROR);
			break;
		}
	}

	void onSpeechEndFailed() {
		AsrLogger.e("[AsrState] onSpeechEnd failed, current state: " + state.toString());
		switch (state) {
		case INIT:
		case FINISH:
			sendError(AsrError.START_NOT_CALLED);
			break;
		case UNDEFINED:
			sendError(AsrError.INIT_NOT_CALLED);
			break;
		default:
			sendError(AsrError.INVALID_LOGIC_ERROR);
			break;
		}
	}

	void resetInputBufferFailed() {
		AsrLogger.e("[AsrState] resetInputBuffer failed, current state: " + state.toString());

		switch (state) {
		case UNDEFINED:
			sendError(AsrError.INIT_NOT_CALLED);
			break;
		default:
			sendError(AsrError.INVALID_LOGIC_ERROR);			
			break;
		}
	}

	void sendAsrDataFailed() {
		AsrLogger.e("[AsrState] sendAsrData failed, current state: " + state.toString());
		// Data sent in INIT, before startDecoding, is also reported as INIT_NOT_CALLED.
		switch (state) {
		case INIT:
		case UNDEFINED:
			sendError(AsrError.INIT_NOT_CALLED);
			break;
		default:
			sendError(AsrError.INVALID_LOGIC_ERROR);			
			break;
		}
	}


	/**
	 * Runs only after the native start has succeeded; from FINISH it re-enters START without
	 * another init.
	 */
	synchronized void startDecoding() {
		state = State.START;
		AsrLogger.d("[AsrState] set to START");
		sendStatus(AsrStatus.DECODING_STARTED);	
	}

	void startDecodingFailed() {
		AsrLogger.e("[AsrState] startDecoding failed, current state: " + state.toString());
		switch (state) {
		case START:
			sendError(AsrError.START_FAILED_INAPPROPRIATE_STATUS);
			break;
		case UNDEFINED:
			sendError(AsrError.INIT_NOT_CALLED);
			break;
		default:
			sendError(AsrError.INVALID_LOGIC_ERROR);
			break;
		}
	}	

	/**
	 * Moves to INIT once both init() and loadDecoder() have succeeded.
	 */
	private void checkInitAllDone() {
		// Example: init succeeds first, so the second branch logs and the state stays UNDEFINED;
		// when loadDecoder then succeeds, the state becomes INIT and INIT_DONE is sent. Callers
		// hold this object's lock.
		if(!init) {
			AsrLogger.d("[AsrState] will be set to INIT state after init called");
		} else if(!loadDecoder) {
			AsrLogger.d("[AsrState] will be set to INIT state after loadDecoder called");
		} else {
			AsrLogger.d("[AsrState] set to INIT");
			state = State.INIT;	
			sendStatus(AsrStatus.INIT_DONE);		
		}
	}

	private void sendError(AsrError code) {
		if(errorListener == null) {
			AsrLogger.e("[AsrState] no error listener, error code is: " + code.toString());
		} else {
			errorListener.onAsrError(code);
		}
	}
	
	/**
	 * With no status listener, NO_STATUS_LISTENER goes to the error listener, or only to the log
	 * if that listener is missing too.
	 */
	private void sendStatus(AsrStatus code) {
		if(statusListener == null) {
			AsrLogger.e("[AsrState] no status listener, status code is: " + code.toString());
			sendError(AsrError.NO_STATUS_LISTENER);
		} else {
			statusListener.onAsrStatus(code);
		}
	}
}
