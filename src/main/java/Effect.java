/**
 * A pickup lying in a room (the level's drops). Plain data.
 */
public final class Effect {
    public int x;
    public int y;
    public byte kind;
    public byte room;
    public int frame;
}
