/*
 * Inflates the flex discover layout through DataBindingUtil as a ContentGuideBinding and checks
 * that each of its nine view fields is bound to the view carrying the matching id from
 * MainUiViewIds.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentGuideBindingImplTest {

    @Test
    public void eachGuideFieldHoldsTheViewOfItsOwnEntry() {
        // Inflated with no parent and attachToParent false, so the binding stands alone and only
        // this layout's views are involved.
        ContentGuideBinding guide = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                LayoutResourceIds.flex_discover_view, null, false);
        // Each of the three entries has a container, an icon and a text; comparing ids catches a
        // field wired to a neighbouring view of the same entry or of another entry.
        assertEquals(MainUiViewIds.you_can_say_view, guide.youCanSayView.getId());
        assertEquals(MainUiViewIds.you_can_say_image_view, guide.youCanSayIcon.getId());
        assertEquals(MainUiViewIds.you_can_say_text_view, guide.youCanSayText.getId());
        assertEquals(MainUiViewIds.quick_command_view, guide.quickCommandView.getId());
        assertEquals(MainUiViewIds.quick_command_image_view, guide.quickCommandIcon.getId());
        assertEquals(MainUiViewIds.quick_command_text_view, guide.quickCommandText.getId());
        assertEquals(MainUiViewIds.settings_view, guide.settingsView.getId());
        assertEquals(MainUiViewIds.settings_image_view, guide.settingsIcon.getId());
        assertEquals(MainUiViewIds.settings_text_view, guide.settingsText.getId());
    }
}
