/*
 * Plays the game through key presses and frames on the one running canvas, moving logo → settings
 * → menu → story → compass → level and out to game over or the ending. A screen counts as shown
 * when the controller's private field of that name is non-null. Progress is read from the static
 * flags screenReady and levelReady. The controller and Config are shared, so the a_ to h_ prefixes
 * with NAME_ASCENDING fix the order. The first test must run while the start-up screens still
 * show.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The game as a user plays it: the MIDlet started headless in MicroEmulator, keys pressed on the
 * emulator. Each test starts and ends at the menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameFlowTest {
    /**
     * The only canvas; each test leaves it at the menu for the next.
     */
    private static GameController controller;

    @BeforeClass
    public static void start() {
        controller = GameHarness.start();
    }

    private static Object screen(String name) {
        return GameHarness.field(controller, name);
    }

    private static void framesUntil(String screen) {
        // Stops after 300 frames, so a screen that never comes fails the assert below instead of
        // hanging.
        for (int i = 0; i < 300 && screen(screen) == null; i++) {
            GameHarness.frames(1);
        }
        assertNotNull(screen + " shown", screen(screen));
    }

    private static void framesUntilReady() {
        for (int i = 0; i < 300 && !GameController.screenReady; i++) {
            GameHarness.frames(1);
        }
        assertTrue(GameController.screenReady);
    }

    private static void toMenu() {
        // The settings screen is the only other start point expected here. The right soft key
        // leaves it, as the left one does in a_.
        if (screen("menu") == null) {
            framesUntil("settings");
            GameHarness.press(GameHarness.RIGHT_SOFT);
        }
        framesUntil("menu");
        framesUntilReady();
    }

    private static void pick(int row) {
        MenuScreen menu = (MenuScreen) screen("menu");
        // This loop has no bound, so row must be one the cursor reaches; b_ shows it wraps over
        // rows 0 to 4.
        while (menu.selectedIndex != row) {
            GameHarness.press(GameHarness.DOWN);
        }
        GameHarness.press(GameHarness.FIRE);
    }

    /** A new game, through the story and the compass, to a level that plays. */
    private static LevelLoader newGame() {
        toMenu();
        // Row 0 starts a new game; c_ uses row 2 for the help text and row 3 for the scroll list.
        pick(0);
        assertNotNull(screen("story"));
        GameHarness.press(GameHarness.FIRE);
        framesUntil("compass");
        framesUntilReady();
        GameHarness.press(GameHarness.FIRE);
        LevelLoader level = (LevelLoader) screen("level");
        // Waits up to 100 frames for the loader to reach state 0, the playing state.
        for (int i = 0; i < 100 && level.state != 0; i++) {
            GameHarness.frames(1);
        }
        assertTrue(GameController.levelReady);
        assertEquals(0, level.state);
        return level;
    }

    @Test
    public void a_logosAndSettingsLeadToTheMenu() {
        framesUntil("settings");
        // By the time settings shows, the logo field has been cleared.
        assertNull(screen("logo"));
        GameHarness.press(GameHarness.LEFT_SOFT);
        framesUntil("menu");
        framesUntilReady();
    }

    @Test
    public void b_menuCursorWrapsAround() {
        toMenu();
        MenuScreen menu = (MenuScreen) screen("menu");
        assertEquals(0, menu.selectedIndex);
        GameHarness.press(GameHarness.UP);
        // UP from the first row wraps to row 4, so the menu has five rows.
        assertEquals(4, menu.selectedIndex);
        GameHarness.press(GameHarness.DOWN);
        assertEquals(0, menu.selectedIndex);
    }

    /** Keys 6/7 scroll the help text one line and stop at its top and bottom; a soft key leaves. */
    @Test
    public void c_helpScrollsToItsClampsAndGoesBack() {
        toMenu();
        pick(2);
        CreditsScreen help = (CreditsScreen) screen("credits");
        // Each key moves the text by one line height plus 2 pixels.
        int line = DrawUtil.lineHeight + 2;
        GameHarness.press(GameHarness.DOWN);
        assertEquals(-line, GameHarness.field(help, "scrollY"));
        int lines = ((String[]) GameHarness.field(help, "lines")).length;
        for (int i = 0; i < lines + 5; i++) {
            GameHarness.press(GameHarness.DOWN);
        }
        // Bottom clamp: with 10 lines and a step of 12 this is -120 + (100 - 12 - 20) = -52.
        assertEquals(-lines * line + (100 - line - 20), GameHarness.field(help, "scrollY"));
        for (int i = 0; i < lines + 5; i++) {
            GameHarness.press(GameHarness.UP);
        }
        assertEquals(0, GameHarness.field(help, "scrollY"));
        GameHarness.press(GameHarness.LEFT_SOFT);
        assertNull(screen("credits"));
        assertNotNull(screen("menu"));
    }

    /** The scroll list takes keys 6/7 the same way; with no lines it stays at the top. */
    @Test
    public void c_scrollListScrollsToItsClampsAndGoesBack() {
        toMenu();
        pick(3);
        ScrollListScreen list = (ScrollListScreen) screen("list");
        GameHarness.press(GameHarness.DOWN);
        assertEquals(0, GameHarness.field(list, "scrollOffset"));
        GameHarness.press(GameHarness.UP);
        assertEquals(0, GameHarness.field(list, "scrollOffset"));
        // The list is left with the right soft key, where help uses the left one.
        GameHarness.press(GameHarness.RIGHT_SOFT);
        assertNull(screen("list"));
        assertNotNull(screen("menu"));
    }

    @Test
    public void d_newGameReachesTheFirstLevel() {
        // A stale level 3 going back to 0 shows that a new game resets the level.
        Config.level = 3;
        newGame();
        assertEquals(0, Config.level);
        pauseToMenu();
    }

    private static void pauseToMenu() {
        // Right soft pauses (state 10); left soft while paused drops the level and shows the menu.
        GameHarness.press(GameHarness.RIGHT_SOFT);
        GameHarness.press(GameHarness.LEFT_SOFT);
        assertNull(screen("level"));
        assertNotNull(screen("menu"));
    }

    /** The right soft key pauses, fire resumes; the left soft key while paused leaves for the menu. */
    @Test
    public void e_pauseResumesOrGoesBackToTheMenu() {
        LevelLoader level = newGame();
        Sprite player = (Sprite) GameHarness.field(level, "player");
        int x = player.x;
        GameHarness.press(GameHarness.RIGHT_SOFT);
        assertEquals(10, level.state);
        GameHarness.press(GameHarness.LEFT);
        // While paused, LEFT leaves the player's x unchanged.
        assertEquals(x, player.x);
        GameHarness.press(GameHarness.FIRE);
        assertEquals(0, level.state);
        GameHarness.press(GameHarness.LEFT_SOFT);
        // Left soft while playing is ignored; only the paused state takes it.
        assertEquals(0, level.state);
        pauseToMenu();
    }

    /** Time runs out with one life left: game over, and a key back to the menu. */
    @Test
    public void f_lastLifeLostEndsInGameOver() {
        LevelLoader level = newGame();
        Config.lives = 1;
        // Zeroing the private timer runs time out on the next frames.
        GameHarness.setField(level, "timer", 0);
        framesUntil("gameOver");
        assertEquals(0, Config.lives);
        framesUntilReady();
        GameHarness.press(GameHarness.FIRE);
        assertNull(screen("gameOver"));
        toMenu();
    }

    /** A life lost with lives left plays the same level again. */
    @Test
    public void g_lifeLostPlaysTheLevelAgain() {
        LevelLoader level = newGame();
        GameHarness.setField(level, "timer", 0);
        // Waits up to 10 frames for the level field to hold a different loader, the replayed
        // level.
        for (int i = 0; i < 10 && screen("level") == level; i++) {
            GameHarness.frames(1);
        }
        // Lives are one below the new game's count, and the level number is unchanged.
        assertEquals(2, Config.lives);
        assertEquals(0, Config.level);
        assertNotNull(screen("level"));
        for (int i = 0; i < 100 && !GameController.levelReady; i++) {
            GameHarness.frames(1);
        }
        pauseToMenu();
    }

    /** Each won level leads through the compass to the next; the fifth to the ending. */
    @Test
    public void h_wonLevelsLeadToTheEnding() {
        LevelLoader level = newGame();
        // State -1 is taken as a won level; the compass follows and the level count moves on.
        level.state = -1;
        framesUntil("compass");
        assertEquals(1, Config.level);
        // Set while the compass shows, so the next level played is the fifth and its win leads to
        // the ending.
        Config.level = 4;
        framesUntilReady();
        GameHarness.press(GameHarness.FIRE);
        level = (LevelLoader) screen("level");
        for (int i = 0; i < 100 && level.state != 0; i++) {
            GameHarness.frames(1);
        }
        level.state = -1;
        framesUntil("ending");
        assertEquals(5, Config.level);
        GameHarness.press(GameHarness.FIRE);
        toMenu();
    }
}
