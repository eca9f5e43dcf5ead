/*
 * Draws a static settings prompt: a fill over the 128 by 160 screen, a title image centred on it,
 * and two 28 by 14 cells of yesNoImage near the bottom corners at y 130.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SettingsScreen {

	private Image yesNoImage;
	private Image titleImage;

	public SettingsScreen() {
		loadImages();
	}

	public final void paint(Graphics g) {
		int x = (128 - titleImage.getWidth()) / 2;
		int y = 160 - titleImage.getHeight() >> 1;
		DrawUtil.fillRect(g, 0, 0, 0, 128, 160);
		g.drawImage(titleImage, x, y, 0);
		// The two cells sit side by side in the source image, at x 0 and x 28.
		DrawUtil.drawClip(g, 5, 130, 28, 14, yesNoImage, 0, 0);
		DrawUtil.drawClip(g, 95,
				130, 28, 14, yesNoImage, 28, 0);
	}

	private void loadImages() {
		try {
			titleImage = Image.createImage("/set_Word.png");
			yesNoImage = Image.createImage("/set_YesNo.png");
		} catch (IOException ioe) {
			System.out.println(ioe.getMessage() + " 异常");
		}
	}

	public final void release() {
		titleImage = null;
		yesNoImage = null;
	}
}
