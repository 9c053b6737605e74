/*
 * Turns the app data of a pushed marketing message into a MarketingMessage and later fills it from
 * a stored text resource. createMessage parses the userdata JSON, builds the message, picks a
 * concrete parser by the message's class through selectParser, and lets applyUserData validate and
 * copy timing, contents, channel, filter and frequency-cap settings onto it. loadResources reads
 * the message's text file, cuts out the JSON object, picks the sub-object for the device locale,
 * then runs the subclass's processResourceJson and processAssets. Separate static helpers choose a
 * resource URL from the device screen type and locale. Most parse failures are logged and rethrown
 * as InvalidArgumentException.
 */
package com.samsung.android.sdk.smp.click;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.constants.PushConfig;
import com.samsung.android.sdk.smp.internal.exception.InvalidArgumentException;
import com.samsung.android.sdk.smp.internal.exception.StorageException;
import com.samsung.android.sdk.smp.internal.exception.InternalException;
import com.samsung.android.sdk.smp.internal.exception.NotSupportedTypeException;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.FileUtils;
import com.samsung.android.sdk.smp.util.PathUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.util.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply only the resource and asset steps; the shared userdata parsing and validation
 * live here and run on whichever subclass selectParser returns.
 */
abstract class AppDataParser {

	protected static final String logTag = "j";

	/**
	 * Raw strings read by parseMessageKey; each is null when its key is absent, and createMessage
	 * rejects any null one.
	 */
	protected static class MessageKey {
		final String messageId;
		final String type;
		final String userData;

		MessageKey(String messageId, String type, String userData) {
			this.messageId = messageId;
			this.type = type;
			this.userData = userData;
		}
	}

	/**
	 * Needs all three strings non-null and requestCode of zero or more; userData must contain
	 * "marketingType". The message is returned only when it parses and isSupportedType passes;
	 * otherwise NotSupportedTypeException is thrown. Malformed JSON and failed userdata validation
	 * both surface as InvalidArgumentException.
	 */
	protected static MarketingMessage createMessage(Context context, String messageId, String type, String userData, int requestCode) throws NotSupportedTypeException, InvalidArgumentException {

		/* check params */
		if (messageId == null || type == null || userData == null || requestCode < 0) {
			SmpLog.errorTagged(logTag, messageId, "invalid appdata");
			throw new InvalidArgumentException();
		}

		try {
			JSONObject userDataJson = new JSONObject(userData);
			String marketingType = userDataJson.getString("marketingType");
			MarketingMessage message = MarketingMessage.create(context, messageId, type, marketingType, requestCode);
			// selectParser must follow MarketingMessage.create because it dispatches on the
			// concrete class of the created message.
			AppDataParser parser = AppDataParser.selectParser(message);
			parser.applyUserData(context, message, userDataJson);

			// A message that parsed but is not supported on this device falls through to
			// NotSupportedTypeException.
			if (message.isSupportedType(context)) {
				return message;
			}

		} catch (JSONException e) {
			SmpLog.errorTagged(logTag, messageId, "invalid appdata. " + e.toString());
			throw new InvalidArgumentException();
		}

		throw new NotSupportedTypeException();
	}

