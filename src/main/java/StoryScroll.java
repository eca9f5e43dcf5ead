/*
 * Scrolls a block of story text upward over a background, one pixel per paint, and draws it five
 * times in shades from dark grey to white so the text gets a trailing shadow. The constructor
 * wraps the text and computes totalHeight. paint moves scrollOffset and clamps every layer at
 * minus totalHeight so the text comes to rest, and release drops the image and the lines, so paint
 * must not be called after release.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StoryScroll {

	private String[] lines = null;//字符串行集合
	/**
	 * Per-paint positions of the shadow layers; the digit in each name is that layer's pixel
	 * offset from scrollOffset.
	 */
	private int lineY0 = 0;
	private int lineY2 = 0;
	private int lineY4 = 0;
	private int lineY6 = 0;
	private int lineY8 = 0;
	/**
	 * Public, and decremented by paint without limit; only the per-layer copies are clamped.
	 */
	public int scrollOffset = 60; //滚动控制

	private Image background = null;//背景图像

	private int lineHeight = 0;//行高（像素）
	private int viewHeight = 60;//文本显示区域高度（像素）
	public int totalHeight;   //文本总高度（像素）

	private Font font = Font.getDefaultFont();


	public StoryScroll() {
		// Rows are spaced two pixels more than the font line height that totalHeight uses.
		lineHeight = DrawUtil.lineHeight + 2;
		loadContent();
	}

	public final void paint(Graphics g) {
		
			g.drawImage(background, 0, 0, 0);//先画背景;
			lineY0 = scrollOffset + 0;
			lineY2 = scrollOffset + 2;
			lineY4 = scrollOffset + 4;
			lineY6 = scrollOffset + 6;
			lineY8 = scrollOffset + 8;

			// Once scrollOffset falls below -totalHeight, each layer stops at -totalHeight plus
			// its offset; with totalHeight 156 and scrollOffset -200, the white layer holds at
			// -156 and the darkest at -148.
			if (lineY0 < -totalHeight + 0) {
				lineY0 = -totalHeight + 0;
			}
			if (lineY2 < -totalHeight + 2) {
				lineY2 = -totalHeight + 2;
			}
			if (lineY4 < -totalHeight + 4) {
				lineY4 = -totalHeight + 4;
			}
			if (lineY6 < -totalHeight + 6) {
				lineY6 = -totalHeight + 6;
			}
			if (lineY8 < -totalHeight + 8) {
				lineY8 = -totalHeight + 8;
			}
			// Layers are drawn from darkest to brightest so the white copy ends on top. Each
			// darker copy sits lower by its offset, in the same band from row 80.
			DrawUtil.drawLines(g, lines, font, 10, 80, lineHeight, viewHeight, lineY8, 0x1f1f1f);
			DrawUtil.drawLines(g, lines, font, 10, 80, lineHeight, viewHeight, lineY6, 0x3f3f3f);
			DrawUtil.drawLines(g, lines, font, 10, 80, lineHeight, viewHeight, lineY4, 0x5f5f5f);
			DrawUtil.drawLines(g, lines, font, 10, 80, lineHeight, viewHeight, lineY2, 0x7f7f7f);
			DrawUtil.drawLines(g, lines, font, 10, 80, lineHeight, viewHeight, lineY0, 0xffffff);
			// Speed is one pixel per paint, so the scroll rate is tied to the paint rate.
			scrollOffset--;
		
	}

	private void loadContent() {
		try {
			background = Image.createImage("/bg.png");
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Field initializers, including text, run before the constructor body, so text is already
		// set here even though it is declared last; it is wrapped at width 108.
		lines = DrawUtil.wrapText(text, font, 108);
		// Counts three extra rows at font height only. For example, 10 lines with lineHeight 12
		// give (10 + 3) * 12 = 156.
		totalHeight = (lines.length + 3) * DrawUtil.lineHeight;
		// text is cleared after wrapping, so loadContent can run only once per instance.
		text = null;
	}

	public final void release() {
		background = null;
		// lines must still be set here, so release is meant to run once, after construction.
		for (int i = 0; i < lines.length; i++) {
			lines[i] = null;
		}
		lines = null;
	}

	/**
	 * Story text, handed once to DrawUtil.wrapText and then dropped.
	 */
	private String text =
			"B 2012 \u0433o\u0434y \u043c\u0438p \u043dac\u0442\u0438\u0433\u043bo \u043de\u0431\u044b\u0432a\u043boe \n\u0437a\u0442\u043ce\u043d\u0438e Co\u043b\u043d\u0446a. \nM\u0438\u043b\u043b\u0438o\u043d\u044b \u043b\u044e\u0434e\u0439 \u0432\u043fa\u043b\u0438 \u0432 y\u0436ac\u043dy\u044e \u043fa\u043d\u0438\u043ay. \u0414\u043b\u044f\n\u0438\u0437y\u0447e\u043d\u0438\u044f \u044d\u0442o\u0433o\n\u0444e\u043do\u043ce\u043da \u0431\u044b\u043ba\nop\u0433a\u043d\u0438\u0437o\u0432a\u043da \u0433py\u043f\u043fa\ny\u0447e\u043d\u044bx, \u043ao\u0442opy\u044e\n\u0432o\u0437\u0433\u043ba\u0432\u0438\u043b \u043fpo\u0444eccop\n\u0427a\u043d\u0433. B xo\u0434e\n\u0438cc\u043be\u0434o\u0432a\u043d\u0438\u0439 \u0434pe\u0432\u043d\u0438x\n\u043ca\u043dyc\u043ap\u0438\u043f\u0442o\u0432 \u0431\u044b\u043bo\n\u0432\u044b\u044fc\u043d\u0435\u043do, \u0447\u0442o \u043fo\n\u043be\u0433e\u043d\u0434e cy\u0449ec\u0442\u0432o\u0432a\u043ba \n\u043de\u043aa\u044f \u0442a\u0431\u043b\u0438\u0447\u043aa, \nc\u043foco\u0431\u043da\u044f y\u043fpa\u0432\u043b\u044f\u0442\u044c\n5 c\u0442\u0438x\u0438\u044f\u043c\u0438, \u043ao\u0442op\u044be \n\u043co\u0433y\u0442 \u043fpe\u0434o\u0442\u0432pa\u0442\u0438\u0442\u044c\ny\u0433aca\u043d\u0438e Co\u043b\u043d\u0446a. Ho\n\u0442a\u043a\u0436e c\u0442a\u043bo \u0438\u0437\u0432ec\u0442\u043do,\n\u0447\u0442o \u0442a\u0431\u043b\u0438\u0447\u043aa \u0431\u044b\u043ba\npa\u0437\u0431\u0438\u0442a \u0438 \u0447ac\u0442\u0438 ee\ny\u0442ep\u044f\u043d\u044b.\n \u041fpo\u0444eccop \u0427a\u043d\u0433 \u0438 e\u0433o\nacc\u0438c\u0442e\u043d\u0442 Ap\u0442yp\no\u0442\u043fpa\u0432\u043b\u044f\u044e\u0442c\u044f \u043da \u043fo\u0438c\u043a\n\u0444pa\u0433\u043ce\u043d\u0442o\u0432 \u0442a\u0431\u043b\u0438\u0447\u043a\u0438,\n\u043de \u0432e\u0434a\u044f, \u0447\u0442o \u0433po\u0431\u043d\u0438\u0446\u044b\ny\u0436e \u043da\u0432o\u0434\u043d\u0438\u043b\u0438 c\u0438\u043b\u044b\nT\u044c\u043c\u044b. B\u043cec\u0442e c \u043d\u0438\u043c\u0438\n\u0432a\u043c \u043fpe\u0434c\u0442o\u0438\u0442 \u0434o\u043b\u0433oe\n\u043fy\u0442e\u0448ec\u0442\u0432\u0438e, \u043fo\u043b\u043doe\no\u043fac\u043doc\u0442e\u0439 \u0438 \u0437a\u0433a\u0434o\u043a.\nC\u043fac\u0438\u0442e \u043c\u0438p o\u0442\n\u043fopo\u0436\u0434e\u043d\u0438\u0439 \u0417\u043ba \u0438\n\u0432ep\u043d\u0438\u0442e \u043da \u0417e\u043c\u043b\u044e\nco\u043b\u043de\u0447\u043d\u044b\u0439 c\u0432e\u0442!";
}
