/*
 * Pages through a list of LightboxItem images in a window of its own. readArguments checks the
 * bundle in onWindowCreate and onNewIntent, and stores the start position and items only when the
 * index is in range. inflateContent builds the binding and, in DeX mode, wraps it in a
 * DexLightboxContainer; prepareLayoutParams adds the dex adjustments only if that container
 * already exists. onWindowResume fills the caption and sets up the ViewPager at the stored
 * position. Adapter callbacks then toggle the overlay, track zoom and close the window on a
 * vertical fling. Back, the up button and a fling call unregisterWindow, while the close button
 * and a theme change call onCollapse.
 */
package com.samsung.android.bixby.agent.mainui.window.lightbox;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.lightbox.LightboxItem;
import com.samsung.android.bixby.agent.common.lightbox.LightboxUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.mainui.binding.LightboxWindowBinding;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;

import java.util.List;

public class FlexLightboxWindow extends BixbyWindow {
    /**
     * Taken from ConversationEntryPoint's repository; its stop() is called each time the window is
     * created.
     */
    private final TtsUseCase conversationController;
    /**
     * Index of the first page to show. Only readArguments sets it, after checking that 0 <= index
     * < items.size().
     */
    private int position;
    private List<LightboxItem> items;
    /**
     * Running product of every scale factor PhotoView reports, starting at 1. It is one value
     * shared by all pages.
     */
    private float scale;
    /**
     * True while scale is 0.01 or more away from 1. While it is true, a fling does not close the
     * window.
     */
    private boolean isScaled;
    private LightboxWindowBinding binding;
    private DexLightboxContainer dexContainer;

    public FlexLightboxWindow(Context context) {
        super(context);
        scale = 1f;
        isScaled = false;
        conversationController = ConversationEntryPoint.getInstance().getRepository();
    }

    private void onCloseButtonClick(View view) {
        onCollapse();
    }

    @Override
    protected void onWindowCreate(Bundle arguments) {
        LogModule.MainUi.info("FlexLightboxWindow", "onCreate");
        super.onWindowCreate(arguments);
        // Stops TTS before the lightbox appears.
        conversationController.stop();

        // On bad arguments, position and items are left unset and unregisterWindow() runs.
        if (!readArguments(arguments)) {
            LogModule.MainUi.error("FlexLightboxWindow", "Failed to create Lightbox");
            unregisterWindow();
        }
    }

    @Override
    protected void onNewIntent(Bundle bundle) {
        super.onNewIntent(bundle);
        // A kept window is shown again with the new bundle's items, which onWindowResume then pages. On
        // bad arguments it unregisters, as onWindowCreate does, once the show that follows has added it.
        if (!readArguments(bundle)) {
            post(this::unregisterWindow);
        }
    }

    private void setupViewPager() {
        // The page listener fills the caption texts whenever the user moves to another page.
        binding.lightboxPager.addOnPageChangeListener(getViewPagerListener());
        binding.lightboxPager.setAdapter(createPagerAdapter());
        // Keeps one page loaded on each side of the current one.
        binding.lightboxPager.setOffscreenPageLimit(1);
        binding.lightboxPager.setCurrentItem(position);
    }

    /**
     * Fills the caption for one item. titleView gets a 1-based counter: int addition happens
     * before the string joins, so position 2 of 5 items gives "3 / 5".
     */
    private void showItem(int position) {
        LightboxItem item = items.get(position);
        binding.pageCounterView.setText(item.getPrimaryText());
        binding.pageTotalView.setText(item.getSecondaryText());
        binding.titleView.setText(position + 1 + " / " + items.size());
    }