	/**
	 * read text file and apply values
	 */
	protected static void loadResources(Context context, MarketingMessage message) throws InternalException, StorageException, NotSupportedTypeException, InvalidArgumentException, IOException {

		try {
			// The file location is derived from the marketing id, so the file must already have
			// been stored for this message.
			String filePath = PathUtils.getTextFilePath(context, message.getMarketingId());
			String text = FileUtils.readFile(filePath);
			// Keeps only the span from the first '{' to the last '}' inclusive, so "xx{...}yy"
			// becomes "{...}". With no '{' the index is -1, substring throws
			// IndexOutOfBoundsException, and that is reported below as InvalidArgumentException.
			// IOException from readFile is not caught and reaches the caller unchanged.
			String textJson = text.substring(text.indexOf('{'), text.lastIndexOf('}') + 1);

			JSONObject json = new JSONObject(textJson);

			// A missing locale match raises StorageException here, which passes straight to the
			// caller rather than being turned into InvalidArgumentException.
			json = selectLocaleObject(json);

			// processResourceJson runs before processAssets, and setForced is reached only when
			// both return without throwing.
			AppDataParser parser = AppDataParser.selectParser(message);

			/* read text */
			parser.processResourceJson(message, json);

			/* apply assets */
			parser.processAssets(context, message);

			/* set forced */
			message.setForced();

		} catch (IndexOutOfBoundsException | JSONException e) {
			SmpLog.errorTagged(logTag, message.getMarketingId(), "invalid resource. " + e.toString());
			throw new InvalidArgumentException();
		}
	}


	/**
	 * Returns null for empty or unparsable input. Missing "mid", "type" or "userdata" keys give
	 * null fields instead of an error, leaving the null check to createMessage.
	 */
	protected static MessageKey parseMessageKey(String appData) {

        if(TextUtils.isEmpty(appData)) {
            SmpLog.error(logTag,"appdata is null");
            return null;
        }

		try {
			JSONObject json = new JSONObject(appData);

			String marketingId = json.optString("mid", null);
			String type = json.optString("type", null);
			String userData = json.optString("userdata", null);

			return new MessageKey(marketingId, type, userData);

		} catch (JSONException e) {
			SmpLog.error(logTag, "invalid appdata. " + e.toString());
			return null;
		}
	}

	/**
	 * A null json gives null. Screen type "type3" reads the type3 keys; every other screen type
	 * goes through resolveType1Url, which separates "type1" from the rest. A missing required key
	 * throws JSONException to the caller.
	 */
	protected static String selectResourceUrl(Context context, JSONObject json) throws JSONException {

		if (json == null) {
			return null;
		}

		String screenType = DeviceUtils.getScreenType(context);

		if ("type3".equals(screenType)) {
			return resolveType3Url(json);
		}

		return resolveType1Url(screenType, json);
	}

	/**
	 * Any null argument gives null. Matching is tried in order: exact device locale, then first
	 * entry sharing the device language, then defaultUrl. Example: if getLocale returns "ko_KR"
	 * and langs is ["en_US","ko_KR"], the result is bURL + "/type1/ko_KR/" + filename.
	 */
	private static String buildLocalizedUrl(String type, String bURL, String filename, JSONArray langs, String defaultUrl) {

		if (type == null || bURL == null || filename == null || langs == null || defaultUrl == null) {
			SmpLog.error(logTag, "fail to get res url by locale. invalid params");
			return null;
		}

		try {
			String deviceLocale = DeviceUtils.getLocale();
			String resLocale = null;

			/* search same locale */
			for (int i = 0, size = langs.length(); i < size; i++) {
				String lang = langs.getString(i);
				if (deviceLocale.equals(lang)) {
					resLocale = deviceLocale;
					break;
				}
			}

			/* search sub locale */
			if (resLocale == null) {
				// Only reached when no entry equals the device locale; for language "en" an entry
				// "en_GB" would be taken.
				resLocale = findMatchingLocale(langs);
				SmpLog.debug(logTag, "use sub locale : " + resLocale);
			}

			/* not found */
			if (resLocale == null) {
				SmpLog.debug(logTag, "cannot get resource locale:" + deviceLocale + ". use default url");
				return defaultUrl;
			}

			return bURL + "/" + type + "/" + resLocale + "/" + filename;

		} catch (JSONException e) {
			SmpLog.error(logTag, "fail to get res url by locale." + e.toString());
			return null;
		}
	}


