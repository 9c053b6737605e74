/*
 * Shows a full-window lightbox that pages through a list of items, with a title, subtitle and "n /
 * total" counter for the current item. onCreate reads the starting index, the items and the
 * front-display flag from the bundle and dismisses the window if they are missing or out of range.
 * onCreateLayoutParams and onCreateView both branch on frontDisplay, which only onCreate sets, and
 * onCreateView also wraps the content in a title-bar container when DeX mode is on. onResume
 * builds a fresh pager adapter over items and jumps to currentIndex, while the inset and
 * configuration callbacks keep the container padding and the main layout's top padding in step
 * with the system bars.
 */
package com.samsung.android.bixby.agent.mainui.lightbox.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.lightbox.LightboxBundle;
import com.samsung.android.bixby.agent.common.lightbox.LightboxItem;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.WindowLayoutHelper;
import com.samsung.android.bixby.agent.mainui.widget.DexLightboxContainer;

import databinding.FlexLightboxWindowBinding;

import device.DeviceUtils;

import java.util.List;

import lightbox.LightboxAdapter;
import lightbox.LightboxClickListener;
import lightbox.LightboxEventListener;
import lightbox.LightboxPageChangeListener;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import provider.LightboxStateProvider;

import state.LightboxState;

import util.PathUtils;

import windowparams.LayoutParamsBuilder;

public class FlexLightboxWindow extends BixbyWindow {
    public static final int defaultIndex = 0;
    public FlexLightboxWindowBinding binding;
    public DexLightboxContainer dexLightboxContainer;
    /**
     * Zero-based index into items, taken from the bundle in onCreate and used to select the first
     * page shown on resume.
     */
    public int currentIndex;
    /**
     * Raw list whose elements showItem casts to LightboxItem; it stays null when onCreate rejects
     * the bundle.
     */
    public List items;
    public float scale = 1.0f;
    public boolean handled = false;
    /**
     * Cache of the last applied top padding; it starts at 0, so a first request for 0 does
     * nothing.
     */
    public int mainLayoutTopPadding;
    public boolean frontDisplay = false;
    /**
     * Obtained from a shared provider instance and told about creation in onCreate.
     */
    public final LightboxState lightboxState;

    public FlexLightboxWindow(Context context) {
        super(context);
        lightboxState = LightboxStateProvider.INSTANCE.getLightboxState();
    }

    public final void setMainLayoutTopPadding(LinearLayout root, int paddingTop) {
        // Skips the log and the padding call when nothing changed, since inset callbacks can
        // repeat the same value.
        if (mainLayoutTopPadding == paddingTop) {
            return;
        }
        LogModule.MainUi.info("FlexLightboxWindow", PathUtils.concat(
                "setMainLayoutTopPadding : ", paddingTop));
        mainLayoutTopPadding = paddingTop;
        // Only top padding is set; left, right and bottom are forced to 0, replacing any padding
        // the root had.
        root.setPadding(0, paddingTop, 0, 0);
    }

    @Override
    public final void onPause() {
        LogModule.MainUi.info("FlexLightboxWindow", "onPause");
        super.onPause();
        getWindowController().pause();
    }

    @Override
    public final void onResume() {
        LogModule.MainUi.info("FlexLightboxWindow", "onResume");
        super.onResume();
        // Fills the text views for the restored index before the pager is set up, because the page
        // listener only fires on later page changes.
        showItem(currentIndex);
        binding.viewPager.addOnPageChangeListener(getViewPagerListener());
        ViewPager viewPager = binding.viewPager;
        FlexLightboxWindow flexLightboxWindow = this;
        // A new adapter and new listeners are built on every resume; both event-listener instances
        // wrap this same window.
        LightboxClickListener onLightboxItemClickListener =
                new LightboxClickListener(flexLightboxWindow, 0);
        LightboxEventListener eventListener =
                new LightboxEventListener(flexLightboxWindow);
        LightboxEventListener flexEventListener =
                new LightboxEventListener(flexLightboxWindow);
        LightboxAdapter lightboxAdapter = new LightboxAdapter(getContext(),
                onLightboxItemClickListener, flexEventListener, eventListener,
                Glide.with(this));
        // The adapter shares this window's list rather than a copy, so the notify before
        // setAdapter makes it read the current items.
        lightboxAdapter.items = items;
        lightboxAdapter.notifyDataSetChanged();
        viewPager.setAdapter(lightboxAdapter);
        // Keeps one page on each side of the visible page alive.
        binding.viewPager.setOffscreenPageLimit(1);
        // Restores the page; for currentIndex 2 the pager opens on the third item.
        binding.viewPager.setCurrentItem(currentIndex);

        getWindowController().resume();
    }

    private ViewPager.OnPageChangeListener getViewPagerListener() {
        return new LightboxPageChangeListener(this, 0);
    }

