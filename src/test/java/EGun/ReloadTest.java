/*
 * Fires until the magazine is empty and checks that only then do slide taps reload it, while
 * trigger taps on an empty gun fire nothing.
 */
package EGun;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ReloadTest extends EGunHost {
	@Test
	public void theSlideReloadsOnlyAnEmptyMagazine() throws Exception {
		leaveSplash();
		// The magazine is still full here, so this slide tap must print no Reloading.
		tap(200, 100);
		assertEquals(0, timesPrinted("Reloading"));
		assertFalse(canvas.shotFired);

		for (int round = 1; round <= canvas.maxRounds; round++) {
			fire(round);
		}
		await("the slide stays back", () -> pixel(200, 60) == BARREL && pixel(200, 200) == SLIDE && pixel(135, 175) == TRIGGER_PULLED);
		// With twelve rounds gone, this trigger tap must leave both counts at twelve.
		tap(135, 175);
		assertEquals(12, canvas.roundsFired);
		assertEquals(12, timesPrinted("Firing"));

		tap(200, 150);
		await("the gun is reloaded", () -> canvas.roundsFired == 0 && !canvas.shotFired && pixel(200, 60) == SLIDE);
		assertEquals(1, timesPrinted("Reloading"));
		// The reload plays a sound, giving the second Done Firing.
		await("the cocking sound plays to its end", () -> timesPrinted("Done Firing") == 2);
		fire(1);
	}
}
