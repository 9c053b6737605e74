/*
 * Maps the item type names used in content to a layout resource and a view holder constructor. The
 * static create checks HBox and Divider first and builds their views in code. Otherwise it scans
 * the constants for a matching type name, inflates that layout and wraps it with the matching
 * creator. An unknown type gets a plain BaseViewHolder over an empty LinearLayout, so a caller
 * always receives a holder.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.base.ViewHolderCreator;
import com.samsung.android.bixby.agent.nativerenderer.R;

public enum ViewHolderFactory {
  /**
   * Each constant pairs a type name, a layout and a creator. Spacer and VerticalSpacer share both
   * layout and holder, and Divider also uses the spacer layout.
   */
  THUMBNAIL("ThumbnailCard", R.layout.thumbnail_card, ThumbnailViewHolder::new),
  THUMBNAIL_AREA("ThumbnailArea", R.layout.thumbnail_area, ThumbnailAreaViewHolder::new),
  TITLECARD("TitleCard", R.layout.title_card, TitleCardViewHolder::new),
  IMAGECARD("ImageCard", R.layout.image_card, ImageCardViewHolder::new),
  IMAGELABEL("ImageLabel", R.layout.image_view_recycler_item, ImageLabelViewHolder::new),
  IMAGE("Image", R.layout.image_view, ImageViewHolder::new),
  CELLAREA("CellArea", R.layout.cell_area, CellAreaViewHolder::new),
  CELLCARD("CellCard", R.layout.cell_card, CellCardViewHolder::new),
  COMPOUNDCARD("CompoundCard", R.layout.compound_card, CompoundCardViewHolder::new),
  PARTITIONED("Partitioned", R.layout.partitioned, PartitionedViewHolder::new),
  PARAGRAPH("Paragraph", R.layout.paragraph, ParagraphViewHolder::new),
  TITLEAREA("TitleArea", R.layout.title_area, TitleAreaViewHolder::new),
  SINGLELINE("SingleLine", R.layout.singleline, SingleLineViewHolder::new),
  TEXT("Text", R.layout.text_view_recycler_item, TextViewHolder::new),
  SPACER("Spacer", R.layout.spacer, SpacerViewHolder::new),
  VERTICAL_SPACER("VerticalSpacer", R.layout.spacer, SpacerViewHolder::new),
  DIVIDER("Divider", R.layout.spacer, DividerViewHolder::new),
  IMAGE_CAROUSEL("ImageCarousel", R.layout.image_carousel, ImageCarouselHolder::new),
  IMAGE_LIST("ImageList", R.layout.image_list, ImageListViewHolder::new),
  MAP_CARD("MapCard", R.layout.map_card, MapCardViewHolder::new),
  ATTRIBUTION_LINK("AttributionLink", R.layout.attribution_link, AttributionViewHolder::new),
  PROGRESS_BAR("ProgressBar", R.layout.progress_bar, ProgressBarViewHolder::new),
  VIDEO("Video", R.layout.video, VideoViewHolder::new),
  INPUT_CELL("InputCell", R.layout.layout_input_cell, InputCellHolder::new),
  SPLIT_INPUT_CELL("SplitInputCell", R.layout.layout_split_input_cell, SplitInputCellHolder::new);

  public String mItemType;
  public int mLayoutId;
  public ViewHolderCreator mCreator;

  ViewHolderFactory(String itemType, int layout, ViewHolderCreator creator) {
    mItemType = itemType;
    mLayoutId = layout;
    mCreator = creator;
  }

  /**
   * Inflating with the parent and attachToRoot false builds layout params from the parent without
   * adding the view. Adding it is left to the caller.
   */
  public BaseViewHolder create(Context context, ViewGroup parent) {
    View itemView = LayoutInflater.from(context).inflate(mLayoutId, parent, false);
    return mCreator.create(itemView);
  }

  /**
   * itemType must be non-null because equals is called on it. All matching is case-sensitive.
   */
  public static BaseViewHolder create(Context context, ViewGroup parent, String itemType) {
    if (itemType.equals("HBox")) {
      return new HBoxViewHolder(new LinearLayout(context));
    }
    else if (itemType.equals("Divider")) {
      return new DividerViewHolder(new View(context));
    }
    // values() runs in declaration order and the first match wins. No two type names are the same,
    // so the order does not change the result.
    for (ViewHolderFactory e : values()) {
      if (itemType.equals(e.mItemType)) {
        return e.create(context, parent);
      }
    }
    // The fallback holder wraps an empty LinearLayout, so an unknown type still binds without
    // inflating any layout.
    return new BaseViewHolder<>(new LinearLayout(context));
  }
}
