/*
 * Holds typed references to a guide page: the scroll container, title, description and image, two
 * ApplicationListView lists with their titles, and the bottom navigation. The protected
 * constructor sets each final field once from views that a subclass has resolved. bottomNavigation
 * is a ButtonContainerBinding for an included layout, not a view, so its buttons are reached
 * through it. The constructor parameters are alphabetical by field name. The two
 * ApplicationListView parameters and the four TextView parameters share types, so swapping two of
 * them compiles but misplaces the views.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.provision.widget.ApplicationListView;

public abstract class GuideContentBinding extends ViewDataBinding {
  @NonNull
  public final ApplicationListView appList;

  @NonNull
  public final TextView appListTitle;

  @NonNull
  public final ButtonContainerBinding bottomNavigation;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView guideContainer;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final ApplicationListView notInstalledAppList;

  /**
   * Container that holds notInstalledAppListTitle and notInstalledAppList; its slot in the
   * implementation (8) precedes both of theirs.
   */
  @NonNull
  public final LinearLayout notInstalledAppListContainer;

  @NonNull
  public final TextView notInstalledAppListTitle;

  @NonNull
  public final TextView title;

  protected GuideContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ApplicationListView appList, TextView appListTitle, ButtonContainerBinding bottomNavigation,
      TextView description, ScrollView guideContainer, ImageView guideImage,
      ApplicationListView notInstalledAppList, LinearLayout notInstalledAppListContainer,
      TextView notInstalledAppListTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
    this.appListTitle = appListTitle;
    this.bottomNavigation = bottomNavigation;
    this.description = description;
    this.guideContainer = guideContainer;
    this.guideImage = guideImage;
    this.notInstalledAppList = notInstalledAppList;
    this.notInstalledAppListContainer = notInstalledAppListContainer;
    this.notInstalledAppListTitle = notInstalledAppListTitle;
    this.title = title;
  }
}
