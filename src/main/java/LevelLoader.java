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
    public static int sx;
    public static int sy;
    private int panel;
    /**
     * The HUD shows timer / 10, so the timer holds ten times the displayed value. For example, a
     * scale of 60 stores 600.
     */
    private int timer = Config.modeScales[Config.mode] * 10;
    /**
     * The banner starts fully above the screen and slides down while shielded.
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
    private Image sheet;
    private Image hudPanel;
    private Image hpBar;
    private Image nums;
    private Image playerSheet;
    private Image turtleSheet;
    private Image jumpSheet;
    private Image batSheet;
    private Image shroomSheet;
    private Image leafSheet;
    private Image powerSheet;
    private Image bulletSheet;
    private Image arrowShootSheet;
    private Image arrowNumImage;
    private Image ammoIcon;
    private Image arrowOpenImage;
    private Image signImage;
    private Image shield;
    private Image dieFrame;
    private Image boomSheet;
    private Image stoneSheet;
    private Image bannerImage;
    private Image bannerFlash;
    private Image cornerLabel;
    private Image[] medals = new Image[3];
    private Image bottle;
    private Image bottleBar;
    private Image keyImage;
    private Image leverImage;
    private Image flagImage;
    private Image[] toolbar = new Image[7];

    public LevelLoader() {
        loadResources();
    }

    /**
     * Called once per frame. Each state's drawing also advances its own animation, so frames drive
     * timing.
     */
    public final void render(Graphics g) {
        switch (state) {
            case 0:
                drawMap(g);
                break;
            case 10:
                splash(g);
                break;
            case 111:
                curtainIn(g);
                break;
            case 999:
                background(g);
                updateLoading();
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
        g.drawImage(cornerLabel, 128 - cornerLabel.getWidth(),
                160 - hudPanel.getHeight() - cornerLabel.getHeight(), 0);
    }

    public final void background(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, 128, 160);
        g.setColor(0xFFFFFF);
        // The shift binds looser than the subtraction, so this is (128 - 14 * charWidth) / 2. It
        // centres a 14-character string on the 128-pixel screen.
        g.drawString(loadingText, 128 - 14 * DrawUtil.charWidth >> 1, 53, 0);
        boss.draw(g, sy, sx);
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

    private void drawMap(Graphics g) {
        drawScene(g);
        updateSprites();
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
        drawAll(g);
        drawHud(g);
        // This must run last so the closing panels cover the tiles, layout, sprites and HUD drawn
        // before it.
        curtainOut(g);
    }

    /**
     * Layer order is terrain, then shadowGrid, then accents, then objects. Each one paints over
     * the previous.
     */
    private void drawTiles(Graphics g) {
        DrawUtil.fillRect(g, 0, 0, 0, 128, 160);
        for (int row = 0; row < player.grid.length; row++) {
            for (int col = 0; col < player.grid[0].length; col++) {
                // Keep one tile of margin on every side so partly visible tiles are still drawn.
                // The lower bound also leaves out the HUD panel height plus 2 pixels.
                if (col * Config.tileWidth - sx >= 0 - Config.tileWidth
                        && col * Config.tileWidth - sx <= 128 + Config.tileWidth
                        && row * Config.tileHeight - sy >= 0 - Config.tileHeight
                        && row * Config.tileHeight - sy <= 160 + Config.tileHeight - hudPanel.getHeight() - 2) {
                    if (player.grid[row][col] != 0) {
                        // Tile values are 1-based and 0 means empty. Value v is read from column
                        // (v-1) % tilesPerRow and row (v-1) / tilesPerRow of the sheet. For
                        // example, with 10 tiles per row, value 13 comes from column 2, row 1.
                        DrawUtil.drawClipped(g, col * Config.tileWidth - sx, row * Config.tileHeight - sy,
                                Config.tileWidth, Config.tileHeight, this.sheet,
                                (player.grid[row][col] - 1) % (this.sheet.getWidth() / Config.tileWidth)
                                        * Config.tileWidth,
                                (player.grid[row][col] - 1) / (this.sheet.getWidth() / Config.tileWidth)
                                        * Config.tileHeight);
                    }
                    if (player.shadowGrid[row][col] != 0) {
                        DrawUtil.drawClipped(g, col * Config.tileWidth - sx, row * Config.tileHeight - sy,
                                Config.tileWidth, Config.tileHeight, this.sheet,
                                (player.shadowGrid[row][col] - 1) % (this.sheet.getWidth() / Config.tileWidth)
                                        * Config.tileWidth,
                                (player.shadowGrid[row][col] - 1) / (this.sheet.getWidth() / Config.tileWidth)
                                        * Config.tileHeight);
                    }
                    if (player.accents[row][col] != 0) {
                        DrawUtil.drawClipped(g, col * Config.tileWidth - sx, row * Config.tileHeight - sy,
                                Config.tileWidth, Config.tileHeight, this.sheet,
                                (player.accents[row][col] - 1) % (this.sheet.getWidth() / Config.tileWidth)
                                        * Config.tileWidth,
                                (player.accents[row][col] - 1) / (this.sheet.getWidth() / Config.tileWidth)
                                        * Config.tileHeight);
                        // animated tiles cycle through 7..9 and 23..25
                        if (player.accents[row][col] >= 7 && player.accents[row][col] <= 9) {
                            // The accent is stepped in the grid itself, once per drawn frame and
                            // only while the tile is inside the visible window. Off-screen accents
                            // keep their frame.
                            player.accents[row][col]++;
                            if (player.accents[row][col] > 9) {
                                player.accents[row][col] = 7;
                            }
                        }
                        if (player.accents[row][col] >= 23 && player.accents[row][col] <= 25) {
                            player.accents[row][col]++;
                            if (player.accents[row][col] > 25) {
                                player.accents[row][col] = 23;
                            }
                        }
                    }
                    // Object values 3, 4, 19 and 20 use the same 1-based sheet lookup as the
                    // terrain layers. Values 1 and 2 use the two 25-pixel cells of toolbar[0].
                    // Other object values are not drawn here.
                    if (player.objectGrid[row][col] == 3 || player.objectGrid[row][col] == 4
                            || player.objectGrid[row][col] == 19 || player.objectGrid[row][col] == 20) {
                        DrawUtil.drawClipped(g, col * Config.tileWidth - sx, row * Config.tileHeight - sy,
                                Config.tileWidth, Config.tileHeight, this.sheet,
                                (player.objectGrid[row][col] - 1) % (this.sheet.getWidth() / Config.tileWidth)
                                        * Config.tileWidth,
                                (player.objectGrid[row][col] - 1) / (this.sheet.getWidth() / Config.tileWidth)
                                        * Config.tileHeight);
                    }
                    if (player.objectGrid[row][col] == 1) {
                        DrawUtil.drawClipped(g, col * Config.tileWidth - sx, row * Config.tileHeight - sy,
                                Config.tileWidth, Config.tileHeight, this.toolbar[0], 0, 0);
                    }
                    if (player.objectGrid[row][col] == 2) {
                        DrawUtil.drawClipped(g, col * Config.tileWidth - sx, row * Config.tileHeight - sy,
                                Config.tileWidth, Config.tileHeight, this.toolbar[0], 25, 0);
                    }
                }
            }
        }
    }

    // draws only the object tiles of type 10
    private void shadows(Graphics g) {
        for (int row = 0; row < player.objectGrid.length; row++) {
            for (int col = 0; col < player.objectGrid[0].length; col++) {
                if (col * Config.tileWidth - sx >= 0 - Config.tileWidth
                        && col * Config.tileWidth - sx <= 128 + Config.tileWidth
                        && row * Config.tileHeight - sy >= 0 - Config.tileHeight
                        && row * Config.tileHeight - sy <= 160 + Config.tileHeight - hudPanel.getHeight() - 2
                        && player.objectGrid[row][col] == 10) {
                    DrawUtil.drawClipped(g, col * Config.tileWidth - sx, row * Config.tileHeight - sy,
                            Config.tileWidth, Config.tileHeight, this.sheet,
                            (player.objectGrid[row][col] - 1) % (this.sheet.getWidth() / Config.tileWidth)
                                    * Config.tileWidth,
                            (player.objectGrid[row][col] - 1) / (this.sheet.getWidth() / Config.tileWidth)
                                    * Config.tileHeight);
                }
            }
        }
    }

    private void drawHud(Graphics g) {
        int localPanelTop = 160 - hudPanel.getHeight();
        g.drawImage(hudPanel, 0, localPanelTop, 0);
        // Bar length is 0..29 one-pixel segments in proportion to distance. For example, 50 of 100
        // gives 14 after integer truncation. treasureMaxDistance must not be 0, or the division
        // throws ArithmeticException.
        int r = 29 * player.distance / player.treasureMaxDistance;
        for (int w = 0; w < r; w++) {
            g.drawImage(hpBar, 15 + w * 1, localPanelTop + 9, 0);
        }
        // The first numbers read timer, mode and lives with a true final flag; player.hp is drawn
        // with false.
        DrawUtil.drawNumber(g, nums, timer / 10, 74, localPanelTop + 9, 6, 7, 1, true);
        // Config.mode is 0-based and is shown as 1-based.
        DrawUtil.drawNumber(g, nums, Config.mode + 1, 109, localPanelTop + 10, 6, 7, 1, true);
        DrawUtil.drawNumber(g, nums, Config.lives, 46, localPanelTop + 23, 6, 7, 1, true);
        DrawUtil.drawNumber(g, nums, player.hp, 120, localPanelTop + 40 - 15, 6, 7, 1, false);
        // All three gems share the 12-pixel cells of medals[2], but not in order: gem 0 uses cell
        // x 0, gem 1 uses x 24 and gem 2 uses x 12.
        if (player.gems[0] >= 1) {
            DrawUtil.drawClipped(g, 59, localPanelTop + 19, 12, 13, medals[2], 0, 0);
        }
        if (player.gems[1] >= 1) {
            DrawUtil.drawClipped(g, 74, localPanelTop + 18, 12, 13, medals[2], 24, 0);
        }
        if (player.gems[2] >= 1) {
            DrawUtil.drawClipped(g, 89, localPanelTop + 19, 12, 13, medals[2], 12, 0);
        }
        if (player.shielded) {
            // banner slides down, then blinks before staying lit
            g.drawImage(bannerImage, 0, bannerY, 0);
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
     * The fixed overlays depend on Config.mode. Modes outside 0..4 get none.
     */
    private void drawLayout(Graphics g) {
        switch (Config.mode) {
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
     * The same overlay scheme as drawLevel0Map, with mode 1 positions.
     */
    private void drawLevel1Map(Graphics g) {
        if (player.tileWidth == 0) {
            if (1 * Config.tileWidth + 25 - sx >= 0 && 1 * Config.tileWidth - sx <= 128
                    && 4 * Config.tileHeight - 10 + 25 - sy >= 0
                    && 4 * Config.tileHeight - 10 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 1 * Config.tileWidth - sx,
                        4 * Config.tileHeight - 10 - sy, 25, 25,
                        this.sheet, 325, 16);
            }
            if (18 * Config.tileWidth + 25 - sx >= 0 && 18 * Config.tileWidth - sx <= 128
                    && 4 * Config.tileHeight - 10 + 25 - sy >= 0
                    && 4 * Config.tileHeight - 10 - sy < 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 18 * Config.tileWidth - sx,
                        4 * Config.tileHeight - 10 - sy, 25, 25,
                        this.sheet, 275, 16);
            }
        } else if (player.tileWidth == 1) {
            if (0 * Config.tileWidth + 25 - sx >= 0 && 0 * Config.tileWidth - sx <= 128
                    && 0 * Config.tileHeight + 12 + 25 - sy >= 0
                    && 0 * Config.tileHeight + 12 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 0 * Config.tileWidth - sx,
                        0 * Config.tileHeight + 12 - sy, 25, 25,
                        this.sheet, 250, 0);
            }
        } else if (player.tileWidth == 2) {
            if (2 * Config.tileWidth + 25 - sx >= 0 && 2 * Config.tileWidth - sx <= 128
                    && 0 * Config.tileHeight + 12 + 50 - sy >= 0
                    && 0 * Config.tileHeight + 12 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 2 * Config.tileWidth - sx,
                        0 * Config.tileHeight + 12 - sy, 25, 50,
                        this.sheet, 250, 0);
            }
        }
    }

    /**
     * player.tileWidth picks which fixed overlays to draw. Each one is culled against the screen
     * above the HUD, using its own 25-pixel width and its 25- or 50-pixel height.
     */
    private void drawLevel0Map(Graphics g) {
        if (player.tileWidth == 0) {
            if (1 * Config.tileWidth + 25 - sx >= 0 && 1 * Config.tileWidth - sx <= 128
                    && 17 * Config.tileHeight - 10 + 25 - sy >= 0
                    && 17 * Config.tileHeight - 10 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 1 * Config.tileWidth - sx,
                        17 * Config.tileHeight - 10 - sy, 25, 25,
                        this.sheet, 325, 16);
            }
            if (16 * Config.tileWidth + 25 - sx >= 0 && 16 * Config.tileWidth - sx <= 128
                    && 4 * Config.tileHeight + 12 + 50 - sy >= 0
                    && 4 * Config.tileHeight + 12 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 16 * Config.tileWidth - sx,
                        4 * Config.tileHeight + 12 - sy, 25, 50,
                        this.sheet, 250, 0);
            }
        } else if (player.tileWidth == 1) {
            if (8 * Config.tileWidth + 25 - sx >= 0 && 8 * Config.tileWidth - sx <= 128
                    && 0 * Config.tileHeight + 12 + 50 - sy >= 0
                    && 0 * Config.tileHeight + 12 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 8 * Config.tileWidth - sx,
                        0 * Config.tileHeight + 12 - sy, 25, 50,
                        this.sheet, 250, 0);
            }
        } else if (player.tileWidth == 2) {
            if (4 * Config.tileWidth + 25 - sx >= 0 && 4 * Config.tileWidth - sx <= 128
                    && 3 * Config.tileHeight - 16 + 25 - sy >= 0
                    && 3 * Config.tileHeight - 16 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 4 * Config.tileWidth - sx,
                        3 * Config.tileHeight - 16 - sy, 25, 25,
                        this.sheet, 300, 9);
            }
            if (6 * Config.tileWidth + 25 - sx >= 0 && 6 * Config.tileWidth - sx <= 128
                    && 3 * Config.tileHeight - 16 + 25 - sy >= 0
                    && 3 * Config.tileHeight - 16 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 6 * Config.tileWidth - sx,
                        3 * Config.tileHeight - 16 - sy, 25, 25,
                        this.sheet, 350, 9);
            }
        }
    }

    /**
     * The same overlay scheme as drawLevel0Map, with mode 2 positions.
     */
    private void drawLevel2Map(Graphics g) {
        if (player.tileWidth == 0) {
            if (1 * Config.tileWidth + 25 - sx >= 0 && 1 * Config.tileWidth - sx <= 128
                    && 18 * Config.tileHeight - 10 + 25 - sy >= 0
                    && 18 * Config.tileHeight - 10 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 1 * Config.tileWidth - sx,
                        18 * Config.tileHeight - 10 - sy, 25, 25,
                        this.sheet, 325, 16);
            }
            if (18 * Config.tileWidth + 25 - sx >= 0 && 18 * Config.tileWidth - sx <= 128
                    && 1 * Config.tileHeight + 12 + 50 - sy >= 0
                    && 1 * Config.tileHeight + 12 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 18 * Config.tileWidth - sx,
                        1 * Config.tileHeight + 12 - sy, 25, 50,
                        this.sheet, 250, 0);
            }
        } else if (player.tileWidth == 1) {
            if (4 * Config.tileWidth + 25 - sx >= 0 && 4 * Config.tileWidth - sx <= 128
                    && 1 * Config.tileHeight + 12 + 50 - sy >= 0
                    && 1 * Config.tileHeight + 12 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 4 * Config.tileWidth - sx,
                        1 * Config.tileHeight + 12 - sy, 25, 50,
                        this.sheet, 250, 0);
            }
        } else if (player.tileWidth == 2) {
            if (5 * Config.tileWidth + 25 - sx >= 0 && 5 * Config.tileWidth - sx <= 128
                    && 15 * Config.tileHeight - 16 + 25 - sy >= 0
                    && 15 * Config.tileHeight - 16 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 5 * Config.tileWidth - sx,
                        15 * Config.tileHeight - 16 - sy, 25, 25,
                        this.sheet, 300, 9);
            }
            if (7 * Config.tileWidth + 25 - sx >= 0 && 7 * Config.tileWidth - sx <= 128
                    && 15 * Config.tileHeight - 16 + 25 - sy >= 0
                    && 15 * Config.tileHeight - 16 - sy <= 160 - hudPanel.getHeight()) {
                DrawUtil.drawClipped(g, 7 * Config.tileWidth - sx,
                        15 * Config.tileHeight - 16 - sy, 25, 25,
                        this.sheet, 350, 9);
            }
        }
    }

}