	/**
	 * Key choice order: exact device locale, first key starting with the device language, then
	 * "en_US". When none exists StorageException is thrown; a JSON error becomes
	 * InvalidArgumentException.
	 */
	private static JSONObject selectLocaleObject(JSONObject json) throws StorageException, InvalidArgumentException {

		try {
			String locale = DeviceUtils.getLocale();
			String selkey = null;
			JSONObject seljson;

			/* search same locale */
			if (json.has(locale)) {
				selkey = locale;
			}

			/* search sub locale */
			if (selkey == null) {
				// Falls back to whichever key the iterator yields first that starts with
				// DeviceUtils.getLanguage(). If none matches, the "en_US" key from Locale.US is
				// tried.
				selkey = findLocaleKey(json.keys());

				if (!TextUtils.isEmpty(selkey)) {
					SmpLog.debug(logTag, "use sub locale : " + selkey);

				} else {
					/* search default locale */
					Locale defaultLocale = Locale.US;
					// Locale.US yields language "en" and country "US", so the fallback key is
					// "en_US".
					selkey = defaultLocale.getLanguage() + "_" + defaultLocale.getCountry();
					if (json.has(selkey)) {
						SmpLog.debug(logTag, "use default locale");
					} else {
						throw new StorageException();
					}
				}
			}

			// A value under the key that is not an object throws JSONException, which is reported
			// as InvalidArgumentException.
			seljson = json.getJSONObject(selkey);
			return seljson;

		} catch (JSONException e) {
			SmpLog.error(logTag, "invalid text resource. " + e.toString());
			throw new InvalidArgumentException();
		}
	}

	/**
	 * An empty device language returns null without touching the iterator. Otherwise the first
	 * key, in the JSONObject's iteration order, that starts with the language wins.
	 */
	private static String findLocaleKey(Iterator<String> keys) {
		String dl = DeviceUtils.getLanguage();
		if (!TextUtils.isEmpty(dl)) {
			while (keys.hasNext()) {
				String key = keys.next();
				if (key.startsWith(dl)) {
					return key;
				}
			}
		}
		return null;
	}

	/**
	 * Array order decides ties: the first entry starting with the device language is returned, so
	 * ["en_US","en_GB"] gives "en_US" for language "en".
	 */
	private static String findMatchingLocale(JSONArray langs) throws JSONException {
		String dl = DeviceUtils.getLanguage();
		if (!TextUtils.isEmpty(dl)) {
			for (int i = 0; i < langs.length(); i++) {
				String lang = langs.getString(i);
				if (lang.startsWith(dl)) {
					return lang;
				}
			}
		}
		return null;
	}

	/**
	 * "type1" is required and throws JSONException when absent. A "type1" screen uses lang1 for
	 * localizing, else the plain type1 URL. Other screens use lang2 when present with type2 as
	 * default, otherwise type2, falling back to type1 when type2 is missing or empty.
	 */
	private static String resolveType1Url(String screenType, JSONObject json) throws JSONException {
		String type1 = json.getString("type1");
		String type2 = json.optString("type2");
		JSONArray lang1 = json.optJSONArray("lang1");
		JSONArray lang2 = json.optJSONArray("lang2");
		String result;

		if ("type1".equals(screenType)) {
			result = type1;

			if (lang1 != null) {
				result = buildLocalizedUrl("type1", json.getString("bURL"), json.getString("fname"), lang1, type1);
			}
		} else {
			if (lang2 != null) {
				result = buildLocalizedUrl("type2", json.getString("bURL"), json.getString("fname"), lang2, type2);
			} else {
				result = TextUtils.isEmpty(type2) ? type1 : type2;
			}
		}
		return result;
	}

	/**
	 * Without "lang3" the plain type3 URL is returned; with it, "bURL" and "fname" become required
	 * and type3 serves as the default URL.
	 */
	private static String resolveType3Url(JSONObject json) throws JSONException {
		String type3 = json.getString("type3");
		JSONArray lang3 = json.optJSONArray("lang3");

		if (lang3 == null) {
			return type3;
		}

		return buildLocalizedUrl("type3", json.getString("bURL"), json.getString("fname"), lang3, type3);
	}

