/*
 * Parses a message's optional "button" array into buttons, each with a required title and its own
 * action list from FeedbackAction.parseActions. toBundle flattens a button into a Bundle holding
 * its title and its actions under keys "click_link0" upward.
 */
package com.samsung.android.sdk.smp.click;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackButton
{

	private String title;
	private ArrayList<FeedbackAction> actions;

	/**
	 * An absent or empty "button" array gives an empty list, not null; a button without "title" or
	 * "action" throws JSONException.
	 */
	protected static ArrayList<FeedbackButton> parseButtons(JSONObject msg) throws JSONException
	{
		ArrayList<FeedbackButton> buttons = new ArrayList<>();

		JSONArray buttonArray = msg.optJSONArray("button");
		if(buttonArray != null && buttonArray.length() > 0)
		{
			for(int i=0; i<buttonArray.length(); ++i)
			{
				JSONObject feedbackObj = buttonArray.getJSONObject(i);
				FeedbackButton button = new FeedbackButton();
				button.title = feedbackObj.getString("title");
				button.actions = FeedbackAction.parseActions(feedbackObj);
				buttons.add(button);
			}
		}

		return buttons;
	}

	public ArrayList<FeedbackAction> getActions()
	{
		return actions;
	}

	protected Bundle toBundle()
	{
		Bundle json = new Bundle();
		json.putString("title", title);
		// nri builds the key suffix; for example seven actions give click_link0 through
		// click_link4, and the last two are not stored.
		int nri = 0;
		// at most 5 actions are stored
		for(; nri < 5 && nri<getActions().size(); ++nri)
		{
			FeedbackAction action = getActions().get(nri);
			json.putBundle("click_link" + nri, action.toBundle());
		}
		return json;
	}
}
