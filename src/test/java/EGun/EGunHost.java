package EGun;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.MutableImage;

import static org.junit.Assert.assertTrue;

/**
 * Starts EGun in MicroEmulator's headless host, afresh for each test class,
 * and taps its screen by the path that the window's events take.
 */
public abstract class EGunHost {
	static final int SPLASH = 0x204080, WHITE = 0xffffff, BODY = 0x404040, SLIDE = 0x101010, BARREL = 0x909090;
	static final int TRIGGER = 0x008000, TRIGGER_PULLED = 0xc00000, EXIT_BUTTON = 0xe08000;
	/**
	 * Never cleared, so timesPrinted counts every line printed since it was made, not since the
	 * current test began.
	 */
	static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	static MIDletAccess midletAccess;
	static DisplayAccess display;
	static EGunCanvas canvas;

	@BeforeClass
	public static void startHost() throws Exception {
		// Redirect before the host starts so every line the MIDlet prints lands in printed;
		// autoflush makes each println visible to timesPrinted at once.
		System.setOut(new PrintStream(printed, true));
		Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "EGun.EGunMidlet"});
		midletAccess = MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet());
		display = midletAccess.getDisplayAccess();
		await("the canvas is current", () -> display.getCurrent() instanceof EGunCanvas);
		canvas = (EGunCanvas) display.getCurrent();
	}

	/** A tap held a tenth of a second: the canvas's thread acts on it while it is held. */
	static void tap(int x, int y) throws InterruptedException {
		display.pointerPressed(x, y);
		Thread.sleep(100);
		display.pointerReleased(x, y);
	}

	/** The colour at (x, y) on the host's screen, which is painted without a back buffer. */
	static int pixel(int x, int y) {
		MutableImage screen = DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
		if (screen == null) {
			// -1 matches no colour constant, so an await keeps polling until the display image
			// exists.
			return -1;
		}
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drop the alpha byte so the value compares with the RRGGBB constants above.
		return rgb[0] & 0xffffff;
	}

	static int timesPrinted(String line) {
		// The line is used as a regex; MULTILINE lets ^ and $ match at each printed line.
		Matcher matcher = Pattern.compile("^" + line + "$", Pattern.MULTILINE).matcher(printed.toString());
		int times = 0;
		while (matcher.find()) {
			times++;
		}
		return times;
	}

	static void await(String what, Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			// Fails only once the 10 s deadline has passed; until then the condition is checked
			// again every millisecond.
			assertTrue("timed out waiting until " + what, System.currentTimeMillis() < deadline);
			Thread.sleep(1);
		}
	}

	static void leaveSplash() throws Exception {
		await("the splash shows", () -> pixel(120, 250) == SPLASH);
		tap(120, 250);
		await("the gun screen shows", () -> pixel(120, 250) == WHITE && pixel(100, 100) == BODY);
	}

	/** Taps the trigger and waits until the slide has run back and come to rest. */
	static void fire(int roundsFired) throws Exception {
		tap(135, 175);
		// Waiting for shotFired to clear keeps the next tap from landing while the slide is still
		// moving.
		await("round " + roundsFired + " is fired", () -> canvas.roundsFired == roundsFired && !canvas.shotFired);
	}
}
