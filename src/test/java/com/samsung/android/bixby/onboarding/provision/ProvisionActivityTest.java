package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvisionActivityTest {

    @Test
    public void beforeThePhonesOwnSetupWizardEndsTheSetUpCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0);

        ProvisionActivity setUp = Robolectric.buildActivity(ProvisionActivity.class,
                new Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION").setPackage(app.getPackageName()))
                .setup().get();

        assertTrue(setUp.isFinishing());
    }
}
