/*
 * Turns a language setting into one string of news headlines and hands it to a ResultListener.
 * load validates the NewsEntry, then gets a config: a built-in one for DE_DE, ES_ES and ZH_CN, or
 * a remote one from ConfigDataSource for the other codes, with the built-in one as the fallback.
 * parseWithConfig takes the feed URL and encoding from that config, starts NewsTask on the
 * thread-pool executor and posts a timeout on a Handler. NewsTask pull-parses the RSS items and
 * joins their titles with "。。。 ". The handler, timeoutRunnable and newsTask fields are shared by
 * these paths, and each load call resets them.
 */
package app.news;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.bixby.agent.R;

import app.news.config.ConfigDataSource;
import app.news.config.ConfigListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Fetcher for news via RSS feed URL
 *
 * Setting fields
 *  title = Lang code   e.g. en_US
 *  count = max display count   e.g. 20
 *  url = id of the remote configuration
 *  timestamp = max waiting time in ms   e.g. 5000
 */
public class NewsLoader {
    private final String TAG = "GetNewsText-1.0.00.29";
    /**
     * Replaced on every load call, so both the timeout and the task report to the most recent
     * caller.
     */
    private ResultListener resultListener;
    /**
     * The task that is running, or null. Cleared by the timeout, by onPostExecute and by load
     * before a new run.
     */
    private AsyncTask newsTask;
    /**
     * Non-null only while a timeout is pending. onPostExecute treats null as "the timeout already
     * reported", and then skips delivery.
     */
    private Handler handler;
    private Runnable timeoutRunnable;
    private String languageCode;
    private String configId;
    /**
     * Copied from the setting's timestamp and used as the postDelayed delay. isSettingValid
     * rejects zero.
     */
    private long timeoutMs;
    private String loadingText = "";
    /**
     * Upper bound on collected titles. load overwrites it with the setting's count, and NewsTask
     * reads it on its worker thread.
     */
    private int itemCount = 20; // default item count

    /**
     * This Listener is valid until you call getNews
     */
    public interface ResultListener {

        /**
         * News Title
         * @param text
         */
        void onResult(String text);
    }

    /**
     * Current Supported language code
     */
    private enum Language{
        /**
         * Each constant name is the upper-cased code, which lets toLanguage map "en_US" or "en_us"
         * to EN_US through valueOf.
         */
        KO_KR("ko_KR"),
        EN_US("en_US"),
        EN_IN("en_IN"),
        EN_GB("en_GB"),
        DE_DE("de_DE"),
        IT_IT("it_IT"),
        FR_FR("fr_FR"),
        ES_ES("es_ES"),
        ZH_CN("zh_CN"),
        PT_BR("pt_BR"),
        /**
         * Returned by toLanguage for any unknown code. getLocalConfig then builds an empty URL for
         * it, so the result ends up as "".
         */
        NOT_SUPPORT("not_support");// it will use default; It has enum for checking default

        final String name;
        Language(String name) {
            this.name = name;
        }

        /**
         * This form, with a lower-case language and upper-case region, is the key that
         * getLocalConfig writes under support_rss.
         */
        public String getCode() {
            return name;
        }
    }

    /**
     * Print big String.
     * Debug API has limited message length
     */
    private void printLongString(String sb) {
        if (TextUtils.isEmpty(sb)) {
            Log.d(TAG, "[printTooLongString] sb = null");
            return;
        }
        int currentChunk;

        // Worked example: length 6000 gives 6000/4000 = 1 chunk index, so it prints 0..4000 and
        // then substring(4000). Length 9500 gives 2, clamped to 1, so it prints 0..4000 and
        // 4000..8000; the last 1500 characters are not logged.
        if (sb.length() > 4000) {
            Log.d(TAG, "sb.length = " + sb.length());
            currentChunk = sb.length() / 4000;
            if (currentChunk > 1) {
                currentChunk = 1; //It will print only 2 chunks
            }

            // print chunk by chunk
            for (int i = 0; i <= currentChunk; i++) {
                // When chunk i reaches the end of the string, substring(i * 4000) avoids an index
                // past the length.
                if ((i + 1) * 4000 >= sb.length()) { //last chunk may be necessary content
                    Log.d(TAG, "chunk " + i + " of " + currentChunk + ":" + sb.substring(i * 4000));
                } else {
                    Log.d(TAG, "chunk " + i + " of " + currentChunk + ":" + sb.substring(i * 4000, (i + 1) * 4000));
                }
            }
        } else {
            Log.d(TAG, sb);
        }
    }

