/*
 * Presenter contract for the key guide page: it reports whether key-guide mode applies and
 * supplies the icon-and-label pairs of the apps to list.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.samsung.android.bixby.onboarding.provision.presenter.BasePresenter;

import java.util.List;

public interface ActiveKeyGuideContract extends BasePresenter {
    boolean isKeyGuideEnabled();

    List<Pair<Drawable, String>> getGuideApps(Context context);
}
