/*
 * Wraps one wake-up word on top of CommonItem, starting with an empty word and device mode 1, and
 * bases equality and hashing on that word alone.
 */
package com.velrinor.upload.datatype.item;

public class WakeupWordItem extends CommonItem {

    public static final String JSON_PREFIX = "wuw";
    private String mWakeupWord;

    /**
     * Setting device mode to 1 replaces CommonItem's default of 0 for every new instance.
     */
    public WakeupWordItem() {
        setWakeupWord("");
        setDeviceMode(1);
    }

    /**
     * Only the word is compared, so two items with different ids or versions are equal when their
     * words match.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof WakeupWordItem) {
            if (obj == null) {
                return false;
            } else {
                final WakeupWordItem other = (WakeupWordItem)obj;
                return getWakeupWord().equals(other.getWakeupWord());
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null word hashes to 0, and equal words give equal hashes, as equals requires.
        return mWakeupWord == null ? 0 : mWakeupWord.hashCode();
    }

    public String getWakeupWord() {
        return mWakeupWord;
    }

    public void setWakeupWord(final String mWakeupWord) {
        this.mWakeupWord = mWakeupWord;
    }

    @Override
    public String toString() {
        return "WakeupWordItem{" +
                "mWakeupWord='" + mWakeupWord +
                ", Id='" + getId() + '}';
    }
}
