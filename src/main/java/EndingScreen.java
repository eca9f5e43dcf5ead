/*
 * Plays an ending in which a fixed passage, wrapped once in the constructor, scrolls upward over a
 * background image. Each drawEnding call paints the text at the current scrollY and then lowers
 * scrollY by one pixel, so the animation advances with each repaint. The drawn offset stops
 * falling at -totalHeight.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class EndingScreen {
    private Image background; // 背景图片
    private int textOffset = 0; // 文字Y轴偏移，用于实现上移动画
    private int lineHeight; // 文字行高（字体高度 + 行距）
    private int viewHeight = 120; // 文字显示区域高度
    public int scrollY = 90; // 文字当前滚动位置
    private String[] lines; // 文字按行分割后的结果
    private String endingText = "\tIn the assistant Adelaide with the help of Professor Zhang has the five elements have collected debris, when the last piece of debris into the wheel when the five elements,The sky Choi Wan churn, the sun was finally willing to reveal that gorgeous glory. Vault monster came up in smoke when the sound of fear rages hoarsely.When the sun shine on the earth again, it finally ended a few months since the dark days ... ...";
    /**
     * Estimates the text height from the character count instead of the wrapped lines. With a
     * charWidth of 6, 108 / 6 gives 18 characters per row, and length / 18 + 1 rows are multiplied
     * by the font height. This relies on endingText being declared above, because field
     * initializers run in order.
     */
    public int totalHeight = (endingText.length() / (108 / DrawUtil.charWidth) + 1) * DrawUtil.lineHeight;

    // 构造函数，初始化资源
    public EndingScreen() {
        loadBackground();
        // 行高 = 字体高度 + 行距（2）
        lineHeight = DrawUtil.lineHeight + 2;
        // 使用DrawUtil.wrapText按最大宽度108像素分割结尾文本
        lines = DrawUtil.wrapText(endingText, DrawUtil.font, 108);
    }

    // 绘制结尾界面，包含背景和上移文字
    public final void drawEnding(Graphics g) {
        // 绘制背景图片
        g.drawImage(background, 0, 0, 0);
        // 实现文字上移动画
        textOffset = scrollY;
        // 防止文字超出顶部
        if (textOffset < -totalHeight) {
            // Only the drawn offset is clamped, so scrollY keeps decreasing while the text holds
            // at this position.
            textOffset = -totalHeight;
        }
        // 绘制文字，从 (10, 80) 开始显示，显示区域高度 120 像素
        DrawUtil.drawLines(g, lines, DrawUtil.font, 10, 80, lineHeight, viewHeight, textOffset, 0xffffff);
        // 更新滚动位置
        scrollY--;
    }

    // 加载背景图片
    private void loadBackground() {
        try {
            background = Image.createImage("/end_Bg.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 清理资源
    public final void dispose() {
        background = null;
    }
}
