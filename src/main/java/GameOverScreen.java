/*
 * Shows a game-over image centred in a 128 by 120 area and, after ten paint calls, raises
 * GameController.screenReady.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameOverScreen {

	private Image overImage;

	/**
	 * Counts paint calls; the ready flag is set on every paint from the tenth on.
	 */
	public int frameCounter;


	public GameOverScreen() {
		loadImage();
	}


	public final void paint(Graphics g) {
		int x = (128 - overImage.getWidth()) >> 1;
		int y = (120 - overImage.getHeight()) >> 1;
		g.drawImage(overImage, x, y, 0);
		frameCounter++;
		if (frameCounter >= 10) {
			GameController.screenReady = true;
		}
	}


	private void loadImage() {
		try {
			overImage = Image.createImage("/Over_Bg.png");
		} catch (IOException ioe) {
			System.out.println(ioe.getMessage() + " 异常");
		}

	}


	public final void release() {
		overImage = null;
	}
}