    /**
     * Convert string to Language
     */
    private Language toLanguage(String languageCode) {

        Language language = Language.NOT_SUPPORT;
        try {
            // Upper-casing with Locale.ROOT keeps the mapping the same under any device locale. A
            // code with no matching constant throws and is caught, which leaves NOT_SUPPORT.
            language = Language.valueOf(languageCode.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "[strConvertToLangCode] Not Supported LangCode = " + languageCode);
        }

        return language;
    }

    /**
     * read from input stream
     */
    private String readStream(InputStream is) {
        String text = "";

        // Consume the entire input into a String using a Scanner
        Scanner scanner = new Scanner(is).useDelimiter("\\A");
        if (scanner.hasNext()) {
            text = scanner.next();
        }
        return text;
    }

    /**
     * Clean the text; remove #-~<>()[]...
     */
    private String cleanText(String originText) {
        String strText = "";
        if (TextUtils.isEmpty(originText)) {
            return strText;
        }
        // Each listed symbol, the em dash included, becomes a space; the next two steps collapse
        // runs and trim. Example: "Title - Source (Live)" becomes "Title Source Live".
        strText = originText.replaceAll("[#—~\\<\\>\\-\\(\\)\\[\\]]", " ");
        strText = strText.replaceAll("\\s{2,}", " ");
        return strText.trim();
    }

    /**
     * Check RSS Info and Execute Getting News
     */
    private void parseWithConfig(Context context, JSONObject json, String languageCode) {

        // A missing support_rss object or language key makes findRssInfo return null, and the
        // listener gets "".
        JSONObject rssInfo = findRssInfo(json,languageCode);
        if (rssInfo == null) {
            Log.d(TAG, "[doParseWithConfig] There is no matched rss Info");
            resultListener.onResult("");
            return;
        }

        String feedUrl = getNewsUrl(rssInfo);
        String encoding = getEncoding(rssInfo);

        // there is no news url at json
        if (TextUtils.isEmpty(feedUrl)) {
            Log.d(TAG, "[doParseWithConfig] There is no matched URL for getting news");
            resultListener.onResult("");
            return;
        }

        // The argument order feedUrl, encoding, languageCode must match param[0..2] in
        // doInBackground. The task starts here, before the context and language checks below.
        newsTask = new NewsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, feedUrl, encoding, languageCode);

        // substring(0, 2) below needs more than two characters. For "ko_KR" it yields "ko", the
        // language passed to the Locale.
        if (context == null || TextUtils.isEmpty(languageCode) || languageCode.length() <= 2) {
            Log.d(TAG, "[doParseWithConfig] Context is null or Not supported langCode");
            resultListener.onResult("");
            return;
        }

        // The copy leaves the caller's configuration untouched. createConfigurationContext then
        // resolves the string in the feed's language rather than the device's.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(languageCode.substring(0, 2)));
        Context langContext = context.createConfigurationContext(configuration);
        loadingText = langContext.getResources().getString(R.string.news_library_next);

        // Framed with the same separator that NewsTask puts between titles.
        loadingText = "。。。 " + loadingText + "。。。 ";

        // Start timer for Listener of getting news
        handler = new Handler();
        // On timeout it reports "" and cancels the task. Nulling handler here also makes
        // onPostExecute skip its own delivery, so both paths cannot report.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "[doParseWithConfig] Timeout error");
                if (resultListener != null) {
                    resultListener.onResult("");
                }

                handler = null;
                timeoutRunnable = null;

