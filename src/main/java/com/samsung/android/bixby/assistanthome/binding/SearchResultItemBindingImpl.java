/*
 * Binds one search result row from a CapsuleInfoItem: an icon from a URL, a title with search
 * keywords highlighted, the utterance text, and a normalized star rating with a spoken
 * description. setSearchItem stores the item and requests a rebind. executeBindings reads the item
 * once and applies all row values together, while the setup bit wires the click and the corner
 * radius. A tap passes "CAPSULE" and the root view's context to the item's invokeCallback.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import com.samsung.android.bixby.assistanthome.marketplace.widget.StarRating;

public class SearchResultItemBindingImpl extends SearchResultItemBinding implements com.samsung.android.bixby.assistanthome.click.ViewClickListener.ViewClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null, so all five views come from mapBindings with no included layouts and no id
     * lookups.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout layoutRoot;
    private final com.samsung.android.bixby.assistanthome.widget.CapsuleIconView capsuleIcon;
    private final android.widget.TextView tagsView;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView ratingText;
    // listeners
    private final android.view.View.OnClickListener clickCallback;

    public SearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root layout, followed by the icon, title text, subtitle text and rating
        // text at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, so later changes inside the item show only after
        // setSearchItem or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.capsuleIcon = (com.samsung.android.bixby.assistanthome.widget.CapsuleIconView) bindings[1];
        this.capsuleIcon.setTag(null);
        this.tagsView = (android.widget.TextView) bindings[2];
        this.tagsView.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.ratingText = (android.widget.TextView) bindings[4];
        this.ratingText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.samsung.android.bixby.assistanthome.click.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the setup bit. It is also part of the 0x3 mask, so the first pass
                // fills the row from whatever item is set, or with empty values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.model is routed to setSearchItem; other ids return false.
        if (com.samsung.android.bixby.assistanthome.BR.model == variableId) {
            setSearchItem((com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleInfoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchItem(com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleInfoItem searchItem) {
        this.searchItem = searchItem;
        synchronized(this) {
            // Bit 0x1 triggers the row fields under mask 0x3 but not the one-time listener setup
            // under 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and cleared in one locked step, so changes made during binding schedule a
        // new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // searchItem
        com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleInfoItem searchItem = this.searchItem;
        // searchItem.getRating()
        float searchItemRating = 0f;
        // These stay null, and the rating stays 0f, when no item is set.
        java.lang.String searchItemIconUrl = null;
        java.lang.String searchItemTitle = null;
        java.lang.String searchItemDescription = null;
        java.lang.String[] searchItemKeywords = null;
        // String.valueOf(StarRating.normalizeScore(searchItemRating))
        java.lang.String ratingTextText = null;
        java.lang.String ratingTextContentDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // For example, with no item the rating stays 0f, so the rating text is
            // String.valueOf(normalizeScore(0f)) and the icon, title and subtitle are all set to
            // null.
            if(searchItem != null) {
                // read searchItem.getIconUrl()
                searchItemIconUrl = searchItem.getIconUrl();
                // read searchItem.getTitle()
                searchItemTitle = searchItem.getCapsuleName();
                // read searchItem.getDescription()
                searchItemDescription = searchItem.getUtterance();
                // read searchItem.getRating()
                searchItemRating = searchItem.getStarRating();
                // read searchItem.getKeywords()
                searchItemKeywords = searchItem.getKeywords();
            }

                // read String.valueOf(StarRating.normalizeScore(searchItemRating))
            ratingTextText = java.lang.String.valueOf(StarRating.normalizeScore(searchItemRating));
                // read @string/assi_home_star_rating with ratingTextText
            ratingTextContentDescription = this.ratingText.getResources().getString(com.samsung.android.bixby.assistanthome.StringResources.assi_home_star_rating, ratingTextText);
        }
        // This block runs only on the first pass or after invalidateAll. A new item keeps the same
        // listener, which reads the current searchItem when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.layoutRoot.setOnClickListener(clickCallback);
            // The value 22 is passed as is to setThemedCornerRadius.
            com.samsung.android.bixby.assistanthome.widget.BindingAdapters.setThemedCornerRadius(this.layoutRoot, 22);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.capsuleIcon.setImageUrl(searchItemIconUrl);
            // The title comes from getCapsuleName and is passed together with the keyword array to
            // highlightKeywords; both are null when there is no item.
            com.samsung.android.bixby.assistanthome.marketplace.search.SearchTextHighlighter.highlightKeywords(this.tagsView, searchItemTitle, searchItemKeywords);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, searchItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, ratingTextText);
            // setContentDescription is called only on SDK 4 and up, where
            // View.setContentDescription exists.
            if(getBuildSdkInt() >= 4) {
                // The description is the assi_home_star_rating string formatted with the same
                // rating text that is shown on screen.
                this.ratingText.setContentDescription(ratingTextContentDescription);
            }
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // searchItem != null
        boolean searchItemJavaLangObjectNull = false;
        // searchItem
        com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleInfoItem searchItem = this.searchItem;



        // The field is read once into a local, so the check and the call use the same item.
        searchItemJavaLangObjectNull = (searchItem) != (null);
        if (searchItemJavaLangObjectNull) {




            // When there is no item the tap does nothing.
            searchItem.invokeCallback("CAPSULE", getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchItem
        flag 1 (0x2L): null
    flag mapping end*/
}
