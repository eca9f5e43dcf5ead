import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class holds one level's sprites, images, camera offset and the screen-state machine. It
 * draws the 128x160 screen with the HUD panel along the bottom.
 */
public final class LevelLoader {
    private Random random = new Random();
    private Vector drops = new Vector();
    private Vector effects = new Vector();
    private Vector sprites = new Vector();
    private Vector particles = new Vector();
    private Sprite player;
    private Marker[] anchors;
    private Marker[] coins;
    private Sprite[] areas;
    private Sprite boss;
    /**
     * The game starts in the loading state 999. It moves to curtain-in 111 and then to play 0. 10
     * shows the splash label, and any other value draws nothing.
     */
    public int state = 999;
    public static int cameraX;
    public static int cameraY;
    private int panel;
    /**
     * The HUD shows timer / 10, so the timer holds ten times the displayed value. For example, a
     * time limit of 60 stores 600.
     */
    private int timer = Config.timeLimits[Config.level] * 10;
    /**
     * The banner starts fully above the screen and slides down while player.powerUpActive.
     */
    private int bannerY = -23;
    /**
     * -1 means the banner has not settled yet and the blink count has not started.
     */
    private int bannerTicks = -1;
    private int activeIndex;
    public byte score;
    private byte fire = -1;
    private byte fireRate = 31;
    private byte ammoCap;
    private byte ammoCount;
    private String loadingText;
    private Image tileSheet;
    private Image backdropImage;
    private Image bgImage;
    private Image digitFont;
    private Image shield;
    private Image bannerImage;
    private Image bannerFlash;
    private Image backImage;
    private Image[] badgeImages = new Image[3];
    private Image[] tileImages = new Image[7];
    private Image baozhaImage;
    private int bonus;
    /**
     * -1 means no blast is running, 0 to 7 are the drawn phases, and -2 ends the level.
     */
    private byte blastPhase = -1; // 爆炸的步骤
    private Image armsImage;
    private Image ammoSprites;
    private Image brickImage;
    private Image arrowImage;
    private Image blockImage;
    private Image bombImage;
    private Image flameImage;
    private Image deathImage;
    private Image fiveImage;
    private Image ballImage;
    private Image huoImage;
    private Image rollerImage;
    private Image backgroundImage;
    private Image foreground;
    private Image barImage;
    private Image ballShadowImage;
    private byte turnTick;
    private Image flyerImage;
    private Image kulouImage;
    private Image jumperImage;
    private Image coinImage;
    private Image boxImage;
    // the step loadNextImage takes next
    private byte loadStep;
    private Image playerImage;
    private Image walkerImage;
    public byte inputLocked;

    public LevelLoader() {
        loadBossImage();
    }

    /**
     * Called once per frame. Each state's drawing also advances its own animation, so frames drive
     * timing.
     */
    public final void render(Graphics g) {
        switch (state) {
            case 0:
                playFrame(g);
                break;
            case 10:
                splash(g);
                break;
            case 111:
                curtainIn(g);
                break;
            case 999:
                background(g);
                loadNextImage();
                break;
            default:
                break;
        }
    }

    /**
     * The label is right-aligned on the 128-pixel screen and sits directly on top of the HUD
     * panel.
     */
    private void splash(Graphics g) {
        g.drawImage(backImage, 128 - backImage.getWidth(),
                160 - backdropImage.getHeight() - backImage.getHeight(), 0);
    }

