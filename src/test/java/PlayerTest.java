/*
 * Drives a fresh level 0 per test through handleInput and handleCommand, playing one frame after
 * each call, and reads the player Sprite's fields. Input 9 steps right, 8 left and 6 up. Commands
 * 13 and 14 throw the fireball and start the flash. Walls come from editing the player's map
 * layers in place.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** The player in level 0 as the game runs it: walking, the fireball, the flash, death. */
public class PlayerTest {

    private static Sprite player(LevelLoader level) {
        return (Sprite) GameHarness.field(level, "player");
    }

    // a walker of room 0, placed just right of the player with its feet band on the player's
    private static Sprite walkerBeside(LevelLoader level, Sprite p) {
        Vector sprites = (Vector) GameHarness.field(level, "sprites");
        for (int i = 0; i < sprites.size(); i++) {
            Sprite s = (Sprite) sprites.elementAt(i);
            if (s.type == 1 && s.room == 0) {
                s.setPosition(p.x + p.width, p.y + p.height - s.height);
                s.facing = 3;
                return s;
            }
        }
        throw new AssertionError("no walker in room 0");
    }

    private static void press(LevelLoader level, int key, int times) {
        for (int i = 0; i < times; i++) {
            // The frame after each input lets the level apply the move before the next key.
            level.handleInput(key);
            GameHarness.play(level, 1);
        }
    }

    @Test
    public void walksAStepPerKeyAndStopsFlushAtWallsAndFixedPieces() {
        LevelLoader level = GameHarness.level(0);
        Sprite p = player(level);
        int x = p.x;
        int y = p.y;
        press(level, 9, 1);
        // One key moves 6 pixels and sets facing 4.
        assertEquals(x + 6, p.x);
        assertEquals(y, p.y);
        assertEquals(4, p.facing);
        // The camera centres the player in a 128-pixel-wide view: for x 100 and width 20, cameraX
        // is 100 - 54 = 46.
        assertEquals(p.x - (128 - p.width) / 2, LevelLoader.cameraX);
        press(level, 6, 1);
        assertEquals(y - 6, p.y);
        assertEquals(1, p.facing);
        assertEquals(p.y - (120 - p.height) / 2, LevelLoader.cameraY);

        // the border column 0 is wall (mapLayer2 5): the player stops flush at its edge
        p.setPosition(30, 300);
        // Two left steps from x 30 would pass into column 0; the player ends at its right edge, x
        // = tileWidth.
        press(level, 8, 2);
        assertEquals(Config.tileWidth, p.x);
        assertEquals(3, p.facing);

        // mapLayer3 10 blocks too
        p.mapLayer3[12][5] = 10;
        p.setPosition(6 * Config.tileWidth, 11 * Config.tileHeight);
        press(level, 8, 1);
        assertEquals(6 * Config.tileWidth, p.x);

        // walking up under the key box (areas[0], col 8, bottom on row 4) stops where checkExit looks
        p.setPosition(8 * Config.tileWidth, 110);
        press(level, 6, 10);
        assertEquals(4 * Config.tileHeight + 1, p.y + 33);
    }

    @Test
    public void fireballFliesTheFacingWayAndEndsAtAWall() {
        LevelLoader level = GameHarness.level(0);
        Sprite p = player(level);
        p.setPosition(100, 470);
        press(level, 9, 1);
        // Wall cells at column 10, rows 19 and 20, lie on the fireball's path to the right.
        p.mapLayer2[19][10] = 5;
        p.mapLayer2[20][10] = 5;
        level.handleCommand(13);
        // a second throw while one flies is refused and costs nothing
        level.handleCommand(13);
        assertEquals(2, p.items[0]);
        assertEquals(2, Config.bombs);
        int start = p.transform.x;
        int far = start;
        // far tracks the fireball's furthest x; transform turns null when the fireball ends, and
        // the loop stops after 40 frames.
        for (int i = 0; i < 40 && p.transform != null; i++) {
            far = Math.max(far, p.transform.x);
            GameHarness.play(level, 1);
        }
        assertNull(p.transform);
        assertTrue("flew right", far > start);
        // far + 5 left of column 11's start shows it ended at the wall cell in column 10.
        assertTrue("stopped in the wall cell, not past it", far + 5 < 11 * Config.tileWidth);
    }

    @Test
    public void flashKeepsEnemyBlowsAwayUntilItWearsOff() {
        LevelLoader level = GameHarness.level(0);
        Sprite p = player(level);
        walkerBeside(level, p);
        level.handleCommand(14);
        assertEquals(2, p.items[2]);
        GameHarness.play(level, 20);
        // After 20 frames next to the walker, hp is still full.
        assertEquals(p.maxHp, p.hp);

        GameHarness.play(level, 90);
        assertFalse(p.powerUpActive);
        // The walker is placed again after 90 frames, since it may have moved away.
        walkerBeside(level, p);
        GameHarness.play(level, 3);
        assertTrue(p.hp < p.maxHp);
    }

    @Test
    public void enemyBlowsEndALife() {
        LevelLoader level = GameHarness.level(0);
        Sprite p = player(level);
        walkerBeside(level, p);
        // Up to 600 frames are allowed; state 1 marks the life as lost.
        for (int i = 0; i < 600 && level.state == 0; i++) {
            GameHarness.play(level, 1);
        }
        assertEquals(1, level.state);
        assertEquals(0, p.hp);
        assertEquals(6, p.hits);
    }
}
