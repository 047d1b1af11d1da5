/*
 * Checks that the canvas carries exactly one command, of type EXIT, and that invoking it hands
 * control back to the host's launcher.
 */
package EGun;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

import static org.junit.Assert.assertEquals;

public class ExitCommandTest extends EGunHost {
	@Test
	public void theExitCommandEndsTheMidlet() throws Exception {
		assertEquals(1, display.getCurrentUI().getCommandsUI().size());
		Command exit = ((CommandUI) display.getCurrentUI().getCommandsUI().get(0)).getCommand();
		assertEquals(Command.EXIT, exit.getCommandType());
		// Sent while the splash still shows, since leaveSplash is never called.
		display.commandAction(exit, canvas);
		await("the host shows its launcher", () -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
