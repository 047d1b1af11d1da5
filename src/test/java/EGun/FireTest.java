package EGun;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FireTest extends EGunHost {
	@Test
	public void aTapOnTheTriggerFiresOneRound() throws Exception {
		leaveSplash();
		// A tap away from the trigger must fire nothing.
		tap(60, 250);
		assertEquals(0, canvas.roundsFired);
		assertFalse(canvas.shotFired);

		fire(1);
		// One held tap prints Firing exactly once.
		assertEquals(1, timesPrinted("Firing"));
		await("the gunshot plays to its end", () -> timesPrinted("Done Firing") == 1);
		// the slide went back and came forward to y 28, a row below where it began
		await("the slide is forward and the trigger released", () -> pixel(200, 27) == BARREL && pixel(200, 28) == SLIDE
				&& pixel(135, 175) == TRIGGER);
	}
}
