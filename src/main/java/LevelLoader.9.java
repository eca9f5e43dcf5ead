import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Loads the sprite sheets for one level in small steps, then builds the player, the monsters, the
 * items, the marker nodes and the fixed pieces from the Config tables.
 */
public final class LevelLoader {
    private Image ballImage;
    private Image ballShadowImage;
    private Image bombImage;
    private Image flameImage;
    private Image blockImage;
    private Image digitFont;
    private Image bannerImage;
    private Image flyerImage;
    private Image kulouImage;
    private Image rollerImage;
    /**
     * Stays at 999 until the last load step sets it to 0 just before the level is built.
     */
    public int countdown = 999;
    private Image backgroundImage;
    private Image jumperImage;
    private Image backImage;
    private Image deathImage;
    private Image fiveImage;
    private Image huoImage;
    private Image[] badgeImages = new Image[3];
    private Image barImage;
    private Image backdropImage;
    private Image baozhaImage;
    private Image coinImage;
    private Image bgImage;
    private Image boxImage;
    private Image[] tileImages = new Image[7];

    // Snaps a sprite's foot position to the slope or step tile it stands on; {0, 0} if none matches.
    private int[] getSpawnPosition(Sprite sprite) {
        // Distance from sprite.y down to the foot point for each monster kind. Kinds not listed
        // get 0, so their sprite.y itself is tested.
        int extraOffset = 0;
        if (sprite.kind == 1) {
            extraOffset = 37;
        } else if (sprite.kind == 2) {
            extraOffset = 38;
        } else if (sprite.kind == 3) {
            extraOffset = 40;
        } else if (sprite.kind == 4) {
            extraOffset = 41;
        } else if (sprite.kind == 5) {
            extraOffset = 46;
        } else if (sprite.kind == 9) {
            extraOffset = 19;
        }

        int[] pos = new int[2];
        // The tile is found from the foot point and the horizontal centre. Neither index is
        // bounds-checked, so the foot must lie inside the map.
        int row = (sprite.y + extraOffset) / Config.tileHeight;
        int col = (sprite.x + sprite.width / 2) / Config.tileWidth;
        // Checks run in this order and the first match wins. Top-layer values 17 and 18 only match
        // while the foot is in the upper part of the tile; bottom-layer values only match in the
        // lower part.
        if (sprite.topMap[row][col] == 17 && (sprite.y + extraOffset) % Config.tileHeight < 17) {
            // x always snaps to the tile's left edge. Only y depends on which rule matched.
            pos[0] = col * Config.tileWidth;
            pos[1] = row * Config.tileHeight - 8;
        } else if (sprite.topMap[row][col] == 18 && (sprite.y + extraOffset) % Config.tileHeight < 10) {
            pos[0] = col * Config.tileWidth;
            pos[1] = row * Config.tileHeight - 15;
        } else if (sprite.bottomMap[row][col] == 1 && (sprite.y + extraOffset) % Config.tileHeight >= 17) {
            pos[0] = col * Config.tileWidth;
            pos[1] = row * Config.tileHeight + 17;
        } else if (sprite.bottomMap[row][col] == 6 && (sprite.y + extraOffset) % Config.tileHeight >= 10) {
            pos[0] = col * Config.tileWidth;
            pos[1] = row * Config.tileHeight + 17;
        } else if (sprite.bottomMap[row][col] == 2 && (sprite.y + extraOffset) % Config.tileHeight >= 10) {
            pos[0] = col * Config.tileWidth;
            pos[1] = row * Config.tileHeight + 10;
        } else {
            pos[0] = 0;
            pos[1] = 0;
        }
        return pos;
    }

