/*
 * Holds metadata for one voice data file: its path, a file type taken from the file name, a
 * version, and a descriptor with offset and length stored through setFDInfo. getType stays null
 * until setFileInfo runs. setFileInfo stores the path, classifies it with parseFileType and copies
 * the enum ordinal into the int type field.
 */
package com.samsung.android.ttsservice.frontend.ref;

import java.util.Locale;

import java.io.File;

public class VoiceDataInfo {
	public enum eFileType {
		UNKNOWN, 
		DT,
		QS,
		AM,
		CFG,
		LNG,
		CART,
		PB,
		IVC,
		SKIPS,
		BIN,
		CACHE,
		CFG_HMM, 
		CFG_NN_UC
		, 
	}
	
	private int type;
	private int version;
	private String filename;
	private eFileType eType;

	private int fd;
	private long offset;
	private long length;
	
	/**
	 * Tests the lowercased last path element against enum names in a fixed order, by suffix except
	 * for CACHE, which is a prefix test. So "cache.cfg" gives CACHE, "voice.cfg" gives CFG and
	 * "cache.dt" gives DT because the DT test comes first. CFG_HMM and CFG_NN_UC are never
	 * returned here.
	 */
	public static eFileType parseFileType(String fullpath) {
		File f = new File(fullpath);
		String filename = f.getName();
		
		filename = filename.toLowerCase(Locale.ROOT);
		
		if (filename.endsWith(eFileType.DT.name().toLowerCase(Locale.ROOT))) {
			return eFileType.DT;
		} else if (filename.endsWith(eFileType.QS.name().toLowerCase(Locale.ROOT))) {
			return eFileType.QS;
		} else if (filename.endsWith(eFileType.AM.name().toLowerCase(Locale.ROOT))) {
			return eFileType.AM;
		} else if (filename.endsWith(eFileType.CART.name().toLowerCase(Locale.ROOT))) {
			return eFileType.CART;
		} else if (filename.endsWith(eFileType.PB.name().toLowerCase(Locale.ROOT))) {
			return eFileType.PB;
		} else if (filename.endsWith(eFileType.LNG.name().toLowerCase(Locale.ROOT))) {
			return eFileType.LNG;
		} else if (filename.endsWith(eFileType.BIN.name().toLowerCase(Locale.ROOT))) {
			return eFileType.BIN;
		} else if (filename.endsWith(eFileType.IVC.name().toLowerCase(Locale.ROOT))) {
			return eFileType.IVC;
		} else if (filename.endsWith(eFileType.SKIPS.name().toLowerCase(Locale.ROOT))) {
			return eFileType.SKIPS;
		} else if (filename.startsWith(eFileType.CACHE.name().toLowerCase(Locale.ROOT))) {
			return eFileType.CACHE;
		} else if (filename.endsWith(eFileType.CFG.name().toLowerCase(Locale.ROOT))) {
			return eFileType.CFG;
		} else {
			return eFileType.UNKNOWN;
		}
	}

	public void setFDInfo(int fd, long offset, long length) {
		this.fd = fd;
		this.offset = offset;
		this.length = length;
	}

	public void setFileInfo(String fullPath) {
		this.filename = fullPath;
		this.eType = parseFileType(fullPath);
		// Stores the constant's position in eFileType, so reordering the enum changes this number.
		this.type = this.eType.ordinal();
	}

	public eFileType getType() {
		return eType;
	}
	
	public void setVersion(int version)
	{
		this.version = version;
	}
	
	public int getVersion()
	{
		return this.version;
	}
}
