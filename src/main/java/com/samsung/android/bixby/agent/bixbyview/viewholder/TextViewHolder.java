/*
 * Binds a text component to one TextView. It sets the component's value, named style and optional
 * color, plus the caller's horizontal alignment, and limits the text to one line. It then sizes
 * the root to wrap its width and fill its parent's height.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.base.BaseTextComponent;
import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class TextViewHolder<T extends BaseTextComponent> extends BaseViewHolder<T> {
    public TextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(T data, boolean maximize, String halign) {
        super.setItem(data, maximize, halign);

        TextView textView = itemView.findViewById(R.id.text_area_label);
        String text = data.getValue();
        String style = data.getStyle();
        String color = data.getColor();

        textView.setText(text);
        BixbyViewStyler.applyTextStyle(textView, style);
        // These are set after applyTextStyle, so the one-line limit and end ellipsis hold whatever
        // line settings the style applies.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // When the color is null or empty, the text keeps the color the style gave it.
        if (!TextUtils.isEmpty(color)) {
            BixbyViewStyler.applyTextColor(textView, color);
        }

        // Alignment comes from the halign argument, not from the data. If it is empty, the view's
        // current gravity is left unchanged.
        if (!TextUtils.isEmpty(halign)) {
            textView.setGravity(BixbyViewUtils.parseGravity(halign));
        }

        // The width wraps the text and the height fills the parent, so the text sits inside a row
        // as tall as its container.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(lp);
    }
}
