/*
 * Runs a loop at about ten frames a second that repaints and then sleeps. Each paint draws the
 * current screen and checks whether that screen has finished: the story or ending has scrolled
 * away, or the level's state is -1 (won) or 1 (lost). Key presses become the game's command
 * numbers and go to the current screen; screenReady and levelReady hold keys back until the screen
 * or level has finished opening. On a change of screen the old screen's object is released and set
 * to null, the next one is built, and show resets the frame count. paint and keyPressed are
 * synchronized, so a change of screen started by one never overlaps the other.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas: runs the frame loop, turns key presses into the game's key codes and
 * leads from one screen to the next.
 */
public final class GameController extends Canvas implements Runnable {
    /**
     * Set by a screen once its opening is done; the screen takes keys from then on.
     */
    public static boolean screenReady;
    /**
     * Set by LevelLoader once the level is built; the level takes keys from then on.
     */
    public static boolean levelReady;

    private static final int LOGO = 0;
    private static final int SETTINGS = 1;
    private static final int MENU = 2;
    private static final int STORY = 3;
    private static final int COMPASS = 4;
    private static final int LEVEL = 5;
    private static final int ENDING = 6;
    private static final int GAME_OVER = 7;
    private static final int HELP = 8;
    private static final int LIST = 9;

    private final GameMidlet midlet;
    private boolean running = true;
    /**
     * Only the logo exists at start; every other screen object is built when its screen is entered
     * and is null otherwise.
     */
    private int screen = LOGO;
    /**
     * Counts paints since the last show. The logo draws its first image on frames 1..15 and its
     * second on 16..29, then switches at 30, about three seconds at ten frames a second.
     */
    private int frames;
    private LogoScreen logo = new LogoScreen();
    private SettingsScreen settings;
    private MenuScreen menu;
    private StoryScroll story;
    private CompassScreen compass;
    private LevelLoader level;
    private EndingScreen ending;
    private GameOverScreen gameOver;
    private CreditsScreen credits;
    private ScrollListScreen list;

