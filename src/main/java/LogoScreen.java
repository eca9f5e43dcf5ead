/*
 * Draws two splash logos on a 128 by 160 white screen, one centered and one at a fixed position,
 * from images loaded once in the constructor.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LogoScreen {
    private Image logo1; // 第一个LOGO图片
    private Image logo2; // 第二个LOGO图片

    // 构造函数，加载LOGO图片
    public LogoScreen() {
        loadImages();
    }

    // 加载LOGO图片
    private void loadImages() {
        try {
            logo1 = Image.createImage("/Logo_1.png");
            // Both loads share one try, so if the first fails the second is never attempted and
            // both fields stay null.
            logo2 = Image.createImage("/Logo_2.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 绘制第一个LOGO（居中）
    public final void drawLogo1(Graphics g) {
        g.setColor(0xffffff); // 白色背景
        g.fillRect(0, 0, 128, 160);
        // 居中显示LOGO
        g.drawImage(logo1, (128 - logo1.getWidth()) >> 1, (160 - logo1.getHeight()) >> 1, 0);
    }

    // 绘制第二个LOGO（偏移位置）
    public final void drawLogo2(Graphics g) {
        g.setColor(0xffffff); // 白色背景
        g.fillRect(0, 0, 128, 160);
        // 在固定偏移位置显示LOGO
        g.drawImage(logo2, 8, 28, 0);
    }

    // 清理资源
    public final void dispose() {
        logo1 = null;
        logo2 = null;
    }
}
