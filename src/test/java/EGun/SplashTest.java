/*
 * Waits for the splash, taps where the trigger will sit, and checks that every part of the gun
 * screen appears with nothing fired.
 */
package EGun;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SplashTest extends EGunHost {
	@Test
	public void aTapOnTheSplashShowsTheGunAndFiresNothing() throws Exception {
		await("the splash shows", () -> pixel(135, 175) == SPLASH);
		// This is the trigger's spot, so a leaked tap would fire a round.
		tap(135, 175);
		await("the gun screen shows", () -> pixel(120, 250) == WHITE && pixel(100, 100) == BODY && pixel(135, 175) == TRIGGER
				&& pixel(200, 100) == SLIDE && pixel(200, 24) == BARREL && pixel(20, 310) == EXIT_BUTTON);
		assertEquals(0, canvas.roundsFired);
		assertFalse(canvas.shotFired);
		assertEquals(0, timesPrinted("Firing"));
	}
}
