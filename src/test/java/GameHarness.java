import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game's MIDlet once per test run, headless in MicroEmulator, and drives it as a user
 * does: key presses through the emulator's display, frames through the canvas.
 */
final class GameHarness {
    static final int UP = -1;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;
    static final int FIRE = -5;
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    private static GameController controller;
    private static DisplayAccess display;
    private static Graphics graphics;

    private GameHarness() {
    }

    static synchronized GameController start() {
        if (controller == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "GameMidlet"});
            display = MIDletBridge.getMIDletAccess().getDisplayAccess();
            // startApp shows the canvas on the emulator's own thread
            for (int i = 0; i < 200 && display.getCurrent() == null; i++) {
                sleep(10);
            }
            controller = (GameController) display.getCurrent();
            graphics = Image.createImage(176, 220).getGraphics();
        }
        return controller;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A key pressed and released on the emulator, waited for until the canvas has taken it. */
    static void press(int keyCode) {
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
        final boolean[] done = new boolean[1];
        display.getDisplay().callSerially(new Runnable() {
            public void run() {
                done[0] = true;
            }
        });
        for (int i = 0; i < 500 && !done[0]; i++) {
            sleep(2);
        }
    }

    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            controller.paint(graphics);
        }
    }

    /**
     * Builds level n as the game does: a new game's counts, then a new LevelLoader rendered
     * through its loading steps until it plays (state 0).
     */
    static LevelLoader level(int n) {
        start();
        Config.newGame();
        Config.level = n;
        LevelLoader level = new LevelLoader();
        for (int i = 0; i < 100 && level.state != 0; i++) {
            level.render(graphics);
        }
        return level;
    }

    /** Plays count frames of a level. */
    static void play(LevelLoader level, int count) {
        for (int i = 0; i < count; i++) {
            level.render(graphics);
        }
    }

    /** Sets a private int field, where a test's set-up needs it. */
    static void setField(Object owner, String name, int value) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.setInt(owner, value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of the game's own classes, read as the tests need it. */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
