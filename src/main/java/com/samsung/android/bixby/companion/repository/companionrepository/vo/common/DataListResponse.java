package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.samsung.android.bixby.companion.repository.common.vo.Result;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Pairs a Result with a list of T. Nothing here ties the two together, so detail may be null
 * whatever the result holds.
 */
public class DataListResponse<T> {

	@a
	@c_2("result")
	private Result result;

	@a
	@c_2("detail")
	private List<T> detail;

	/**
	 * 
	 * @return The result
	 */
	public Result getResult() {
		return result;
	}

	/**
	 * 
	 * @param result
	 *            The result
	 */
	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * 
	 * @return The detail
	 */
	public List<T> getDetail() {
		return detail;
	}

	/**
	 * 
	 * @param detail
	 *            The detail
	 */
	public void setDetail(List<T> detail) {
		this.detail = detail;
	}

}