    // Puts a new shot into the player's first free slot, placed by the tile under the player's feet.
    private boolean trySpawnMonster() {
        // 34 is the player's foot offset below player.y. It plays the same role as extraOffset in
        // getSpawnPosition.
        int row = (player.y + 34) / Config.tileHeight;
        int col = (player.x + player.width / 2) / Config.tileWidth;
        // A tile with top value 17 over bottom value 2 has two heights, split at 12 pixels into
        // the tile. At exactly 12, neither branch places a shot, and the later checks decide.
        if (player.topMap[row][col] == 17) {
            if (player.bottomMap[row][col] == 2) {
                if ((player.y + 34) % Config.tileHeight > 12) {
                    // Every placement fills the first null slot. If all slots are taken, the loop
                    // ends, the later checks scan the same full array, and the method returns
                    // false.
                    for (int i = 0; i < player.shots.length; i++) {
                        if (player.shots[i] == null) {
                            player.shots[i] = new Shot(player);
                            player.shots[i].x = col * Config.tileWidth;
                            player.shots[i].y = row * Config.tileHeight + 12;
                            // A new shot always starts with direction and timer at 0, whichever
                            // tile rule placed it.
                            player.shots[i].dir = 0;
                            player.shots[i].timer = 0;
                            return true;
                        }
                    }
                } else if ((player.y + 34) % Config.tileHeight < 12) {
                    for (int i = 0; i < player.shots.length; i++) {
                        if (player.shots[i] == null) {
                            player.shots[i] = new Shot(player);
                            player.shots[i].x = col * Config.tileWidth;
                            player.shots[i].y = row * Config.tileHeight - 8;
                            player.shots[i].dir = 0;
                            player.shots[i].timer = 0;
                            return true;
                        }
                    }
                }

            } else if ((player.y + 34) % Config.tileHeight < 17) {
                for (int i = 0; i < player.shots.length; i++) {
                    if (player.shots[i] == null) {
                        player.shots[i] = new Shot(player);
                        player.shots[i].x = col * Config.tileWidth;
                        player.shots[i].y = row * Config.tileHeight - 8;
                        player.shots[i].dir = 0;
                        player.shots[i].timer = 0;
                        return true;
                    }
                }
            }
        } 
        // This is a separate if, not an else, so after the top-layer 17 block fails, the 18 rule
        // and the bottom-layer rules are still tried.
        if (player.topMap[row][col] == 18 && (player.y + 34) % Config.tileHeight < 10) {
            for (int i = 0; i < player.shots.length; i++) {
                if (player.shots[i] == null) {
                    player.shots[i] = new Shot(player);
                    player.shots[i].x = col * Config.tileWidth;
                    player.shots[i].y = row * Config.tileHeight - 15;
                    player.shots[i].dir = 0;
                    player.shots[i].timer = 0;
                    return true;
                }
            }
        }

        if (player.bottomMap[row][col] == 1 && (player.y + 34) % Config.tileHeight >= 17) {
            for (int i = 0; i < player.shots.length; i++) {
                if (player.shots[i] == null) {
                    player.shots[i] = new Shot(player);
                    player.shots[i].x = col * Config.tileWidth;
                    player.shots[i].y = row * Config.tileHeight + 17;
                    player.shots[i].dir = 0;
                    player.shots[i].timer = 0;
                    return true;
                }
            }
        } else if (player.bottomMap[row][col] == 6 && (player.y + 34) % Config.tileHeight >= 10) {
            for (int i = 0; i < player.shots.length; i++) {
                if (player.shots[i] == null) {
                    player.shots[i] = new Shot(player);
                    player.shots[i].x = col * Config.tileWidth;
                    player.shots[i].y = row * Config.tileHeight + 17;
                    player.shots[i].dir = 0;
                    player.shots[i].timer = 0;
                    return true;
                }
            }

        } else if (player.bottomMap[row][col] == 2 && (player.y + 34) % Config.tileHeight >= 10) {
            for (int i = 0; i < player.shots.length; i++) {
                if (player.shots[i] == null) {
                    player.shots[i] = new Shot(player);
                    player.shots[i].x = col * Config.tileWidth;
                    player.shots[i].y = row * Config.tileHeight + 10;
                    player.shots[i].dir = 0;
                    player.shots[i].timer = 0;
                    return true;
                }
            }
        }
        // Returned when no tile rule matches or no shot slot is free.
        return false;

    }

    private Random random = new Random();
    private Vector sprites = new Vector();
    private Vector particles = new Vector();

    private Sprite player;
    private Marker[] anchors;
    private Marker[] drops;
    private Sprite[] areas;
    private Sprite boss;
    /**
     * Static, so every object reading the camera sees the position set by the last built level.
     */
    public static int cameraX;
    public static int cameraY;
    /**
     * Used as the step counter for loadNextImage, not as a game setting.
     */
    private byte difficulty;
    private Image playerImage;
    private Image walkerImage;
    private Image armsImage;
    private Image ammoSprites;
    private Image brickImage;
    private Image arrowImage;
    private Image tileSheet;
    private Image foreground;

