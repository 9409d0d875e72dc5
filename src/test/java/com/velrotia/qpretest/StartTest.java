/*
 * Launches the splash screen with no intent and follows each activity it starts until one stays. A
 * first start with no account must end on the e-mail entry screen.
 */
package com.velrotia.qpretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrotia.qpretest.ui.activities.EnterEmailActivity;
import com.velrotia.qpretest.ui.activities.SplashActivity;

import org.junit.Test;

import stubs.host.Start;

/** The start command: a first start with no account reaches the e-mail screen. */
public class StartTest extends AppTestCase {
    @Test
    public void firstStartReachesTheEmailScreen() throws Exception {
        android.app.Activity screen = Start.follow(Start.launch(SplashActivity.class, null));
        assertEquals(EnterEmailActivity.class, screen.getClass());
        // describe's first line is "[start] screen: " plus the activity's simple class name, so
        // this checks the printed name.
        assertTrue(Start.describe(screen).contains("[start] screen: EnterEmailActivity"));
    }
}