                if (newsTask != null) {
                    newsTask.cancel(true);
                    newsTask = null;
                }
            }
        };
        handler.postDelayed(timeoutRunnable,timeoutMs);
    }

    /**
     * Get encoding info from config
     */
    private String getEncoding(JSONObject jsonObject) {
        try {
            // A missing key throws JSONException, and an empty value falls through. Both give
            // null, which tells XmlPullParser.setInput to detect the encoding itself.
            String encoding = jsonObject.getString("encoding");

            if (!TextUtils.isEmpty(encoding)) {
                return encoding;
            }
        } catch (JSONException e) {
            Log.d(TAG, "[getEncoding] json error = " + e.getMessage());
        }

        return null;
    }

    /**
     * Get Default Config
     */
    private JSONObject getLocalConfig(Language language) {

        String rssUrl;
        // load only calls this for DE_DE, ES_ES, ZH_CN, or for any language after a remote
        // failure. NOT_SUPPORT takes the default branch and gets "", which getNewsUrl later turns
        // into null.
        switch (language){
            case PT_BR:
                rssUrl = "https://news.google.com/rss/topics/CAAqIQgKIhtDQkFTRGdvSUwyMHZNREUxWm5JU0FtVnVLQUFQAQ?hl=pt-BR&gl=BR&ceid=BR:pt-419";
                break;
            case FR_FR:
                rssUrl = "https://news.google.com/rss/topics/CAAqIggKIhxDQkFTRHdvSkwyMHZNR1k0YkRsakVnSm1jaWdBUAE?hl=fr&gl=FR&ceid=FR:fr";
                break;
            case IT_IT:
                rssUrl = "https://news.google.com/rss/topics/CAAqIQgKIhtDQkFTRGdvSUwyMHZNRE55YW1vU0FtbDBLQUFQAQ?hl=it&gl=IT&ceid=IT:it";
                break;
            case DE_DE:
                rssUrl = "https://prod.yana.asideas.de/v1/feed/de";
                break;
            case EN_GB:
                rssUrl = "https://news.google.com/rss/topics/CAAqIQgKIhtDQkFTRGdvSUwyMHZNRGR6YzJNU0FtVnVLQUFQAQ?hl=en-GB&gl=GB&ceid=GB:en";
                break;
            case EN_IN:
                rssUrl = "https://news.google.com/rss/topics/CAAqIQgKIhtDQkFTRGdvSUwyMHZNRE55YXpBU0FtVnVLQUFQAQ?hl=en-IN&gl=IN&ceid=IN%3Aen";
                break;
            case EN_US:
                rssUrl = "https://news.google.com/rss/topics/CAAqIggKIhxDQkFTRHdvSkwyMHZNRGxqTjNjd0VnSmxiaWdBUAE?hl=en-US&gl=US&ceid=US:en";
                break;
            case KO_KR:
                rssUrl = "https://news.google.com/rss/topics/CAAqIQgKIhtDQkFTRGdvSUwyMHZNRFp4WkRNU0FtdHZLQUFQAQ?hl=ko&gl=KR&ceid=KR:ko";
                break;
            case ZH_CN:
                rssUrl = "https://openapi.inews.qq.com/rss/SamsungNews.xml";
                break;
            case ES_ES:
                rssUrl = "https://prod.yana.asideas.de/v1/feed/es";
                break;
            default:
                rssUrl = "";
                break;
        }

        Log.d(TAG, "[getLocalConfig] rssUrl = " + rssUrl);
        Log.d(TAG, "[getLocalConfig] encoding = " + "utf-8");

        // Builds {"support_rss": {code: {"url": ..., "encoding": "utf-8"}}}, the same shape that
        // findRssInfo and getNewsUrl read from a remote config.
        JSONObject config = new JSONObject();

        try {
            JSONObject rssInfo = new JSONObject();
            rssInfo.put("url", rssUrl);
            rssInfo.put("encoding","utf-8");
            JSONObject supportRssInfo = new JSONObject();
            // The key is getCode(), but findRssInfo looks up the caller's raw languageCode, so a
            // match needs that exact spelling; "de_de" would find nothing.
            supportRssInfo.put(language.getCode(), rssInfo);
            config.put("support_rss", supportRssInfo);
            return config;

        } catch (JSONException e) {
            Log.d(TAG, "JSONException e = " + e.getMessage());
        }

        return null;
    }

    /**
     * Find rss Info from config
     */
    private JSONObject findRssInfo(JSONObject config, String languageCode) {

        try {
            // getJSONObject throws rather than returning null for a missing key, so a missing key
            // reaches the catch and returns null.
            JSONObject rssInfo = config.getJSONObject("support_rss").getJSONObject(languageCode);
            if (rssInfo != null) {
                return rssInfo;
            }
        } catch (JSONException e) {
            Log.d(TAG, "[getMatchedRssInfo] getMatchedRssInfo error = " + e.getMessage());
        }

        return null;
    }

    /**
     * Get News URL from config
     */
    private String getNewsUrl(JSONObject rssInfo) {

        try {
            // Both a missing "url" and an empty one return null, and parseWithConfig reports "" in
            // either case.
            String newsUrl = rssInfo.getString("url");
            if (!TextUtils.isEmpty(newsUrl)) {
                return newsUrl;
            }
        } catch (JSONException e) {
            Log.d(TAG, "[getNewsUrl] error = " + e.getMessage());
        }

        return null;
    }

    /**
     * Get News Task
     *
     * Reads the RSS feed and joins the item titles
     */
    private class NewsTask extends AsyncTask<String, Void, String> {
        /**
         * Names are compared against getName(), which returns the local name without a namespace
         * prefix because the factory is namespace-aware.
         */
        private final String itemTag = "item";
        private final String titleTag = "title";
        private final String descriptionTag = "description";
        private final String sourceTag = "source";

        @Override
        protected String doInBackground(String... param) {

            String titleList = "";
            String feedUrl = param[0];
            String encoding = param[1];
            String languageCode = param[2];

            Log.d(TAG, "[doInBackground] start background task");

            Language language = toLanguage(languageCode);
            // True for every language outside the three built-in ones, so <source> names are
            // collected only for remotely configured feeds.
            boolean removeSource = needsRemoteConfig(language);

            InputStream inputStream = null;

            try {
                URL url = new URL(feedUrl);
                URLConnection connection = url.openConnection();
                // These 15-second limits are separate from timeoutMs, so the Handler timeout may
                // end the wait first.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // Stored for the header dump that is logged after parsing.
                Set<Map.Entry<String, List<String>>> headers = connection.getHeaderFields().entrySet();
                inputStream = connection.getInputStream();

                Log.d(TAG, "[doInBackground] feedUrl = " + feedUrl);

                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();

                xpp.setInput(inputStream, encoding);

                int eventType = xpp.getEventType();
                Log.d(TAG, "[doInBackground] eventType = " + eventType);
                Log.d(TAG, "[doInBackground] ---------------------------start of extraction--------------------------");

                List<String> titleArray = new ArrayList<>();
                List<String> sourceArray = new ArrayList<>();
                boolean insideItem = false;

                while (eventType != XmlPullParser.END_DOCUMENT) {

                    String name = xpp.getName();

                    // The item start and end tags toggle insideItem, so channel-level <title>
                    // elements outside any <item> are never collected.
                    if (eventType == XmlPullParser.START_TAG) {
                        if (TextUtils.equals(name, itemTag)) {
                            insideItem = true;
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (TextUtils.equals(name, itemTag)) {
                            insideItem = false;
                        }
                    }

                    if (insideItem) {

                        if (eventType == XmlPullParser.START_TAG) {

                            if (TextUtils.equals(name, titleTag) ) {

                                // nextText reads through the title's END_TAG, so the following
                                // xpp.next() moves to the next element.
                                String title = cleanText(xpp.nextText());
                                Log.d(TAG, "[doInBackground] title = " + title);
                                titleArray.add(title);
                            }
                        }
                    }

                    if (removeSource) {
                        if (insideItem && eventType == XmlPullParser.START_TAG) {
                            if (TextUtils.equals(name, sourceTag)) {
                                String source = cleanText(xpp.nextText());
                                Log.d(TAG, "[doInBackground] source = " + source);
                                sourceArray.add(source);
                            }
                        }
                        // With removeSource, parsing stops only when both lists reach itemCount.
                        // With a count of 20, it ends after the 20th title and the 20th source.
                        if (titleArray.size() >= itemCount && sourceArray.size() >= itemCount) {
                            Log.d(TAG, "[doInBackground] End of items from count parameter");
                            break;
                        }
                    } else if (titleArray.size() >= itemCount) {
                        Log.d(TAG, "[doInBackground] End of items from count parameter");
                        break;
                    }
                    eventType = xpp.next();
                }

                // move the source name to the end of its title
                if (removeSource && titleArray.size() == sourceArray.size()) {
                    for (int i = 0; i < titleArray.size(); i++) {
                        String oriTitle = titleArray.get(i);
                        String sourceName = sourceArray.get(i);

                        if (!TextUtils.isEmpty(oriTitle) && !TextUtils.isEmpty(sourceName)) {

                            if (oriTitle.contains(sourceName)) {
                              // Example: a title "Headline Source" with source "Source" becomes
                              // "Headline " + "。" + "Source", that is "Headline 。Source".
                              String result = oriTitle.replace(sourceName, "") + "。" + sourceName;
                              titleArray.set(i, result);
                            }
                        }else{
                            Log.d(TAG, "originTitle or sourceName is null");
                        }
                    }
                }

                if(!titleArray.isEmpty()){
                    // Titles A and B give "A。。。 B。。。 ". An empty list leaves titleList as "".
                    titleList = TextUtils.join("。。。 ", titleArray) + "。。。 ";
                }else{
                    Log.d(TAG, "[[doInBackground] titleList is empty");
                }

                Log.d(TAG, "[doInBackground] ---------------------------end of extraction--------------------------");
                Log.d(TAG, " ");

                // print headers for debugging
                Log.d(TAG, "[doInBackground] ---------------------------http headers--------------------------");
                for (Map.Entry<String, List<String>> header : headers) {
                    Log.d(TAG, "[doInBackground] Header Name:" + header.getKey());
                    for (String HeaderValue : header.getValue()) {
                        Log.d(TAG, "[doInBackground] Header value:" + HeaderValue);
                    }
                }
                Log.d(TAG, "[doInBackground] -----------------------end of http headers-----------------------");

                Log.d(TAG, " ");

                // print body for debugging
                InputStream originBody = connection.getInputStream(); // use new variable for last reading

                Log.d(TAG, " ");
                Log.d(TAG, "[doInBackground] ----------------start of origin body------------- ");
                printLongString(readStream(originBody));
                Log.d(TAG, "[doInBackground] ----------------end of origin body------------- ");
                Log.d(TAG, " ");

            } catch (IOException e) {
                Log.e(TAG, "[doInBackground] IOException error = " + e.getMessage());
            } catch (XmlPullParserException e) {
                Log.e(TAG, "[doInBackground] XmlPullParserException error = " + e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, "[doInBackground] unknown exception = " + e.getMessage());
            } finally {
                // Closes only the first stream that the parser read.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Log.e(TAG, "[doInBackground] IOException error = " + e.getMessage());
                    }
                }
            }
            return titleList;
       }

        @Override
        protected void onPreExecute() {
            Log.d(TAG, "[onPreExecute]");
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d(TAG, "[onPostExecute] result = " + result);

            // handler is null when the timeout has already run
            if(handler != null){
                // Removing the callback stops the pending timeout from reporting "" after the real
                // result.
                handler.removeCallbacks(timeoutRunnable);

                handler = null;
                timeoutRunnable = null;
                if (resultListener != null) {
                    resultListener.onResult(result);
                } else {
                    Log.e(TAG, "[onPostExecute] Listener is null!" );
                }
            }

            // Cleared in both branches so that the next load finds no task to cancel.
            newsTask = null;
        }
    }

    private boolean needsRemoteConfig(Language language) {
        // These are the same three languages that load serves from the built-in config. NewsTask
        // uses the result as its removeSource flag.
        switch (language){
            case DE_DE:
            case ES_ES:
            case ZH_CN:
                return false;
            default:
                return true;
        }
    }

    private boolean isSettingValid(NewsEntry setting) {

        // Only zero is rejected for count and timestamp; negative values pass these checks.
        return (setting != null
                && !TextUtils.isEmpty(setting.getTitle())   //   title = Lang code
                && setting.getTimestamp() != 0              //   timestamp = max waiting time in ms
                && setting.getCount() != 0                  //   count = max display count
        );
    }
    /**
     * Get News from Local storage or AWS
     *
     * @param setting
     */
    public void load(final Context context, NewsEntry setting, ResultListener listener) {

        // Stored before validation so that an invalid setting still reports "" to this listener.
        resultListener = listener;

        // Cancels the previous timeout and task so an earlier run cannot report to the new
        // listener. A cancelled AsyncTask gets onCancelled instead of onPostExecute.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
            timeoutRunnable = null;
        }
        if (newsTask != null) {
            newsTask.cancel(true);
            newsTask = null;
        }

        if( !isSettingValid(setting)){
            Log.d(TAG, "Given setting object is invalid.");
            resultListener.onResult("");
            return;
        }

        // These fields hold values for the rest of the run: itemCount is read by NewsTask, and
        // timeoutMs by parseWithConfig.
        itemCount = setting.getCount();
        languageCode = setting.getTitle();
        timeoutMs = setting.getTimestamp();
        configId = setting.getUrl();

        final Language language = toLanguage(languageCode);

        // The three built-in languages skip the remote request. Every other code, NOT_SUPPORT
        // included, asks ConfigDataSource first.
        switch (language) {
            case DE_DE:
            case ES_ES:
            case ZH_CN:
                Log.d(TAG, "[getNews] Try to get the configuration from local = " + language.getCode());
                parseWithConfig(context, getLocalConfig(language),languageCode);
                break;
            default:
                ConfigDataSource.getInstance().requestConfig(context, configId, new ConfigListener() {
                    @Override
                    public void onConfigLoaded(JSONObject config) {
                        Log.d(TAG, "[getNews] Success to get the configuration from AWS");
                        parseWithConfig(context, config, languageCode);
                    }

                    @Override
                    public void onConfigFailed() {
                        Log.d(TAG, "[getNews] Fail to get the configuration from AWS");
                        Log.d(TAG, "[getNews] Try to get the configuration from local");
                        // The fallback gives every supported language its built-in feed.
                        // NOT_SUPPORT still gets an empty URL and reports "".
                        parseWithConfig(context, getLocalConfig(language), languageCode);
                    }
                });
                break;
        }
    }
}
