/**
 * The fireball the player throws. It flies in its owner's room over the owner's layers.
 */
public final class Transform {
    public int x;
    public int y;
    public int frame;
    public byte room;
    // 1 up, 2 down, 3 left, 4 right
    public int direction;
    // 1 flying, 2 bursting
    public int phase;
    public byte[][] mapLayer2;
    public byte[][] mapLayer3;

    public Transform(Sprite owner) {
        x = owner.x;
        y = owner.y;
        room = owner.room;
        mapLayer2 = owner.mapLayer2;
        mapLayer3 = owner.mapLayer3;
    }
}
