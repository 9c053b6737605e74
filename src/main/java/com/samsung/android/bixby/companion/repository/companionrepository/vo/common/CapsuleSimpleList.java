/*
 * Wraps a set of CapsuleSimple entries together with a totalCount, both bound to JSON keys.
 * totalCount is a primitive int, so an absent key reads as 0, while an absent list stays null.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleSimpleList {

	@SerializedName("totalCount")
	@Expose
	private int totalCount;
	@SerializedName("capsuleSimpleList")
	@Expose
	private List<CapsuleSimple> capsuleList = null;

	public List<CapsuleSimple> getCapsuleList() {
		return capsuleList;
	}

	public void setCapsuleList(List<CapsuleSimple> capsuleList) {
		this.capsuleList = capsuleList;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
