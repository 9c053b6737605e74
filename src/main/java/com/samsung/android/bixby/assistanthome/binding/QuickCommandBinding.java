/*
 * Abstract binding for the quick command screen that exposes a banner, an app bar, title,
 * description and footer text views, and the quick command list. All of them are final fields set
 * once in the constructor. It declares no model variable, so it only gives screen code typed
 * access to these views.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.labs.widget.LabsBannerView;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandRecyclerView;

public abstract class QuickCommandBinding extends ViewDataBinding {

    public final LabsBannerView bannerView;

    public final CommonExtendedAppBar appBar;

    public final TextView titleView;

    public final TextView descriptionView;

    public final TextView footerView;

    public final QuickCommandRecyclerView quickCommandList;


    protected QuickCommandBinding(Object bindingComponent, View root, int localFieldCount, LabsBannerView bannerView, CommonExtendedAppBar appBar, TextView titleView, TextView descriptionView, TextView footerView, QuickCommandRecyclerView quickCommandList) {
        // localFieldCount is handed to ViewDataBinding as the number of observable slots a
        // subclass may register.
        super(bindingComponent, root, localFieldCount);

        this.bannerView = bannerView;


        this.appBar = appBar;


        this.titleView = titleView;


        this.descriptionView = descriptionView;


        this.footerView = footerView;


        this.quickCommandList = quickCommandList;

    }

}
