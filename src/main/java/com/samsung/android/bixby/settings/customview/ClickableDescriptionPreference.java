/*
 * Preference row whose summary can carry one tappable link and whose title can be recolored. At
 * bind time, when linkify is enabled, the summary string is parsed as HTML. A ClickableSpan that
 * opens the link in a viewing activity is laid over the first URL span found. The result replaces
 * the summary text, with link movement turned on. Both settings are fields that are read only in
 * onBindViewHolder, so they take effect at the next bind.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.resources.LayoutIds;

public class ClickableDescriptionPreference extends PreferenceWithoutDivider {

    /**
     * Off by default, so summaries show as set by the base class unless a caller opts in.
     */
    private boolean linkifyEnabled = false;
    /**
     * Null means the title keeps the layout's color.
     */
    private Integer titleTextColor = null;

    public ClickableDescriptionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(LayoutIds.description_preference_layout);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView tvSummary = (TextView) holder.findViewById(android.R.id.summary);
        TextView tvTitle = (TextView) holder.findViewById(android.R.id.title);
        if (titleTextColor != null && tvTitle != null) {
            tvTitle.setTextColor(titleTextColor);
        }
        if (linkifyEnabled && !TextUtils.isEmpty(getSummary())) {
            // The summary is treated as HTML. For example, "See <a href=...>terms</a>" becomes the
            // text "See terms" with one URLSpan over "terms".
            SpannableStringBuilder spannable = new SpannableStringBuilder(Html.fromHtml(getSummary().toString(), Html.FROM_HTML_MODE_LEGACY));
            URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            // Only the first span gets the click handler. With no link at all, the summary text
            // set by super is left as it is.
            if (spans.length != 0) {
                int start = spannable.getSpanStart(spans[0]);
                int end = spannable.getSpanEnd(spans[0]);
                int flag = spannable.getSpanFlags(spans[0]);
                // Reuses the URL span's start, end and flags, so the tap target covers exactly the
                // link text.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Uri uri = Uri.parse(spans[0].getURL());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // EXTRA_APPLICATION_ID set to this package lets a browser reuse one window
                        // for links coming from this app.
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getContext().getPackageName());
                        LaunchUtils.startActivity(getContext(), intent);
                    }
                }, start, end, flag);

                tvSummary.setText(spannable);
                // Without LinkMovementMethod the TextView would not pass taps on to the span.
                tvSummary.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

    }

    public void setLinkifyEnabled(boolean linkifyEnabled) {
        this.linkifyEnabled = linkifyEnabled;
    }

    /**
     * Applied to the title at the next bind.
     */
    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
        // notifyChanged asks the list to rebind this row, so the new color appears without waiting
        // for another change.
        notifyChanged();
    }
}
