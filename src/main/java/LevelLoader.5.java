import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Game world state: moves the player between map areas through doorways
 * and keeps the camera inside the current map.
 */
public final class LevelLoader {
    // ---------------------------------------------------------------
    //  Members
    // ---------------------------------------------------------------
    private Vector  particles = new Vector();
    /**
     * Every branch reads and writes through player, so it must be set before updateZoneTransition
     * runs. Its map must have at least one row, because map[0] is read for the width.
     */
    private Sprite  player;
    /**
     * Starts at 999, and every transition sets it to 111, whichever doorway fired.
     */
    public  int     countdown = 999;
    /**
     * These fields are static, so one camera position is shared by every instance. Each transition
     * rewrites both, in map pixels.
     */
    public  static int cameraX, cameraY;
    private int     selectedIndex = -1;
    /**
     * Its height is subtracted from 160 to get the visible map height, so it must be loaded before
     * any transition.
     */
    private Image   backdropImage;

    /**
     * When the player stands inside a doorway of the current area, switches to the
     * connected area (loading its map where needed), places the player there and
     * recentres the camera, clamped to the map bounds.
     */
    private void updateZoneTransition() {
        // Dispatch is on player.state. States 0 and 10 each reload their own map set, C and A.
        // States 1 to 9 share the B set loaded on entry from state 0 and form a 3 by 3 grid
        // numbered row by row that wraps around. The top doorway goes three states back (1 to 7, 4
        // to 1), the bottom doorway three forward (7 to 1), the left doorway one back within the
        // row (1 to 3) and the right one forward (3 to 1). The grid is left only through the left
        // doorway of 3 and the right doorway of 4. A state outside 0 to 10 matches no branch and
        // nothing changes.
        if (player.state == 0) {
            // A doorway fires when a probe point lies strictly inside its rectangle. The probe's x
            // is the player's horizontal centre and its y is 32 px below player.y. Here the band
            // is x in (0, 25) and y in (12, 50), and a probe exactly on an edge does not count.
            // Only the first matching doorway in the else-if chain fires, so at most one
            // transition happens per call.
            if (player.x + player.width / 2 > 0 * Config.tileWidth && player.x + player.width / 2 < 0 * Config.tileWidth + 25 && player.y + 32 > 0 * Config.tileHeight + 12 && player.y + 32 < 0 * Config.tileHeight + 12 + 38) {
                countdown = 111;
                player.state = 10;
                // All four layers are replaced before setPosition and the camera code. The clamps
                // below read player.map, so they must see the new map's dimensions, not the ones
                // of the area being left.
                player.map = Config.loadMapA();
                player.tileImages = Config.loadTilesA();
                player.objectLayer = Config.loadObjectsA();
                player.enemyLayer = Config.loadEnemiesA();
                // The probe lands at 3 * tileHeight - 6, inside the vertical band of state 10's
                // doorway at column 1, row 3. Arriving one column to the right keeps the player
                // out of that doorway only while tileWidth + width / 2 is at least 25.
                player.setPosition(2 * Config.tileWidth, 3 * Config.tileHeight - 38);
                // This centres the player in a 128 px wide view. For a 16 px wide player at x =
                // 200, cameraX = 200 - (128 - 16) / 2 = 144. Integer division drops the half pixel
                // when 128 - width is odd.
                cameraX = player.x - (128 - player.width) / 2;
                // The right-edge clamp runs before the left-edge clamp, so a map narrower than 128
                // px ends at cameraX = 0. For example, 6 columns of 16 px give 96 - 128 = -32,
                // which the next test raises to 0. Swapping the two tests would leave a negative
                // camera.
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                // The visible height is 160 minus the backdrop image height, and bottomGap is
                // taken off before halving. With a 32 px backdrop and bottomGap 8, cameraY = y -
                // (128 - 8) / 2 = y - 60.
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                // The bottom clamp again runs before the top clamp, so a map shorter than the
                // visible height ends at cameraY = 0.
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 11 * Config.tileWidth && player.x + player.width / 2 < 11 * Config.tileWidth + 25 && player.y + 32 > 0 * Config.tileHeight + 12 && player.y + 32 < 0 * Config.tileHeight + 12 + 38) {
                countdown = 111;
                player.state = 10;
                player.map = Config.loadMapA();
                player.tileImages = Config.loadTilesA();
                player.objectLayer = Config.loadObjectsA();
                player.enemyLayer = Config.loadEnemiesA();
                // The probe lands at 15 * tileHeight - 6, inside the band of state 10's doorway at
                // column 11, row 15. The centre 10 * tileWidth + width / 2 stays left of it only
                // while width / 2 is at most tileWidth.
                player.setPosition(10 * Config.tileWidth, 15 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 5 * Config.tileWidth && player.x + player.width / 2 < 5 * Config.tileWidth + 50 && player.y + 32 > 14 * Config.tileHeight - 16 && player.y + 32 < 14 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 8;
                player.map = Config.loadMapB();
                player.tileImages = Config.loadTilesB();
                player.objectLayer = Config.loadObjectsB();
                player.enemyLayer = Config.loadEnemiesB();
                // This is the same arrival point as a top-doorway move inside the grid, so the
                // width / 2 at most tileWidth rule keeps state 8's bottom doorway from firing at
                // once.
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 5 * Config.tileWidth && player.x + player.width / 2 < 5 * Config.tileWidth + 50 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 2;
                player.map = Config.loadMapB();
                player.tileImages = Config.loadTilesB();
                player.objectLayer = Config.loadObjectsB();
                player.enemyLayer = Config.loadEnemiesB();
                // This is the same arrival point as a bottom-doorway move inside the grid, so
                // tileWidth + width / 2 of at least 25 keeps state 2's top doorway from firing at
                // once.
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.state == 10) {
            // Both state 10 doorways return to state 0 and reload the loadMapC set, arriving in
            // row 2 near the column of the state 0 doorway that leads back.
            if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 3 * Config.tileHeight - 16 && player.y + 32 < 3 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 0;
                player.map = Config.loadMapC();
                player.tileImages = Config.loadTilesC();
                player.objectLayer = Config.loadObjectsC();
                player.enemyLayer = Config.loadEnemiesC();
                // The probe lands at 2 * tileHeight with centre width / 2, which lies inside the
                // state 0 doorway band x in (0, 25) for any width under 50. Only the vertical band
                // (12, 50) is then left to miss, which holds once tileHeight is at least 25.
                player.setPosition(0 * Config.tileWidth, 2 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 11 * Config.tileWidth && player.x + player.width / 2 < 11 * Config.tileWidth + 25 && player.y + 32 > 15 * Config.tileHeight - 16 && player.y + 32 < 15 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 0;
                player.map = Config.loadMapC();
                player.tileImages = Config.loadTilesC();
                player.objectLayer = Config.loadObjectsC();
                player.enemyLayer = Config.loadEnemiesC();
                // The probe lands at 2 * tileHeight, under the doorway at column 11 whose y band
                // is (12, 50). The player stays out of it only while tileHeight is at least 25.
                player.setPosition(11 * Config.tileWidth, 2 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.state == 1) {
            // The top doorway's band is 20 px tall (tileHeight - 10 to tileHeight + 10), while the
            // others in the grid are 25 px tall.
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                // Grid moves keep the current map, tile images, objects and enemies. Only state,
                // position and camera change, so the clamps measure the same map as before.
                countdown = 111;
                player.state = 7;
                // Every top-doorway arrival puts the probe at 10 * tileHeight - 6, inside the
                // bottom doorway's band (10 * tileHeight - 16, 10 * tileHeight + 9). The centre 6
                // * tileWidth + width / 2 stays at or left of that doorway's lower x bound 7 *
                // tileWidth only while width / 2 is at most tileWidth.
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 4;
                // Every bottom-doorway arrival puts the probe at y + 32 = tileHeight. That is
                // inside the top doorway's vertical band (tileHeight - 10, tileHeight + 10), so
                // only the one-column offset stops the next call from taking that doorway straight
                // back. The centre 4 * tileWidth + width / 2 must reach 3 * tileWidth + 25, that
                // is tileWidth + width / 2 of at least 25.
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 3;
                // Every left-doorway arrival puts the probe at 5 * tileHeight + 2, inside the
                // right doorway's band (5 * tileHeight - 10, 5 * tileHeight + 15). The centre 8 *
                // tileWidth + width / 2 stays out of it only while width / 2 is at most tileWidth.
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                countdown = 111;
                player.state = 2;
                // Every right-doorway arrival puts the probe at 5 * tileHeight - 6, inside the
                // left doorway's band (5 * tileHeight - 16, 5 * tileHeight + 9). The centre 2 *
                // tileWidth + width / 2 must reach tileWidth + 25 to stay out, that is tileWidth +
                // width / 2 of at least 25.
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.state == 2) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                countdown = 111;
                player.state = 8;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 5;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 1;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                countdown = 111;
                player.state = 3;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.state == 3) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                countdown = 111;
                player.state = 9;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 6;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 0;
                player.map = Config.loadMapC();
                player.tileImages = Config.loadTilesC();
                player.objectLayer = Config.loadObjectsC();
                player.enemyLayer = Config.loadEnemiesC();
                // The probe lands at 9 * tileHeight, and its centre 5 * tileWidth + 2 * (width /
                // 2) is inside the 50 px wide band of the doorway at column 5, row 10 for any
                // width under 50. So only the vertical gap keeps that doorway from firing again:
                // the band's lower bound 10 * tileHeight - 16 clears the probe only while
                // tileHeight is at least 16.
                player.setPosition(5 * Config.tileWidth + player.width / 2, 9 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                countdown = 111;
                player.state = 1;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.state == 4) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                countdown = 111;
                player.state = 1;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 7;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 6;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                countdown = 111;
                player.state = 0;
                player.map = Config.loadMapC();
                player.tileImages = Config.loadTilesC();
                player.objectLayer = Config.loadObjectsC();
                player.enemyLayer = Config.loadEnemiesC();
                // This arrival puts the probe at y + 32 = 14 * tileHeight + 10, just outside the
                // exclusive upper bound 14 * tileHeight + 9 of the state 0 doorway that leads to
                // state 8. That is why the next call does not send the player straight back into
                // the grid. Raising this point by two pixels would put the probe back inside that
                // band.
                player.setPosition(5 * Config.tileWidth + player.width / 2, 14 * Config.tileHeight - 22);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.state == 5) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                countdown = 111;
                player.state = 2;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 8;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 4;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                countdown = 111;
                player.state = 6;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.state == 6) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                countdown = 111;
                player.state = 3;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 9;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 5;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                countdown = 111;
                player.state = 4;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.state == 7) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                countdown = 111;
                player.state = 4;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 1;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 9;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                countdown = 111;
                player.state = 8;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.state == 8) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                countdown = 111;
                player.state = 5;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 2;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 7;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                countdown = 111;
                player.state = 9;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
        }
        else if (player.state == 9) {
            if (player.x + player.width / 2 > 3 * Config.tileWidth && player.x + player.width / 2 < 3 * Config.tileWidth + 25 && player.y + 32 > 1 * Config.tileHeight - 10 && player.y + 32 < 1 * Config.tileHeight - 10 + 20) {
                countdown = 111;
                player.state = 6;
                player.setPosition(6 * Config.tileWidth, 10 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 7 * Config.tileWidth && player.x + player.width / 2 < 7 * Config.tileWidth + 25 && player.y + 32 > 10 * Config.tileHeight - 16 && player.y + 32 < 10 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 3;
                player.setPosition(4 * Config.tileWidth, 1 * Config.tileHeight - 32);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 1 * Config.tileWidth && player.x + player.width / 2 < 1 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 16 && player.y + 32 < 5 * Config.tileHeight - 16 + 25) {
                countdown = 111;
                player.state = 8;
                player.setPosition(8 * Config.tileWidth, 5 * Config.tileHeight - 30);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                    return;
                }
            }
            else if (player.x + player.width / 2 > 9 * Config.tileWidth && player.x + player.width / 2 < 9 * Config.tileWidth + 25 && player.y + 32 > 5 * Config.tileHeight - 10 && player.y + 32 < 5 * Config.tileHeight - 10 + 25) {
                countdown = 111;
                player.state = 7;
                player.setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 38);
                cameraX = player.x - (128 - player.width) / 2;
                if (cameraX + 128 > player.map[0].length * Config.tileWidth) {
                    cameraX = player.map[0].length * Config.tileWidth - 128;
                }
                if (cameraX < 0) {
                    cameraX = 0;
                }
                cameraY = player.y - (160 - backdropImage.getHeight() - player.bottomGap) / 2;
                if (cameraY + (160 - backdropImage.getHeight()) > player.map.length * Config.tileHeight) {
                    cameraY = player.map.length * Config.tileHeight - (160 - backdropImage.getHeight());
                }
                if (cameraY < 0) {
                    cameraY = 0;
                }
            }
        }
    }
}
