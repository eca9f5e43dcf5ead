import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** Traps, the death trap, chests, pickups and the key-to-element exit, run through level 0. */
public class TrapsAndPickupsTest {

    private static Object get(Object owner, String name) {
        return GameHarness.field(owner, name);
    }

    private static Effect dropOfKind(Vector drops, int kind) {
        for (int i = 0; i < drops.size(); i++) {
            Effect e = (Effect) drops.elementAt(i);
            if (e.kind == kind) {
                return e;
            }
        }
        return null;
    }

    private static void addDrop(Vector drops, int kind, Sprite at) {
        Effect e = new Effect();
        e.kind = (byte) kind;
        e.x = at.x;
        e.y = at.y;
        e.room = at.room;
        drops.addElement(e);
    }

    // job 1: a trap laid on the floor kills the enemy on it, then breaks the crate it touches
    @Test
    public void trapKillsEnemyAndBreaksCrate() {
        LevelLoader level = GameHarness.level(0);
        Sprite player = (Sprite) get(level, "player");
        Marker[] anchors = (Marker[]) get(level, "anchors");
        Vector sprites = (Vector) get(level, "sprites");
        Vector drops = (Vector) get(level, "drops");
        Marker crate = anchors[0];
        // feet in the floor cell just below the crate: the trap lands on its box
        player.setPosition(crate.x - 3, crate.y);
        level.handleCommand(12);
        Shot trap = player.shots[0];
        assertNotNull(trap);
        assertEquals(1, player.summonCount);
        // step aside, off the spot where the crate's drop will lie
        player.setPosition(player.x + 60, player.y);
        Sprite enemy = (Sprite) sprites.elementAt(0);
        enemy.setPosition(trap.x, trap.y - 20);
        int score = Config.score;

        GameHarness.play(level, 6);
        assertFalse(sprites.contains(enemy));
        assertTrue(crate.hits > 0);
        GameHarness.play(level, 10);
        assertFalse(((Vector) get(level, "effects")).contains(enemy));
        assertTrue(Config.score > score);
        assertNull(anchors[0]);
        assertNull(player.shots[0]);
        assertEquals(0, player.summonCount);
        Effect drop = null;
        for (int i = 0; i < drops.size(); i++) {
            Effect e = (Effect) drops.elementAt(i);
            if (e.x == crate.x + 2 && e.y == crate.y + 11) {
                drop = e;
            }
        }
        assertNotNull(drop);
        assertTrue(drop.kind >= 0 && drop.kind <= 2);
    }

    // job 2: the death trap uses a key item and kills what stands on it
    @Test
    public void deathTrapKillsEnemy() {
        LevelLoader level = GameHarness.level(0);
        Sprite player = (Sprite) get(level, "player");
        Vector sprites = (Vector) get(level, "sprites");
        level.handleCommand(100);
        // a second one while the first stands is refused and keeps the item
        level.handleCommand(100);
        assertNotNull(player.slash);
        assertEquals(2, player.items[1]);
        assertEquals(2, Config.keys);
        Sprite enemy = (Sprite) sprites.elementAt(0);
        enemy.setPosition(player.slash.x, player.slash.y - 20);

        GameHarness.play(level, 1);
        assertTrue(enemy.hit);
        GameHarness.play(level, 8);
        assertTrue(enemy.removed);
        assertNull(player.slash);
    }

    // job 3: a chest opens once and leaves a bonus pickup that scores when walked onto
    @Test
    public void chestOpensOnceAndItsPickupScores() {
        LevelLoader level = GameHarness.level(0);
        Sprite player = (Sprite) get(level, "player");
        Marker chest = ((Marker[]) get(level, "coins"))[1];
        Vector drops = (Vector) get(level, "drops");
        // touching the chest's right edge, clear of the pickup's small box
        player.setPosition(chest.x + 23, chest.y - 20);
        GameHarness.play(level, 2);
        assertEquals(1, chest.state);
        assertEquals(1, drops.size());
        Effect bonus = dropOfKind(drops, 8);
        assertNotNull(bonus);
        assertEquals(chest.y + 5, bonus.y);

        level.handleInput(8);
        GameHarness.play(level, 1);
        level.handleInput(8);
        GameHarness.play(level, 1);
        assertEquals(0, drops.size());
        assertEquals(10, Config.score);
    }

