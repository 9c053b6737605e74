package com.samsung.android.bixby.agent.data.common.network.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Server data is fetched again only after its kind's interval, unless the caller forces it. */
@RunWith(RobolectricTestRunner.class)
public class ThrottleTest {

    @Test
    public void aFetchWithinItsIntervalIsHeldBackUnlessForcedAndAZeroIntervalNeverHolds() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        String key = "throttle-test";
        Throttle.consecutiveMap.remove("market_config_" + key);

        assertTrue(Throttle.shouldFetchFromServer("market_config", key, false));

        Throttle.writeFetchedTime("market_config", key);
        assertFalse(Throttle.shouldFetchFromServerConsecutiveForced("market_config", key, false, true));
        assertTrue(Throttle.shouldFetchFromServerConsecutiveForced("market_config", key, true, true));

        Throttle.writeFetchedTime("market_activity", key);
        assertTrue(Throttle.shouldFetchFromServerConsecutiveForced("market_activity", key, false, true));

        // A request time ahead of the clock (the clock went back) does not block.
        Throttle.consecutiveMap.put("market_activity_" + key, System.currentTimeMillis() + 60_000);
        assertTrue(Throttle.shouldFetchFromServer("market_activity", key, false));
    }
}
