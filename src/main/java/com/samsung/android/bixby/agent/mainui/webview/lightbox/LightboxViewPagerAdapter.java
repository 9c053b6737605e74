/*
 * Pager adapter that builds one zoomable image page per list item, inflating it on demand and
 * removing it when the pager drops it. Each page loads its item's uri through the given Glide
 * request manager and receives the same click, scale and fling listeners, so all pages report to
 * one owner. setItemList must run before the pager asks for a count, since getCount reads the list
 * directly.
 */
package com.samsung.android.bixby.agent.mainui.webview.lightbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.ui.LightboxItem;

import java.util.List;
import java.util.Optional;

public class LightboxViewPagerAdapter extends PagerAdapter {
    public List<LightboxItem> mLightboxItemList;
    public Context mContext;
    public View.OnClickListener mOnClickListener;
    public OnScaleChangedListener mOnScaleChangedListener;
    public OnSingleFlingListener mOnSingleFlingListener;
    public RequestManager mGlideRequestManager;

    public LightboxViewPagerAdapter(Context context,
                             View.OnClickListener onClickListener,
                             OnScaleChangedListener onScaleChangedListener,
                             OnSingleFlingListener onSingleFlingListener,
                             RequestManager requestManager) {
        mContext = context;
        mOnClickListener = onClickListener;
        mOnScaleChangedListener = onScaleChangedListener;
        mOnSingleFlingListener = onSingleFlingListener;
        mGlideRequestManager = requestManager;
    }

    public void setItemList(List<LightboxItem> lightboxItemList) {
        mLightboxItemList = lightboxItemList;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLightboxItemList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching so the layout params come from the container; the view is
        // added explicitly below, which destroyItem undoes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.lightbox_image_view_layout, container, false);

        setLightboxContents(view, position);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public final void setLightboxContents(View view, int position) {

        PhotoView photoView = view.findViewById(R.id.lightbox_image_view);

        LightboxItem item = mLightboxItemList.get(position);

        // Render the image view with a software layer
        photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Without a request manager the page shows no image; the load runs asynchronously into the
        // view.
        Optional.ofNullable(mGlideRequestManager)
                .ifPresent(requestManager -> requestManager.load(item.uri)
                        .into(photoView));

        // The same listener objects go to every page, so any state they change is shared across
        // pages.
        photoView.setOnClickListener(mOnClickListener);
        photoView.setOnScaleChangeListener(mOnScaleChangedListener);
        photoView.setOnSingleFlingListener(mOnSingleFlingListener);

    }
}
