import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The player (type 0), an enemy (1..5), a coin toad (9) or a fixed piece (10..16, 16 the key
 * box). A character's sheet has cells of width x height: column = frame 0..3, row = facing - 1.
 */
public final class Sprite {
    public int x;
    public int y;
    public int width;
    public int height;
    public int type;
    public byte room;
    public byte[][] mapLayer1;
    public byte[][] mapLayer2;
    public byte[][] mapLayer3;
    public byte[][] mapLayer4;
    // 1 up, 2 down, 3 left, 4 right
    public int facing = 2;
    // key box: 1 open; player: its step in pixels
    public int state;
    public int frame;
    public byte value;
    public boolean bonusFlag;

    public int hp;
    public int maxHp;
    // -1 alive, 0 the moment hp empties, then 1..3 while the death plays
    public int health = -1;
    // counts the death to 6
    public int hits;
    public int attackPower = 2;
    // enemy: its blow (a toad: its fireball's damage); player: the coins
    public int points;
    public int gems;
    public int stage;

    // player: fireballs, death traps, flashes
    public int[] items = new int[3];
    public Shot[] shots = new Shot[0];
    public int shotCount;
    public int summonCount;
    public Transform transform;
    public Slash slash;
    public int itemLifetime = 50;
    public int projectileLife = 3;

    // -1 none, 0 throwing (player), 1 spitting (toad), 2 attacking
    public int actionType = -1;
    public boolean powerUpActive;
    public int powerUpTimer;
    public int bonusFrame = -1;
    public int bombFrame = -1;

    // set by the death trap
    public boolean hit;
    // -1 idle; counts a pause (attack, spit, hurt, throw)
    public int timer = -1;
    // -1 idle; counts the death by the death trap
    public int deathTimer = -1;
    public boolean removed;

    // what blocks the player's walk; set on the player by the level
    public Sprite[] areas;
    public Marker[] anchors;

    private Image sheet;

    public Sprite(Image sheet, Image a, Image b, int width, int height, int type) {
        this.sheet = sheet;
        this.width = width;
        this.height = height;
        this.type = type;
        if (type == 0) {
            items[0] = Config.bombs;
            items[1] = Config.keys;
            items[2] = Config.shields;
            shotCount = Config.shots;
            shots = new Shot[shotCount];
            points = Config.coins;
            gems = Config.gems;
            stage = Config.stage;
            attackPower = 10 + 2 * stage;
            maxHp = 100;
        } else if (type >= 1 && type <= 5) {
            facing = 3;
            maxHp = 20 + 10 * type;
            points = 4 + 2 * type;
        } else if (type == 9) {
            facing = 3;
            maxHp = 20;
            points = 10;
        }
        hp = maxHp;
    }

