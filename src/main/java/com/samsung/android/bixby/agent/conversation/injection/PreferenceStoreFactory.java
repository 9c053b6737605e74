/*
 * Supplies the TtsPlayer by calling ConversationModule.providePreferenceStore on each get(), which
 * makes a new UiTtsPlayer every time. The component caches the first one, so TtsUseCase gets a
 * single player.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.common.tts.TtsPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceStoreFactory implements Factory<TtsPlayer> {

    private final ConversationModule module;

    public PreferenceStoreFactory(ConversationModule module) {
        this.module = module;
    }

    public static PreferenceStoreFactory create(ConversationModule module) {
        return new PreferenceStoreFactory(module);
    }

    public static TtsPlayer providePreferenceStore(ConversationModule module) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.providePreferenceStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TtsPlayer get() {
        return providePreferenceStore(module);
    }
}
