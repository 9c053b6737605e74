/*
 * Fragment for the use-on-screen-context switch, acting as the view for a presenter it creates in
 * onCreate. onViewCreated attaches the fragment, lets the presenter set the switch from the stored
 * value, and then forwards switch changes to the presenter. When the switch is turned on, the
 * presenter asks for the agreement dialog. Agreeing tells the presenter, while cancelling turns
 * the switch back off. onDestroyView detaches the presenter and drops the binding.
 */
package com.samsung.android.bixby.settings.privacy.useonscreencontext;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.settings.binding.UseOnScreenContextFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UseOnScreenContextFragment extends Fragment implements UseOnScreenContextView {
    public static final Companion Companion = new Companion(null);

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private UseOnScreenContextFragmentBinding binding;

    /**
     * Set in onCreate; getPresenter throws UninitializedPropertyAccessException if it is read
     * before then.
     */
    public UseOnScreenContextPresenter presenter;

    /**
     * Static accessor that lets the local CancelListener class reach the private getBinding.
     */
    public static final UseOnScreenContextFragmentBinding getBindingOf(UseOnScreenContextFragment fragment) {
        return fragment.getBinding();
    }

    private final UseOnScreenContextFragmentBinding getBinding() {
        UseOnScreenContextFragmentBinding useOnScreenContextFragmentBinding = this.binding;
        Intrinsics.checkNotNull(useOnScreenContextFragmentBinding);
        return useOnScreenContextFragmentBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than in onCreateView, so one presenter serves the fragment
        // across view recreations.
        setPresenter(new UseOnScreenContextPresenterImpl());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = UseOnScreenContextFragmentBinding.inflate(inflater);
        NestedScrollView root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaching first means a later presenter call fails in the presenter's getView rather
        // than reaching a view whose binding is gone.
        getPresenter().detachView();
        this.binding = null;
        super.onDestroyView();
    }

    private static final void onSwitchChanged(final UseOnScreenContextFragment this$0, SwitchCompat switchView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogModule.Settings.info("UseOnScreenContextFragment", Intrinsics.stringPlus("switch changed ", Boolean.valueOf(isChecked)));
        this$0.getPresenter().onToggleChanged(isChecked);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // attachView must come before loadSetting, because loadSetting reads the view back from
        // the presenter.
        getPresenter().attachView(this);
        getPresenter().loadSetting();

        // The listener is added after loadSetting, so the initial state read from storage is not
        // forwarded as a switch change and cannot open the agreement dialog.
        getBinding().switchBar.addOnSwitchChangeListener((switchView, isChecked) -> onSwitchChanged(this, switchView, isChecked));
    }

    public final UseOnScreenContextPresenter getPresenter() {
        UseOnScreenContextPresenter useOnScreenContextPresenter = this.presenter;
        if (useOnScreenContextPresenter != null) {
            return useOnScreenContextPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Needs a live binding, so it only works while the view exists.
     */
    public void setSwitchChecked(boolean enabled) {
        getBinding().switchBar.setChecked(enabled);
    }

    public final void setPresenter(UseOnScreenContextPresenter useOnScreenContextPresenter) {
        Intrinsics.checkNotNullParameter(useOnScreenContextPresenter, "<set-?>");
        this.presenter = useOnScreenContextPresenter;
    }

    /**
     * Does nothing if the fragment has no context. Each call builds a new dialog helper and passes
     * an empty string as the link type.
     */
    public void showAgreementDialog() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        UseOnScreenContextDialogUtil dialogUtil = new UseOnScreenContextDialogUtil();
        class AgreeListener extends Lambda implements kotlin.jvm.functions.Function0 {
            public AgreeListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                agree();
                return Unit.INSTANCE;
            }

            /**
             * Asks the presenter to save the setting as enabled.
             */
            public final void agree() {
                LogModule.Settings.info("UseOnScreenContextFragment", "agreed UseOnScreenContext");
                getPresenter().onAgreed();
            }
        }
        class CancelListener extends Lambda implements kotlin.jvm.functions.Function0 {
            public CancelListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                cancel();
                return Unit.INSTANCE;
            }

            /**
             * Turns the switch back off so it does not stay on without agreement.
             */
            public final void cancel() {
                LogModule.Settings.info("UseOnScreenContextFragment", "cancel UseOnScreenContext");
                getBindingOf(UseOnScreenContextFragment.this).switchBar.setChecked(false);
            }
        }
        dialogUtil.showOptionalTncDialog(context, "", new AgreeListener(), new CancelListener());
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
