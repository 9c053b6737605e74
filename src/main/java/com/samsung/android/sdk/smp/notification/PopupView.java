/*
 * Fills an inflated popup view from a message bundle according to its template type, and reports
 * the outcome through three listener interfaces. populate is the entry point: it captures the
 * layout and margin views, applies background, margins, close button and bottom buttons, then
 * binds text, image or web content. Invalid data raises InvalidArgumentException to the caller in
 * place of onShown. Every type except 4 calls onReady and onShown synchronously at the end of
 * populate. Type 4 hides the layout, calls onReset and leaves onReady and onShown to the
 * WebViewClient, which fires them once the page finishes without an error. updateMargins reuses
 * the margin views, so it needs populate to have run.
 */
package com.samsung.android.sdk.smp.notification;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.samsung.android.sdk.smp.ResourceIds;
import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.internal.exception.InvalidArgumentException;
import com.samsung.android.sdk.smp.internal.exception.InvalidStateException;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.ArrayList;

public class PopupView {

    private final static String logTag = "e";

    /**
     * Template type, fixed at construction, which picks both the content binding in populate and
     * the margin rule in computeMarginHeight.
     */
    private final int type;
    /**
     * Message id, used only to tag log lines.
     */
    private final String mid;
    private final PopupActionListener actionListener;
    private final PopupResultCallback resultCallback;
    private final PopupListener lifecycleListener;
    /**
     * Used only to read the default display's metrics when sizing margins.
     */
    private final WindowManager windowManager;

    /**
     * Set by populate before any binding; loadWebView and its WebViewClient toggle its visibility.
     */
    private FrameLayout popupLayout;
    /**
     * Kept after populate so that updateMargins can resize the same views later.
     */
    private View marginTop;
    private View marginBottom;

    /**
     * Gets the link bundles of the tapped button, or a close tap.
     */
    public interface PopupActionListener {
        void onButtonClick(ArrayList<Bundle> links);

        void onCloseClick();
    }

    /**
     * onShown gets the message bundle once content is in place. onFailed carries CONSUME_FAIL and
     * a code prefixed with C for the listed web errors, and onError covers every other web error.
     */
    public interface PopupResultCallback {
        void onShown(Bundle bundle);

        void onFailed(CardEventType eventType, String detail);

        void onError();
    }

    /**
     * onReset is called before a web page starts loading, and onReady once content is ready to
     * show.
     */
    public interface PopupListener {
        void onReady();

        void onReset();
    }

    public PopupView(int type, String mid, WindowManager windowManager, PopupActionListener clickListener, PopupResultCallback resultCallback, PopupListener popupListener) {
        this.type = type;
        this.mid = mid;
        this.windowManager = windowManager;
        this.actionListener = clickListener;
        this.resultCallback = resultCallback;
        this.lifecycleListener = popupListener;
    }

