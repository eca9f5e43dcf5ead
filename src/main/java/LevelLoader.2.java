import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LevelLoader {
	private Random random = new Random();
	private Vector effects = new Vector<>();
	private Vector sprites = new Vector<>();
	private Vector particles = new Vector<>();
	private Sprite player;
	/**
	 * These are static, so every LevelLoader shares one camera. Drawing subtracts them from world
	 * coordinates to get screen coordinates.
	 */
	public static int cameraX;
	public static int cameraY;
	/**
	 * This is computed once, when the object is built, from the Config.mode in effect then. A
	 * later mode change does not update it. If levelSizes[mode] is 12, the size is 120.
	 * Config.mode must be a valid index into levelSizes when the object is created.
	 */
	private int cellSize = Config.levelSizes[Config.mode] * 10;
	private int scrollOffset = -23;
	private int selectedIndex = -1;
	private Image tileSheet;
	private Image backdropImage;
	private Image baozhaImage;
	private Image bannerImage;
	/**
	 * Seven slots start out null. Any slot read before it is assigned would throw.
	 */
	private Image[] tileImages = new Image[7];

	// Draws the map's decoration tiles that lie inside the visible area above the backdrop.
	private void drawMapTiles(Graphics g) {
		// The layout depends only on player.kind. Kinds other than 0, 1 and 2 get no tiles from
		// this method.
		if(player.kind == 0) {
			// Each test keeps a tile whose 25-pixel box overlaps the 128-pixel-wide screen and the
			// band above the backdrop, which takes the bottom backdropImage.getHeight() pixels of
			// the 160-pixel height. For example, with cameraX 240 a tile at world x 250 lands at
			// screen x 10. One at screen x -20 is still drawn, since -20 + 25 = 5 is not below 0.
			if(Config.TW * 10 + 25 - cameraX >= 0 && Config.TW * 10 - cameraX <= 128 && Config.TH * 7 - 16 + 25 - cameraY >= 0 && Config.TH * 7 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 10 - cameraX, Config.TH * 7 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			// This row and the other rows using the 275/16 source region test the bottom edge with
			// <. The other rows use <=, so a tile starting exactly on the backdrop's top edge is
			// skipped here but drawn there.
			if(Config.TW * 9 + 25 - cameraX >= 0 && Config.TW * 9 - cameraX <= 128 && Config.TH * 19 - 10 + 25 - cameraY >= 0 && Config.TH * 19 - 10 - cameraY < 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 9 - cameraX, Config.TH * 19 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
			}
			if(Config.TW * 17 + 25 - cameraX >= 0 && Config.TW * 17 - cameraX <= 128 && Config.TH * 6 - 16 + 25 - cameraY >= 0 && Config.TH * 6 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 17 - cameraX, Config.TH * 6 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			if(Config.TW * 15 + 25 - cameraX >= 0 && Config.TW * 15 - cameraX <= 128 && Config.TH * 15 - 16 + 25 - cameraY >= 0 && Config.TH * 15 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 15 - cameraX, Config.TH * 15 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
			if(Config.TW * 21 + 25 - cameraX >= 0 && Config.TW * 21 - cameraX <= 128 && Config.TH * 2 - 16 + 25 - cameraY >= 0 && Config.TH * 2 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 21 - cameraX, Config.TH * 2 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
			if(Config.TW * 7 + 25 - cameraX >= 0 && Config.TW * 7 - cameraX <= 128 && Config.TH * 14 - 16 + 25 - cameraY >= 0 && Config.TH * 14 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 7 - cameraX, Config.TH * 14 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			if(Config.TW * 21 + 25 - cameraX >= 0 && Config.TW * 21 - cameraX <= 128 && Config.TH * 13 - 10 + 25 - cameraY >= 0 && Config.TH * 13 - 10 - cameraY < 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 21 - cameraX, Config.TH * 13 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
			}
			if(Config.TW * 6 + 25 - cameraX >= 0 && Config.TW * 6 - cameraX <= 128 && Config.TH * 18 - 16 + 25 - cameraY >= 0 && Config.TH * 18 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 6 - cameraX, Config.TH * 18 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
			if(Config.TW * 4 + 25 - cameraX >= 0 && Config.TW * 4 - cameraX <= 128 && Config.TH * 8 - 10 + 25 - cameraY >= 0 && Config.TH * 8 - 10 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 4 - cameraX, Config.TH * 8 - 10 - cameraY, 25, 25, tileSheet, 325, 16);
			}
			if(Config.TW * 11 + 25 - cameraX >= 0 && Config.TW * 11 - cameraX <= 128 && Config.TH * 19 - 10 + 25 - cameraY >= 0 && Config.TH * 19 - 10 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 11 - cameraX, Config.TH * 19 - 10 - cameraY, 25, 25, tileSheet, 325, 16);
			}
			if(Config.TW * 4 + 25 - cameraX >= 0 && Config.TW * 4 - cameraX <= 128 && Config.TH * 6 - 16 + 25 - cameraY >= 0 && Config.TH * 6 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 4 - cameraX, Config.TH * 6 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			if(Config.TW * 10 + 25 - cameraX >= 0 && Config.TW * 10 - cameraX <= 128 && Config.TH * 13 - 10 + 25 - cameraY >= 0 && Config.TH * 13 - 10 - cameraY < 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 10 - cameraX, Config.TH * 13 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
			}
			if(Config.TW * 13 + 25 - cameraX >= 0 && Config.TW * 13 - cameraX <= 128 && Config.TH * 9 - 10 + 25 - cameraY >= 0 && Config.TH * 9 - 10 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 13 - cameraX, Config.TH * 9 - 10 - cameraY, 25, 25, tileSheet, 325, 16);
			}
			if(Config.TW * 18 + 25 - cameraX >= 0 && Config.TW * 18 - cameraX <= 128 && Config.TH * 11 - 10 + 25 - cameraY >= 0 && Config.TH * 11 - 10 - cameraY < 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 18 - cameraX, Config.TH * 11 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
			}
			if(Config.TW * 20 + 25 - cameraX >= 0 && Config.TW * 20 - cameraX <= 128 && Config.TH * 11 - 10 + 25 - cameraY >= 0 && Config.TH * 11 - 10 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 20 - cameraX, Config.TH * 11 - 10 - cameraY, 25, 25, tileSheet, 325, 16);
			}
			if(Config.TW * 1 + 25 - cameraX >= 0 && Config.TW * 1 - cameraX <= 128 && Config.TH * 15 - 10 + 25 - cameraY >= 0 && Config.TH * 15 - 10 - cameraY < 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 1 - cameraX, Config.TH * 15 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
			}
			if(Config.TW * 14 + 25 - cameraX >= 0 && Config.TW * 14 - cameraX <= 128 && Config.TH * 2 - 16 + 25 - cameraY >= 0 && Config.TH * 2 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 14 - cameraX, Config.TH * 2 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			if(Config.TW * 21 + 25 - cameraX >= 0 && Config.TW * 21 - cameraX <= 128 && Config.TH * 7 - 10 + 25 - cameraY >= 0 && Config.TH * 7 - 10 - cameraY < 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 21 - cameraX, Config.TH * 7 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
			}
			if(Config.TW * 17 + 25 - cameraX >= 0 && Config.TW * 17 - cameraX <= 128 && Config.TH * 8 - 16 + 25 - cameraY >= 0 && Config.TH * 8 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 17 - cameraX, Config.TH * 8 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
			if(Config.TW * 10 + 25 - cameraX >= 0 && Config.TW * 10 - cameraX <= 128 && Config.TH * 15 - 16 + 25 - cameraY >= 0 && Config.TH * 15 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 10 - cameraX, Config.TH * 15 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			if(Config.TW * 20 + 25 - cameraX >= 0 && Config.TW * 20 - cameraX <= 128 && Config.TH * 18 - 10 + 25 - cameraY >= 0 && Config.TH * 18 - 10 - cameraY < 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 20 - cameraX, Config.TH * 18 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
			}
			if(Config.TW * 20 + 25 - cameraX >= 0 && Config.TW * 20 - cameraX <= 128 && Config.TH * 9 - 16 + 25 - cameraY >= 0 && Config.TH * 9 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 20 - cameraX, Config.TH * 9 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
		}else if(player.kind == 1) {
			// This tile is 50 pixels tall, so the top-edge test adds 50 instead of 25.
			if(Config.TW * 0 + 25 - cameraX >= 0 && Config.TW * 0 - cameraX <= 128 && Config.TH * 0 + 12 + 50 - cameraY >= 0 && Config.TH * 0 + 12 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 0 - cameraX, Config.TH * 0 + 12 - cameraY, 25, 50, tileSheet, 250, 0);
			}
		}else if(player.kind == 2) {
			// The bottom-edge test here uses the row without the 12-pixel offset. The two
			// drawRegion calls below place 25-pixel cells at y 12 - 25 and y 12, stacked one on
			// the other.
			if(Config.TW * 6 + 25 - cameraX >= 0 && Config.TW * 6 - cameraX <= 128 && Config.TH * 0 + 12 + 25 - cameraY >= 0 && Config.TH * 0 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 6 - cameraX, Config.TH * 0 + 12 - 25 - cameraY, 25, 25, tileSheet, 250, 0);
				GraphicsUtil.drawRegion(g, Config.TW * 6 - cameraX, Config.TH * 0 + 12 - cameraY, 25, 25, tileSheet, 250, 0);
			}
			if(Config.TW * 2 + 25 - cameraX >= 0 && Config.TW * 2 - cameraX <= 128 && Config.TH * 5 - 16 + 25 - cameraY >= 0 && Config.TH * 5 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 2 - cameraX, Config.TH * 5 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			if(Config.TW * 12 + 25 - cameraX >= 0 && Config.TW * 12 - cameraX <= 128 && Config.TH * 12 - 16 + 25 - cameraY >= 0 && Config.TH * 12 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 12 - cameraX, Config.TH * 12 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
			if(Config.TW * 10 + 25 - cameraX >= 0 && Config.TW * 10 - cameraX <= 128 && Config.TH * 5 - 16 + 25 - cameraY >= 0 && Config.TH * 5 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 10 - cameraX, Config.TH * 5 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
			if(Config.TW * 0 + 25 - cameraX >= 0 && Config.TW * 0 - cameraX <= 128 && Config.TH * 12 - 16 + 25 - cameraY >= 0 && Config.TH * 12 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 0 - cameraX, Config.TH * 12 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
		}
	}

	// Draws the tiles that overlay the map, again only those within the visible area.
	private void drawMapOverlay(Graphics g) {
		if(player.kind == 0) {
			// The first two overlay tiles are 50 pixels tall, so their vertical test adds 50
			// instead of 25.
			if(Config.TW * 0 + 25 - cameraX >= 0 && Config.TW * 0 - cameraX <= 128 && Config.TH * 0 + 12 + 50 - cameraY >= 0 && Config.TH * 0 + 12 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 0 - cameraX, Config.TH * 0 + 12 - cameraY, 25, 50, tileSheet, 250, 0);
			}
			if(Config.TW * 11 + 25 - cameraX >= 0 && Config.TW * 11 - cameraX <= 128 && Config.TH * 0 + 12 + 50 - cameraY >= 0 && Config.TH * 0 + 12 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 11 - cameraX, Config.TH * 0 + 12 - cameraY, 25, 50, tileSheet, 250, 0);
			}
			if(Config.TW * 5 + 25 - cameraX >= 0 && Config.TW * 5 - cameraX <= 128 && Config.TH * 10 - 16 + 25 - cameraY >= 0 && Config.TH * 10 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 5 - cameraX, Config.TH * 10 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			if(Config.TW * 6 + 25 - cameraX >= 0 && Config.TW * 6 - cameraX <= 128 && Config.TH * 10 - 16 + 25 - cameraY >= 0 && Config.TH * 10 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 6 - cameraX, Config.TH * 10 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
			if(Config.TW * 5 + 25 - cameraX >= 0 && Config.TW * 5 - cameraX <= 128 && Config.TH * 14 - 16 + 25 - cameraY >= 0 && Config.TH * 14 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 5 - cameraX, Config.TH * 14 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			if(Config.TW * 6 + 25 - cameraX >= 0 && Config.TW * 6 - cameraX <= 128 && Config.TH * 14 - 16 + 25 - cameraY >= 0 && Config.TH * 14 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 6 - cameraX, Config.TH * 14 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
		}else if(player.kind >= 1 && player.kind <= 9) {
			// This cell is only 20 pixels tall, so both the top-edge test and the drawn height use
			// 20.
			if(Config.TW * 3 + 25 - cameraX >= 0 && Config.TW * 3 - cameraX <= 128 && Config.TH * 1 - 10 + 20 - cameraY >= 0 && Config.TH * 1 - 10 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 3 - cameraX, Config.TH * 1 - 10 - cameraY, 25, 20, tileSheet, 325, 16);
			}
			if(Config.TW * 7 + 25 - cameraX >= 0 && Config.TW * 7 - cameraX <= 128 && Config.TH * 10 - 16 + 25 - cameraY >= 0 && Config.TH * 10 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 7 - cameraX, Config.TH * 10 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
			if(Config.TW * 1 + 25 - cameraX >= 0 && Config.TW * 1 - cameraX <= 128 && Config.TH * 5 - 16 + 25 - cameraY >= 0 && Config.TH * 5 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 1 - cameraX, Config.TH * 5 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			if(Config.TW * 9 + 25 - cameraX >= 0 && Config.TW * 9 - cameraX <= 128 && Config.TH * 5 - 10 + 25 - cameraY >= 0 && Config.TH * 5 - 10 - cameraY < 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 9 - cameraX, Config.TH * 5 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
			}
		}else if(player.kind == 10) {
			if(Config.TW * 1 + 25 - cameraX >= 0 && Config.TW * 1 - cameraX <= 128 && Config.TH * 3 - 16 + 25 - cameraY >= 0 && Config.TH * 3 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 1 - cameraX, Config.TH * 3 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
			}
			if(Config.TW * 11 + 25 - cameraX >= 0 && Config.TW * 11 - cameraX <= 128 && Config.TH * 15 - 16 + 25 - cameraY >= 0 && Config.TH * 15 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
				GraphicsUtil.drawRegion(g, Config.TW * 11 - cameraX, Config.TH * 15 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
			}
		}
		// This is a separate if, not part of the chain above, so kind 5 gets both the shared 1 to
		// 9 overlay and this tile. It has no visibility test and is sized Config.TW by Config.TH
		// rather than 25. Anything off screen is left to the Graphics clip.
		if(player.kind == 5) {
			// tileImages holds 7 entries, but only index 0 is read here, so it must be loaded
			// before the first draw of kind 5.
			GraphicsUtil.drawRegion(g, Config.TW * 5 - cameraX, Config.TH * 5 - cameraY, Config.TW, Config.TH, tileImages[0], 25, 0);
		}
	}

	/**
	 * Only modes 0 to 4 do anything, and any other mode is silently ignored. The pairing is not
	 * alphabetical: mode 0 calls checkPortalsB and mode 1 calls checkPortalsA, so reordering the
	 * cases changes behaviour.
	 */
	private void dispatchByMode() {
		switch(Config.mode) {
			case 0:
				checkPortalsB();
				break;
			case 1:
				checkPortalsA();
				break;
			case 2:
				checkPortalsC();
				break;
			case 3:
				handleWarpZones();
				break;
			case 4:
				updateZoneTransition();
				break;
		}
	}
}
