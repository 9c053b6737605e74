/*
 * Gives typed access to the views of the voice wakeup base layout: a content area, a bottom
 * button, a terms area, a scroll view and a registration view under a RelativeLayout root. inflate
 * builds the layout and passes it to bind, which finds each child by id and wraps them all in one
 * holder whose fields are final. bind can also be called on a view that was inflated elsewhere.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.agent.commonui.wakeup.RegistrationView;
import com.samsung.android.bixby.settings.R;
import com.samsung.android.bixby.settings.wakeup.customview.TormeVanBottomButton;
import com.samsung.android.bixby.settings.wakeup.customview.TormeVanCompleteTermsLayout;
import com.samsung.android.bixby.settings.wakeup.customview.TormeVanContentLayout;

public final class TormeVanBaseBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TormeVanContentLayout contentLayout;
    public final TormeVanBottomButton bottomButton;
    public final TormeVanCompleteTermsLayout termsLayout;
    public final ScrollView scrollView;
    public final RegistrationView registrationView;

    private TormeVanBaseBinding(RelativeLayout relativeLayout,
                                   TormeVanContentLayout tormeVanContentLayout,
                                   TormeVanBottomButton tormeVanBottomButton,
                                   TormeVanCompleteTermsLayout tormeVanCompleteTermsLayout,
                                   ScrollView scrollView,
                                   RegistrationView registrationView) {
        this.rootView = relativeLayout;
        this.contentLayout = tormeVanContentLayout;
        this.bottomButton = tormeVanBottomButton;
        this.termsLayout = tormeVanCompleteTermsLayout;
        this.scrollView = scrollView;
        this.registrationView = registrationView;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static TormeVanBaseBinding bind(View view) {
        // The lookups run in a fixed order and i is updated before each one, so when a lookup
        // returns null the exception names that view; for example, if basic_container and
        // button_container are found but complete_terms_container is not, the message names
        // complete_terms_container and the later ids are never looked up.
        int i = R.id.basic_container;
        TormeVanContentLayout tormeVanContentLayout = (TormeVanContentLayout)
                view.findViewById(i);
        if (tormeVanContentLayout != null) {
            i = R.id.button_container;
            TormeVanBottomButton tormeVanBottomButton = (TormeVanBottomButton)
                    view.findViewById(i);
            if (tormeVanBottomButton != null) {
                i = R.id.complete_terms_container;
                TormeVanCompleteTermsLayout tormeVanCompleteTermsLayout =
                        (TormeVanCompleteTermsLayout) view.findViewById(i);
                if (tormeVanCompleteTermsLayout != null) {
                    i = R.id.container_scrollview;
                    ScrollView scrollView = (ScrollView) view.findViewById(i);
                    if (scrollView != null) {
                        i = R.id.registration_view;
                        RegistrationView registrationView = (RegistrationView) view.findViewById(i);
                        if (registrationView != null) {
                            // All five children were found; the root is cast to RelativeLayout
                            // without a check, so any other root type throws ClassCastException.
                            return new TormeVanBaseBinding((RelativeLayout) view,
                                    tormeVanContentLayout, tormeVanBottomButton,
                                    tormeVanCompleteTermsLayout, scrollView, registrationView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TormeVanBaseBinding inflate(LayoutInflater layoutInflater,
                                                 ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent, when given, only supplies layout
        // parameters; the view is attached by addView below only when z is true.
        View inflate = layoutInflater.inflate(R.layout.voice_wakeup_base_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