    public GameController(GameMidlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    /**
     * About ten frames a second: the level's timer counts frames and the HUD shows a tenth of it.
     */
    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            repaint();
            serviceRepaints();
            // The frame budget is 100 ms minus the time spent painting. A paint that took 130 ms
            // still sleeps 1 ms, so the thread always yields.
            long rest = 100 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 0 ? rest : 1);
            } catch (InterruptedException e) {
                // An interrupt ends the loop for good; nothing restarts it.
                running = false;
            }
        }
    }

    protected synchronized void paint(Graphics g) {
        frames++;
        switch (screen) {
            case LOGO:
                // frames is incremented before this test, so the first logo paint sees 1.
                if (frames <= 15) {
                    logo.drawLogo1(g);
                } else {
                    logo.drawLogo2(g);
                }
                if (frames >= 30) {
                    logo.dispose();
                    logo = null;
                    settings = new SettingsScreen();
                    show(SETTINGS);
                }
                break;
            case SETTINGS:
                settings.paint(g);
                break;
            case MENU:
                menu.paint(g);
                break;
            case STORY:
                story.paint(g);
                // The story is over once its offset falls below -totalHeight, meaning all its text
                // has scrolled off the top.
                if (story.scrollOffset < -story.totalHeight) {
                    toCompass();
                }
                break;
            case COMPASS:
                compass.paint(g);
                break;
            case LEVEL:
                level.render(g);
                // This is checked after render, so the level's last frame is drawn before its
                // images are released.
                if (level.state == -1) {
                    levelWon();
                } else if (level.state == 1) {
                    lifeLost();
                }
                break;
            case ENDING:
                ending.drawEnding(g);
                if (ending.scrollY < -ending.totalHeight) {
                    leaveEnding();
                }
                break;
            case GAME_OVER:
                gameOver.paint(g);
                break;
            case HELP:
                credits.draw(g);
                break;
            case LIST:
                list.paint(g);
                break;
            default:
                break;
        }
    }

    protected synchronized void keyPressed(int keyCode) {
        int key = toCommand(keyCode);
        if (key < 0) {
            return;
        }
        switch (screen) {
            case SETTINGS:
                // Only the soft keys leave settings; every other key is dropped here.
                if (key == 10 || key == 11) {
                    settings.release();
                    settings = null;
                    toMenu();
                }
                break;
            case MENU:
                // Until the menu marks itself ready, every key is dropped, fire included.
                if (!screenReady) {
                    break;
                }
                if (key == 12) {
                    choose(menu.selectedIndex);
                } else {
                    menu.handleKey(key);
                }
                break;
            case STORY:
                // Any mapped key skips the rest of the story.
                toCompass();
                break;
            case COMPASS:
                if (screenReady) {
                    startLevel();
                }
                break;
            case LEVEL:
                if (!levelReady) {
                    break;
                }
                // In state 10, soft key 10 abandons the level and returns to the menu without
                // costing a life or changing Config.level.
                if (level.state == 10 && key == 10) {
                    leaveLevel();
                    toMenu();
                } else if (key >= 6 && key <= 9) {
                    level.handleInput(key);
                } else {
                    level.handleCommand(key);
                }
                break;
            case ENDING:
                leaveEnding();
                break;
            case GAME_OVER:
                if (screenReady) {
                    gameOver.release();
                    gameOver = null;
                    toMenu();
                }
                break;
            case HELP:
                if (key == 10 || key == 11) {
                    credits.dispose();
                    credits = null;
                    toMenu();
                } else {
                    credits.handleKey(key);
                }
                break;
            case LIST:
                if (key == 10 || key == 11) {
                    list.release();
                    list = null;
                    toMenu();
                } else {
                    list.handleKey(key);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 6 up, 7 down, 8 left, 9 right, 10 and 11 the soft keys, 12 fire, 13 star, 100 zero, 14
     * pound; -1 for any other key.
     */
    private int toCommand(int keyCode) {
        // Star, zero, pound and the two soft-key codes are matched on the raw code first. Every
        // other key goes through getGameAction, so any key the device maps to a game action works.
        switch (keyCode) {
            case KEY_STAR:
                return 13;
            case KEY_NUM0:
                return 100;
            case KEY_POUND:
                return 14;
            case -6:
                return 10;
            case -7:
                return 11;
            default:
                break;
        }
        switch (getGameAction(keyCode)) {
            case UP:
                return 6;
            case DOWN:
                return 7;
            case LEFT:
                return 8;
            case RIGHT:
                return 9;
            case FIRE:
                return 12;
            default:
                return -1;
        }
    }

    /**
     * Menu rows: new game, settings, help, scroll list, exit.
     */
    private void choose(int row) {
        // The menu is released before the switch, so it ends up null on every row, exit included.
        menu.release();
        menu = null;
        switch (row) {
            case 0:
                // A new game resets level, lives, score and the player's stores before the story
                // starts.
                Config.newGame();
                story = new StoryScroll();
                show(STORY);
                break;
            case 1:
                settings = new SettingsScreen();
                show(SETTINGS);
                break;
            case 2:
                credits = new CreditsScreen();
                show(HELP);
                break;
            case 3:
                list = new ScrollListScreen();
                show(LIST);
                break;
            default:
                // Clearing running stops the loop once the current frame ends.
                running = false;
                midlet.exit();
                break;
        }
    }

    private void show(int next) {
        screen = next;
        // Cleared so the new screen ignores keys until it sets this itself.
        screenReady = false;
        frames = 0;
    }

    private void toMenu() {
        menu = new MenuScreen();
        show(MENU);
    }

    private void toCompass() {
        if (story != null) {
            story.release();
            story = null;
        }
        compass = new CompassScreen();
        show(COMPASS);
    }

    private void startLevel() {
        if (compass != null) {
            compass.release();
            compass = null;
        }
        // Cleared before the loader is built, so keys pressed while the level loads are dropped.
        levelReady = false;
        level = new LevelLoader();
        show(LEVEL);
    }

    private void leaveLevel() {
        level.releaseImages();
        level = null;
    }

    /**
     * After the fifth level the ending plays; otherwise the compass leads to the next level.
     */
    private void levelWon() {
        leaveLevel();
        // Levels count from 0. Winning level 4 makes Config.level 5, which is greater than 4, so
        // the ending plays; winning level 2 makes it 3, and the compass leads on.
        Config.level++;
        if (Config.level > 4) {
            ending = new EndingScreen();
            show(ENDING);
        } else {
            toCompass();
        }
    }

    private void lifeLost() {
        leaveLevel();
        // Config.level is left unchanged, so a lost life replays the same level directly, skipping
        // the compass. Starting with 3 lives, the third loss brings lives to 0 and shows game
        // over.
        Config.lives--;
        if (Config.lives > 0) {
            startLevel();
        } else {
            gameOver = new GameOverScreen();
            show(GAME_OVER);
        }
    }

    private void leaveEnding() {
        ending.dispose();
        ending = null;
        toMenu();
    }
}
