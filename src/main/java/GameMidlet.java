import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The class the MIDP host starts: it shows the game canvas and starts its loop.
 */
public final class GameMidlet extends MIDlet {
    private GameController controller;

    protected void startApp() {
        if (controller == null) {
            controller = new GameController(this);
            Display.getDisplay(this).setCurrent(controller);
            new Thread(controller).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public final void exit() {
        notifyDestroyed();
    }
}