	/**
	 * Strips whitespace, splits on commas and demands exactly two parts: " 9, 21 " gives [9, 21],
	 * while "9,21,3" and "9," (split drops the trailing empty part) throw
	 * InvalidArgumentException. A missing field throws JSONException, and a non-numeric part
	 * throws NumberFormatException, which is not caught here.
	 */
	private static <T> List<T> parseRangePair(String messageId, JSONObject json, String fieldName, Class<T> clazz) throws InvalidArgumentException, JSONException {

		String raw = removeWhitespace(json.getString(fieldName));
		String[] parts = raw.split(",");

		if (parts.length != 2) {
			SmpLog.errorTagged(logTag, messageId, "invalid " + fieldName);
			throw new InvalidArgumentException();
		}

		List<T> result = new ArrayList<>();

		for (String part : parts) {
			if (Integer.class.equals(clazz)) {
				result.add(clazz.cast(Integer.parseInt(part)));
			} else if (Long.class.equals(clazz)) {
				result.add(clazz.cast(Long.parseLong(part)));
			} else {
				result.add(clazz.cast(part));
			}
		}
		return result;
	}

	/**
	 * When the field is absent the given default list itself is returned, not a new list.
	 */
	private static <T> List<T> parseRangeOrDefault(String messageId, JSONObject json, String fieldName, Class<T> clazz, List<T> defaultValue) throws InvalidArgumentException, JSONException {
		if (!json.has(fieldName)) {
			SmpLog.info(logTag, fieldName + " not found. set to default");
			return defaultValue;
		}
		return parseRangePair(messageId, json, fieldName, clazz);
	}

	/**
	 * \p{Space} covers the ASCII whitespace characters, including tabs and line breaks.
	 */
	private static String removeWhitespace(String s) {
		return s.replaceAll("\\p{Space}", "");
	}

	/**
	 * Only these two message classes have parsers. Any other class throws
	 * NotSupportedTypeException.
	 */
	private static AppDataParser selectParser(MarketingMessage message) throws NotSupportedTypeException {
		AppDataParser parser;
		if (message instanceof FlipNotification) {
			parser = new FlipNotificationParser();
		} else if (message instanceof PopupNotification) {
			parser = new PopupDataParser();
		} else {
			throw new NotSupportedTypeException();
		}
		return parser;
	}

	/**
	 * Receives the locale-selected object chosen by selectLocaleObject, not the whole file.
	 */
	protected abstract void processResourceJson(MarketingMessage message, JSONObject json) throws InternalException, InvalidArgumentException;

	/**
	 * Called by loadResources only after processResourceJson has returned.
	 */
	protected abstract void processAssets(Context context, MarketingMessage message) throws InternalException, InvalidArgumentException;