    private ViewPager.OnPageChangeListener getViewPagerListener() {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                FlexLightboxWindow.this.showItem(position);
            }
        };
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        LogModule.MainUi.info("FlexLightboxWindow", "onCreateLayoutParams");
        // The params are rebuilt on every call rather than reused.
        windowLayoutParams = createLayoutParams(getContext(), getClass().getName());
        // dexContainer is non-null only when inflateContent has already run in DeX mode. Otherwise
        // the plain params are used.
        if (dexContainer != null) {
            windowLayoutParams = dexHelper.getLayoutParamsForWindow(windowLayoutParams);
        }
        return super.prepareLayoutParams();
    }

    @Override
    public View inflateContent(LayoutInflater inflater) {
        LogModule.MainUi.info("FlexLightboxWindow", "onCreateView");
        binding = LightboxWindowBinding.inflate(inflater, this, false);
        clearLightStatusBar();
        clearSystemUiFlag();

        // Only in DeX mode is the binding root wrapped in the card container. Otherwise the root
        // is returned as is and dexContainer stays null.
        if (DexUtils.isDexModeActive(getContext())) {
            dexContainer = new DexLightboxContainer(getContext());
            dexContainer.addContent(binding.getRoot());
            dexContainer.setHomeAsUpButtonVisibility(true);
            dexContainer.setCloseButtonVisibility(true);
            dexContainer.setHomeAsUpButtonClickListener(this::onHomeAsUpClick);
            dexContainer.setCloseButtonClickListener(this::onCloseButtonClick);
            return dexContainer;
        }

        return binding.getRoot();
    }

    private WindowManager.LayoutParams createLayoutParams(Context context, String tag) {
        // Lets the window draw behind the system bars and keeps the screen on while it is shown.
        int flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        return WindowLayoutParamsFactory.createLayoutParamsWithFlags(context, tag, flags, 0);
    }

    private PagerAdapter createPagerAdapter() {
        // A tap toggles the overlay, pinch zoom goes to onScale, and flings go to onSingleFling.
        // Glide.with(this) ties image requests to this window's view.
        View.OnClickListener clickListener = this::toggleToolbar;
        OnSingleFlingListener flingListener = this::onSingleFling;
        OnScaleChangedListener scaleListener = this::onScale;
        LightboxPagerAdapter pagerAdapter = new LightboxPagerAdapter(getContext(), clickListener, scaleListener, flingListener, Glide.with(this));
        pagerAdapter.setItems(items);
        return pagerAdapter;
    }

    /**
     * Returns false, and leaves position and items untouched, for a null bundle or an out-of-range
     * index. With 3 items only 0 to 2 pass, and an empty list rejects every index. After a failed
     * onNewIntent the earlier items are therefore still in place.
     */
    private boolean readArguments(Bundle arguments) {
        if (arguments == null) {
            LogModule.MainUi.error("FlexLightboxWindow", "No information on bundle!");
            return false;
        }

        int currentItemIndex = LightboxUtils.getCurrentItemIndex(arguments);
        List<LightboxItem> items = LightboxUtils.getItems(arguments);

        if (currentItemIndex < 0 || currentItemIndex >= items.size()) {
            LogModule.MainUi.error("FlexLightboxWindow", "Invalid image data!");
            return false;
        }

        this.position = currentItemIndex;
        this.items = items;
        return true;
    }

    @Override
    protected void onPause() {
        LogModule.MainUi.info("FlexLightboxWindow", "onPause");
        super.onPause();
        // Tells the window controller after the base class has handled the pause.
        getWindowController().onWindowPaused();
    }

    @Override
    protected void onWindowResume() {
        LogModule.MainUi.info("FlexLightboxWindow", "onResume");
        super.onWindowResume();
        // Fills the caption for the start item directly rather than waiting for a page-selected
        // callback from the pager.
        showItem(position);
        setupViewPager();
        getWindowController().onWindowResumed();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back closes the window on key release and consumes the event. The matching key-down and
        // all other keys go to the base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            unregisterWindow();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isScaleAtOne(float scaleFrom, float scaleTo) {
        // Tolerance of 0.01: for example, 1 and 1.005 count as equal, while 1 and 0.96 do not.
        return Math.abs(scaleFrom - scaleTo) < 0.01f;
    }

    private void toggleToolbar(View view) {
        // Only switches between VISIBLE and GONE; an overlay set to INVISIBLE elsewhere is left as
        // it is.
        if (binding.overlayLayout.getVisibility() == View.VISIBLE) {
            binding.overlayLayout.setVisibility(View.GONE);
        } else if (binding.overlayLayout.getVisibility() == View.GONE) {
            binding.overlayLayout.setVisibility(View.VISIBLE);
        }
    }

    // A fast, mostly vertical fling closes the window unless the image is zoomed.
    private boolean onSingleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float dX = Math.abs(e1.getX() - e2.getX());
        float dY = Math.abs(e1.getY() - e2.getY());
        // dY/dX > 1 means the motion was more vertical than horizontal. For example, dX 20 and dY
        // 100 give 5, and with velocityY -900 the window closes. When dX is 0, float division
        // gives infinity and passes. When both are 0, the result is NaN and fails.
        if (dY / dX > 1.0f && Math.abs(velocityY) > 70.0f) {
            if (!isScaled) {
                unregisterWindow();
            }
        }

        // Always reports the fling as not consumed, even when it closed the window.
        return false;
    }

    private void onScale(float scaleFactor, float focusX, float focusY) {
        // Factors multiply up across gestures: 1.2 then 0.8 gives 0.96, which is still counted as
        // zoomed. The overlay is shown while zoomed and hidden once scale is back within 0.01 of
        // 1.
        this.scale *= scaleFactor;
        isScaled = !isScaleAtOne(1, scale);
        int visibility = View.GONE;
        if (isScaled) {
            visibility = View.VISIBLE;
        }
        binding.overlayLayout.setVisibility(visibility);
    }

    private void onHomeAsUpClick(View view) {
        unregisterWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A theme change collapses the window instead of recoloring it.
        if (hasThemeModeChanged()) {
            onCollapse();
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // System UI flags are updated for every non-null insets. The insets are applied to
        // rootLayout only on tablets or on the isWinnerModel and isWinner2Model devices.
        if (insets != null) {
            updateSystemUiFlags();
            if (DeviceInfoUtils.isTablet() || DeviceInfoUtils.isWinnerModel() || DeviceInfoUtils.isWinner2Model()) {
                applyInsets(binding.rootLayout, insets);
            }
        }

        return super.onApplyWindowInsets(insets);
    }
}
