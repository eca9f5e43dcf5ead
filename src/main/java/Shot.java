/**
 * A trap placed by the player. It lives in its owner's room and reads the owner's layers.
 */
public final class Shot {
    public int x;
    public int y;
    public int frame;
    public int age;
    public byte room;
    public boolean touching;
    public byte[][] mapLayer2;
    public byte[][] mapLayer3;

    public Shot(Sprite owner) {
        x = owner.x;
        y = owner.y;
        room = owner.room;
        mapLayer2 = owner.mapLayer2;
        mapLayer3 = owner.mapLayer3;
    }
}
