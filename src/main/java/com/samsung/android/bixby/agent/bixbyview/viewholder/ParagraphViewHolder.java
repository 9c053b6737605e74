/*
 * Binds a paragraph's text view. The style falls back to the default paragraph style, the
 * alignment falls back to the caller's hAlign, and BasicLayouts fills the text. Afterwards it adds
 * an end ellipsis unless the text is end-aligned, and caps the number of lines when the styler
 * gives a clamp for this card or non-card setting.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.widget.BasicLayouts;
import com.samsung.android.bixby.agent.nativerenderer.R;

/**
 * Binds a multi-line paragraph of text.
 */
public class ParagraphViewHolder extends BaseViewHolder<Content> {
    public ParagraphViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content item, boolean fullSize, String hAlign) {
        super.setItem(item, fullSize, hAlign);
        TextView text = itemView.findViewById(R.id.paragraph_text);
        // When the item has no style of its own, the default text style for paragraphs is used.
        String style = item.getStyle() != null ? item.getStyle() : BixbyViewStyler.getDefaultTextStyle(Content.PARAGRAPH);
        String align = !TextUtils.isEmpty(item.getHAlign()) ? item.getHAlign() : hAlign;
        // -1 stands for "no alignment given" when neither the item nor the caller names one;
        // otherwise the name is turned into a Gravity value.
        int gravity = !TextUtils.isEmpty(align) ? BixbyViewUtils.parseGravity(align) : -1;
        BasicLayouts.populateTextView(text, itemView.getContext(), item.getValue(), style, item.getColor(),
                gravity, false, item.get$type());
        if (gravity != Gravity.END) {
            text.setEllipsize(TextUtils.TruncateAt.END);
        }
        // -1 means no clamp, and the line count is then left unlimited.
        int lineClamp = BixbyViewStyler.getParagraphLineClamp(-1, item.isInsideCard());
        if (lineClamp != -1) {
            text.setMaxLines(lineClamp);
        }
    }
}
