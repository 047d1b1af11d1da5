/*
 * Runs the gun screen: a splash image first, then the gun body, trigger, slide and exit button
 * drawn from Settings. Pointer callbacks only record the position and set a volatile flag. A
 * dedicated thread polls that flag, hit-tests the buttons, fires or reloads, and repaints on every
 * pass. Firing counts rounds up to maxRounds and sets shotFired, which Slide reads during paint to
 * animate and clears when its animation ends, so the two classes share these public fields. Sound
 * uses a prefetched gun-fire player plus one reusable player for other clips.
 */
package EGun;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

public class EGunCanvas extends Canvas implements Runnable, PlayerListener{
	private EGunMidlet eGunMidlet;
	private Display display;
	private Thread canvasThread;
	public int sleepTime=0;
	/**
	 * 999 marks the splash screen; any other value shows the gun, and page 0 is the one all
	 * controls are built for.
	 */
	private int currentScreen=999;
	public boolean shotFired = false;
	public int roundsFired = 0;
	public int maxRounds = 12;
	
	private int pointerX=20;
	private int pointerY=30;
	private volatile boolean pointerDown=false;		//check if the pointer has been pressed
	private boolean pointerFree=true;		//check if the pointer is being used
	
	public Player gunFireSoundPlayer; 
	private InputStream gunFireSoundStream;
	private Player soundPlayer;
	private InputStream soundStream;
	
	/**
	 * These are separate from the same-named statics in EGunMidlet, so the exit guard here does
	 * not see the one set by the Exit command.
	 */
	static Hashtable configHashTable;
	static MIDlet vservMidlet;
	static boolean isEndInstanceRunning;

	public EGunCanvas(EGunMidlet eGunMidlet,Display display) {
		this.eGunMidlet=eGunMidlet;
		this.display=display;
		setFullScreenMode(true);
		
		// Must run before the thread starts, since paint and run read the images and buttons it
		// creates. It also reads getHeight, which is why full-screen mode is set first.
		Settings.load(this);
		



		canvasThread=new Thread(this);
		canvasThread.setPriority(Thread.MAX_PRIORITY);
		canvasThread.start();
		
		buildGunFirePlayer();
	}
	   
	    public void run() {
	        while (true) {
	            // Each tap is handled once because the flag is cleared before dispatch. A press
	            // released before this pass reads it is dropped.
	            if (pointerDown) {
	            	pointerDown=false;
	            	switch(currentScreen){
		            	case 999: //splash screen
		            		currentScreen = 0;
		            	break;	            		
	            		default:
	            			// The exit check comes first, so a tap there never reaches the
	            			// trigger. On a hit the end sequence starts once, guarded by
	            			// isEndInstanceRunning, and returning ends this thread, so no more
	            			// repaints come from it.
	            			if(Settings.exitButton.isPressed(pointerX,pointerY,0,this)){
	            				vservMidlet = this.eGunMidlet;  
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
	            		    		return;
	            			}else if(Settings.triggerButton.isPressed(pointerX,pointerY,currentScreen,this) && this.roundsFired<this.maxRounds && this.shotFired == false){
	            				repaint();
	            				if(Settings.triggerButton.pressedState()){
	            					fireGun();
	            				}   
	            			}
	            			
	            			// Short-circuiting means the slide is hit-tested only with the
	            			// magazine empty, e.g. roundsFired 12 with maxRounds 12.
	            			if(this.roundsFired >= this.maxRounds && Settings.slide.isPressed(pointerX,pointerY,0)){
	            				reloadGun();
	            			}
	            		break;
	            	}
	            }
		        repaint();
	            try {
	                // With sleepTime 0 the loop repaints as fast as the thread is scheduled, which
	                // also drives the slide one pixel per paint.
	                Thread.sleep(sleepTime); 
	            } catch (InterruptedException ex) {
					System.out.println("Failed to sleep");
	            }
	        } 
	    }

	   
	    public void paint(Graphics g) {
	    	switch(currentScreen){
		        case 999: //splash screen
		        	g.drawImage(Settings.splashScreenImage, 0,0, 0);
		        break;
		        default:
		        	// Order matters: background first, then the trigger under the body, then the
		        	// slide and exit button on top.
		        	paintBG(g);
	    			paintGun(g);
	    			Settings.slide.paintSlide(g, currentScreen, this);
	    			Settings.exitButton.paintButton(g, currentScreen);
	    		break;
	    	}
	        
	    }
	    
