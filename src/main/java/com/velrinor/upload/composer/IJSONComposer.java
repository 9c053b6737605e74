/*
 * Contract shared by composers that each build one batch of upload data.
 */
package com.velrinor.upload.composer;

import com.velrinor.upload.SyncData;

public interface IJSONComposer
{
	public SyncData makeJSON();
}
