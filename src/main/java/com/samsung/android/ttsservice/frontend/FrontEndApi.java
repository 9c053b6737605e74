/*
 * Thin wrapper that builds one FrontEnd engine from the given Context and passes every call
 * through to it, including the text given to getG2P and getTN. Each method checks the engine field
 * first and returns null, or false for setLanguage, when it is absent.
 */
package com.samsung.android.ttsservice.frontend;

import android.content.Context;

import com.samsung.android.ttsservice.frontend.engine.FrontEnd;

import java.util.ArrayList;

public class FrontEndApi {

	/**
	 * Assigned only in the constructor, so the null fallbacks apply only if it was never set.
	 */
	private FrontEnd mEngine = null;
	
	public FrontEndApi(Context context) { 
		mEngine = new FrontEnd(context);
	}
	
	public void destroy() {
		if (mEngine != null) {
			mEngine.destroy();
		}
	}
	
	public String getEngineVersion() {
		if (mEngine != null) {
			return mEngine.getEngineVersion();
		}
		return null;
	}
	
	public String getG2P(String text) {
		if (mEngine != null) {
			return mEngine.getG2P(text);
		}
		return null;
	}
	
	public String getModelVersion() {
		if (mEngine != null) {
			return mEngine.getModelVersion();
		}
		return null;
	}
	
	public ArrayList<String> getSupportLanguages() {
		if (mEngine != null) {
			return mEngine.getSupportLanguages();
		}
		return null;
	}
	
	public String getTN(String text) {
		if (mEngine != null) {
			return mEngine.getTN(text);
		}
		return null;
	}
	
	public boolean setLanguage(String language) {
		if (mEngine != null) {
			return mEngine.setLanguage(language);
		}
		return false;
	}
}
