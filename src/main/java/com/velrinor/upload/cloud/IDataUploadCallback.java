package com.velrinor.upload.cloud;

/**
 * Receives start and finish notifications. DataUploadHandler keeps its instance only while the
 * same callback object is passed in.
 */
public interface IDataUploadCallback {
	/**
	 * Was invoked before the action got executed.
	 * @param successToOpen <br>
	 * Set true if it is safe to use handler. <br>
	 * Set false if the handler has problem to open.
	 */
	void uploadStarted(boolean successToOpen); 
	
	/**
	 * The callback is invoked for every handler after the handler finished.
	 * @param success the result of the handler
	 */
	void uploadFinished(boolean success); 

}
