/*
 * Draws the gun slide and animates its recoil. While EGunCanvas.shotFired is set, each paint moves
 * the slide one pixel down to y 82 and then back up to 28, clearing shotFired at the end. With the
 * magazine empty it stops at 82 and stays there until a reload sets shotFired with roundsFired
 * back to 0. The canvas is captured on each paint so that animateSlide can read and write its
 * round counters.
 */
package EGun;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Slide {
	
	
	private Image backgroundImage;


	private int x;
	private int y;
	private int onPage;
	private int buttonWidth;
	private int buttonHeight;
	private boolean buttonIsPressed=false;
	/**
	 * Direction flips to up at y 82 and back to down at y 28.
	 */
	private int slideDirection = 0; // 0=down 1=up
	private int slideMoving = 0; // 0=not moving 1=moving
	private EGunCanvas eGunCanvas;
	
	
	public Slide(Image backgroundImage,int x,int y, int pageNum){

		this.backgroundImage=backgroundImage;
		this.x=x;
		this.y=y;
		this.buttonWidth=this.backgroundImage.getWidth();
		this.buttonHeight=this.backgroundImage.getHeight();
		this.onPage=pageNum;
	}
	
	public void press(){
		buttonIsPressed=true;
	}
	
	public void release(){
		buttonIsPressed=false;
	}
	
	   /**
	    * Uses the same strict-bounds hit box as Button.isPressed, but it only toggles a flag and
	    * changes no image.
	    */
	   public boolean isPressed(int pointerX,int pointerY,int pageNum){
	        if (pointerX>x && pointerX<x+buttonWidth) {
	            if (pointerY>y && pointerY<y+buttonHeight) {
	            	if (pageNum==onPage) {
	            		buttonIsPressed = !buttonIsPressed;
	    	    		return true;
	    	        }
	            }
	        } 
	        return false;
	    }
	   
	   public boolean isReleased(int pointerX,int pointerY){
           if (pointerX>x-buttonWidth/2 && pointerX<x+buttonWidth/2) {
               if (pointerY<y && pointerY>y-buttonHeight) {
                   release();
                   return true;
               }
           }
           return false;
	   }
	   
	   public boolean pressedState(){
		   return buttonIsPressed;		
	   }

	   public void paintSlide(Graphics graphics,int pageNum, EGunCanvas eGunCanvas){
			// Stored here because animateSlide has no canvas parameter.
			this.eGunCanvas = eGunCanvas;
			if (pageNum==onPage) {
				if(this.eGunCanvas.shotFired){
					animateSlide(graphics);
				}else{
					graphics.drawImage(backgroundImage, x, y, 0);
				}		    		
			}
		}
	
		
		public void animateSlide(Graphics g){
			slideMoving = 1;
			if(this.slideDirection==0){ //slide down
				// Starting from y 27, the forward stroke takes 55 paints to reach 82.
				if(this.y < 82){
					g.drawImage(backgroundImage, x, y, 0);
					y++;
				}
				
				if(this.y == 82){
					this.slideDirection = 1;
					// When out of rounds, e.g. 12 of 12, the slide locks back: shotFired clears
					// while y stays 82 and the direction is already set to up.
					if(this.eGunCanvas.roundsFired == this.eGunCanvas.maxRounds){
						slideMoving = 0;
						this.eGunCanvas.shotFired = false;
					}
				}
		
			}else{//slide up
				// The return stroke only moves while rounds remain, so after a reload it climbs
				// from 82 to 28 in 54 paints.
				if(this.y > 28  && this.eGunCanvas.roundsFired < this.eGunCanvas.maxRounds){
					g.drawImage(backgroundImage, x, y, 0);
					y--;
				}
		
				if(this.y == 28){
					slideMoving = 0;
					this.eGunCanvas.shotFired = false;
					// Releasing the trigger here means a new shot needs a fresh tap after the
					// slide returns.
					this.eGunCanvas.releaseButtons();
					this.slideDirection = 0;
				}
				
			}
		}

	
	
}
