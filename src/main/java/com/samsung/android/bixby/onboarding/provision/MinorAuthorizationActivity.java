/*
 * Runs an identity check page inside a WebView and turns its result redirect into an activity
 * result for the caller. Each navigation the page asks for goes through shouldOverrideUrlLoading
 * to handleResultUrl. handleResultUrl splits off the query string and lets parseResultParams reset
 * and refill the shared result fields. When closedAction is "NameCheckSuccess", the name, birth
 * date, CI and check time go back as RESULT_OK extras and the activity finishes. The Back key
 * walks the WebView history first and cancels only when no page is left to return to.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.databinding.WebViewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MinorAuthorizationActivity extends AppCompatActivity {
    private static final String TAG = "MinorAuthorizationActivity";

    /**
     * These result fields are written only by parseResultParams, which nulls all of them first, so
     * values from an earlier redirect never carry into a later one.
     */
    private String closeFlag = null;                // 창 닫기 플래그.
    private String familyName = null;               // 성
    private String givenName = null;                // 이름
    private String birthDate = null;                // 생년월일
    private String ci = null;                       // CI
    private String nameCheckDateTime= null;         // 실명 확인 완료 시간. 서버로부터 일자 값을 받지 못한 경우, 단말에서 임의로 yyyyMMddHHmmss 시간 값 사용.
    private String closedAction = null;             // "NameCheckSuccess" : 인증 완료 창이 닫힌 경우.

    /**
     * Set in onCreate and used by the back handling and onDestroy, so both assume onCreate has
     * already run.
     */
    WebViewBinding binding = null;

    @Override
    public void onBackPressed() {
        // Back steps through pages inside the WebView first, and RESULT_CANCELED is reported only
        // when there is no earlier page to return to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            setResult(Activity.RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.onboarding_provision_term_detail_activity);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogModule.OnBoarding.info(TAG, "onPageFinished, " + url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int statusCode = errorResponse.getStatusCode();
                LogModule.OnBoarding.info(TAG, "onReceivedHttpError, " + "statusCode : "+ statusCode);
                // Only a 404 stops loading; every other HTTP error status is just logged and the
                // page keeps loading.
                if (statusCode == 404) {
                    view.stopLoading();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // url stays null when the request has no URI or its string form is empty, and that
                // navigation is then dropped.
                String url = uri != null && !TextUtils.isEmpty(uri.toString()) ? uri.toString() : null;
                if (url != null) {
                    // A URL that carries a handled result stops loading, and any other URL is
                    // loaded in this same WebView; because both paths return true, no navigation
                    // ever leaves this WebView.
                    if (handleResultUrl(url)) {
                        view.stopLoading();
                    } else {
                        view.loadUrl(uri.toString());
                    }
                } else {
                    LogModule.OnBoarding.info(TAG, "loading failed: url is null");
                    return true;
                }
                return true;
            }
        });
        binding.webView.loadUrl("https://accounts.example/accounts/dfltMobileHybrid/userVerifyServiceGate?locale=ko_KR&countryCode=KR&state=accountcheckdogeneratedstatetext&clientId=YOUR_CLIENT_ID");
    }

    @Override
    protected void onDestroy() {
        binding.webView.clearHistory();
        // The WebView is destroyed before super.onDestroy, while the binding still refers to it.
        binding.webView.destroy();
        super.onDestroy();
    }

    /**
     * 성공 URL(returnURL 포맷) 처리
     */
    private boolean handleResultUrl(String resultURL) {

        // Returns true when a success result has finished the activity or the page asked to close,
        // and the caller then stops loading instead of following the URL.
        boolean isResultOK = false;

        int remainIdx = resultURL.indexOf("?");
        if (remainIdx > 0) {

            String returnURL = resultURL.substring(0, remainIdx);
            LogModule.OnBoarding.debug(TAG,"resultURL = " + returnURL);

            // parseResultParams overwrites every result field, so the checks below see only this
            // URL's values.
            parseResultParams(resultURL.substring(remainIdx + 1));
            if (closedAction != null && closedAction.length() > 0) {
                if (closedAction.equals("NameCheckSuccess")) {
                    isResultOK = true;
                    // 성공 처리 루틴 추가
                    Intent retIntent = new Intent();
                    retIntent.putExtra("family_name", familyName); // 성
                    retIntent.putExtra("given_name", givenName); // 이름
                    retIntent.putExtra("birth_date", birthDate); // 생년월일
                    retIntent.putExtra("ci", ci); // CI
                    retIntent.putExtra("name_check_datetime", nameCheckDateTime); // 인증일자

                    setResult(Activity.RESULT_OK, retIntent);
                    // finish() delivers the extras set just above to the caller.
                    finish();
                }
            }
            // 창 닫기 플래그.
            if(closeFlag != null && closeFlag.length() > 0){
                if(closeFlag.equals("true")){
                    isResultOK = true;
                }
            }
        }

        return isResultOK;
    }
    /**
     * percent-encoded 스트링 디코딩.
     */
    private String decodePercentEncoded(String encoded){
        // Worked example: "ab%41%42cd" splits into ["ab", "41", "42cd"]; "ab" is copied as is,
        // 0x41 is held, 0x42 is held, then the held bytes are turned into text before "cd" is
        // appended, giving "abABcd".
        String decodedStr = "";
        String[] tokens = encoded.split("%");
        if(tokens.length > 0) {
            StringBuilder sb = new StringBuilder();
            if (tokens[0] != null && tokens[0].length() > 0) {
                sb.append(tokens[0]);
            }

            // One slot per token is enough, because each token adds at most one byte.
            byte[] enc_bytes = new byte[tokens.length];
            int idx_bytes = 0;
            for(int i = 1 ; i < tokens.length; i++){
                // Tokens shorter than two characters are skipped whole, both the escape and any
                // text in them.
                if (tokens[i] == null || tokens[i].length() < 2) {
                    continue;
                }
                if (tokens[i].length() == 2) {
                    // A pair that is not hex throws NumberFormatException out of this method.
                    int hexInt = Integer.parseInt(tokens[i], 16);
                    enc_bytes[idx_bytes] = (byte)hexInt;
                    idx_bytes++;
                } else {
                    String hexTokens = tokens[i].substring(0, 2);
                    String remainTokens = tokens[i].substring(2);

                    int hexInt = Integer.parseInt(hexTokens, 16);
                    enc_bytes[idx_bytes] = (byte)hexInt;
                    idx_bytes++;

                    // Consecutive escapes build up in enc_bytes, so a multi-byte character is
                    // turned into text in one piece; the bytes are flushed only when literal text
                    // follows, using the platform default charset.
                    if(remainTokens.length() > 0) {
                        byte[] dstBytes = new byte[idx_bytes];
                        System.arraycopy(enc_bytes, 0, dstBytes, 0, idx_bytes);
                        sb.append(new String(dstBytes));
                        sb.append(remainTokens);
                        idx_bytes = 0;
                    }
                }
            }
            // Flushes the bytes of escapes at the very end of the string, which no literal text
            // followed.
            if(idx_bytes > 0){
                byte[] dstBytes = new byte[idx_bytes];
                System.arraycopy(enc_bytes, 0, dstBytes, 0, idx_bytes);
                sb.append(new String(dstBytes));
            }
            decodedStr = sb.toString();
        }
        return decodedStr;
    }
    /**
     * 결과 파라미터 파싱.
     */
    private void parseResultParams(String strParams){
        // Every field is cleared before parsing, so a key missing from this query reads as null
        // afterwards.
        closeFlag = null;
        familyName = null;
        givenName = null;
        birthDate = null;
        ci = null;
        nameCheckDateTime = null;
        closedAction = null;

        if(strParams != null && strParams.length() > 0){
            String[] tokens = strParams.split("&");
            if(tokens.length > 0) {
                for(String strToken : tokens){
                    // The limit of 2 keeps any "=" inside a value as part of that value.
                    String[] keyValueTokens = strToken.split("=", 2);
                    if(keyValueTokens.length > 0)
                    {
                        // close, birthDate and closedAction are stored raw, while the name fields,
                        // CI and check time are percent-decoded.
                        if (keyValueTokens[0].equals("close")) {
                            closeFlag = keyValueTokens[1];
                        }
                        else if (keyValueTokens[0].equals("familyName")) {
                            familyName = decodePercentEncoded(keyValueTokens[1]);
                        } else if (keyValueTokens[0].equals("givenName")) {
                            givenName = decodePercentEncoded(keyValueTokens[1]);
                        } else if (keyValueTokens[0].equals("birthDate")) {
                            birthDate = keyValueTokens[1];
                        } else if (keyValueTokens[0].equals("CI")) {
                            ci = decodePercentEncoded(keyValueTokens[1]);
                        } else if (keyValueTokens[0].equals("nameCheckDateTime")) {
                            nameCheckDateTime = decodePercentEncoded(keyValueTokens[1]);
                        } else if (keyValueTokens[0].equals("closedAction")) {
                            closedAction = keyValueTokens[1];
                        }
                    }
                }
            }
        }

        // When the redirect gave no check time, the current local time is used instead, formatted
        // as 14 digits running from year down to second.
        if(TextUtils.isEmpty(nameCheckDateTime)){
            long timestamp = System.currentTimeMillis();
            Date date = new Date(timestamp);
            SimpleDateFormat normalFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            nameCheckDateTime = normalFormat.format(date);
        }
    }
}