	/**
	 * apply json to MarketingMessage obj.
	 */
	protected void applyUserData(Context context, MarketingMessage message, JSONObject json) throws InvalidArgumentException {
		// The catch of Exception wraps every failure, including JSONException, runtime errors and
		// the InvalidArgumentException thrown inside, into a new InvalidArgumentException. "st",
		// "contents", "cardDisplayTime" and "ttl" are required.
		try {
			/* set 'st' */
			JSONObject stJson = json.getJSONObject("st");
			message.setJson(stJson);

			/* set time settings */
			TimeSettings ts = parseTimeSettings(message.getMarketingId(), json);

			/* clearTime falls back to ttl end if it is not set */
			long expireTime = json.optLong("clearTime", 0);
			// An absent or zero clearTime takes the ttl end: with "ttl" of "100,200" the expire
			// time becomes 200.
			if (expireTime == 0) {
				SmpLog.infoTagged(logTag, message.getMarketingId(), "replace clearTime to ttl end");
				expireTime = ts.ttlEnd;
			}

			// Defaults to 60 and must stay between 0 and 24*60 to pass validateTimeSettings.
			int randomDisplayRange = json.optInt("random", 60);

			int timeToLive = json.optInt("cctime", 0);

			int screenOnTime = json.optInt("screenOnTime", 0);

			// Defaults to {1, 10}; index 0 becomes priority and index 1 rank, and the first may
			// not exceed the second.
			int[] feedbackDispersion = parseFeedbackDispersion(json.optJSONArray("feedbackDispersion"));

			// All checks run before the time setters, so a rejected message gets none of them,
			// though setJson has already been applied.
			if (!validateTimeSettings(message.getMarketingId(), ts, randomDisplayRange, timeToLive, expireTime, screenOnTime, feedbackDispersion)) {
				throw new InvalidArgumentException();
			}

			message.setPriority(feedbackDispersion[0]);
			message.setRank(feedbackDispersion[1]);
			message.setTimeType(ts.timeBase);
			message.setDisplayStart(ts.displayTime);
			message.setDisplayEnd(ts.displayTimeEnd);
			message.setDoNotDisturbStart(ts.doNotDisturbTime);
			message.setDoNotDisturbEnd(ts.doNotDisturbTimeEnd);
			message.setEarliestDisplayTime(ts.ttlStart);
			message.setLatestDisplayTime(ts.ttlEnd);
			message.setExpireTime(expireTime);
			message.setRandomDisplayRange(randomDisplayRange);
			message.setTimeToLive(timeToLive);

			// Screen-on minutes are stored only when isSppPackage is true; otherwise the parsed
			// value is validated but dropped.
			if (DeviceUtils.isSppPackage(context)) {
				message.setScreenOnMinutes(screenOnTime);
			}

			/* contents */
			JSONObject contentsJson = json.getJSONObject("contents");
			message.setContentsJson(contentsJson);

			/* channel */
			int ch = json.optInt("chan", 2);
			// "chan" defaults to 2, and any value other than 1 or 2 becomes 1, so 5 is stored as
			// 1.
			if (ch != 1 && ch != 2) {
				ch = 1;
			}
			message.setChannelType(ch);

			/* filter */
			if (json.has("filter")) {
				// Both "install" and "notInstall" blocks are optional; each present block must
				// carry "pkg" and "count", then isFilterValid checks the counts.
				FeedbackBatch filter = new FeedbackBatch();

				JSONObject filterJson = json.optJSONObject("filter");

				JSONObject installJson = filterJson.optJSONObject("install");
				if (installJson != null) {
					filter.setFeedbacks(installJson.getJSONArray("pkg"));
					filter.setFeedbackCount(installJson.getInt("count"));
				}

				JSONObject notInstallJson = filterJson.optJSONObject("notInstall");
				if (notInstallJson != null) {
					filter.setExternalFeedbacks(notInstallJson.getJSONArray("pkg"));
					filter.setExternalCount(notInstallJson.getInt("count"));
				}

				/* check filter data */
				if (!isFilterValid(filter)) {
					throw new InvalidArgumentException();
				}

				message.setFilter(filter);
			}

			/* frequency cap */
			JSONArray freq = json.optJSONArray("freq");

			// No "freq" array stores -1 for all four values; an array with fewer than four entries
			// throws JSONException, reported as InvalidArgumentException.
			if (freq == null) {
				message.setFrequencyCap(-1, -1, -1, -1);
			} else {
				message.setFrequencyCap(freq.getInt(0), freq.getInt(1), freq.getInt(2), freq.getInt(3));
			}

		} catch (Exception e) {
			SmpLog.errorTagged(logTag, message.getMarketingId(), "invalid userdata. " + e.toString());
			throw new InvalidArgumentException();
		}
	}

    protected String applyDirectionMark(String text, boolean isBreakTag) {
        if (!TextUtils.isEmpty(text)) {
            /* apply left-to-right mark (&#x200e;) */
            String lineFeed = isBreakTag ? "<br>" : "\n";
            text = "\u200e" + text.replaceAll("(?i)" + lineFeed, lineFeed + "\u200e");
        }
        return text;
    }

