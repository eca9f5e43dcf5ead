/*
 * Animates and draws a five-item menu. While openProgress is below 32, each paint reveals the
 * background in 12 strips of 20 pixels that widen by one pixel per frame. After that the five item
 * bars slide in from the right, and once the last one lands the animated selection arrow appears
 * and GameController.screenReady is raised. handleKey moves selectedIndex, and the arrow follows
 * it on the next paint.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen {

	private Image menuBg;
	private Image selectBar;
	private Image arrowImage;

	private int arrowFrame = 0;
	private int openProgress;
	/**
	 * Item bars start 20 pixels apart so they arrive staggered; each moves 20 per frame and rests
	 * at 32. The last one goes 208, 188, down to 48, then 28, is clamped, and that ninth step
	 * turns on the arrow.
	 */
	private int itemX0 = 128;
	private int itemX1 = 148;
	private int itemX2 = 168;
	private int itemX3 = 188;
	private int itemX4 = 208;
	public int selectedIndex;
	private boolean arrowShown;


	public MenuScreen() {
		loadImages();
	}


	private void loadImages() {
		try {
			menuBg = Image.createImage("/menuBg.png");
			selectBar = Image.createImage("/menuSel.png");
			arrowImage = Image.createImage("/menuJian.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
 

	public final void release() {
		menuBg = null;
		selectBar = null;
		arrowImage = null;
	}

	public final void paint(Graphics g) {
		
		if(openProgress >= 32)
        {
			openProgress = 32;
            g.drawImage(menuBg, 0, 0, 0);
            // Each row is a 15-pixel band of selectBar, taken at source y 0, 15, 30, 45 and 60,
            // and drawn on rows 15 apart starting at y 45.
            DrawUtil.drawClip(g, itemX0, 45, 95, 15, selectBar, 0, 0);
            DrawUtil.drawClip(g, itemX1, 61, 95, 15, selectBar, 0, 15);
            DrawUtil.drawClip(g, itemX2, 77, 95, 15, selectBar, 0, 30);
            DrawUtil.drawClip(g, itemX3, 93, 95, 15, selectBar, 0, 45);
            DrawUtil.drawClip(g, itemX4, 109, 95, 15, selectBar, 0, 60);
            if(itemX0 > 32)
            {
                itemX0 -= 20;
                if(itemX0 < 32)
                    itemX0 = 32;
            }
            if(itemX1 > 32)
            {
                itemX1 -= 20;
                if(itemX1 < 32)
                    itemX1 = 32;
            }
            if(itemX2 > 32)
            {
                itemX2 -= 20;
                if(itemX2 < 32)
                    itemX2 = 32;
            }
            if(itemX3 > 32)
            {
                itemX3 -= 20;
                if(itemX3 < 32)
                    itemX3 = 32;
            }
            if(itemX4 > 32)
            {
                itemX4 -= 20;
                if(itemX4 < 32)
                {
                    itemX4 = 32;
                    arrowShown = true;
                    GameController.screenReady = true;
                }
            }
            if(arrowShown)
            {
            	
            	// Three arrow frames are taken from 22-pixel-wide cells, and the y moves up one
            	// pixel per frame, so at selectedIndex 2 it cycles through 77, 76 and 75.
            	switch (arrowFrame) {
				case 0:
					DrawUtil.drawClip(g, 5, 46 + selectedIndex * 15 + 1, 22, 12,
							arrowImage, 0, 0);
					break;
				case 1:
					DrawUtil.drawClip(g, 5, 45 + selectedIndex * 15 + 1, 22, 12,
							arrowImage, 22, 0);
					break;
				case 2:
					DrawUtil.drawClip(g, 5, 44 + selectedIndex * 15 + 1, 22, 12,
							arrowImage, 44, 0);
					break;
				}
            	
                arrowFrame++;
                arrowFrame %= 3;
            }
        } else
        {
            for(int x = 0; x < 12; x++)
                DrawUtil.drawClip(g, x * 20, 0, openProgress - x, 160, menuBg, x * 20, 0);

            openProgress++;
        }
	}

	public final void handleKey(int key) {
		switch (key) 
		{
		// Key 6 decrements and key 7 increments the index, each wrapping within 0 to 4; other keys
		// are ignored.
		case 6:
		{
			selectedIndex--;
				if (selectedIndex < 0) {
					selectedIndex = 4;
				}
				break;
		}
			
			
		case 7:
		{
			selectedIndex++;
				if (selectedIndex > 4) {
					selectedIndex = 0;
				}
				break;
		}
			
			
		}
	}
}
