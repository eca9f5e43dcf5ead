import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Drawing helpers shared by the screens, the HUD and the level: image cells, filled boxes, digit
 * strips and wrapped text.
 */
public final class DrawUtil {
    public static Font font = Font.getDefaultFont();
    /**
     * The bare font height; the screens add their own line spacing.
     */
    public static int lineHeight = font.getHeight();
    public static int charWidth = font.charWidth('a');

    /**
     * Draws the w x h cell of img at (srcX, srcY) at (x, y). The cell is cut by clipping, so cells
     * past the image's edge and empty sizes draw what lies inside and nothing else.
     */
    public static void drawClip(Graphics g, int x, int y, int w, int h, Image img, int srcX, int srcY) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, Math.max(w, 0), Math.max(h, 0));
        g.drawImage(img, x - srcX, y - srcY, 0);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public static void fillRect(Graphics g, int color, int x, int y, int w, int h) {
        g.setColor(color);
        g.fillRect(x, y, w, h);
    }

    /**
     * Draws value from a strip of cellW x cellH digit cells (0 to 9 left to right), gap pixels
     * apart. With rightAligned the last digit sits at x; otherwise the first digit does.
     */
    public static void drawNumber(Graphics g, Image digits, int value, int x, int y, int cellW, int cellH,
            int gap, boolean rightAligned) {
        String text = String.valueOf(value);
        int left = rightAligned ? x - (text.length() - 1) * (cellW + gap) : x;
        for (int i = 0; i < text.length(); i++) {
            drawClip(g, left + i * (cellW + gap), y, cellW, cellH, digits, (text.charAt(i) - '0') * cellW, 0);
        }
    }

    /**
     * Draws lines from y + offset down, one every lineHeight, inside the band y .. y + viewHeight.
     */
    public static void drawLines(Graphics g, String[] lines, Font font, int x, int y, int lineHeight,
            int viewHeight, int offset, int color) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(0, y, 128, viewHeight);
        g.setFont(font);
        g.setColor(color);
        for (int i = 0; i < lines.length; i++) {
            int lineY = y + offset + i * lineHeight;
            if (lineY + lineHeight > y && lineY < y + viewHeight) {
                g.drawString(lines[i], x, lineY, Graphics.TOP | Graphics.LEFT);
            }
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    /**
     * Splits text at its line breaks, then wraps each line at spaces (or, for a word wider than
     * maxWidth, inside the word) so that no line is wider than maxWidth.
     */
    public static String[] wrapText(String text, Font font, int maxWidth) {
        Vector lines = new Vector();
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            String line = text.substring(start, end);
            while (font.stringWidth(line) > maxWidth) {
                int cut = line.length() - 1;
                while (cut > 1 && font.substringWidth(line, 0, cut) > maxWidth) {
                    cut--;
                }
                // break at the last space that fits, which starts no line
                int space = line.lastIndexOf(' ', cut);
                lines.addElement(line.substring(0, space > 0 ? space : cut));
                line = line.substring(space > 0 ? space + 1 : cut);
            }
            lines.addElement(line);
            start = end + 1;
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