	/**
	 * Checks run in order and stop at the first failure: timeBase must be "utc0" or "local", ttl
	 * start must be non-negative and below its end, cctime at least -1, and clearTime between 0
	 * and the ttl end.
	 */
	private boolean validateTimeSettings(String messageId, TimeSettings ts, int random, int timeToLive, long expireTime, int screenOnTime, int[] feedbackDispersion) {
		if (!"utc0".equals(ts.timeBase) && !"local".equals(ts.timeBase)) {
			SmpLog.error(logTag, "invalid timeBase");
			return false;
		}

        if (!isValidTimeRange(messageId, ts.displayTime, ts.displayTimeEnd, false)) {
            SmpLog.errorTagged(logTag, messageId, "invalid displayTime");
            return false;
        }

        if (!isValidTimeRange(messageId, ts.doNotDisturbTime, ts.doNotDisturbTimeEnd, true)) {
            SmpLog.errorTagged(logTag, messageId, "invalid doNotDisturbTime");
            return false;
        }

		if (ts.ttlStart < 0 || ts.ttlEnd < 0 || ts.ttlStart >= ts.ttlEnd) {
			SmpLog.errorTagged(logTag, messageId, "invalid ttl");
			return false;
		}

		if (random < 0 || random > 24 * 60) {
			SmpLog.errorTagged(logTag, messageId, "invalid random");
			return false;
		}

		if (timeToLive < -1) {
			SmpLog.errorTagged(logTag, messageId, "invalid cctime");
			return false;
		}

		if (expireTime < 0 || expireTime > ts.ttlEnd) {
			SmpLog.errorTagged(logTag, messageId, "invalid clearTime");
			return false;
		}

		if (screenOnTime < 0) {
			SmpLog.errorTagged(logTag, messageId, "invalid screenOnTime");
			return false;
		}

		if (feedbackDispersion[0] > feedbackDispersion[1]) {
			SmpLog.error(logTag, "invalid feedbackDispersion");
			return false;
		}
		return true;
	}

	/**
	 * timeBase defaults to "local" and is not validated here. "cardDisplayTime" and "ttl" are
	 * required; minute fields fall back to PushConfig.DEFAULT_ZERO_CODES. For "local", the
	 * do-not-disturb hours are fixed at -1, -1, which isValidTimeRange accepts as the unset pair.
	 */
	protected static TimeSettings parseTimeSettings(String msgId, JSONObject json) throws InvalidArgumentException, JSONException {
		String timeBase = json.optString("timeBase", "local");

		List<Integer> disp = parseRangePair(msgId, json, "cardDisplayTime", Integer.class);
		List<Integer> dispM = parseRangeOrDefault(msgId, json, "cardDisplayTimeMin", Integer.class, PushConfig.DEFAULT_ZERO_CODES);
		List<Long> ttl = parseRangePair(msgId, json, "ttl", Long.class);

		List<Integer> dndH;
		List<Integer> dndM;
		if ("local".equals(timeBase)) {
			dndH = Arrays.asList(-1, -1);
			dndM = PushConfig.DEFAULT_ZERO_CODES;
		} else {
			dndH = parseRangeOrDefault(msgId, json, "doNotDisturbTime", Integer.class, PushConfig.MEDIA_TYPE_CODES);
			dndM = parseRangeOrDefault(msgId, json, "doNotDisturbTimeMin", Integer.class, PushConfig.DEFAULT_ZERO_CODES);
		}

		// Index 0 of each pair is the start and index 1 the end, so "9,21" gives a display window
		// starting at hour 9 and ending at hour 21.
		TimeUtils.TimeOfDay displayTimeStart = new TimeUtils.TimeOfDay(disp.get(0), dispM.get(0));
		TimeUtils.TimeOfDay displayTimeEnd = new TimeUtils.TimeOfDay(disp.get(1), dispM.get(1));
		TimeUtils.TimeOfDay dndTimeStart = new TimeUtils.TimeOfDay(dndH.get(0), dndM.get(0));
		TimeUtils.TimeOfDay dndTimeEnd = new TimeUtils.TimeOfDay(dndH.get(1), dndM.get(1));

		return new TimeSettings(timeBase, ttl.get(0), ttl.get(1), displayTimeStart, displayTimeEnd, dndTimeStart, dndTimeEnd);
	}

