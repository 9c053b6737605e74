/*
 * Abstract base for the notices screen binding. It holds references to the toolbar, content,
 * container, notice list, progress bar and footer views, plus a nested ButtonBinding for the
 * toolbar layout. It also keeps a nullable NoticeListViewModel in noticeItem for subclasses to set
 * and bind. The constructor only forwards the binding arguments to ViewDataBinding and stores each
 * reference it is given.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.notices.NoticeListViewModel;
import com.samsung.android.bixby.assistanthome.notices.NoticeRecyclerView;

public abstract class NoticesBindingBase extends ViewDataBinding  {

    /**
     * A nested binding rather than a view, so subclasses handle its lifecycle and execution
     * alongside this one.
     */
    @NonNull
    public final ButtonBinding toolbarLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final NoticeRecyclerView noticeList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout footerLayout;

    // variables
    @Nullable
    protected NoticeListViewModel noticeItem;


    protected NoticesBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , final ButtonBinding toolbarLayout
        , final Toolbar toolbar
        , final RelativeLayout contentLayout
        , final FrameLayout container
        , final NoticeRecyclerView noticeList
        , final ProgressBar progressBar
        , final LinearLayout footerLayout
        ) {
        // localFieldCount is the number of observable slots the subclass will register.
        super(bindingComponent, root, localFieldCount
    	);
        this.toolbarLayout = toolbarLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.container = container;
        this.noticeList = noticeList;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
	}

}
