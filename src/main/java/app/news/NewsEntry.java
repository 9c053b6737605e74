package app.news;

/**
 * The setting a news request is made with: title is the language code (e.g. en_US), count the
 * number of items to show, url the id of the remote configuration and timestamp the longest wait
 * in milliseconds.
 */
public class NewsEntry {
    private String title;
    private int count;
    private String url;
    private long timestamp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
