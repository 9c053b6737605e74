/*
 * Builds an accessibility delegate that exposes a click action on a checkbox. When that click is
 * performed through accessibility, it speaks the checked state using a fresh text-to-speech
 * engine. The checkbox state is read before the click is handed to the default handling. Speech
 * starts only after the engine reports successful initialization.
 */
package com.samsung.android.bixby.onboarding.provision.presenter;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;

import com.samsung.android.bixby.onboarding.StringResources;

public class CheckBoxAccessibilityHelper {
    public static View.AccessibilityDelegate createAccessibilityDelegate(final CheckBox checkBox) {
        return new View.AccessibilityDelegate() {

            // Holds the engine from the latest click. Each new click shuts the previous one down
            // before replacing it, so at most one engine from this delegate is live.
            TextToSpeech tts;

            // isChecked is the state before the click toggles the box, so the strings are chosen
            // inversely: a box that was checked is announced as not checked. Speech flushes
            // anything already queued, and nothing is spoken if initialization failed.
            private void speakStatus(final Context context, final boolean isChecked, int status) {
                if (status == TextToSpeech.SUCCESS && tts != null) {
                    tts.speak(
                            context.getString(isChecked ?
                                    StringResources.onboarding_base_not_checked
                                    : StringResources.onboarding_base_checked),
                            TextToSpeech.QUEUE_FLUSH,
                            null, null);

                }
            }

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {

                super.onInitializeAccessibilityNodeInfo(host, info);
                // Marks the node visible and adds a plain click action with no custom label, so
                // accessibility services offer a click on it.
                info.setVisibleToUser(true);
                AccessibilityNodeInfo.AccessibilityAction onActionPerformed
                        = new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null);
                info.addAction(onActionPerformed);
            }

            @Override
            public boolean performAccessibilityAction(final View host, int action, Bundle args) {

                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    Context context = checkBox.getContext();
                    // Captured now, before super.performAccessibilityAction runs the click; the
                    // listener uses this value later, once the engine has started.
                    boolean isChecked = checkBox.isChecked();

                    TextToSpeech.OnInitListener listener = status -> {
                        speakStatus(context, isChecked, status);
                    };

                    if (tts != null) {
                        tts.shutdown();
                    }

                    // Built on the application context rather than the checkbox's own context,
                    // with audio tagged as accessibility speech.
                    tts = new TextToSpeech(context.getApplicationContext(), listener);
                    tts.setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                            .build());
                }
                // Every action, clicks included, still goes to the default handling, whose result
                // is returned.
                return super.performAccessibilityAction(host, action, args);
            }
        };
    }
}
