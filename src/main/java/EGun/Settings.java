/*
 * Loads each image once and builds the shared trigger, slide and exit controls as static fields
 * that EGunCanvas reads while handling taps and painting. All three controls are placed on page 0.
 */
package EGun;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class Settings {
	public static Image splashScreenImage;
	public static Image bodyImage;
	public static Image barrelImage;
	public static Image slideImage;
	private static Image triggerImage;
	private static Image triggerPulledImage;
	private static Image exitButtonImage;
	public static Button triggerButton;
	public static Button exitButton;
	public static Slide slide;

	public static void load(EGunCanvas eGunCanvas) {
		// One try covers all the images, so a failure stops loading at that image and leaves the
		// rest null.
		try {
			splashScreenImage = Image.createImage("/images/logo.png");
			bodyImage = Image.createImage("/images/body.png");
			slideImage = Image.createImage("/images/slide.png");
			barrelImage = Image.createImage("/images/barrel.png");
			triggerImage = Image.createImage("/images/trigger.png");
			triggerPulledImage = Image.createImage("/images/triggerPulled.png");
			exitButtonImage = Image.createImage("/images/exitButton.png");
		} catch (IOException ex) {
			System.out.println("Failed to load images!");
		}
		triggerButton = new Button(triggerImage, triggerPulledImage, null, null, 124, 158, 0);
		slide = new Slide(slideImage, 186, 27, 0);
		// y is the canvas height minus the image height plus 20: with height 320 and image height
		// 40, y is 300. The same image serves both states, so tapping does not change its look.
		exitButton = new Button(exitButtonImage, exitButtonImage, null, null, 3,eGunCanvas.getHeight()-exitButtonImage.getHeight() + 20, 0);
	
	}

}  //Settings
