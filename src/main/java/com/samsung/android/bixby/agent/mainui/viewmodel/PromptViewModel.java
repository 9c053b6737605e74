/*
 * Turns several conversation use cases into streams for the prompt view: loading, quick-command
 * progress, re-prompt numbers, ASR volume and results, direct app launches, capsule lock data, TTS
 * state and one merged prompt-text stream. It keeps no state beyond the injected use cases and
 * string resolver, and each observe call builds a new chain over them. The other methods pass
 * confirm, dismiss and TTS requests straight through.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AsrEvent;
import com.samsung.android.bixby.agent.conversation.data.CapsuleLockData;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.data.ServicePermissionInfo;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.provider.StringResolver;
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

public class PromptViewModel extends ViewModel {
    private final CapsuleUseCase capsuleUseCase;
    private final NavigationUseCase navigationUseCase;
    private final AsrUseCase asrUseCase;
    private final ConversationUseCase conversationUseCase;
    private final TtsUseCase ttsUseCase;
    private final AppLaunchUseCase appLaunchUseCase;
    private final QuickCommandUseCase quickCommandUseCase;
    private final StringResolver stringResolver;

    public PromptViewModel(@NonNull final CapsuleUseCase capsuleUseCase,
                           @NonNull final NavigationUseCase navigationUseCase,
                           @NonNull final AsrUseCase asrUseCase,
                           @NonNull final ConversationUseCase conversationUseCase,
                           @NonNull final TtsUseCase ttsUseCase,
                           @NonNull final AppLaunchUseCase appLaunchUseCase,
                           @NonNull final QuickCommandUseCase quickCommandUseCase,
                           @NonNull final StringResolver stringResolver) {
        this.capsuleUseCase = capsuleUseCase;
        this.navigationUseCase = navigationUseCase;
        this.asrUseCase = asrUseCase;
        this.conversationUseCase = conversationUseCase;
        this.ttsUseCase = ttsUseCase;
        this.appLaunchUseCase = appLaunchUseCase;
        this.quickCommandUseCase = quickCommandUseCase;
        this.stringResolver = stringResolver;
    }

    public Observable<Boolean> observeLoading() {
        return capsuleUseCase.observePrompt();
    }

    public Observable<QuickCommandProgress> observeStates() {
        return quickCommandUseCase.progress();
    }

    /**
     * Emits the re-prompt number from each capsule lock update.
     */
    public Observable<Integer> observeCodes() {
        return conversationUseCase.observeCapsuleLock()
                .map(CapsuleLockData::getRePromptNum);
    }

    public Observable<Float> observeRates() {
        return asrUseCase.getVolume();
    }

    /**
     * Keeps only launch events that are neither finished nor hands-free.
     */
    public Observable<AppLaunchData> observePrompts() {
        return appLaunchUseCase.getDirectLaunchEvents()
                .filter(o -> !o.getEvent().isFinished() && !o.getEvent().isHandsFree());
    }

    /**
     * The opening quote is always added and the closing quote only on final results. For example,
     * partial "hel" becomes "hel with one leading quote, and final "hello" is fully quoted.
     */
    public Observable<AsrEvent> observeDescriptions() {
        return asrUseCase.getAsrResults()
                .map(asrResult -> new AsrEvent('"' + asrResult.getText() + (asrResult.isFinal() ? '"' : ""), asrResult.isFinal()));
    }

    public Observable<CapsuleLockData> observeEntries() {
        return conversationUseCase.observeCapsuleLock();
    }

    public Observable<TtsState> observeTokens() {
        return ttsUseCase.observeTtsStates();
    }

    /**
     * Five sources are merged, so strings arrive in the order each prompt type emits. Each source
     * is first turned into display text. Under Rx merge rules, an error from any one source ends
     * the whole stream.
     */
    public Observable<String> observePromptText() {
        return capsuleUseCase.observeBehaviorMessage()
                .mergeWith(navigationUseCase.authorizationPrompt()
                        .map(this::formatProviderName))
                .mergeWith(navigationUseCase.accountLinkPrompt()
                        .map(this::formatAccountName))
                .mergeWith(navigationUseCase.servicePermission()
                        .map(this::extractText))
                .mergeWith(navigationUseCase.systemPermission()
                        .map(this::extractText));
    }

    /**
     * Puts the provider name into the single placeholder of the account sentence.
     */
    private String formatProviderName(AuthorizationPrompt prompt) {
        return String.format(stringResolver.getString(MainUiStrings.sentence_your_account), prompt.getProviderName());
    }

    /**
     * The pair's second value fills both placeholders, matching the account-linking label in
     * AuthorizationPromptViewModel.
     */
    private String formatAccountName(LabelPair prompt) {
        String father = stringResolver.getString(MainUiStrings.sentence_your_account_linking);
        String token = prompt.getSecond();
        return String.format(father, token, token);
    }

    private String extractText(ServicePermissionInfo prompt) {
        return prompt.text;
    }

    /**
     * Confirming asks navigation to cancel the current presentation.
     */
    public void onConfirm() {
        navigationUseCase.requestCancelPresentation();
    }

    /**
     * Dismissing cancels the running quick command.
     */
    public void onDismiss() {
        quickCommandUseCase.cancelQuickCommand();
    }

    /**
     * Returns the TTS use case's busy flag unchanged.
     */
    public boolean isAvailable() {
        return ttsUseCase.isBusy();
    }

    /**
     * Returns the server TTS status stream for the text. The caller subscribes to it.
     */
    public Observable<ActionStatus> observeResult(@NonNull final String text) {
        return ttsUseCase.getServerTts(text);
    }
}
