/*
 * Fragment side of a view-presenter pair for the allow-access switch. onCreate builds the
 * presenter with the service id from the arguments. onViewCreated attaches this view and starts
 * the presenter, and onDestroyView detaches it and drops the binding. The presenter reports back
 * through setSwitchState and setSectionVisible, and user toggles reach it through setAllowed.
 */
package com.samsung.android.bixby.settings.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.settings.binding.AllowAccessFragmentBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment showing the allow-Bixby-to-access switch; the setting itself is handled by its presenter.
 */
public final class AllowBixbyToAccessFragment extends Fragment implements AllowBixbyToAccessView {
    public static final Companion Companion = new Companion(null);
    public AllowBixbyToAccessPresenter presenter;
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that span.
     */
    private AllowAccessFragmentBinding binding;

    /**
     * Fails fast with a null check instead of returning null when the view is gone.
     */
    private final AllowAccessFragmentBinding getBinding() {
        AllowAccessFragmentBinding allowAccessFragmentBinding = this.binding;
        Intrinsics.checkNotNull(allowAccessFragmentBinding);
        return allowAccessFragmentBinding;
    }

    /**
     * Target of the switch listener lambda; forwards the new value to the presenter's setAllowed.
     */
    private static final void onSwitchChanged(AllowBixbyToAccessFragment allowBixbyToAccessFragment, SwitchCompat switchCompat, boolean allowed) {
        Intrinsics.checkNotNullParameter(allowBixbyToAccessFragment, "this$0");
        LogModule.Settings.info("AllowBixbyToAccessFragment", Intrinsics.stringPlus("switch changed " ,Boolean.valueOf(allowed)));
        allowBixbyToAccessFragment.getPresenter().setAllowed(allowed);
    }

    @Override
    public void setSectionVisible(boolean visible) {
        // true shows the progress layout, false removes it from layout with GONE.
        if (visible) {
            getBinding().progressLayout.layout.setVisibility(View.VISIBLE);
        } else {
            getBinding().progressLayout.layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A missing argument bundle or missing "service_id" both give an empty id.
        String serviceId = "";
        if (arguments != null) {
            String string = arguments.getString("service_id");
            if (string != null) {
                serviceId = string;
            }
        }
        setPresenter(new AllowBixbyToAccessPresenterImpl(serviceId));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent; the root scroll view is returned as the fragment's view.
        this.binding = AllowAccessFragmentBinding.inflate(layoutInflater);
        NestedScrollView root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the binding is cleared ends the presenter's link to this view while
        // getBinding would still succeed.
        getPresenter().detachView();
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void setSwitchState(boolean allowed) {
        LogModule.Settings.info("AllowBixbyToAccessFragment", Intrinsics.stringPlus("onLoadData ", Boolean.valueOf(allowed)));
        // The checked value is set before this call's listener is added, so this call's listener
        // does not receive it.
        getBinding().switchBar.setChecked(allowed);
        AllowBixbyToAccessFragment allowBixbyToAccessFragment = this;
        getBinding().switchBar.addOnSwitchChangeListener((compoundButton, checked) -> onSwitchChanged(allowBixbyToAccessFragment, compoundButton, checked));
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().pause();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The view is attached before start so the presenter has a view to report to.
        getPresenter().attachView(this);
        getPresenter().start();
    }

    /**
     * Throws if read before onCreate has set the presenter.
     */
    public final AllowBixbyToAccessPresenter getPresenter() {
        AllowBixbyToAccessPresenter allowBixbyToAccessPresenter = this.presenter;
        if (allowBixbyToAccessPresenter != null) {
            return allowBixbyToAccessPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final void setPresenter(AllowBixbyToAccessPresenter allowBixbyToAccessPresenter) {
        Intrinsics.checkNotNullParameter(allowBixbyToAccessPresenter, "<set-?>");
        this.presenter = allowBixbyToAccessPresenter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
