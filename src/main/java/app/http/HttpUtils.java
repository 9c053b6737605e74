package app.http;

import android.util.Log;

import j.b0;
import j.e0;
import j.g0;
import j.i_2;
import j.j_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

  /**
   * Sends a GET to url and blocks until it completes; returns null on IOException, so callers must
   * null-check.
   */
  public static g0 fetch(String url) {

    b0 client = new b0();
    e0 request = new e0.a()
        .j(url)
        .b();
    try {
      return client.a(request).l();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Blocking request with headers and query parameters; headerProvider must be non-null, and a
   * failed call returns null.
   */
  public static g0 fetchWithHeaders(String url, HeaderProvider headerProvider,
                                    Map<String, String> requestBody) {

    b0 client = new b0();
    e0.a urlBuilder = buildUrl(url, headerProvider.getMap(), requestBody);
    e0 request = urlBuilder.b();
    Log.d("OkHttpUtils", "request : " + request);
    g0 response = null;
    try {
      response = client.a(request).l();
    } catch (IOException e) {
      Log.e("OkHttpUtils", "IOException : " + e.getMessage());
    }

    return response;
  }

  /**
   * Non-blocking variant; the callback receives failure or response after it is logged.
   */
  public static void requestAsync(String url, Map<String, String> headerMap, Map<String, String> parameter, j_2 callback) {

    b0 client = new b0();
    e0.a urlBuilder = buildUrl(url, headerMap, parameter);
    e0 request = urlBuilder.b();
    Log.d("OkHttpUtils", "request : " + request);
    client.a(request).Q(new j_2() {

      @Override
      public void onFailure(i_2 call, IOException e) {

        Log.e("OkHttpUtils", "onFailure : " + e.toString());
        callback.onFailure(call, e);
      }

      @Override
      public void onResponse(i_2 call, g0 response) {

        Log.d("OkHttpUtils", "onResponse " + response);
        callback.onResponse(call, response);
      }

    });
  }

  private static e0.a buildUrl(String url, Map<String, String> headerMap, Map<String, String> parameter) {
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
    e0.a requestBuilder = new e0.a()
        .j(requestURL.toString());
    for (String key : headerMap.keySet()) {
      requestBuilder.a(key, headerMap.get(key));
    }

    return requestBuilder;
  }
}
