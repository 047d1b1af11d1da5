/*
 * Leaves the splash, taps the exit button at the bottom left, and waits for the host's launcher to
 * take over.
 */
package EGun;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class ExitButtonTest extends EGunHost {
	@Test
	public void theExitButtonEndsTheMidlet() throws Exception {
		leaveSplash();
		tap(20, 310);
		await("the host shows its launcher", () -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
