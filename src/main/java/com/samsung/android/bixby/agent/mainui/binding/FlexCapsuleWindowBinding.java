/*
 * Exposes every view of the capsule window as a public final field, filled once by the constructor
 * from a generated subclass, plus the BixbyWindow handler variable that the subclass's
 * setWindowHandler stores. Two fields, understandingUi and quickCommandUi, are bindings of
 * included layouts, so their own views are reached through them. Two others, inputHint and
 * overlayList, are ViewStubProxy wrappers whose views exist only after the stub is inflated.
 * inflate creates the layout and bind wraps a view that is already inflated, both through the data
 * binding library with the default component.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.capsule.CapsuleLockPanel;
import com.samsung.android.bixby.agent.mainui.view.capsule.CapsuleView;
import com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel;
import com.samsung.android.bixby.agent.mainui.view.conversation.PseudoStatusBar;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

/**
 * Base type of the capsule window layout (flex_capsule_window): the views, stubs and included
 * bindings CapsuleBinding maps, in the order its constructor passes them, and the window handler
 * variable.
 */
public abstract class FlexCapsuleWindowBinding extends ViewDataBinding {
    @NonNull
    public final ActionCenterView actionCenter;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final TextView responseText;
    @NonNull
    public final View bottomMarginView;
    @NonNull
    public final FrameLayout capsuleContent;
    /**
     * An included layout: its views are reached through this nested binding, not through fields
     * here.
     */
    @NonNull
    public final UnderstandingCapsuleBinding understandingUi;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final FrameLayout capsuleLikeView;
    @NonNull
    public final CapsuleLockPanel capsuleLockPanel;
    @NonNull
    public final FrameLayout capsuleLockPanelLayout;
    @NonNull
    public final CapsuleView capsuleView;
    @NonNull
    public final ConstraintLayout statusLayout;
    /**
     * A stub wrapper. The view it holds is created only when the stub is inflated, so code must
     * inflate or check it before using that view.
     */
    @NonNull
    public final ViewStubProxy inputHint;
    @NonNull
    public final InputPanel inputPanel;
    @NonNull
    public final FrameLayout inputPanelLayout;
    @NonNull
    public final RelativeLayout windowRoot;
    @NonNull
    public final PseudoStatusBar statusBar;
    /**
     * The binding of the included quick command execution layout; its fields hold the progress and
     * cancel views.
     */
    @NonNull
    public final QuickCommandExecutionBinding quickCommandUi;
    /**
     * Like inputHint, a ViewStubProxy whose list view does not exist until the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy overlayList;
    @NonNull
    public final FrameLayout capsuleContainer;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final View actionCenterHint;
    @NonNull
    public final View dimView;

    /**
     * Null until a subclass's setWindowHandler stores a window; getWindowHandler returns whatever
     * is stored.
     */
    @Nullable
    protected BixbyWindow mWindowHandler;

    /**
     * Twenty-three views arrive in a fixed order and are stored one to one. A subclass that passes
     * two views of the same type in swapped order puts each into the other's field; a view of the
     * wrong type fails at the subclass's cast, not here.
     */
    protected FlexCapsuleWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionCenterView actionCenter, FrameLayout bottomFrame, TextView responseText, View bottomMarginView
        , FrameLayout capsuleContent, UnderstandingCapsuleBinding understandingUi, FrameLayout topFrame
        , FrameLayout capsuleLikeView, CapsuleLockPanel capsuleLockPanel, FrameLayout capsuleLockPanelLayout
        , CapsuleView capsuleView, ConstraintLayout statusLayout, ViewStubProxy inputHint, InputPanel inputPanel
        , FrameLayout inputPanelLayout, RelativeLayout windowRoot, PseudoStatusBar statusBar
        , QuickCommandExecutionBinding quickCommandUi, ViewStubProxy overlayList
        , FrameLayout capsuleContainer, FrameLayout contentLayout, View actionCenterHint, View dimView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionCenter = actionCenter;
        this.bottomFrame = bottomFrame;
        this.responseText = responseText;
        this.bottomMarginView = bottomMarginView;
        this.capsuleContent = capsuleContent;
        this.understandingUi = understandingUi;
        this.topFrame = topFrame;
        this.capsuleLikeView = capsuleLikeView;
        this.capsuleLockPanel = capsuleLockPanel;
        this.capsuleLockPanelLayout = capsuleLockPanelLayout;
        this.capsuleView = capsuleView;
        this.statusLayout = statusLayout;
        this.inputHint = inputHint;
        this.inputPanel = inputPanel;
        this.inputPanelLayout = inputPanelLayout;
        this.windowRoot = windowRoot;
        this.statusBar = statusBar;
        this.quickCommandUi = quickCommandUi;
        this.overlayList = overlayList;
        this.capsuleContainer = capsuleContainer;
        this.contentLayout = contentLayout;
        this.actionCenterHint = actionCenterHint;
        this.dimView = dimView;
    }

    public abstract void setWindowHandler(@Nullable BixbyWindow windowHandler);

    @Nullable
    public BixbyWindow getWindowHandler() {
        return mWindowHandler;
    }

    /**
     * No overload takes a component: this always uses the default one and the flex_capsule_window
     * layout id.
     */
    public static FlexCapsuleWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FlexCapsuleWindowBinding>inflateInternal(inflater, LayoutResourceIds.flex_capsule_window, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FlexCapsuleWindowBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from flex_capsule_window.
        return (FlexCapsuleWindowBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutResourceIds.flex_capsule_window);
    }
}
