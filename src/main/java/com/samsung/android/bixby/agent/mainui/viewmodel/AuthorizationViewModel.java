/*
 * Exposes authorization and account prompts to the UI as RxJava streams and forwards a few
 * commands to the injected use cases. observeAuthSentences merges five sources into one stream of
 * display text. The authorization and account-link prompts in that stream are formatted through
 * localized templates from the string resolver. observeCount reports re-prompt counts only while
 * the capsule lock is enabled. The class keeps no mutable state: every public method delegates
 * straight to a constructor-supplied use case, so subscribers see whatever those sources emit.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.CapsuleLockData;
import com.samsung.android.bixby.agent.conversation.data.ServicePermissionInfo;
import com.samsung.android.bixby.agent.conversation.data.TtsData;
import com.samsung.android.bixby.agent.conversation.data.provider.StringResolver;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ConversationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.misc.LabelPair;
import com.tellerix.protos.viv.AuthorizationPrompt;

import io.reactivex.Observable;

public class AuthorizationViewModel extends ViewModel {

    private final CapsuleUseCase promptRepository;
    private final TtsUseCase sessionController;
    private final NavigationUseCase authRepository;
    private final StringResolver appResources;
    private final ConversationUseCase promptSource;
    private final AppLaunchUseCase conversationSource;

    public AuthorizationViewModel(CapsuleUseCase promptRepository,
                                  TtsUseCase sessionController,
                                  NavigationUseCase authRepository,
                                  StringResolver appResources,
                                  ConversationUseCase promptSource,
                                  AppLaunchUseCase conversationSource) {
        this.promptRepository = promptRepository;
        this.sessionController = sessionController;
        this.authRepository = authRepository;
        this.appResources = appResources;
        this.promptSource = promptSource;
        this.conversationSource = conversationSource;
    }

    /**
     * Shared by the service and system permission streams, which both emit ServicePermissionInfo;
     * the text field is read directly.
     */
    private String extractText(ServicePermissionInfo info) {
        return info.text;
    }

    /**
     * The template's first two format arguments both get the pair's second value; for a second
     * value of X and a template with two %s, both become X. String.format ignores unused extra
     * arguments but throws when the template has more specifiers than arguments.
     */
    private String formatAccountSentence(LabelPair pair) {
        String output = this.appResources.getString(MainUiStrings.sentence_your_account_linking);
        String detail = pair.getSecond();
        return String.format(output, detail, detail);
    }

    /**
     * Fills the account template with the prompt's provider name as its only argument.
     */
    private String formatPromptSentence(AuthorizationPrompt prompt) {
        return String.format(this.appResources.getString(MainUiStrings.sentence_your_account), prompt.getProviderName());
    }

    public Observable<AppLaunchData> observeStatus() {
        return this.conversationSource.getLaunchEvents();
    }

    /**
     * mergeWith subscribes to every source at once and interleaves items in arrival order; an
     * error from any one of them ends the merged stream.
     */
    public Observable<String> observeAuthSentences() {
        return this.promptRepository.observeConversationMessage()
                .mergeWith(this.authRepository.authorizationPrompt().map(this::formatPromptSentence))
                .mergeWith(this.authRepository.accountLinkPrompt().map(this::formatAccountSentence))
                .mergeWith(this.authRepository.servicePermission().map(this::extractText))
                .mergeWith(this.authRepository.systemPermission().map(this::extractText));
    }

    /**
     * Updates with the lock disabled are dropped, so a disabled lock yields no count at all rather
     * than a zero.
     */
    public Observable<Integer> observeCount() {
        return this.promptSource.observeCapsuleLock()
                .filter(CapsuleLockData::isEnabled)
                .map(CapsuleLockData::getRePromptNum);
    }

    public Observable<TtsData> observeUnlockInfo() {
        return this.sessionController.observeTtsEvents();
    }

    public Observable<ActionStatus> queryCapsule(String utterance) {
        return this.sessionController.getServerTts(utterance);
    }

    public void resetAuthorization() {
        this.sessionController.stop();
    }
}