    /**
     * Type 1 always gets 15% of the display height. Type 3 gets the same in portrait and 0 in
     * landscape, judged from the system resources' orientation, and other types get 0. Multiplying
     * before dividing keeps integer precision: a display 1920 pixels tall gives 15 * 1920 / 100 =
     * 288 pixels.
     */
    private int computeMarginHeight(int type) {
        switch (type) {
            case 1:
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);

                return 15 * metrics.heightPixels / 100;
            case 3:
                Configuration configuration = Resources.getSystem().getConfiguration();
                if (Configuration.ORIENTATION_LANDSCAPE == configuration.orientation) {
                    return 0;
                } else {
                    metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);

                    return 15 * metrics.heightPixels / 100;
                }
        }
        return 0;
    }

    /**
     * Buttons are bound only when bottom_visible is set. Button 1 needs text and at least one
     * link. Button 2 is optional, but if it has text it must have links too, otherwise
     * InvalidArgumentException aborts the whole popup.
     */
    private void bindBottomButtons(View view, Bundle bundle) throws InvalidArgumentException {
        boolean isVisible = bundle.getBoolean("bottom_visible");
        if (isVisible) {
            String button1Text = bundle.getString("btn1_text");
            ArrayList<Bundle> button1Link = NotificationHandler.getBundleList(bundle, "btn1_link");
            String button2Text = bundle.getString("btn2_text");
            ArrayList<Bundle> button2Link = NotificationHandler.getBundleList(bundle, "btn2_link");
            // alignment: 1 right, 2 center, 3 left, 4 full width
            int btnAlign = bundle.getInt("btn_align", 1);
            // Validation runs before any view is touched, so an invalid pair leaves the button
            // areas unchanged. Links for button 2 without text pass the check, and that button is
            // simply not shown.
            if (TextUtils.isEmpty(button1Text) || button1Link.size() <= 0 || (!TextUtils.isEmpty(button2Text) && button2Link.size() <= 0)) {
                SmpLog.error(logTag, "fail to display. invalid links");
                throw new InvalidArgumentException();
            }

            LinearLayout bottomView1 = view.findViewById(ResourceIds.ppmt_pop_bottom1);
            // Full-width alignment with two buttons stacks them, each in its own bottom area as a
            // lone button. Full width with no second button takes the single-area path.
            if ((4 == btnAlign) && !TextUtils.isEmpty(button2Text)) {
                LinearLayout bottomView2 = view.findViewById(ResourceIds.ppmt_pop_bottom2);
                bindButton(bottomView1, bundle, button1Text, button1Link, null, null, btnAlign);
                bindButton(bottomView2, bundle, button2Text, button2Link, null, null, btnAlign);
            } else {
                // A lone button is always centered: btn_align 3 with no btn2_text becomes 2, so
                // button 1 gets weight 1 and fills the row. As a result the switch in bindButton
                // never sees 4 together with a second button.
                btnAlign = TextUtils.isEmpty(button2Text) ? 2 : btnAlign;
                bindButton(bottomView1, bundle, button1Text, button1Link, button2Text, button2Link, btnAlign);
            }
        }
    }

    /**
     * Shows one bottom area holding one or two buttons, and wires each click to the action
     * listener with that button's own link list. Background, divider and text colors fall back to
     * fixed defaults when the bundle lacks them.
     */
    private void bindButton(LinearLayout buttonArea, final Bundle bundle, String buttonText1, final ArrayList<Bundle> linkBundle1, String buttonText2, final ArrayList<Bundle> linkBundle2, int buttonAlign) {
        int color_bottom = bundle.getInt("color_bottom", 0xFFF5F5F5);
        int color_line = bundle.getInt("color_line", 0xFFE6E6E6);
        int color_text = bundle.getInt("color_btn_text", 0xDE000000);

        buttonArea.setVisibility(View.VISIBLE);
        buttonArea.setBackgroundColor(color_bottom);
        View separateLineView = buttonArea.findViewById(ResourceIds.ppmt_pop_line);
        separateLineView.setBackgroundColor(color_line);

        TextView button1Text;
        LinearLayout button1Layout;
        // In RTL locales the slots swap: button 1 fills the button2 views and button 2 fills the
        // button1 views, so the order is mirrored.
        if (DeviceUtils.isRtlLocale()) {
            button1Text = buttonArea.findViewById(ResourceIds.ppmt_pop_button2_text);
            button1Layout = buttonArea.findViewById(ResourceIds.ppmt_pop_button2);
        } else {
            button1Text = buttonArea.findViewById(ResourceIds.ppmt_pop_button1_text);
            button1Layout = buttonArea.findViewById(ResourceIds.ppmt_pop_button1);
        }
        button1Text.setText(buttonText1);
        button1Text.setTextColor(color_text);
        button1Layout.setVisibility(View.VISIBLE);
        button1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onButtonClick(linkBundle1);
            }
        });
        // Center and full-width modes stretch button 1 with weight 1. In center mode with a second
        // button both carry weight 1 and split the row equally.
        if (buttonAlign == 4 || buttonAlign == 2) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            button1Layout.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(buttonText2)) {
            TextView button2Text;
            LinearLayout button2Layout;
            if (DeviceUtils.isRtlLocale()) {
                button2Text = buttonArea.findViewById(ResourceIds.ppmt_pop_button1_text);
                button2Layout = buttonArea.findViewById(ResourceIds.ppmt_pop_button1);
            } else {
                button2Text = buttonArea.findViewById(ResourceIds.ppmt_pop_button2_text);
                button2Layout = buttonArea.findViewById(ResourceIds.ppmt_pop_button2);
            }
            // The text is read again from btn2_text rather than taken from buttonText2. On the
            // single-area path that reaches here, both come from the same key.
            button2Text.setText(bundle.getString("btn2_text"));
            button2Text.setTextColor(color_text);
            button2Layout.setVisibility(View.VISIBLE);
            button2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onButtonClick(linkBundle2);
                }
            });

            LinearLayout buttonLayout = buttonArea.findViewById(ResourceIds.ppmt_pop_button_layout);
            // Right and left alignments set the row's gravity and make the three
            // ppmt_pop_button_margin views visible. Center shows the extra divider between the
            // halves, and any other value leaves the layout as inflated.
            switch (buttonAlign) {
                case 1:
                    buttonLayout.setGravity(Gravity.RIGHT);
                    buttonArea.findViewById(ResourceIds.ppmt_pop_button_margin1).setVisibility(View.VISIBLE);
                    buttonArea.findViewById(ResourceIds.ppmt_pop_button_margin2).setVisibility(View.VISIBLE);
                    buttonArea.findViewById(ResourceIds.ppmt_pop_button_margin3).setVisibility(View.VISIBLE);
                    return;
                case 2:
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    button2Layout.setLayoutParams(layoutParams);
                    View line = buttonArea.findViewById(ResourceIds.ppmt_pop_line_for_centeralign);
                    line.setVisibility(View.VISIBLE);
                    line.setBackgroundColor(color_line);
                    return;
                case 3:
                    buttonLayout.setGravity(Gravity.LEFT);
                    buttonArea.findViewById(ResourceIds.ppmt_pop_button_margin1).setVisibility(View.VISIBLE);
                    buttonArea.findViewById(ResourceIds.ppmt_pop_button_margin2).setVisibility(View.VISIBLE);
                    buttonArea.findViewById(ResourceIds.ppmt_pop_button_margin3).setVisibility(View.VISIBLE);
                    return;
            }
        }
    }

    /**
     * Body text is read as a CharSequence, so any spans in it are kept, and an empty or missing
     * value aborts the popup. RTL locales write into a separate TextView.
     */
    private void bindBodyText(View popupView, Bundle bundle) throws InvalidArgumentException {
        CharSequence bodyText = bundle.getCharSequence("body_text");
        if (TextUtils.isEmpty(bodyText)) {
            SmpLog.errorTagged(logTag, mid, "fail to display. body text not found");
            throw new InvalidArgumentException();
        }
        int bodyTextColor = bundle.getInt("color_body", 0xDE000000);
        TextView bodyTextView;
        if (DeviceUtils.isRtlLocale()) {
            bodyTextView = popupView.findViewById(ResourceIds.ppmt_pop_body_message_for_rtl);
        } else {
            bodyTextView = popupView.findViewById(ResourceIds.ppmt_pop_body_message);
        }
        bodyTextView.setText(bodyText);
        bodyTextView.setTextColor(bodyTextColor);
    }

    /**
     * A missing img_main aborts the popup. Otherwise the bitmap is loaded on the calling thread
     * before it is set, and any InvalidStateException from loading passes on to populate's caller.
     */
    private void bindMainImage(View popupView, Bundle bundle) throws InvalidStateException, InvalidArgumentException {
        String imageMainURL = bundle.getString("img_main");
        if (TextUtils.isEmpty(imageMainURL)) {
            SmpLog.errorTagged(logTag, mid, "fail to display. main image not found");
            throw new InvalidArgumentException();
        }
        Bitmap bitmap = NotificationHandler.loadBitmap(imageMainURL);
        ImageView imageView = popupView.findViewById(ResourceIds.ppmt_pop_main_image);
        imageView.setImageBitmap(bitmap);
    }

    private void loadWebView(View popupView, Bundle bundle) throws InvalidArgumentException {
        // Reset and hiding come first, so even when the URL check below throws, the popup is
        // already hidden and onReset has fired.
        lifecycleListener.onReset();
        popupLayout.setVisibility(View.GONE);

        String webUrl = bundle.getString("web");
        if (TextUtils.isEmpty(webUrl)) {
            SmpLog.errorTagged(logTag, mid, "fail to display. url not found");
            throw new InvalidArgumentException();
        }
        WebView webView = popupView.findViewById(ResourceIds.ppmt_pop_webview);
        // errorReported limits reporting to the first error. It also stops onPageFinished, which
        // WebView still calls after a failed load, from showing the popup.
        webView.setWebViewClient(new WebViewClient() {
            private boolean errorReported = false;

            private void reportError(int errorCode, CharSequence errorDetail) {
                SmpLog.warnTagged(logTag, mid, "fail to display. error code:" + errorCode + " " + errorDetail);
                if (!errorReported) {
                    // The listed codes count as unavailable content and report CONSUME_FAIL with
                    // the code as detail: ERROR_BAD_URL (-12) yields C-12. Any other code, such as
                    // a timeout, calls onError with no detail.
                    switch (errorCode) {
                        // web content not available
                        case WebViewClient.ERROR_FILE_NOT_FOUND:
                        case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
                        case WebViewClient.ERROR_BAD_URL:
                        case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                        case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                        case WebViewClient.ERROR_REDIRECT_LOOP:
                            resultCallback.onFailed(CardEventType.CONSUME_FAIL, "C" + errorCode);
                            break;
                        default:
                            resultCallback.onError();
                    }
                    errorReported = true;
                }
            }

            // Only a load with no reported error makes the layout visible and fires onShown, with
            // the bundle captured from loadWebView's parameter.
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (!errorReported) {
                    lifecycleListener.onReady();
                    popupLayout.setVisibility(View.VISIBLE);
                    resultCallback.onShown(bundle);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                reportError(errorCode, description);
            }

            // The super call passes main-frame errors on to the older overload above, so one
            // failure can arrive twice, and errorReported keeps it to one report. This overload
            // also fires for subresource failures such as images, so those can fail the popup too.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                reportError(webResourceError.getErrorCode(), webResourceError.getDescription());
            }
        });
        webView.loadUrl(webUrl);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void populate(View popupView, final Bundle bundle) throws InvalidStateException, InvalidArgumentException {
        // popupLayout must be captured first because loadWebView hides it through this field.
        popupLayout = popupView.findViewById(ResourceIds.ppmt_pop_layout);
        int color_bg = bundle.getInt("color_bg", 0xFFFAFAFA);
        popupLayout.setBackgroundColor(color_bg);

        int height = computeMarginHeight(type);
        marginTop = popupView.findViewById(ResourceIds.ppmt_pop_layout_margin_top);
        marginBottom = popupView.findViewById(ResourceIds.ppmt_pop_layout_margin_bottom);
        // Both margins get the same height from computeMarginHeight and span the full width.
        marginTop.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        marginBottom.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        ImageButton closeButton = popupView.findViewById(ResourceIds.ppmt_pop_close_btn);
        // close_visible defaults to false, which hides the button.
        if (bundle.getBoolean("close_visible")) {
            // in RTL locales the close button is moved to the top left
            if (DeviceUtils.isRtlLocale()) {
                // The cast requires the close button's layout params to be
                // FrameLayout.LayoutParams.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                closeButton.setLayoutParams(layoutParams);
            }
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onCloseClick();
                }
            });
        } else {
            closeButton.setVisibility(View.GONE);
        }

        // Buttons are bound before content, so invalid links abort before any text is set or any
        // image or page is loaded.
        bindBottomButtons(popupView, bundle);

        // Types 1 to 3 fall through to the synchronous ready and shown calls below. Any other type
        // binds no content but still reaches them. Type 4 returns early because its callbacks come
        // from the WebViewClient.
        switch (type) {
            case 1:
                bindBodyText(popupView, bundle);
                break;
            case 2:
                bindMainImage(popupView, bundle);
                break;
            case 3:
                bindBodyText(popupView, bundle);
                bindMainImage(popupView, bundle);
                break;
            case 4:
                loadWebView(popupView, bundle);
                return;
        }

        lifecycleListener.onReady();
        resultCallback.onShown(bundle);
    }

    /**
     * Recomputes both margins for the current display and orientation; for example, a type 3 popup
     * turned to landscape drops both to 0. Calling this before populate throws
     * NullPointerException because marginTop is still null.
     */
    public void updateMargins() {
        int height = computeMarginHeight(type);
        marginTop.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        marginBottom.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
