/*
 * RecyclerView view holder that binds a component item to its row view and sets up the row's click
 * behaviour. setItem acts only when the item is a Content. It tags the view with the content's
 * $type, then opens the content's intent through the BixbyViewInflater for this view. Failing
 * that, it opens the content's URL in a viewing activity if the content is not an image type.
 * Otherwise it clears any leftover click listener. isClickable reads the click handler from the
 * inflater's shared state, and the ref and result id fields only hold values that callers set and
 * read.
 */
package com.samsung.android.bixby.agent.bixbyview.base;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.action.ClickResultItem;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class BaseViewHolder<I extends BaseComponent> extends RecyclerView.ViewHolder {

    /**
     * Reference string set by callers through setRef; this class only stores and returns it.
     */
    public String mRef;
    public String mResultId;

    public BaseViewHolder(View view) {
        super(view);
    }

    public void setResultId(String resultId) {
        mResultId = resultId;
    }

    public String getResultId() {
        return mResultId;
    }

    public String getRef() {
        return mRef;
    }

    public void setRef(String $ref) {
        this.mRef = $ref;
    }

    /**
     * result must be non-null. An intent that is null or empty falls through to the click-handler
     * check, and that check is skipped when no handler is set.
     */
    public boolean isClickable(Content result) {
        ClickResultItem clickResultItem = BixbyViewInflater.getInstance(null).getState().getClickResultItem();
        // Clickable either through its own intent or through the current click handler
        return (result.getIntent() != null && !result.getIntent().isEmpty() || (clickResultItem != null && clickResultItem.isResultClickable(result)));
    }

    /**
     * Matches four image-style $type values exactly, including case, and these types never get the
     * URL click handler in setItem. Calling equals on the literal keeps a null $type returning
     * false.
     */
    public final boolean isImageComponent(Content content) {
        return "ImageCard".equals(content.get$type()) || "Image".equals(content.get$type())
                || "ThumbnailArea".equals(content.get$type()) || "ThumbnailCard".equals(content.get$type());
    }

    /**
     * Non-Content items, and holders without an itemView, are left untouched. Branch order
     * matters: a non-empty intent wins over a URL, so content carrying both opens only the intent.
     */
    public void setItem(I item, boolean fullSize, String componentType) {
        if (item instanceof Content) {
            Content content = (Content) item;

            if (itemView != null) {
                // The content $type is stored on the view under the component_type tag key and is
                // rewritten on every bind.
                itemView.setTag(R.id.component_type, content.get$type());

                if (!TextUtils.isEmpty(content.getIntent())) {
                    itemView.setOnClickListener((v) -> {
                        BixbyViewInflater.getInstance(itemView).openIntent(content.getIntent(), false);
                    });
                    // Intent rows get the ripple at bind time, while URL rows only get it inside
                    // their click handler, so it appears from the first tap onward.
                    BixbyViewStyler.setRippleEffect(itemView.getContext(), itemView);
                } else if (!TextUtils.isEmpty(content.getUrl()) && (!isImageComponent(content))) {
                    itemView.setOnClickListener((v) -> {
                        BixbyViewStyler.setRippleEffect(itemView.getContext(), itemView);

                        // The activity event handler is optional, and when it is present it is
                        // notified before the external activity starts.
                        if (BixbyViewInflater.getInstance(itemView).getActivityEventHandler() != null) {
                            BixbyViewInflater.getInstance(itemView).getActivityEventHandler().onStartActivity();
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content.getUrl()));
                        // NEW_TASK lets startActivity work when the view's context is not an
                        // Activity. If no app handles the parsed URI, startActivity throws
                        // ActivityNotFoundException.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                    });
                } else if (itemView.hasOnClickListeners()) {
                    // A recycled row drops the previous item's click and stops taking taps.
                    itemView.setOnClickListener(null);
                    itemView.setClickable(false);
                }
            }
        }
    }
}
