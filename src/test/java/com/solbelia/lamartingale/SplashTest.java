/*
 * Checks that the splash screen opens Home once its three seconds pass, and that pressing back
 * before then leaves nothing started when the wait ends.
 */
package com.solbelia.lamartingale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solbelia.lamartingale.activities.HomeActivity;
import com.solbelia.lamartingale.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTest {
    @Test
    public void splashMovesOnToHomeAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        advance(3000);
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back during the wait must cancel the timed move to Home.
        splash.onBackPressed();
        settle();
        advance(3000);
        assertNull(next(splash));
    }
}
