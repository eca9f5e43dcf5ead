import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Holds the sprite, camera and room state for a stage. The checkPortals methods dereference sprite
 * and image1 without checks, so both must be set before any of them runs.
 */
public final class LevelLoader {
	private Vector sprites = new Vector();
	private Vector particles = new Vector();
	private Sprite sprite;
	public int screenState = 999;
	/**
	 * Static, so every LevelLoader shares one camera position.
	 */
	public static int cameraX;
	public static int cameraY;
	/**
	 * Evaluated once when the object is built. A later change to LevelData.currentLevel does not
	 * update it.
	 */
	private int levelCounter = LevelData.levelValues[LevelData.currentLevel] * 10;
	private int scrollOffset = -23;
	private int selectedIndex = -1;
	private String Title;
	private Image image1;
	private Image image;
	private Image image2;
	private Image image3;
	private Image image4;
	private Image image5;
	private Image[] images = new Image[7];

	// Moves the sprite between the connected maps when it stands in a doorway,
	// then recentres the camera on it within the 128x160 screen.
	private void checkPortalsA() {
		if (this.sprite.mapIndex == 0) {
			// A doorway hit uses the sprite's horizontal centre and the point 32 px below its y.
			// Both bounds are strict and the window is 25 px on each axis. With a tileWidth and
			// tileHeight of 16, this door needs 288 < centre x < 313 and 54 < y+32 < 79.
			if (this.sprite.x + this.sprite.width / 2 > 18 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 18 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 4 * LevelData.tileHeight - 10 && this.sprite.y + 32 < 4 * LevelData.tileHeight - 10 + 25) {
				// Every room change sets screenState to 111, in the same step that swaps the maps.
				this.screenState = 111;
				this.sprite.mapIndex = 1;
				// All four maps are replaced together with mapIndex. The next call then tests the
				// doorways of the new room and none of the old one.
				this.sprite.tileMap = LevelData.stageAFirstRoomTileMap();
				this.sprite.overlayMap = LevelData.stageAFirstRoomOverlayMap();
				this.sprite.objectMap = LevelData.stageAFirstRoomObjectMap();
				this.sprite.triggerMap = LevelData.stageAFirstRoomTriggerMap();
				// Subtracting 32 puts the y+32 point used by the doorway tests on the top edge of
				// row 2.
				this.sprite.setPosition(0 * LevelData.tileWidth, 2 * LevelData.tileHeight - 32);
				// Centres the sprite in the 128 px width. With sprite.x 40 and width 16, cameraX
				// is 40 - 56 = -16, which the clamp below raises to 0.
				cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
				// The right-edge clamp runs before the left one. On a map narrower than 128 px the
				// left clamp wins, so cameraX ends at 0 and never goes negative.
				if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
					cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
				}
				if (cameraX < 0) {
					cameraX = 0;
				}
				// The vertical view is 160 px minus image1's height, and the sprite is centred in
				// that shorter area. tileMap.length is the row count and tileMap[0].length the
				// column count, so the map must have at least one row.
				cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
				if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
					cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
				}
				if (cameraY < 0) {
					cameraY = 0;
				}
			} else if (this.sprite.x + this.sprite.width / 2 > 1 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 1 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 4 * LevelData.tileHeight - 10 && this.sprite.y + 32 < 4 * LevelData.tileHeight - 10 + 25) {
				this.screenState = 111;
				this.sprite.mapIndex = 2;
				this.sprite.tileMap = LevelData.stageASecondRoomTileMap();
				this.sprite.overlayMap = LevelData.stageASecondRoomOverlayMap();
				this.sprite.objectMap = LevelData.stageASecondRoomObjectMap();
				this.sprite.triggerMap = LevelData.stageASecondRoomTriggerMap();
				this.sprite.setPosition(2 * LevelData.tileWidth, 2 * LevelData.tileHeight - 30);
				cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
				if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
					cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
				}
				if (cameraX < 0) {
					cameraX = 0;
				}
				cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
				if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
					cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
				}
				if (cameraY < 0) {
					cameraY = 0;
				}
			}
		} else if (this.sprite.mapIndex == 1) {
			// This doorway's vertical window is 35 px tall, running from 12 to 47 below the map
			// top, unlike the 25 px windows elsewhere.
			if (this.sprite.x + this.sprite.width / 2 > 0 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 0 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 0 * LevelData.tileHeight + 12 && this.sprite.y + 32 < 0 * LevelData.tileHeight + 12 + 35) {
				this.screenState = 111;
				this.sprite.mapIndex = 0;
				this.sprite.tileMap = LevelData.stageAMainTileMap();
				this.sprite.overlayMap = LevelData.stageAMainOverlayMap();
				this.sprite.objectMap = LevelData.stageAMainObjectMap();
				this.sprite.triggerMap = LevelData.stageAMainTriggerMap();
				this.sprite.setPosition(17 * LevelData.tileWidth, 4 * LevelData.tileHeight - 32);
				cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
				if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
					cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
				}
				if (cameraX < 0) {
					cameraX = 0;
				}
				cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
				if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
					cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
				}
				if (cameraY < 0) {
					cameraY = 0;
				}
			}
		} else if (this.sprite.mapIndex == 2 && this.sprite.x + this.sprite.width / 2 > 2 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 2 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 0 * LevelData.tileHeight + 12 && this.sprite.y + 32 < 0 * LevelData.tileHeight + 50) {
			this.screenState = 111;
			this.sprite.mapIndex = 0;
			this.sprite.tileMap = LevelData.stageAMainTileMap();
			this.sprite.overlayMap = LevelData.stageAMainOverlayMap();
			this.sprite.objectMap = LevelData.stageAMainObjectMap();
			this.sprite.triggerMap = LevelData.stageAMainTriggerMap();
			// The sprite returns beside the main-map doorway that led into this room. Both doors
			// in that room share this single exit.
			this.sprite.setPosition(2 * LevelData.tileWidth, 4 * LevelData.tileHeight - 32);
			cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
			if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
				cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
			}
			if (cameraX < 0) {
				cameraX = 0;
			}
			cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
			if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
				cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
			}
			if (cameraY < 0) {
				cameraY = 0;
			}
		}
	}

	// Moves the sprite between the connected maps when it stands in a doorway,
	// then recentres the camera on it within the 128x160 screen.
	private void checkPortalsB() {
		if (this.sprite.mapIndex == 0) {
			// Follows the same rules as checkPortalsA: a centre-x and y+32 hit window, a full map
			// swap, then a clamped camera.
			if (this.sprite.x + this.sprite.width / 2 > 1 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 1 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 17 * LevelData.tileHeight - 10 && this.sprite.y + 32 < 17 * LevelData.tileHeight - 10 + 25) {
				this.screenState = 111;
				this.sprite.mapIndex = 1;
				this.sprite.tileMap = LevelData.stageBFirstRoomTileMap();
				this.sprite.overlayMap = LevelData.stageBFirstRoomOverlayMap();
				this.sprite.objectMap = LevelData.stageBFirstRoomObjectMap();
				this.sprite.triggerMap = LevelData.stageBFirstRoomTriggerMap();
				// This room and its return below subtract 30 instead of 32, so the y+32 point
				// lands 2 px below the row edge.
				this.sprite.setPosition(8 * LevelData.tileWidth, 2 * LevelData.tileHeight - 30);
				cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
				if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
					cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
				}
				if (cameraX < 0) {
					cameraX = 0;
				}
				cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
				if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
					cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
				}
				if (cameraY < 0) {
					cameraY = 0;
				}
			} else if (this.sprite.x + this.sprite.width / 2 > 16 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 16 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 4 * LevelData.tileHeight + 12 && this.sprite.y + 32 < 4 * LevelData.tileHeight + 50) {
				this.screenState = 111;
				this.sprite.mapIndex = 2;
				this.sprite.tileMap = LevelData.stageBSecondRoomTileMap();
				this.sprite.overlayMap = LevelData.stageBSecondRoomOverlayMap();
				this.sprite.objectMap = LevelData.stageBSecondRoomObjectMap();
				this.sprite.triggerMap = LevelData.stageBSecondRoomTriggerMap();
				this.sprite.setPosition(5 * LevelData.tileWidth, 3 * LevelData.tileHeight - 30);
				cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
				if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
					cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
				}
				if (cameraX < 0) {
					cameraX = 0;
				}
				cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
				if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
					cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
				}
				if (cameraY < 0) {
					cameraY = 0;
				}
			}
		} else if (this.sprite.mapIndex == 1) {
			if (this.sprite.x + this.sprite.width / 2 > 8 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 8 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 0 * LevelData.tileHeight + 12 && this.sprite.y + 32 < 0 * LevelData.tileHeight + 50) {
				this.screenState = 111;
				this.sprite.mapIndex = 0;
				this.sprite.tileMap = LevelData.stageBMainTileMap();
				this.sprite.overlayMap = LevelData.stageBMainOverlayMap();
				this.sprite.objectMap = LevelData.stageBMainObjectMap();
				this.sprite.triggerMap = LevelData.stageBMainTriggerMap();
				this.sprite.setPosition(2 * LevelData.tileWidth, 17 * LevelData.tileHeight - 30);
				cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
				if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
					cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
				}
				if (cameraX < 0) {
					cameraX = 0;
				}
				cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
				if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
					cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
				}
				if (cameraY < 0) {
					cameraY = 0;
				}
			}
		} else if (this.sprite.mapIndex == 2 && (this.sprite.x + this.sprite.width / 2 > 4 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 4 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 3 * LevelData.tileHeight - 16 && this.sprite.y + 32 < 3 * LevelData.tileHeight - 16 + 25 || this.sprite.x + this.sprite.width / 2 > 6 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 6 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 3 * LevelData.tileHeight - 16 && this.sprite.y + 32 < 3 * LevelData.tileHeight - 16 + 25)) {
			this.screenState = 111;
			this.sprite.mapIndex = 0;
			this.sprite.tileMap = LevelData.stageBMainTileMap();
			this.sprite.overlayMap = LevelData.stageBMainOverlayMap();
			this.sprite.objectMap = LevelData.stageBMainObjectMap();
			this.sprite.triggerMap = LevelData.stageBMainTriggerMap();
			// Both doors of this room return to one point beside the main-map doorway at column
			// 16.
			this.sprite.setPosition(16 * LevelData.tileWidth, 6 * LevelData.tileHeight - 30);
			cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
			if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
				cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
			}
			if (cameraX < 0) {
				cameraX = 0;
			}
			cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
			if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
				cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
			}
			if (cameraY < 0) {
				cameraY = 0;
			}
		}
	}

	// Moves the sprite between the connected maps when it stands in a doorway,
	// then recentres the camera on it within the 128x160 screen.
	private void checkPortalsC() {
		if (this.sprite.mapIndex == 0) {
			// Follows the same rules as checkPortalsA, with doorways at different tiles.
			if (this.sprite.x + this.sprite.width / 2 > 1 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 1 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 18 * LevelData.tileHeight - 10 && this.sprite.y + 32 < 18 * LevelData.tileHeight - 10 + 25) {
				this.screenState = 111;
				this.sprite.mapIndex = 1;
				this.sprite.tileMap = LevelData.stageCFirstRoomTileMap();
				this.sprite.overlayMap = LevelData.stageCFirstRoomOverlayMap();
				this.sprite.objectMap = LevelData.stageCFirstRoomObjectMap();
				this.sprite.triggerMap = LevelData.stageCFirstRoomTriggerMap();
				this.sprite.setPosition(4 * LevelData.tileWidth, 3 * LevelData.tileHeight - 32);
				cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
				if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
					cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
				}
				if (cameraX < 0) {
					cameraX = 0;
				}
				cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
				if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
					cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
				}
				if (cameraY < 0) {
					cameraY = 0;
				}
			} else if (this.sprite.x + this.sprite.width / 2 > 18 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 18 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 1 * LevelData.tileHeight + 12 && this.sprite.y + 32 < 1 * LevelData.tileHeight + 50) {
				this.screenState = 111;
				this.sprite.mapIndex = 2;
				this.sprite.tileMap = LevelData.stageCSecondRoomTileMap();
				this.sprite.overlayMap = LevelData.stageCSecondRoomOverlayMap();
				this.sprite.objectMap = LevelData.stageCSecondRoomObjectMap();
				this.sprite.triggerMap = LevelData.stageCSecondRoomTriggerMap();
				this.sprite.setPosition(6 * LevelData.tileWidth, 15 * LevelData.tileHeight - 32);
				cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
				if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
					cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
				}
				if (cameraX < 0) {
					cameraX = 0;
				}
				cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
				if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
					cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
				}
				if (cameraY < 0) {
					cameraY = 0;
				}
			}
		} else if (this.sprite.mapIndex == 1) {
			if (this.sprite.x + this.sprite.width / 2 > 4 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 4 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 1 * LevelData.tileHeight + 12 && this.sprite.y + 32 < 1 * LevelData.tileHeight + 50) {
				this.screenState = 111;
				this.sprite.mapIndex = 0;
				this.sprite.tileMap = LevelData.stageCMainTileMap();
				this.sprite.overlayMap = LevelData.stageCMainOverlayMap();
				this.sprite.objectMap = LevelData.stageCMainObjectMap();
				this.sprite.triggerMap = LevelData.stageCMainTriggerMap();
				this.sprite.setPosition(2 * LevelData.tileWidth, 18 * LevelData.tileHeight - 32);
				cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
				if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
					cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
				}
				if (cameraX < 0) {
					cameraX = 0;
				}
				cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
				if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
					cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
				}
				if (cameraY < 0) {
					cameraY = 0;
				}
			}
		} else if (this.sprite.mapIndex == 2 && (this.sprite.x + this.sprite.width / 2 > 5 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 5 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 15 * LevelData.tileHeight - 16 && this.sprite.y + 32 < 15 * LevelData.tileHeight - 16 + 25 || this.sprite.x + this.sprite.width / 2 > 7 * LevelData.tileWidth && this.sprite.x + this.sprite.width / 2 < 7 * LevelData.tileWidth + 25 && this.sprite.y + 32 > 15 * LevelData.tileHeight - 16 && this.sprite.y + 32 < 15 * LevelData.tileHeight - 16 + 25)) {
			this.screenState = 111;
			this.sprite.mapIndex = 0;
			this.sprite.tileMap = LevelData.stageCMainTileMap();
			this.sprite.overlayMap = LevelData.stageCMainOverlayMap();
			this.sprite.objectMap = LevelData.stageCMainObjectMap();
			this.sprite.triggerMap = LevelData.stageCMainTriggerMap();
			this.sprite.setPosition(18 * LevelData.tileWidth, 3 * LevelData.tileHeight - 32);
			cameraX = this.sprite.x - (128 - this.sprite.width) / 2;
			if (cameraX + 128 > this.sprite.tileMap[0].length * LevelData.tileWidth) {
				cameraX = this.sprite.tileMap[0].length * LevelData.tileWidth - 128;
			}
			if (cameraX < 0) {
				cameraX = 0;
			}
			cameraY = this.sprite.y - (160 - this.image1.getHeight() - this.sprite.height) / 2;
			if (cameraY + (160 - this.image1.getHeight()) > this.sprite.tileMap.length * LevelData.tileHeight) {
				cameraY = this.sprite.tileMap.length * LevelData.tileHeight - (160 - this.image1.getHeight());
			}
			if (cameraY < 0) {
				cameraY = 0;
			}
		}
	}

}
