import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Vector;

import org.junit.Test;

/** The one LevelLoader: each level's builder as startLevel calls it, and each kind of doorway. */
public class LevelLoaderTest {

    private static Sprite player(LevelLoader level) {
        return (Sprite) GameHarness.field(level, "player");
    }

    // the rooms of a level's fixed pieces and sprites, as "0 1 2 "
    private static String rooms(LevelLoader level) {
        boolean[] seen = new boolean[20];
        Sprite[] areas = (Sprite[]) GameHarness.field(level, "areas");
        for (int i = 0; i < areas.length; i++) {
            seen[areas[i].room] = true;
        }
        Vector sprites = (Vector) GameHarness.field(level, "sprites");
        for (int i = 0; i < sprites.size(); i++) {
            seen[((Sprite) sprites.elementAt(i)).room] = true;
        }
        String s = "";
        for (int i = 0; i < seen.length; i++) {
            s += seen[i] ? i + " " : "";
        }
        return s;
    }

    // startLevel builds each level: its player, its key box at the altar tile, its rooms
    @Test
    public void eachLevelHasItsPlayerKeyBoxAndRooms() {
        int[][] altar = {{8, 4}, {19, 10}, {3, 5}, {2, 11}, {6, 2}};
        for (int n = 0; n < 5; n++) {
            LevelLoader level = GameHarness.level(n);
            assertEquals(0, level.state);
            Sprite p = player(level);
            assertNotNull("player of level " + n, p);
            assertEquals(0, p.type);
            assertEquals(0, p.room);
            assertNotNull(p.mapLayer1);
            Sprite box = ((Sprite[]) GameHarness.field(level, "areas"))[0];
            assertEquals("key box type, level " + n, 16, box.type);
            assertEquals("key box x, level " + n, altar[n][0] * Config.tileWidth, box.x);
            assertEquals("key box y, level " + n, altar[n][1] * Config.tileHeight - 31, box.y);
            assertEquals("rooms of level " + n, n == 4 ? "0 1 2 3 4 5 6 7 8 9 10 " : "0 1 2 ", rooms(level));
        }
    }

    /**
     * Puts the player of level n at (x, y) in room 0, walks it with key until the doorway takes
     * it, then checks the curtain, the new room, its maps and the arrival point.
     */
    private static void walkThrough(int n, int x, int y, int key, int room, byte[][][] maps, int ax, int ay) {
        LevelLoader level = GameHarness.level(n);
        Sprite p = player(level);
        p.setPosition(x, y);
        for (int i = 0; i < 10 && level.state == 0; i++) {
            level.handleInput(key);
            GameHarness.play(level, 1);
        }
        assertEquals("curtain", 111, level.state);
        assertEquals("room", room, p.room);
        GameHarness.play(level, 4);
        assertEquals("after the curtain", 0, level.state);
        byte[][][] layers = {p.mapLayer1, p.mapLayer2, p.mapLayer3, p.mapLayer4};
        for (int i = 0; i < 4; i++) {
            assertEquals("rows of layer " + (i + 1), maps[i].length, layers[i].length);
            assertEquals("cols of layer " + (i + 1), maps[i][0].length, layers[i][0].length);
        }
        assertEquals("arrival x", ax, p.x);
        assertEquals("arrival y", ay, p.y);
    }

    // level 0, checkLevel0Portals: the doorway at column 1, row 17 leads to room 1 (C maps)
    @Test
    public void checkPortalsBLeadsFromRoom0ToRoom1() {
        walkThrough(0, 60, 395, 8, 1, new byte[][][] {Config.tileMapC(), Config.topMapC(),
                Config.bottomMapC(), Config.extraMapC()}, 8 * 25, 2 * 25 - 30);
    }

    // level 1, checkLevel1Portals: the doorway at column 18, row 4 leads to room 1 (set 2)
    @Test
    public void checkPortalsALeadsFromRoom0ToRoom1() {
        walkThrough(1, 420, 70, 9, 1, new byte[][][] {Config.getMap2(), Config.getTiles2(),
                Config.getLayer2(), Config.getKinds2()}, 0, 2 * 25 - 32);
    }

    // level 2, checkLevel2Portals: the doorway at column 1, row 18 leads to room 1 (set 5)
    @Test
    public void checkPortalsCLeadsFromRoom0ToRoom1() {
        walkThrough(2, 60, 420, 8, 1, new byte[][][] {Config.getMap5(), Config.getTiles5(),
                Config.getLayer5(), Config.getKinds5()}, 4 * 25, 3 * 25 - 32);
    }

    // level 3, handleWarpZones: the spot at column 20, row 18 leads to room 1
    @Test
    public void handleWarpZonesLeadsFromRoom0ToRoom1() {
        walkThrough(3, 470, 420, 9, 1, new byte[][][] {Config.level3Room1Layer1(),
                Config.level3Room1Layer2(), Config.level3Room1Layer3(), Config.level3Room1Layer4()},
                0, 2 * 25 - 32);
    }

    // level 4, updateZoneTransition: the doorway at column 0 on the top edge leads to room 10
    @Test
    public void updateZoneTransitionLeadsFromRoom0ToRoom10() {
        walkThrough(4, 0, 30, 6, 10, new byte[][][] {Config.loadMapA(), Config.loadTilesA(),
                Config.loadObjectsA(), Config.loadEnemiesA()}, 2 * 25, 3 * 25 - 38);
    }
}
