/*
 * Market subclass of AssiHomeNoItemContainer that adds no behaviour; the two-argument constructor
 * forwards to the three-argument one with a default style attribute of 0.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;

public class MarketNoItemContainer extends AssiHomeNoItemContainer {

    public MarketNoItemContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketNoItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
