/**
 * An enemy fireball (the level's particles). It is 18x18, the size of a huo cell.
 */
public final class Item {
    public int x;
    public int y;
    public int width = 18;
    public int height = 18;
    public byte room;
    public int damage;
    // 1 up, 2 down, 3 left, 4 right
    public int direction;
    public int age;
    public int frame;
}
