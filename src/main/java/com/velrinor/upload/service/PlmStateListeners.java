/*
 * Keeps a lazily created singleton that holds a list of NetworkStateListener objects; the list
 * itself is created on first registration. Adding the same listener twice stores it twice, and
 * each unregister removes one copy. releaseInstance drops the singleton, so the next getInstance
 * starts with no listeners.
 */
package com.velrinor.upload.service;

import java.util.ArrayList;

public class PlmStateListeners {

	private ArrayList<NetworkStateListener> mNetworkStateListenerList;

	private static PlmStateListeners mInstance = null;

	private PlmStateListeners(){
	}

	public static PlmStateListeners getInstance(){
		if(mInstance == null){
			mInstance = new PlmStateListeners();
		}
		return mInstance;
	}

	public static void releaseInstance(){
		mInstance = null;
	}

	public void registerNetworkStateListener(NetworkStateListener netListnerObj){
		if(mNetworkStateListenerList == null){
			mNetworkStateListenerList = new ArrayList<NetworkStateListener>();
		}

		mNetworkStateListenerList.add(netListnerObj);

	}

	/**
	 * For unregister listeners.
	 *
	 */
	public void unRegisterNetworkStateListener(NetworkStateListener networkStateListener){
		if(mNetworkStateListenerList != null){
			mNetworkStateListenerList.remove(networkStateListener);
		}
	}

	public interface NetworkStateListener {

		/**
		 * Status codes declared beside the callbacks; neither callback takes a parameter that
		 * could carry them.
		 */
		int NETWORK_CONNECTED = 1;
		int NETWORK_DISCONNECTED = 2;
		int NETWORK_SERVER_SESSIONFAILED = 3;


		void onNetworkConnected();
		void onNetworkDisconnected();

	}

}
