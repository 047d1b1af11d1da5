/*
 * Starts the app through VservManager. startApp first hands control to showAtStart with a
 * configuration table, and only once VservManager.startMainApp is true does it create and show the
 * gun canvas. The Exit command runs the matching end sequence through showAtEnd. display is
 * assigned only in constructorMainApp, which must run before startMainApp or setCurrent fails and
 * the error is logged.
 */
package EGun;

import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * A MIDlet that pauses, resumes and starts the app depending
 * on the notification returned by  VservManager at Start and End.
 */
public class EGunMidlet extends MIDlet implements CommandListener {
	Display display;
    private EGunCanvas eGunCanvas;
    private Command exitCommand;
	static Hashtable configHashTable;
	static MIDlet vservMidlet;
	/**
	 * Static guards, so each start or end sequence is launched at most once per run, even if
	 * startApp or Exit fires again.
	 */
	static boolean isStartInstanceRunning;
	static boolean isEndInstanceRunning;
	/**
	 * All the main application UI instances are created here.
	 * Based On the Notification flag,state of the application is initiated.
	 */
	public void startMainApp() throws MIDletStateChangeException {
		try {
			// The canvas and its thread are built only on the first call; later calls, such as on
			// resume, just show the existing canvas.
			if (eGunCanvas == null) {
				eGunCanvas = new EGunCanvas(this, display);
				exitCommand = new Command("Exit", Command.EXIT, 1);
				eGunCanvas.addCommand(exitCommand);
				eGunCanvas.setCommandListener(this);
				
				display.setCurrent(eGunCanvas);
			} else {
				display.setCurrent(eGunCanvas);
			}
		} catch (Exception e) {
			// Failures, including a null display, are only printed, leaving the screen unchanged.
			System.out.println("error: " + e);
		}
	}
	
	public void pauseMainApp() {
	}
	
	public void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command c, Displayable d) {
		if (c == exitCommand) {
			// destroyApp does nothing, so this call has no effect before the end sequence starts.
			destroyApp(true);
			vservMidlet = this;  
			 if (isEndInstanceRunning == true){
			        return;
			    }
			    isEndInstanceRunning = true; 
			    
			    configHashTable = new Hashtable();
	    		configHashTable.put("staticAdOnlyOnFailure", "false");
	    		configHashTable.put("zoneId", "YOUR_ZONE_ID");
	    		configHashTable.put("viewMandatory", "true");
	    		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
	    		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
	    		configHashTable.put("staticAdPosition", "0");
	    		configHashTable.put("staticAdTemplate", "staticAd_end.txt");
	    		configHashTable.put("showAds", "true");
	    		new VservManager(vservMidlet, configHashTable).showAtEnd();
		}
	}	

	public void pauseApp() {
		// Pauses before the main app starts are ignored, and pauseMainApp itself is empty.
		if (!VservManager.startMainApp) {
			return;
		}
		pauseMainApp();
	}

	public void constructorMainApp(){
		display = Display.getDisplay(this);
	}

	/**
	 * Create a VservManager Object with configuration parameters to start the application.
	 */
	protected void startApp() throws MIDletStateChangeException {
		// On a resume after the main app has started, this skips straight to showing the canvas
		// again.
		if (VservManager.startMainApp) {
			startMainApp();
			return;
		}
		if (isStartInstanceRunning == true) {
			return;
		}
		isStartInstanceRunning = true;
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("staticAdTemplate", "staticAd_start.txt");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds", "true");
		new VservManager(this, configHashTable).showAtStart();
	}
}