    /**
     * With allowDefault, start and end hours both -1 pass without further checks. Equal start and
     * end, such as 9:00 to 9:00, is rejected; a start later than the end, such as 22:00 to 6:00,
     * passes these checks.
     */
    private boolean isValidTimeRange(String msgId, TimeUtils.TimeOfDay start, TimeUtils.TimeOfDay end, boolean allowDefault) {
        if (allowDefault && start.getHour() == -1 && end.getHour() == -1) {
            return true;
        }
        if (TimeUtils.isInvalidHour(start.getHour()) || TimeUtils.isInvalidHour(end.getHour())) {
            SmpLog.errorTagged(logTag, msgId, "invalid time range : hour");
            return false;
        }
        if (TimeUtils.isInvalidMinute(start.getMinute()) || TimeUtils.isInvalidMinute(end.getMinute())) {
            SmpLog.errorTagged(logTag, msgId, "invalid time range : min");
            return false;
        }
        if (start.getHour() == end.getHour() && start.getMinute() == end.getMinute()) {
            SmpLog.errorTagged(logTag, msgId, "invalid time range : start and end time are same");
            return false;
        }
        return true;
    }

	/**
	 * A missing array gives {1, 10}; any length other than 2 throws InvalidArgumentException, and
	 * non-integer entries throw JSONException.
	 */
	private int[] parseFeedbackDispersion(JSONArray fd) throws InvalidArgumentException, JSONException {
		if (fd == null) {
			return new int[]{1, 10};
		}
		if (fd.length() != 2) {
			throw new InvalidArgumentException();
		}
		return new int[]{fd.getInt(0), fd.getInt(1)};
	}

	/**
	 * A block whose package array is null is not checked. Otherwise its count must be from 1 to
	 * the array length: with three packages, count 2 passes while 0 or 4 fails.
	 */
	private boolean isFilterValid(FeedbackBatch filter) {
		JSONArray feedbacks = filter.getFeedbacks();
		int fc = filter.getFeedbackCount();

		if (feedbacks != null && (feedbacks.length() < fc || fc <= 0)) {
			return false;
		}

		JSONArray fe = filter.getExternalFeedbacks();
		int ec = filter.getExternalCount();

		return !(fe != null && (fe.length() < ec || ec <= 0));
	}

	/**
	 * Holds what parseTimeSettings read; ttl values are kept exactly as parsed from the "ttl"
	 * pair.
	 */
	protected static class TimeSettings {
		public String timeBase;
		public long ttlStart;
		public long ttlEnd;
		public TimeUtils.TimeOfDay displayTime;
		public TimeUtils.TimeOfDay displayTimeEnd;
		public TimeUtils.TimeOfDay doNotDisturbTime;
		public TimeUtils.TimeOfDay doNotDisturbTimeEnd;

		TimeSettings(String timeBase, long ttlStart, long ttlEnd, TimeUtils.TimeOfDay displayTime, TimeUtils.TimeOfDay displayTimeEnd, TimeUtils.TimeOfDay dndTime, TimeUtils.TimeOfDay dndTimeEnd) {
			this.timeBase = timeBase;
			this.ttlStart = ttlStart;
			this.ttlEnd = ttlEnd;
			this.displayTime = displayTime;
			this.displayTimeEnd = displayTimeEnd;
			this.doNotDisturbTime = dndTime;
			this.doNotDisturbTimeEnd = dndTimeEnd;
		}
	}
}
