package app.news.config;

import org.json.JSONObject;

/**
 * Answer to ConfigDataSource.requestConfig: the configuration, or that none could be had.
 */
public interface ConfigListener {
    void onConfigLoaded(JSONObject config);

    void onConfigFailed();
}
