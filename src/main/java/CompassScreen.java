/*
 * Draws a level map screen in two phases: a title panel slides in from the left, then from frame
 * 20 onward a background, a compass image and position markers are drawn and
 * GameController.screenReady is raised. Each paint call advances one frame, so the animation only
 * runs while paint keeps being called, and the images must already be loaded by the constructor.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CompassScreen {

	private Image background;
	private Image titleBg;
	private Image compassImage;
	private Image marker;
	/**
	 * Starts one screen width off the left edge; at 30 per frame the title is drawn at -128, -98,
	 * -68, -38 and -8, then the next step overshoots to 22 and is clamped to 0.
	 */
	private int slideX = -128;
	private int frameCounter;

	public CompassScreen() {
		loadImages();
	}

	public final void paint(Graphics g) {
		int x = slideX;
		// Subtraction binds before the shift, so this is (120 - height) / 2.
		int y = 160 - titleBg.getHeight() - 40 >> 1;
		g.drawImage(titleBg, x, y, 0);
		slideX += 30;
		if (slideX >= 0) {
			slideX = 0;
			frameCounter++;
		}
		if (frameCounter >= 20) {
			g.drawImage(background, 0, 0, 0);
			g.drawImage(compassImage, 9, 18, 0);

			// The marker of the current level blinks on even frames from 20 to 35 and is not drawn
			// after that.
			if (frameCounter % 2 == 0 && frameCounter <= 35) {
				if (Config.level == 1) {
					g.drawImage(marker, 55, 34, 0);
				}
				if (Config.level == 2) {
					g.drawImage(marker, 84, 55, 0);
				}
				if (Config.level == 3) {
					g.drawImage(marker, 74, 91, 0);
				}
				if (Config.level == 4) {
					g.drawImage(marker, 36, 91, 0);
				}
				if (Config.level == 5) {
					g.drawImage(marker, 26, 56, 0);
				}
			}
			// Positions numbered above the current level get a steady marker.
			if (Config.level < 1) {
				g.drawImage(marker, 55, 34, 0);
			}
			if (Config.level < 2) {
				g.drawImage(marker, 84, 55, 0);
			}
			if (Config.level < 3) {
				g.drawImage(marker, 74, 91, 0);
			}
			if (Config.level < 4) {
				g.drawImage(marker, 36, 91, 0);
			}
			if (Config.level < 5) {
				g.drawImage(marker, 26, 56, 0);
			}

			GameController.screenReady = true;
		}
		if (frameCounter > 100) {
			frameCounter = 100;
		}
	}

	private void loadImages() {
		try {
			titleBg = Image.createImage("/thing_Bg.png");
			background = Image.createImage("/bg.png");
			compassImage = Image.createImage("/thing_luopan.png");
			marker = Image.createImage("/thing_black.png");
		} catch (IOException ioe) {
			System.out.println(ioe.getMessage() + " 异常");
		}
	}


	public final void release() {
		titleBg = null;
		background = null;
		compassImage = null;
		marker = null;
	}
}
