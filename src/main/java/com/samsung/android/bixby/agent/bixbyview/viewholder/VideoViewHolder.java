/*
 * Builds an HTML page for a video and loads it into the holder's WebView. A direct URL becomes a
 * video element with controls and a poster. Otherwise a provider of vimeo or youtube becomes an
 * iframe for that provider's embed URL with the video id. Values placed in attributes go through
 * escapeHtml, and the height comes from a dimension read once in the constructor.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.nio.charset.StandardCharsets;

public class VideoViewHolder extends BaseViewHolder<Content> {
    /**
     * The pixel height is read from video_height when the holder is created. It is written into
     * the height attribute of every page this holder builds.
     */
    public int mVideoHeight;

    public VideoViewHolder(View itemView) {
        super(itemView);
        mVideoHeight = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.video_height);
    }

    // Escapes a value before it is placed inside an HTML attribute
    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public void setItem(Content data, boolean maximize, String halign) {
        super.setItem(data, maximize, halign);

        String mFrameVideo = null;
        // A non-empty direct URL takes precedence. When it is set, the provider and video id are
        // ignored.
        if (data.getUrl() != null && !data.getUrl().isEmpty()) {
            // The CSS hides the webkit fullscreen button and controlsList removes the download
            // control. The poster and source URL are escaped because they sit inside quoted
            // attributes.
            mFrameVideo = "<html><style type=\"text/css\"> html, body { width:100%; height: 100%; " +
                    "margin: 0px; padding: 0px; }</style><body>" +
                    "<head><style>video::-webkit-media-controls-fullscreen-button {display: none;}" +
                    "</style></head>" +
                    "<video width=\"100%\" height=\"" + mVideoHeight + "\" controls poster=\"" + escapeHtml(data.getPoster()) +
                    "\" controlsList=\"nodownload\"><source src=\"" + escapeHtml(data.getUrl()) + "\"></video>" +
                    "</body></html>";
        } else if (data.getProvider() != null && !data.getProvider().isEmpty()) {
            // Provider names match without regard to case. Any provider other than vimeo or
            // youtube leaves mFrameVideo null.
            if (data.getProvider().equalsIgnoreCase("vimeo")) {
                mFrameVideo = "<html><style type=\"text/css\"> html, body { width:100%; height: 100%; " +
                        "margin: 0px; padding: 0px; }</style><body>" +
                        "<iframe width=\"100%\" height=\"" + mVideoHeight +
                        "\" src=\"https://player.vimeo.com/video/" + escapeHtml(data.getVideoId()) +
                        "?player_id=player\" frameborder=\"0\"" +
                        "scrolling=\"no\"  allowfullscreen=\"false\"></iframe>" +
                        "</body></html>";
            } else if (data.getProvider().equalsIgnoreCase("youtube")) {
                mFrameVideo = "<html><style type=\"text/css\"> html, body { width:100%; height: 100%; " +
                        "margin: 0px;" +
                        "padding: 0px; }</style><body>" +
                        "<iframe width=\"100%\" height=\""+ mVideoHeight +"\"" +
                        " src=\"https://www.youtube.com/embed/" + escapeHtml(data.getVideoId()) +
                        "?fs=0&rel=0\"" +
                        " frameborder=\"0\" scrolling=\"no\"" +
                        "allowfullscreen=\"false\"></iframe>" +
                        "</body></html>";
            }
        }

        WebView view = (WebView) itemView;

        view.setVisibility(View.VISIBLE);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setHorizontalScrollBarEnabled(false);
        view.setVerticalScrollBarEnabled(false);
        // Link navigations are loaded into this same WebView. Returning true tells the WebView
        // this override has handled the request.
        view.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView webView,
                                                              WebResourceRequest request) {
                webView.loadUrl(request.getUrl().toString());
                return true;
            }
        });

        // JavaScript is enabled for the embedded players. The page is passed to loadData as base64
        // with the "base64" encoding argument, so characters such as '#' or '%' in the HTML are
        // not treated as URL syntax. When no page was built, null is passed as the data.
        view.getSettings().setJavaScriptEnabled(true);
        // Loading the dynamically created video frame
        view.loadData(mFrameVideo == null ? null : Base64.encodeToString(
                mFrameVideo.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),
                "text/html; charset=utf-8", "base64");
    }
}