    public final void showItem(int position) {
        // position must lie in 0..items.size()-1 or get throws; for position 2 of 5 items the
        // counter reads "3 / 5".
        LightboxItem item = (LightboxItem) items.get(position);
        binding.primaryTextView.setText(item.getPrimaryText());
        binding.secondaryTextView.setText(item.getSecondaryText());
        binding.pageNumberView.setText(position + 1 + " / " + items.size());
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Only the key release dismisses; the matching key-down goes to super, and true consumes
        // the release so nothing else handles it.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final WindowManager.LayoutParams onCreateLayoutParams() {
        LogModule.MainUi.info("FlexLightboxWindow", "onCreateLayoutParams");
        Context context = getContext();
        String name = getClass().getName();
        WindowManager.LayoutParams params;
        // The front-display branch sets the window type, an extra flag and the builder's
        // frontDisplay field, while the other branch instead makes focusability follow
        // isFocusBlocked.
        if (frontDisplay) {
            LayoutParamsBuilder alignedPaddingBuilder = new LayoutParamsBuilder(context, name);
            alignedPaddingBuilder.flags |= 0x80;
            alignedPaddingBuilder.addExtraFlags(2097152);
            alignedPaddingBuilder.type = 2038;
            alignedPaddingBuilder.frontDisplay = true;
            params = alignedPaddingBuilder.build();
        } else {
            LayoutParamsBuilder alignedPaddingBuilder = new LayoutParamsBuilder(context, name);
            alignedPaddingBuilder.flags |= 0x80000080;
            alignedPaddingBuilder.focusable = !isFocusBlocked();
            params = alignedPaddingBuilder.build();
        }

        // dexLightboxContainer is set only when onCreateView took the DeX branch, so DeX
        // adjustments apply only to windows built that way.
        if (dexLightboxContainer != null) {
            WindowLayoutHelper.applyDexLayoutParams(this, params);
        }
        // The built params are handed to the superclass, and the value returned is the superclass
        // result rather than params itself.
        setBixbyWindowLayoutParams(params);
        return super.onCreateLayoutParams();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater) {
        LogModule.MainUi.info("FlexLightboxWindow", "onCreateView");
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.flex_lightbox_window, this, false);
        // The root requests layout behind the navigation bar so the image area can extend under
        // it.
        binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        initSystemUiVisibility();
        // Clears only the light-navigation-bar bit, leaving every other visibility flag as
        // initSystemUiVisibility set it.
        setSystemUiVisibility(getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        if (frontDisplay) {
            setFitsSystemWindows(false);
        }

        // In DeX the content is hosted inside a container with its own title bar buttons.
        if (DeviceUtils.isDexMode(getContext())) {
            dexLightboxContainer = new DexLightboxContainer(getContext(), null);
            // The binding root becomes a child of the container's content area, and the container,
            // not the root, is returned as the window view.
            dexLightboxContainer.contentLayout.addView(binding.getRoot());
            dexLightboxContainer.setHomeAsUpButtonVisibility(true);
            dexLightboxContainer.setCloseButtonVisibility(true);
            dexLightboxContainer.setHomeAsUpButtonClickListener(
                    new LightboxClickListener(this, 1));
            dexLightboxContainer.setCloseButtonClickListener(
                    new LightboxClickListener(this, 2));

            return dexLightboxContainer;
        } else {
            // Clipping to the outline lets the container's background shape trim its children
            // outside DeX.
            binding.lightboxContainer.setClipToOutline(true);
            return binding.getRoot();
        }
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // A null insets object skips all adjustments but is still passed to super.
        if (insets != null) {
            // On the front display the window goes fullscreen and no inset padding is applied.
            if (frontDisplay) {
                setSystemUiVisibility(getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                updateSystemUiVisibility();
                applyInsetsPadding(binding.lightboxContainer, insets);
                // Routed through setMainLayoutTopPadding, so repeated inset callbacks with the
                // same top inset change nothing.
                setMainLayoutTopPadding(binding.mainLayout, getTopInset(getContext()));
            }
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // When no recreate is needed, padding is recomputed from the root's current insets, as
        // onApplyWindowInsets would do.
        if (shouldRecreate()) {
            recreate();
        } else {
            applyInsetsPadding(binding.lightboxContainer, getRootWindowInsets());
            setMainLayoutTopPadding(binding.mainLayout, getTopInset(getContext()));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LogModule.MainUi.info("FlexLightboxWindow", "onCreate");
        super.onCreate(savedInstanceState);

        lightboxState.onLightboxCreated();

        boolean isValid = false;
        if (savedInstanceState == null) {
            LogModule.MainUi.error("FlexLightboxWindow", "No information on bundle!");
        } else {
            // A missing key yields -1, which fails the lower-bound check below.
            int currentItemIndex = savedInstanceState.getInt("current_item_index", -1);
            List items = LightboxBundle.getItems(savedInstanceState);

            // Valid range is 0..size-1; for 3 items, index 3 is rejected and the window is
            // dismissed.
            if (currentItemIndex >= 0 && currentItemIndex < items.size()) {
                currentIndex = currentItemIndex;
                this.items = items;
                // frontDisplay keeps its default false unless the bundle passed validation.
                frontDisplay = savedInstanceState.getBoolean("key_front_display");
                isValid = true;
            } else {
                LogModule.MainUi.error("FlexLightboxWindow", "Invalid image data!");
            }
        }

        // Any failure path, whether no bundle or a bad index, ends in dismiss with items still
        // null.
        if (!isValid) {
            LogModule.MainUi.error("FlexLightboxWindow", "Failed to create Lightbox");
            dismiss();
        }
    }
}
