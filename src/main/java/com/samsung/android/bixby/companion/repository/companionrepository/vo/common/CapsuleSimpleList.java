package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * totalCount is stored separately from the list, and nothing keeps it equal to capsuleList.size().
 */
public class CapsuleSimpleList {

	@c_2("totalCount")
	@a
	private int totalCount;
	/**
	 * Null until set, so callers must not assume an empty list.
	 */
	@c_2("capsuleSimpleList")
	@a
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
