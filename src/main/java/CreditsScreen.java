/*
 * Shows a scrollable text page over a background image, with the text wrapped into lines once in
 * the constructor. draw paints the image and passes the lines to DrawUtil.drawLines with the
 * current scrollY. handleKey moves scrollY by one line per press, with key 6 capped at zero and
 * key 7 capped at a negative floor derived from the line count. The constructor must run before
 * draw or handleKey because both read lines and lineHeight, which it sets.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CreditsScreen {
    /**
     * Key 6 keeps this at or below zero, and more negative values shift the text further up.
     */
    private int scrollY = 0; // 垂直滚动偏移
    private int lineHeight; // 行高（字体高度 + 行距）
    private int viewHeight = 100; // 可显示区域高度
    private Image background; // 背景图片
    private String[] lines; // 说明文本按行分割

    // 构造函数，加载资源并处理文本
    public CreditsScreen() {
        // 行高 = 字体高度 + 行距（2）
        lineHeight = DrawUtil.lineHeight + 2;
        // Wrapping depends only on the font and the 108-pixel width, while lineHeight is used
        // later by the scroll limits.
        loadResources();
    }

    // 绘制说明界面
    public final void draw(Graphics g) {
        // 绘制背景
        g.drawImage(background, 0, 0, 0);
        // 绘制说明文本，从 (10, 40) 开始显示，显示区域高度 100 像素
        DrawUtil.drawLines(g, lines, DrawUtil.font, 10, 40, lineHeight, viewHeight, scrollY, 0xffffff);
    }

    // 处理按键输入（6、7 为两个滚动方向的按键值）
    public final void handleKey(int key) {
        if (key == 6) {
            scrollY += lineHeight; // 滚动一行
            // 防止超出顶部
            if (scrollY >= 0) {
                // Clamping to zero stops the first wrapped line from moving below its start
                // position at y = 40.
                scrollY = 0;
            }
        } else if (key == 7) {
            scrollY -= lineHeight; // 反方向滚动一行
            // 防止超出底部
            int totalHeight = lines.length * lineHeight;
            // For example, with lineHeight 14 and 30 wrapped lines, totalHeight is 420 and the
            // floor is -420 + (100 - 14 - 20) = -354, so further presses of key 7 leave scrollY
            // there.
            if (scrollY < -totalHeight + (viewHeight - lineHeight - 20)) {
                scrollY = -totalHeight + (viewHeight - lineHeight - 20);
            }
        }
    }

    // 加载背景图片并处理说明文本
    private void loadResources() {
        // Failures here are caught so construction still completes, and the text below is wrapped
        // whether or not the image loaded.
        try {
            // If loading fails, background stays null and only the message is printed.
            background = Image.createImage("/bg.png");
        } catch (IOException e) {
            System.out.println(e.getMessage() + " \u5f02\u5e38");
        }
        // 说明文本，按行分割
        String text = " \u042d\u0442a \u0438\u0433pa\n\u043fpe\u0434c\u0442a\u0432\u043b\u044fe\u0442 co\u0431o\u0439\n\u0438\u043d\u0442epec\u043d\u044b\u0439 \u0436a\u043dp\n\u044d\u043a\u0448e\u043da \u0438\n\u0433o\u043bo\u0432o\u043bo\u043c\u043a\u0438. \u0414\u043b\u044f\ny\u043d\u0438\u0447\u0442o\u0436e\u043d\u0438\u044f \u0432pa\u0433o\u0432\n\u0438\u0433po\u043ay \u043dy\u0436\u043do\n\u0432\u044bc\u0442a\u0432\u043b\u044f\u0442\u044c\n\u043da \u0438x \u043fy\u0442\u0438 \u043bo\u0432y\u0448\u043a\u0438.\n\u0426e\u043b\u044c \u0438\u0433p\u044b: \u043da\u0439\u0442\u0438 5\n\u044d\u043be\u043ce\u043d\u0442o\u0432. \u0427\u0442o\u0431\u044b\no\u0442\u043ap\u044b\u0442\u044c cy\u043d\u0434y\u043a,\n\u043deo\u0431xo\u0434\u0438\u043co \u043d\u0430\u0439\u0442\u0438\n\u043a\u043b\u044e\u0447 \u043a \u043de\u043cy.\n\t (\u2191) = \u0438\u0434\u0442\u0438 \u0432\u0432epx.\n\t (\u2193) = \u0438\u0434\u0442\u0438 \u0432\u043d\u0438\u0437.\n\t (\u2190) = \u0438\u0434\u0442\u0438 \u0432\u043be\u0432o.\n\t (\u2192) = \u0438\u0434\u0442\u0438 \u0432\u043fpa\u0432o.\n\t \u0446e\u043d\u0442p \u0434\u0436o\u0439\u0441\u0442\u0438\u043aa = \u043foc\u0442a\u0432\u0438\u0442\u044c \u043bo\u0432y\u0448\u043ay.\n\t \u043fpa\u0432\u044b\u0439 co\u0444\u0442 =\n\u0432\u044b\u0437o\u0432 \u043a\u043do\u043f\u043a\u0438 \u0432\u044b\u0445\u043e\u0434\u0430\n\u0432 \u043ce\u043d\u044e.\n\t (*) = \u0431poco\u043a\no\u0433\u043de\u043d\u043do\u0433o \u0448\u0430pa.\n\t (0) = \u043bo\u0432y\u0448\u043a\u0430\nc\u043cep\u0442\u0438.\n\t (#) = \u0432c\u043f\u044b\u0448\u043aa\nc\u0432e\u0442a.\n\u041fepe\u0432o\u0434 \u043d\u0430 pycc\u043a\u0438\u0439\n\u044f\u0437\u044b\u043a:\n\tQuillCat/Farrow (\u0418\u0432\u0430\u043d \u041f\u0435\u0442\u0440\u043e\u0432)\n";
        // 使用DrawUtil.wrapText按最大宽度108像素分割文本
        lines = DrawUtil.wrapText(text, DrawUtil.font, 108);
    }

    // 清理资源
    public final void dispose() {
        // Only the image reference is dropped, and the wrapped lines and scroll position are kept.
        background = null;
    }
}
