import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class GameWorld {

	private Random random = new Random();
	private Vector sprites = new Vector();
	private Vector particles = new Vector();
	private Sprite player;
	private Marker[] anchors;
	private Marker[] coins;
	private Sprite[] areas;
	private Image backdropImage;
	private Image playerImage;
	private Image walkerImage;
	private Image jumperImage;
	private Image flyerImage;
	private Image kulouImage;
	private Image rollerImage;
	private Image coinImage;
	private Image armsImage;
	private Image ammoSprites;
	private Image blockImage;
	private Image fiveImage;
	private Image ballImage;
	private Image ballShadowImage;
	private Image[] tileImages = new Image[7];
	/**
	 * The camera position is static, so every GameWorld instance shares it. Each stage init
	 * overwrites it.
	 */
	public static int cameraX;
	public static int cameraY;

	private void initStageOne() {
		player = new Sprite(playerImage, armsImage, ammoSprites, 24, 42, 0);
		player.setPosition(Config.tileWidth * 10 + player.width / 2 + 1, Config.tileHeight * 10 - 30);
		player.facing = 1;
		player.tilesA = Config.getMap1();
		player.tilesB = Config.getTiles1();
		player.tilesC = Config.getLayer1();
		player.tilesD = Config.getKinds1();
		player.setState(6);
		// The camera is placed so the player is centred in a 128-pixel-wide view. For example, a
		// player at x = 300 with width 24 gives cameraX = 300 - (128 - 24) / 2 = 248.
		cameraX = player.x - (128 - player.width) / 2;
		// The right-edge clamp must run before the left-edge clamp. On a map narrower than 128
		// pixels the first clamp goes negative and the second pins it to 0, so the map's left edge
		// stays on screen.
		if (cameraX + 128 > player.tilesA[0].length * Config.tileWidth) cameraX = player.tilesA[0].length * Config.tileWidth - 128;
		if (cameraX < 0) cameraX = 0;
		// The visible play height is 160 minus the backdrop image height, so the backdrop must be
		// loaded before this runs. The player is centred vertically within that band, and the
		// clamps below follow the same order as for X.
		cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
		if (cameraY + (160 - backdropImage.getHeight()) > player.tilesA.length * Config.tileHeight) cameraY = player.tilesA.length * Config.tileHeight - (160 - backdropImage.getHeight());
		if (cameraY < 0) cameraY = 0;
		Sprite sprite = null;
		byte[][] tileLayout = Config.getLayoutA();
		// Column count is read from row 0, so the layout must be rectangular. An empty layout
		// spawns nothing.
		for (int row = 0; row < tileLayout.length; row++) {
			for (int col = 0; col < tileLayout[0].length; col++) {
				sprite = null;
				// Layout codes 1 to 5 create an enemy of the matching type. Any other value,
				// including 0, leaves the cell empty. Each cell makes at most one sprite.
				switch (tileLayout[row][col]) {
					case 1: {
						sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
						// An enemy is centred horizontally in its cell, and its bottom edge sits
						// at the cell's vertical middle. Integer division truncates toward zero,
						// so with a 32-pixel tile a 35-wide walker gets an offset of (32 - 35) / 2
						// = -1.
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 35) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 47);
						break;
					}
					case 2: {
						sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 61) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 48);
						break;
					}
					case 3: {
						sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 45) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
						break;
					}
					case 4: {
						sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 49) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 51);
						break;
					}
					case 5: {
						sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 37) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
						break;
					}
				}
				// The kind value and the four tile tables must name the same map set. Here kind 0
				// always pairs with the set-1 tables.
				if (sprite != null) {
					sprite.kind = 0;
					sprite.tilesA = Config.getMap1();
					sprite.tilesB = Config.getTiles1();
					sprite.tilesC = Config.getLayer1();
					sprite.tilesD = Config.getKinds1();
					sprites.addElement(sprite);
				}
			}
		}
		byte[][] tileLayout2 = Config.getLayoutB();
		for (int row = 0; row < tileLayout2.length; row++) {
			for (int col = 0; col < tileLayout2[0].length; col++) {
				sprite = null;
				switch (tileLayout2[row][col]) {
					case 1: {
						sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 35) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 47);
						break;
					}
					case 2: {
						sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 61) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 48);
						break;
					}
					case 3: {
						sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 45) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
						break;
					}
					case 4: {
						sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 49) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 51);
						break;
					}
					case 5: {
						sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 37) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
						break;
					}
				}
				if (sprite != null) {
					// Enemies from this second layout belong to kind 2 and use the set-3 tables.
					sprite.kind = 2;
					sprite.tilesA = Config.getMap3();
					sprite.tilesB = Config.getTiles3();
					sprite.tilesC = Config.getLayer3();
					sprite.tilesD = Config.getKinds3();
					// Only the enemy spawned at row 2, column 19 of this layout is marked.
					if (row == 2 && col == 19) sprite.marked = true;
					sprites.addElement(sprite);
				}
			}
		}
		Sprite sprite2 = null;
		// Each coin spawn row is {x, y, variant, kind}. Positions are in pixels, not tiles.
		// Variant and kind are cast to byte, so values outside -128..127 wrap.
		for (int n = 0; n < Config.coinSpawnsOne.length; n++) {
			sprite2 = null;
			sprite2 = new Sprite(coinImage, ballImage, ballShadowImage, 25, 29, 9);
			sprite2.setPosition(Config.coinSpawnsOne[n][0], Config.coinSpawnsOne[n][1]);
			sprite2.variant = (byte) Config.coinSpawnsOne[n][2];
			sprite2.kind = (byte) Config.coinSpawnsOne[n][3];
			// A kind other than 0, 1 or 2 leaves the coin's tile tables unset.
			if (sprite2.kind == 0) {
				sprite2.tilesA = Config.getMap1();
				sprite2.tilesB = Config.getTiles1();
				sprite2.tilesC = Config.getLayer1();
				sprite2.tilesD = Config.getKinds1();
			} else if (sprite2.kind == 1) {
				sprite2.tilesA = Config.getMap2();
				sprite2.tilesB = Config.getTiles2();
				sprite2.tilesC = Config.getLayer2();
				sprite2.tilesD = Config.getKinds2();
			} else if (sprite2.kind == 2) {
				sprite2.tilesA = Config.getMap3();
				sprite2.tilesB = Config.getTiles3();
				sprite2.tilesC = Config.getLayer3();
				sprite2.tilesD = Config.getKinds3();
			}
			// initState is called only for coins, and only after position, variant, kind and tiles
			// have all been assigned.
			sprite2.initState();
			sprites.addElement(sprite2);
		}
		// Each anchor row is {x, y, kind}. The array is rebuilt on every stage init, replacing the
		// previous stage's anchors.
		anchors = new Marker[Config.anchorMarkersOne.length];
		for (int n = 0; n < Config.anchorMarkersOne.length; n++) {
			anchors[n] = new Marker();
			anchors[n].x = Config.anchorMarkersOne[n][0];
			anchors[n].y = Config.anchorMarkersOne[n][1];
			anchors[n].kind = (byte) Config.anchorMarkersOne[n][2];
		}
		// Each coin marker row is {x, y, type, kind}. It has one more column than an anchor row.
		coins = new Marker[Config.coinMarkersOne.length];
		for (int n = 0; n < Config.coinMarkersOne.length; n++) {
			coins[n] = new Marker();
			coins[n].x = Config.coinMarkersOne[n][0];
			coins[n].y = Config.coinMarkersOne[n][1];
			coins[n].type = (byte) Config.coinMarkersOne[n][2];
			coins[n].kind = (byte) Config.coinMarkersOne[n][3];
		}
		// The array length must equal the number of entries filled below. Any slot left unfilled
		// stays null.
		areas = new Sprite[17];
		areas[0] = new Sprite(blockImage, 25, 31, 16);
		// Each area sprite is placed so its bottom edge rests on the top of the given tile row.
		// That is why its own height is subtracted from row * tileHeight.
		areas[0].setPosition(19 * Config.tileWidth, 10 * Config.tileHeight - 31);
		areas[0].kind = 0;
		areas[1] = new Sprite(tileImages[2], 50, 34, 11);
		areas[1].setPosition(11 * Config.tileWidth, 4 * Config.tileHeight - 34);
		areas[1].kind = 0;
		areas[2] = new Sprite(tileImages[3], 25, 52, 12);
		areas[2].setPosition(7 * Config.tileWidth, 14 * Config.tileHeight - 52);
		areas[2].kind = 0;
		areas[3] = new Sprite(tileImages[6], 25, 34, 15);
		// The extra -10 raises this sprite 10 pixels above its resting position. The -7 and +7
		// offsets elsewhere adjust height the same way.
		areas[3].setPosition(0 * Config.tileWidth, 6 * Config.tileHeight - 34 - 10);
		areas[3].kind = 0;
		areas[4] = new Sprite(tileImages[6], 25, 34, 15);
		areas[4].setPosition(21 * Config.tileWidth, 4 * Config.tileHeight - 34);
		areas[4].kind = 0;
		areas[5] = new Sprite(tileImages[6], 25, 34, 15);
		areas[5].setPosition(17 * Config.tileWidth, 11 * Config.tileHeight - 34);
		areas[5].kind = 0;
		areas[6] = new Sprite(tileImages[6], 25, 34, 15);
		areas[6].setPosition(21 * Config.tileWidth, 11 * Config.tileHeight - 34);
		areas[6].kind = 0;
		areas[7] = new Sprite(tileImages[6], 25, 34, 15);
		areas[7].setPosition(15 * Config.tileWidth, 14 * Config.tileHeight - 34);
		areas[7].kind = 0;
		areas[8] = new Sprite(tileImages[6], 25, 34, 15);
		areas[8].setPosition(4 * Config.tileWidth, 20 * Config.tileHeight - 34 - 10);
		areas[8].kind = 0;
		areas[9] = new Sprite(tileImages[6], 25, 34, 15);
		areas[9].setPosition(8 * Config.tileWidth, 20 * Config.tileHeight - 34 - 10);
		areas[9].kind = 0;
		areas[10] = new Sprite(tileImages[3], 25, 52, 12);
		areas[10].setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 52);
		// From here on, kind 1 and kind 2 entries belong to the other map sets. Each one is placed
		// in that set's tile coordinates.
		areas[10].kind = 1;
		areas[11] = new Sprite(tileImages[3], 25, 52, 12);
		areas[11].setPosition(5 * Config.tileWidth, 5 * Config.tileHeight - 52);
		areas[11].kind = 1;
		areas[12] = new Sprite(tileImages[5], 25, 52, 14);
		areas[12].setPosition(11 * Config.tileWidth, 8 * Config.tileHeight - 52);
		areas[12].kind = 2;
		areas[13] = new Sprite(tileImages[6], 25, 34, 15);
		areas[13].setPosition(5 * Config.tileWidth, 9 * Config.tileHeight - 34);
		areas[13].kind = 2;
		areas[14] = new Sprite(tileImages[6], 25, 34, 15);
		areas[14].setPosition(9 * Config.tileWidth, 7 * Config.tileHeight - 34);
		areas[14].kind = 2;
		areas[15] = new Sprite(tileImages[6], 25, 34, 15);
		areas[15].setPosition(13 * Config.tileWidth, 7 * Config.tileHeight - 34);
		areas[15].kind = 2;
		areas[16] = new Sprite(tileImages[6], 25, 34, 15);
		areas[16].setPosition(15 * Config.tileWidth, 10 * Config.tileHeight - 34 - 7);
		areas[16].kind = 2;
	}

	private void initStageTwo() {
		player = new Sprite(playerImage, armsImage, ammoSprites, 24, 42, 0);
		// The player starts just right of half a sprite width into tile column 19, and 30 pixels
		// above the top of tile row 19. The stage-one spawn uses column and row 10.
		player.setPosition(Config.tileWidth * 19 + player.width / 2 + 1, Config.tileHeight * 19 - 30);
		player.facing = 1;
		player.tilesA = Config.getMap4();
		player.tilesB = Config.getTiles4();
		player.tilesC = Config.getLayer4();
		player.tilesD = Config.getKinds4();
		player.setState(6);
		// The same camera centring and clamping as stage one, measured against the set-4 map size.
		cameraX = player.x - (128 - player.width) / 2;
		if (cameraX + 128 > player.tilesA[0].length * Config.tileWidth) cameraX = player.tilesA[0].length * Config.tileWidth - 128;
		if (cameraX < 0) cameraX = 0;
		cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
		if (cameraY + (160 - backdropImage.getHeight()) > player.tilesA.length * Config.tileHeight) cameraY = player.tilesA.length * Config.tileHeight - (160 - backdropImage.getHeight());
		if (cameraY < 0) cameraY = 0;
		Sprite sprite = null;
		byte[][] tileLayout = Config.getLayoutC();
		for (int row = 0; row < tileLayout.length; row++) {
			for (int col = 0; col < tileLayout[0].length; col++) {
				sprite = null;
				switch (tileLayout[row][col]) {
					case 1: {
						sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 35) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 47);
						break;
					}
					case 2: {
						sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 61) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 48);
						break;
					}
					case 3: {
						sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 45) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
						break;
					}
					case 4: {
						sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 49) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 51);
						break;
					}
					case 5: {
						sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 37) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
						break;
					}
				}
				if (sprite != null) {
					sprite.kind = 0;
					sprite.tilesA = Config.getMap4();
					sprite.tilesB = Config.getTiles4();
					sprite.tilesC = Config.getLayer4();
					sprite.tilesD = Config.getKinds4();
					sprites.addElement(sprite);
				}
			}
		}
		byte[][] tileLayout2 = Config.getLayoutD();
		for (int row = 0; row < tileLayout2.length; row++) {
			for (int col = 0; col < tileLayout2[0].length; col++) {
				sprite = null;
				switch (tileLayout2[row][col]) {
					case 1: {
						sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 35) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 47);
						break;
					}
					case 2: {
						sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 61) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 48);
						break;
					}
					case 3: {
						sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 45) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
						break;
					}
					case 4: {
						sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 49) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 51);
						break;
					}
					case 5: {
						sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
						sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - 37) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
						break;
					}
				}
				if (sprite != null) {
					// In stage two, layout D enemies belong to kind 2 and use the set-6 tables.
					sprite.kind = 2;
					sprite.tilesA = Config.getMap6();
					sprite.tilesB = Config.getTiles6();
					sprite.tilesC = Config.getLayer6();
					sprite.tilesD = Config.getKinds6();
					// Only the enemy at row 10, column 1 of layout D is marked.
					if (row == 10 && col == 1) sprite.marked = true;
					sprites.addElement(sprite);
				}
			}
		}
		// Kind 1 has no spawn layout in this stage. Its single enemy, a flyer in column 0, row 3
		// of the set-5 map, is placed by hand here.
		Sprite sprite3 = null;
		sprite3 = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
		sprite3.setPosition(0 * Config.tileWidth + (Config.tileWidth - 45) / 2, 3 * Config.tileHeight + Config.tileHeight / 2 - 55);
		sprite3.kind = 1;
		sprite3.tilesA = Config.getMap5();
		sprite3.tilesB = Config.getTiles5();
		sprite3.tilesC = Config.getLayer5();
		sprite3.tilesD = Config.getKinds5();
		sprites.addElement(sprite3);
		Sprite sprite2 = null;
		for (int n = 0; n < Config.coinSpawnsTwo.length; n++) {
			sprite2 = null;
			sprite2 = new Sprite(coinImage, ballImage, ballShadowImage, 25, 29, 9);
			sprite2.setPosition(Config.coinSpawnsTwo[n][0], Config.coinSpawnsTwo[n][1]);
			sprite2.variant = (byte) Config.coinSpawnsTwo[n][2];
			sprite2.kind = (byte) Config.coinSpawnsTwo[n][3];
			if (sprite2.kind == 0) {
				sprite2.tilesA = Config.getMap4();
				sprite2.tilesB = Config.getTiles4();
				sprite2.tilesC = Config.getLayer4();
				sprite2.tilesD = Config.getKinds4();
			} else if (sprite2.kind == 1) {
				sprite2.tilesA = Config.getMap5();
				sprite2.tilesB = Config.getTiles5();
				sprite2.tilesC = Config.getLayer5();
				sprite2.tilesD = Config.getKinds5();
			} else if (sprite2.kind == 2) {
				sprite2.tilesA = Config.getMap6();
				sprite2.tilesB = Config.getTiles6();
				sprite2.tilesC = Config.getLayer6();
				sprite2.tilesD = Config.getKinds6();
			}
			sprite2.initState();
			sprites.addElement(sprite2);
		}
		anchors = new Marker[Config.anchorMarkersTwo.length];
		for (int n = 0; n < Config.anchorMarkersTwo.length; n++) {
			anchors[n] = new Marker();
			anchors[n].x = Config.anchorMarkersTwo[n][0];
			anchors[n].y = Config.anchorMarkersTwo[n][1];
			anchors[n].kind = (byte) Config.anchorMarkersTwo[n][2];
		}
		coins = new Marker[Config.coinMarkersTwo.length];
		for (int n = 0; n < Config.coinMarkersTwo.length; n++) {
			coins[n] = new Marker();
			coins[n].x = Config.coinMarkersTwo[n][0];
			coins[n].y = Config.coinMarkersTwo[n][1];
			coins[n].type = (byte) Config.coinMarkersTwo[n][2];
			coins[n].kind = (byte) Config.coinMarkersTwo[n][3];
		}
		// Thirteen slots, one per assignment below. The kind values must stay in step with the map
		// each position is measured on.
		areas = new Sprite[13];
		areas[0] = new Sprite(blockImage, 25, 31, 16);
		areas[0].setPosition(3 * Config.tileWidth, 5 * Config.tileHeight - 31);
		areas[0].kind = 0;
		areas[1] = new Sprite(tileImages[2], 50, 34, 11);
		areas[1].setPosition(10 * Config.tileWidth, 5 * Config.tileHeight - 34);
		areas[1].kind = 0;
		// The tileImages[1] sprites are 50 pixels tall, so they are lifted by 50 to rest on their
		// row.
		areas[2] = new Sprite(tileImages[1], 25, 50, 10);
		areas[2].setPosition(9 * Config.tileWidth, 14 * Config.tileHeight - 50);
		areas[2].kind = 0;
		areas[3] = new Sprite(tileImages[1], 25, 50, 10);
		areas[3].setPosition(12 * Config.tileWidth, 14 * Config.tileHeight - 50);
		areas[3].kind = 0;
		areas[4] = new Sprite(tileImages[6], 25, 34, 15);
		areas[4].setPosition(0 * Config.tileWidth, 7 * Config.tileHeight - 34);
		areas[4].kind = 0;
		areas[5] = new Sprite(tileImages[6], 25, 34, 15);
		areas[5].setPosition(21 * Config.tileWidth, 7 * Config.tileHeight - 34);
		areas[5].kind = 0;
		areas[6] = new Sprite(tileImages[2], 50, 34, 11);
		areas[6].setPosition(2 * Config.tileWidth, 7 * Config.tileHeight - 34);
		areas[6].kind = 1;
		areas[7] = new Sprite(tileImages[2], 50, 34, 11);
		areas[7].setPosition(5 * Config.tileWidth, 7 * Config.tileHeight - 34);
		areas[7].kind = 1;
		areas[8] = new Sprite(tileImages[5], 25, 52, 14);
		areas[8].setPosition(6 * Config.tileWidth, 6 * Config.tileHeight - 52);
		areas[8].kind = 2;
		areas[9] = new Sprite(tileImages[6], 25, 34, 15);
		areas[9].setPosition(0 * Config.tileWidth, 2 * Config.tileHeight - 34 + 7);
		areas[9].kind = 2;
		areas[10] = new Sprite(tileImages[6], 25, 34, 15);
		areas[10].setPosition(12 * Config.tileWidth, 2 * Config.tileHeight - 34 + 7);
		areas[10].kind = 2;
		areas[11] = new Sprite(tileImages[1], 25, 50, 10);
		areas[11].setPosition(5 * Config.tileWidth, 8 * Config.tileHeight - 50);
		areas[11].kind = 2;
		areas[12] = new Sprite(tileImages[1], 25, 50, 10);
		areas[12].setPosition(7 * Config.tileWidth, 8 * Config.tileHeight - 50);
		areas[12].kind = 2;
	}

}
