/*
 * A view that its presenter can show or hide as a whole.
 */
package com.samsung.android.bixby.settings.main.base;

public interface VisibilityView {
   void setVisible(boolean visibility);
}