    public final void background(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, 128, 160);
        g.setColor(0xFFFFFF);
        // The shift binds looser than the subtraction, so this is (128 - 14 * charWidth) / 2. It
        // centres a 14-character string on the 128-pixel screen.
        g.drawString(loadingText, 128 - 14 * DrawUtil.charWidth >> 1, 53, 0);
        boss.paint(g, 0, 0);
        // With fireRate at its initial 31, this is 128 / 31 + 1 = 5.
        boss.moveTo(128 / fireRate + 1, 0);
    }

    private void curtainIn(Graphics g) {
        DrawUtil.fillRect(g, 0, 0, 0, panel, 160);
        DrawUtil.fillRect(g, 0, 128 - panel, 0, panel, 160);
        // The panels are drawn before growing, at widths 0, 20, 40 and 60. The next step reaches
        // 80, is clamped to 64 (half of 128, where both panels meet) and hands over to state 0.
        panel += 20;
        if (panel > 64) {
            panel = 64;
            state = 0;
        }
    }

    private void playFrame(Graphics g) {
        drawScene(g);
        updateAll();
    }

    /**
     * This reverses curtainIn, starting from the 64 it left. It shrinks 20 per frame to 0 and then
     * keeps drawing zero-width panels.
     */
    private void curtainOut(Graphics g) {
        if (panel >= 0) {
            DrawUtil.fillRect(g, 0, 0, 0, panel, 160);
            DrawUtil.fillRect(g, 0, 128 - panel, 0, panel, 160);
            panel -= 20;
            if (panel < 0) {
                panel = 0;
            }
        }
    }

    private void drawScene(Graphics g) {
        drawTiles(g);
        drawLayout(g);
        paintAll(g);
        drawHud(g);
        // This must run last so the closing panels cover the tiles, layout, sprites and HUD drawn
        // before it.
        curtainOut(g);
    }

    /**
     * Layer order is terrain, then mapLayer2, then mapLayer3, then mapLayer4. Each one paints
     * over the previous.
     */
    private void drawTiles(Graphics g) {
        DrawUtil.fillRect(g, 0, 0, 0, 128, 160);
        for (int row = 0; row < player.mapLayer1.length; row++) {
            for (int col = 0; col < player.mapLayer1[0].length; col++) {
                // Keep one tile of margin on every side so partly visible tiles are still drawn.
                // The lower bound also leaves out the HUD panel height plus 2 pixels.
                if (col * Config.tileWidth - cameraX >= -Config.tileWidth
                        && col * Config.tileWidth - cameraX <= 128 + Config.tileWidth
                        && row * Config.tileHeight - cameraY >= -Config.tileHeight
                        && row * Config.tileHeight - cameraY <= 160 + Config.tileHeight - backdropImage.getHeight() - 2) {
                    if (player.mapLayer1[row][col] != 0) {
                        // Tile values are 1-based and 0 means empty. Value v is read from column
                        // (v-1) % tilesPerRow and row (v-1) / tilesPerRow of the sheet. For
                        // example, with 10 tiles per row, value 13 comes from column 2, row 1.
                        DrawUtil.drawClip(g, col * Config.tileWidth - cameraX, row * Config.tileHeight - cameraY,
                                Config.tileWidth, Config.tileHeight, this.tileSheet,
                                (player.mapLayer1[row][col] - 1) % (this.tileSheet.getWidth() / Config.tileWidth)
                                        * Config.tileWidth,
                                (player.mapLayer1[row][col] - 1) / (this.tileSheet.getWidth() / Config.tileWidth)
                                        * Config.tileHeight);
                    }
                    if (player.mapLayer2[row][col] != 0) {
                        DrawUtil.drawClip(g, col * Config.tileWidth - cameraX, row * Config.tileHeight - cameraY,
                                Config.tileWidth, Config.tileHeight, this.tileSheet,
                                (player.mapLayer2[row][col] - 1) % (this.tileSheet.getWidth() / Config.tileWidth)
                                        * Config.tileWidth,
                                (player.mapLayer2[row][col] - 1) / (this.tileSheet.getWidth() / Config.tileWidth)
                                        * Config.tileHeight);
                    }
                    if (player.mapLayer3[row][col] != 0) {
                        DrawUtil.drawClip(g, col * Config.tileWidth - cameraX, row * Config.tileHeight - cameraY,
                                Config.tileWidth, Config.tileHeight, this.tileSheet,
                                (player.mapLayer3[row][col] - 1) % (this.tileSheet.getWidth() / Config.tileWidth)
                                        * Config.tileWidth,
                                (player.mapLayer3[row][col] - 1) / (this.tileSheet.getWidth() / Config.tileWidth)
                                        * Config.tileHeight);
                        // animated tiles cycle through 7..9 and 23..25
                        if (player.mapLayer3[row][col] >= 7 && player.mapLayer3[row][col] <= 9) {
                            // The accent is stepped in mapLayer3 itself, once per drawn frame and
                            // only while the tile is inside the visible window. Off-screen accents
                            // keep their frame.
                            player.mapLayer3[row][col]++;
                            if (player.mapLayer3[row][col] > 9) {
                                player.mapLayer3[row][col] = 7;
                            }
                        }
                        if (player.mapLayer3[row][col] >= 23 && player.mapLayer3[row][col] <= 25) {
                            player.mapLayer3[row][col]++;
                            if (player.mapLayer3[row][col] > 25) {
                                player.mapLayer3[row][col] = 23;
                            }
                        }
                    }
                    // Object values 3, 4, 19 and 20 use the same 1-based sheet lookup as the
                    // terrain layers. Values 1 and 2 use the two 25-pixel cells of tileImages[0].
                    // Other object values are not drawn here.
                    if (player.mapLayer4[row][col] == 3 || player.mapLayer4[row][col] == 4
                            || player.mapLayer4[row][col] == 19 || player.mapLayer4[row][col] == 20) {
                        DrawUtil.drawClip(g, col * Config.tileWidth - cameraX, row * Config.tileHeight - cameraY,
                                Config.tileWidth, Config.tileHeight, this.tileSheet,
                                (player.mapLayer4[row][col] - 1) % (this.tileSheet.getWidth() / Config.tileWidth)
                                        * Config.tileWidth,
                                (player.mapLayer4[row][col] - 1) / (this.tileSheet.getWidth() / Config.tileWidth)
                                        * Config.tileHeight);
                    }
                    if (player.mapLayer4[row][col] == 1) {
                        DrawUtil.drawClip(g, col * Config.tileWidth - cameraX, row * Config.tileHeight - cameraY,
                                Config.tileWidth, Config.tileHeight, this.tileImages[0], 0, 0);
                    }
                    if (player.mapLayer4[row][col] == 2) {
                        DrawUtil.drawClip(g, col * Config.tileWidth - cameraX, row * Config.tileHeight - cameraY,
                                Config.tileWidth, Config.tileHeight, this.tileImages[0], Config.tileWidth, 0);
                    }
                }
            }
        }
    }

    // draws only the object tiles of type 10
    private void shadows(Graphics g) {
        for (int row = 0; row < player.mapLayer4.length; row++) {
            for (int col = 0; col < player.mapLayer4[0].length; col++) {
                if (col * Config.tileWidth - cameraX >= -Config.tileWidth
                        && col * Config.tileWidth - cameraX <= 128 + Config.tileWidth
                        && row * Config.tileHeight - cameraY >= -Config.tileHeight
                        && row * Config.tileHeight - cameraY <= 160 + Config.tileHeight - backdropImage.getHeight() - 2
                        && player.mapLayer4[row][col] == 10) {
                    DrawUtil.drawClip(g, col * Config.tileWidth - cameraX, row * Config.tileHeight - cameraY,
                            Config.tileWidth, Config.tileHeight, this.tileSheet,
                            (player.mapLayer4[row][col] - 1) % (this.tileSheet.getWidth() / Config.tileWidth)
                                    * Config.tileWidth,
                            (player.mapLayer4[row][col] - 1) / (this.tileSheet.getWidth() / Config.tileWidth)
                                    * Config.tileHeight);
                }
            }
        }
    }

    private void drawHud(Graphics g) {
        int panelTop = 160 - backdropImage.getHeight();
        g.drawImage(backdropImage, 0, panelTop, 0);
        // Bar length is 0..29 one-pixel segments in proportion to hp. For example, 50 of 100 gives
        // 14 after integer truncation. maxHp must not be 0, or the division throws
        // ArithmeticException.
        int barLength = 29 * player.hp / player.maxHp;
        for (int w = 0; w < barLength; w++) {
            g.drawImage(bgImage, 15 + w, panelTop + 9, 0);
        }
        // The first numbers read timer, level and lives with a true final flag; player.stage is
        // drawn with false.
        DrawUtil.drawNumber(g, digitFont, timer / 10, 74, panelTop + 9, 6, 7, 1, true);
        // Config.level is 0-based and is shown as 1-based.
        DrawUtil.drawNumber(g, digitFont, Config.level + 1, 109, panelTop + 10, 6, 7, 1, true);
        DrawUtil.drawNumber(g, digitFont, Config.lives, 46, panelTop + 23, 6, 7, 1, true);
        DrawUtil.drawNumber(g, digitFont, player.stage, 120, panelTop + 40 - 15, 6, 7, 1, false);
        // All three items share the 12-pixel cells of badgeImages[2], but not in order: item 0 uses
        // cell x 0, item 1 uses x 24 and item 2 uses x 12.
        if (player.items[0] >= 1) {
            DrawUtil.drawClip(g, 59, panelTop + 19, 12, 13, badgeImages[2], 0, 0);
        }
        if (player.items[1] >= 1) {
            DrawUtil.drawClip(g, 74, panelTop + 18, 12, 13, badgeImages[2], 24, 0);
        }
        if (player.items[2] >= 1) {
            DrawUtil.drawClip(g, 89, panelTop + 19, 12, 13, badgeImages[2], 12, 0);
        }
        if (player.powerUpActive) {
            // banner slides down, then blinks before staying lit
            g.drawImage(shield, 0, bannerY, 0);
            // Once the banner has settled, ticks 2, 4, 6 and 8 draw the flash and odd ticks skip
            // it. From 10 on the flash stays lit, and bannerTicks stops counting at 11.
            if (bannerTicks >= 10 || bannerTicks > 0 && bannerTicks % 2 == 0) {
                g.drawImage(bannerFlash, 0, bannerY, 0);
            }
            if (bannerY < 0) {
                bannerY += 2;
            }
            // The reset to bannerTicks 0 happens only when bannerY overshoots past 0. From -23 in
            // steps of 2 it goes -21 ... -1, then 1, and is clamped here. An even start would land
            // exactly on 0, bannerTicks would stay -1, and the blinking would never begin.
            if (bannerY > 0) {
                bannerY = 0;
                bannerTicks = 0;
            }
            if (bannerTicks >= 0 && bannerTicks <= 10) {
                bannerTicks++;
            }
        }
    }

    /**
     * The fixed overlays depend on Config.level. Levels outside 0..4 get none.
     */
    private void drawLayout(Graphics g) {
        switch (Config.level) {
            case 0:
                drawLevel0Map(g);
                break;
            case 1:
                drawLevel1Map(g);
                break;
            case 2:
                drawLevel2Map(g);
                break;
            case 3:
                drawLevel3Map(g);
                break;
            case 4:
                drawLevel4Map(g);
                break;
            default:
                break;
        }
    }

    /**
     * The same overlay scheme as drawLevel0Map, with level 1 positions.
     */
    private void drawLevel1Map(Graphics g) {
        if (player.room == 0) {
            if (1 * Config.tileWidth + 25 - cameraX >= 0 && 1 * Config.tileWidth - cameraX <= 128
                    && 4 * Config.tileHeight - 10 + 25 - cameraY >= 0
                    && 4 * Config.tileHeight - 10 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 1 * Config.tileWidth - cameraX,
                        4 * Config.tileHeight - 10 - cameraY, 25, 25,
                        this.tileSheet, 325, 16);
            }
            if (18 * Config.tileWidth + 25 - cameraX >= 0 && 18 * Config.tileWidth - cameraX <= 128
                    && 4 * Config.tileHeight - 10 + 25 - cameraY >= 0
                    && 4 * Config.tileHeight - 10 - cameraY < 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 18 * Config.tileWidth - cameraX,
                        4 * Config.tileHeight - 10 - cameraY, 25, 25,
                        this.tileSheet, 275, 16);
            }
        } else if (player.room == 1) {
            if (0 * Config.tileWidth + 25 - cameraX >= 0 && 0 * Config.tileWidth - cameraX <= 128
                    && 0 * Config.tileHeight + 12 + 25 - cameraY >= 0
                    && 0 * Config.tileHeight + 12 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 0 * Config.tileWidth - cameraX,
                        0 * Config.tileHeight + 12 - cameraY, 25, 25,
                        this.tileSheet, 250, 0);
            }
        } else if (player.room == 2) {
            if (2 * Config.tileWidth + 25 - cameraX >= 0 && 2 * Config.tileWidth - cameraX <= 128
                    && 0 * Config.tileHeight + 12 + 50 - cameraY >= 0
                    && 0 * Config.tileHeight + 12 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 2 * Config.tileWidth - cameraX,
                        0 * Config.tileHeight + 12 - cameraY, 25, 50,
                        this.tileSheet, 250, 0);
            }
        }
    }

    /**
     * player.room picks which fixed overlays to draw. Each one is culled against the screen
     * above the HUD, using its own 25-pixel width and its 25- or 50-pixel height.
     */
    private void drawLevel0Map(Graphics g) {
        if (player.room == 0) {
            if (1 * Config.tileWidth + 25 - cameraX >= 0 && 1 * Config.tileWidth - cameraX <= 128
                    && 17 * Config.tileHeight - 10 + 25 - cameraY >= 0
                    && 17 * Config.tileHeight - 10 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 1 * Config.tileWidth - cameraX,
                        17 * Config.tileHeight - 10 - cameraY, 25, 25,
                        this.tileSheet, 325, 16);
            }
            if (16 * Config.tileWidth + 25 - cameraX >= 0 && 16 * Config.tileWidth - cameraX <= 128
                    && 4 * Config.tileHeight + 12 + 50 - cameraY >= 0
                    && 4 * Config.tileHeight + 12 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 16 * Config.tileWidth - cameraX,
                        4 * Config.tileHeight + 12 - cameraY, 25, 50,
                        this.tileSheet, 250, 0);
            }
        } else if (player.room == 1) {
            if (8 * Config.tileWidth + 25 - cameraX >= 0 && 8 * Config.tileWidth - cameraX <= 128
                    && 0 * Config.tileHeight + 12 + 50 - cameraY >= 0
                    && 0 * Config.tileHeight + 12 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 8 * Config.tileWidth - cameraX,
                        0 * Config.tileHeight + 12 - cameraY, 25, 50,
                        this.tileSheet, 250, 0);
            }
        } else if (player.room == 2) {
            if (4 * Config.tileWidth + 25 - cameraX >= 0 && 4 * Config.tileWidth - cameraX <= 128
                    && 3 * Config.tileHeight - 16 + 25 - cameraY >= 0
                    && 3 * Config.tileHeight - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 4 * Config.tileWidth - cameraX,
                        3 * Config.tileHeight - 16 - cameraY, 25, 25,
                        this.tileSheet, 300, 9);
            }
            if (6 * Config.tileWidth + 25 - cameraX >= 0 && 6 * Config.tileWidth - cameraX <= 128
                    && 3 * Config.tileHeight - 16 + 25 - cameraY >= 0
                    && 3 * Config.tileHeight - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 6 * Config.tileWidth - cameraX,
                        3 * Config.tileHeight - 16 - cameraY, 25, 25,
                        this.tileSheet, 350, 9);
            }
        }
    }

    /**
     * The same overlay scheme as drawLevel0Map, with level 2 positions.
     */
    private void drawLevel2Map(Graphics g) {
        if (player.room == 0) {
            if (1 * Config.tileWidth + 25 - cameraX >= 0 && 1 * Config.tileWidth - cameraX <= 128
                    && 18 * Config.tileHeight - 10 + 25 - cameraY >= 0
                    && 18 * Config.tileHeight - 10 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 1 * Config.tileWidth - cameraX,
                        18 * Config.tileHeight - 10 - cameraY, 25, 25,
                        this.tileSheet, 325, 16);
            }
            if (18 * Config.tileWidth + 25 - cameraX >= 0 && 18 * Config.tileWidth - cameraX <= 128
                    && 1 * Config.tileHeight + 12 + 50 - cameraY >= 0
                    && 1 * Config.tileHeight + 12 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 18 * Config.tileWidth - cameraX,
                        1 * Config.tileHeight + 12 - cameraY, 25, 50,
                        this.tileSheet, 250, 0);
            }
        } else if (player.room == 1) {
            if (4 * Config.tileWidth + 25 - cameraX >= 0 && 4 * Config.tileWidth - cameraX <= 128
                    && 1 * Config.tileHeight + 12 + 50 - cameraY >= 0
                    && 1 * Config.tileHeight + 12 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 4 * Config.tileWidth - cameraX,
                        1 * Config.tileHeight + 12 - cameraY, 25, 50,
                        this.tileSheet, 250, 0);
            }
        } else if (player.room == 2) {
            if (5 * Config.tileWidth + 25 - cameraX >= 0 && 5 * Config.tileWidth - cameraX <= 128
                    && 15 * Config.tileHeight - 16 + 25 - cameraY >= 0
                    && 15 * Config.tileHeight - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 5 * Config.tileWidth - cameraX,
                        15 * Config.tileHeight - 16 - cameraY, 25, 25,
                        this.tileSheet, 300, 9);
            }
            if (7 * Config.tileWidth + 25 - cameraX >= 0 && 7 * Config.tileWidth - cameraX <= 128
                    && 15 * Config.tileHeight - 16 + 25 - cameraY >= 0
                    && 15 * Config.tileHeight - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, 7 * Config.tileWidth - cameraX,
                        15 * Config.tileHeight - 16 - cameraY, 25, 25,
                        this.tileSheet, 350, 9);
            }
        }
    }


    // Draws the map's decoration tiles that lie inside the visible area above the backdrop.
    private void drawLevel3Map(Graphics g) {
        // The layout depends only on player.room. Rooms other than 0, 1 and 2 get no tiles from
        // this method.
        if(player.room == 0) {
            // Each test keeps a tile whose 25-pixel box overlaps the 128-pixel-wide screen and the
            // band above the backdrop, which takes the bottom backdropImage.getHeight() pixels of
            // the 160-pixel height. For example, with cameraX 240 a tile at world x 250 lands at
            // screen x 10. One at screen x -20 is still drawn, since -20 + 25 = 5 is not below 0.
            if(Config.tileWidth * 10 + 25 - cameraX >= 0 && Config.tileWidth * 10 - cameraX <= 128 && Config.tileHeight * 7 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 7 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 10 - cameraX, Config.tileHeight * 7 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            // This row and the other rows using the 275/16 source region test the bottom edge with
            // <. The other rows use <=, so a tile starting exactly on the backdrop's top edge is
            // skipped here but drawn there.
            if(Config.tileWidth * 9 + 25 - cameraX >= 0 && Config.tileWidth * 9 - cameraX <= 128 && Config.tileHeight * 19 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 19 - 10 - cameraY < 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 9 - cameraX, Config.tileHeight * 19 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
            }
            if(Config.tileWidth * 17 + 25 - cameraX >= 0 && Config.tileWidth * 17 - cameraX <= 128 && Config.tileHeight * 6 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 6 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 17 - cameraX, Config.tileHeight * 6 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            if(Config.tileWidth * 15 + 25 - cameraX >= 0 && Config.tileWidth * 15 - cameraX <= 128 && Config.tileHeight * 15 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 15 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 15 - cameraX, Config.tileHeight * 15 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
            if(Config.tileWidth * 21 + 25 - cameraX >= 0 && Config.tileWidth * 21 - cameraX <= 128 && Config.tileHeight * 2 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 2 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 21 - cameraX, Config.tileHeight * 2 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
            if(Config.tileWidth * 7 + 25 - cameraX >= 0 && Config.tileWidth * 7 - cameraX <= 128 && Config.tileHeight * 14 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 14 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 7 - cameraX, Config.tileHeight * 14 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            if(Config.tileWidth * 21 + 25 - cameraX >= 0 && Config.tileWidth * 21 - cameraX <= 128 && Config.tileHeight * 13 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 13 - 10 - cameraY < 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 21 - cameraX, Config.tileHeight * 13 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
            }
            if(Config.tileWidth * 6 + 25 - cameraX >= 0 && Config.tileWidth * 6 - cameraX <= 128 && Config.tileHeight * 18 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 18 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 6 - cameraX, Config.tileHeight * 18 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
            if(Config.tileWidth * 4 + 25 - cameraX >= 0 && Config.tileWidth * 4 - cameraX <= 128 && Config.tileHeight * 8 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 8 - 10 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 4 - cameraX, Config.tileHeight * 8 - 10 - cameraY, 25, 25, tileSheet, 325, 16);
            }
            if(Config.tileWidth * 11 + 25 - cameraX >= 0 && Config.tileWidth * 11 - cameraX <= 128 && Config.tileHeight * 19 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 19 - 10 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 11 - cameraX, Config.tileHeight * 19 - 10 - cameraY, 25, 25, tileSheet, 325, 16);
            }
            if(Config.tileWidth * 4 + 25 - cameraX >= 0 && Config.tileWidth * 4 - cameraX <= 128 && Config.tileHeight * 6 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 6 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 4 - cameraX, Config.tileHeight * 6 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            if(Config.tileWidth * 10 + 25 - cameraX >= 0 && Config.tileWidth * 10 - cameraX <= 128 && Config.tileHeight * 13 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 13 - 10 - cameraY < 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 10 - cameraX, Config.tileHeight * 13 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
            }
            if(Config.tileWidth * 13 + 25 - cameraX >= 0 && Config.tileWidth * 13 - cameraX <= 128 && Config.tileHeight * 9 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 9 - 10 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 13 - cameraX, Config.tileHeight * 9 - 10 - cameraY, 25, 25, tileSheet, 325, 16);
            }
            if(Config.tileWidth * 18 + 25 - cameraX >= 0 && Config.tileWidth * 18 - cameraX <= 128 && Config.tileHeight * 11 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 11 - 10 - cameraY < 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 18 - cameraX, Config.tileHeight * 11 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
            }
            if(Config.tileWidth * 20 + 25 - cameraX >= 0 && Config.tileWidth * 20 - cameraX <= 128 && Config.tileHeight * 11 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 11 - 10 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 20 - cameraX, Config.tileHeight * 11 - 10 - cameraY, 25, 25, tileSheet, 325, 16);
            }
            if(Config.tileWidth * 1 + 25 - cameraX >= 0 && Config.tileWidth * 1 - cameraX <= 128 && Config.tileHeight * 15 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 15 - 10 - cameraY < 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 1 - cameraX, Config.tileHeight * 15 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
            }
            if(Config.tileWidth * 14 + 25 - cameraX >= 0 && Config.tileWidth * 14 - cameraX <= 128 && Config.tileHeight * 2 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 2 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 14 - cameraX, Config.tileHeight * 2 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            if(Config.tileWidth * 21 + 25 - cameraX >= 0 && Config.tileWidth * 21 - cameraX <= 128 && Config.tileHeight * 7 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 7 - 10 - cameraY < 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 21 - cameraX, Config.tileHeight * 7 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
            }
            if(Config.tileWidth * 17 + 25 - cameraX >= 0 && Config.tileWidth * 17 - cameraX <= 128 && Config.tileHeight * 8 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 8 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 17 - cameraX, Config.tileHeight * 8 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
            if(Config.tileWidth * 10 + 25 - cameraX >= 0 && Config.tileWidth * 10 - cameraX <= 128 && Config.tileHeight * 15 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 15 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 10 - cameraX, Config.tileHeight * 15 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            if(Config.tileWidth * 20 + 25 - cameraX >= 0 && Config.tileWidth * 20 - cameraX <= 128 && Config.tileHeight * 18 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 18 - 10 - cameraY < 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 20 - cameraX, Config.tileHeight * 18 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
            }
            if(Config.tileWidth * 20 + 25 - cameraX >= 0 && Config.tileWidth * 20 - cameraX <= 128 && Config.tileHeight * 9 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 9 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 20 - cameraX, Config.tileHeight * 9 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
        }else if(player.room == 1) {
            // This tile is 50 pixels tall, so the top-edge test adds 50 instead of 25.
            if(Config.tileWidth * 0 + 25 - cameraX >= 0 && Config.tileWidth * 0 - cameraX <= 128 && Config.tileHeight * 0 + 12 + 50 - cameraY >= 0 && Config.tileHeight * 0 + 12 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 0 - cameraX, Config.tileHeight * 0 + 12 - cameraY, 25, 50, tileSheet, 250, 0);
            }
        }else if(player.room == 2) {
            // The bottom-edge test here uses the row without the 12-pixel offset. The two
            // drawClip calls below place 25-pixel cells at y 12 - 25 and y 12, stacked one on
            // the other.
            if(Config.tileWidth * 6 + 25 - cameraX >= 0 && Config.tileWidth * 6 - cameraX <= 128 && Config.tileHeight * 0 + 12 + 25 - cameraY >= 0 && Config.tileHeight * 0 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 6 - cameraX, Config.tileHeight * 0 + 12 - 25 - cameraY, 25, 25, tileSheet, 250, 0);
                DrawUtil.drawClip(g, Config.tileWidth * 6 - cameraX, Config.tileHeight * 0 + 12 - cameraY, 25, 25, tileSheet, 250, 0);
            }
            if(Config.tileWidth * 2 + 25 - cameraX >= 0 && Config.tileWidth * 2 - cameraX <= 128 && Config.tileHeight * 5 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 5 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 2 - cameraX, Config.tileHeight * 5 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            if(Config.tileWidth * 12 + 25 - cameraX >= 0 && Config.tileWidth * 12 - cameraX <= 128 && Config.tileHeight * 12 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 12 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 12 - cameraX, Config.tileHeight * 12 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
            if(Config.tileWidth * 10 + 25 - cameraX >= 0 && Config.tileWidth * 10 - cameraX <= 128 && Config.tileHeight * 5 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 5 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 10 - cameraX, Config.tileHeight * 5 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
            if(Config.tileWidth * 0 + 25 - cameraX >= 0 && Config.tileWidth * 0 - cameraX <= 128 && Config.tileHeight * 12 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 12 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 0 - cameraX, Config.tileHeight * 12 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
        }
    }

    // Draws the tiles that overlay the map, again only those within the visible area.
    private void drawLevel4Map(Graphics g) {
        if(player.room == 0) {
            // The first two overlay tiles are 50 pixels tall, so their vertical test adds 50
            // instead of 25.
            if(Config.tileWidth * 0 + 25 - cameraX >= 0 && Config.tileWidth * 0 - cameraX <= 128 && Config.tileHeight * 0 + 12 + 50 - cameraY >= 0 && Config.tileHeight * 0 + 12 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 0 - cameraX, Config.tileHeight * 0 + 12 - cameraY, 25, 50, tileSheet, 250, 0);
            }
            if(Config.tileWidth * 11 + 25 - cameraX >= 0 && Config.tileWidth * 11 - cameraX <= 128 && Config.tileHeight * 0 + 12 + 50 - cameraY >= 0 && Config.tileHeight * 0 + 12 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 11 - cameraX, Config.tileHeight * 0 + 12 - cameraY, 25, 50, tileSheet, 250, 0);
            }
            if(Config.tileWidth * 5 + 25 - cameraX >= 0 && Config.tileWidth * 5 - cameraX <= 128 && Config.tileHeight * 10 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 10 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 5 - cameraX, Config.tileHeight * 10 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            if(Config.tileWidth * 6 + 25 - cameraX >= 0 && Config.tileWidth * 6 - cameraX <= 128 && Config.tileHeight * 10 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 10 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 6 - cameraX, Config.tileHeight * 10 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
            if(Config.tileWidth * 5 + 25 - cameraX >= 0 && Config.tileWidth * 5 - cameraX <= 128 && Config.tileHeight * 14 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 14 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 5 - cameraX, Config.tileHeight * 14 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            if(Config.tileWidth * 6 + 25 - cameraX >= 0 && Config.tileWidth * 6 - cameraX <= 128 && Config.tileHeight * 14 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 14 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 6 - cameraX, Config.tileHeight * 14 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
        }else if(player.room >= 1 && player.room <= 9) {
            // This cell is only 20 pixels tall, so both the top-edge test and the drawn height use
            // 20.
            if(Config.tileWidth * 3 + 25 - cameraX >= 0 && Config.tileWidth * 3 - cameraX <= 128 && Config.tileHeight * 1 - 10 + 20 - cameraY >= 0 && Config.tileHeight * 1 - 10 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 3 - cameraX, Config.tileHeight * 1 - 10 - cameraY, 25, 20, tileSheet, 325, 16);
            }
            if(Config.tileWidth * 7 + 25 - cameraX >= 0 && Config.tileWidth * 7 - cameraX <= 128 && Config.tileHeight * 10 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 10 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 7 - cameraX, Config.tileHeight * 10 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
            if(Config.tileWidth * 1 + 25 - cameraX >= 0 && Config.tileWidth * 1 - cameraX <= 128 && Config.tileHeight * 5 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 5 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 1 - cameraX, Config.tileHeight * 5 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            if(Config.tileWidth * 9 + 25 - cameraX >= 0 && Config.tileWidth * 9 - cameraX <= 128 && Config.tileHeight * 5 - 10 + 25 - cameraY >= 0 && Config.tileHeight * 5 - 10 - cameraY < 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 9 - cameraX, Config.tileHeight * 5 - 10 - cameraY, 25, 25, tileSheet, 275, 16);
            }
        }else if(player.room == 10) {
            if(Config.tileWidth * 1 + 25 - cameraX >= 0 && Config.tileWidth * 1 - cameraX <= 128 && Config.tileHeight * 3 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 3 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 1 - cameraX, Config.tileHeight * 3 - 16 - cameraY, 25, 25, tileSheet, 300, 9);
            }
            if(Config.tileWidth * 11 + 25 - cameraX >= 0 && Config.tileWidth * 11 - cameraX <= 128 && Config.tileHeight * 15 - 16 + 25 - cameraY >= 0 && Config.tileHeight * 15 - 16 - cameraY <= 160 - backdropImage.getHeight()) {
                DrawUtil.drawClip(g, Config.tileWidth * 11 - cameraX, Config.tileHeight * 15 - 16 - cameraY, 25, 25, tileSheet, 350, 9);
            }
        }
        // This is a separate if, not part of the chain above, so room 5 gets both the shared 1 to
        // 9 overlay and this tile. It has no visibility test and is sized Config.tileWidth by
        // Config.tileHeight rather than 25. Anything off screen is left to the Graphics clip.
        if(player.room == 5) {
            // tileImages holds 7 entries, but only index 0 is read here, so it must be loaded
            // before the first draw of room 5.
            DrawUtil.drawClip(g, Config.tileWidth * 5 - cameraX, Config.tileHeight * 5 - cameraY, Config.tileWidth, Config.tileHeight, tileImages[0], Config.tileWidth, 0);
        }
    }

    /**
     * Only levels 0 to 4 do anything, and any other level is silently ignored.
     */
    private void checkPortals() {
        switch(Config.level) {
            case 0:
                checkLevel0Portals();
                break;
            case 1:
                checkLevel1Portals();
                break;
            case 2:
                checkLevel2Portals();
                break;
            case 3:
                handleWarpZones();
                break;
            case 4:
                updateZoneTransition();
                break;
        }
    }

    // Moves the sprite between the connected maps when it stands in a doorway,
    // then recentres the camera on it within the 128x160 screen.
    private void checkLevel1Portals() {
        if (this.player.room == 0) {
            // A doorway hit uses the sprite's horizontal centre and the point 32 px below its y.
            // Both bounds are strict and the window is 25 px on each axis, so this door needs
            // 450 < centre x < 475 and 90 < y+32 < 115.
            if (this.player.x + this.player.width / 2 > 18 * Config.tileWidth && this.player.x + this.player.width / 2 < 18 * Config.tileWidth + 25 && this.player.y + 32 > 4 * Config.tileHeight - 10 && this.player.y + 32 < 4 * Config.tileHeight - 10 + 25) {
                // Every room change sets state to 111, in the same step that swaps the maps.
                this.state = 111;
                this.player.room = 1;
                // All four maps are replaced together with room. The next call then tests the
                // doorways of the new room and none of the old one.
                this.player.mapLayer1 = Config.getMap2();
                this.player.mapLayer2 = Config.getTiles2();
                this.player.mapLayer3 = Config.getLayer2();
                this.player.mapLayer4 = Config.getKinds2();
                // Subtracting 32 puts the y+32 point used by the doorway tests on the top edge of
                // row 2.
                this.player.setPosition(0 * Config.tileWidth, 2 * Config.tileHeight - 32);
                // Centres the sprite in the 128 px width. With player.x 40 and width 16, cameraX
                // is 40 - 56 = -16, which the clamp below raises to 0.
                cameraX = this.player.x - (128 - this.player.width) / 2;
                // The right-edge clamp runs before the left one. On a map narrower than 128 px the
                // left clamp wins, so cameraX ends at 0 and never goes negative.
                if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                // The vertical view is 160 px minus backdropImage's height, and the sprite is centred
                // in that shorter area. mapLayer1.length is the row count and mapLayer1[0].length the
                // column count, so the map must have at least one row.
                cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
                if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                    cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            } else if (this.player.x + this.player.width / 2 > 1 * Config.tileWidth && this.player.x + this.player.width / 2 < 1 * Config.tileWidth + 25 && this.player.y + 32 > 4 * Config.tileHeight - 10 && this.player.y + 32 < 4 * Config.tileHeight - 10 + 25) {
                this.state = 111;
                this.player.room = 2;
                this.player.mapLayer1 = Config.getMap3();
                this.player.mapLayer2 = Config.getTiles3();
                this.player.mapLayer3 = Config.getLayer3();
                this.player.mapLayer4 = Config.getKinds3();
                this.player.setPosition(2 * Config.tileWidth, 2 * Config.tileHeight - 30);
                cameraX = this.player.x - (128 - this.player.width) / 2;
                if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
                if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                    cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            }
        } else if (this.player.room == 1) {
            // This doorway's vertical window is 35 px tall, running from 12 to 47 below the map
            // top, unlike the 25 px windows elsewhere.
            if (this.player.x + this.player.width / 2 > 0 * Config.tileWidth && this.player.x + this.player.width / 2 < 0 * Config.tileWidth + 25 && this.player.y + 32 > 0 * Config.tileHeight + 12 && this.player.y + 32 < 0 * Config.tileHeight + 12 + 35) {
                this.state = 111;
                this.player.room = 0;
                this.player.mapLayer1 = Config.getMap1();
                this.player.mapLayer2 = Config.getTiles1();
                this.player.mapLayer3 = Config.getLayer1();
                this.player.mapLayer4 = Config.getKinds1();
                this.player.setPosition(17 * Config.tileWidth, 4 * Config.tileHeight - 32);
                cameraX = this.player.x - (128 - this.player.width) / 2;
                if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
                if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                    cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            }
        } else if (this.player.room == 2 && this.player.x + this.player.width / 2 > 2 * Config.tileWidth && this.player.x + this.player.width / 2 < 2 * Config.tileWidth + 25 && this.player.y + 32 > 0 * Config.tileHeight + 12 && this.player.y + 32 < 0 * Config.tileHeight + 50) {
            this.state = 111;
            this.player.room = 0;
            this.player.mapLayer1 = Config.getMap1();
            this.player.mapLayer2 = Config.getTiles1();
            this.player.mapLayer3 = Config.getLayer1();
            this.player.mapLayer4 = Config.getKinds1();
            // The sprite returns beside the main-map doorway that led into this room. Both doors
            // in that room share this single exit.
            this.player.setPosition(2 * Config.tileWidth, 4 * Config.tileHeight - 32);
            cameraX = this.player.x - (128 - this.player.width) / 2;
            if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
            }
            if (cameraX < 0) {
                cameraX = 0;
            }
            cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
            if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
            }
            if (cameraY < 0) {
                cameraY = 0;
            }
        }
    }

    // Moves the sprite between the connected maps when it stands in a doorway,
    // then recentres the camera on it within the 128x160 screen.
    private void checkLevel0Portals() {
        if (this.player.room == 0) {
            // Follows the same rules as checkLevel1Portals: a centre-x and y+32 hit window, a full
            // map swap, then a clamped camera.
            if (this.player.x + this.player.width / 2 > 1 * Config.tileWidth && this.player.x + this.player.width / 2 < 1 * Config.tileWidth + 25 && this.player.y + 32 > 17 * Config.tileHeight - 10 && this.player.y + 32 < 17 * Config.tileHeight - 10 + 25) {
                this.state = 111;
                this.player.room = 1;
                this.player.mapLayer1 = Config.tileMapC();
                this.player.mapLayer2 = Config.topMapC();
                this.player.mapLayer3 = Config.bottomMapC();
                this.player.mapLayer4 = Config.extraMapC();
                // This room and its return below subtract 30 instead of 32, so the y+32 point
                // lands 2 px below the row edge.
                this.player.setPosition(8 * Config.tileWidth, 2 * Config.tileHeight - 30);
                cameraX = this.player.x - (128 - this.player.width) / 2;
                if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
                if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                    cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            } else if (this.player.x + this.player.width / 2 > 16 * Config.tileWidth && this.player.x + this.player.width / 2 < 16 * Config.tileWidth + 25 && this.player.y + 32 > 4 * Config.tileHeight + 12 && this.player.y + 32 < 4 * Config.tileHeight + 50) {
                this.state = 111;
                this.player.room = 2;
                this.player.mapLayer1 = Config.tileMapB();
                this.player.mapLayer2 = Config.topMapB();
                this.player.mapLayer3 = Config.bottomMapB();
                this.player.mapLayer4 = Config.extraMapB();
                this.player.setPosition(5 * Config.tileWidth, 3 * Config.tileHeight - 30);
                cameraX = this.player.x - (128 - this.player.width) / 2;
                if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
                if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                    cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            }
        } else if (this.player.room == 1) {
            if (this.player.x + this.player.width / 2 > 8 * Config.tileWidth && this.player.x + this.player.width / 2 < 8 * Config.tileWidth + 25 && this.player.y + 32 > 0 * Config.tileHeight + 12 && this.player.y + 32 < 0 * Config.tileHeight + 50) {
                this.state = 111;
                this.player.room = 0;
                this.player.mapLayer1 = Config.tileMapA();
                this.player.mapLayer2 = Config.topMapA();
                this.player.mapLayer3 = Config.bottomMapA();
                this.player.mapLayer4 = Config.extraMapA();
                this.player.setPosition(2 * Config.tileWidth, 17 * Config.tileHeight - 30);
                cameraX = this.player.x - (128 - this.player.width) / 2;
                if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
                if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                    cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            }
        } else if (this.player.room == 2 && (this.player.x + this.player.width / 2 > 4 * Config.tileWidth && this.player.x + this.player.width / 2 < 4 * Config.tileWidth + 25 && this.player.y + 32 > 3 * Config.tileHeight - 16 && this.player.y + 32 < 3 * Config.tileHeight - 16 + 25 || this.player.x + this.player.width / 2 > 6 * Config.tileWidth && this.player.x + this.player.width / 2 < 6 * Config.tileWidth + 25 && this.player.y + 32 > 3 * Config.tileHeight - 16 && this.player.y + 32 < 3 * Config.tileHeight - 16 + 25)) {
            this.state = 111;
            this.player.room = 0;
            this.player.mapLayer1 = Config.tileMapA();
            this.player.mapLayer2 = Config.topMapA();
            this.player.mapLayer3 = Config.bottomMapA();
            this.player.mapLayer4 = Config.extraMapA();
            // Both doors of this room return to one point beside the main-map doorway at column
            // 16.
            this.player.setPosition(16 * Config.tileWidth, 6 * Config.tileHeight - 30);
            cameraX = this.player.x - (128 - this.player.width) / 2;
            if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
            }
            if (cameraX < 0) {
                cameraX = 0;
            }
            cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
            if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
            }
            if (cameraY < 0) {
                cameraY = 0;
            }
        }
    }

    // Moves the sprite between the connected maps when it stands in a doorway,
    // then recentres the camera on it within the 128x160 screen.
    private void checkLevel2Portals() {
        if (this.player.room == 0) {
            // Follows the same rules as checkLevel1Portals, with doorways at different tiles.
            if (this.player.x + this.player.width / 2 > 1 * Config.tileWidth && this.player.x + this.player.width / 2 < 1 * Config.tileWidth + 25 && this.player.y + 32 > 18 * Config.tileHeight - 10 && this.player.y + 32 < 18 * Config.tileHeight - 10 + 25) {
                this.state = 111;
                this.player.room = 1;
                this.player.mapLayer1 = Config.getMap5();
                this.player.mapLayer2 = Config.getTiles5();
                this.player.mapLayer3 = Config.getLayer5();
                this.player.mapLayer4 = Config.getKinds5();
                this.player.setPosition(4 * Config.tileWidth, 3 * Config.tileHeight - 32);
                cameraX = this.player.x - (128 - this.player.width) / 2;
                if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
                if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                    cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            } else if (this.player.x + this.player.width / 2 > 18 * Config.tileWidth && this.player.x + this.player.width / 2 < 18 * Config.tileWidth + 25 && this.player.y + 32 > 1 * Config.tileHeight + 12 && this.player.y + 32 < 1 * Config.tileHeight + 50) {
                this.state = 111;
                this.player.room = 2;
                this.player.mapLayer1 = Config.getMap6();
                this.player.mapLayer2 = Config.getTiles6();
                this.player.mapLayer3 = Config.getLayer6();
                this.player.mapLayer4 = Config.getKinds6();
                this.player.setPosition(6 * Config.tileWidth, 15 * Config.tileHeight - 32);
                cameraX = this.player.x - (128 - this.player.width) / 2;
                if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
                if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                    cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            }
        } else if (this.player.room == 1) {
            if (this.player.x + this.player.width / 2 > 4 * Config.tileWidth && this.player.x + this.player.width / 2 < 4 * Config.tileWidth + 25 && this.player.y + 32 > 1 * Config.tileHeight + 12 && this.player.y + 32 < 1 * Config.tileHeight + 50) {
                this.state = 111;
                this.player.room = 0;
                this.player.mapLayer1 = Config.getMap4();
                this.player.mapLayer2 = Config.getTiles4();
                this.player.mapLayer3 = Config.getLayer4();
                this.player.mapLayer4 = Config.getKinds4();
                this.player.setPosition(2 * Config.tileWidth, 18 * Config.tileHeight - 32);
                cameraX = this.player.x - (128 - this.player.width) / 2;
                if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
                if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                    cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            }
        } else if (this.player.room == 2 && (this.player.x + this.player.width / 2 > 5 * Config.tileWidth && this.player.x + this.player.width / 2 < 5 * Config.tileWidth + 25 && this.player.y + 32 > 15 * Config.tileHeight - 16 && this.player.y + 32 < 15 * Config.tileHeight - 16 + 25 || this.player.x + this.player.width / 2 > 7 * Config.tileWidth && this.player.x + this.player.width / 2 < 7 * Config.tileWidth + 25 && this.player.y + 32 > 15 * Config.tileHeight - 16 && this.player.y + 32 < 15 * Config.tileHeight - 16 + 25)) {
            this.state = 111;
            this.player.room = 0;
            this.player.mapLayer1 = Config.getMap4();
            this.player.mapLayer2 = Config.getTiles4();
            this.player.mapLayer3 = Config.getLayer4();
            this.player.mapLayer4 = Config.getKinds4();
            this.player.setPosition(18 * Config.tileWidth, 3 * Config.tileHeight - 32);
            cameraX = this.player.x - (128 - this.player.width) / 2;
            if (cameraX + 128 > this.player.mapLayer1[0].length * Config.tileWidth) {
                cameraX = this.player.mapLayer1[0].length * Config.tileWidth - 128;
            }
            if (cameraX < 0) {
                cameraX = 0;
            }
            cameraY = this.player.y - (160 - this.backdropImage.getHeight() - this.player.height) / 2;
            if (cameraY + (160 - this.backdropImage.getHeight()) > this.player.mapLayer1.length * Config.tileHeight) {
                cameraY = this.player.mapLayer1.length * Config.tileHeight - (160 - this.backdropImage.getHeight());
            }
            if (cameraY < 0) {
                cameraY = 0;
            }
        }
    }  
    
    

    // Moves the player to the matching exit when standing on a warp spot, switching area maps where needed,
    // then recentres the camera on the player, clamped to the map bounds.
    private void handleWarpZones() {
        // The area is read once, here. After a warp switches area, the new area's spots are not
        // tested until the next call. Area values other than 0, 1 and 2 match nothing, and the
        // camera is then left untouched. Inside each area the branches form an else-if chain, so
        // at most one warp fires per call, and where two spots overlap the earlier branch wins.
        if (player.room == 0) {
            // A spot fires when the player's horizontal centre lies strictly between the column's
            // left edge and 25 pixels past it. It also needs y + 32 strictly inside a 25-pixel
            // band that starts 16 pixels above the row line (10 for some spots). Both bounds are
            // exclusive, so each range admits 24 integer positions. For example, column 10
            // gives 250 < centre < 275, i.e. 251..274. The 32 is a fixed offset, not
            // player.height, so sprites of any height trigger at the same y.
            if (player.x + player.width / 2 > 10 * Config.tileWidth
                    && player.x + player.width / 2 < 10 * Config.tileWidth + 25 && player.y
                    + 32 > 7 * Config.tileHeight - 16 && player.y + 32 < 7 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                // Warps within one area move the player only; the maps stay as they are. The
                // landing y gives y + 32 = 19 * tileHeight + 2, which is inside the band of the
                // return spot at column 9. Only x keeps the player out of it: the centre 8 *
                // tileWidth + width / 2 stays at or below 9 * tileWidth while width / 2 is at most
                // tileWidth. Without that, the player would warp straight back on the next call.
                player.setPosition(8 * Config.tileWidth, 19 * Config.tileHeight - 30);
                // Centres the player in the 128-pixel-wide view. Example: x 200 and width 16 give
                // 200 - 56 = 144, so the sprite sits at screen x 56..72, centred on 64. Integer
                // division drops the half pixel for odd widths (width 15: 113 / 2 = 56). Every
                // branch below repeats this centring and clamping, so a change to the view size
                // has to be made in each of them.
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                // mapLayer1[0].length is taken as the map's column count, so every row is treated
                // as being as long as row 0. An empty mapLayer1 throws
                // ArrayIndexOutOfBoundsException here.
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                // This must run after the right-edge clamp. On a map narrower than 128 pixels the
                // right clamp yields a negative value, and this resets it to 0, so the left edge
                // wins.
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                // The vertical view is 160 minus the backdrop height, centred the same way.
                // Example: backdrop 32 and height 24 give a 128-pixel view and cameraY = y - 52.
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                // mapLayer1.length is the row count. The clamp order matches x: bottom first, then
                // top, so a map shorter than the view ends with cameraY at 0.
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 9 * Config.tileWidth
                    && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y
                    + 32 > 19 * Config.tileHeight - 10 && player.y + 32 < 19 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                // Lands at y + 32 = 7 * tileHeight - 6, inside the band of the spot at column 10.
                // The centre 11 * tileWidth + width / 2 clears that spot's 10 * tileWidth + 25
                // bound only while tileWidth + width / 2 is at least 25.
                player.setPosition(11 * Config.tileWidth, 7 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 17 * Config.tileWidth
                    && player.x + player.width / 2 < 17 * Config.tileWidth + 25 && player.y
                    + 32 > 6 * Config.tileHeight - 16 && player.y + 32 < 6 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                // Lands at y + 32 = 15 * tileHeight - 6, inside the band of the spot at column 15.
                // The player stays out of it only while width / 2 is at most tileWidth.
                player.setPosition(14 * Config.tileWidth, 15 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 15 * Config.tileWidth
                    && player.x + player.width / 2 < 15 * Config.tileWidth + 25 && player.y
                    + 32 > 15 * Config.tileHeight - 16 && player.y + 32 < 15 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(18 * Config.tileWidth, 6 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 21 * Config.tileWidth
                    && player.x + player.width / 2 < 21 * Config.tileWidth + 25 && player.y
                    + 32 > 2 * Config.tileHeight - 16 && player.y + 32 < 2 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(8 * Config.tileWidth, 14 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 7 * Config.tileWidth
                    && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y
                    + 32 > 14 * Config.tileHeight - 16 && player.y + 32 < 14 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(20 * Config.tileWidth, 2 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 21 * Config.tileWidth
                    && player.x + player.width / 2 < 21 * Config.tileWidth + 25 && player.y
                    + 32 > 13 * Config.tileHeight - 10 && player.y + 32 < 13 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                player.setPosition(5 * Config.tileWidth, 18 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 6 * Config.tileWidth
                    && player.x + player.width / 2 < 6 * Config.tileWidth + 25 && player.y
                    + 32 > 18 * Config.tileHeight - 16 && player.y + 32 < 18 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(20 * Config.tileWidth, 13 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 4 * Config.tileWidth
                    && player.x + player.width / 2 < 4 * Config.tileWidth + 25 && player.y
                    + 32 > 8 * Config.tileHeight - 10 && player.y + 32 < 8 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                player.setPosition(12 * Config.tileWidth, 19 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 11 * Config.tileWidth
                    && player.x + player.width / 2 < 11 * Config.tileWidth + 25 && player.y
                    + 32 > 19 * Config.tileHeight - 10 && player.y + 32 < 19 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                player.setPosition(5 * Config.tileWidth, 8 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 4 * Config.tileWidth
                    && player.x + player.width / 2 < 4 * Config.tileWidth + 25 && player.y
                    + 32 > 6 * Config.tileHeight - 16 && player.y + 32 < 6 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(9 * Config.tileWidth, 13 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 10 * Config.tileWidth
                    && player.x + player.width / 2 < 10 * Config.tileWidth + 25 && player.y
                    + 32 > 13 * Config.tileHeight - 10 && player.y + 32 < 13 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                player.setPosition(5 * Config.tileWidth, 6 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 13 * Config.tileWidth
                    && player.x + player.width / 2 < 13 * Config.tileWidth + 25 && player.y
                    + 32 > 9 * Config.tileHeight - 10 && player.y + 32 < 9 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                player.setPosition(17 * Config.tileWidth, 11 * Config.tileHeight - 32);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 18 * Config.tileWidth
                    && player.x + player.width / 2 < 18 * Config.tileWidth + 25 && player.y
                    + 32 > 11 * Config.tileHeight - 10 && player.y + 32 < 11 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                player.setPosition(14 * Config.tileWidth, 9 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 20 * Config.tileWidth
                    && player.x + player.width / 2 < 20 * Config.tileWidth + 25 && player.y
                    + 32 > 11 * Config.tileHeight - 10 && player.y + 32 < 11 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                // Landing at x 0 makes the unclamped cameraX equal to -(128 - width) / 2. For any
                // width under 128 this is negative, so the left clamp applies. The landing y + 32
                // = 15 * tileHeight + 2 is inside the band of the spot at column 1. The centre
                // width / 2 stays out of it only while width / 2 is at most tileWidth.
                player.setPosition(0 * Config.tileWidth, 15 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 1 * Config.tileWidth
                    && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y
                    + 32 > 15 * Config.tileHeight - 10 && player.y + 32 < 15 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                // Lands at y + 32 = 11 * tileHeight + 2, inside the band of the spot at column 20.
                // The centre 21 * tileWidth + width / 2 clears that spot's 20 * tileWidth + 25
                // bound only while tileWidth + width / 2 is at least 25.
                player.setPosition(21 * Config.tileWidth, 11 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 14 * Config.tileWidth
                    && player.x + player.width / 2 < 14 * Config.tileWidth + 25 && player.y
                    + 32 > 2 * Config.tileHeight - 16 && player.y + 32 < 2 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(20 * Config.tileWidth, 7 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 21 * Config.tileWidth
                    && player.x + player.width / 2 < 21 * Config.tileWidth + 25 && player.y
                    + 32 > 7 * Config.tileHeight - 10 && player.y + 32 < 7 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                player.setPosition(15 * Config.tileWidth, 2 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 17 * Config.tileWidth
                    && player.x + player.width / 2 < 17 * Config.tileWidth + 25 && player.y
                    + 32 > 8 * Config.tileHeight - 16 && player.y + 32 < 8 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(11 * Config.tileWidth, 15 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 10 * Config.tileWidth
                    && player.x + player.width / 2 < 10 * Config.tileWidth + 25 && player.y
                    + 32 > 15 * Config.tileHeight - 16 && player.y + 32 < 15 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(16 * Config.tileWidth, 8 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 20 * Config.tileWidth
                    && player.x + player.width / 2 < 20 * Config.tileWidth + 25 && player.y
                    + 32 > 18 * Config.tileHeight - 10 && player.y + 32 < 18 * Config.tileHeight
                    - 10 + 25) {
                this.state = 111;
                // room and all four maps are replaced before setPosition and the camera code,
                // because the clamps read player.mapLayer1. Swapping them afterwards would clamp
                // against area 0's size. Every area switch in this method replaces all four maps
                // together.
                player.room = 1;
                player.mapLayer1 = Config.level3Room1Layer1();
                player.mapLayer2 = Config.level3Room1Layer2();
                player.mapLayer3 = Config.level3Room1Layer3();
                player.mapLayer4 = Config.level3Room1Layer4();
                // The landing centre is width / 2, inside area 1's only spot, whose x range is
                // 0..25. The landing y + 32 = 2 * tileHeight stays outside that spot's 12..50 band
                // only when tileHeight is at least 25. Otherwise the next call warps straight back
                // to area 0.
                player.setPosition(0 * Config.tileWidth, 2 * Config.tileHeight - 32);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 20 * Config.tileWidth
                    && player.x + player.width / 2 < 20 * Config.tileWidth + 25 && player.y
                    + 32 > 9 * Config.tileHeight - 16 && player.y + 32 < 9 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.room = 2;
                player.mapLayer1 = Config.level3Room2Layer1();
                player.mapLayer2 = Config.level3Room2Layer2();
                player.mapLayer3 = Config.level3Room2Layer3();
                player.mapLayer4 = Config.level3Room2Layer4();
                // The landing centre 6 * tileWidth + width / 2 lies inside area 2's first spot
                // while width / 2 is under 25. The landing y + 32 = 2 * tileHeight - 10 leaves
                // that spot's 12..36 band only when tileHeight is at least 23.
                player.setPosition(6 * Config.tileWidth, 2 * Config.tileHeight - 42);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            }
        } else if (player.room == 1) {
            // Unlike the other spots, this band has no tileHeight term. It is fixed at 12 < y + 32
            // < 50, which admits 37 integer values, and the x range is 0 < centre < 25.
            if (player.x + player.width / 2 > 0 * Config.tileWidth
                    && player.x + player.width / 2 < 0 * Config.tileWidth + 25 && player.y
                    + 32 > 0 * Config.tileHeight + 12 && player.y + 32 < 0 * Config.tileHeight
                    + 50) {
                this.state = 111;
                // Same order as the other area switches: maps first, then move, then camera, so
                // the clamps use area 0's size.
                player.room = 0;
                player.mapLayer1 = Config.level3Room0Layer1();
                player.mapLayer2 = Config.level3Room0Layer2();
                player.mapLayer3 = Config.level3Room0Layer3();
                player.mapLayer4 = Config.level3Room0Layer4();
                // Lands at y + 32 = 18 * tileHeight + 2, inside the band of area 0's column 20
                // spot that leads back here. The player stays out of it only while width / 2 is at
                // most tileWidth.
                player.setPosition(19 * Config.tileWidth, 18 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            }
        } else if (player.room == 2) {
            // This band is fixed at 12 < y + 32 < 36, which admits 23 integer values, narrower
            // than area 1's. The row term is 0, so tileHeight has no effect on it.
            if (player.x + player.width / 2 > 6 * Config.tileWidth
                    && player.x + player.width / 2 < 6 * Config.tileWidth + 25 && player.y
                    + 32 > 0 * Config.tileHeight + 12 && player.y + 32 < 0 * Config.tileHeight
                    + 36) {
                this.state = 111;
                player.room = 0;
                player.mapLayer1 = Config.level3Room0Layer1();
                player.mapLayer2 = Config.level3Room0Layer2();
                player.mapLayer3 = Config.level3Room0Layer3();
                player.mapLayer4 = Config.level3Room0Layer4();
                // Lands at y + 32 = 9 * tileHeight - 6, inside the band of area 0's column 20 spot
                // that leads back here. The player stays out of it only while width / 2 is at most
                // tileWidth.
                player.setPosition(19 * Config.tileWidth, 9 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 2 * Config.tileWidth
                    && player.x + player.width / 2 < 2 * Config.tileWidth + 25 && player.y
                    + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                // Warps inside area 2 leave room and the maps unchanged. The camera is still
                // clamped against area 2's mapLayer1.
                player.setPosition(11 * Config.tileWidth, 12 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 12 * Config.tileWidth
                    && player.x + player.width / 2 < 12 * Config.tileWidth + 25 && player.y
                    + 32 > 12 * Config.tileHeight - 16 && player.y + 32 < 12 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(3 * Config.tileWidth, 5 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 10 * Config.tileWidth
                    && player.x + player.width / 2 < 10 * Config.tileWidth + 25 && player.y
                    + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(1 * Config.tileWidth, 12 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 0 * Config.tileWidth
                    && player.x + player.width / 2 < 0 * Config.tileWidth + 25 && player.y
                    + 32 > 12 * Config.tileHeight - 16 && player.y + 32 < 12 * Config.tileHeight
                    - 16 + 25) {
                this.state = 111;
                player.setPosition(9 * Config.tileWidth, 5 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.mapLayer1[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.mapLayer1.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            }
        }
    }

    /**
     * When the player stands inside a doorway of the current area, switches to the
     * connected area (loading its map where needed), places the player there and
     * recentres the camera, clamped to the map bounds.
     */
    private void updateZoneTransition() {
        // Dispatch is on player.room. Rooms 0 and 10 each reload their own map set, level4Room0
        // and loadMapA. Rooms 1 to 9 share the level4Rooms set loaded on entry from room 0 and form
        // a 3 by 3 grid numbered row by row that wraps around. The top doorway goes three rooms
        // back (1 to 7, 4 to 1), the bottom doorway three forward (7 to 1), the left doorway one
        // back within the row (1 to 3) and the right one forward (3 to 1). The grid is left only
        // through the left doorway of 3 and the right doorway of 4. A room outside 0 to 10 matches
        // no branch and nothing changes.
        if (player.room == 0) {
            // A doorway fires when a probe point lies strictly inside its rectangle. The probe's x
            // is the player's horizontal centre and its y is 32 px below player.y. Here the band
            // is x in (0, 25) and y in (12, 50), and a probe exactly on an edge does not count.
            // Only the first matching doorway in the else-if chain fires, so at most one
            // transition happens per call.
            if (player.x + player.width / 2 > 0 * Config.tileWidth && player.x + player.width / 2 < 0 * Config.tileWidth + 25 && player.y + 32 > 0 * Config.tileHeight + 12 && player.y + 32 < 0 * Config.tileHeight + 12 + 38) {
                state = 111;
                player.room = 10;
                // All four layers are replaced before setPosition and the camera code. The clamps
                // below read player.mapLayer1, so they must see the new map's dimensions, not the
                // ones of the area being left.
                player.mapLayer1 = Config.loadMapA();
                player.mapLayer2 = Config.loadTilesA();
                player.mapLayer3 = Config.loadObjectsA();
                player.mapLayer4 = Config.loadEnemiesA();
                // The probe lands at 3 * tileHeight - 6, inside the vertical band of room 10's
                // doorway at column 1, row 3. Arriving one column to the right keeps the player
                // out of that doorway only while tileWidth + width / 2 is at least 25.
                player.setPosition(2 * Config.tileWidth, 3 * Config.tileHeight - 38);
                // This centres the player in a 128 px wide view. For the 24 px wide player at x =
                // 200, cameraX = 200 - (128 - 24) / 2 = 148. Integer division drops the half pixel
                // when 128 - width is odd.
                cameraX = player.x - (128 - player.width) / 2;
                // The right-edge clamp runs before the left-edge clamp, so a map narrower than 128
                // px ends at cameraX = 0. For example, 4 columns of 25 px give 100 - 128 = -28,
                // which the next test raises to 0. Swapping the two tests would leave a negative
                // camera.
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                // The visible height is 160 minus the backdrop image height, and player.height
                // is taken off before halving. With a 32 px backdrop and height 8, cameraY = y -
                // (128 - 8) / 2 = y - 60.
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                // The bottom clamp again runs before the top clamp, so a map shorter than the
                // visible height ends at cameraY = 0.
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 11 * Config.tileWidth && player.x + player.width / 2 < 11 * Config.tileWidth + 25 && player.y + 32 > 0 * Config.tileHeight + 12 && player.y + 32 < 0 * Config.tileHeight + 12 + 38) {
                state = 111;
                player.room = 10;
                player.mapLayer1 = Config.loadMapA();
                player.mapLayer2 = Config.loadTilesA();
                player.mapLayer3 = Config.loadObjectsA();
                player.mapLayer4 = Config.loadEnemiesA();
                // The probe lands at 15 * tileHeight - 6, inside the band of room 10's doorway at
                // column 11, row 15. The centre 10 * tileWidth + width / 2 stays left of it only
                // while width / 2 is at most tileWidth.
                player.setPosition(10 * Config.tileWidth, 15 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 5 * Config.tileWidth && player.x + player.width / 2 < 5 * Config.tileWidth + 50 && player.y + 32 > 14 * Config.tileHeight - 16 && player.y + 32 < 14 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 8;
                player.mapLayer1 = Config.level4RoomsLayer1();
                player.mapLayer2 = Config.level4RoomsLayer2();
                player.mapLayer3 = Config.level4RoomsLayer3();
                player.mapLayer4 = Config.level4RoomsLayer4();
                // This is the same arrival point as a top-doorway move inside the grid, so the
                // width / 2 at most tileWidth rule keeps room 8's bottom doorway from firing at
                // once.
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 5 * Config.tileWidth && player.x + player.width / 2 < 5 * Config.tileWidth + 50 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 2;
                player.mapLayer1 = Config.level4RoomsLayer1();
                player.mapLayer2 = Config.level4RoomsLayer2();
                player.mapLayer3 = Config.level4RoomsLayer3();
                player.mapLayer4 = Config.level4RoomsLayer4();
                // This is the same arrival point as a bottom-doorway move inside the grid, so
                // tileWidth + width / 2 of at least 25 keeps room 2's top doorway from firing at
                // once.
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.room == 10) {
            // Both room 10 doorways return to room 0 and reload the level4Room0Layer1 set, arriving
            // in row 2 near the column of the room 0 doorway that leads back.
            if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 3 * Config.tileHeight - 16 && player.y + 32 < 3 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 0;
                player.mapLayer1 = Config.level4Room0Layer1();
                player.mapLayer2 = Config.level4Room0Layer2();
                player.mapLayer3 = Config.level4Room0Layer3();
                player.mapLayer4 = Config.level4Room0Layer4();
                // The probe lands at 2 * tileHeight with centre width / 2, which lies inside the
                // room 0 doorway band x in (0, 25) for any width under 50. Only the vertical band
                // (12, 50) is then left to miss, which holds once tileHeight is at least 25.
                player.setPosition(0 * Config.tileWidth, 2 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 11 * Config.tileWidth && player.x + player.width / 2 < 11 * Config.tileWidth + 25 && player.y + 32 > 15 * Config.tileHeight - 16 && player.y + 32 < 15 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 0;
                player.mapLayer1 = Config.level4Room0Layer1();
                player.mapLayer2 = Config.level4Room0Layer2();
                player.mapLayer3 = Config.level4Room0Layer3();
                player.mapLayer4 = Config.level4Room0Layer4();
                // The probe lands at 2 * tileHeight, under the doorway at column 11 whose y band
                // is (12, 50). The player stays out of it only while tileHeight is at least 25.
                player.setPosition(11 * Config.tileWidth, 2 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.room == 1) {
            // The top doorway's band is 20 px tall (tileHeight - 10 to tileHeight + 10), while the
            // others in the grid are 25 px tall.
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                // Grid moves keep the current mapLayer1 to mapLayer4. Only room, position and
                // camera change, so the clamps measure the same map as before.
                state = 111;
                player.room = 7;
                // Every top-doorway arrival puts the probe at 10 * tileHeight - 6, inside the
                // bottom doorway's band (10 * tileHeight - 16, 10 * tileHeight + 9). The centre 6
                // * tileWidth + width / 2 stays at or left of that doorway's lower x bound 7 *
                // tileWidth only while width / 2 is at most tileWidth.
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 4;
                // Every bottom-doorway arrival puts the probe at y + 32 = tileHeight. That is
                // inside the top doorway's vertical band (tileHeight - 10, tileHeight + 10), so
                // only the one-column offset stops the next call from taking that doorway straight
                // back. The centre 4 * tileWidth + width / 2 must reach 3 * tileWidth + 25, that
                // is tileWidth + width / 2 of at least 25.
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 3;
                // Every left-doorway arrival puts the probe at 5 * tileHeight + 2, inside the
                // right doorway's band (5 * tileHeight - 10, 5 * tileHeight + 15). The centre 8 *
                // tileWidth + width / 2 stays out of it only while width / 2 is at most tileWidth.
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                state = 111;
                player.room = 2;
                // Every right-doorway arrival puts the probe at 5 * tileHeight - 6, inside the
                // left doorway's band (5 * tileHeight - 16, 5 * tileHeight + 9). The centre 2 *
                // tileWidth + width / 2 must reach tileWidth + 25 to stay out, that is tileWidth +
                // width / 2 of at least 25.
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.room == 2) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                state = 111;
                player.room = 8;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 5;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 1;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                state = 111;
                player.room = 3;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.room == 3) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                state = 111;
                player.room = 9;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 6;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 0;
                player.mapLayer1 = Config.level4Room0Layer1();
                player.mapLayer2 = Config.level4Room0Layer2();
                player.mapLayer3 = Config.level4Room0Layer3();
                player.mapLayer4 = Config.level4Room0Layer4();
                // The probe lands at 9 * tileHeight, and its centre 5 * tileWidth + 2 * (width /
                // 2) is inside the 50 px wide band of the doorway at column 5, row 10 for any
                // width under 50. So only the vertical gap keeps that doorway from firing again:
                // the band's lower bound 10 * tileHeight - 16 clears the probe only while
                // tileHeight is at least 16.
                player.setPosition(5 * Config.tileWidth + player.width / 2, 9 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                state = 111;
                player.room = 1;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.room == 4) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                state = 111;
                player.room = 1;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 7;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 6;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                state = 111;
                player.room = 0;
                player.mapLayer1 = Config.level4Room0Layer1();
                player.mapLayer2 = Config.level4Room0Layer2();
                player.mapLayer3 = Config.level4Room0Layer3();
                player.mapLayer4 = Config.level4Room0Layer4();
                // This arrival puts the probe at y + 32 = 14 * tileHeight + 10, just outside the
                // exclusive upper bound 14 * tileHeight + 9 of the room 0 doorway that leads to
                // room 8. That is why the next call does not send the player straight back into
                // the grid. Raising this point by two pixels would put the probe back inside that
                // band.
                player.setPosition(5 * Config.tileWidth + player.width / 2, 14 * Config.tileHeight - 22);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.room == 5) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                state = 111;
                player.room = 2;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 8;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 4;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                state = 111;
                player.room = 6;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.room == 6) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                state = 111;
                player.room = 3;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 9;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 5;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                state = 111;
                player.room = 4;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.room == 7) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                state = 111;
                player.room = 4;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 1;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 9;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                state = 111;
                player.room = 8;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.room == 8) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                state = 111;
                player.room = 5;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 2;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 7;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                state = 111;
                player.room = 9;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.room == 9) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                state = 111;
                player.room = 6;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 3;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                state = 111;
                player.room = 8;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                state = 111;
                player.room = 7;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
                    cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
                    cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            }
        }
    }

    /**
     * Later calls paint over earlier ones. paintBonusPopup and paintBombAnim advance their own
     * frame counters while painting, so calling this more than once per tick speeds those
     * animations up.
     */
    private void paintAll(Graphics graphics) {
        drawTraps(graphics);
        paintSlash(graphics);
        drawCoins(graphics);
        drawDrops(graphics);
        drawSprites(graphics);
        drawTallTraps(graphics);
        shadows(graphics);
        paintBonusPopup(graphics);
        paintBombAnim(graphics);
    }

    // The blast is drawn at a level-specific spot, only while the player is in room 0
    private void paintBlast(Graphics graphics) {
        if(player.room != 0 || (blastPhase == -1)) return;
        
        // There is no default, so levels outside 0 to 4 draw no blast.
        switch(Config.level) {
            case 0:
                paintBlastStyle0(graphics);
                break;
            case 1:
                paintBlastStyle1(graphics);
                break;
            case 2:
                paintBlastStyle2(graphics);
                break;
            case 3:
                paintBlastStyle3(graphics);
                break;
            case 4:
                paintBlastStyle4(graphics);
                break;
        }
    }

    /**
     * All five styles share one motion from an anchor 30 px (11 + 19) above a tile edge. Phases 1
     * to 4 lift the frame by 5, 10, 15, then 10 px and shift it up to 15 px left. Phases 5 to 7
     * move it 20 to 25 px left and add a second frame below it. Source x values are multiples of
     * the 23-px frame width. This style uses 46 (column 2), while 115 and 138 (columns 5 and 6)
     * are shared by every style.
     */
    private void paintBlastStyle0(Graphics graphics) {
        switch(blastPhase) {
            case 0:
                DrawUtil.drawClip(graphics, Config.tileWidth * 8 + 1 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 - LevelLoader.cameraY, 23, 19, this.fiveImage, 46, 0);
                break;
            case 1:
                DrawUtil.drawClip(graphics, Config.tileWidth * 8 + 1 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 - 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 46, 0);
                break;
            case 2:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 8 + 1) - 5 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 - 10 - LevelLoader.cameraY, 23, 19, this.fiveImage, 46, 0);
                break;
            case 3:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 8 + 1) - 10 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 - 15 - LevelLoader.cameraY, 23, 19, this.fiveImage, 46, 0);
                break;
            case 4:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 8 + 1) - 15 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 - 10 - LevelLoader.cameraY, 23, 19, this.fiveImage, 46, 0);
                break;
            case 5:
                // The extra frame is drawn first, so the style's own frame paints over it where
                // they overlap.
                DrawUtil.drawClip(graphics, (Config.tileWidth * 8 + 1) - 20 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 138, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 8 + 1) - 20 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 - 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 46, 0);
                break;
            case 6:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 8 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 115, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 8 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 - LevelLoader.cameraY, 23, 19, this.fiveImage, 46, 0);
                break;
            case 7:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 8 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 + 7 - LevelLoader.cameraY, 23, 19, this.fiveImage, 115, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 8 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 4 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 46, 0);
                break;
        }
    }

    /**
     * This has the same motion as style 0, anchored at tile column 19, row 10, with source column
     * 69 (3 × 23).
     */
    private void paintBlastStyle1(Graphics graphics) {
        switch(blastPhase) {
            case 0:
                DrawUtil.drawClip(graphics, Config.tileWidth * 19 + 1 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 - LevelLoader.cameraY, 23, 19, this.fiveImage, 69, 0);
                break;
            case 1:
                DrawUtil.drawClip(graphics, Config.tileWidth * 19 + 1 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 - 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 69, 0);
                break;
            case 2:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 19 + 1) - 5 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 - 10 - LevelLoader.cameraY, 23, 19, this.fiveImage, 69, 0);
                break;
            case 3:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 19 + 1) - 10 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 - 15 - LevelLoader.cameraY, 23, 19, this.fiveImage, 69, 0);
                break;
            case 4:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 19 + 1) - 15 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 - 10 - LevelLoader.cameraY, 23, 19, this.fiveImage, 69, 0);
                break;
            case 5:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 19 + 1) - 20 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 138, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 19 + 1) - 20 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 - 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 69, 0);
                break;
            case 6:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 19 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 115, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 19 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 - LevelLoader.cameraY, 23, 19, this.fiveImage, 69, 0);
                break;
            case 7:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 19 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 + 7 - LevelLoader.cameraY, 23, 19, this.fiveImage, 115, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 19 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 10 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 69, 0);
                break;
        }
    }

    /**
     * This has the same motion as style 0, anchored at tile column 3, row 5, with source column 0.
     */
    private void paintBlastStyle2(Graphics graphics) {
        switch(blastPhase) {
            case 0:
                DrawUtil.drawClip(graphics, Config.tileWidth * 3 + 1 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 - LevelLoader.cameraY, 23, 19, this.fiveImage, 0, 0);
                break;
            case 1:
                DrawUtil.drawClip(graphics, Config.tileWidth * 3 + 1 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 - 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 0, 0);
                break;
            case 2:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 3 + 1) - 5 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 - 10 - LevelLoader.cameraY, 23, 19, this.fiveImage, 0, 0);
                break;
            case 3:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 3 + 1) - 10 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 - 15 - LevelLoader.cameraY, 23, 19, this.fiveImage, 0, 0);
                break;
            case 4:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 3 + 1) - 15 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 - 10 - LevelLoader.cameraY, 23, 19, this.fiveImage, 0, 0);
                break;
            case 5:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 3 + 1) - 20 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 138, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 3 + 1) - 20 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 - 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 0, 0);
                break;
            case 6:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 3 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 115, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 3 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 - LevelLoader.cameraY, 23, 19, this.fiveImage, 0, 0);
                break;
            case 7:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 3 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 + 7 - LevelLoader.cameraY, 23, 19, this.fiveImage, 115, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 3 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 5 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 0, 0);
                break;
        }
    }

    /**
     * This has the same motion as style 0, anchored at tile column 2, row 11, with source column
     * 23.
     */
    private void paintBlastStyle3(Graphics graphics) {
        switch(blastPhase) {
            case 0:
                DrawUtil.drawClip(graphics, Config.tileWidth * 2 + 1 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 - LevelLoader.cameraY, 23, 19, this.fiveImage, 23, 0);
                break;
            case 1:
                DrawUtil.drawClip(graphics, Config.tileWidth * 2 + 1 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 - 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 23, 0);
                break;
            case 2:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 2 + 1) - 5 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 - 10 - LevelLoader.cameraY, 23, 19, this.fiveImage, 23, 0);
                break;
            case 3:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 2 + 1) - 10 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 - 15 - LevelLoader.cameraY, 23, 19, this.fiveImage, 23, 0);
                break;
            case 4:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 2 + 1) - 15 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 - 10 - LevelLoader.cameraY, 23, 19, this.fiveImage, 23, 0);
                break;
            case 5:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 2 + 1) - 20 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 138, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 2 + 1) - 20 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 - 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 23, 0);
                break;
            case 6:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 2 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 115, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 2 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 - LevelLoader.cameraY, 23, 19, this.fiveImage, 23, 0);
                break;
            case 7:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 2 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 + 7 - LevelLoader.cameraY, 23, 19, this.fiveImage, 115, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 2 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 11 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 23, 0);
                break;
        }
    }

    /**
     * This has the same motion as style 0, anchored at tile column 6, row 2, with source column 92
     * (4 × 23).
     */
    private void paintBlastStyle4(Graphics graphics) {
        switch(blastPhase) {
            case 0:
                DrawUtil.drawClip(graphics, Config.tileWidth * 6 + 1 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 - LevelLoader.cameraY, 23, 19, this.fiveImage, 92, 0);
                break;
            case 1:
                DrawUtil.drawClip(graphics, Config.tileWidth * 6 + 1 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 - 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 92, 0);
                break;
            case 2:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 6 + 1) - 5 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 - 10 - LevelLoader.cameraY, 23, 19, this.fiveImage, 92, 0);
                break;
            case 3:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 6 + 1) - 10 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 - 15 - LevelLoader.cameraY, 23, 19, this.fiveImage, 92, 0);
                break;
            case 4:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 6 + 1) - 15 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 - 10 - LevelLoader.cameraY, 23, 19, this.fiveImage, 92, 0);
                break;
            case 5:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 6 + 1) - 20 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 138, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 6 + 1) - 20 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 - 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 92, 0);
                break;
            case 6:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 6 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 115, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 6 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 - LevelLoader.cameraY, 23, 19, this.fiveImage, 92, 0);
                break;
            case 7:
                DrawUtil.drawClip(graphics, (Config.tileWidth * 6 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 + 7 - LevelLoader.cameraY, 23, 19, this.fiveImage, 115, 0);
                DrawUtil.drawClip(graphics, (Config.tileWidth * 6 + 1) - 25 - LevelLoader.cameraX, Config.tileHeight * 2 - 11 - 19 + 5 - LevelLoader.cameraY, 23, 19, this.fiveImage, 92, 0);
                break;
        }
    }

    // Steps the blast; on its last phase an effect is dropped at the blast position
    private void advanceBlast() {
        if(this.blastPhase >= 0 && this.blastPhase < 7) {
            // The phase only advances from 0 upward. At -1 the blast stays idle, and from 7 it
            // stays there, so the effect below is dropped once.
            ++this.blastPhase;
            // The phase is held at 7, the last case the paintBlastStyle methods draw, so the final
            // frame keeps showing.
            if(this.blastPhase >= 7) {
                this.blastPhase = 7;
                Effect effect;
                (effect = new Effect()).kind = 10;
                effect.frame = 0;
                // These are world coordinates with no camera shift, equal to where phase 7 draws
                // its second frame. On level 0, x = 200 + 1 - 25 = 176 and y = 100 - 11 - 19 + 5
                // = 75. There is no default, so on other levels
                // x and y keep what the new Effect holds.
                switch(Config.level) {
                    case 0:
                        effect.x = Config.tileWidth * 8 + 1 - 25;
                        effect.y = Config.tileHeight * 4 - 11 - 19 + 5;
                        break;
                    case 1:
                        effect.x = Config.tileWidth * 19 + 1 - 25;
                        effect.y = Config.tileHeight * 10 - 11 - 19 + 5;
                        break;
                    case 2:
                        effect.x = Config.tileWidth * 3 + 1 - 25;
                        effect.y = Config.tileHeight * 5 - 11 - 19 + 5;
                        break;
                    case 3:
                        effect.x = Config.tileWidth * 2 + 1 - 25;
                        effect.y = Config.tileHeight * 11 - 11 - 19 + 5;
                        break;
                    case 4:
                        effect.x = Config.tileWidth * 6 + 1 - 25;
                        effect.y = Config.tileHeight * 2 - 11 - 19 + 5;
                }
                this.drops.addElement(effect);
            }
        }

        // The increment above never produces -2, so this value is set from outside. It ends the
        // level by setting state to -1.
        if(this.blastPhase == -2) {
            this.state = -1;
        }
    }

    /**
     * Draws only for bonusFrame 1 to 6, rising 5 px per frame from 20 px below the player's y to 5
     * px above it, while x sways 1 px left and right. Frame 0 draws nothing but still counts, and
     * from 7 the popup is switched off with -1.
     */
    private void paintBonusPopup(Graphics g) {
        if(this.player.bonusFrame == -1) return;
        
        // number of digits of the bonus, used to centre the popup over the player
        int digitCount = 0;
        // Negative bonuses also count as one digit, and 1000 or more leaves the count at 0.
        if(this.bonus < 10) {
            digitCount = 1;
        } else if(this.bonus >= 10 && this.bonus < 100) {
            digitCount = 2;
        } else if(this.bonus >= 100 && this.bonus < 1000) {
            digitCount = 3;
        }

        switch(this.player.bonusFrame) {
            case 1:
                // The 6x7 cell at source x 60 (cell 10 of the 6-px strip) sits 7 px left of the
                // number: one cell plus a 1 px gap. Centring uses the digit count, not its pixel
                // width. A player width of 24 and a bonus of 42 give (24 - 2) / 2 = 11.
                DrawUtil.drawClip(g, this.player.x + (this.player.width - digitCount) / 2 - 7 - 1 - cameraX, this.player.y + 20 - cameraY, 6, 7, this.digitFont, 60, 0);
                DrawUtil.drawNumber(g, this.digitFont, this.bonus, this.player.x + (this.player.width - digitCount) / 2 - 1 - cameraX, this.player.y + 20 - cameraY, 6, 7, 1, false);
                break;
            case 2:
                DrawUtil.drawClip(g, this.player.x + (this.player.width - digitCount) / 2 - 7 + 1 - cameraX, this.player.y + 15 - cameraY, 6, 7, this.digitFont, 60, 0);
                DrawUtil.drawNumber(g, this.digitFont, this.bonus, this.player.x + (this.player.width - digitCount) / 2 + 1 - cameraX, this.player.y + 15 - cameraY, 6, 7, 1, false);
                break;
            case 3:
                DrawUtil.drawClip(g, this.player.x + (this.player.width - digitCount) / 2 - 7 - 1 - cameraX, this.player.y + 10 - cameraY, 6, 7, this.digitFont, 60, 0);
                DrawUtil.drawNumber(g, this.digitFont, this.bonus, this.player.x + (this.player.width - digitCount) / 2 - 1 - cameraX, this.player.y + 10 - cameraY, 6, 7, 1, false);
                break;
            case 4:
                DrawUtil.drawClip(g, this.player.x + (this.player.width - digitCount) / 2 - 7 + 1 - cameraX, this.player.y + 5 - cameraY, 6, 7, this.digitFont, 60, 0);
                DrawUtil.drawNumber(g, this.digitFont, this.bonus, this.player.x + (this.player.width - digitCount) / 2 + 1 - cameraX, this.player.y + 5 - cameraY, 6, 7, 1, false);
                break;
            case 5:
                DrawUtil.drawClip(g, this.player.x + (this.player.width - digitCount) / 2 - 7 - 1 - cameraX, this.player.y - cameraY, 6, 7, this.digitFont, 60, 0);
                DrawUtil.drawNumber(g, this.digitFont, this.bonus, this.player.x + (this.player.width - digitCount) / 2 - 1 - cameraX, this.player.y - cameraY, 6, 7, 1, false);
                break;
            case 6:
                DrawUtil.drawClip(g, this.player.x + (this.player.width - digitCount) / 2 - 7 + 1 - cameraX, this.player.y - 5 - cameraY, 6, 7, this.digitFont, 60, 0);
                DrawUtil.drawNumber(g, this.digitFont, this.bonus, this.player.x + (this.player.width - digitCount) / 2 + 1 - cameraX, this.player.y - 5 - cameraY, 6, 7, 1, false);
                break;
        }

        ++this.player.bonusFrame;
        if(this.player.bonusFrame >= 7) {
            this.player.bonusFrame = -1;
        }
    }

    /**
     * Runs bombFrame 0 to 9. Frame 0 is 20 px below the player's y, frame 1 is level with it, and
     * frames 2 to 9 stay 20 px above while alternating the 25-px cells at source 75 and 50. From
     * 10 the animation is off at -1.
     */
    private void paintBombAnim(Graphics graphics) {
        if(this.player.bombFrame == -1) return;
        
        switch(this.player.bombFrame) {
            case 0:
                DrawUtil.drawClip(graphics, this.player.x - LevelLoader.cameraX, this.player.y + 20 - LevelLoader.cameraY, 25, 17, this.deathImage, 0, 0);
                break;
            case 1:
                DrawUtil.drawClip(graphics, this.player.x - LevelLoader.cameraX, this.player.y - LevelLoader.cameraY, 25, 17, this.deathImage, 25, 0);
                break;
            case 2:
                DrawUtil.drawClip(graphics, this.player.x - LevelLoader.cameraX, this.player.y - 20 - LevelLoader.cameraY, 25, 17, this.deathImage, 75, 0);
                break;
            case 3:
                DrawUtil.drawClip(graphics, this.player.x - LevelLoader.cameraX, this.player.y - 20 - LevelLoader.cameraY, 25, 17, this.deathImage, 50, 0);
                break;
            case 4:
                DrawUtil.drawClip(graphics, this.player.x - LevelLoader.cameraX, this.player.y - 20 - LevelLoader.cameraY, 25, 17, this.deathImage, 75, 0);
                break;
            case 5:
                DrawUtil.drawClip(graphics, this.player.x - LevelLoader.cameraX, this.player.y - 20 - LevelLoader.cameraY, 25, 17, this.deathImage, 50, 0);
                break;
            case 6:
                DrawUtil.drawClip(graphics, this.player.x - LevelLoader.cameraX, this.player.y - 20 - LevelLoader.cameraY, 25, 17, this.deathImage, 75, 0);
                break;
            case 7:
                DrawUtil.drawClip(graphics, this.player.x - LevelLoader.cameraX, this.player.y - 20 - LevelLoader.cameraY, 25, 17, this.deathImage, 50, 0);
                break;
            case 8:
                DrawUtil.drawClip(graphics, this.player.x - LevelLoader.cameraX, this.player.y - 20 - LevelLoader.cameraY, 25, 17, this.deathImage, 75, 0);
                break;
            case 9:
                DrawUtil.drawClip(graphics, this.player.x - LevelLoader.cameraX, this.player.y - 20 - LevelLoader.cameraY, 25, 17, this.deathImage, 50, 0);
        }

        ++this.player.bombFrame;
        if(this.player.bombFrame >= 10) {
            this.player.bombFrame = -1;
        }
    }

    // Draws the player's slash, rotating it every frame
    private void paintSlash(Graphics graphics) {
        if(this.player.slash == null) return;
        if(this.player.slash.room != this.player.room) return;

        // Transforms 0, 5, 3 and 6 are the MIDP Sprite constants for none, 90, 180 and 270
        // degrees, so the 25x25 cell turns a quarter per frame. Anchor 0 is taken as top-left. The
        // frame counter advances in updateHitCheck, not here.
        switch(this.player.slash.frame % 4) {
            case 0:
                graphics.drawRegion(this.badgeImages[1], 100, 0, 25, 25, 0, this.player.slash.x - LevelLoader.cameraX, this.player.slash.y - LevelLoader.cameraY, 0);
                break;
            case 1:
                graphics.drawRegion(this.badgeImages[1], 100, 0, 25, 25, 5, this.player.slash.x - LevelLoader.cameraX, this.player.slash.y - LevelLoader.cameraY, 0);
                break;
            case 2:
                graphics.drawRegion(this.badgeImages[1], 100, 0, 25, 25, 3, this.player.slash.x - LevelLoader.cameraX, this.player.slash.y - LevelLoader.cameraY, 0);
                break;
            case 3:
                graphics.drawRegion(this.badgeImages[1], 100, 0, 25, 25, 6, this.player.slash.x - LevelLoader.cameraX, this.player.slash.y - LevelLoader.cameraY, 0);
        }
    }

    // Marks every sprite in the slash's room that it overlaps, then ages the slash
    private void updateHitCheck() {
        if(this.player.slash == null) return;
        
        for(int index = 0; index < this.sprites.size(); ++index) {
            Sprite target;
            // The 25x25 box matches the drawn size of the slash cell.
            if((target = (Sprite)this.sprites.elementAt(index)).room == this.player.slash.room && 
               target.overlaps(this.player.slash.x, this.player.slash.y, 25, 25)) {
                // This loop only sets hit to true; it does not clear it on sprites that are no
                // longer overlapped.
                target.hit = true;
            }
        }
        
        // Aging comes after the check, so the slash still hits on the frame it expires. With
        // projectileLife 3 it checks on frames 0, 1 and 2 and is dropped after the third. A life
        // of 0 or 1 gives a single check.
        ++this.player.slash.frame;
        if(this.player.slash.frame >= this.player.projectileLife) {
            this.player.slash = null;
        }
    }

    /**
     * Each entry of particles is cast to Item, so the vector must hold only Items. direction picks
     * an 18x18 pair of cells in huoImage, and frame % 2 alternates between them. Direction 1 uses
     * 36/54, 2 uses 0/18, and 3 and 4 share 72/90, with 3 mirrored by transform 2. Other
     * directions are not drawn.
     */
    private void paintItems(Graphics graphics) {
        for(int index = 0; index < particles.size(); ++index) {
            Item item;
            switch((item = (Item)particles.elementAt(index)).direction) {
                case 1:
                    graphics.drawRegion(this.huoImage, 36 + item.frame % 2 * 18, 0, 18, 18, 0, item.x - LevelLoader.cameraX, item.y - LevelLoader.cameraY, 0);
                    break;
                case 2:
                    graphics.drawRegion(this.huoImage, 0 + item.frame % 2 * 18, 0, 18, 18, 0, item.x - LevelLoader.cameraX, item.y - LevelLoader.cameraY, 0);
                    break;
                case 3:
                    graphics.drawRegion(this.huoImage, 72 + item.frame % 2 * 18, 0, 18, 18, 2, item.x - LevelLoader.cameraX, item.y - LevelLoader.cameraY, 0);
                    break;
                case 4:
                    graphics.drawRegion(this.huoImage, 72 + item.frame % 2 * 18, 0, 18, 18, 0, item.x - LevelLoader.cameraX, item.y - LevelLoader.cameraY, 0);
            }
        }
    }

    //更新子弹
    private void updateFireballs() {
        //遍历子弹
        for(int index = 0; index < particles.size(); ++index) {
            Item fireball;
            // Fireballs pass through a powerUpActive player and only hit a player in the same room.
            // The hit is tested before the fireball moves.
            if ((fireball = (Item)particles.elementAt(index)).room == player.room && !player.powerUpActive && player.overlaps(fireball.x, fireball.y, fireball.width, fireball.height)) {
                player.takeDamage(fireball.damage);
                //消除子弹
                particles.removeElementAt(index);
                // Step back so the element that shifted into this slot is not skipped.
                --index;
                continue;
            }
            switch(fireball.direction) {
            //上
            case 1:
                fireball.y -= 12;
                break;
            //下
            case 2:
                fireball.y += 12;
                break;
            //左
            case 3:
                fireball.x -= 12;
                break;
            //右
            case 4:
                fireball.x += 12;
            }
            //计时
            ++fireball.age;
            // A fireball lives 12 ticks, so at 12 px per tick it travels at most 144 px. A direction
            // outside 1..4 leaves it in place until it expires.
            if (fireball.age >= 12) {
                //消除子弹
                particles.removeElementAt(index);
                --index;
            }
        }
    }

    //画出攻击机制
    private void drawAttack(Graphics graphics) {
        //没有攻击时返回
        if (player.transform == null) {
            return;
        }
        //攻击不在玩家所在区域则返回
        if (player.transform.room != player.room) {
            return;
        }
        //打击类型
        if (player.transform.phase == 1) {
            //打击方向
            switch(player.transform.direction) {
            //上
            case 1:
                graphics.drawRegion(barImage, 50 + 25 * player.transform.frame, 0, 25, 25, 0, player.transform.x - cameraX, player.transform.y - cameraY, 0);
                return;
            //下
            case 2:
                graphics.drawRegion(barImage, 100 + 25 * player.transform.frame, 0, 25, 25, 0, player.transform.x - cameraX, player.transform.y - cameraY, 0);
                return;
            //左
            case 3:
                graphics.drawRegion(barImage, 0 + 25 * player.transform.frame, 0, 25, 25, 0, player.transform.x - cameraX, player.transform.y - cameraY, 0);
                return;
            //右
            case 4:
                // Transform 2 mirrors the left-facing frames, so left and right share the same image
                // columns.
                graphics.drawRegion(barImage, 0 + 25 * player.transform.frame, 0, 25, 25, 2, player.transform.x - cameraX, player.transform.y - cameraY, 0);
            }
        } else {
            if (player.transform.phase == 2) {
                // The burst frames are 20 px wide. The +2 centres them in the 25 px swing box.
                DrawUtil.drawClip(graphics, player.transform.x + 2 - cameraX, player.transform.y - cameraY, 20, 25, baozhaImage, 20 * player.transform.frame, 0);
            }
        }
    }

    private void updateAttack() {
        if (player.transform == null) {
            return;
        }
        if (player.transform.phase == 1) {
            for(int index = 0; index < sprites.size(); ++index) {
                Sprite sprite;
                if ((sprite = (Sprite)sprites.elementAt(index)).room == player.transform.room && sprite.overlaps(player.transform.x, player.transform.y, 25, 25)) {
                    // Setting frame to -1 is needed because the phase-2 branch below runs in this same
                    // call and raises it to 0. A hit therefore shows the same three burst frames, 0 to
                    // 2, as stopping at a wall, where frame is set to 0 directly.
                    player.transform.frame = -1;
                    player.transform.phase = 2;
                    // The loop does not stop after the first hit, so one swing damages every
                    // overlapping sprite in the room during this tick.
                    sprite.takeDamage(player.attackPower);
                    if (sprite.health == 0) {
                        effects.addElement(sprite);
                        sprites.removeElementAt(index);
                        --index;
                    }
                }
            }
        }

        if (player.transform.phase == 1) {
            switch(player.transform.direction) {
            case 1:
                if (player.transform.y / Config.tileHeight < 0) {
                    player.transform.frame = 0;
                    player.transform.phase = 2;
                    return;
                }

                // Probes two points, inset 5 px from each side of the 25 px box, on the row the swing
                // is moving into. Terrain 10 or object 5, 7, 8 or 9 at either point stops it.
                if (player.transform.mapLayer3[player.transform.y / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 10 && player.transform.mapLayer3[player.transform.y / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 10 && player.transform.mapLayer2[player.transform.y / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 5 && player.transform.mapLayer2[player.transform.y / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 5 && player.transform.mapLayer2[player.transform.y / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 7 && player.transform.mapLayer2[player.transform.y / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 7 && player.transform.mapLayer2[player.transform.y / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 8 && player.transform.mapLayer2[player.transform.y / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 8 && player.transform.mapLayer2[player.transform.y / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 9 && player.transform.mapLayer2[player.transform.y / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 9) {
                    player.transform.y -= 15;
                    ++player.transform.frame;
                    // While moving, the swing advances 15 px per tick and its frame alternates between
                    // 0 and 1.
                    player.transform.frame %= 2;
                    return;
                }

                player.transform.frame = 0;
                player.transform.phase = 2;
                return;
            case 2:
                if ((player.transform.y + 25) / Config.tileHeight >= player.transform.mapLayer3.length) {
                    player.transform.frame = 0;
                    player.transform.phase = 2;
                    return;
                }

                if (player.transform.mapLayer3[(player.transform.y + 25) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 10 && player.transform.mapLayer3[(player.transform.y + 25) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 10 && player.transform.mapLayer2[(player.transform.y + 25) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 5 && player.transform.mapLayer2[(player.transform.y + 25) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 5 && player.transform.mapLayer2[(player.transform.y + 25) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 7 && player.transform.mapLayer2[(player.transform.y + 25) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 7 && player.transform.mapLayer2[(player.transform.y + 25) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 8 && player.transform.mapLayer2[(player.transform.y + 25) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 8 && player.transform.mapLayer2[(player.transform.y + 25) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 9 && player.transform.mapLayer2[(player.transform.y + 25) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 9) {
                    player.transform.y += 15;
                    ++player.transform.frame;
                    player.transform.frame %= 2;
                    return;
                }

                player.transform.frame = 0;
                player.transform.phase = 2;
                return;
            case 3:
                if (player.transform.x / Config.tileWidth < 0) {
                    player.transform.frame = 0;
                    player.transform.phase = 2;
                    return;
                }

                if (player.transform.mapLayer3[(player.transform.y + 5) / Config.tileHeight][player.transform.x / Config.tileWidth] != 10 && player.transform.mapLayer3[(player.transform.y + 25 - 5) / Config.tileHeight][player.transform.x / Config.tileWidth] != 10 && player.transform.mapLayer2[(player.transform.y + 5) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 5 && player.transform.mapLayer2[(player.transform.y + 25 - 5) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 5 && player.transform.mapLayer2[(player.transform.y + 5) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 7 && player.transform.mapLayer2[(player.transform.y + 25 - 5) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 7 && player.transform.mapLayer2[(player.transform.y + 5) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 8 && player.transform.mapLayer2[(player.transform.y + 25 - 5) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 8 && player.transform.mapLayer2[(player.transform.y + 5) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 9 && player.transform.mapLayer2[(player.transform.y + 25 - 5) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 9) {
                    player.transform.x -= 15;
                    ++player.transform.frame;
                    player.transform.frame %= 2;
                    return;
                }

                player.transform.frame = 0;
                player.transform.phase = 2;
                return;
            case 4:
                // Width is read from row 0, so every row of mapLayer3 must be the same length.
                if ((player.transform.x + 25) / Config.tileWidth >= player.transform.mapLayer3[0].length) {
                    player.transform.frame = 0;
                    player.transform.phase = 2;
                    return;
                }

                if (player.transform.mapLayer3[(player.transform.y + 5) / Config.tileHeight][(player.transform.x + 25) / Config.tileWidth] != 10 && player.transform.mapLayer3[(player.transform.y + 25 - 5) / Config.tileHeight][(player.transform.x + 25) / Config.tileWidth] != 10 && player.transform.mapLayer2[(player.transform.y + 5) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 5 && player.transform.mapLayer2[(player.transform.y + 25 - 5) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 5 && player.transform.mapLayer2[(player.transform.y + 5) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 7 && player.transform.mapLayer2[(player.transform.y + 25 - 5) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 7 && player.transform.mapLayer2[(player.transform.y + 5) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 8 && player.transform.mapLayer2[(player.transform.y + 25 - 5) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 8 && player.transform.mapLayer2[(player.transform.y + 5) / Config.tileHeight][(player.transform.x + 5) / Config.tileWidth] != 9 && player.transform.mapLayer2[(player.transform.y + 25 - 5) / Config.tileHeight][(player.transform.x + 25 - 5) / Config.tileWidth] != 9) {
                    player.transform.x += 15;
                    ++player.transform.frame;
                    player.transform.frame %= 2;
                    return;
                }

                player.transform.frame = 0;
                player.transform.phase = 2;
            }
        } else {
            if (player.transform.phase == 2) {
                ++player.transform.frame;
                // The burst shows frames 0 to 2, then the swing is cleared so a new one can exist.
                if (player.transform.frame >= 3) {
                    player.transform = null;
                }
            }
        }
    }

    //画出精灵
    private void drawSprites(Graphics graphics) {
        int index = 0;
        int next = 0;
        int nextKey = 0;
        int previousKey = 0;
        int spriteCount = sprites.size();
        int effectCount = effects.size();
     int markerCount = this.anchors.length;
        int areaCount = this.areas.length;
        // The extra last slot holds the player, so the player is sorted with everything else.
        Object[] objects = new Object[spriteCount + effectCount + markerCount + areaCount + 1];
        //将角色,砖块和区域,特效添加入数组
        for(index = 0; index < spriteCount; ++index) {
            objects[index] = sprites.elementAt(index);
        }

        for(index = 0; index < effectCount; ++index) {
            objects[spriteCount + index] = effects.elementAt(index);
        }

        System.arraycopy(this.anchors, 0, objects, spriteCount + effectCount, markerCount);
        System.arraycopy(this.areas, 0, objects, spriteCount + effectCount + markerCount, areaCount);
        objects[objects.length - 1] = this.player;
        //按底边纵坐标排序,空位排到最后
        for(index = 0; index < objects.length; ++index) {
            // Bubble sort on the bottom edge, so lower objects are painted later and appear in front.
            // Swapping only on a strict greater-than keeps ties in insertion order: sprites, then
            // effects, then markers, then areas, then the player.
            for(next = 1; next < objects.length - index; ++next) {
                previousKey = 0;
                nextKey = 0;
                if (objects[next - 1] instanceof Sprite) {
                    previousKey = ((Sprite)objects[next - 1]).y + ((Sprite)objects[next - 1]).height;
                } else if (objects[next - 1] instanceof Marker) {
                    // A marker has no height field, so a fixed 28 px height stands in for it in the
                    // sort key.
                    previousKey = ((Marker)objects[next - 1]).y + 28;
                } else {
                    if (objects[next - 1] == null) {
                        // Broken crates leave null slots in anchors. The 9999 key sinks them to the end,
                        // so the draw loop only has to skip them.
                        previousKey = 9999;
                    }
                }

                if (objects[next] instanceof Sprite) {
                    nextKey = ((Sprite)objects[next]).y + ((Sprite)objects[next]).height;
                } else if (objects[next] instanceof Marker) {
                    nextKey = ((Marker)objects[next]).y + 28;
                } else {
                    if (objects[next] == null) {
                        nextKey = 9999;
                    }
                }

                if (previousKey > nextKey) {
                    Object temp = objects[next - 1];
                    objects[next - 1] = objects[next];
                    objects[next] = temp;
                }
            }
        }
        //展示
        for(index = 0; index < objects.length; ++index) {
            if (objects[index] != null) {
                if (objects[index] instanceof Marker) {
              Marker marker;
                    // Visible area is 128 px wide and 160 px tall minus the backdrop image's height.
                    if ((marker = (Marker)objects[index]).room == this.player.room && (marker.x + 29 - cameraX >= 0 && marker.x - cameraX <= 128 && marker.y + 29 - cameraY >= 0 && marker.y - cameraY <= 160 - this.backdropImage.getHeight())) {
                        DrawUtil.drawClip(graphics, marker.x - cameraX, marker.y - cameraY, 29, 29, this.brickImage, 29 * marker.breakStage, 0);
                    }
                } else if (objects[index] instanceof Sprite) {
                    Sprite sprite;
                    (sprite = (Sprite)objects[index]).update();
                    if (sprite.room == this.player.room && sprite.x + sprite.width - cameraX >= 0 && sprite.x - cameraX <= 128 && sprite.y + sprite.height - cameraY >= 0 && sprite.y - cameraY <= 160 - this.backdropImage.getHeight()) {
                        // These overlays are drawn just before their owner sprite, so they take the
                        // owner's depth in the sorted order.
                        if (sprite.type == 16 && sprite.state == 1) {
                            this.paintBlast(graphics);
                        }

                        if (sprite.type == 0) {
                            this.drawAttack(graphics);
                        }

                        if (sprite.type == 9) {
                            this.paintItems(graphics);
                        }

                        if (sprite.health < 3) {
                            sprite.paint(graphics, cameraX, cameraY);
                        }

                        if (sprite.health - 1 >= 0) {
                            // The 27x54 banner is centred on the sprite and its bottom sits on the
                            // sprite's bottom edge. Its frame is health-1, so a sprite with health 0 gets
                            // no banner. For width 25, the x offset is (25-27)/2 = -1.
                            DrawUtil.drawClip(graphics, sprite.x + (sprite.width - 27) / 2 - cameraX, sprite.y + sprite.height - 54 - cameraY, 27, 54, this.bannerImage, 27 * (sprite.health - 1), 0);
                        }
                    }
                }
            }
        }

    }

    private void breakCrates() {
        for(int index = 0; index < anchors.length; ++index) {
            if (anchors[index] != null && anchors[index].breakStage > 0) {
                ++anchors[index].breakStage;
                // Once updateTraps sets breakStage to 1, it rises once per tick. That draws brick
                // frames 1 to 3, and at 4 the crate is replaced by a drop.
                if (anchors[index].breakStage >= 4) {
                    //随机掉落道具
                    Effect drop;
                    (drop = new Effect()).kind = randomCrateDrop();
                    drop.x = anchors[index].x + 2;
                    drop.y = anchors[index].y + 26 - 15;
                    drop.room = anchors[index].room;
                    drops.addElement(drop);
                    // Other code checks anchors for null before use, and drawSprites sorts null slots
                    // to the end.
                    anchors[index] = null;
                }
            }
        }
    }

    private void drawTraps(Graphics graphics) {
        for(int index = 0; index < this.player.shots.length; ++index) {
            if (this.player.shots[index] != null && this.player.shots[index].room == this.player.room && this.player.shots[index].x + 25 - cameraX >= 0 && this.player.shots[index].x - cameraX <= 128 && this.player.shots[index].y + 25 - cameraY >= 0 && this.player.shots[index].y - cameraY <= 160 - this.backdropImage.getHeight()) {
                // Over object 17 on terrain 2, only the top 18 of the 25 rows are drawn, so the lower
                // part looks covered.
                if (this.player.shots[index].mapLayer2[(this.player.shots[index].y + 20) / Config.tileHeight][(this.player.shots[index].x + 12) / Config.tileWidth] == 17 && this.player.shots[index].mapLayer3[(this.player.shots[index].y + 20) / Config.tileHeight][(this.player.shots[index].x + 12) / Config.tileWidth] == 2) {
                    DrawUtil.drawClip(graphics, this.player.shots[index].x - cameraX, this.player.shots[index].y - cameraY, 25, 18, this.backgroundImage, 25 * this.player.shots[index].frame, 0);
                } else {
                    DrawUtil.drawClip(graphics, this.player.shots[index].x - cameraX, this.player.shots[index].y - cameraY, 25, 25, this.backgroundImage, 25 * this.player.shots[index].frame, 0);
                }
            }
        }

    }

    private void drawTallTraps(Graphics graphics) {
        for(int index = 0; index < this.player.shots.length; ++index) {
            if (this.player.shots[index] != null && this.player.shots[index].touching && this.player.shots[index].room == this.player.room && this.player.shots[index].x + 25 - cameraX >= 0 && this.player.shots[index].x - cameraX <= 128 && this.player.shots[index].y + 25 - cameraY >= 0 && this.player.shots[index].y - cameraY <= 160 - this.backdropImage.getHeight()) {
                if (this.player.shots[index].mapLayer2[(this.player.shots[index].y + 20) / Config.tileHeight][(this.player.shots[index].x + 12) / Config.tileWidth] == 17 && this.player.shots[index].mapLayer3[(this.player.shots[index].y + 20) / Config.tileHeight][(this.player.shots[index].x + 12) / Config.tileWidth] == 2) {
                    // The 57 px image is raised so its bottom lines up with the trap's bottom edge.
                    // Over object 17 on terrain 2, only 50 rows are drawn.
                    DrawUtil.drawClip(graphics, this.player.shots[index].x - cameraX, this.player.shots[index].y + 25 - 57 - cameraY, 25, 50, this.foreground, 25 * this.player.shots[index].frame, 0);
                } else {
                    DrawUtil.drawClip(graphics, this.player.shots[index].x - cameraX, this.player.shots[index].y + 25 - 57 - cameraY, 25, 57, this.foreground, 25 * this.player.shots[index].frame, 0);
                }
            }
        }

    }

    private void updateTraps() {
        for(int index = 0; index < this.player.shots.length; ++index) {
            if (this.player.shots[index] != null) {
                // Cleared every tick, so touching is true only while something overlaps the trap.
                // drawTallTraps draws only touching items.
                this.player.shots[index].touching = false;

                int other;
                for(other = 0; other < this.anchors.length; ++other) {
                    if (this.anchors[other] != null && this.anchors[other].room == this.player.room && this.player.shots[index].x + 25 > this.anchors[other].x + 5 && this.player.shots[index].x < this.anchors[other].x + 5 + 10 && this.player.shots[index].y + 25 > this.anchors[other].y + 14 && this.player.shots[index].y < this.anchors[other].y + 14 + 15) {
                        this.player.shots[index].touching = true;
                        ++this.anchors[other].hits;
                        // A crate takes more than 10 ticks of contact, so it breaks on the 11th. The
                        // trap is used up in the process.
                        if (this.anchors[other].hits > 10) {
                            ++this.anchors[other].breakStage;
                            this.player.shots[index] = null;
                            --this.player.summonCount;
                        }
                        // A trap works on at most one crate per tick.
                        break;
                    }
                }

                // A trap consumed by a crate does no sprite damage and does not age this tick.
                if (this.player.shots[index] != null) {
                    for(other = 0; other < sprites.size(); ++other) {
                        Sprite sprite;
                        if ((sprite = (Sprite)sprites.elementAt(other)).room == this.player.room && sprite.overlaps(this.player.shots[index].x, this.player.shots[index].y, 25, 25)) {
                            this.player.shots[index].touching = true;
                            // The bonus is signed, because nextInt() can be negative. For attackPower 10
                            // it is -4..4, so damage is 6..14. attackPower must be at least 2, or the
                            // modulus is 0 and this throws ArithmeticException. Damage repeats on every
                            // tick the trap overlaps the sprite.
                            sprite.takeDamage(this.player.attackPower + this.random.nextInt() % (this.player.attackPower >> 1));
                            if (sprite.health == 0) {
                                effects.addElement(sprite);
                                sprites.removeElementAt(other);
                                --other;
                            }
                        }
                    }

                    ++this.player.shots[index].frame;
                    // Trap frames cycle 0..7, matching the 25 px columns used by drawTraps and
                    // drawTallTraps.
                    this.player.shots[index].frame %= 8;
                    ++this.player.shots[index].age;
                    // When age reaches itemLifetime, the trap slot is freed and summonCount drops, just
                    // as when a crate consumes it.
                    if (this.player.shots[index].age >= this.player.itemLifetime) {
                        this.player.shots[index] = null;
                        --this.player.summonCount;
                    }
                }
            }
        }

    }

    private void drawDrops(Graphics g){
        for (int i = 0; i < drops.size(); i++) {
            Effect e = (Effect) drops.elementAt(i);
            // Skip drops outside the player's room or outside the 128-pixel-wide view, whose
            // height is 160 minus the backdrop image height; each drop is 25 pixels square.
            if (e.room != player.room
                    || e.x + 25 - cameraX < 0
                    || e.x - cameraX > 128
                    || e.y + 25 - cameraY < 0
                    || e.y - cameraY > 160 - backdropImage.getHeight())
                continue;
            switch (e.kind) {
            case 0://新武器
                DrawUtil.drawClip(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[0],
                        25, 0);
                break;
            case 1://硬币
                DrawUtil.drawClip(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[0],
                        0, 0);
                break;
            case 2://宝石
                DrawUtil.drawClip(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[0],
                        25 * 2, 0);
                break;
            case 3://炸弹
                DrawUtil.drawClip(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[1],
                        0, 0);
                break;
            case 4://盾牌
                DrawUtil.drawClip(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[1],
                        25 * 1, 0);
                break;
            case 5://时间+300
                DrawUtil.drawClip(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[1],
                        25 * 2, 0);
                break;
            case 6://生命
                DrawUtil.drawClip(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[1],
                        25 * 3, 0);
                break;
            case 7://钥匙
                DrawUtil.drawClip(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[1],
                        25 * 4, 0);
                break;
            case 8:
                DrawUtil.drawClip(g, e.x - cameraX, e.y - cameraY, 25, 17,
                        deathImage, 0, 0);
                break;
            case 9:
                DrawUtil.drawClip(g, e.x - cameraX, e.y - cameraY, 25, 25, blockImage, 50, 6);
                break;
            // Kind 10 and unknown kinds are never drawn here.
            default:
                break;
            }
        }
    };
    
    private void collectPickups(){
        for (int i = 0; i < drops.size(); i++) {
            boolean contacted = false;
            // Kind 8 uses a small 5x7 box set 10 pixels into its tile and kind 10 a 23x19 box;
            // every other kind uses the full 25x25 tile.
            // Only drops in the player's room count.
            Effect e = (Effect) drops.elementAt(i);
            if (e.kind == 8) {
                if (e.room == player.room
                        && player.overlaps(e.x + 10, e.y + 10,
                                5, 7)) {
                    contacted = true;
                }
            } else if (e.kind == 10) {
                if (e.room == player.room
                        && player.overlaps(e.x, e.y, 23, 19)) {
                    contacted = true;
                }
            } else if (e.room == player.room
                    && player.overlaps(e.x, e.y, 25, 25)) {
                contacted = true;
            }
            if (contacted == true) {
                // Step back one so the element that slides into slot i is not skipped.
                drops.removeElementAt(i);
                i--;
                switch (e.kind) {
                case 0:
                    player.shotCount++;
                    Config.shots = player.shotCount;
                    Shot[] oldShots = player.shots;
                    // Grow the shot array by one, copying the old shots; the added last slot
                    // starts null.
                    player.shots = new Shot[player.shotCount];
                    System.arraycopy(oldShots, 0, player.shots, 0,
                            oldShots.length);
                    break;
                case 1: //金币
                    player.points += 10;
                    Config.coins = player.points;
                    break;
                case 2: //宝石
                    player.gems += 5;
                    Config.gems = player.gems;
                    break;
                case 3: //炸弹
                    player.items[0]++;
                    Config.bombs = player.items[0];
                    break;
                case 4: // 盾牌
                    player.items[2]++;
                    Config.shields = player.items[2];
                    break;
                case 5: // 增加时间
                    timer += 300;
                    break;
                case 6: // 恢复生命
                    // Heals a fifth of max health, e.g. 100 max gives 20.
                    player.heal(player.maxHp / 5);
                    break;
                case 7: // 钥匙
                    player.items[1]++;
                    Config.keys = player.items[1];
                    break;
                case 8: // 加分并更新等级
                    player.bonusFrame = 0;
                    // Worth (level + 1) * 10, e.g. 30 on level 2; the score changed, so the stage
                    // is checked again.
                    bonus = (Config.level + 1) * 10;
                    Config.score += bonus;
                    updateLevel();
                    break;
                case 9: // 设置bonus标记
                    player.bonusFlag = true;
                    break;
                case 10:
                    blastPhase = -2;
                    break;
                default:
                    break;
                }
            }
        }
    };
    
    
    private void drawCoins(Graphics g){
        for (int i = 0; i < coins.length; i++) {
            if (coins[i] == null
                    || coins[i].room != player.room
                    || coins[i].x + 25 - cameraX < 0
                    || coins[i].x - cameraX > 128
                    || coins[i].y + 25 - cameraY < 0
                    || coins[i].y - cameraY > 160 - backdropImage.getHeight())
                continue;
            DrawUtil.drawClip(g, coins[i].x - cameraX, coins[i].y - cameraY, 25, 25, arrowImage,
                    25 * coins[i].state, 0);
        }
    };

    
    private void spawnDrops(){
        for (int i = 0; i < coins.length; i++) {
            if (coins[i] == null || coins[i].room != player.room) continue;
            // A coin at state 0 opens once and moves to state 1, so it never drops twice.
            if (coins[i].state == 0 && player.overlaps(coins[i].x, coins[i].y, 25, 25)) {
                coins[i].state = 1;
                if (!player.powerUpActive)
                    player.timer = 0;
                byte kind = fixedDropType();
                if (kind != -1) {
                    Effect e = new Effect();
                    e.kind = kind;
                    // The drop takes the chest's room, so it is seen and picked up there.
                    e.room = coins[i].room;
                    e.x = coins[i].x;
                    // The drop appears 5 pixels below the coin.
                    e.y = coins[i].y + 5;
                    drops.addElement(e);
                }
            }
        }
    };


    
    private byte randomEnemyDrop(){
        byte kind = -1;
        // Shift right to clear the sign bit so the remainder is 0..199; each of the five items
        // gets 20 of the 200 values (10% each), and the other half returns -1 for no drop.
        int roll = random.nextInt() >>> 1;
        roll %= 200;
        if (roll < 20) // 炸弹
            kind = 3;
        else if (roll >= 20 && roll < 40) // 盾牌
            kind = 4;
        else if (roll >= 40 && roll < 60) // 时间
            kind = 5;
        else if (roll >= 60 && roll < 80) // 生命值
            kind = 6;
        else if (roll >= 80 && roll < 100) // 钥匙
            kind = 7;
        return kind;
    }
    
    
    private byte fixedDropType(){
        return 8;
    }

    private byte randomCrateDrop() {
        byte kind = 0;
        // Non-negative value mod 90 gives 0, 1 or 2 with about a third chance each.
        int roll = random.nextInt() >>> 1;
        roll %= 90;
        if (roll < 30)
            kind = 0;
        else if (roll >= 30 && roll < 60)
            kind = 1;
        else if (roll >= 60 && roll < 90)
            kind = 2;
        return kind;
    };

    private void updateAll() {
        // 检测陷阱
        checkHazard();
        advanceBlast();
        // 核实金币，必要时掉落道具
        spawnDrops();
        breakCrates();
        updateHitCheck();
        updateAttack();
        updateTraps();
        updateFireballs();
        // check if we collect a drop
        collectPickups();
        // 更新敌人
        updateEnemies();
        checkPortals();
        // 检查是否要完成关卡
        checkExit();
    }

    private void checkExit() {
        // Cycles 0..29; updateEnemies turns sprites around each time it wraps to 0, once every 30
        // frames.
        turnTick = (byte) (++turnTick % 30);

        // 倒计时时间
        timer--;
        if (timer < 0) {
            // Clamp at zero and end the level when time runs out.
            timer = 0;
            state = 1;
        }

        // 死亡
        if (player.hits >= 6)
            state = 1;

        // Exits are only checked in room 0.
        if (player.room != 0) {
            return;
        }
        // 玩家脚部是否到达指定位置
        switch (Config.level) {
        case 0:
            // The feet (y + 33) must sit exactly one pixel into tile row 4, and the player must
            // fit between columns 8 and 9 with half a tile of slack on each side.
            if (player.bonusFlag
                    && player.x >= 8 * Config.tileWidth - Config.tileWidth / 2
                    && player.x + player.width <= 9 * Config.tileWidth + Config.tileWidth / 2
                    && player.y + 33 == 4 * Config.tileHeight + 1) {
                areas[0].setState(1);
                if (blastPhase == -1) {
                    blastPhase = 0;
                    return;
                }
            }
            break;
        case 1:
            if (player.bonusFlag
                    && player.x >= 19 * Config.tileWidth - Config.tileWidth / 2
                    && player.x + player.width <= 20 * Config.tileWidth + Config.tileWidth / 2
                    && player.y + 33 == 10 * Config.tileHeight + 1) {
                areas[0].setState(1);
                if (blastPhase == -1) {
                    blastPhase = 0;
                    return;
                }
            }
            break;
        case 2:
            if (player.bonusFlag
                    && player.x >= 3 * Config.tileWidth - Config.tileWidth / 2
                    && player.x + player.width <= 4 * Config.tileWidth + Config.tileWidth / 2
                    && player.y + 33 == 5 * Config.tileHeight + 1) {
                areas[0].setState(1);
                if (blastPhase == -1) {
                    blastPhase = 0;
                    return;
                }
            }
            break;
        case 3:
            if (player.bonusFlag
                    && player.x >= 2 * Config.tileWidth - Config.tileWidth / 2
                    && player.x + player.width <= 3 * Config.tileWidth + Config.tileWidth / 2
                    && player.y + 33 == 11 * Config.tileHeight + 1) {
                areas[0].setState(1);
                if (blastPhase == -1) {
                    blastPhase = 0;
                    return;
                }
            }
            break;
        case 4:
            if (player.bonusFlag
                    && player.x >= 6 * Config.tileWidth - Config.tileWidth / 2
                    && player.x + player.width <= 7 * Config.tileWidth + Config.tileWidth / 2
                    && player.y + 33 == 2 * Config.tileHeight + 1) {
                areas[0].setState(1);
                if (blastPhase == -1) {
                    blastPhase = 0;
                }
            }
            break;
        default:
            break;
        }
    }

    private void checkHazard() {
        // Only in room 10: samples four points 4 pixels in from each side, at foot height (y + 33)
        // and at the bottom edge, and deals 20 damage every frame any of them is on hazard value
        // 2.
        if (player.room == 10
                && (player.mapLayer4[(player.y + 33)
                        / Config.tileHeight][(player.x + 4) / Config.tileWidth] == 2
                        || player.mapLayer4[(player.y + 33)
                                / Config.tileHeight][(player.x + player.width - 4)
                                / Config.tileWidth] == 2
                        || player.mapLayer4[(player.y + player.height)
                                / Config.tileHeight][(player.x + 4)
                                / Config.tileWidth] == 2
                        || player.mapLayer4[(player.y + player.height)
                                / Config.tileHeight][(player.x + player.width - 4)
                                / Config.tileWidth] == 2))
            player.takeDamage(20);
    };

    private void awardKill(Sprite sp) {
        int points = 0;
        if (sp.type == 9)
            points = (Config.level + 1) * 100;
        else
            points = 50 + sp.type * 50;
        // Remainder of a signed int, so the extra is between -(points/2 - 1) and points/2 - 1,
        // e.g. 50 points gives 26..74.
        Config.score += points + random.nextInt() % (points >> 1);
    };

    private void updateLevel(){
        // Below 200, or from 99999 up, the stage is left unchanged; otherwise the stage changes
        // only when it differs, resetting the frame and calling onStageChange once.
        if (Config.score >= 200 && Config.score < 500) { // 1级
            if (player.stage != 1) {
                player.stage = 1;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 500 && Config.score < 900) { // 2级
            if (player.stage != 2){
                player.stage = 2;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 900 && Config.score < 1400) { // 3级
            if (player.stage != 3) {
                player.stage = 3;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 1400 && Config.score < 2000) { // 4级
            if (player.stage != 4) {
                player.stage = 4;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 2000 && Config.score < 2700) { // 5级
            if (player.stage != 5){
                player.stage = 5;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 2700 && Config.score < 3500) { // 6级
            if (player.stage != 6) {
                player.stage = 6;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 3500 && Config.score < 4400) { // 7级
            if (player.stage != 7) {
                player.stage = 7;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 4400 && Config.score < 5400){ // 8级
            if (player.stage != 8){
                player.stage = 8;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 5400 && Config.score < 6500){ // 9级
            if (player.stage != 9){
                player.stage = 9;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 6500 && Config.score < 7700){ // 10级
            if (player.stage != 10){
                player.stage = 10;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 7700 && Config.score < 9000){ // 11级
            if (player.stage != 11){
                player.stage = 11;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 9000 && Config.score < 10400) { // 12级
            if (player.stage != 12) {
                player.stage = 12;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 10400 && Config.score < 11900) { // 13级
            if (player.stage != 13) {
                player.stage = 13;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 11900 && Config.score < 13500) { // 14级
            if (player.stage != 14){
                player.stage = 14;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 13500 && Config.score < 15200) { // 15级
            if (player.stage != 15){
                player.stage = 15;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 15200 && Config.score < 17000) {// 16级
            if (player.stage != 16) {
                player.stage = 16;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 17000 && Config.score < 18900) { // 17级
            if (player.stage != 17){
                player.stage = 17;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 18900 && Config.score < 20900) { // 18级
            if (player.stage != 18){
                player.stage = 18;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 20900 && Config.score < 23000){ // 19级
            if (player.stage != 19){
                player.stage = 19;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
            return;
        } else if (Config.score >= 23000 && Config.score < 99999){ // 20级
            if (player.stage != 20){
                player.stage = 20;
                Config.stage = player.stage;
                player.frame = 0;
                player.onStageChange();
            }
        }
    };
    
    private void updateEnemies(){
        for (int i = 0; i < effects.size(); i++) {
            Sprite sp = (Sprite) effects.elementAt(i);			
            // Sprites with 6 or more hits are removed, scored and may leave a drop; a bonus sprite
            // always leaves kind 9.
            if (sp.hits < 6) continue;
            effects.removeElementAt(i);
            i--;
            awardKill(sp);
            updateLevel(); // check if score warrants a new level behaviour
            byte kind = randomEnemyDrop();
            if (sp.bonusFlag)
                kind = 9;
            if (kind != -1) {
                Effect e = new Effect();
                e.kind = kind;
                int[] pos = getSpawnPosition(sp);
                e.room = sp.room;
                e.x = pos[0];
                e.y = pos[1];
                drops.addElement(e);
            }
        }
        // update all sprites
        for (int i = 0; i < sprites.size(); i++) {
            Sprite sp = (Sprite) sprites.elementAt(i);
            // Dying, timed or removed sprites neither act nor move this frame.
            if (sp.deathTimer != -1 || sp.timer != -1 || sp.removed == true)
                continue;
            if (sp.room == player.room && sp.canHurt(player)
                    && !player.powerUpActive) {
                sp.attackPlayer(player);
                if (sp.type != 9 && sp.actionType == 2)
                    player.takeDamage(sp.points);
            }
            if (sp.room == player.room && sp.canCollect(player)
                    && !player.powerUpActive) {
                sp.collect(player);
                if (sp.type == 9 && sp.actionType == 1) {
                    Item it = new Item();
                    it.room = sp.room;
                    it.damage = sp.points;
                    it.direction = sp.facing;
                    // The spawned item is offset by direction 1..4; any other direction leaves it
                    // at its default position.
                    switch (sp.facing) {
                    case 1:
                        it.x = sp.x + 3;
                        it.y = sp.y - 18;
                        break;
                    case 2:
                        it.x = sp.x + 3;
                        it.y = sp.y + 10;
                        break;
                    case 3:
                        it.x = sp.x - 18 + 8;
                        it.y = sp.y + 10 - 9;
                        break;
                    case 4:
                        it.x = sp.x + 25 - 8;
                        it.y = sp.y + 10 - 9;
                        break;
                    default:
                        break;
                    }
                    particles.addElement(it);
                }
            } else if (turnTick == 0)
                sp.turnAround();
            sp.step();
        }
    }
    
    private void throwFireball(){
        player.actionType = 0;
        player.transform = new Transform(player);
        player.transform.direction = player.facing;
        player.transform.phase = 1;
        // Direction 1..4 sets the offset; other facings keep the position given by the Transform
        // constructor.
        switch (player.transform.direction) {
        case 1:
            player.transform.x = player.x;
            player.transform.y = player.y;
            break;
        case 2:
            player.transform.x = player.x;
            player.transform.y = player.y + 25 - 10;
            break;
        case 3:
            player.transform.x = player.x - 20;
            player.transform.y = player.y + 10;
            break;
        case 4:
            player.transform.x = player.x + 20;
            player.transform.y = player.y + 10;
            break;
        default:
            break;
        }
    };
    
    private boolean tryPlaceDeathTrap(){
        // Row comes from the foot height and column from the horizontal centre; checks run in
        // order and the first match wins, so grid tiles 17 and 18 win over ladder tiles.
        int row = (player.y + 32) / Config.tileHeight; // 根据玩家脚部位置取网格行
        int col = (player.x + player.width / 2) / Config.tileWidth; // 翻译成网格X格式
        if (player.mapLayer2[row][col] == 17
                && (player.y + 32) % Config.tileHeight < 17) {
            player.slash = new Slash(player);
            player.slash.x = col * Config.tileWidth;
            player.slash.y = row * Config.tileHeight - 8;
            player.slash.frame = 0;
            return true;
        }
        if (player.mapLayer2[row][col] == 18
                && (player.y + 32) % Config.tileHeight < 10) {
            player.slash = new Slash(player);
            player.slash.x = col * Config.tileWidth;
            player.slash.y = row * Config.tileHeight - 15;
            player.slash.frame = 0;
            return true;
        }
        if (player.mapLayer3[row][col] == 1
                && (player.y + 32) % Config.tileHeight >= 17) {
            player.slash = new Slash(player);
            player.slash.x = col * Config.tileWidth;
            player.slash.y = row * Config.tileHeight + 17;
            player.slash.frame = 0;
            return true;
        }
        if (player.mapLayer3[row][col] == 6
                && (player.y + 32) % Config.tileHeight >= 10) {
            player.slash = new Slash(player);
            player.slash.x = col * Config.tileWidth;
            player.slash.y = row * Config.tileHeight + 17;
            player.slash.frame = 0;
            return true;
        }
        if (player.mapLayer3[row][col] == 2
                && (player.y + 32) % Config.tileHeight >= 10) {
            player.slash = new Slash(player);
            player.slash.x = col * Config.tileWidth;
            player.slash.y = row * Config.tileHeight + 10;
            player.slash.frame = 0;
            return true;
        }
        return false;
    }

    // Snaps a sprite's foot position to the slope or step tile it stands on; {0, 0} if none matches.
    private int[] getSpawnPosition(Sprite sprite) {
        // Distance from sprite.y down to the foot point for each monster type. Types not listed
        // get 0, so their sprite.y itself is tested.
        int footOffset = 0;
        if (sprite.type == 1) {
            footOffset = 37;
        } else if (sprite.type == 2) {
            footOffset = 38;
        } else if (sprite.type == 3) {
            footOffset = 40;
        } else if (sprite.type == 4) {
            footOffset = 41;
        } else if (sprite.type == 5) {
            footOffset = 46;
        } else if (sprite.type == 9) {
            footOffset = 19;
        }

        int[] pos = new int[2];
        // The tile is found from the foot point and the horizontal centre. Neither index is
        // bounds-checked, so the foot must lie inside the map.
        int row = (sprite.y + footOffset) / Config.tileHeight;
        int col = (sprite.x + sprite.width / 2) / Config.tileWidth;
        // Checks run in this order and the first match wins. Top-layer values 17 and 18 only match
        // while the foot is in the upper part of the tile; bottom-layer values only match in the
        // lower part.
        if (sprite.mapLayer2[row][col] == 17 && (sprite.y + footOffset) % Config.tileHeight < 17) {
            // x always snaps to the tile's left edge. Only y depends on which rule matched.
            pos[0] = col * Config.tileWidth;
            pos[1] = row * Config.tileHeight - 8;
        } else if (sprite.mapLayer2[row][col] == 18 && (sprite.y + footOffset) % Config.tileHeight < 10) {
            pos[0] = col * Config.tileWidth;
            pos[1] = row * Config.tileHeight - 15;
        } else if (sprite.mapLayer3[row][col] == 1 && (sprite.y + footOffset) % Config.tileHeight >= 17) {
            pos[0] = col * Config.tileWidth;
            pos[1] = row * Config.tileHeight + 17;
        } else if (sprite.mapLayer3[row][col] == 6 && (sprite.y + footOffset) % Config.tileHeight >= 10) {
            pos[0] = col * Config.tileWidth;
            pos[1] = row * Config.tileHeight + 17;
        } else if (sprite.mapLayer3[row][col] == 2 && (sprite.y + footOffset) % Config.tileHeight >= 10) {
            pos[0] = col * Config.tileWidth;
            pos[1] = row * Config.tileHeight + 10;
        } else {
            pos[0] = 0;
            pos[1] = 0;
        }
        return pos;
    }

    // Puts a new trap into the player's first free slot, placed by the tile under the player's feet.
    private boolean tryPlaceTrap() {
        // 34 is the player's foot offset below player.y. It plays the same role as footOffset in
        // getSpawnPosition.
        int row = (player.y + 34) / Config.tileHeight;
        int col = (player.x + player.width / 2) / Config.tileWidth;
        // A tile with top value 17 over bottom value 2 has two heights, split at 12 pixels into
        // the tile. At exactly 12, neither branch places a shot, and the later checks decide.
        if (player.mapLayer2[row][col] == 17) {
            if (player.mapLayer3[row][col] == 2) {
                if ((player.y + 34) % Config.tileHeight > 12) {
                    // Every placement fills the first null slot. If all slots are taken, the loop
                    // ends, the later checks scan the same full array, and the method returns
                    // false.
                    for (int i = 0; i < player.shots.length; i++) {
                        if (player.shots[i] == null) {
                            player.shots[i] = new Shot(player);
                            player.shots[i].x = col * Config.tileWidth;
                            player.shots[i].y = row * Config.tileHeight + 12;
                            // A new shot always starts with frame and age at 0, whichever
                            // tile rule placed it.
                            player.shots[i].frame = 0;
                            player.shots[i].age = 0;
                            return true;
                        }
                    }
                } else if ((player.y + 34) % Config.tileHeight < 12) {
                    for (int i = 0; i < player.shots.length; i++) {
                        if (player.shots[i] == null) {
                            player.shots[i] = new Shot(player);
                            player.shots[i].x = col * Config.tileWidth;
                            player.shots[i].y = row * Config.tileHeight - 8;
                            player.shots[i].frame = 0;
                            player.shots[i].age = 0;
                            return true;
                        }
                    }
                }

            } else if ((player.y + 34) % Config.tileHeight < 17) {
                for (int i = 0; i < player.shots.length; i++) {
                    if (player.shots[i] == null) {
                        player.shots[i] = new Shot(player);
                        player.shots[i].x = col * Config.tileWidth;
                        player.shots[i].y = row * Config.tileHeight - 8;
                        player.shots[i].frame = 0;
                        player.shots[i].age = 0;
                        return true;
                    }
                }
            }
        } 
        // This is a separate if, not an else, so after the top-layer 17 block fails, the 18 rule
        // and the bottom-layer rules are still tried.
        if (player.mapLayer2[row][col] == 18 && (player.y + 34) % Config.tileHeight < 10) {
            for (int i = 0; i < player.shots.length; i++) {
                if (player.shots[i] == null) {
                    player.shots[i] = new Shot(player);
                    player.shots[i].x = col * Config.tileWidth;
                    player.shots[i].y = row * Config.tileHeight - 15;
                    player.shots[i].frame = 0;
                    player.shots[i].age = 0;
                    return true;
                }
            }
        }

        if (player.mapLayer3[row][col] == 1 && (player.y + 34) % Config.tileHeight >= 17) {
            for (int i = 0; i < player.shots.length; i++) {
                if (player.shots[i] == null) {
                    player.shots[i] = new Shot(player);
                    player.shots[i].x = col * Config.tileWidth;
                    player.shots[i].y = row * Config.tileHeight + 17;
                    player.shots[i].frame = 0;
                    player.shots[i].age = 0;
                    return true;
                }
            }
        } else if (player.mapLayer3[row][col] == 6 && (player.y + 34) % Config.tileHeight >= 10) {
            for (int i = 0; i < player.shots.length; i++) {
                if (player.shots[i] == null) {
                    player.shots[i] = new Shot(player);
                    player.shots[i].x = col * Config.tileWidth;
                    player.shots[i].y = row * Config.tileHeight + 17;
                    player.shots[i].frame = 0;
                    player.shots[i].age = 0;
                    return true;
                }
            }

        } else if (player.mapLayer3[row][col] == 2 && (player.y + 34) % Config.tileHeight >= 10) {
            for (int i = 0; i < player.shots.length; i++) {
                if (player.shots[i] == null) {
                    player.shots[i] = new Shot(player);
                    player.shots[i].x = col * Config.tileWidth;
                    player.shots[i].y = row * Config.tileHeight + 10;
                    player.shots[i].frame = 0;
                    player.shots[i].age = 0;
                    return true;
                }
            }
        }
        // Returned when no tile rule matches or no shot slot is free.
        return false;

    }

    /**
     * Clears the references to the level images. The two arrays are nulled as well, so
     * loadNextImage steps that write into badgeImages or tileImages throw until new arrays are
     * assigned.
     */
    public final void releaseImages() {
        tileSheet = null;
        backdropImage = null;
        playerImage = null;
        backgroundImage = null;
        brickImage = null;
        badgeImages[0] = null;
        badgeImages[1] = null;
        badgeImages[2] = null;
        barImage = null;

        baozhaImage = null;
        bannerImage = null;
        armsImage = null;
        ammoSprites = null;
        digitFont = null;
        flyerImage = null;
        kulouImage = null;
        arrowImage = null;
        huoImage = null;
        tileImages[0] = null;
        tileImages[1] = null;
        tileImages[2] = null;
        tileImages[3] = null;
        tileImages[4] = null;
        tileImages[5] = null;
        tileImages[6] = null;
        ballImage = null;
        ballShadowImage = null;
        blockImage = null;
        fiveImage = null;
        coinImage = null;
        backImage = null;
        rollerImage = null;
        foreground = null;
        bombImage = null;
        flameImage = null;
        jumperImage = null;

        tileImages = null;
        badgeImages = null;
    }

    /**
     * Only level indexes 0 to 4 set a boss. Any other index, or a failed image load, leaves boss
     * as it was.
     */
    private void loadBossImage() {
        try {
            switch (Config.level) {
                case 0:
                    // walkerImage is set only here, so this must run before buildLevel0 places type
                    // 1 sprites.
                    walkerImage = Image.createImage("/main_jiangshi.png");
                    boss = new Sprite(walkerImage, 35, 47, 1);
                    // The boss starts exactly its own width left of x = 0, so it is just off the
                    // left edge.
                    boss.setPosition(-boss.width, 103);
                    loadingText = "Гробница 1 этаж";
                    break;
                case 1:
                    jumperImage = Image.createImage("/main_qinyong.png");
                    boss = new Sprite(jumperImage, 61, 48, 2);
                    boss.setPosition(-boss.width, 102);
                    loadingText = "Гробница 2 этаж";
                    break;
                case 2:
                    flyerImage = Image.createImage("/main_fire.png");
                    boss = new Sprite(flyerImage, 45, 55, 3);
                    boss.setPosition(-boss.width, 95);
                    loadingText = "Гробница 3 этаж";
                    break;
                case 3:
                    kulouImage = Image.createImage("/main_kulou.png");
                    boss = new Sprite(kulouImage, 49, 51, 4);
                    boss.setPosition(-boss.width, 99);
                    loadingText = "Гробница 4 этаж";
                    break;
                case 4:
                    rollerImage = Image.createImage("/main_guancai.png");
                    boss = new Sprite(rollerImage, 37, 55, 5);
                    boss.setPosition(-boss.width, 95);
                    loadingText = "Гробница 5 этаж";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Loads one resource group per call; the last step builds the level.
    private void loadNextImage() {
        try {
            switch (loadStep) {
                case 0:
                    tileSheet = Image.createImage("/main_ground.png");
                    break;
                case 1:
                    backdropImage = Image.createImage("/main_dataBar.png");
                    break;
                case 2:
                    foreground = Image.createImage("/main_xiaoguo.png");
                    bgImage = Image.createImage("/main_blood.png");
                    break;
                case 3:
                    playerImage = Image.createImage("/main_player.png");
                    break;
                case 4:
                    backgroundImage = Image.createImage("/main_bagua.png");
                    break;
                case 5:
                    brickImage = Image.createImage("/main_box0.png");
                    break;
                case 6:
                    arrowImage = Image.createImage("/main_guan.png");
                    break;
                case 7:
                    coinImage = Image.createImage("/main_hama.png");
                    break;
                case 8:
                    // Loads the sheet of the monster type one above the current level's boss type.
                    // Level 4 loads nothing here.
                    if (Config.level == 0) {
                        jumperImage = Image.createImage("/main_qinyong.png");
                    } else if (Config.level == 1) {
                        flyerImage = Image.createImage("/main_fire.png");
                    } else if (Config.level == 2) {
                        kulouImage = Image.createImage("/main_kulou.png");
                    } else if (Config.level == 3) {
                        rollerImage = Image.createImage("/main_guancai.png");
                    }
                    break;
                case 9:
                    badgeImages[0] = Image.createImage("/main_items0.png");
                    break;
                case 10:
                    badgeImages[1] = Image.createImage("/main_items1.png");
                    badgeImages[2] = Image.createImage("/main_items2.png");
                    break;
                case 11:
                    barImage = Image.createImage("/main_rock.png");
                    break;
                case 12:
                    baozhaImage = Image.createImage("/main_baozha.png");
                    break;
                case 13:
                    bannerImage = Image.createImage("/main_dead.png");
                    break;
                case 14:
                    armsImage = Image.createImage("/main_super0.png");
                    break;
                case 15:
                    ammoSprites = Image.createImage("/main_super1.png");
                    break;
                case 16:
                    digitFont = Image.createImage("/main_numb.png");
                    Image.createImage("/main_numb2.png");
                    break;
                case 17:
                    deathImage = Image.createImage("/main_lv.png");
                    break;
                case 18:
                    huoImage = Image.createImage("/main_huo.png");
                    break;
                case 19:
                    tileImages[0] = Image.createImage("/main_wall0.png");
                    break;
                case 20:
                    tileImages[1] = Image.createImage("/main_wall1.png");
                    break;
                case 21:
                    tileImages[2] = Image.createImage("/main_wall2.png");
                    break;
                case 22:
                    tileImages[3] = Image.createImage("/main_wall3.png");
                    break;
                case 23:
                    tileImages[4] = Image.createImage("/main_wall4.png");
                    break;
                case 24:
                    tileImages[5] = Image.createImage("/main_wall5.png");
                    break;
                case 25:
                    tileImages[6] = Image.createImage("/main_wall6.png");
                    break;
                case 26:
                    ballImage = Image.createImage("/main_blood0.png");
                    break;
                case 27:
                    ballShadowImage = Image.createImage("/main_blood1.png");
                    break;

                case 28:
                    blockImage = Image.createImage("/main_keybox.png");
                    bombImage = Image.createImage("/main_keykuang.png");
                    flameImage = Image.createImage("/main_key.png");
                    break;
                case 29:
                    fiveImage = Image.createImage("/main_five.png");
                    break;
                case 30:
                    backImage = Image.createImage("/main_back.png");
                    shield = Image.createImage("/main_shield.png");
                    bannerFlash = Image.createImage("/main_flash.png");
                    break;
                case 31:
                    state = 0;
                    // state is cleared before the build, so it reads 0 while the level is
                    // being created.
                    startLevel();
                    break;
            }
            loadStep++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startLevel() {
        // Set before the switch, so an index outside 0 to 4 still reports the level as ready with
        // nothing built.
        GameController.levelReady = true;
        switch (Config.level) {
            case 0:
                buildLevel0();
                break;
            case 1:
                buildLevel1();
                break;
            case 2:
                buildLevel2();
                break;
            case 3:
                buildLevel3();
                break;
            case 4:
                buildLevel4();
                break;
        }
        // The player is stopped by the fixed pieces and the unbroken crates of its room.
        player.areas = areas;
        player.anchors = anchors;
    }

    private void buildLevel0() {
        // Create player sprite
        player = new Sprite(playerImage, armsImage, ammoSprites, 24, 42, 0);
        // x is the left edge of tile column 8 plus half the player's width (12) plus 1. y is 30
        // pixels above the top of row 20.
        player.setPosition(Config.tileWidth * 8 + player.width / 2 + 1, Config.tileHeight * 20 - 30);
        player.facing = 1;
        player.mapLayer1 = Config.tileMapA();
        player.mapLayer2 = Config.topMapA();
        player.mapLayer3 = Config.bottomMapA();
        player.mapLayer4 = Config.extraMapA();
        player.setState(6);

        // Position camera to follow player on start, respecting map bounds
        cameraX = player.x - (128 - player.width) / 2;
        if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) {
            cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
        }
        // The left clamp comes after the right one, so a map narrower than 128 pixels ends with
        // cameraX at 0.
        if (cameraX < 0) {
            cameraX = 0;
        }

        // The visible height is 160 minus the backdrop image height. backdropImage must already be
        // loaded by step 1, or this throws.
        cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
        if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) {
            cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
        }
        // The top clamp comes last for the same reason as cameraX: a map shorter than the view
        // keeps cameraY at 0.
        if (cameraY < 0) {
            cameraY = 0;
        }

        // Place the sprites of the first layout
        Sprite sprite = null;
        byte[][] layoutA = Config.layoutOne();
        for (int row = 0; row < layoutA.length; row++) {
            // The column count comes from row 0, so every layout row must be at least that long.
            for (int col = 0; col < layoutA[0].length; col++) {
                sprite = null;
                switch (layoutA[row][col]) {
                    case 1:
                        sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        // Centred in the tile across, with the feet at the tile's vertical middle.
                        // For type 1, x = col * tileWidth + (tileWidth - 35) / 2 and y = row *
                        // tileHeight + tileHeight / 2 - 47.
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    case 2:
                        sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    case 3:
                        sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    case 4:
                        sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    case 5:
                        sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                }
                if (sprite != null) {
                    // Sprites from layout one use room 0 with the A maps. Sprites from layout two
                    // use room 2 with the B maps, so the two layouts' coordinates refer to
                    // different maps.
                    sprite.room = 0;
                    sprite.mapLayer1 = Config.tileMapA();
                    sprite.mapLayer2 = Config.topMapA();
                    sprite.mapLayer3 = Config.bottomMapA();
                    sprite.mapLayer4 = Config.extraMapA();
                    sprites.addElement(sprite);

                }
            }
        }

        // Place the sprites of the second layout
        byte[][] layoutB = Config.layoutTwo();
        for (int row = 0; row < layoutB.length; row++) {
            for (int col = 0; col < layoutB[0].length; col++) {
                sprite = null;
                switch (layoutB[row][col]) {
                    case 1:
                        sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    case 2:
                        sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    case 3:
                        sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    case 4:
                        sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    case 5:
                        sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                }
                if (sprite != null) {
                    sprite.room = 2;
                    sprite.mapLayer1 = Config.tileMapB();
                    sprite.mapLayer2 = Config.topMapB();
                    sprite.mapLayer3 = Config.bottomMapB();
                    sprite.mapLayer4 = Config.extraMapB();
                    // Only the sprite at row 5, column 5 of layout two gets the bonusFlag.
                    if (row == 5 && col == 5) {
                        sprite.bonusFlag = true;
                    }
                    sprites.addElement(sprite);
                }
            }
        }

        // Place the sprites listed in the item spawn table
        for (int i = 0; i < Config.itemSpawnData.length; i++) {
            sprite = new Sprite(coinImage, ballImage, ballShadowImage, 25, 29, 9);
            sprite.setPosition(Config.itemSpawnData[i][0], Config.itemSpawnData[i][1]);
            sprite.value = (byte) Config.itemSpawnData[i][2];
            sprite.room = (byte) Config.itemSpawnData[i][3];
            // Only rooms 0 and 1 are given maps here.
            if (sprite.room == 0) {
                sprite.mapLayer1 = Config.tileMapA();
                sprite.mapLayer2 = Config.topMapA();
                sprite.mapLayer3 = Config.bottomMapA();
                sprite.mapLayer4 = Config.extraMapA();
            } else if (sprite.room == 1) {
                sprite.mapLayer1 = Config.tileMapC();
                sprite.mapLayer2 = Config.topMapC();
                sprite.mapLayer3 = Config.bottomMapC();
                sprite.mapLayer4 = Config.extraMapC();
            }
            sprite.reset();
            sprites.addElement(sprite);
        }
        // level marker nodes
        anchors = new Marker[Config.anchorData.length];
        // anchorData rows are x, y and room. dropData rows below add a type before the room.
        for (int i = 0; i < Config.anchorData.length; i++) {
            anchors[i] = new Marker();
            anchors[i].x = Config.anchorData[i][0];
            anchors[i].y = Config.anchorData[i][1];
            anchors[i].room = (byte) Config.anchorData[i][2];
        }

        coins = new Marker[Config.dropData.length];
        for (int i = 0; i < Config.dropData.length; i++) {
            coins[i] = new Marker();
            coins[i].x = Config.dropData[i][0];
            coins[i].y = Config.dropData[i][1];
            coins[i].type = (byte) Config.dropData[i][2];
            coins[i].room = (byte) Config.dropData[i][3];
        }

        // fixed wall and key box pieces
        areas = new Sprite[11];
        int i = 0;
        areas[i] = new Sprite(blockImage, 25, 31, 16);
        // Pieces are bottom-aligned. y is the row top minus the piece height, so the piece rests
        // on that row line. For example 4 * tileHeight - 31 for the 31-pixel key box.
        areas[i].setPosition(8 * Config.tileWidth, 4 * Config.tileHeight - 31);
        areas[i].room = 0;
        areas[++i] = new Sprite(tileImages[1], 25, 50, 10);
        areas[i].setPosition(7 * Config.tileWidth, 17 * Config.tileHeight - 50);
        areas[i].room = 0;
        areas[++i] = new Sprite(tileImages[1], 25, 50, 10);
        areas[i].setPosition(10 * Config.tileWidth, 17 * Config.tileHeight - 50);
        areas[i].room = 0;
        areas[++i] = new Sprite(tileImages[2], 50, 34, 11);
        areas[i].setPosition(14 * Config.tileWidth, 18 * Config.tileHeight - 34);
        areas[i].room = 0;
        areas[++i] = new Sprite(tileImages[3], 25, 52, 12);
        areas[i].setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 52);
        areas[i].room = 1;
        areas[++i] = new Sprite(tileImages[3], 25, 52, 12);
        areas[i].setPosition(4 * Config.tileWidth, 5 * Config.tileHeight - 52);
        areas[i].room = 1;
        areas[++i] = new Sprite(tileImages[1], 25, 50, 10);
        areas[i].setPosition(3 * Config.tileWidth, 3 * Config.tileHeight - 50);
        areas[i].room = 2;
        areas[++i] = new Sprite(tileImages[1], 25, 50, 10);
        areas[i].setPosition(7 * Config.tileWidth, 3 * Config.tileHeight - 50);
        areas[i].room = 2;
        areas[++i] = new Sprite(tileImages[5], 25, 52, 14);
        areas[i].setPosition(5 * Config.tileWidth, 8 * Config.tileHeight - 52);
        areas[i].room = 2;
        areas[++i] = new Sprite(tileImages[6], 25, 34, 15);
        // Both of these pieces sit 5 pixels lower than bottom alignment would put them.
        areas[i].setPosition(0 * Config.tileWidth, 4 * Config.tileHeight - 34 + 5);
        areas[i].room = 2;
        areas[++i] = new Sprite(tileImages[6], 25, 34, 15);
        areas[i].setPosition(10 * Config.tileWidth, 4 * Config.tileHeight - 34 + 5);
        areas[i].room = 2;
    }

    private void buildLevel1() {
        player = new Sprite(playerImage, armsImage, ammoSprites, 24, 42, 0);
        player.setPosition(Config.tileWidth * 10 + player.width / 2 + 1, Config.tileHeight * 10 - 30);
        player.facing = 1;
        player.mapLayer1 = Config.getMap1();
        player.mapLayer2 = Config.getTiles1();
        player.mapLayer3 = Config.getLayer1();
        player.mapLayer4 = Config.getKinds1();
        player.setState(6);
        // The camera is placed so the player is centred in a 128-pixel-wide view. For example, a
        // player at x = 300 with width 24 gives cameraX = 300 - (128 - 24) / 2 = 248.
        cameraX = player.x - (128 - player.width) / 2;
        // The right-edge clamp must run before the left-edge clamp. On a map narrower than 128
        // pixels the first clamp goes negative and the second pins it to 0, so the map's left edge
        // stays on screen.
        if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
        if (cameraX < 0) cameraX = 0;
        // The visible play height is 160 minus the backdrop image height, so the backdrop must be
        // loaded before this runs. The player is centred vertically within that band, and the
        // clamps below follow the same order as for X.
        cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
        if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
        if (cameraY < 0) cameraY = 0;
        Sprite sprite = null;
        byte[][] layoutA = Config.getLayoutA();
        // Column count is read from row 0, so the layout must be rectangular. An empty layout
        // spawns nothing.
        for (int row = 0; row < layoutA.length; row++) {
            for (int col = 0; col < layoutA[0].length; col++) {
                sprite = null;
                // Layout codes 1 to 5 create an enemy of the matching type. Any other value,
                // including 0, leaves the cell empty. Each cell makes at most one sprite.
                switch (layoutA[row][col]) {
                    case 1: {
                        sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        // An enemy is centred horizontally in its cell, and its bottom edge sits
                        // at the cell's vertical middle, so a 35-wide walker gets an offset of
                        // (25 - 35) / 2 = -5.
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 2: {
                        sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 3: {
                        sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 4: {
                        sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 5: {
                        sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                }
                // The room value and the four tile tables must name the same map set. Here room 0
                // always pairs with the set-1 tables.
                if (sprite != null) {
                    sprite.room = 0;
                    sprite.mapLayer1 = Config.getMap1();
                    sprite.mapLayer2 = Config.getTiles1();
                    sprite.mapLayer3 = Config.getLayer1();
                    sprite.mapLayer4 = Config.getKinds1();
                    sprites.addElement(sprite);
                }
            }
        }
        byte[][] layoutB = Config.getLayoutB();
        for (int row = 0; row < layoutB.length; row++) {
            for (int col = 0; col < layoutB[0].length; col++) {
                sprite = null;
                switch (layoutB[row][col]) {
                    case 1: {
                        sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 2: {
                        sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 3: {
                        sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 4: {
                        sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 5: {
                        sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                }
                if (sprite != null) {
                    // Enemies from this second layout belong to room 2 and use the set-3 tables.
                    sprite.room = 2;
                    sprite.mapLayer1 = Config.getMap3();
                    sprite.mapLayer2 = Config.getTiles3();
                    sprite.mapLayer3 = Config.getLayer3();
                    sprite.mapLayer4 = Config.getKinds3();
                    // Only the enemy spawned at row 2, column 19 of this layout gets bonusFlag.
                    if (row == 2 && col == 19) sprite.bonusFlag = true;
                    sprites.addElement(sprite);
                }
            }
        }
        Sprite toad = null;
        // Each coin spawn row is {x, y, value, room}. Positions are in pixels, not tiles.
        // Value and room are cast to byte, so values outside -128..127 wrap.
        for (int n = 0; n < Config.coinSpawnsOne.length; n++) {
            toad = new Sprite(coinImage, ballImage, ballShadowImage, 25, 29, 9);
            toad.setPosition(Config.coinSpawnsOne[n][0], Config.coinSpawnsOne[n][1]);
            toad.value = (byte) Config.coinSpawnsOne[n][2];
            toad.room = (byte) Config.coinSpawnsOne[n][3];
            // A room other than 0, 1 or 2 leaves the coin's tile tables unset.
            if (toad.room == 0) {
                toad.mapLayer1 = Config.getMap1();
                toad.mapLayer2 = Config.getTiles1();
                toad.mapLayer3 = Config.getLayer1();
                toad.mapLayer4 = Config.getKinds1();
            } else if (toad.room == 1) {
                toad.mapLayer1 = Config.getMap2();
                toad.mapLayer2 = Config.getTiles2();
                toad.mapLayer3 = Config.getLayer2();
                toad.mapLayer4 = Config.getKinds2();
            } else if (toad.room == 2) {
                toad.mapLayer1 = Config.getMap3();
                toad.mapLayer2 = Config.getTiles3();
                toad.mapLayer3 = Config.getLayer3();
                toad.mapLayer4 = Config.getKinds3();
            }
            // reset is called only for coins, and only after position, value, room and tiles
            // have all been assigned.
            toad.reset();
            sprites.addElement(toad);
        }
        // Each anchor row is {x, y, room}. The array is rebuilt on every stage init, replacing the
        // previous stage's anchors.
        anchors = new Marker[Config.anchorMarkersOne.length];
        for (int n = 0; n < Config.anchorMarkersOne.length; n++) {
            anchors[n] = new Marker();
            anchors[n].x = Config.anchorMarkersOne[n][0];
            anchors[n].y = Config.anchorMarkersOne[n][1];
            anchors[n].room = (byte) Config.anchorMarkersOne[n][2];
        }
        // Each coin marker row is {x, y, type, room}. It has one more column than an anchor row.
        coins = new Marker[Config.coinMarkersOne.length];
        for (int n = 0; n < Config.coinMarkersOne.length; n++) {
            coins[n] = new Marker();
            coins[n].x = Config.coinMarkersOne[n][0];
            coins[n].y = Config.coinMarkersOne[n][1];
            coins[n].type = (byte) Config.coinMarkersOne[n][2];
            coins[n].room = (byte) Config.coinMarkersOne[n][3];
        }
        // The array length must equal the number of entries filled below. Any slot left unfilled
        // stays null.
        areas = new Sprite[17];
        areas[0] = new Sprite(blockImage, 25, 31, 16);
        // Each area sprite is placed so its bottom edge rests on the top of the given tile row.
        // That is why its own height is subtracted from row * tileHeight.
        areas[0].setPosition(19 * Config.tileWidth, 10 * Config.tileHeight - 31);
        areas[0].room = 0;
        areas[1] = new Sprite(tileImages[2], 50, 34, 11);
        areas[1].setPosition(11 * Config.tileWidth, 4 * Config.tileHeight - 34);
        areas[1].room = 0;
        areas[2] = new Sprite(tileImages[3], 25, 52, 12);
        areas[2].setPosition(7 * Config.tileWidth, 14 * Config.tileHeight - 52);
        areas[2].room = 0;
        areas[3] = new Sprite(tileImages[6], 25, 34, 15);
        // The extra -10 raises this sprite 10 pixels above its resting position. The -7 and +7
        // offsets elsewhere adjust height the same way.
        areas[3].setPosition(0 * Config.tileWidth, 6 * Config.tileHeight - 34 - 10);
        areas[3].room = 0;
        areas[4] = new Sprite(tileImages[6], 25, 34, 15);
        areas[4].setPosition(21 * Config.tileWidth, 4 * Config.tileHeight - 34);
        areas[4].room = 0;
        areas[5] = new Sprite(tileImages[6], 25, 34, 15);
        areas[5].setPosition(17 * Config.tileWidth, 11 * Config.tileHeight - 34);
        areas[5].room = 0;
        areas[6] = new Sprite(tileImages[6], 25, 34, 15);
        areas[6].setPosition(21 * Config.tileWidth, 11 * Config.tileHeight - 34);
        areas[6].room = 0;
        areas[7] = new Sprite(tileImages[6], 25, 34, 15);
        areas[7].setPosition(15 * Config.tileWidth, 14 * Config.tileHeight - 34);
        areas[7].room = 0;
        areas[8] = new Sprite(tileImages[6], 25, 34, 15);
        areas[8].setPosition(4 * Config.tileWidth, 20 * Config.tileHeight - 34 - 10);
        areas[8].room = 0;
        areas[9] = new Sprite(tileImages[6], 25, 34, 15);
        areas[9].setPosition(8 * Config.tileWidth, 20 * Config.tileHeight - 34 - 10);
        areas[9].room = 0;
        areas[10] = new Sprite(tileImages[3], 25, 52, 12);
        areas[10].setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 52);
        // From here on, room 1 and room 2 entries belong to the other map sets. Each one is placed
        // in that set's tile coordinates.
        areas[10].room = 1;
        areas[11] = new Sprite(tileImages[3], 25, 52, 12);
        areas[11].setPosition(5 * Config.tileWidth, 5 * Config.tileHeight - 52);
        areas[11].room = 1;
        areas[12] = new Sprite(tileImages[5], 25, 52, 14);
        areas[12].setPosition(11 * Config.tileWidth, 8 * Config.tileHeight - 52);
        areas[12].room = 2;
        areas[13] = new Sprite(tileImages[6], 25, 34, 15);
        areas[13].setPosition(5 * Config.tileWidth, 9 * Config.tileHeight - 34);
        areas[13].room = 2;
        areas[14] = new Sprite(tileImages[6], 25, 34, 15);
        areas[14].setPosition(9 * Config.tileWidth, 7 * Config.tileHeight - 34);
        areas[14].room = 2;
        areas[15] = new Sprite(tileImages[6], 25, 34, 15);
        areas[15].setPosition(13 * Config.tileWidth, 7 * Config.tileHeight - 34);
        areas[15].room = 2;
        areas[16] = new Sprite(tileImages[6], 25, 34, 15);
        areas[16].setPosition(15 * Config.tileWidth, 10 * Config.tileHeight - 34 - 7);
        areas[16].room = 2;
    }

    private void buildLevel2() {
        player = new Sprite(playerImage, armsImage, ammoSprites, 24, 42, 0);
        // The player starts just right of half a sprite width into tile column 19, and 30 pixels
        // above the top of tile row 19. The stage-one spawn uses column and row 10.
        player.setPosition(Config.tileWidth * 19 + player.width / 2 + 1, Config.tileHeight * 19 - 30);
        player.facing = 1;
        player.mapLayer1 = Config.getMap4();
        player.mapLayer2 = Config.getTiles4();
        player.mapLayer3 = Config.getLayer4();
        player.mapLayer4 = Config.getKinds4();
        player.setState(6);
        // The same camera centring and clamping as stage one, measured against the set-4 map size.
        cameraX = player.x - (128 - player.width) / 2;
        if (cameraX + 128 > player.mapLayer1[0].length * Config.tileWidth) cameraX = player.mapLayer1[0].length * Config.tileWidth - 128;
        if (cameraX < 0) cameraX = 0;
        cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
        if (cameraY + (160 - backdropImage.getHeight()) > player.mapLayer1.length * Config.tileHeight) cameraY = player.mapLayer1.length * Config.tileHeight - (160 - backdropImage.getHeight());
        if (cameraY < 0) cameraY = 0;
        Sprite sprite = null;
        byte[][] layoutC = Config.getLayoutC();
        for (int row = 0; row < layoutC.length; row++) {
            for (int col = 0; col < layoutC[0].length; col++) {
                sprite = null;
                switch (layoutC[row][col]) {
                    case 1: {
                        sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 2: {
                        sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 3: {
                        sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 4: {
                        sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 5: {
                        sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                }
                if (sprite != null) {
                    sprite.room = 0;
                    sprite.mapLayer1 = Config.getMap4();
                    sprite.mapLayer2 = Config.getTiles4();
                    sprite.mapLayer3 = Config.getLayer4();
                    sprite.mapLayer4 = Config.getKinds4();
                    sprites.addElement(sprite);
                }
            }
        }
        byte[][] layoutD = Config.getLayoutD();
        for (int row = 0; row < layoutD.length; row++) {
            for (int col = 0; col < layoutD[0].length; col++) {
                sprite = null;
                switch (layoutD[row][col]) {
                    case 1: {
                        sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 2: {
                        sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 3: {
                        sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 4: {
                        sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                    case 5: {
                        sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        sprite.setPosition(col * Config.tileWidth + (Config.tileWidth - sprite.width) / 2, row * Config.tileHeight + Config.tileHeight / 2 - sprite.height);
                        break;
                    }
                }
                if (sprite != null) {
                    // In stage two, layout D enemies belong to room 2 and use the set-6 tables.
                    sprite.room = 2;
                    sprite.mapLayer1 = Config.getMap6();
                    sprite.mapLayer2 = Config.getTiles6();
                    sprite.mapLayer3 = Config.getLayer6();
                    sprite.mapLayer4 = Config.getKinds6();
                    // Only the enemy at row 10, column 1 of layout D gets bonusFlag.
                    if (row == 10 && col == 1) sprite.bonusFlag = true;
                    sprites.addElement(sprite);
                }
            }
        }
        // Room 1 has no spawn layout in this stage. Its single enemy, a flyer in column 0, row 3
        // of the set-5 map, is placed by hand here.
        Sprite flyer = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
        flyer.setPosition(0 * Config.tileWidth + (Config.tileWidth - flyer.width) / 2, 3 * Config.tileHeight + Config.tileHeight / 2 - flyer.height);
        flyer.room = 1;
        flyer.mapLayer1 = Config.getMap5();
        flyer.mapLayer2 = Config.getTiles5();
        flyer.mapLayer3 = Config.getLayer5();
        flyer.mapLayer4 = Config.getKinds5();
        sprites.addElement(flyer);
        Sprite toad = null;
        for (int n = 0; n < Config.coinSpawnsTwo.length; n++) {
            toad = new Sprite(coinImage, ballImage, ballShadowImage, 25, 29, 9);
            toad.setPosition(Config.coinSpawnsTwo[n][0], Config.coinSpawnsTwo[n][1]);
            toad.value = (byte) Config.coinSpawnsTwo[n][2];
            toad.room = (byte) Config.coinSpawnsTwo[n][3];
            if (toad.room == 0) {
                toad.mapLayer1 = Config.getMap4();
                toad.mapLayer2 = Config.getTiles4();
                toad.mapLayer3 = Config.getLayer4();
                toad.mapLayer4 = Config.getKinds4();
            } else if (toad.room == 1) {
                toad.mapLayer1 = Config.getMap5();
                toad.mapLayer2 = Config.getTiles5();
                toad.mapLayer3 = Config.getLayer5();
                toad.mapLayer4 = Config.getKinds5();
            } else if (toad.room == 2) {
                toad.mapLayer1 = Config.getMap6();
                toad.mapLayer2 = Config.getTiles6();
                toad.mapLayer3 = Config.getLayer6();
                toad.mapLayer4 = Config.getKinds6();
            }
            toad.reset();
            sprites.addElement(toad);
        }
        anchors = new Marker[Config.anchorMarkersTwo.length];
        for (int n = 0; n < Config.anchorMarkersTwo.length; n++) {
            anchors[n] = new Marker();
            anchors[n].x = Config.anchorMarkersTwo[n][0];
            anchors[n].y = Config.anchorMarkersTwo[n][1];
            anchors[n].room = (byte) Config.anchorMarkersTwo[n][2];
        }
        coins = new Marker[Config.coinMarkersTwo.length];
        for (int n = 0; n < Config.coinMarkersTwo.length; n++) {
            coins[n] = new Marker();
            coins[n].x = Config.coinMarkersTwo[n][0];
            coins[n].y = Config.coinMarkersTwo[n][1];
            coins[n].type = (byte) Config.coinMarkersTwo[n][2];
            coins[n].room = (byte) Config.coinMarkersTwo[n][3];
        }
        // Thirteen slots, one per assignment below. The room values must stay in step with the map
        // each position is measured on.
        areas = new Sprite[13];
        areas[0] = new Sprite(blockImage, 25, 31, 16);
        areas[0].setPosition(3 * Config.tileWidth, 5 * Config.tileHeight - 31);
        areas[0].room = 0;
        areas[1] = new Sprite(tileImages[2], 50, 34, 11);
        areas[1].setPosition(10 * Config.tileWidth, 5 * Config.tileHeight - 34);
        areas[1].room = 0;
        // The tileImages[1] sprites are 50 pixels tall, so they are lifted by 50 to rest on their
        // row.
        areas[2] = new Sprite(tileImages[1], 25, 50, 10);
        areas[2].setPosition(9 * Config.tileWidth, 14 * Config.tileHeight - 50);
        areas[2].room = 0;
        areas[3] = new Sprite(tileImages[1], 25, 50, 10);
        areas[3].setPosition(12 * Config.tileWidth, 14 * Config.tileHeight - 50);
        areas[3].room = 0;
        areas[4] = new Sprite(tileImages[6], 25, 34, 15);
        areas[4].setPosition(0 * Config.tileWidth, 7 * Config.tileHeight - 34);
        areas[4].room = 0;
        areas[5] = new Sprite(tileImages[6], 25, 34, 15);
        areas[5].setPosition(21 * Config.tileWidth, 7 * Config.tileHeight - 34);
        areas[5].room = 0;
        areas[6] = new Sprite(tileImages[2], 50, 34, 11);
        areas[6].setPosition(2 * Config.tileWidth, 7 * Config.tileHeight - 34);
        areas[6].room = 1;
        areas[7] = new Sprite(tileImages[2], 50, 34, 11);
        areas[7].setPosition(5 * Config.tileWidth, 7 * Config.tileHeight - 34);
        areas[7].room = 1;
        areas[8] = new Sprite(tileImages[5], 25, 52, 14);
        areas[8].setPosition(6 * Config.tileWidth, 6 * Config.tileHeight - 52);
        areas[8].room = 2;
        areas[9] = new Sprite(tileImages[6], 25, 34, 15);
        areas[9].setPosition(0 * Config.tileWidth, 2 * Config.tileHeight - 34 + 7);
        areas[9].room = 2;
        areas[10] = new Sprite(tileImages[6], 25, 34, 15);
        areas[10].setPosition(12 * Config.tileWidth, 2 * Config.tileHeight - 34 + 7);
        areas[10].room = 2;
        areas[11] = new Sprite(tileImages[1], 25, 50, 10);
        areas[11].setPosition(5 * Config.tileWidth, 8 * Config.tileHeight - 50);
        areas[11].room = 2;
        areas[12] = new Sprite(tileImages[1], 25, 50, 10);
        areas[12].setPosition(7 * Config.tileWidth, 8 * Config.tileHeight - 50);
        areas[12].room = 2;
    }
    
    private void buildLevel3()
    {
        player = new Sprite(playerImage, armsImage, ammoSprites, 24, 42, 0);
        // Starts the player in column 1, with x offset by half the player's width plus one pixel.
        player.setPosition(Config.tileWidth*1+player.width/2+1, Config.tileHeight*4-30);
        player.facing = 1;
        player.mapLayer1 = Config.level3Room0Layer1();
        player.mapLayer2 = Config.level3Room0Layer2();
        player.mapLayer3 = Config.level3Room0Layer3();
        player.mapLayer4 = Config.level3Room0Layer4();
        player.setState(6);
        // 摄像机以玩家为中心, 并限制在地图范围内
        cameraX = player.x-(128-player.width)/2;
        // The right edge is clamped before the left, so on a map narrower than 128 pixels the
        // second clamp wins and the camera stays at 0. With player.x 50 and width 24, cameraX is
        // 50-(128-24)/2 = -2, which then becomes 0.
        if(cameraX+128>player.mapLayer1[0].length*Config.tileWidth) cameraX = player.mapLayer1[0].length*Config.tileWidth-128;
        if(cameraX<0) cameraX = 0;
        // The visible height is 160 minus the backdrop image height, so the backdrop must be
        // loaded before this runs. The same clamp order applies: bottom first, then top.
        cameraY = player.y-(160-backdropImage.getHeight()-player.height)/2;
        if(cameraY+(160-backdropImage.getHeight())>player.mapLayer1.length*Config.tileHeight) cameraY = player.mapLayer1.length*Config.tileHeight-(160-backdropImage.getHeight());
        if(cameraY<0) cameraY = 0;
        // 按照映射标记添加怪物
        byte[][] monsterMap = Config.level3MonsterMap();
        for(int i=0;i<monsterMap.length;i++){
            // Every row is assumed to be as long as row 0. A shorter row throws
            // ArrayIndexOutOfBoundsException, and the extra cells of a longer row are skipped.
            for(int j=0;j<monsterMap[0].length;j++){
                Sprite sprite = null;
                // Cell values 1 to 5 pick the monster type. Any other value, including 0, places
                // nothing.
                switch(monsterMap[i][j]){
                    case 1:
                        sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        // The sprite is centred across column j, and y is chosen so that y+47
                        // lands on the vertical middle of row i. The other cases use the same
                        // formula with their own width and height.
                        sprite.setPosition(j*Config.tileWidth+(Config.tileWidth-sprite.width)/2, i*Config.tileHeight+Config.tileHeight/2-sprite.height);
                        break;
                    case 2:
                        sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        sprite.setPosition(j*Config.tileWidth+(Config.tileWidth-sprite.width)/2, i*Config.tileHeight+Config.tileHeight/2-sprite.height);
                        break;
                    case 3:
                        sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        sprite.setPosition(j*Config.tileWidth+(Config.tileWidth-sprite.width)/2, i*Config.tileHeight+Config.tileHeight/2-sprite.height);
                        break;
                    case 4:
                        sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        sprite.setPosition(j*Config.tileWidth+(Config.tileWidth-sprite.width)/2, i*Config.tileHeight+Config.tileHeight/2-sprite.height);
                        break;
                    case 5:
                        sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        sprite.setPosition(j*Config.tileWidth+(Config.tileWidth-sprite.width)/2, i*Config.tileHeight+Config.tileHeight/2-sprite.height);
                        break;
                }
                if(sprite!=null){
                    // Every monster from the monster map is put in room 0 with room 0's layers, so
                    // this map can only populate room 0.
                    sprite.room = 0;
                    sprite.mapLayer1 = Config.level3Room0Layer1();
                    sprite.mapLayer2 = Config.level3Room0Layer2();
                    sprite.mapLayer3 = Config.level3Room0Layer3();
                    sprite.mapLayer4 = Config.level3Room0Layer4();
                    sprites.addElement(sprite);
                }
            }
        }
        
        // Releases this method's reference to the monster map once spawning is done.
        monsterMap = null;
        
        Sprite sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
        sprite.setPosition(0*Config.tileWidth+(Config.tileWidth-sprite.width)/2, 10*Config.tileHeight+Config.tileHeight/2-sprite.height);
        sprite.room = 2;
        sprite.mapLayer1 = Config.level3Room2Layer1();
        sprite.mapLayer2 = Config.level3Room2Layer2();
        sprite.mapLayer3 = Config.level3Room2Layer3();
        sprite.mapLayer4 = Config.level3Room2Layer4();
        sprites.addElement(sprite);
        
        sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
        sprite.setPosition(12*Config.tileWidth+(Config.tileWidth-sprite.width)/2, 10*Config.tileHeight+Config.tileHeight/2-sprite.height);
        sprite.room = 2;
        sprite.mapLayer1 = Config.level3Room2Layer1();
        sprite.mapLayer2 = Config.level3Room2Layer2();
        sprite.mapLayer3 = Config.level3Room2Layer3();
        sprite.mapLayer4 = Config.level3Room2Layer4();
        // Only this roller of the pair in room 2 starts with bonusFlag set.
        sprite.bonusFlag = true;
        sprites.addElement(sprite);
        
        sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
        sprite.setPosition(3*Config.tileWidth+(Config.tileWidth-sprite.width)/2, 4*Config.tileHeight+Config.tileHeight/2-sprite.height);
        sprite.room = 1;
        sprite.mapLayer1 = Config.level3Room1Layer1();
        sprite.mapLayer2 = Config.level3Room1Layer2();
        sprite.mapLayer3 = Config.level3Room1Layer3();
        sprite.mapLayer4 = Config.level3Room1Layer4();
        sprites.addElement(sprite);
        
        sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
        sprite.setPosition(8*Config.tileWidth+(Config.tileWidth-sprite.width)/2, 4*Config.tileHeight+Config.tileHeight/2-sprite.height);
        sprite.room = 1;
        sprite.mapLayer1 = Config.level3Room1Layer1();
        sprite.mapLayer2 = Config.level3Room1Layer2();
        sprite.mapLayer3 = Config.level3Room1Layer3();
        sprite.mapLayer4 = Config.level3Room1Layer4();
        sprites.addElement(sprite);
        
        // 金币, 按所在房间选择地图层
        for(int i=0;i<Config.level3Coins.length;i++){
            // Each Config.level3Coins row is read as {x, y, value, room}. Value and room are cast
            // to byte, so numbers outside -128..127 wrap.
            sprite = new Sprite(coinImage, ballImage, ballShadowImage, 25, 29, 9);
            sprite.setPosition(Config.level3Coins[i][0], Config.level3Coins[i][1]);
            sprite.value = (byte)Config.level3Coins[i][2];
            sprite.room = (byte)Config.level3Coins[i][3];
            // Only rooms 0 to 2 get map layers. A coin row with any other room leaves its layers
            // unassigned.
            if(sprite.room==0){
                sprite.mapLayer1 = Config.level3Room0Layer1();
                sprite.mapLayer2 = Config.level3Room0Layer2();
                sprite.mapLayer3 = Config.level3Room0Layer3();
                sprite.mapLayer4 = Config.level3Room0Layer4();
            }else if(sprite.room==1){
                sprite.mapLayer1 = Config.level3Room1Layer1();
                sprite.mapLayer2 = Config.level3Room1Layer2();
                sprite.mapLayer3 = Config.level3Room1Layer3();
                sprite.mapLayer4 = Config.level3Room1Layer4();
            }else if(sprite.room==2){
                sprite.mapLayer1 = Config.level3Room2Layer1();
                sprite.mapLayer2 = Config.level3Room2Layer2();
                sprite.mapLayer3 = Config.level3Room2Layer3();
                sprite.mapLayer4 = Config.level3Room2Layer4();
            }
            // reset() is called after position, value, room and layers are set, and before the
            // coin is added to the list.
            sprite.reset();
            sprites.addElement(sprite);
        }
        
        // Each anchor row is read as {x, y, room}.
        anchors = new Marker[Config.level3Anchors.length];
        for(int i=0;i<Config.level3Anchors.length;i++){
            anchors[i] = new Marker();
            anchors[i].x = Config.level3Anchors[i][0];
            anchors[i].y = Config.level3Anchors[i][1];
            anchors[i].room = (byte)Config.level3Anchors[i][2];
        }
        
        // Each marker row is read as {x, y, type, room}, with type and room cast to byte.
        coins = new Marker[Config.level3Markers.length];
        for(int i=0;i<Config.level3Markers.length;i++){
            coins[i] = new Marker();
            coins[i].x = Config.level3Markers[i][0];
            coins[i].y = Config.level3Markers[i][1];
            coins[i].type = (byte)Config.level3Markers[i][2];
            coins[i].room = (byte)Config.level3Markers[i][3];
        }
        
        // The size must equal the number of entries filled below. A slot left unfilled stays null.
        areas = new Sprite[13];
        
        areas[0] = new Sprite(blockImage, 25, 31, 16);
        areas[0].setPosition(2*Config.tileWidth, 11*Config.tileHeight-31);
        areas[0].room = 0;
        
        areas[1] = new Sprite(tileImages[6], 25, 34, 15);
        areas[1].setPosition(10*Config.tileWidth, 4*Config.tileHeight-34);
        areas[1].room = 0;
        
        areas[2] = new Sprite(tileImages[6], 25, 34, 15);
        areas[2].setPosition(12*Config.tileWidth, 4*Config.tileHeight-34);
        areas[2].room = 0;
        
        areas[3] = new Sprite(tileImages[6], 25, 34, 15);
        areas[3].setPosition(19*Config.tileWidth, 5*Config.tileHeight-34);
        areas[3].room = 0;
        
        areas[4] = new Sprite(tileImages[6], 25, 34, 15);
        areas[4].setPosition(15*Config.tileWidth, 7*Config.tileHeight-34);
        areas[4].room = 0;
        
        areas[5] = new Sprite(tileImages[6], 25, 34, 15);
        areas[5].setPosition(8*Config.tileWidth, 8*Config.tileHeight-34);
        areas[5].room = 0;
        
        areas[6] = new Sprite(tileImages[6], 25, 34, 15);
        areas[6].setPosition(15*Config.tileWidth, 13*Config.tileHeight-34);
        areas[6].room = 0;
        
        areas[7] = new Sprite(tileImages[6], 25, 34, 15);
        areas[7].setPosition(5*Config.tileWidth, 15*Config.tileHeight-34);
        areas[7].room = 0;
        
        areas[8] = new Sprite(tileImages[6], 25, 34, 15);
        areas[8].setPosition(2*Config.tileWidth, 18*Config.tileHeight-34);
        areas[8].room = 0;
        
        areas[9] = new Sprite(tileImages[2], 50, 34, 11);
        // This one sits 8 pixels lower than its tile row's base.
        areas[9].setPosition(5*Config.tileWidth, 5*Config.tileHeight-34+8);
        areas[9].room = 1;
        
        areas[10] = new Sprite(tileImages[4], 50, 36, 13);
        areas[10].setPosition(2*Config.tileWidth, 11*Config.tileHeight-36);
        areas[10].room = 2;
        
        areas[11] = new Sprite(tileImages[4], 50, 36, 13);
        areas[11].setPosition(9*Config.tileWidth, 11*Config.tileHeight-36);
        areas[11].room = 2;
        
        areas[12] = new Sprite(tileImages[6], 25, 34, 15);
        // This one sits 7 pixels lower than its tile row's base.
        areas[12].setPosition(6*Config.tileWidth, 5*Config.tileHeight-34+7);
        areas[12].room = 2;
    }
    
    private void buildLevel4()
    {
        player = new Sprite(playerImage, armsImage, ammoSprites, 24, 42, 0);
        // Starts the player in column 5, at the height of row 18 minus 30.
        player.setPosition(Config.tileWidth*5+player.width/2+1, Config.tileHeight*18-30);
        player.facing = 1;
        player.mapLayer1 = Config.level4Room0Layer1();
        player.mapLayer2 = Config.level4Room0Layer2();
        player.mapLayer3 = Config.level4Room0Layer3();
        player.mapLayer4 = Config.level4Room0Layer4();
        player.setState(6);
        // 摄像机以玩家为中心, 并限制在地图范围内
        cameraX = player.x-(128-player.width)/2;
        if(cameraX+128>player.mapLayer1[0].length*Config.tileWidth) cameraX = player.mapLayer1[0].length*Config.tileWidth-128;
        if(cameraX<0) cameraX = 0;
        cameraY = player.y-(160-backdropImage.getHeight()-player.height)/2;
        if(cameraY+(160-backdropImage.getHeight())>player.mapLayer1.length*Config.tileHeight) cameraY = player.mapLayer1.length*Config.tileHeight-(160-backdropImage.getHeight());
        if(cameraY<0) cameraY = 0;
        // 按照映射标记添加怪物
        byte[][] monsterMap = Config.level4MonsterMap();
        for(int i=0;i<monsterMap.length;i++){
            for(int j=0;j<monsterMap[0].length;j++){
                Sprite sprite = null;
                switch(monsterMap[i][j]){
                    case 1:
                        sprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        sprite.setPosition(j*Config.tileWidth+(Config.tileWidth-sprite.width)/2, i*Config.tileHeight+Config.tileHeight/2-sprite.height);
                        break;
                    case 2:
                        sprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        sprite.setPosition(j*Config.tileWidth+(Config.tileWidth-sprite.width)/2, i*Config.tileHeight+Config.tileHeight/2-sprite.height);
                        break;
                    case 3:
                        sprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        sprite.setPosition(j*Config.tileWidth+(Config.tileWidth-sprite.width)/2, i*Config.tileHeight+Config.tileHeight/2-sprite.height);
                        break;
                    case 4:
                        sprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        sprite.setPosition(j*Config.tileWidth+(Config.tileWidth-sprite.width)/2, i*Config.tileHeight+Config.tileHeight/2-sprite.height);
                        break;
                    case 5:
                        sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        sprite.setPosition(j*Config.tileWidth+(Config.tileWidth-sprite.width)/2, i*Config.tileHeight+Config.tileHeight/2-sprite.height);
                        break;
                }
                if(sprite!=null){
                    sprite.room = 0;
                    sprite.mapLayer1 = Config.level4Room0Layer1();
                    sprite.mapLayer2 = Config.level4Room0Layer2();
                    sprite.mapLayer3 = Config.level4Room0Layer3();
                    sprite.mapLayer4 = Config.level4Room0Layer4();
                    sprites.addElement(sprite);
                }
            }
        }
        
        monsterMap = null;
        
        Sprite sprite;
        // 房间 1~9 各放两个, 交替放在两个位置
        for(int i=0;i<18;i++){
            sprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
            if(i%2==0){
                sprite.setPosition(2*Config.tileWidth+(Config.tileWidth-sprite.width)/2, 6*Config.tileHeight+Config.tileHeight/2-sprite.height);
            }else if(i%2==1){
                sprite.setPosition(8*Config.tileWidth+(Config.tileWidth-sprite.width)/2, 3*Config.tileHeight+Config.tileHeight/2-sprite.height);
            }
            sprite.room = (byte)(i/2+1);
            // All nine rooms share the same level4Rooms layers, so they differ only by room
            // number.
            sprite.mapLayer1 = Config.level4RoomsLayer1();
            sprite.mapLayer2 = Config.level4RoomsLayer2();
            sprite.mapLayer3 = Config.level4RoomsLayer3();
            sprite.mapLayer4 = Config.level4RoomsLayer4();
            // Only the first roller, in room 1, starts with bonusFlag set.
            if(i==0) sprite.bonusFlag = true;
            sprites.addElement(sprite);
        }
        
        anchors = new Marker[Config.level4Anchors.length];
        for(int i=0;i<Config.level4Anchors.length;i++){
            anchors[i] = new Marker();
            anchors[i].x = Config.level4Anchors[i][0];
            anchors[i].y = Config.level4Anchors[i][1];
            anchors[i].room = (byte)Config.level4Anchors[i][2];
        }
        
        coins = new Marker[Config.level4Markers.length];
        for(int i=0;i<Config.level4Markers.length;i++){
            coins[i] = new Marker();
            coins[i].x = Config.level4Markers[i][0];
            coins[i].y = Config.level4Markers[i][1];
            coins[i].type = (byte)Config.level4Markers[i][2];
            coins[i].room = (byte)Config.level4Markers[i][3];
        }
        
        // 25 slots: indices 0–4 for room 0, 5–6 for room 10, and two per room for rooms 1 to 9.
        areas = new Sprite[25];
        
        areas[0] = new Sprite(blockImage, 25, 31, 16);
        areas[0].setPosition(6*Config.tileWidth, 2*Config.tileHeight-31);
        areas[0].room = 0;
        
        areas[1] = new Sprite(tileImages[6], 25, 34, 15);
        areas[1].setPosition(2*Config.tileWidth, 6*Config.tileHeight-34);
        areas[1].room = 0;
        
        areas[2] = new Sprite(tileImages[6], 25, 34, 15);
        areas[2].setPosition(9*Config.tileWidth, 6*Config.tileHeight-34);
        areas[2].room = 0;
        
        areas[3] = new Sprite(tileImages[1], 25, 50, 10);
        areas[3].setPosition(4*Config.tileWidth, 5*Config.tileHeight-50);
        areas[3].room = 0;
        
        areas[4] = new Sprite(tileImages[1], 25, 50, 10);
        areas[4].setPosition(7*Config.tileWidth, 5*Config.tileHeight-50);
        areas[4].room = 0;

        areas[5] = new Sprite(tileImages[4], 50, 36, 13);
        areas[5].setPosition(5*Config.tileWidth, 7*Config.tileHeight-36);
        // Both of these belong to room 10, outside the 1–9 range of the repeated rooms.
        areas[5].room = 10;
        areas[6] = new Sprite(tileImages[4], 50, 36, 13);
        areas[6].setPosition(7*Config.tileWidth, 12*Config.tileHeight-36);
        areas[6].room = 10;
        
        // Rooms 1 to 9 each get the same two blocks, at column 3, row 4 and at column 7, row 8,
        // matching the shared room layout.
        areas[7] = new Sprite(tileImages[6], 25, 34, 15);
        areas[7].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[7].room = 1;
        areas[8] = new Sprite(tileImages[6], 25, 34, 15);
        areas[8].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[8].room = 1;
        
        areas[9] = new Sprite(tileImages[6], 25, 34, 15);
        areas[9].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[9].room = 2;
        areas[10] = new Sprite(tileImages[6], 25, 34, 15);
        areas[10].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[10].room = 2;
        
        areas[11] = new Sprite(tileImages[6], 25, 34, 15);
        areas[11].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[11].room = 3;
        areas[12] = new Sprite(tileImages[6], 25, 34, 15);
        areas[12].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[12].room = 3;
        
        areas[13] = new Sprite(tileImages[6], 25, 34, 15);
        areas[13].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[13].room = 4;
        areas[14] = new Sprite(tileImages[6], 25, 34, 15);
        areas[14].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[14].room = 4;
        
        areas[15] = new Sprite(tileImages[6], 25, 34, 15);
        areas[15].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[15].room = 5;
        areas[16] = new Sprite(tileImages[6], 25, 34, 15);
        areas[16].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[16].room = 5;
        
        areas[17] = new Sprite(tileImages[6], 25, 34, 15);
        areas[17].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[17].room = 6;
        areas[18] = new Sprite(tileImages[6], 25, 34, 15);
        areas[18].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[18].room = 6;
        
        areas[19] = new Sprite(tileImages[6], 25, 34, 15);
        areas[19].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[19].room = 7;
        areas[20] = new Sprite(tileImages[6], 25, 34, 15);
        areas[20].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[20].room = 7;
        
        areas[21] = new Sprite(tileImages[6], 25, 34, 15);
        areas[21].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[21].room = 8;
        areas[22] = new Sprite(tileImages[6], 25, 34, 15);
        areas[22].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[22].room = 8;
        
        areas[23] = new Sprite(tileImages[6], 25, 34, 15);
        areas[23].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[23].room = 9;
        areas[24] = new Sprite(tileImages[6], 25, 34, 15);
        areas[24].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[24].room = 9;
    }
    
    /**
     * Maps commands 6 to 9 to player movement. Movement is ignored while paused or before the
     * state reaches 0.
     */
    public final void handleInput(int command)
    {
        // if there's a action in progress, it should not accept any key input
        if(player.actionType!=-1){
            return;
        }
        
        switch(command){
            // 6 is up and 7 is down
            case 6:
                if(state==0){
                    player.moveUp();
                }
                break;
            case 7:
                if(state==0){
                    player.moveDown();
                }
                break;
            case 8:
                if(state==0){
                    player.moveLeft();
                }
                break;
            case 9:
                if(state==0){
                    player.moveRight();
                }break;
        }
    }
    
    public final void handleCommand(int command)
    {
        switch(command){
            // Command 10 is accepted but does nothing.
            case 10:
                break;
            case 11:
                // 暂停切换
                if(state==0){
                    state = 10;
                }else if(state==10){
                    state = 0;
                }
                break;
            case 12:
                if(state==0){
                    // The trap count only goes up when tryPlaceTrap reports success, so a
                    // failed attempt does not use up the limit.
                    if(player.summonCount<player.shotCount){
                        if(tryPlaceTrap()){
                            player.summonCount ++;
                        }
                    }
                }else if(state==10){
                    // While paused, this command resumes play only when inputLocked is 0.
                    if(inputLocked==0){
                        state = 0;
                    }
                }
                break;
            case 13:
                if(state==0){
                    if(player.items[0]==0){
                        return;
                    }
                    // Only one thrown fireball may exist at a time, and a second request returns
                    // without using an item.
                    if(player.transform!=null){
                        return;
                    }
                    // The item is taken only after the throw has started, and the new count is
                    // copied into Config.bombs.
                    throwFireball();
                    player.items[0]--;
                    Config.bombs = player.items[0];
                }
                break;
            case 100:
                if(state==0){
                    if(player.items[1]==0){
                        return;
                    }
                    if(player.slash!=null){
                        return;
                    }
                    // The item is used up only when tryPlaceDeathTrap succeeds. A failed placement
                    // keeps the item, and the new count is copied into Config.keys.
                    if(tryPlaceDeathTrap()){
                        player.items[1]--;
                        Config.keys = player.items[1];
                    }
                }
                break;
            case 14:
                if(state==0){
                    if(player.items[2]==0){
                        return;
                    }
                    // A power-up cannot stack. Using one while active returns early, keeps the
                    // item and does not restart the timer.
                    if(player.powerUpActive){
                        return;
                    }
                    player.powerUpActive = true;
                    // The timer restarts from 0 each time a power-up is used.
                    player.powerUpTimer = 0;
                    player.items[2]--;
                    Config.shields = player.items[2];
                }
                break;
        }
    }
}
