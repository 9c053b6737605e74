/*
 * Builds an AuthorizationViewModel from a NavigationUseCase whose only non-empty stream is one
 * account-link prompt, together with a CapsuleUseCase that has no conversation messages. It checks
 * that observeAuthSentences turns the prompt into a single account-linking sentence and then
 * completes.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.conversation.data.ServicePermissionInfo;
import com.samsung.android.bixby.agent.conversation.data.service.ResourceStringProvider;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.misc.LabelPair;
import com.tellerix.protos.viv.AuthorizationPrompt;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationViewModelTest {

    /** The session's streams as the core service hands them on: here only an account-link prompt. */
    private static class AccountLinkOnly extends NavigationUseCase {
        AccountLinkOnly() {
            super(null);
        }

        @Override public Observable<LabelPair> accountLinkPrompt() {
            // The second value, Home Lights, is the name that appears twice in the expected
            // sentence.
            return Observable.just(new LabelPair("https://link.example.com/auth", "Home Lights", "home.lights"));
        }
        /**
         * Empty streams complete at once and emit nothing, so only the account-link prompt can
         * produce a sentence.
         */
        @Override public Observable<AuthorizationPrompt> authorizationPrompt() { return Observable.empty(); }
        @Override public Observable<ServicePermissionInfo> servicePermission() { return Observable.empty(); }
        @Override public Observable<ServicePermissionInfo> systemPermission() { return Observable.empty(); }
    }

    @Test
    public void anAccountLinkPromptIsShownAsTheAccountLinkingSentence() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // An empty message stream completes immediately, which lets the sentence stream complete,
        // as assertResult requires.
        CapsuleUseCase noMessages = new CapsuleUseCase(null) {
            @Override public Observable<String> observeConversationMessage() { return Observable.empty(); }
        };
        AuthorizationViewModel viewModel = new AuthorizationViewModel(noMessages, null, new AccountLinkOnly(),
                new ResourceStringProvider(RuntimeEnvironment.getApplication()), null, null);

        // test() subscribes on the spot; assertResult requires exactly one value followed by
        // completion, so an extra sentence or none fails.
        viewModel.observeAuthSentences().test()
                .assertResult("Link your Home Lights account to use Home Lights.");
    }
}
