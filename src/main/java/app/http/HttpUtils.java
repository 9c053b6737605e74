/*
 * Builds OkHttp GET requests from a base URL, optional query parameters and headers, and runs them
 * synchronously or asynchronously. Every call creates its own OkHttpClient. The synchronous
 * methods return null on IOException, and callers own any returned Response and must close it.
 */
package app.http;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

  /**
   * Plain GET with no headers or parameters.
   */
  public static Response fetch(String url) {

    OkHttpClient client = new OkHttpClient();
    Request request = new Request.Builder()
        .url(url)
        .build();
    try {
      return client.newCall(request).execute();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * headerProvider must be non-null; requestBody is sent as URL query parameters, not as a body.
   */
  public static Response fetchWithHeaders(String url, HeaderProvider headerProvider,
                                    Map<String, String> requestBody) {

    OkHttpClient client = new OkHttpClient();
    Request.Builder urlBuilder = buildUrl(url, headerProvider.getMap(), requestBody);
    Request request = urlBuilder.build();
    Log.d("OkHttpUtils", "request : " + request);
    Response response = null;
    try {
      response = client.newCall(request).execute();
    } catch (IOException e) {
      Log.e("OkHttpUtils", "IOException : " + e.getMessage());
    }

    return response;
  }

  public static void requestAsync(String url, Map<String, String> headerMap, Map<String, String> parameter, Callback callback) {

    OkHttpClient client = new OkHttpClient();
    Request.Builder urlBuilder = buildUrl(url, headerMap, parameter);
    Request request = urlBuilder.build();
    Log.d("OkHttpUtils", "request : " + request);
    // The wrapper only logs and forwards, so callback must be non-null and runs on OkHttp's
    // callback thread.
    client.newCall(request).enqueue(new Callback() {

      @Override
      public void onFailure(Call call, IOException e) {

        Log.e("OkHttpUtils", "onFailure : " + e.toString());
        callback.onFailure(call, e);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {

        Log.d("OkHttpUtils", "onResponse " + response);
        callback.onResponse(call, response);
      }

    });
  }

  /**
   * Values are URL-encoded as UTF-8 but keys are not, so {q: "a b"} gives "url?q=a+b". An empty
   * map leaves plain "url", because trimming removes the "?". headerMap must be non-null.
   */
  private static Request.Builder buildUrl(String url, Map<String, String> headerMap, Map<String, String> parameter) {
    StringBuilder requestURL = new StringBuilder(url);
    try {
      if (parameter != null) {
        requestURL = new StringBuilder(url + "?");

        for (String key : parameter.keySet()) {
          requestURL.append(key).append("=");
          requestURL.append(URLEncoder.encode(parameter.get(key), "utf-8"));
          requestURL.append("&");
        }

        // drop the trailing separator
        requestURL.setLength(requestURL.length() - 1);
      } else {
        Log.i("OkHttpUtils", "parameter is not exist.");
      }

      Log.d("OkHttpUtils", "requestURL:" + requestURL);
    } catch (UnsupportedEncodingException e) {
      Log.e("OkHttpUtils", "UnsupportedEncodingException : " + e.getMessage());
    }
    Request.Builder requestBuilder = new Request.Builder()
        .url(requestURL.toString());
    for (String key : headerMap.keySet()) {
      requestBuilder.addHeader(key, headerMap.get(key));
    }

    return requestBuilder;
  }
}