    // job 3: time, heal, key and weapon pickups each give what collectPickups says
    @Test
    public void pickupsGiveTimeHealKeyAndWeapon() {
        LevelLoader level = GameHarness.level(0);
        Sprite player = (Sprite) get(level, "player");
        Vector drops = (Vector) get(level, "drops");
        level.handleCommand(12);
        Shot trap = player.shots[0];
        player.hp = 50;
        int timer = ((Integer) get(level, "timer")).intValue();
        for (int kind = 5; kind <= 7; kind++) {
            addDrop(drops, kind, player);
        }
        addDrop(drops, 0, player);

        GameHarness.play(level, 1);
        assertEquals(0, drops.size());
        assertEquals(timer + 300 - 1, ((Integer) get(level, "timer")).intValue());
        assertEquals(70, player.hp);
        assertEquals(4, player.items[1]);
        assertEquals(4, Config.keys);
        assertEquals(4, player.shotCount);
        assertEquals(4, player.shots.length);
        assertEquals(4, Config.shots);
        assertSame(trap, player.shots[0]);
    }

    // job 4: the key carrier's key, the altar, the blast and the element that ends the level
    @Test
    public void keyOpensAltarAndElementEndsLevel() {
        LevelLoader level = GameHarness.level(0);
        Sprite player = (Sprite) get(level, "player");
        Vector sprites = (Vector) get(level, "sprites");
        Vector drops = (Vector) get(level, "drops");
        // through room 0's door into room 2, where the carrier walks
        player.setPosition(16 * Config.tileWidth - 5, 4 * Config.tileHeight);
        playUntilPlaying(level);
        assertEquals(2, player.room);
        Sprite carrier = null;
        for (int i = 0; i < sprites.size(); i++) {
            if (((Sprite) sprites.elementAt(i)).bonusFlag) {
                carrier = (Sprite) sprites.elementAt(i);
            }
        }
        level.handleCommand(12);
        carrier.setPosition(player.shots[0].x, player.shots[0].y - 20);
        // it dies on the trap and its key drops where the player stands
        GameHarness.play(level, 15);
        assertFalse(sprites.contains(carrier));
        assertTrue(player.bonusFlag);

        // back to room 0, then up under the key box until the feet stop at its edge
        player.setPosition(4 * Config.tileWidth, 40);
        playUntilPlaying(level);
        assertEquals(0, player.room);
        Sprite box = ((Sprite[]) get(level, "areas"))[0];
        player.setPosition(box.x, box.y + box.height - 20);
        for (int i = 0; i < 3; i++) {
            level.handleInput(6);
            GameHarness.play(level, 1);
        }
        assertEquals(box.y + box.height + 1, player.y + 33);
        assertEquals(1, box.state);
        GameHarness.play(level, 8);
        assertEquals(7, ((Byte) get(level, "blastPhase")).byteValue());
        Effect element = dropOfKind(drops, 10);
        assertNotNull(element);
        // the blast drops its element once, however long it then stands at phase 7
        int dropCount = drops.size();
        GameHarness.play(level, 5);
        assertEquals(dropCount, drops.size());

        level.handleInput(8);
        GameHarness.play(level, 2);
        assertEquals(-1, level.state);
    }

    private static void playUntilPlaying(LevelLoader level) {
        GameHarness.play(level, 1);
        for (int i = 0; i < 50 && level.state != 0; i++) {
            GameHarness.play(level, 1);
        }
    }
}
