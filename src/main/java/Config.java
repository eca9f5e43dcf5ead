/**
 * What a game carries from level to level (level, lives, score and the player's stores) and the
 * five levels' tables: the four map layers of every room, the enemy layouts and the coin toads,
 * crates and chests. The map getters build fresh arrays on every call, because a level changes its
 * maps while it runs and can be played again.
 */
public final class Config {
    // Doorways, overlays and fixed pieces are all placed on this 25-pixel grid.
    public static final int tileWidth = 25;
    public static final int tileHeight = 25;

    // Seconds per level; a level counts timeLimits[level] * 10 frames.
    public static final int[] timeLimits = {300, 300, 300, 300, 300};

    public static int level;
    public static int lives;
    public static int score;
    public static int coins;
    public static int gems;
    public static int bombs;
    public static int keys;
    public static int shields;
    // the number of trap slots
    public static int shots;
    // the player's rank, 1..20
    public static int stage;

    static {
        newGame();
    }

    public static void newGame() {
        level = 0;
        lives = 3;
        score = 0;
        coins = 0;
        gems = 0;
        bombs = 3;
        keys = 3;
        shields = 3;
        shots = 3;
        stage = 1;
    }

    // Cell values. A floor cell is a ledge (mapLayer2 17) over a step (mapLayer3 6), so a trap, a
    // death trap or a drop can be placed wherever the feet stand in it; a wall is mapLayer2 5.
    private static final byte GROUND = 1;
    private static final byte LEDGE = 17;
    private static final byte STEP = 6;
    private static final byte WALL = 5;
    // mapLayer4 value that hurts in level 4's room 10
    private static final byte HAZARD = 2;

    /*
     * Room shapes: {rows, cols}, then the border cells {row0, col0, row1, col1} that stay floor
     * because a doorway, an arrival or an enemy lies on the edge there. The rest of the border is
     * wall and everything inside it is floor.
     */
    // level 0: room 0 (A maps), room 1 (C maps), room 2 (B maps)
    private static final int[][] LEVEL0_ROOM0 = {{22, 20}};
    private static final int[][] LEVEL0_ROOM1 = {{10, 12}, {0, 7, 0, 9}};
    private static final int[][] LEVEL0_ROOM2 = {{10, 13}};
    // level 1: sets 1, 2, 3
    private static final int[][] LEVEL1_ROOM0 = {{21, 23}};
    private static final int[][] LEVEL1_ROOM1 = {{10, 10}, {0, 0, 2, 0}, {0, 1, 0, 1}};
    private static final int[][] LEVEL1_ROOM2 = {{12, 22}, {0, 1, 0, 3}};
    // level 2: sets 4, 5, 6
    private static final int[][] LEVEL2_ROOM0 = {{21, 23}};
    private static final int[][] LEVEL2_ROOM1 = {{9, 10}, {1, 0, 3, 0}};
    private static final int[][] LEVEL2_ROOM2 = {{17, 14}, {10, 0, 10, 0}};
    // level 3: level3Room0..2
    private static final int[][] LEVEL3_ROOM0 = {{21, 23}, {15, 0, 15, 0}};
    private static final int[][] LEVEL3_ROOM1 = {{8, 11}, {0, 0, 2, 0}, {0, 1, 0, 1}};
    private static final int[][] LEVEL3_ROOM2 = {{14, 15}, {0, 5, 0, 7}, {10, 0, 12, 0}};
    // level 4: room 0, rooms 1..9 (one shared set), room 10
    private static final int[][] LEVEL4_ROOM0 = {{20, 14}, {0, 0, 2, 0}, {0, 1, 0, 1}, {0, 10, 0, 12}};
    private static final int[][] LEVEL4_ROOMS = {{12, 12}, {0, 2, 0, 4}};
    private static final int[][] LEVEL4_ROOM10 = {{17, 14}};