    public Sprite(Image sheet, int width, int height, int type) {
        this(sheet, null, null, width, height, type);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    // a step by (dx, dy), facing and animating the way it goes
    public void moveTo(int dx, int dy) {
        x += dx;
        y += dy;
        if (dx > 0) {
            facing = 4;
        } else if (dx < 0) {
            facing = 3;
        } else if (dy > 0) {
            facing = 2;
        } else if (dy < 0) {
            facing = 1;
        }
        frame = (frame + 1) % 4;
    }

    // back to a fresh life, after position, value, room and layers are set
    public void reset() {
        hp = maxHp;
        health = -1;
        hits = 0;
        hit = false;
        timer = -1;
        deathTimer = -1;
        removed = false;
        actionType = -1;
        frame = 0;
        if (value >= 1 && value <= 4) {
            facing = value;
        }
    }

    public boolean overlaps(int ox, int oy, int w, int h) {
        return !removed && ox < x + width && ox + w > x && oy < y + height && oy + h > y;
    }

    public void takeDamage(int damage) {
        if (health != -1 || removed || powerUpActive) {
            return;
        }
        hp -= damage;
        timer = 0;
        if (hp <= 0) {
            hp = 0;
            health = 0;
            hits = 0;
            timer = -1;
            actionType = -1;
        }
    }

    public void heal(int amount) {
        if (health != -1) {
            return;
        }
        hp += amount;
        if (hp > maxHp) {
            hp = maxHp;
        }
    }

    public void onStageChange() {
        attackPower = 10 + 2 * stage;
        bombFrame = 0;
    }

    public void moveUp() {
        move(1, 0, -1);
    }

    public void moveDown() {
        move(2, 0, 1);
    }

    public void moveLeft() {
        move(3, -1, 0);
    }

    public void moveRight() {
        move(4, 1, 0);
    }

    private void move(int dir, int dx, int dy) {
        if (health != -1) {
            return;
        }
        facing = dir;
        walk(dx, dy, state);
        // the same centring and clamps as the level builders; the play view is 128 x 120
        LevelLoader.cameraX = x - (128 - width) / 2;
        if (LevelLoader.cameraX + 128 > mapLayer1[0].length * Config.tileWidth) {
            LevelLoader.cameraX = mapLayer1[0].length * Config.tileWidth - 128;
        }
        if (LevelLoader.cameraX < 0) {
            LevelLoader.cameraX = 0;
        }
        LevelLoader.cameraY = y - (120 - height) / 2;
        if (LevelLoader.cameraY + 120 > mapLayer1.length * Config.tileHeight) {
            LevelLoader.cameraY = mapLayer1.length * Config.tileHeight - 120;
        }
        if (LevelLoader.cameraY < 0) {
            LevelLoader.cameraY = 0;
        }
    }

    /**
     * Moves up to steps pixels one at a time, stopping flush against what blocks. Only the strip
     * the feet band enters is tested, so a sprite placed inside something can still walk out.
     * Returns false when it was stopped.
     */
    private boolean walk(int dx, int dy, int steps) {
        for (int i = 0; i < steps; i++) {
            int feet = y + height - 10;
            boolean stop;
            if (dx < 0) {
                stop = blocked(x - 1, feet, 1, 10);
            } else if (dx > 0) {
                stop = blocked(x + width, feet, 1, 10);
            } else if (dy < 0) {
                stop = blocked(x, feet - 1, width, 1);
            } else {
                stop = blocked(x, y + height, width, 1);
            }
            if (stop) {
                return false;
            }
            x += dx;
            y += dy;
        }
        return true;
    }

    /**
     * True if the w x h box at (left, top) leaves the map, touches a cell whose mapLayer2 is 5, 7,
     * 8 or 9 or whose mapLayer3 is 10, or touches a fixed piece or an unbroken crate of this room.
     */
    private boolean blocked(int left, int top, int w, int h) {
        int right = left + w - 1;
        int bottom = top + h - 1;
        if (left < 0 || top < 0 || right >= mapLayer1[0].length * Config.tileWidth
                || bottom >= mapLayer1.length * Config.tileHeight) {
            return true;
        }
        for (int row = top / Config.tileHeight; row <= bottom / Config.tileHeight; row++) {
            for (int col = left / Config.tileWidth; col <= right / Config.tileWidth; col++) {
                // the four layers of a room are the same size
                int v = mapLayer2[row][col];
                if (v == 5 || v == 7 || v == 8 || v == 9 || mapLayer3[row][col] == 10) {
                    return true;
                }
            }
        }
        if (areas != null) {
            for (int i = 0; i < areas.length; i++) {
                Sprite a = areas[i];
                if (a != null && a.room == room && left < a.x + a.width && right >= a.x
                        && top < a.y + a.height && bottom >= a.y) {
                    return true;
                }
            }
        }
        if (anchors != null) {
            for (int i = 0; i < anchors.length; i++) {
                Marker m = anchors[i];
                // the crate box the traps hit: 10 x 15 at (x + 5, y + 14)
                if (m != null && m.room == room && left < m.x + 15 && right >= m.x + 5
                        && top < m.y + 29 && bottom >= m.y + 14) {
                    return true;
                }
            }
        }
        return false;
    }

    // an enemy walks its facing and turns around when blocked
    public void step() {
        if (!ready()) {
            return;
        }
        int speed = type == 9 ? 1 : 2;
        boolean moved;
        if (facing == 1) {
            moved = walk(0, -1, speed);
        } else if (facing == 2) {
            moved = walk(0, 1, speed);
        } else if (facing == 3) {
            moved = walk(-1, 0, speed);
        } else {
            moved = walk(1, 0, speed);
        }
        if (!moved) {
            turnAround();
        }
    }

    public void turnAround() {
        if (facing == 1) {
            facing = 2;
        } else if (facing == 2) {
            facing = 1;
        } else if (facing == 3) {
            facing = 4;
        } else {
            facing = 3;
        }
    }

    // an enemy's feet band, grown by 8, meets the player's feet band
    public boolean canHurt(Sprite p) {
        if (type < 1 || type > 5 || !ready() || p.health != -1 || p.room != room) {
            return false;
        }
        int top = y + height - 10 - 8;
        int ptop = p.y + p.height - 10;
        return p.x < x + width + 8 && p.x + p.width > x - 8 && ptop < top + 26 && ptop + 10 > top;
    }

    public void attackPlayer(Sprite p) {
        face(p);
        actionType = 2;
        timer = 0;
        frame = 0;
    }

    // a toad sees the player in line with its mouth, within a fireball's range (144 px)
    public boolean canCollect(Sprite p) {
        if (type != 9 || !ready() || p.health != -1 || p.room != room) {
            return false;
        }
        return lineTo(p) != 0;
    }

    public void collect(Sprite p) {
        facing = lineTo(p);
        actionType = 1;
        timer = 0;
        frame = 0;
    }

    // the facing that sends a fireball at p, or 0
    private int lineTo(Sprite p) {
        int dx = p.x + p.width / 2 - (x + width / 2);
        int dy = p.y + p.height / 2 - (y + height / 2);
        if (p.y < y + 19 && p.y + p.height > y + 1 && dx >= -144 && dx <= 144) {
            return dx > 0 ? 4 : 3;
        }
        if (p.x < x + 21 && p.x + p.width > x + 3 && dy >= -144 && dy <= 144) {
            return dy > 0 ? 2 : 1;
        }
        return 0;
    }

    private void face(Sprite p) {
        int dx = p.x + p.width / 2 - (x + width / 2);
        int dy = p.y + p.height - (y + height);
        if ((dx < 0 ? -dx : dx) >= (dy < 0 ? -dy : dy)) {
            facing = dx > 0 ? 4 : 3;
        } else {
            facing = dy > 0 ? 2 : 1;
        }
    }

    private boolean ready() {
        return health == -1 && !removed && actionType == -1 && timer == -1 && deathTimer == -1;
    }

    // once a frame: animation, pauses, the flash's span and the death
    public void update() {
        if (removed || type >= 10) {
            return;
        }
        frame = (frame + 1) % 4;
        if (powerUpActive) {
            powerUpTimer++;
            if (powerUpTimer >= 100) {
                powerUpActive = false;
            }
        }
        if (actionType != -1 && timer == -1) {
            timer = 0;
        }
        if (timer != -1) {
            timer++;
            if (timer >= (type == 0 ? 4 : type == 9 ? 20 : 10)) {
                timer = -1;
                actionType = -1;
            }
        }
        if (hit && health == -1 && deathTimer == -1) {
            deathTimer = 0;
            hp = 0;
            actionType = -1;
        }
        if (deathTimer != -1) {
            deathTimer++;
            health = (deathTimer + 1) / 2;
            if (deathTimer >= 6) {
                removed = true;
                health = -1;
            }
            return;
        }
        if (health != -1) {
            if (hits < 6) {
                hits++;
            }
            health = (hits + 1) / 2;
        }
    }

    public void paint(Graphics g, int cameraX, int cameraY) {
        // hidden once its death has played to the last frame
        if (removed || health == 3) {
            return;
        }
        if (type >= 10) {
            // the key box's open look is the next cell
            DrawUtil.drawClip(g, x - cameraX, y - cameraY, width, height, sheet,
                    type == 16 ? width * state : 0, 0);
            return;
        }
        int row = facing >= 1 && facing <= 4 ? facing - 1 : 0;
        DrawUtil.drawClip(g, x - cameraX, y - cameraY, width, height, sheet, frame * width, row * height);
    }
}
