/*
 * Mutable holder for two JSON arrays of feedback, regular and external, each paired with its own
 * count. Nothing here ties a count to the length of its array, so whoever fills the batch sets
 * each pair together.
 */
package com.samsung.android.sdk.smp.click;

import org.json.JSONArray;

public class FeedbackBatch
{
	private int feedbackCount;
	private int externalCount;
	private JSONArray feedbacks;
	private JSONArray externalFeedbacks;

	public FeedbackBatch(){}

	public int getFeedbackCount(){
		return this.feedbackCount;
	}

	public JSONArray getFeedbacks() {
		return feedbacks;
	}

	public int getExternalCount(){
		return this.externalCount;
	}

	public JSONArray getExternalFeedbacks() {
		return this.externalFeedbacks;
	}

	public void setFeedbackCount(int count)
	{
		this.feedbackCount = count;

	}

	public void setFeedbacks(JSONArray arr)
	{
		this.feedbacks = arr;
	}
	public void setExternalCount(int count){
		this.externalCount = count;
	}

	public void setExternalFeedbacks(JSONArray arr){
		this.externalFeedbacks = arr;
	}
}
