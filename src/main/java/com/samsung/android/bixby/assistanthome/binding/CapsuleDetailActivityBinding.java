/*
 * Abstract binding for the capsule detail screen that exposes its container, progress bar, detail
 * recycler view and title toolbar as public final fields. The constructor sets these once, and the
 * class also holds the view model that subclasses receive through setViewModel.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.capsule.CapsuleDetailViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.CapsuleDetailRecyclerView;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.TitleColorScaleToolBar;

public abstract class CapsuleDetailActivityBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ProgressBar progressBar;

    public final CapsuleDetailRecyclerView recyclerView;

    public final TitleColorScaleToolBar toolbar;

    /**
     * Protected so the concrete subclass can store what setViewModel receives and read it while
     * binding.
     */
    protected CapsuleDetailViewModel viewModel;

    protected CapsuleDetailActivityBinding(final Object bindingComponent, final View root, final int localFieldCount,
            final LinearLayout container, final ProgressBar progressBar, final CapsuleDetailRecyclerView recyclerView,
            final TitleColorScaleToolBar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Left to the concrete subclass; this class only declares the field the model is kept in.
     */
    public abstract void setViewModel(CapsuleDetailViewModel viewModel);
}
