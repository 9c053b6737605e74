/*
 * Follows the Labs path end to end. The BIXBY_LABS action must resolve to LabsActivity. Its list
 * must hold a single row, which opens LabsSubActivity. That screen's switch turns on the utterance
 * app widget feature flag and enables the widget provider component. The provision values are
 * written first, as in the other screen tests.
 */
package com.samsung.android.bixby.assistanthome.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.appwidget.UtteranceAppWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LabsActivityTest {

    @Test
    public void theHomeMenusLabsListOpensTheWidgetLabWhoseSwitchTurnsTheWidgetOn() {
        // ContextHolder is set first because the provision calls below read through it; commit()
        // stores the id synchronously.
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        // The intent the home menu's Labs item sends.
        Intent labs = new Intent("com.samsung.android.bixby.assistanthome.BIXBY_LABS").setPackage(app.getPackageName());
        // Checks the manifest side: the action, limited to this package, must resolve to
        // LabsActivity.
        assertEquals(LabsActivity.class.getName(), app.getPackageManager().resolveActivity(labs, 0).activityInfo.name);
        LabsActivity list = Robolectric.buildActivity(LabsActivity.class, labs).setup().get();
        // Runs work the screen posted to the main looper during setup before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = list.findViewById(R.id.labs_list_recyclerview);
        // The list is measured and laid out by hand at 1080 by 1920 so that its rows exist as
        // child views for getChildAt.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Exactly one lab is offered, so the first child is the widget lab's row.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("Utterance App Widget",
                ((TextView) row.findViewById(AssistantHomeResources.labs_item_view_title)).getText().toString());

        // The click starts the next screen. Its intent is read from the list activity's shadow,
        // and a null intent means the row opened nothing.
        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(LabsSubActivity.class.getName(), open.getComponent().getClassName());

        // The lab screen is built from the very intent the row sent, so any extras it carries
        // reach it.
        LabsSubActivity lab = Robolectric.buildActivity(LabsSubActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("App widget performing utterance",
                ((TextView) lab.findViewById(AssistantHomeResources.labs_sub_activity_description)).getText().toString());
        // The flag must start off, so the true after the click can only come from the switch.
        assertFalse(FeatureFlags.isUtteranceAppWidgetEnabled());

        lab.findViewById(AssistantHomeResources.labs_sub_activity_switch_layout).performClick();

        // The switch does two things: it sets the flag and enables the widget provider component
        // in the package manager.
        assertTrue(FeatureFlags.isUtteranceAppWidgetEnabled());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, UtteranceAppWidgetProvider.class)));
    }
}
