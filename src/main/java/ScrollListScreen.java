/*
 * Draws a framed list of text lines at (20, 20) inside a 120-pixel view and scrolls it by one item
 * height per key press. scrollOffset never goes above zero, which is the top of the list.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScrollListScreen {

	private Image frameImage;
	private int scrollOffset = 0;
	private String[] items;
	private int itemHeight;
	private int viewHeight = 120;


	public ScrollListScreen() {
		// Rows are spaced two pixels more than DrawUtil.lineHeight.
		itemHeight = DrawUtil.lineHeight + 2;
		loadImages();
	}


	public final void paint(Graphics g) {
		g.drawImage(frameImage, 0, 0, 0);
		DrawUtil.drawLines(g, items, DrawUtil.font, 20, 20,
				itemHeight, viewHeight, scrollOffset, 0xffffff);
	}


	public final void handleKey(int key) {
		if (key == 6) {
			scrollOffset += itemHeight;
			if (scrollOffset >= 0) {
				scrollOffset = 0;
			}
		} else if (key == 7) {
			// The lower bound is minus the list height plus the view height, less one item and 20
			// pixels; with itemHeight 14 and 10 items it is -140 + (120 - 14 - 20) = -54.
			scrollOffset -= itemHeight;
			if (scrollOffset < -itemHeight * items.length
					+ (viewHeight - itemHeight - 20)) {
				scrollOffset = -itemHeight * items.length
						+ (viewHeight - itemHeight - 20);
			}
			// A list too short for that bound stays at the top.
			if (scrollOffset >= 0) {
				scrollOffset = 0;
			}
		}
	}


	private void loadImages() {
		try {
			frameImage = Image.createImage("/kuang.png");
		} catch (IOException ioe) {
			System.out.println(ioe.getMessage() + " 异常");
		}
		items = DrawUtil.wrapText("", DrawUtil.font, 88);
	}


	public final void release() {
		frameImage = null;
	}
}