    // One layer (1..4) of a room shape: 1 ground everywhere, 2 walls and ledges, 3 steps, 4 empty.
    private static byte[][] layer(int layer, int[][] room) {
        int rows = room[0][0];
        int cols = room[0][1];
        byte[][] map = new byte[rows][cols];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                boolean wall = row == 0 || col == 0 || row == rows - 1 || col == cols - 1;
                for (int i = 1; i < room.length; i++) {
                    if (row >= room[i][0] && col >= room[i][1] && row <= room[i][2] && col <= room[i][3]) {
                        wall = false;
                    }
                }
                if (layer == 1) {
                    map[row][col] = GROUND;
                } else if (layer == 2) {
                    map[row][col] = wall ? WALL : LEDGE;
                } else if (layer == 3) {
                    map[row][col] = wall ? 0 : STEP;
                }
            }
        }
        return map;
    }

    // An enemy layout the size of its room, from {row, col, type} entries.
    private static byte[][] layout(int[][] room, int[][] enemies) {
        byte[][] map = new byte[room[0][0]][room[0][1]];
        for (int i = 0; i < enemies.length; i++) {
            map[enemies[i][0]][enemies[i][1]] = (byte) enemies[i][2];
        }
        return map;
    }

    // ---- level 0 (buildLevel0, checkLevel0Portals) ----

    public static byte[][] tileMapA() {
        return layer(1, LEVEL0_ROOM0);
    }

    public static byte[][] topMapA() {
        return layer(2, LEVEL0_ROOM0);
    }

    public static byte[][] bottomMapA() {
        return layer(3, LEVEL0_ROOM0);
    }

    public static byte[][] extraMapA() {
        return layer(4, LEVEL0_ROOM0);
    }

    public static byte[][] tileMapC() {
        return layer(1, LEVEL0_ROOM1);
    }

    public static byte[][] topMapC() {
        return layer(2, LEVEL0_ROOM1);
    }

    public static byte[][] bottomMapC() {
        return layer(3, LEVEL0_ROOM1);
    }

    public static byte[][] extraMapC() {
        return layer(4, LEVEL0_ROOM1);
    }

    public static byte[][] tileMapB() {
        return layer(1, LEVEL0_ROOM2);
    }

    public static byte[][] topMapB() {
        return layer(2, LEVEL0_ROOM2);
    }

    public static byte[][] bottomMapB() {
        return layer(3, LEVEL0_ROOM2);
    }

    public static byte[][] extraMapB() {
        return layer(4, LEVEL0_ROOM2);
    }

    // enemies of room 0 (types 1 and 2)
    public static byte[][] layoutOne() {
        return layout(LEVEL0_ROOM0, new int[][] {{8, 4, 1}, {12, 14, 2}, {6, 12, 1}});
    }

    // enemies of room 2; the one at row 5, column 5 carries the key
    public static byte[][] layoutTwo() {
        return layout(LEVEL0_ROOM2, new int[][] {{5, 5, 1}, {7, 9, 2}});
    }

    // coin toads: {x, y, value (first facing), room (0 or 1)}
    public static final int[][] itemSpawnData = {
        {3 * tileWidth, 12 * tileHeight - 4, 4, 0},
        {17 * tileWidth, 18 * tileHeight - 4, 3, 0},
        {6 * tileWidth, 7 * tileHeight - 4, 3, 1}
    };

    // crates of room 0: {x, y, room}
    public static final int[][] anchorData = {
        {5 * tileWidth - 2, 6 * tileHeight - 4, 0},
        {12 * tileWidth - 2, 9 * tileHeight - 4, 0}
    };

    // chests of room 0: {x, y, type, room}
    public static final int[][] dropData = {
        {17 * tileWidth, 10 * tileHeight, 0, 0},
        {3 * tileWidth, 4 * tileHeight, 0, 0}
    };

    // ---- level 1 (buildLevel1, checkLevel1Portals) ----

    public static byte[][] getMap1() {
        return layer(1, LEVEL1_ROOM0);
    }

    public static byte[][] getTiles1() {
        return layer(2, LEVEL1_ROOM0);
    }

    public static byte[][] getLayer1() {
        return layer(3, LEVEL1_ROOM0);
    }

    public static byte[][] getKinds1() {
        return layer(4, LEVEL1_ROOM0);
    }

    public static byte[][] getMap2() {
        return layer(1, LEVEL1_ROOM1);
    }

    public static byte[][] getTiles2() {
        return layer(2, LEVEL1_ROOM1);
    }

    public static byte[][] getLayer2() {
        return layer(3, LEVEL1_ROOM1);
    }

    public static byte[][] getKinds2() {
        return layer(4, LEVEL1_ROOM1);
    }

    public static byte[][] getMap3() {
        return layer(1, LEVEL1_ROOM2);
    }

    public static byte[][] getTiles3() {
        return layer(2, LEVEL1_ROOM2);
    }

    public static byte[][] getLayer3() {
        return layer(3, LEVEL1_ROOM2);
    }

    public static byte[][] getKinds3() {
        return layer(4, LEVEL1_ROOM2);
    }

    // enemies of room 0 (types 2 and 3)
    public static byte[][] getLayoutA() {
        return layout(LEVEL1_ROOM0, new int[][] {{6, 5, 2}, {15, 12, 3}, {13, 20, 3}});
    }

    // enemies of room 2; the one at row 2, column 19 carries the key
    public static byte[][] getLayoutB() {
        return layout(LEVEL1_ROOM2, new int[][] {{2, 19, 2}, {9, 3, 3}});
    }

    // coin toads: {x, y, value (first facing), room}
    public static final int[][] coinSpawnsOne = {
        {4 * tileWidth, 9 * tileHeight - 4, 4, 0},
        {7 * tileWidth, 6 * tileHeight - 4, 3, 1},
        {7 * tileWidth, 3 * tileHeight - 4, 4, 2}
    };

    // crates: {x, y, room}
    public static final int[][] anchorMarkersOne = {
        {14 * tileWidth - 2, 6 * tileHeight - 4, 0},
        {18 * tileWidth - 2, 9 * tileHeight - 4, 2}
    };

    // chests: {x, y, type, room}
    public static final int[][] coinMarkersOne = {
        {3 * tileWidth, 15 * tileHeight, 0, 0},
        {8 * tileWidth, 7 * tileHeight, 0, 1}
    };

    // ---- level 2 (buildLevel2, checkLevel2Portals) ----

    public static byte[][] getMap4() {
        return layer(1, LEVEL2_ROOM0);
    }

    public static byte[][] getTiles4() {
        return layer(2, LEVEL2_ROOM0);
    }

    public static byte[][] getLayer4() {
        return layer(3, LEVEL2_ROOM0);
    }

    public static byte[][] getKinds4() {
        return layer(4, LEVEL2_ROOM0);
    }

    public static byte[][] getMap5() {
        return layer(1, LEVEL2_ROOM1);
    }

    public static byte[][] getTiles5() {
        return layer(2, LEVEL2_ROOM1);
    }

    public static byte[][] getLayer5() {
        return layer(3, LEVEL2_ROOM1);
    }

    public static byte[][] getKinds5() {
        return layer(4, LEVEL2_ROOM1);
    }

    public static byte[][] getMap6() {
        return layer(1, LEVEL2_ROOM2);
    }

    public static byte[][] getTiles6() {
        return layer(2, LEVEL2_ROOM2);
    }

    public static byte[][] getLayer6() {
        return layer(3, LEVEL2_ROOM2);
    }

    public static byte[][] getKinds6() {
        return layer(4, LEVEL2_ROOM2);
    }

    // enemies of room 0 (types 3 and 4)
    public static byte[][] getLayoutC() {
        return layout(LEVEL2_ROOM0, new int[][] {{8, 6, 3}, {14, 16, 4}, {16, 5, 3}});
    }

    // enemies of room 2; the one at row 10, column 1 carries the key
    public static byte[][] getLayoutD() {
        return layout(LEVEL2_ROOM2, new int[][] {{10, 1, 4}, {5, 10, 3}});
    }

    // coin toads: {x, y, value (first facing), room}
    public static final int[][] coinSpawnsTwo = {
        {16 * tileWidth, 9 * tileHeight - 4, 3, 0},
        {8 * tileWidth, 3 * tileHeight - 4, 3, 1},
        {10 * tileWidth, 11 * tileHeight - 4, 4, 2}
    };

    // crates: {x, y, room}
    public static final int[][] anchorMarkersTwo = {
        {6 * tileWidth - 2, 12 * tileHeight - 4, 0},
        {3 * tileWidth - 2, 12 * tileHeight - 4, 2}
    };

    // chests: {x, y, type, room}
    public static final int[][] coinMarkersTwo = {
        {15 * tileWidth, 4 * tileHeight, 0, 0},
        {1 * tileWidth, 7 * tileHeight, 0, 1}
    };

    // ---- level 3 (buildLevel3, handleWarpZones) ----

    public static byte[][] level3Room0Layer1() {
        return layer(1, LEVEL3_ROOM0);
    }

    public static byte[][] level3Room0Layer2() {
        return layer(2, LEVEL3_ROOM0);
    }

    public static byte[][] level3Room0Layer3() {
        return layer(3, LEVEL3_ROOM0);
    }

    public static byte[][] level3Room0Layer4() {
        return layer(4, LEVEL3_ROOM0);
    }

    public static byte[][] level3Room1Layer1() {
        return layer(1, LEVEL3_ROOM1);
    }

    public static byte[][] level3Room1Layer2() {
        return layer(2, LEVEL3_ROOM1);
    }

    public static byte[][] level3Room1Layer3() {
        return layer(3, LEVEL3_ROOM1);
    }

    public static byte[][] level3Room1Layer4() {
        return layer(4, LEVEL3_ROOM1);
    }

    public static byte[][] level3Room2Layer1() {
        return layer(1, LEVEL3_ROOM2);
    }

    public static byte[][] level3Room2Layer2() {
        return layer(2, LEVEL3_ROOM2);
    }

    public static byte[][] level3Room2Layer3() {
        return layer(3, LEVEL3_ROOM2);
    }

    public static byte[][] level3Room2Layer4() {
        return layer(4, LEVEL3_ROOM2);
    }

    // enemies of room 0 (types 4 and 5); the key carrier is placed by buildLevel3 in room 2
    public static byte[][] level3MonsterMap() {
        return layout(LEVEL3_ROOM0, new int[][] {{10, 7, 4}, {16, 14, 5}, {3, 6, 5}});
    }

    // coin toads: {x, y, value (first facing), room}
    public static final int[][] level3Coins = {
        {17 * tileWidth, 16 * tileHeight - 4, 3, 0},
        {8 * tileWidth, 6 * tileHeight - 4, 3, 1},
        {6 * tileWidth, 7 * tileHeight - 4, 4, 2}
    };

    // crates: {x, y, room}
    public static final int[][] level3Anchors = {
        {16 * tileWidth - 2, 9 * tileHeight - 4, 0},
        {12 * tileWidth - 2, 7 * tileHeight - 4, 2}
    };

    // chests: {x, y, type, room}
    public static final int[][] level3Markers = {
        {3 * tileWidth, 19 * tileHeight, 0, 0},
        {2 * tileWidth, 6 * tileHeight, 0, 1}
    };

    // ---- level 4 (buildLevel4, updateZoneTransition) ----

    public static byte[][] level4Room0Layer1() {
        return layer(1, LEVEL4_ROOM0);
    }

    public static byte[][] level4Room0Layer2() {
        return layer(2, LEVEL4_ROOM0);
    }

    public static byte[][] level4Room0Layer3() {
        return layer(3, LEVEL4_ROOM0);
    }

    public static byte[][] level4Room0Layer4() {
        return layer(4, LEVEL4_ROOM0);
    }

    public static byte[][] level4RoomsLayer1() {
        return layer(1, LEVEL4_ROOMS);
    }

    public static byte[][] level4RoomsLayer2() {
        return layer(2, LEVEL4_ROOMS);
    }

    public static byte[][] level4RoomsLayer3() {
        return layer(3, LEVEL4_ROOMS);
    }

    public static byte[][] level4RoomsLayer4() {
        return layer(4, LEVEL4_ROOMS);
    }

    public static byte[][] loadMapA() {
        return layer(1, LEVEL4_ROOM10);
    }

    public static byte[][] loadTilesA() {
        return layer(2, LEVEL4_ROOM10);
    }

    public static byte[][] loadObjectsA() {
        return layer(3, LEVEL4_ROOM10);
    }

    // room 10's hazard patch in the upper right, off the way between its two doorways
    public static byte[][] loadEnemiesA() {
        byte[][] map = layer(4, LEVEL4_ROOM10);
        for (int row = 4; row <= 5; row++) {
            for (int col = 10; col <= 12; col++) {
                map[row][col] = HAZARD;
            }
        }
        return map;
    }

    // enemies of room 0 (type 5); the key carrier is placed by buildLevel4 in room 1
    public static byte[][] level4MonsterMap() {
        return layout(LEVEL4_ROOM0, new int[][] {{16, 10, 5}, {7, 11, 5}});
    }

    // crates: {x, y, room}
    public static final int[][] level4Anchors = {
        {2 * tileWidth - 2, 16 * tileHeight - 4, 0},
        {4 * tileWidth - 2, 8 * tileHeight - 4, 3},
        {3 * tileWidth - 2, 8 * tileHeight - 4, 10}
    };

    // chests: {x, y, type, room}
    public static final int[][] level4Markers = {
        {11 * tileWidth, 17 * tileHeight, 0, 0},
        {9 * tileWidth, 8 * tileHeight, 0, 6},
        {3 * tileWidth, 12 * tileHeight, 0, 10}
    };
}
