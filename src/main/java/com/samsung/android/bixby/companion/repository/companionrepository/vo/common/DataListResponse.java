/*
 * A generic envelope pairing a Result with a list of detail items of type T. With Gson, the
 * elements are built as T only when the caller passes the full parameterized type, for example
 * through a TypeToken. Given the raw class, the elements come back as generic maps instead.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataListResponse<T> {

	@Expose
	@SerializedName("result")
	private Result result;

	@Expose
	@SerializedName("detail")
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
