/*
 * Checks that start-up ran through the ad service's start hook and shows the splash full screen,
 * corner to corner.
 */
package EGun;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends EGunHost {
	@Test
	public void startShowsTheSplashFullScreen() throws Exception {
		assertTrue(VservManager.startMainApp);
		assertTrue(display.isFullScreenMode());
		await("the splash fills the screen", () -> pixel(0, 0) == SPLASH && pixel(239, 319) == SPLASH);
	}
}
