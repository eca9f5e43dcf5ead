/**
 * The death trap the player sets. It lives in its owner's room.
 */
public final class Slash {
    public int x;
    public int y;
    public int frame;
    public byte room;

    public Slash(Sprite owner) {
        x = owner.x;
        y = owner.y;
        room = owner.room;
    }
}
