/*
 * Runs under Robolectric to check that the launch screen starts animations on its text, button and
 * image once created, and that a button click starts menu_principale and finishes the screen.
 */
package ci.zkjbcorporation.math_ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashAnimatesThenButtonOpensMenuAndFinishes() {
        // Only create() runs, so the animation checks see the state right after onCreate.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).create().get();
        assertNotNull(splash.findViewById(R.id.tvSplash).getAnimation());
        assertNotNull(splash.findViewById(R.id.btnSplash).getAnimation());
        assertNotNull(splash.findViewById(R.id.imageview2).getAnimation());

        splash.findViewById(R.id.btnSplash).performClick();

        // Robolectric records started intents rather than launching them; this takes the earliest
        // one not yet consumed.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(menu_principale.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
