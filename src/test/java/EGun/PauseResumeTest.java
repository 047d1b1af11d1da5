/*
 * Fires one round, then pauses and restarts the MIDlet, and checks that the same canvas returns
 * with its round count kept.
 */
package EGun;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class PauseResumeTest extends EGunHost {
	@Test
	public void resumingBringsBackTheSameGun() throws Exception {
		leaveSplash();
		fire(1);
		midletAccess.pauseApp();
		midletAccess.startApp();
		await("the gun screen shows", () -> pixel(100, 100) == BODY);
		assertSame(canvas, display.getCurrent());
		assertEquals(1, canvas.roundsFired);
	}
}
