/*
 * Full-screen viewer that pages through the image list held by the Lightbox singleton, starting at
 * the position passed in the launch extras. onCreate runs init and, only if the position is valid,
 * builds the views and pager; otherwise the activity finishes. The adapter gives every page the
 * same three listeners, so taps toggle the title bar, pinches update one shared zoom state, and a
 * mostly vertical fling on an unzoomed image closes the viewer. Selecting a page rewrites the
 * title texts and the index and resets the zoom state.
 */
package com.samsung.android.bixby.agent.mainui.webview.lightbox;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.base.BaseActivity;
import com.samsung.android.bixby.agent.ui.Lightbox;
import com.samsung.android.bixby.agent.ui.LightboxItem;

import java.util.List;

public class LightboxActivity extends BaseActivity {
    public List<LightboxItem> mLightbox; // image list
    public int mCurrentImageIdx = 0; // selected image position
    public LightboxViewPagerAdapter mLightboxViewPagerAdapter;
    public RelativeLayout mLightboxTitleView;
    public float mScaleFactor = 1.0f;
    public boolean mIsZoomed = false;

    public TextView mPrimaryTitleView;
    public TextView mSecondaryTitleView;
    public TextView mImageIndexView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the entering animation replaces the default one.
        overridePendingTransition(R.anim.lightbox_enter, R.anim.lightbox_exit);
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        setContentView(R.layout.activity_lightbox);

        if (init(getIntent().getExtras())) {
            updateUi();
        } else {
            Log.MainUi.e("LightboxActivity", "Failed, finish");
            finish();
        }
    }

    public final boolean init(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        // A missing extra yields -1, which fails the range check below just as an out-of-range
        // index does; with three images only 0 to 2 pass, and with an empty list every index
        // fails.
        mCurrentImageIdx = bundle.getInt("lightbox_idx", -1);
        mLightbox = Lightbox.getInstance().getLightbox();

        return mCurrentImageIdx >= 0 && mCurrentImageIdx < mLightbox.size();
    }

    public final void updateUi() {
        mLightboxTitleView = findViewById(R.id.lightbox_title);
        mPrimaryTitleView = findViewById(R.id.ligtbox_primary_title);
        mSecondaryTitleView = findViewById(R.id.ligtbox_secondary_title);
        mImageIndexView = findViewById(R.id.ligtbox_image_index);

        int currentIdx = mCurrentImageIdx;
        LightboxItem item = mLightbox.get(currentIdx);
        mPrimaryTitleView.setText(item.primaryText);
        mSecondaryTitleView.setText(item.secondaryText);
        // The counter is 1-based: index 0 of three images reads "1 / 3".
        mImageIndexView.setText((currentIdx + 1) + " / " + mLightbox.size());

        setViewPager();
    }

    public final void setViewPager() {
        ViewPager viewPager = findViewById(R.id.lightbox_image_view_pager);
        setViewPagerListener(viewPager);
        createPagerAdapter();
        viewPager.setAdapter(mLightboxViewPagerAdapter);
        viewPager.setCurrentItem(mCurrentImageIdx);
        // Keeps one page on each side of the current one instantiated, so neighbouring images are
        // already inflated and their loads started when swiped to.
        viewPager.setOffscreenPageLimit(1);
    }

    public final void createPagerAdapter() {
        // Click listener toggles the title view
        View.OnClickListener onClickListener = view -> {
            // Only VISIBLE and GONE are toggled; any other visibility is left as it is.
            if (mLightboxTitleView.getVisibility() == View.VISIBLE) {
                mLightboxTitleView.setVisibility(View.GONE);
            } else if (mLightboxTitleView.getVisibility() == View.GONE) {
                mLightboxTitleView.setVisibility(View.VISIBLE);
            }
        };

        // Single fling moving listener
        OnSingleFlingListener onSingleFlingListener = (e1, e2, velocityX, velocityY) -> {
            float diffX = Math.abs(e1.getX() - e2.getX());
            float diffY = Math.abs(e1.getY() - e2.getY());

            // Closes only when the gesture moved more vertically than horizontally, was fast
            // enough vertically and no zoom is active; e.g. dx 20 and dy 100 give a ratio of 5,
            // which passes with velocityY 300. Purely vertical motion divides by zero and gives
            // infinity, which passes, while no motion at all gives NaN, which fails.
            if ((diffY / diffX > 1) &&
                    (Math.abs(velocityY) > 70) &&
                    (!mIsZoomed)) {
                finish();
            }

            // Returns false in every case, including after finishing.
            return false;
        };

        // Scale change listener
        OnScaleChangedListener onScaleChangedListener = (scaleFactor, focusX, focusY) -> {
            // Each callback gives a step ratio, so the running product is the overall zoom. For
            // example, 2.0 followed by 0.5 gives 1.0. A single product serves every page and
            // restarts at 1.0 when another page is selected.
            mScaleFactor *= scaleFactor;

            // Within 0.01 of 1.0 counts as unzoomed, so float drift after zooming back, such as
            // 0.995, still restores the title.
            if (isValueApproximate(1.0f, mScaleFactor)) {
                mLightboxTitleView.setVisibility(View.VISIBLE);
                mIsZoomed = false;
            } else {
                mLightboxTitleView.setVisibility(View.GONE);
                mIsZoomed = true;
            }
        };

        mLightboxViewPagerAdapter = new LightboxViewPagerAdapter(this,
                onClickListener,
                onScaleChangedListener,
                onSingleFlingListener,
                Glide.with(this));
        mLightboxViewPagerAdapter.setItemList(mLightbox);
    }

    public final boolean isValueApproximate(float first, float second) {
        return Math.abs(first - second) < 0.01f;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecks the page count against the list the adapter holds; the adapter keeps the
        // default item positions, so pages already built stay as they are.
        mLightboxViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();

        // Called after super.finish so the closing transition has no animation, whichever path
        // finishes the activity.
        overridePendingTransition(0, 0);
    }

    public final void setViewPagerListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position comes from the pager, whose count is the list size, so it stays in
                // range.
                LightboxItem item = mLightbox.get(position);
                mImageIndexView.setText((position + 1) + " / " + mLightbox.size());
                mPrimaryTitleView.setText(item.primaryText);
                mSecondaryTitleView.setText(item.secondaryText);

                // The selected page opens unzoomed, so the shared zoom state starts over.
                mScaleFactor = 1.0f;
                mIsZoomed = false;
                mLightboxTitleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
