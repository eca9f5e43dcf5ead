/*
 * Checks DrawUtil's text wrapping and its clipped image drawing under the emulator that
 * GameHarness starts. The wrap tests measure every returned line with the same font they pass in.
 * They then rebuild the input to show that no text is lost. The clip test paints a red source over
 * a blue target and reads pixels back from the target.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class DrawUtilTest {
    @BeforeClass
    public static void start() {
        // Starts the MIDlet once for the whole test run, so the font and Image.createImage below
        // work.
        GameHarness.start();
    }

    /** Lines break at their newlines and wrap at spaces within the width, losing no text. */
    @Test
    public void longLinesWrapWithinTheWidth() {
        String text = "one two three four five six seven eight nine ten eleven twelve\nshort";
        String[] lines = DrawUtil.wrapText(text, DrawUtil.font, 60);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i], DrawUtil.font.stringWidth(lines[i]) <= 60);
            // Rebuilds the text by joining the first line to nothing, the line "short" with a
            // newline, and every other line with one space. This holds only because "short" occurs
            // once and the words are single-spaced.
            joined.append(i == 0 ? "" : lines[i].equals("short") ? "\n" : " ").append(lines[i]);
        }
        assertTrue(lines.length > 2);
        assertEquals("short", lines[lines.length - 1]);
        assertEquals(text, joined.toString());
    }

    /** A word wider than the width is cut inside the word. */
    @Test
    public void aWordWiderThanTheWidthIsCut() {
        String[] lines = DrawUtil.wrapText("abcdefghijklmnopqrstuvwxyz", DrawUtil.font, 30);
        assertTrue(lines.length > 1);
        for (int i = 0; i < lines.length; i++) {
            assertTrue(DrawUtil.font.stringWidth(lines[i]) <= 30);
        }
    }

    /** Cells past the image's edge and negative sizes draw only what lies inside, never throw. */
    @Test
    public void cellsPastTheEdgeOrWithNegativeSizeDrawOnlyWhatIsInside() {
        Image target = Image.createImage(20, 20);
        Image source = Image.createImage(10, 10);
        DrawUtil.fillRect(source.getGraphics(), 0xff0000, 0, 0, 10, 10);
        DrawUtil.fillRect(target.getGraphics(), 0x0000ff, 0, 0, 20, 20);
        DrawUtil.drawClip(target.getGraphics(), 0, 0, 20, 20, source, 5, 5);
        DrawUtil.drawClip(target.getGraphics(), 10, 10, -4, 6, source, 0, 0);
        int[] rgb = new int[400];
        target.getRGB(rgb, 0, 20, 0, 0, 20, 20);
        // getRGB returns ARGB, so the mask drops the alpha byte. Index y * 20 + x picks a pixel,
        // so 5 * 20 + 5 is pixel (5, 5).
        assertEquals(0xff0000, rgb[0] & 0xffffff);
        assertEquals(0x0000ff, rgb[5 * 20 + 5] & 0xffffff);
        // Pixel (12, 12) still blue shows that the call with width -4 painted nothing there.
        assertEquals(0x0000ff, rgb[12 * 20 + 12] & 0xffffff);
    }
}