	    public void switchScreen(int screenID) {
	    	// Negative ids clamp to 0, e.g. -3 shows the gun page.
	    	currentScreen = screenID < 0 ? 0 : screenID ;
	    }
	    
		public void releaseButtons() {
			Settings.triggerButton.release();
		}
		
		public void paintBG(Graphics g) {
			g.setColor(0xffffff);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		
		
		public void paintGun(Graphics g) {
			Settings.triggerButton.paintButton(g, currentScreen);
			g.drawImage(Settings.bodyImage, 0,28, 0);
			g.drawImage(Settings.barrelImage, 197,22, 0);
		}
	
	   public void play(String soundByte, String soundByteType) {
	        try {
	        	// Any extension other than "wav" is played as MPEG audio; play("gun_cock", "mp3")
	        	// opens /sounds/gun_cock.mp3.
	        	String soundStreamType = soundByteType.equals("wav") ? "audio/x-wav" : "audio/mpeg";
				System.out.println(soundStreamType+ " "+"/sounds/"+soundByte+"."+soundByteType);
	            if(null != soundPlayer){
	            	// Only one clip plays at a time: the previous player and its stream are closed
	            	// before the next is opened.
	            	soundPlayer.close();
	            	soundStream.close();
	            }
	            soundStream = this.getClass().getResourceAsStream("/sounds/"+soundByte+"."+soundByteType);
	            soundPlayer = Manager.createPlayer(soundStream, soundStreamType);
	            soundPlayer.addPlayerListener(this);
	            soundPlayer.start();

	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    
	    public void stop() {
	    	try{
	    		// If no clip has played, soundPlayer is null, so the exception is caught and
	    		// releaseButtons is skipped. The gun-fire player is still rebuilt.
	    		soundPlayer.close();
	    		releaseButtons();
	    	}catch (Exception e) {
	            e.printStackTrace();
	        }    
	    	buildGunFirePlayer();
	    }
	    

	    public void buildGunFirePlayer(){
	    	try {
	            gunFireSoundStream = this.getClass().getResourceAsStream("/sounds/PS10MM.mp3");
	            gunFireSoundPlayer = Manager.createPlayer(gunFireSoundStream, "audio/mpeg");
	            gunFireSoundPlayer.addPlayerListener(this);
	            // Realizing and prefetching up front acquires the decoder and data, so start() on
	            // a shot begins with little delay.
	            gunFireSoundPlayer.realize();
	            gunFireSoundPlayer.prefetch();

	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	
	   
	    
	    public void fireGun(){
	    	System.out.println("Firing");   
		   try{
			   if(null != soundPlayer && (soundPlayer.getState() == Player.STARTED)){
				   soundPlayer.close();
			   }
			   
			   // A player still sounding from the last shot is closed and rebuilt, because a
			   // closed player cannot be started again.
			   if(gunFireSoundPlayer.getState() == Player.STARTED){
				   gunFireSoundPlayer.close();
				   buildGunFirePlayer();
			   }
			   
			   gunFireSoundPlayer.start();

		    }catch (Exception e) {
		        e.printStackTrace();
		    }

			// These run even when the sound fails. shotFired stays true until Slide finishes its
			// animation, and the trigger branch in run skips fireGun while it is set.
			this.shotFired = true;
			this.roundsFired++;
		
	    }
	    
	    public void reloadGun(){
	    	System.out.println("Reloading");
	    	this.play("gun_cock", "mp3");
			// Setting shotFired makes the slide animate forward from its locked-back position now
			// that roundsFired is 0.
			this.shotFired = true;	    	
			this.roundsFired = 0;
			repaint();
			
	    }
	    
	    protected void pointerDragged(int x, int y) {
	        pointerX=x;
	        pointerY=y;
	        // Drag events count as taps too, so sliding a finger across the trigger toggles it on
	        // each reported move.
	        pointerDown=true;
	    }

	    
	    protected void pointerPressed(int x, int y) {
	        pointerX=x;
	        pointerY=y;
	        pointerDown=true;
	    }
	    
	    
	    protected void pointerReleased(int x, int y) {
	        pointerX=x;
	        pointerY=y;
	        pointerDown=false;
	    }


		public void playerUpdate(Player player, String event, Object eventData) {
		    // "endOfMedia" is the PlayerListener end-of-media event; only it is logged.
		    if (event.equals("endOfMedia")) {
		        System.out.println("Done Firing");
		    }
			
		}
	
}
