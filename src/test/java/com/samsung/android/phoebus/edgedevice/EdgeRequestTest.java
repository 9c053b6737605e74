/*
 * Parses watch request strings with EdgeRequest.parse and checks the resulting path, parameters,
 * fragment and equality. It also round-trips a request through Edge.manager.resolveRequest to show
 * that escaped characters survive.
 */
package com.samsung.android.phoebus.edgedevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.URISyntaxException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A watch request path is read into its edge-device path, well-formed parameters and fragment. */
@RunWith(RobolectricTestRunner.class)
public class EdgeRequestTest {

    @Test
    public void pathsArePrefixedMalformedPairsDroppedAndRequestsMatchByPathAlone() throws Exception {
        EdgeRequest request = EdgeRequest.parse("asr?lang=en-US&flag&x=1=2#part");

        assertEquals("/edgedevice/asr", request.getPath());
        // "flag" has no "=" and "x=1=2" has two, so both pairs are dropped and only lang remains.
        assertEquals(Map.of("lang", "en-US"), request.getParameters());
        assertEquals("part", request.getFragment());
        // Equality compares the path only, so a query on one side does not matter.
        assertEquals(EdgeRequest.parse("/edgedevice/tts"), EdgeRequest.parse("/edgedevice/tts?voice=F01"));
        // A string with nothing before "?" has no path and is rejected with URISyntaxException.
        assertThrows(URISyntaxException.class, () -> EdgeRequest.parse("?lang=en-US"));
    }

    @Test
    public void anEscapedAmpersandOrEqualsInAValueSurvivesTheTripToTheWatch() throws Exception {
        EdgeRequest request = EdgeRequest.parse("/edgedevice/search?q=rock%20%26%20roll&eq=a%3Db");

        assertEquals(Map.of("q", "rock & roll", "eq", "a=b"), request.getParameters());
        // resolveRequest turns the request back into a string, and reparsing it yields the same
        // decoded values, so "&" and "=" inside values must be escaped again on the way out.
        assertEquals(request.getParameters(), EdgeRequest.parse(Edge.manager.resolveRequest(request)).getParameters());
    }
}
