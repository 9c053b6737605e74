/*
 * Lays out a title area of up to five slots that Gson parses from JSON: one Slot1 and four Slot2
 * objects. populateSlotView centers the area and walks slots 1 to 5 in order, skipping null ones.
 * Each present slot gets center alignment, a line clamp from BixbyViewStyler.getLineClamp keyed on
 * its position, the list flag and, if its own color is empty, the area's color. Its holder view is
 * then shown and populated. The first present slot gets no top margin and each later one gets the
 * small watch padding.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class TitleArea {

    @Expose
    @SerializedName("$type")
    public String $type;
    @Expose
    @SerializedName("hAlign")
    public String hAlign;
    @Expose
    @SerializedName("slot1")
    public Slot1 slot1;
    @Expose
    @SerializedName("slot2")
    public Slot2 slot2;

    @Expose
    @SerializedName("slot3")
    public Slot2 slot3;

    @Expose
    @SerializedName("slot4")
    public Slot2 slot4;

    @Expose
    @SerializedName("slot5")
    public Slot2 slot5;

    /**
     * Has no annotation here; it is handed down to any slot whose own color is empty.
     */
    public String color = "";

    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }

    public String gethAlign() {
        return hAlign;
    }

    public void sethAlign(String hAlign) {
        this.hAlign = hAlign;
    }

    public Slot1 getSlot1() {
        return slot1;
    }

    public void setSlot1(Slot1 slot1) {
        this.slot1 = slot1;
    }

    public Slot2 getSlot2() {
        return slot2;
    }


    public void setSlot2(Slot2 slot2) {
        this.slot2 = slot2;
    }


    public Slot2 getSlot3() {
        return slot3;
    }


    public void setSlot3(Slot2 slot3) {
        this.slot3 = slot3;
    }


    public Slot2 getSlot4() {
        return slot4;
    }


    public void setSlot4(Slot2 slot4) {
        this.slot4 = slot4;
    }


    public Slot2 getSlot5() {
        return slot5;
    }


    public void setSlot5(Slot2 slot5) {
        this.slot5 = slot5;
    }

    /**
     * titleArea must contain holder views with ids slot1 through slot5; each slot is drawn into
     * the holder with its own number.
     */
    public void populateSlotView(Context context, LinearLayout titleArea, boolean isInList) {

        titleArea.setGravity(BixbyViewUtils.parseGravity("center"));
        int marginTop = context.getResources().getDimensionPixelSize(R.dimen.watch_small_padding);
        // Stays 0 until a slot is drawn, so top margins appear only between slots. With slot1 null
        // and slots 2 and 3 present, slot2 gets 0 and slot3 gets watch_small_padding.
        int topPadding = 0;
        final Slot1 slot1 = this.getSlot1();
        if (slot1 != null) {
            slot1.setHAlign("center");
            // The first argument is the slot's position, 1 here and 2 to 5 below; the other
            // arguments are the same for every slot.
            slot1.setLineClamp(BixbyViewStyler.getLineClamp(1, false, true, false));
            slot1.setInsideList(isInList);

            if (TextUtils.isEmpty(slot1.getColor())) {
                slot1.setColor(color);
            }

            LinearLayout slot1Holder = titleArea.findViewById(R.id.slot1);
            setSlotGap(slot1Holder, topPadding);
            // Alignment is also passed as the argument "center"; for the Slot2 slots, this
            // argument, not the hAlign just set, is what populate parses.
            slot1.populate(context, "center", slot1Holder);

            topPadding = marginTop;
        }

        final Slot2 slot2 = this.getSlot2();
        if (slot2 != null) {
            slot2.setHAlign("center");
            slot2.setLineClamp(BixbyViewStyler.getLineClamp(2, false, true, false));
            slot2.setInsideList(isInList);

            if (TextUtils.isEmpty(slot2.getColor())) {
                slot2.setColor(color);
            }

            LinearLayout slot2Holder = titleArea.findViewById(R.id.slot2);
            setSlotGap(slot2Holder, topPadding);
            slot2.populate(context, "center", slot2Holder);

            topPadding = marginTop;
        }

        final Slot2 slot3 = this.getSlot3();
        if (slot3 != null) {
            slot3.setHAlign("center");
            slot3.setLineClamp(BixbyViewStyler.getLineClamp(3, false, true, false));
            slot3.setInsideList(isInList);

            if (TextUtils.isEmpty(slot3.getColor())) {
                slot3.setColor(color);
            }

            LinearLayout slot3Holder = titleArea.findViewById(R.id.slot3);
            setSlotGap(slot3Holder, topPadding);
            slot3.populate(context, "center", slot3Holder);

            topPadding = marginTop;
        }

        final Slot2 slot4 = this.getSlot4();
        if (slot4 != null) {
            slot4.setHAlign("center");
            slot4.setLineClamp(BixbyViewStyler.getLineClamp(4, false, true, false));
            slot4.setInsideList(isInList);

            if (TextUtils.isEmpty(slot4.getColor())) {
                slot4.setColor(color);
            }

            LinearLayout slot4Holder = titleArea.findViewById(R.id.slot4);
            setSlotGap(slot4Holder, topPadding);
            slot4.populate(context, "center", slot4Holder);

            topPadding = marginTop;
        }

        // The last slot does not advance topPadding, since no slot follows it.
        final Slot2 slot5 = this.getSlot5();
        if (slot5 != null) {
            slot5.setHAlign("center");
            slot5.setLineClamp(BixbyViewStyler.getLineClamp(5, false, true, false));
            slot5.setInsideList(isInList);

            if (TextUtils.isEmpty(slot5.getColor())) {
                slot5.setColor(color);
            }

            LinearLayout slot5Holder = titleArea.findViewById(R.id.slot5);
            setSlotGap(slot5Holder, topPadding);
            slot5.populate(context, "center", slot5Holder);
        }
    }

    /**
     * Shows the holder and replaces its layout params with wrap-content ones, so any size or
     * margin from the layout is dropped and only the given top margin remains.
     */
    private void setSlotGap(LinearLayout slotHolder, int topPadding) {
        slotHolder.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, topPadding, 0, 0);
        slotHolder.setLayoutParams(lp);
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
