/*
 * Plain mutable holder for one record's title, user id, token, retry count, email, description,
 * URL and last-update time. Each field has one getter and one setter, and none of them checks or
 * converts anything. Strings start as null and the two numbers start at 0 until a setter runs.
 */
package app.sync.model;

public class SyncRecord {
	private String title;
	private String userId;
	private String token;
	/**
	 * Starts at 0; only setRetries changes it, so nothing in this class increments or bounds it.
	 */
	private int retries;
	private String email;
	private String description;
	private String url;
	private long lastUpdate;
		
	public String getTitle() {
		return title;
	}
	public String getUserId() {
		return userId;
	}
	public String getToken() {
		return token;
	}
	public int getRetries() {
		return retries;
	}
	public String getEmail() {
		return email;
	}
	public String getDescription() {
		return description;
	}
	public String getUrl() {
		return url;
	}
	public long getLastUpdate() {
		return lastUpdate;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setRetries(int retries) {
		this.retries = retries;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
}
