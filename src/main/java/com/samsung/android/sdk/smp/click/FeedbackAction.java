/*
 * Models one click action of a message and moves it between three forms: JSON parsed by
 * parseActions, a Bundle written by toBundle, and a Bundle read back by fromBundle. toBundle and
 * fromBundle use the same keys ("type", "url", "ref", "comp", "extra" and so on), so each field
 * written by toBundle is restored by fromBundle. allValid checks a parsed list against a target
 * type before the list is used. resolveTarget picks the string an action points at: the package
 * for "app", the URL for "url", and data or else the package for "intent".
 */
package com.samsung.android.sdk.smp.click;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAction
{
	/**
	 * Decides which other fields matter: "app", "url", "intent", or "ignore", which isValidFor
	 * accepts only for target type "2".
	 */
	private String type;
	private String url;
	private String redirectionUrl;
	private String pkg;
	private ArrayList<String> refs;
	private ArrayList<String> refAppFilters;
	private String action;
	/**
	 * Defaults to 0 when absent; an "intent" action passes isValidFor only when this equals 1.
	 */
	private int component;
	private String data;
	private String cls;
	/**
	 * Typed extras built by parseExtras; null when the JSON has no "extra" array or that array is
	 * empty.
	 */
	private Bundle extras;

	/**
	 * Missing keys come back as null, except comp, which falls back to 0; the keys must stay in
	 * step with toBundle.
	 */
	protected static FeedbackAction fromBundle(Bundle bundle)
	{
		FeedbackAction action = new FeedbackAction();
		action.type = bundle.getString("type");
		action.url = bundle.getString("url");
		action.redirectionUrl = bundle.getString("redirectionUrl");
		action.pkg = bundle.getString("pkg");
		action.refs = bundle.getStringArrayList("ref");
		action.refAppFilters = bundle.getStringArrayList("refAppFilter");
		action.action = bundle.getString("action");
		action.component = bundle.getInt("comp", 0);
		action.data = bundle.getString("data");
		action.cls = bundle.getString("cls");
		action.extras = bundle.getBundle("extra");
		return action;
	}

	/**
	 * The "action" array and each entry's "type" are required, and a missing one throws
	 * JSONException, which aborts the whole list. Optional strings use optString, so an absent
	 * pkg, url, redirectionUrl, action, data or cls becomes the empty string rather than null as
	 * in fromBundle.
	 */
	protected static ArrayList<FeedbackAction> parseActions(JSONObject msg) throws JSONException
	{
		ArrayList<FeedbackAction> actions = new ArrayList<>();

		JSONArray actionArray = msg.getJSONArray("action");

		for(int i=0; i<actionArray.length(); ++i)
		{
			JSONObject actionObject = actionArray.getJSONObject(i);
			FeedbackAction action = new FeedbackAction();
			action.type = actionObject.getString("type");
			action.pkg = actionObject.optString("pkg");
			action.url = actionObject.optString("url");
			action.redirectionUrl = actionObject.optString("redirectionUrl");

			JSONArray tmp = actionObject.optJSONArray("ref");
			// refs and refAppFilters stay null when their array is absent or empty, rather than
			// becoming empty lists.
			if(tmp != null && tmp.length()>0)
			{
				action.refs = new ArrayList<>();
				for(int j=0; j<tmp.length(); ++j) action.refs.add(tmp.getString(j));
			}

			tmp = actionObject.optJSONArray("refAppFilter");
			if(tmp != null && tmp.length()>0)
			{
				action.refAppFilters = new ArrayList<>();
				for(int j=0; j<tmp.length(); ++j) action.refAppFilters.add(tmp.getString(j));
			}

			// parse intent if provided
			action.action = actionObject.optString("action");
			// comp falls back to 0 when absent, which makes an "intent" action fail isValidFor.
			action.component = actionObject.optInt("comp", 0);
			action.data = actionObject.optString("data");
			action.cls = actionObject.optString("cls");
			action.extras = parseExtras(actionObject);

			actions.add(action);
		}
		return actions;
	}

	/**
	 * Each "extra" entry must be a three-element array of type code, key and value, and the code
	 * picks the Bundle put method; for example [2, "count", 5] becomes putInt("count", 5). Codes
	 * outside 1 to 11 are skipped without error, and a missing index throws JSONException and
	 * fails the whole parse.
	 */
	private static Bundle parseExtras(JSONObject json) throws JSONException
	{
		JSONArray extras = json.optJSONArray("extra");
		if(extras != null && extras.length()>0)
		{
			Bundle bundle = new Bundle();
			for(int i=0; i<extras.length(); ++i)
			{
				JSONArray extra = extras.getJSONArray(i);

				// each extra is [type, key, value]
				String extraKey = extra.getString(1);
				int extraType = extra.getInt(0);
				switch(extraType)
				{
					case 1:
						bundle.putBoolean(extraKey, extra.getBoolean(2));
						break;
					case 2:
						bundle.putInt(extraKey, extra.getInt(2));
						break;
					case 3:
						bundle.putIntArray(extraKey, toIntArray(extra.getJSONArray(2)));
						break;
					case 4:
						bundle.putIntegerArrayList(extraKey, toIntegerList(extra.getJSONArray(2)));
						break;
					case 5:
						bundle.putLong(extraKey, extra.getLong(2));
						break;
					case 6:
						bundle.putString(extraKey, extra.getString(2));
						break;
					case 7:
						bundle.putStringArray(extraKey, toStringArray(extra.getJSONArray(2)));
						break;
					case 8:
						bundle.putStringArrayList(extraKey, toStringList(extra.getJSONArray(2)));
						break;
					case 9:
						bundle.putDouble(extraKey, extra.getDouble(2));
						break;
					// Float and short values are read as double and int and then cast down, so
					// out-of-range numbers are narrowed rather than rejected.
					case 10:
						bundle.putFloat(extraKey, (float)extra.getDouble(2));
						break;
					case 11:
						bundle.putShort(extraKey, (short)extra.getInt(2));
						break;
				}
			}
			return bundle;
		}
		return null;
	}

	/**
	 * This helper and the three below throw on a null or empty array instead of returning an empty
	 * one, so an extra whose list value is empty fails the whole parse.
	 */
	private static int[] toIntArray(JSONArray arr) throws JSONException
	{
		if(arr == null || arr.length() == 0){
			throw new JSONException("Invalid JSONArray");
		}

		int[] out = new int[arr.length()];
		for(int i=0; i<arr.length(); ++i)
		{
			out[i] = arr.getInt(i);
		}
		return out;
	}

	private static ArrayList<Integer> toIntegerList(JSONArray arr) throws JSONException
	{
		if(arr == null || arr.length() == 0)
		{
			throw new JSONException("Invalid JSONArray");
		}

		ArrayList<Integer> out = new ArrayList<>();
		for(int i=0; i<arr.length(); ++i)
		{
			out.add(arr.getInt(i));
		}
		return out;
	}

	private static String[] toStringArray(JSONArray arr) throws JSONException
	{
		if(arr == null || arr.length() == 0)
		{
			throw new JSONException("Invalid JSONArray");
		}

		String[] out = new String[arr.length()];
		for(int i=0; i<arr.length(); ++i)
		{
			out[i] = arr.getString(i);
		}
		return out;
	}

	private static ArrayList<String> toStringList(JSONArray arr) throws JSONException
	{
		if(arr == null || arr.length() == 0)
		{
			throw new JSONException("Invalid JSONArray");
		}

		ArrayList<String> out = new ArrayList<>();
		for(int i=0; i<arr.length(); ++i)
		{
			out.add(arr.getString(i));
		}
		return out;
	}

	/**
	 * Each known type needs its own target field: "app" a non-empty pkg, "url" a non-empty url,
	 * "intent" a non-empty pkg and component 1. "ignore" passes only when targetType is "2"; any
	 * other type, null included, fails.
	 */
	private boolean isValidFor(String targetType)
	{
		if("app".equals(type))
		{
			return !TextUtils.isEmpty(pkg);
		}
		else if("url".equals(type))
		{
			return !TextUtils.isEmpty(url);
		}
		else if("intent".equals(type))
		{
			return !TextUtils.isEmpty(pkg) && component == 1;
		}
		if("2".equals(targetType))
		{
			if("ignore".equals(type))
			{
				return true;
			}
		}
		return false;
	}

    /**
     * True only for a non-null, non-empty list in which every action passes isValidFor; one bad
     * action rejects the whole list.
     */
    static boolean allValid(ArrayList<FeedbackAction> actions, String targetType)
	{
		if(actions == null)
		{
			return false;
		}

		if(actions.size() <= 0)
		{
			return false;
		}

		for(FeedbackAction action : actions)
		{
			if(!action.isValidFor(targetType))
			{
				return false;
			}
		}
		return true;
	}

	public String getAction() {
		return action;
	}

	public String getCls() {
		return cls;
	}

	public int getComponent() {
		return component;
	}

	public String getData() {
		return data;
	}

	public Bundle getExtras() {
		return extras;
	}

	/**
	 * For "intent", data wins when it is non-empty and pkg is used otherwise; for example data ""
	 * and pkg "a.b" give "a.b". A null or unknown type gives null.
	 */
	protected String resolveTarget()
	{
		if(type == null)
		{
			return null;
		}
		switch(type)
		{
			case "app":
				return pkg;
			case "url":
				return url;
			case "intent":
				return !TextUtils.isEmpty(data)? data:pkg;
		}
		return null;
	}

	public String getPkg()
	{
		return pkg;
	}

	public String getRedirectionUrl()
	{
		return redirectionUrl;
	}

	public String getType()
	{
		return type;
	}

	public String getUrl()
	{
		return url;
	}

	/**
	 * The only setter, so url is the one field that can change after parsing.
	 */
	public void setUrl(String url){ this.url = url;}

	/**
	 * Counterpart of fromBundle; null fields are stored as null values under their keys, which
	 * fromBundle reads back as null.
	 */
	protected Bundle toBundle()
	{
		Bundle json = new Bundle();
		json.putString("type", type);
		json.putString("url", url);
        json.putString("redirectionUrl", redirectionUrl);
		json.putString("pkg", pkg);
		json.putStringArrayList("ref", refs);
		json.putStringArrayList("refAppFilter", refAppFilters);
		json.putString("action", action);
		json.putInt("comp", component);
		json.putString("data", data);
		json.putString("cls", cls);
		json.putBundle("extra", extras);
		return json;
	}

	public String getLabel(Context context) {
		return null;
	}

	public String getLabelFor(Context context, String packageName) {
		return null;
	}
}
