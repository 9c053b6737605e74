/*
 * Vbox is deserialized from JSON with Gson and builds a vertical LinearLayout holding one child
 * view per content item. populate creates each child through ViewHolderFactory, measures it, and
 * writes the tallest measured height for each row slot into the caller's int array.
 * applyLineHeights then reads that array back and sets each child's height from it. The array can
 * be shared across several calls, so each slot holds the largest height seen, and every populate
 * call should finish before applyLineHeights is used.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.base.BaseListComponent;
import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.viewholder.SingleLineViewHolder;
import com.samsung.android.bixby.agent.bixbyview.viewholder.ViewHolderFactory;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewLayouts;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Vbox implements BaseListComponent {

    @SerializedName("$type")
    public String $type;
    @SerializedName("contents")
    public List<Content> contents = null;
    @SerializedName("grow")
    public String grow;
    @SerializedName("hAlign")
    public String hAlign;
    @SerializedName("vAlign")
    public String vAlign;
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }

    public String getGrow() {
        return grow;
    }

    public void setGrow(String grow) {
        this.grow = grow;
    }

    public String getHAlign() {
        return hAlign;
    }

    public void setHAlign(String hAlign) {
        this.hAlign = hAlign;
    }

    @Override
    public List<Content> getContents() {
        return contents;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public String getVAlign() {
        return vAlign;
    }

    public void setVAlign(String vAlign) {
        this.vAlign = vAlign;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * landScapeDimensions must have at least as many entries as contents, because slots are
     * indexed by item position; a shorter array makes indexing throw. marginTop ends up as the
     * box's right margin.
     */
    public LinearLayout populate(Context context, int marginTop, int[] landScapeDimensions) {
        // Empty or null grow gives weight 0; any other text must parse as an integer or parseInt
        // throws NumberFormatException.
        final int weightSum = TextUtils.isEmpty(getGrow()) ? 0 : Integer.parseInt(getGrow());
        LinearLayout box = BixbyViewLayouts.createLinearLayout(context, LinearLayout.VERTICAL, layoutParams -> {
            // With a nonzero weight the width is set to 0 so the parent LinearLayout sizes the box
            // by its weight share, for example grow "2" gives weight 2. With weight 0 the box
            // wraps its content.
            if (weightSum == 0) {
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = 0;
            }
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.weight = weightSum;
            layoutParams.rightMargin = marginTop;
        });
        box.setId(View.generateViewId());
        if (!TextUtils.isEmpty(getHAlign())) {
            box.setGravity(BixbyViewUtils.parseGravity(getHAlign()));
        }
        if (!TextUtils.isEmpty(getVAlign())) {
            BixbyViewStyler.applyVAlign(box, getVAlign());
        }

        List<Content> content = getContents();
        int contentSize = content != null ? content.size() : 0;
        if (contents != null) {
            // This offset makes Bottom-aligned boxes fill the last slots of the array: with length
            // 4 and 2 items the offset is 2, so the items use slots 2 and 3.
            int landScapeIndex = landScapeDimensions.length - contentSize;
            // The "Top" default only chooses the slot; the Baseline check below reads the field
            // itself.
            String vAlign = this.vAlign;
            if (TextUtils.isEmpty(vAlign))
                vAlign = "Top";
            for (Content item : contents) {
                // indexOf returns the first match, so if the same item appears twice, both copies
                // use the first index.
                int itemIndex = contents.indexOf(item);
                BaseViewHolder itemView = ViewHolderFactory.create(context, null, item.get$type());
                if (itemView instanceof SingleLineViewHolder) {
                    ((SingleLineViewHolder) itemView).setInVbox(true);
                    if (!TextUtils.isEmpty(getVAlign()) && getVAlign().equals("Baseline")) {
                        ((SingleLineViewHolder) itemView).setInVboxWithBaselineAlign(true);
                    }
                }
                itemView.setItem(item, false, getHAlign());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every item except the last gets a bottom margin, which spaces the items apart.
                if (contents.indexOf(item) != contentSize - 1) {
                    params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.mobile_padding_S_map);
                }
                itemView.itemView.setLayoutParams(params);
                // The child is measured at its natural size here because getMeasuredHeight is only
                // valid after a measure pass.
                itemView.itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                populateLineHeights(landScapeDimensions, itemIndex, vAlign, itemView.itemView.getMeasuredHeight(), landScapeIndex);
                box.addView(itemView.itemView);
            }
        }
        return box;
    }

    /**
     * Bottom writes to slot diff + currentContent, Middle records nothing, and every other value,
     * including Top and Baseline, writes to slot currentContent. A slot only ever grows, so it
     * keeps the maximum height.
     */
    private void populateLineHeights(int[] landScapeDimensions, int currentContent, String vAlign, int height, int diff) {
        switch (vAlign) {
            case "Bottom":
                if (landScapeDimensions[diff + currentContent] < height) {
                    landScapeDimensions[diff + currentContent] = height;
                }
                break;
            case "Middle":
                break;
            default:
                if (landScapeDimensions[currentContent] < height) {
                    landScapeDimensions[currentContent] = height;
                }
                break;
        }
    }


    /**
     * box must be the layout that populate returned for this Vbox, so that child i matches
     * contents item i.
     */
    public void applyLineHeights(int[] landScapeDimensions, LinearLayout box, Context context) {
        List<Content> contents = getContents();
        if (contents != null) {
            for (Content content : contents) {
                int itemIndex = contents.indexOf(content);
                View itemView = box.getChildAt(itemIndex);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                String vAlign = this.vAlign;
                if (TextUtils.isEmpty(vAlign))
                    vAlign = "Top";
                // Computes the same slot as populateLineHeights: with Bottom, a length of 4, 2
                // items and item 1, the slot is 4 - 2 + 1 = 3.
                int slot = vAlign.equals("Bottom") ? landScapeDimensions.length - contents.size() + itemIndex : itemIndex;
                // A slot of 0 leaves the child at wrap-content height; Middle children are never
                // resized.
                if (landScapeDimensions[slot] != 0 && !vAlign.equals("Middle")) {
                    params.height = landScapeDimensions[slot];
                }
                itemView.setLayoutParams(params);
            }
        }
    }
}
