/**
 * A placed marker of a level: a crate (anchors) or a chest (coins). Plain data; the level code
 * reads and writes the fields.
 */
public final class Marker {
    public int x;
    public int y;
    public byte room;
    public byte type;
    // chest: 0 closed, 1 open
    public int state;
    // crate: 0 whole, then 1..3 breaking
    public int breakStage;
    // crate: ticks of contact with a trap
    public int hits;
}
