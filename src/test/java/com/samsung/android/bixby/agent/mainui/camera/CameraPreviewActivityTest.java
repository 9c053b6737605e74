package com.samsung.android.bixby.agent.mainui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.mainui.handlers.CameraActionHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewActivityTest {

    @Test
    public void theCameraActionOpensThePreviewAndBackAnswersCancel() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        List<String> answers = new ArrayList<>();
        Bundle params = new Bundle();
        params.putString("Type", "parking");

        new CameraActionHandler().executeAction(app, "TakeCameraPicture", params, answers::add);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("parking", preview.getStringExtra("GuideType"));

        CameraPreviewActivity activity = Robolectric.buildActivity(CameraPreviewActivity.class, preview).setup().get();
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("CANCEL"));
    }
}
