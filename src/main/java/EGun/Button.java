/*
 * Wraps one tappable image region. It holds normal and pressed background and text images and
 * swaps between them as its pressed flag changes. It draws only when the caller's page number
 * matches the page given at construction. Hit testing in isPressed toggles the flag, while press
 * and release set it directly, and pressedState reports it.
 */
package EGun;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Button {
	
	
	private Image backgroundImage;
	private Image textImage;
	private Image normalImage;
	private Image pressedImage;
	private Image normalTextImage;
	private Image pressedTextImage;
	private int x;
	private int y;
	private int onPage;
	private int buttonWidth;
	private int buttonHeight;
	/**
	 * isPressed keeps the normal pair of images shown while pressedImage is null, whatever this
	 * flag says.
	 */
	private boolean buttonIsPressed=false;
	
	
	public Button(Image normalImage,Image pressedImage, Image normalTextImage, Image pressedTextImage,int x,int y, int pageNum){

		this.normalImage=normalImage;
		this.pressedImage=pressedImage;
		this.backgroundImage=normalImage;
		this.normalTextImage=normalTextImage;
		this.pressedTextImage=pressedTextImage;
		this.textImage=normalTextImage;
		this.x=x;
		this.y=y;
		// Hit bounds come from the normal image alone.
		this.buttonWidth=backgroundImage.getWidth();
		this.buttonHeight=backgroundImage.getHeight();
		this.onPage=pageNum;
	}
	
	public void press(){
		buttonIsPressed=true;
		backgroundImage = pressedImage;
		textImage = pressedTextImage;
	}
	
	public void release(){
		buttonIsPressed=false;
		backgroundImage = normalImage;
		textImage = normalTextImage;
	}
	
	public boolean isPressed(int pointerX,int pointerY,int pageNum,EGunCanvas eGunCanvas){
	        // The hit box runs from x to x+width and from y to y+height with strict bounds, so a
	        // tap exactly on an edge misses.
	        if (pointerX>x && pointerX<x+buttonWidth) {
	            if (pointerY>y && pointerY<y+buttonHeight) {
	            	if (pageNum==onPage) {
	            		// With all rounds fired, a tap inside the box still returns true but the
	            		// state no longer toggles, e.g. roundsFired 12 of maxRounds 12.
	            		if(eGunCanvas.roundsFired<eGunCanvas.maxRounds){
		            		buttonIsPressed = !buttonIsPressed;
		            		if(pressedImage == null || !buttonIsPressed){
		            			backgroundImage = normalImage;
				        		textImage = normalTextImage;
		            		}else{
			            		backgroundImage = pressedImage;
				        		textImage = pressedTextImage;
		            		}
	            		}
	    	    		return true;
	    	        }
	            }
	        } 
	        return false;
	}
	
	public boolean isReleased(int pointerX,int pointerY){
        // Uses a different box from isPressed: half the width either side of x and the full height
        // above y. With x 124 and width 40 it matches pointerX 105 to 143.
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

	public void paintButton(Graphics graphics,int pageNum){
				if (pageNum==onPage) {
					// Anchor 0 is treated as top-left, and the text image is drawn at the same
					// corner over the background.
					graphics.drawImage(backgroundImage, x, y, 0);
					if(textImage != null){
						graphics.drawImage(textImage, x, y, 0);
					}
		    		
		}
	}
	
	
}
