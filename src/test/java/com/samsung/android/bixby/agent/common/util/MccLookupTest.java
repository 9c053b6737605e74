/*
 * Checks MccLookup.getMccForCountry: a country code matches in either case (KR and gb), and an
 * unknown code or null gives 0 rather than throwing.
 */
package com.samsung.android.bixby.agent.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MccLookupTest {

    @Test
    public void countryCodesMatchInAnyCaseAndUnknownOnesGiveZero() {
        MccLookup lookup = new MccLookup();

        assertEquals(450, lookup.getMccForCountry("KR"));
        assertEquals(234, lookup.getMccForCountry("gb"));
        assertEquals(0, lookup.getMccForCountry("zz"));
        assertEquals(0, lookup.getMccForCountry(null));
    }
}
