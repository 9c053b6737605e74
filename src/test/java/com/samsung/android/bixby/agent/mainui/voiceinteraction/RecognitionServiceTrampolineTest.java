/*
 * Checks that a speech session started on the service is run by a platform SpeechRecognizer and
 * that its results reach the client. The service is built under Robolectric and a proxy listener
 * is wrapped in a RecognitionService.Callback. The test starts listening, then fires results on
 * the recognizer that Robolectric created last.
 */
package com.samsung.android.bixby.agent.mainui.voiceinteraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.AttributionSource;
import android.content.Intent;
import android.os.Bundle;
import android.speech.IRecognitionListener;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class RecognitionServiceTrampolineTest {

    @Test
    public void aClientsSessionRunsOnThePlatformRecognizerAndItsResultsComeBack() {
        RecognitionServiceTrampoline service = Robolectric.buildService(RecognitionServiceTrampoline.class).create().get();
        List<String> heard = new ArrayList<>();
        // The proxy answers every listener call with null and records only onResults, copying that
        // bundle's recognition strings into heard.
        IRecognitionListener client = (IRecognitionListener) Proxy.newProxyInstance(IRecognitionListener.class.getClassLoader(),
                new Class<?>[] {IRecognitionListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onResults")) {
                        heard.addAll(((Bundle) args[0]).getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION));
                    }
                    return null;
                });
        // ReflectionHelpers builds the inner Callback with the service as its enclosing instance,
        // the proxy as its listener and no attribution source.
        RecognitionService.Callback callback = ReflectionHelpers.callConstructor(RecognitionService.Callback.class,
                ClassParameter.from(RecognitionService.class, service),
                ClassParameter.from(IRecognitionListener.class, client),
                ClassParameter.from(AttributionSource.class, null));
        Intent request = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        service.onStartListening(request, callback);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // assertSame requires the very Intent the client passed to be handed to the recognizer,
        // not an equal copy.
        assertSame(request, shadowOf(recognizer).getLastRecognizerIntent());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("what time is it")));
        // These results reach the proxy only if the service forwards the recognizer's onResults to
        // the client's callback.
        shadowOf(recognizer).triggerOnResults(results);

        assertEquals(List.of("what time is it"), heard);
    }
}
