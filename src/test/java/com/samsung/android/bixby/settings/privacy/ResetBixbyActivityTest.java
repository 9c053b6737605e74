package com.samsung.android.bixby.settings.privacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResetBixbyActivityTest {

    @Test
    public void removeButtonOpensTheConfirmDialog() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        ResetBixbyActivity activity = Robolectric.buildActivity(ResetBixbyActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        activity.findViewById(ViewIds.remove_data_btn).performClick();

        AlertDialog dialog = activity.dialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
