/*
 * A LinearLayout that inflates a FlexHintViewBinding into itself once its XML is finished, then
 * lets callers read or set the hint text. It watches touches before its children get them. A down
 * event reports the start of an interaction to an optional listener, and an up or cancel reports
 * the end. Each event still goes on to normal dispatch. The listener can be set or replaced at any
 * time; with none set, touches only update a flag.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.binding.FlexHintViewBinding;

import io.reactivex.disposables.CompositeDisposable;

public class ConversationHintView extends LinearLayout {

    private final int hintBottomMargin =
            getResources().getDimensionPixelSize(MainUiDimens.hint_item_bottom_margin);
    private InteractListener interactListener = null;
    private boolean touching = false;
    private final CompositeDisposable gestureTracker = new CompositeDisposable();
    /**
     * Null until onFinishInflate runs, so getHintTextView and setHintTextView must only be called
     * after inflation.
     */
    private FlexHintViewBinding binding;

    public ConversationHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only down, up and cancel change state; moves and other actions fall through untouched.
        // The result of super is returned, so this override never consumes or blocks an event on
        // its own.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (interactListener != null) {
                    interactListener.onInteractStart();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (interactListener != null) {
                    interactListener.onInteractEnd();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing true as the last argument attaches the inflated layout to this view as its
        // children.
        binding = FlexHintViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public TextView getHintTextView() {
        return binding.hintText;
    }

    public void setHintTextView(String text) {
        binding.hintText.setText(text);
    }

    public void setOnInteractListener(InteractListener listener) {
        interactListener = listener;
    }

    public interface InteractListener {
        void onInteractStart();

        void onInteractEnd();
    }

}
