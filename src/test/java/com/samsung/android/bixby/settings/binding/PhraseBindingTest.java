/*
 * Inflates the voice wakeup phrase layout and checks that PhraseBinding.bind keeps the same root
 * and maps its two fields to the views with the expected ids.
 */
package com.samsung.android.bixby.settings.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhraseBindingTest {

    @Test
    public void bindsTheViewsOfTheInflatedPhraseLayout() {
        // A null parent makes the layout's own top view the returned root.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(LayoutIds.voice_wakeup_phrase_activity, null);

        PhraseBinding binding = PhraseBinding.bind(root);

        // Identity, not equality: the binding must wrap the very view it was given.
        assertSame(root, binding.getRoot());
        assertEquals(ViewIds.phrase_description, binding.phraseDescription.getId());
        assertEquals(ViewIds.phrase_fragment, binding.phraseFragment.getId());
    }
}
