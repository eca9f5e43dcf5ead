import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Warp handling for the player sprite. The camera it computes lives in static fields, so every
 * instance shares one camera.
 */
public final class LevelLoader {
    
    private Vector particles = new Vector();
    /**
     * Starts at 999. Every warp in handleWarpZones sets it to 111, the same value for all warps
     * and all areas.
     */
    public int countdown = 999;
    /**
     * One camera for the whole program. After a warp, handleWarpZones keeps it within 0 ..
     * mapWidthPixels - 128, except on maps narrower than 128 pixels, where it is pinned to 0.
     */
    public static int cameraX;
    /**
     * After a warp this stays within 0 .. mapHeightPixels - (160 - backdrop height). On maps
     * shorter than that view it is pinned to 0.
     */
    public static int cameraY;
    private int scrollOffset = -23;
    
    /**
     * Must be set before handleWarpZones runs, or the first field access throws
     * NullPointerException. Its areaIndex, x, y, width, height and tileMap drive every warp test
     * and every camera clamp.
     */
    private Sprite player;
    /**
     * Only its height is used here. It is subtracted from 160 to get the height of the area the
     * camera frames, so it must be loaded before any warp can fire.
     */
    private Image backdropImage;  
    
    

    // Moves the player to the matching exit when standing on a warp spot, switching area maps where needed,
    // then recentres the camera on the player, clamped to the map bounds.
    private void handleWarpZones() {
        // The area is read once, here. After a warp switches area, the new area's spots are not
        // tested until the next call. Area values other than 0, 1 and 2 match nothing, and the
        // camera is then left untouched. Inside each area the branches form an else-if chain, so
        // at most one warp fires per call, and where two spots overlap the earlier branch wins.
        if (player.areaIndex == 0) {
            // A spot fires when the player's horizontal centre lies strictly between the column's
            // left edge and 25 pixels past it. It also needs y + 32 strictly inside a 25-pixel
            // band that starts 16 pixels above the row line (10 for some spots). Both bounds are
            // exclusive, so each range admits 24 integer positions. Example with tileWidth 16:
            // column 10 gives 160 < centre < 185, i.e. 161..184. The 32 is a fixed offset, not
            // player.height, so sprites of any height trigger at the same y.
            if (player.x + player.width / 2 > 10 * Config.tileWidth
                    && player.x + player.width / 2 < 10 * Config.tileWidth + 25 && player.y
                    + 32 > 7 * Config.tileHeight - 16 && player.y + 32 < 7 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                // Warps within one area move the player only; the maps stay as they are. The
                // landing y gives y + 32 = 19 * tileHeight + 2, which is inside the band of the
                // return spot at column 9. Only x keeps the player out of it: the centre 8 *
                // tileWidth + width / 2 stays at or below 9 * tileWidth while width / 2 is at most
                // tileWidth. Without that, the player would warp straight back on the next call.
                player.moveTo(8 * Config.tileWidth, 19 * Config.tileHeight - 30);
                // Centres the player in the 128-pixel-wide view. Example: x 200 and width 16 give
                // 200 - 56 = 144, so the sprite sits at screen x 56..72, centred on 64. Integer
                // division drops the half pixel for odd widths (width 15: 113 / 2 = 56). Every
                // branch below repeats this centring and clamping, so a change to the view size
                // has to be made in each of them.
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                // tileMap[0].length is taken as the map's column count, so every row is treated as
                // being as long as row 0. An empty tileMap throws ArrayIndexOutOfBoundsException
                // here.
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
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
                // tileMap.length is the row count. The clamp order matches x: bottom first, then
                // top, so a map shorter than the view ends with cameraY at 0.
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 9 * Config.tileWidth
                    && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y
                    + 32 > 19 * Config.tileHeight - 10 && player.y + 32 < 19 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                // Lands at y + 32 = 7 * tileHeight - 6, inside the band of the spot at column 10.
                // The centre 11 * tileWidth + width / 2 clears that spot's 10 * tileWidth + 25
                // bound only while tileWidth + width / 2 is at least 25.
                player.moveTo(11 * Config.tileWidth, 7 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 17 * Config.tileWidth
                    && player.x + player.width / 2 < 17 * Config.tileWidth + 25 && player.y
                    + 32 > 6 * Config.tileHeight - 16 && player.y + 32 < 6 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                // Lands at y + 32 = 15 * tileHeight - 6, inside the band of the spot at column 15.
                // The player stays out of it only while width / 2 is at most tileWidth.
                player.moveTo(14 * Config.tileWidth, 15 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 15 * Config.tileWidth
                    && player.x + player.width / 2 < 15 * Config.tileWidth + 25 && player.y
                    + 32 > 15 * Config.tileHeight - 16 && player.y + 32 < 15 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(18 * Config.tileWidth, 6 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 21 * Config.tileWidth
                    && player.x + player.width / 2 < 21 * Config.tileWidth + 25 && player.y
                    + 32 > 2 * Config.tileHeight - 16 && player.y + 32 < 2 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(8 * Config.tileWidth, 14 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 7 * Config.tileWidth
                    && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y
                    + 32 > 14 * Config.tileHeight - 16 && player.y + 32 < 14 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(20 * Config.tileWidth, 2 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 21 * Config.tileWidth
                    && player.x + player.width / 2 < 21 * Config.tileWidth + 25 && player.y
                    + 32 > 13 * Config.tileHeight - 10 && player.y + 32 < 13 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                player.moveTo(5 * Config.tileWidth, 18 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 6 * Config.tileWidth
                    && player.x + player.width / 2 < 6 * Config.tileWidth + 25 && player.y
                    + 32 > 18 * Config.tileHeight - 16 && player.y + 32 < 18 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(20 * Config.tileWidth, 13 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 4 * Config.tileWidth
                    && player.x + player.width / 2 < 4 * Config.tileWidth + 25 && player.y
                    + 32 > 8 * Config.tileHeight - 10 && player.y + 32 < 8 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                player.moveTo(12 * Config.tileWidth, 19 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 11 * Config.tileWidth
                    && player.x + player.width / 2 < 11 * Config.tileWidth + 25 && player.y
                    + 32 > 19 * Config.tileHeight - 10 && player.y + 32 < 19 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                player.moveTo(5 * Config.tileWidth, 8 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 4 * Config.tileWidth
                    && player.x + player.width / 2 < 4 * Config.tileWidth + 25 && player.y
                    + 32 > 6 * Config.tileHeight - 16 && player.y + 32 < 6 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(9 * Config.tileWidth, 13 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 10 * Config.tileWidth
                    && player.x + player.width / 2 < 10 * Config.tileWidth + 25 && player.y
                    + 32 > 13 * Config.tileHeight - 10 && player.y + 32 < 13 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                player.moveTo(5 * Config.tileWidth, 6 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 13 * Config.tileWidth
                    && player.x + player.width / 2 < 13 * Config.tileWidth + 25 && player.y
                    + 32 > 9 * Config.tileHeight - 10 && player.y + 32 < 9 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                player.moveTo(17 * Config.tileWidth, 11 * Config.tileHeight - 32);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 18 * Config.tileWidth
                    && player.x + player.width / 2 < 18 * Config.tileWidth + 25 && player.y
                    + 32 > 11 * Config.tileHeight - 10 && player.y + 32 < 11 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                player.moveTo(14 * Config.tileWidth, 9 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 20 * Config.tileWidth
                    && player.x + player.width / 2 < 20 * Config.tileWidth + 25 && player.y
                    + 32 > 11 * Config.tileHeight - 10 && player.y + 32 < 11 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                // Landing at x 0 makes the unclamped cameraX equal to -(128 - width) / 2. For any
                // width under 128 this is negative, so the left clamp applies. The landing y + 32
                // = 15 * tileHeight + 2 is inside the band of the spot at column 1. The centre
                // width / 2 stays out of it only while width / 2 is at most tileWidth.
                player.moveTo(0 * Config.tileWidth, 15 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 1 * Config.tileWidth
                    && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y
                    + 32 > 15 * Config.tileHeight - 10 && player.y + 32 < 15 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                // Lands at y + 32 = 11 * tileHeight + 2, inside the band of the spot at column 20.
                // The centre 21 * tileWidth + width / 2 clears that spot's 20 * tileWidth + 25
                // bound only while tileWidth + width / 2 is at least 25.
                player.moveTo(21 * Config.tileWidth, 11 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 14 * Config.tileWidth
                    && player.x + player.width / 2 < 14 * Config.tileWidth + 25 && player.y
                    + 32 > 2 * Config.tileHeight - 16 && player.y + 32 < 2 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(20 * Config.tileWidth, 7 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 21 * Config.tileWidth
                    && player.x + player.width / 2 < 21 * Config.tileWidth + 25 && player.y
                    + 32 > 7 * Config.tileHeight - 10 && player.y + 32 < 7 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                player.moveTo(15 * Config.tileWidth, 2 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 17 * Config.tileWidth
                    && player.x + player.width / 2 < 17 * Config.tileWidth + 25 && player.y
                    + 32 > 8 * Config.tileHeight - 16 && player.y + 32 < 8 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(11 * Config.tileWidth, 15 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 10 * Config.tileWidth
                    && player.x + player.width / 2 < 10 * Config.tileWidth + 25 && player.y
                    + 32 > 15 * Config.tileHeight - 16 && player.y + 32 < 15 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(16 * Config.tileWidth, 8 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 20 * Config.tileWidth
                    && player.x + player.width / 2 < 20 * Config.tileWidth + 25 && player.y
                    + 32 > 18 * Config.tileHeight - 10 && player.y + 32 < 18 * Config.tileHeight
                    - 10 + 25) {
                this.countdown = 111;
                // areaIndex and all four maps are replaced before moveTo and the camera code,
                // because the clamps read player.tileMap. Swapping them afterwards would clamp
                // against area 0's size. Every area switch in this method replaces all four maps
                // together.
                player.areaIndex = 1;
                player.tileMap = Config.area1TileMap();
                player.collisionMap = Config.area1CollisionMap();
                player.overlayMap = Config.area1OverlayMap();
                player.eventMap = Config.area1EventMap();
                // The landing centre is width / 2, inside area 1's only spot, whose x range is
                // 0..25. The landing y + 32 = 2 * tileHeight stays outside that spot's 12..50 band
                // only when tileHeight is at least 25. Otherwise the next call warps straight back
                // to area 0.
                player.moveTo(0 * Config.tileWidth, 2 * Config.tileHeight - 32);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 20 * Config.tileWidth
                    && player.x + player.width / 2 < 20 * Config.tileWidth + 25 && player.y
                    + 32 > 9 * Config.tileHeight - 16 && player.y + 32 < 9 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.areaIndex = 2;
                player.tileMap = Config.area2TileMap();
                player.collisionMap = Config.area2CollisionMap();
                player.overlayMap = Config.area2OverlayMap();
                player.eventMap = Config.area2EventMap();
                // The landing centre 6 * tileWidth + width / 2 lies inside area 2's first spot
                // while width / 2 is under 25. The landing y + 32 = 2 * tileHeight - 10 leaves
                // that spot's 12..36 band only when tileHeight is at least 23.
                player.moveTo(6 * Config.tileWidth, 2 * Config.tileHeight - 42);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            }
        } else if (player.areaIndex == 1) {
            // Unlike the other spots, this band has no tileHeight term. It is fixed at 12 < y + 32
            // < 50, which admits 37 integer values, and the x range is 0 < centre < 25.
            if (player.x + player.width / 2 > 0 * Config.tileWidth
                    && player.x + player.width / 2 < 0 * Config.tileWidth + 25 && player.y
                    + 32 > 0 * Config.tileHeight + 12 && player.y + 32 < 0 * Config.tileHeight
                    + 50) {
                this.countdown = 111;
                // Same order as the other area switches: maps first, then move, then camera, so
                // the clamps use area 0's size.
                player.areaIndex = 0;
                player.tileMap = Config.area0TileMap();
                player.collisionMap = Config.area0CollisionMap();
                player.overlayMap = Config.area0OverlayMap();
                player.eventMap = Config.area0EventMap();
                // Lands at y + 32 = 18 * tileHeight + 2, inside the band of area 0's column 20
                // spot that leads back here. The player stays out of it only while width / 2 is at
                // most tileWidth.
                player.moveTo(19 * Config.tileWidth, 18 * Config.tileHeight - 30);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            }
        } else if (player.areaIndex == 2) {
            // This band is fixed at 12 < y + 32 < 36, which admits 23 integer values, narrower
            // than area 1's. The row term is 0, so tileHeight has no effect on it.
            if (player.x + player.width / 2 > 6 * Config.tileWidth
                    && player.x + player.width / 2 < 6 * Config.tileWidth + 25 && player.y
                    + 32 > 0 * Config.tileHeight + 12 && player.y + 32 < 0 * Config.tileHeight
                    + 36) {
                this.countdown = 111;
                player.areaIndex = 0;
                player.tileMap = Config.area0TileMap();
                player.collisionMap = Config.area0CollisionMap();
                player.overlayMap = Config.area0OverlayMap();
                player.eventMap = Config.area0EventMap();
                // Lands at y + 32 = 9 * tileHeight - 6, inside the band of area 0's column 20 spot
                // that leads back here. The player stays out of it only while width / 2 is at most
                // tileWidth.
                player.moveTo(19 * Config.tileWidth, 9 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 2 * Config.tileWidth
                    && player.x + player.width / 2 < 2 * Config.tileWidth + 25 && player.y
                    + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                // Warps inside area 2 leave areaIndex and the maps unchanged. The camera is still
                // clamped against area 2's tileMap.
                player.moveTo(11 * Config.tileWidth, 12 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 12 * Config.tileWidth
                    && player.x + player.width / 2 < 12 * Config.tileWidth + 25 && player.y
                    + 32 > 12 * Config.tileHeight - 16 && player.y + 32 < 12 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(3 * Config.tileWidth, 5 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 10 * Config.tileWidth
                    && player.x + player.width / 2 < 10 * Config.tileWidth + 25 && player.y
                    + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(1 * Config.tileWidth, 12 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            } else if (player.x + player.width / 2 > 0 * Config.tileWidth
                    && player.x + player.width / 2 < 0 * Config.tileWidth + 25 && player.y
                    + 32 > 12 * Config.tileHeight - 16 && player.y + 32 < 12 * Config.tileHeight
                    - 16 + 25) {
                this.countdown = 111;
                player.moveTo(9 * Config.tileWidth, 5 * Config.tileHeight - 38);
                LevelLoader.cameraX = player.x - (128 - player.width) / 2;
                if (LevelLoader.cameraX + 128 > player.tileMap[0].length
                        * Config.tileWidth) {
                    LevelLoader.cameraX = player.tileMap[0].length * Config.tileWidth - 128;
                }
                if (LevelLoader.cameraX < 0) {
                    LevelLoader.cameraX = 0;
                }
                LevelLoader.cameraY = player.y
                        - (160 - backdropImage.getHeight() - player.height) / 2;
                if (LevelLoader.cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length
                        * Config.tileHeight) {
                    LevelLoader.cameraY = player.tileMap.length * Config.tileHeight
                            - (160 - backdropImage.getHeight());
                }
                if (LevelLoader.cameraY < 0) {
                    LevelLoader.cameraY = 0;
                }
            }
        }
    }
    
}
