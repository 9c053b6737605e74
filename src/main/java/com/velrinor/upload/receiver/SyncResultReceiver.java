/*
 * Accepts broadcast intents and does nothing with them; onReceive leaves context and intent
 * untouched.
 */
package com.velrinor.upload.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncResultReceiver extends  BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent)
	{
	}
}
