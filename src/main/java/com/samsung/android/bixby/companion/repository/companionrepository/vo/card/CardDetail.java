/*
 * Describes one card as returned in JSON: its id, type, template, feed key and type, title,
 * subtext, weight and counts. It also holds a list of items whose element type T the caller
 * chooses. Because T is erased at runtime, Gson needs the full parameterized type, for example
 * through a TypeToken, to build typed items. With only the raw class it cannot tell what T is.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardDetail<T> {

  @Expose
  @SerializedName("cardType")
  private String mCardType;

  /**
   * Items arrive under the key items; the list stays null when that key is absent.
   */
  @Expose
  @SerializedName("items")
  private List<T> mItems;

  @Expose
  @SerializedName("templateType")
  private String mTemplateType;

  @Expose
  @SerializedName("feedKey")
  private String mFeedKey;

  @Expose
  @SerializedName("subText")
  private String mSubText;

  /**
   * Read as an int; when the key is absent it stays 0.
   */
  @Expose
  @SerializedName("weight")
  private int mWeight;

  @Expose
  @SerializedName("feedType")
  private String mFeedType;

  /**
   * The JSON key is id, while the field and its accessors use the card id name.
   */
  @Expose
  @SerializedName("id")
  private String mCardId;

  @Expose
  @SerializedName("title")
  private String mTitle;

  /**
   * itemCount and totalCount are separate JSON values, and nothing here derives them from the size
   * of the item list or checks them against it.
   */
  @Expose
  @SerializedName("itemCount")
  private int mItemCount;

  @Expose
  @SerializedName("totalCount")
  private int mTotalCount;

  public String getCardId() {
    return mCardId;
  }

  public String getCardType() {
    return mCardType;
  }

  public String getFeedKey() {
    return mFeedKey;
  }

  public String getFeedType() {
    return mFeedType;
  }

  public int getItemCount() {
    return mItemCount;
  }

  public List<T> getItems() {
    return mItems;
  }

  public String getSubText() {
    return mSubText;
  }

  public String getTemplateType() {
    return mTemplateType;
  }

  public String getTitle() {
    return mTitle;
  }

  public int getTotalCount() {
    return mTotalCount;
  }

  public int getWeight() {
    return mWeight;
  }

  public void setCardId(String cardId) {
    mCardId = cardId;
  }

  public void setCardType(String cardType) {
    mCardType = cardType;
  }

  public void setFeedKey(String feedKey) {
    mFeedKey = feedKey;
  }

  public void setFeedType(String feedType) {
    mFeedType = feedType;
  }

  public void setItemCount(int itemCount) {
    mItemCount = itemCount;
  }

  public void setItems(List<T> items) {
    mItems = items;
  }

  public void setSubText(String subText) {
    mSubText = subText;
  }

  public void setTemplateType(String templateType) {
    mTemplateType = templateType;
  }

  public void setTitle(String title) {
    mTitle = title;
  }

  public void setTotalCount(int totalCount) {
    mTotalCount = totalCount;
  }

  public void setWeight(int weight) {
    mWeight = weight;
  }
}
