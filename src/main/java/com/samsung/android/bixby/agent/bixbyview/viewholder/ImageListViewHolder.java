/*
 * Lays out a Content's images as a two-column grid of square tiles in a RecyclerView. At most four
 * tiles are shown, and the last one carries a "+N" label when images are left over. setItem
 * computes the tile size from the window width, replaces any earlier ItemSpaceDecoration and sets
 * a fresh adapter. The adapter reads this holder's mImageWidth, mImageHeight and
 * getImageCornerRadius, so tile size and rounding follow the most recent setItem. Tapping a tile
 * opens a LightBox over the full list at that tile's position.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.Image;
import com.samsung.android.bixby.agent.bixbyview.data.observation.LightBox;
import com.samsung.android.bixby.agent.bixbyview.util.ExecutorUtil;
import com.samsung.android.bixby.agent.bixbyview.util.ImageUtil;
import com.samsung.android.bixby.agent.bixbyview.widget.BasicLayouts;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.List;

public class ImageListViewHolder extends ImageListBaseViewHolder<Content> {

    /**
     * These fields hide the base class fields of the same name, and the adapter and
     * getImageCornerRadius read these ones.
     */
    public int mImageHeight;
    public int mImageWidth;
    public View mItemView;

    public ImageListViewHolder(View view) {
        super(view);
        mItemView = view;
    }


    @Override
    public void setItem(Content item, boolean isOnWatchFace, String category) {
        List<Image> imageList = item.getImages();
        Context context = mItemView.getContext();
        Resources resources = context.getResources();
        int imageWidthMargin = resources.getDimensionPixelSize(R.dimen.native_renderer_imagelist_item_gap_small);
        // Doubled because the outer margin applies on both sides.
        int imageHeightMargin = resources.getDimensionPixelSize(R.dimen.native_renderer_imagelist_margin) * 2;
        int colCount = 2;


        // Two equal columns share what is left after the gap and both margins; a 360 px window
        // with an 8 px gap and 12 px margins gives (360 - 8 - 24) / 2 = 164 px square tiles.
        mImageHeight = mImageWidth = (BixbyViewInflater.mWindowWidth - imageWidthMargin - imageHeightMargin) / 2;
        RecyclerView recyclerView = (RecyclerView) mItemView.findViewById(R.id.imgelist_recylerview);
        // Walking backwards keeps removal from shifting the indices still to be visited, and
        // removing old spacers stops rebinds from stacking spacing.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof ItemSpaceDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(new ItemSpaceDecoration(imageWidthMargin, colCount));
        ImageListAdapter imageListAdapter = new ImageListAdapter(context, imageList, item);
        recyclerView.setLayoutManager(new GridLayoutManager(mItemView.getContext(), colCount));
        recyclerView.setAdapter(imageListAdapter);

    }

    public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageListItemView> {
        public final Context mContext;
        public final List<Image> mImageList;


        /**
         * The content item is accepted but not kept; only the context and the list are stored.
         */
        public ImageListAdapter(Context context, List<Image> imageList, Content item) {
            mImageList = imageList;
            mContext = context;
        }

        @Override
        public ImageListItemView onCreateViewHolder(ViewGroup parent, int viewType) {
            View imageItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, parent, false);
            return new ImageListItemView(imageItemView);
        }

        @Override
        public void onBindViewHolder(ImageListItemView holder, int position) {
            ((CardView) holder.mItemView).setCardElevation(0);
            View container = holder.mItemView.findViewById(R.id.flex_image_list_container);
            final ImageView icon = container.findViewById(R.id.image);
            icon.setLayoutParams(new RelativeLayout.LayoutParams(mImageWidth, mImageHeight));
            // The position is captured by the lambda, so the load and the click refer to this
            // tile's list index.
            ExecutorUtil.submit(() -> {
                ImageUtil.loadImage(mContext,
                        mImageList.get(position).getUrl(),
                        false,
                        false,
                        icon,
                        null);
            });
            icon.setOnClickListener(v -> {
                BixbyViewStyler.setRippleEffect(icon.getContext(), icon);
                LightBox lightBox = new LightBox();
                lightBox.open(mImageList, position, icon);
            });
            TextView seeAllText = container.findViewById(R.id.see_all_textview);
            int numberOfImages = mImageList.size();
            int maxImageCount = getItemCount();
            // Only the last shown tile gets the label, and only when images remain: 7 images show
            // 4 tiles with "+3" on the fourth, and 3 images show 2 tiles with "+1" on the second.
            if (position == getItemCount() - 1 && numberOfImages > getItemCount()) {
                seeAllText.setLayoutParams(new RelativeLayout.LayoutParams(mImageWidth, mImageHeight));
                String showMore = "+" + (numberOfImages - maxImageCount);
                seeAllText.setVisibility(View.VISIBLE);
                BasicLayouts.populateTextView(seeAllText, mContext, showMore, "Title_XS", "font_overlay_color", Gravity.CENTER, false, null);

            } else {
                seeAllText.setVisibility(View.GONE);
            }
            ((CardView) holder.mItemView).setRadius(getImageCornerRadius());
        }

        @Override
        public int getItemCount() {
            int imageCount = mImageList.size();
            if (imageCount < 4) {
                imageCount = (imageCount == 3 || imageCount == 2) ? 2 : imageCount;
            } else {
                imageCount = 4;
            }
            return imageCount;
        }

        public class ImageListItemView extends RecyclerView.ViewHolder {

            public View mItemView;

            public ImageListItemView(View view) {
                super(view);
                mItemView = view;
            }
        }
    }

    @Override
    public int getImageCornerRadius() {
        // Half the side of a square tile, so each tile is drawn as a circle; this also holds 0
        // until setItem sets the size.
        return (mImageHeight / 2);
    }

    /**
     * Splits a fixed gap between grid columns so that the outer edges get no inset and only the
     * first row gets space below it.
     */
    public static class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

        public int space;
        public int spanCount;

        public ItemSpaceDecoration(int space, int spanCount) {
            this.space = space;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int itemPos = parent.getChildAdapterPosition(view);
            // With space 8 and two columns, column 0 gets left 0 and right 4, and column 1 gets
            // left 4 and right 0, giving an 8 px gap between columns. Integer division rounds each
            // share down.
            int column = itemPos % spanCount;

            // Grid
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = 0;
            if (itemPos < spanCount)
                outRect.bottom = space;
            else
                outRect.bottom = 0;
        }
    }
}
