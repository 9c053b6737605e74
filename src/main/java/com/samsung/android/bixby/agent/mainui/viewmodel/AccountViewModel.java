/*
 * Exposes the data for the account-linking and permission screen as RxJava streams and passes its
 * cancel actions to the conversation use cases. It keeps no mutable state of its own. Every
 * dependency arrives through the constructor, and each public method returns a use-case stream,
 * maps one, or makes one call. The main derived stream is observeAccountSentences, which turns
 * several prompt sources into display strings using templates from the StringResolver. ASR text is
 * wrapped in quotation marks before the view sees it.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AsrEvent;
import com.samsung.android.bixby.agent.conversation.data.CapsuleLockData;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.data.ServicePermissionInfo;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.data.provider.StringResolver;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.AsrUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ConversationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.misc.LabelPair;
import com.tellerix.protos.viv.AuthorizationPrompt;

import io.reactivex.Observable;

public class AccountViewModel extends ViewModel {

    private final CapsuleUseCase capsuleUseCase;
    private final NavigationUseCase navigationUseCase;
    private final TtsUseCase ttsUseCase;
    private final QuickCommandUseCase quickCommandUseCase;
    private final ConversationUseCase conversationUseCase;
    private final AsrUseCase asrUseCase;
    private final AppLaunchUseCase appLaunchUseCase;
    /**
     * Supplies the sentence templates that promptSentence and accountSentence fill with
     * String.format.
     */
    private final StringResolver stringResolver;

    public AccountViewModel(
            CapsuleUseCase capsuleUseCase,
            NavigationUseCase navigationUseCase,
            TtsUseCase ttsUseCase,
            QuickCommandUseCase quickCommandUseCase,
            ConversationUseCase conversationUseCase,
            AsrUseCase asrUseCase,
            AppLaunchUseCase appLaunchUseCase,
            StringResolver stringResolver) {
        this.capsuleUseCase = capsuleUseCase;
        this.navigationUseCase = navigationUseCase;
        this.ttsUseCase = ttsUseCase;
        this.quickCommandUseCase = quickCommandUseCase;
        this.conversationUseCase = conversationUseCase;
        this.asrUseCase = asrUseCase;
        this.appLaunchUseCase = appLaunchUseCase;
        this.stringResolver = stringResolver;
    }

    /**
     * Reads the public text field as is, so service and system permission prompts reach the merged
     * stream without any template.
     */
    private String textOf(ServicePermissionInfo prompt) {
        return prompt.text;
    }

    /**
     * Fills the linking template with the pair's second element for both of the first two format
     * arguments. For a second element Foo this runs String.format(template, "Foo", "Foo"). A
     * template with only one placeholder ignores the extra argument, as String.format does.
     */
    private String accountSentence(LabelPair accountInfo) {
        String template = stringResolver.getString(MainUiStrings.sentence_your_account_linking);
        String partnerDisplayName = accountInfo.getSecond();
        return String.format(template, partnerDisplayName, partnerDisplayName);
    }

    /**
     * Uses the one-placeholder account template and supplies only the provider name.
     */
    private String promptSentence(AuthorizationPrompt prompt) {
        String template = stringResolver.getString(MainUiStrings.sentence_your_account);
        return String.format(template, prompt.getProviderName());
    }

    /**
     * Returns server TTS status for the dialog whose id is passed in, not for an implied current
     * session.
     */
    public Observable<ActionStatus> observeSession(String sessionDialogId) {
        return ttsUseCase.getServerTts(sessionDialogId);
    }

    /**
     * Asks navigation to cancel the current presentation; no state in this view model changes.
     */
    public void clearAccount() {
        navigationUseCase.requestCancelPresentation();
    }

    public void cancelQuickCommand() {
        quickCommandUseCase.cancelQuickCommand();
    }

    /**
     * Cancels the running capsule through the same cancel request as the conversation window.
     */
    public void cancelConversation() {
        navigationUseCase.requestCancelCapsule();
    }

    /**
     * One event for each app launch request, without its details.
     */
    public Observable<ConversationSingleton> getAppLaunchEvents() {
        return appLaunchUseCase.getAppLaunchRequests().map(event -> ConversationSingleton.INSTANCE);
    }

    public Observable<AppLaunchData> observeActiveItems() {
        // Keeps only direct-launch items whose event is neither finished nor hands-free.
        // ClearFullCoverViewModel and ConversationInfoViewModel use the same filter.
        return appLaunchUseCase.getDirectLaunchEvents()
                               .filter(it -> !it.getEvent()
                                           .isFinished() && !it.getEvent()
                                                      .isHandsFree());
    }

    public Observable<ConversationSingleton> observeTtsDone() {
        return appLaunchUseCase.observeTtsDone();
    }

    public Observable<AsrEvent> observeAsrText() {
        // Rebuilds each ASR event and keeps its final flag. A partial result for turn on becomes
        // an opening quote mark followed by turn on, and the final result also gets a closing
        // quote mark, so an unclosed quote marks a non-final result.
        return asrUseCase.getAsrResults()
                         .map(asrEvent -> {
                             boolean isFinal = asrEvent.isFinal();
                             return new AsrEvent('"' + asrEvent.getText() + (isFinal ? '"' : ""), isFinal);
                         });
    }

    public Observable<CapsuleLockData> observeCapsuleLock() {
        return conversationUseCase.observeCapsuleLock();
    }

    public Observable<String> observeAccountSentences() {
        // Merges five sources into one stream of strings, interleaved in arrival order. Behavior
        // messages pass through unchanged, while the four prompt streams are mapped to text first.
        // Under RxJava merge, an error from any one source ends the whole stream.
        return capsuleUseCase.observeBehaviorMessage()
                             .mergeWith(navigationUseCase.authorizationPrompt()
                                                  .map(this::promptSentence))
                             .mergeWith(navigationUseCase.accountLinkPrompt()
                                                  .map(this::accountSentence))
                             .mergeWith(navigationUseCase.servicePermission()
                                                  .map(this::textOf))
                             .mergeWith(navigationUseCase.systemPermission()
                                                  .map(this::textOf))
                ;
    }

    public Observable<Boolean> observePrompt() {
        return capsuleUseCase.observePrompt();
    }

    public Observable<QuickCommandProgress> observeProgress() {
        return quickCommandUseCase.progress();
    }

    /**
     * Takes only the re-prompt count from the capsule lock stream that observeCapsuleLock also
     * exposes.
     */
    public Observable<Integer> observeRePromptNum() {
        return conversationUseCase.observeCapsuleLock()
                                  .map(CapsuleLockData::getRePromptNum);
    }

    public Observable<Float> observeVolume() {
        return asrUseCase.getVolume();
    }

    public Observable<TtsState> observeTtsState() {
        return ttsUseCase.observeTtsStates();
    }

    /**
     * Returns a one-time reading from the TTS use case rather than a stream, so callers see the
     * state only at the moment of the call.
     */
    public boolean isBusy() {
        return ttsUseCase.isBusy();
    }
}