    private String levelName;

    /**
     * Clears the references to the level images. The two arrays are nulled as well, so
     * loadNextImage steps that write into badgeImages or tileImages throw until new arrays are
     * assigned.
     */
    public final void releaseImages() {
        tileSheet = null;
        backdropImage = null;
        playerImage = null;
        backgroundImage = null;
        brickImage = null;
        badgeImages[0] = null;
        badgeImages[1] = null;
        badgeImages[2] = null;
        barImage = null;

        baozhaImage = null;
        bannerImage = null;
        armsImage = null;
        ammoSprites = null;
        digitFont = null;
        flyerImage = null;
        kulouImage = null;
        arrowImage = null;
        huoImage = null;
        tileImages[0] = null;
        tileImages[1] = null;
        tileImages[2] = null;
        tileImages[3] = null;
        tileImages[4] = null;
        tileImages[5] = null;
        tileImages[6] = null;
        ballImage = null;
        ballShadowImage = null;
        blockImage = null;
        fiveImage = null;
        coinImage = null;
        backImage = null;
        rollerImage = null;
        foreground = null;
        bombImage = null;
        flameImage = null;
        jumperImage = null;

        tileImages = null;
        badgeImages = null;
    }

    /**
     * Only level indexes 0 to 4 set a boss. Any other index, or a failed image load, leaves boss
     * as it was.
     */
    private void loadBossImage() {
        try {
            switch (Config.levelIndex) {
                case 0:
                    // walkerImage is set only here, so this must run before buildLevel places kind
                    // 1 sprites.
                    walkerImage = Image.createImage("/main_jiangshi.png");
                    boss = new Sprite(walkerImage, 35, 47, 1);
                    // The boss starts exactly its own width left of x = 0, so it is just off the
                    // left edge.
                    boss.setPosition(-35, 103);
                    levelName = "Гробница 1 этаж";
                    break;
                case 1:
                    jumperImage = Image.createImage("/main_qinyong.png");
                    boss = new Sprite(jumperImage, 61, 48, 2);
                    boss.setPosition(-61, 102);
                    levelName = "Гробница 2 этаж";
                    break;
                case 2:
                    flyerImage = Image.createImage("/main_fire.png");
                    boss = new Sprite(flyerImage, 45, 55, 3);
                    boss.setPosition(-45, 95);
                    levelName = "Гробница 3 этаж";
                    break;
                case 3:
                    kulouImage = Image.createImage("/main_kulou.png");
                    boss = new Sprite(kulouImage, 49, 51, 4);
                    boss.setPosition(-49, 99);
                    levelName = "Гробница 4 этаж";
                    break;
                case 4:
                    rollerImage = Image.createImage("/main_guancai.png");
                    boss = new Sprite(rollerImage, 37, 55, 5);
                    boss.setPosition(-37, 95);
                    levelName = "Гробница 5 этаж";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Loads one resource group per call; the last step builds the level.
    private void loadNextImage() {
        try {
            switch (difficulty) {
                case 0:
                    tileSheet = Image.createImage("/main_ground.png");
                    break;
                case 1:
                    backdropImage = Image.createImage("/main_dataBar.png");
                    break;
                case 2:
                    foreground = Image.createImage("/main_xiaoguo.png");
                    bgImage = Image.createImage("/main_blood.png");
                    break;
                case 3:
                    playerImage = Image.createImage("/main_player.png");
                    break;
                case 4:
                    backgroundImage = Image.createImage("/main_bagua.png");
                    break;
                case 5:
                    brickImage = Image.createImage("/main_box0.png");
                    break;
                case 6:
                    arrowImage = Image.createImage("/main_guan.png");
                    break;
                case 7:
                    coinImage = Image.createImage("/main_hama.png");
                    break;
                case 8:
                    // Loads the sheet of the monster kind one above the current level's boss kind.
                    // Level 4 loads nothing here.
                    if (Config.levelIndex == 0) {
                        jumperImage = Image.createImage("/main_qinyong.png");
                    } else if (Config.levelIndex == 1) {
                        flyerImage = Image.createImage("/main_fire.png");
                    } else if (Config.levelIndex == 2) {
                        kulouImage = Image.createImage("/main_kulou.png");
                    } else if (Config.levelIndex == 3) {
                        rollerImage = Image.createImage("/main_guancai.png");
                    }
                    break;
                case 9:
                    badgeImages[0] = Image.createImage("/main_items0.png");
                    break;
                case 10:
                    badgeImages[1] = Image.createImage("/main_items1.png");
                    badgeImages[2] = Image.createImage("/main_items2.png");
                    break;
                case 11:
                    barImage = Image.createImage("/main_rock.png");
                    break;
                case 12:
                    baozhaImage = Image.createImage("/main_baozha.png");
                    break;
                case 13:
                    bannerImage = Image.createImage("/main_dead.png");
                    break;
                case 14:
                    armsImage = Image.createImage("/main_super0.png");
                    break;
                case 15:
                    ammoSprites = Image.createImage("/main_super1.png");
                    break;
                case 16:
                    digitFont = Image.createImage("/main_numb.png");
                    Image.createImage("/main_numb2.png");
                    break;
                case 17:
                    deathImage = Image.createImage("/main_lv.png");
                    break;
                case 18:
                    huoImage = Image.createImage("/main_huo.png");
                    break;
                case 19:
                    tileImages[0] = Image.createImage("/main_wall0.png");
                    break;
                case 20:
                    tileImages[1] = Image.createImage("/main_wall1.png");
                    break;
                case 21:
                    tileImages[2] = Image.createImage("/main_wall2.png");
                    break;
                case 22:
                    tileImages[3] = Image.createImage("/main_wall3.png");
                    break;
                case 23:
                    tileImages[4] = Image.createImage("/main_wall4.png");
                    break;
                case 24:
                    tileImages[5] = Image.createImage("/main_wall5.png");
                    break;
                case 25:
                    tileImages[6] = Image.createImage("/main_wall6.png");
                    break;
                case 26:
                    ballImage = Image.createImage("/main_blood0.png");
                    break;
                case 27:
                    ballShadowImage = Image.createImage("/main_blood1.png");
                    break;

                case 28:
                    blockImage = Image.createImage("/main_keybox.png");
                    bombImage = Image.createImage("/main_keykuang.png");
                    flameImage = Image.createImage("/main_key.png");
                    break;
                case 29:
                    fiveImage = Image.createImage("/main_five.png");
                    break;
                case 30:
                    backImage = Image.createImage("/main_back.png");
                    break;
                case 31:
                    countdown = 0;
                    // countdown is cleared before the build, so it reads 0 while the level is
                    // being created.
                    startLevel();
                    break;
            }
            difficulty++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startLevel() {
        // Set before the switch, so an index outside 0 to 4 still reports the level as ready with
        // nothing built.
        GameController.levelReady = true;
        switch (Config.levelIndex) {
            case 0:
                buildLevel();
                break;
            case 1:
                loadLevelTwo();
                break;
            case 2:
                loadLevel1();
                break;
            case 3:
                loadLevel2();
                break;
            case 4:
                loadLevel2Alt();
                break;
        }
    }

    private void buildLevel() {
        // Create player sprite
        player = new Sprite(playerImage, armsImage, ammoSprites, 24, 42, 0);
        // x is the left edge of tile column 8 plus half the player's width (12) plus 1. y is 30
        // pixels above the top of row 20.
        player.setPosition(Config.tileWidth * 8 + player.width / 2 + 1, Config.tileHeight * 20 - 30);
        player.state = 1;
        player.tileMap = Config.tileMapA();
        player.topMap = Config.topMapA();
        player.bottomMap = Config.bottomMapA();
        player.extraMap = Config.extraMapA();
        player.setSpeed(6);

        // Position camera to follow player on start, respecting map bounds
        cameraX = player.x - (128 - player.width) / 2;
        if (cameraX + 128 > player.tileMap[0].length * Config.tileWidth) {
            cameraX = player.tileMap[0].length * Config.tileWidth - 128;
        }
        // The left clamp comes after the right one, so a map narrower than 128 pixels ends with
        // cameraX at 0.
        if (cameraX < 0) {
            cameraX = 0;
        }

        // The visible height is 160 minus the backdrop image height. backdropImage must already be
        // loaded by step 1, or this throws.
        cameraY = player.y - (160 - backdropImage.getHeight() - player.height) / 2;
        if (cameraY + (160 - backdropImage.getHeight()) > player.tileMap.length * Config.tileHeight) {
            cameraY = player.tileMap.length * Config.tileHeight - (160 - backdropImage.getHeight());
        }
        // The top clamp comes last for the same reason as cameraX: a map shorter than the view
        // keeps cameraY at 0.
        if (cameraY < 0) {
            cameraY = 0;
        }

        // Place the sprites of the first layout
        Sprite obj = null;
        byte[][] layoutA = Config.layoutOne();
        for (int row = 0; row < layoutA.length; row++) {
            // The column count comes from row 0, so every layout row must be at least that long.
            for (int col = 0; col < layoutA[0].length; col++) {
                obj = null;
                switch (layoutA[row][col]) {
                    case 1:
                        obj = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        // Centred in the tile across, with the feet at the tile's vertical middle.
                        // For kind 1, x = col * tileWidth + (tileWidth - 35) / 2 and y = row *
                        // tileHeight + tileHeight / 2 - 47.
                        obj.setPosition(col * Config.tileWidth + (Config.tileWidth - 35) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 47);
                        break;
                    case 2:
                        obj = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        obj.setPosition(col * Config.tileWidth + (Config.tileWidth - 61) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 48);
                        break;
                    case 3:
                        obj = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        obj.setPosition(col * Config.tileWidth + (Config.tileWidth - 45) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
                        break;
                    case 4:
                        obj = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        obj.setPosition(col * Config.tileWidth + (Config.tileWidth - 49) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 51);
                        break;
                    case 5:
                        obj = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        obj.setPosition(col * Config.tileWidth + (Config.tileWidth - 37) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
                        break;
                }
                if (obj != null) {
                    // Sprites from layout one use side 0 with the A maps. Sprites from layout two
                    // use side 2 with the B maps, so the two layouts' coordinates refer to
                    // different maps.
                    obj.side = 0;
                    obj.tileMap = Config.tileMapA();
                    obj.topMap = Config.topMapA();
                    obj.bottomMap = Config.bottomMapA();
                    obj.extraMap = Config.extraMapA();
                    sprites.addElement(obj);

                }
            }
        }

        // Place the sprites of the second layout
        byte[][] layoutB = Config.layoutTwo();
        for (int row = 0; row < layoutB.length; row++) {
            for (int col = 0; col < layoutB[0].length; col++) {
                obj = null;
                switch (layoutB[row][col]) {
                    case 1:
                        obj = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        obj.setPosition(col * Config.tileWidth + (Config.tileWidth - 35) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 47);
                        break;
                    case 2:
                        obj = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        obj.setPosition(col * Config.tileWidth + (Config.tileWidth - 61) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 48);
                        break;
                    case 3:
                        obj = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        obj.setPosition(col * Config.tileWidth + (Config.tileWidth - 45) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
                        break;
                    case 4:
                        obj = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        obj.setPosition(col * Config.tileWidth + (Config.tileWidth - 49) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 51);
                        break;
                    case 5:
                        obj = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        obj.setPosition(col * Config.tileWidth + (Config.tileWidth - 37) / 2, row * Config.tileHeight + Config.tileHeight / 2 - 55);
                        break;
                }
                if (obj != null) {
                    obj.side = 2;
                    obj.tileMap = Config.tileMapB();
                    obj.topMap = Config.topMapB();
                    obj.bottomMap = Config.bottomMapB();
                    obj.extraMap = Config.extraMapB();
                    // Only the sprite at row 5, column 5 of layout two gets the flag.
                    if (row == 5 && col == 5) {
                        obj.flag = true;
                    }
                    sprites.addElement(obj);
                }
            }
        }

        // Place the sprites listed in the item spawn table
        for (int i = 0; i < Config.itemSpawnData.length; i++) {
            obj = new Sprite(coinImage, ballImage, ballShadowImage, 25, 29, 9);
            obj.setPosition(Config.itemSpawnData[i][0], Config.itemSpawnData[i][1]);
            obj.value = (byte) Config.itemSpawnData[i][2];
            obj.side = (byte) Config.itemSpawnData[i][3];
            // Only sides 0 and 1 are given maps here.
            if (obj.side == 0) {
                obj.tileMap = Config.tileMapA();
                obj.topMap = Config.topMapA();
                obj.bottomMap = Config.bottomMapA();
                obj.extraMap = Config.extraMapA();
            } else if (obj.side == 1) {
                obj.tileMap = Config.tileMapC();
                obj.topMap = Config.topMapC();
                obj.bottomMap = Config.bottomMapC();
                obj.extraMap = Config.extraMapC();
            }
            obj.reset();
            sprites.addElement(obj);
        }
        // level marker nodes
        anchors = new Marker[Config.anchorData.length];
        // anchorData rows are x, y and variant. dropData rows below add a type before the variant.
        for (int i = 0; i < Config.anchorData.length; i++) {
            anchors[i] = new Marker();
            anchors[i].x = Config.anchorData[i][0];
            anchors[i].y = Config.anchorData[i][1];
            anchors[i].variant = (byte) Config.anchorData[i][2];
        }

        drops = new Marker[Config.dropData.length];
        for (int i = 0; i < Config.dropData.length; i++) {
            drops[i] = new Marker();
            drops[i].x = Config.dropData[i][0];
            drops[i].y = Config.dropData[i][1];
            drops[i].type = (byte) Config.dropData[i][2];
            drops[i].variant = (byte) Config.dropData[i][3];
        }

        // fixed wall and key box pieces
        areas = new Sprite[11];
        int i = 0;
        areas[i] = new Sprite(blockImage, 25, 31, 16);
        // Pieces are bottom-aligned. y is the row top minus the piece height, so the piece rests
        // on that row line. For example 4 * tileHeight - 31 for the 31-pixel key box.
        areas[i].setPosition(8 * Config.tileWidth, 4 * Config.tileHeight - 31);
        areas[i].side = 0;
        areas[++i] = new Sprite(tileImages[1], 25, 50, 10);
        areas[i].setPosition(7 * Config.tileWidth, 17 * Config.tileHeight - 50);
        areas[i].side = 0;
        areas[++i] = new Sprite(tileImages[1], 25, 50, 10);
        areas[i].setPosition(10 * Config.tileWidth, 17 * Config.tileHeight - 50);
        areas[i].side = 0;
        areas[++i] = new Sprite(tileImages[2], 50, 34, 11);
        areas[i].setPosition(14 * Config.tileWidth, 18 * Config.tileHeight - 34);
        areas[i].side = 0;
        areas[++i] = new Sprite(tileImages[3], 25, 52, 12);
        areas[i].setPosition(2 * Config.tileWidth, 5 * Config.tileHeight - 52);
        areas[i].side = 1;
        areas[++i] = new Sprite(tileImages[3], 25, 52, 12);
        areas[i].setPosition(4 * Config.tileWidth, 5 * Config.tileHeight - 52);
        areas[i].side = 1;
        areas[++i] = new Sprite(tileImages[1], 25, 50, 10);
        areas[i].setPosition(3 * Config.tileWidth, 3 * Config.tileHeight - 50);
        areas[i].side = 2;
        areas[++i] = new Sprite(tileImages[1], 25, 50, 10);
        areas[i].setPosition(7 * Config.tileWidth, 3 * Config.tileHeight - 50);
        areas[i].side = 2;
        areas[++i] = new Sprite(tileImages[5], 25, 52, 14);
        areas[i].setPosition(5 * Config.tileWidth, 8 * Config.tileHeight - 52);
        areas[i].side = 2;
        areas[++i] = new Sprite(tileImages[6], 25, 34, 15);
        // Both of these pieces sit 5 pixels lower than bottom alignment would put them.
        areas[i].setPosition(0 * Config.tileWidth, 4 * Config.tileHeight - 34 + 5);
        areas[i].side = 2;
        areas[++i] = new Sprite(tileImages[6], 25, 34, 15);
        areas[i].setPosition(10 * Config.tileWidth, 4 * Config.tileHeight - 34 + 5);
        areas[i].side = 2;
    }
}
