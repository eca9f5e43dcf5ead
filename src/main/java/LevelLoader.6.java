import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Keeps the level's object lists and the shared camera, and paints the timed animations around the
 * player: blast, bonus popup, bomb frames and projectile.
 */
public final class LevelLoader {
    private Random random = new Random();
    private Vector drops = new Vector();
    private Vector effects = new Vector();
    private Vector sprites = new Vector();
    private Vector particles = new Vector();
    private Sprite player;
    public int countdown = 999;
    /**
     * Static, so every instance and every draw call shares one camera. World positions become
     * screen positions by subtracting it.
     */
    public static int cameraX;
    public static int cameraY;
    /**
     * This is read once at construction, so it follows the stage selected when this object is
     * built, not later changes to Config.stage. For example, a stageSizes entry of 3 gives 30.
     */
    private int cellSize = Config.stageSizes[Config.stage] * 10;
    private int scrollOffset = -23;
    private int selectedIndex = -1;
    private int bonus;
    /**
     * -1 means no blast is running, 0 to 7 are the drawn phases, and -2 ends the countdown.
     */
    private byte blastPhase = -1;

    private Image digitFont;
    private Image armsImage;
    private Image ammoSprites;
    private Image brickImage;
    private Image arrowImage;
    private Image blockImage;
    private Image bombImage;
    private Image flameImage;
    private Image backImage;
    private Image[] badgeImages = new Image[3];
    private Image deathImage;
    private Image fiveImage;
    private Image ballImage;
    private Image huoImage;

    /**
     * Later calls paint over earlier ones. paintBonusPopup and paintBombAnim advance their own
     * frame counters while painting, so calling this more than once per tick speeds those
     * animations up.
     */
    private void paintAll(Graphics graphics) {
        drawItems(graphics);
        paintTileFlash(graphics);
        drawCoins(graphics);
        drawDrops(graphics);
        drawSprites(graphics);
        drawTallItems(graphics);
        drawOverlayTiles(graphics);
        paintBonusPopup(graphics);
        paintBombAnim(graphics);
    }

    // The blast is drawn at a stage-specific spot, only while the player is on layer 0
    private void paintBlast(Graphics graphics) {
        if(player.layer != 0 || (blastPhase == -1)) return;
        
        // There is no default, so stages outside 0 to 4 draw no blast.
        switch(Config.stage) {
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
        if(this.blastPhase >= 0) {
            // The phase only advances from 0 upward. At -1 the blast stays idle.
            ++this.blastPhase;
            // The phase is held at 7, the last case the paintBlastStyle methods draw, so the final
            // frame keeps showing.
            if(this.blastPhase >= 7) {
                this.blastPhase = 7;
                Effect effect;
                (effect = new Effect()).kind = 10;
                effect.frame = 0;
                // These are world coordinates with no camera shift, equal to where phase 7 draws
                // its second frame. With tileWidth 16 and tileHeight 16 on stage 0, x = 128 + 1 -
                // 25 = 104 and y = 64 - 11 - 19 + 5 = 39. There is no default, so on other stages
                // x and y keep what the new Effect holds.
                switch(Config.stage) {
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
        // countdown by setting it to -1.
        if(this.blastPhase == -2) {
            this.countdown = -1;
        }
    }

    /**
     * Draws only for bonusFrame 1 to 6, rising 5 px per frame from 20 px below the player's y to 5
     * px above it, while x sways 1 px left and right. Frame 0 draws nothing but still counts, and
     * from 7 the popup is switched off with -1.
     */
    private void paintBonusPopup(Graphics g) {
        if(this.player.bonusFrame == -1) return;
        
        int start = 0;
        // number of digits of the bonus, used to centre the popup over the player
        int digitCount;
        digitCount = 0;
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
                // width. A player width of 25 and a bonus of 42 give (25 - 2) / 2 = 11.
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

    // Draws the player's projectile, rotating it every frame
    private void paintTileFlash(Graphics graphics) {
        if(this.player.projectile == null) return;
        if(this.player.projectile.layer != this.player.layer) return;

        // Transforms 0, 5, 3 and 6 are the MIDP Sprite constants for none, 90, 180 and 270
        // degrees, so the 25x25 cell turns a quarter per frame. Anchor 0 is taken as top-left. The
        // frame counter advances in updateHitCheck, not here.
        switch(this.player.projectile.frame % 4) {
            case 0:
                graphics.drawRegion(this.badgeImages[1], 100, 0, 25, 25, 0, this.player.projectile.x - LevelLoader.cameraX, this.player.projectile.y - LevelLoader.cameraY, 0);
                break;
            case 1:
                graphics.drawRegion(this.badgeImages[1], 100, 0, 25, 25, 5, this.player.projectile.x - LevelLoader.cameraX, this.player.projectile.y - LevelLoader.cameraY, 0);
                break;
            case 2:
                graphics.drawRegion(this.badgeImages[1], 100, 0, 25, 25, 3, this.player.projectile.x - LevelLoader.cameraX, this.player.projectile.y - LevelLoader.cameraY, 0);
                break;
            case 3:
                graphics.drawRegion(this.badgeImages[1], 100, 0, 25, 25, 6, this.player.projectile.x - LevelLoader.cameraX, this.player.projectile.y - LevelLoader.cameraY, 0);
        }
    }

    // Marks every sprite on the projectile's layer that it overlaps, then ages the projectile
    private void updateHitCheck() {
        if(this.player.projectile == null) return;
        
        for(int index = 0; index < this.sprites.size(); ++index) {
            Sprite target;
            // The 25x25 box matches the drawn size of the projectile cell.
            if((target = (Sprite)this.sprites.elementAt(index)).layer == this.player.projectile.layer && 
               target.overlaps(this.player.projectile.x, this.player.projectile.y, 25, 25)) {
                // This loop only sets hit to true; it does not clear it on sprites that are no
                // longer overlapped.
                target.hit = true;
            }
        }
        
        // Aging comes after the check, so the projectile still hits on the frame it expires. With
        // projectileLife 3 it checks on frames 0, 1 and 2 and is dropped after the third. A life
        // of 0 or 1 gives a single check.
        ++this.player.projectile.frame;
        if(this.player.projectile.frame >= this.player.projectileLife) {
            this.player.projectile = null;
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

}
