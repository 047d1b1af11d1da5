package EGun;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Stand-in for the Vserv ad SDK's VservManager: an ad service, no ad is shown.
 * The start ad and the end ad act as ads that have run to their end.
 */
public class VservManager {
	public static boolean startMainApp = false;
	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable configHashTable) {
		this.midlet = midlet;
	}

	/**
	 * The start ad has ended: hands the MIDlet back its start.
	 */
	public void showAtStart() throws MIDletStateChangeException {
		startMainApp = true;
		((EGunMidlet) midlet).constructorMainApp();
		((EGunMidlet) midlet).startMainApp();
	}

	/**
	 * The end ad has ended: the MIDlet ends.
	 */
	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
