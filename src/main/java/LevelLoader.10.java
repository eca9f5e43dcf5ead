import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class LevelLoader
{
    private Random random                       = new Random();             
    private Vector effects                      = new Vector();
    private Vector shots                        = new Vector();
    private Vector sprites                      = new Vector();
    private Vector drops                        = new Vector();
    
    private Sprite player;                                                  
    private Marker[] anchors, coins;                                       
    private Sprite[] areas;                                                  
    private Sprite boss;                                                       
    /**
     * Movement and item commands act only while this is 0, and 10 is the paused state toggled by
     * command 11. The starting value 999 matches neither, so input does nothing until the
     * countdown is set elsewhere.
     */
    public int countdown                        = 999;
    /**
     * Static, so every LevelLoader shares one camera position, and each level load overwrites it.
     */
    public static int cameraX, cameraY;                                     
    public byte inputLocked;                                                 
    
   
    private Image backdropImage;                                                
    
   
    private Image playerImage, walkerImage, jumperImage, flyerImage, kulouImage, 
                  rollerImage, coinImage, armsImage, sheetImage, blockImage, 
                  ballImage, ballShadowImage, huoImage;
    private Image[] tileImages                  = new Image[7];
    
    private void loadLevel1()
    {
        player = new Sprite(playerImage, armsImage, sheetImage, 24, 42, 0);
        // Starts the player in column 1, with x offset by half the player's width plus one pixel.
        player.setPosition(Config.tileWidth*1+player.width/2+1, Config.tileHeight*4-30);
        player.facing = 1;
        player.mapLayer1 = Config.level1Room0Layer1();
        player.mapLayer2 = Config.level1Room0Layer2();
        player.mapLayer3 = Config.level1Room0Layer3();
        player.mapLayer4 = Config.level1Room0Layer4();
        player.setState(6);
        // 摄像机以玩家为中心, 并限制在地图范围内
        cameraX = player.x-(128-player.width)/2;
        // The right edge is clamped before the left, so on a map narrower than 128 pixels the
        // second clamp wins and the camera stays at 0. With player.x 50 and width 24, cameraX is
        // 50-(128-24)/2 = -2, which then becomes 0.
        if(cameraX+128>player.mapLayer1[0].length*Config.tileWidth) cameraX = player.mapLayer1[0].length*Config.tileWidth-128;
        if(cameraX<0) cameraX = 0;
        // The visible height is 160 minus the backdrop image height, so the backdrop must be
        // loaded before this runs. The same clamp order applies: bottom first, then top.
        cameraY = player.y-(160-backdropImage.getHeight()-player.height)/2;
        if(cameraY+(160-backdropImage.getHeight())>player.mapLayer1.length*Config.tileHeight) cameraY = player.mapLayer1.length*Config.tileHeight-(160-backdropImage.getHeight());
        if(cameraY<0) cameraY = 0;
        byte[][] amap = null;
        
        // 按照映射标记添加怪物
        amap = Config.level1MonsterMap();
        for(int i=0;i<amap.length;i++){
            // Every row is assumed to be as long as row 0. A shorter row throws
            // ArrayIndexOutOfBoundsException, and the extra cells of a longer row are skipped.
            for(int j=0;j<amap[0].length;j++){
                Sprite tempSprite = null;
                // Cell values 1 to 5 pick the monster type. Any other value, including 0, places
                // nothing.
                switch(amap[i][j]){
                    case 1:
                        tempSprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        // The sprite is centred across column j, and y is chosen so that y+47
                        // lands on the vertical middle of row i. The other cases use the same
                        // formula with their own width and height.
                        tempSprite.setPosition(j*Config.tileWidth+(Config.tileWidth-35)/2, i*Config.tileHeight+Config.tileHeight/2-47);
                        break;
                    case 2:
                        tempSprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        tempSprite.setPosition(j*Config.tileWidth+(Config.tileWidth-61)/2, i*Config.tileHeight+Config.tileHeight/2-48);
                        break;
                    case 3:
                        tempSprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        tempSprite.setPosition(j*Config.tileWidth+(Config.tileWidth-45)/2, i*Config.tileHeight+Config.tileHeight/2-55);
                        break;
                    case 4:
                        tempSprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        tempSprite.setPosition(j*Config.tileWidth+(Config.tileWidth-49)/2, i*Config.tileHeight+Config.tileHeight/2-51);
                        break;
                    case 5:
                        tempSprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        tempSprite.setPosition(j*Config.tileWidth+(Config.tileWidth-37)/2, i*Config.tileHeight+Config.tileHeight/2-55);
                        break;
                }
                if(tempSprite!=null){
                    // Every monster from the monster map is put in room 0 with room 0's layers, so
                    // this map can only populate room 0.
                    tempSprite.room = 0;
                    tempSprite.mapLayer1 = Config.level1Room0Layer1();
                    tempSprite.mapLayer2 = Config.level1Room0Layer2();
                    tempSprite.mapLayer3 = Config.level1Room0Layer3();
                    tempSprite.mapLayer4 = Config.level1Room0Layer4();
                    sprites.addElement(tempSprite);
                }
            }
        }
        
        // Releases this method's reference to the monster map once spawning is done.
        amap = null;
        
        Sprite tempObj;
        tempObj = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
        tempObj.setPosition(0*Config.tileWidth+(Config.tileWidth-37)/2, 10*Config.tileHeight+Config.tileHeight/2-55);
        tempObj.room = 2;
        tempObj.mapLayer1 = Config.level1Room2Layer1();
        tempObj.mapLayer2 = Config.level1Room2Layer2();
        tempObj.mapLayer3 = Config.level1Room2Layer3();
        tempObj.mapLayer4 = Config.level1Room2Layer4();
        sprites.addElement(tempObj);
        
        tempObj = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
        tempObj.setPosition(12*Config.tileWidth+(Config.tileWidth-37)/2, 10*Config.tileHeight+Config.tileHeight/2-55);
        tempObj.room = 2;
        tempObj.mapLayer1 = Config.level1Room2Layer1();
        tempObj.mapLayer2 = Config.level1Room2Layer2();
        tempObj.mapLayer3 = Config.level1Room2Layer3();
        tempObj.mapLayer4 = Config.level1Room2Layer4();
        // Only this roller of the pair in room 2 starts activated.
        tempObj.activated = true;
        sprites.addElement(tempObj);
        
        tempObj = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
        tempObj.setPosition(3*Config.tileWidth+(Config.tileWidth-49)/2, 4*Config.tileHeight+Config.tileHeight/2-51);
        tempObj.room = 1;
        tempObj.mapLayer1 = Config.level1Room1Layer1();
        tempObj.mapLayer2 = Config.level1Room1Layer2();
        tempObj.mapLayer3 = Config.level1Room1Layer3();
        tempObj.mapLayer4 = Config.level1Room1Layer4();
        sprites.addElement(tempObj);
        
        tempObj = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
        tempObj.setPosition(8*Config.tileWidth+(Config.tileWidth-49)/2, 4*Config.tileHeight+Config.tileHeight/2-51);
        tempObj.room = 1;
        tempObj.mapLayer1 = Config.level1Room1Layer1();
        tempObj.mapLayer2 = Config.level1Room1Layer2();
        tempObj.mapLayer3 = Config.level1Room1Layer3();
        tempObj.mapLayer4 = Config.level1Room1Layer4();
        sprites.addElement(tempObj);
        
        // 金币, 按所在房间选择地图层
        for(int i=0;i<Config.level1Coins.length;i++){
            // Each Config.level1Coins row is read as {x, y, value, room}. Value and room are cast
            // to byte, so numbers outside -128..127 wrap.
            tempObj = new Sprite(coinImage, ballImage, ballShadowImage, 25, 29, 9);
            tempObj.setPosition(Config.level1Coins[i][0], Config.level1Coins[i][1]);
            tempObj.value = (byte)Config.level1Coins[i][2];
            tempObj.room = (byte)Config.level1Coins[i][3];
            // Only rooms 0 to 2 get map layers. A coin row with any other room leaves its layers
            // unassigned.
            if(tempObj.room==0){
                tempObj.mapLayer1 = Config.level1Room0Layer1();
                tempObj.mapLayer2 = Config.level1Room0Layer2();
                tempObj.mapLayer3 = Config.level1Room0Layer3();
                tempObj.mapLayer4 = Config.level1Room0Layer4();
            }else if(tempObj.room==1){
                tempObj.mapLayer1 = Config.level1Room1Layer1();
                tempObj.mapLayer2 = Config.level1Room1Layer2();
                tempObj.mapLayer3 = Config.level1Room1Layer3();
                tempObj.mapLayer4 = Config.level1Room1Layer4();
            }else if(tempObj.room==2){
                tempObj.mapLayer1 = Config.level1Room2Layer1();
                tempObj.mapLayer2 = Config.level1Room2Layer2();
                tempObj.mapLayer3 = Config.level1Room2Layer3();
                tempObj.mapLayer4 = Config.level1Room2Layer4();
            }
            // reset() is called after position, value, room and layers are set, and before the
            // coin is added to the list.
            tempObj.reset();
            sprites.addElement(tempObj);
        }
        
        // Each anchor row is read as {x, y, room}.
        anchors = new Marker[Config.level1Anchors.length];
        for(int i=0;i<Config.level1Anchors.length;i++){
            anchors[i] = new Marker();
            anchors[i].x = Config.level1Anchors[i][0];
            anchors[i].y = Config.level1Anchors[i][1];
            anchors[i].room = (byte)Config.level1Anchors[i][2];
        }
        
        // Each marker row is read as {x, y, kind, room}, with kind and room cast to byte.
        coins = new Marker[Config.level1Markers.length];
        for(int i=0;i<Config.level1Markers.length;i++){
            coins[i] = new Marker();
            coins[i].x = Config.level1Markers[i][0];
            coins[i].y = Config.level1Markers[i][1];
            coins[i].kind = (byte)Config.level1Markers[i][2];
            coins[i].room = (byte)Config.level1Markers[i][3];
        }
        
        // The size must equal the number of entries filled below. A slot left unfilled stays null.
        areas = new Sprite[13];
        
        areas[0] = new Sprite(blockImage, 25, 31, 16);
        areas[0].setPosition(2*Config.tileWidth, 11*Config.tileHeight-31);
        areas[0].room = 0;
        
        areas[1] = new Sprite(tileImages[6], 25, 34, 15);
        areas[1].setPosition(10*Config.tileWidth, 4*Config.tileHeight-34);
        areas[1].room = 0;
        
        areas[2] = new Sprite(tileImages[6], 25, 34, 15);
        areas[2].setPosition(12*Config.tileWidth, 4*Config.tileHeight-34);
        areas[2].room = 0;
        
        areas[3] = new Sprite(tileImages[6], 25, 34, 15);
        areas[3].setPosition(19*Config.tileWidth, 5*Config.tileHeight-34);
        areas[3].room = 0;
        
        areas[4] = new Sprite(tileImages[6], 25, 34, 15);
        areas[4].setPosition(15*Config.tileWidth, 7*Config.tileHeight-34);
        areas[4].room = 0;
        
        areas[5] = new Sprite(tileImages[6], 25, 34, 15);
        areas[5].setPosition(8*Config.tileWidth, 8*Config.tileHeight-34);
        areas[5].room = 0;
        
        areas[6] = new Sprite(tileImages[6], 25, 34, 15);
        areas[6].setPosition(15*Config.tileWidth, 13*Config.tileHeight-34);
        areas[6].room = 0;
        
        areas[7] = new Sprite(tileImages[6], 25, 34, 15);
        areas[7].setPosition(5*Config.tileWidth, 15*Config.tileHeight-34);
        areas[7].room = 0;
        
        areas[8] = new Sprite(tileImages[6], 25, 34, 15);
        areas[8].setPosition(2*Config.tileWidth, 18*Config.tileHeight-34);
        areas[8].room = 0;
        
        areas[9] = new Sprite(tileImages[2], 50, 34, 11);
        // This one sits 8 pixels lower than its tile row's base.
        areas[9].setPosition(5*Config.tileWidth, 5*Config.tileHeight-34+8);
        areas[9].room = 1;
        
        areas[10] = new Sprite(tileImages[4], 50, 36, 13);
        areas[10].setPosition(2*Config.tileWidth, 11*Config.tileHeight-36);
        areas[10].room = 2;
        
        areas[11] = new Sprite(tileImages[4], 50, 36, 13);
        areas[11].setPosition(9*Config.tileWidth, 11*Config.tileHeight-36);
        areas[11].room = 2;
        
        areas[12] = new Sprite(tileImages[6], 25, 34, 15);
        // This one sits 7 pixels lower than its tile row's base.
        areas[12].setPosition(6*Config.tileWidth, 5*Config.tileHeight-34+7);
        areas[12].room = 2;
    }
    
    private void loadLevel2()
    {
        player = new Sprite(playerImage, armsImage, sheetImage, 24, 42, 0);
        // Starts the player in column 5, at the height of row 18 minus 30.
        player.setPosition(Config.tileWidth*5+player.width/2+1, Config.tileHeight*18-30);
        player.facing = 1;
        player.mapLayer1 = Config.level2Room0Layer1();
        player.mapLayer2 = Config.level2Room0Layer2();
        player.mapLayer3 = Config.level2Room0Layer3();
        player.mapLayer4 = Config.level2Room0Layer4();
        player.setState(6);
        // 摄像机以玩家为中心, 并限制在地图范围内
        cameraX = player.x-(128-player.width)/2;
        if(cameraX+128>player.mapLayer1[0].length*Config.tileWidth) cameraX = player.mapLayer1[0].length*Config.tileWidth-128;
        if(cameraX<0) cameraX = 0;
        cameraY = player.y-(160-backdropImage.getHeight()-player.height)/2;
        if(cameraY+(160-backdropImage.getHeight())>player.mapLayer1.length*Config.tileHeight) cameraY = player.mapLayer1.length*Config.tileHeight-(160-backdropImage.getHeight());
        if(cameraY<0) cameraY = 0;
        byte[][] amap = null;
        
        // 按照映射标记添加怪物
        amap = Config.level2MonsterMap();
        for(int i=0;i<amap.length;i++){
            for(int j=0;j<amap[0].length;j++){
                Sprite tempSprite = null;
                switch(amap[i][j]){
                    case 1:
                        tempSprite = new Sprite(walkerImage, ballImage, ballShadowImage, 35, 47, 1);
                        tempSprite.setPosition(j*Config.tileWidth+(Config.tileWidth-35)/2, i*Config.tileHeight+Config.tileHeight/2-47);
                        break;
                    case 2:
                        tempSprite = new Sprite(jumperImage, ballImage, ballShadowImage, 61, 48, 2);
                        tempSprite.setPosition(j*Config.tileWidth+(Config.tileWidth-61)/2, i*Config.tileHeight+Config.tileHeight/2-48);
                        break;
                    case 3:
                        tempSprite = new Sprite(flyerImage, ballImage, ballShadowImage, 45, 55, 3);
                        tempSprite.setPosition(j*Config.tileWidth+(Config.tileWidth-45)/2, i*Config.tileHeight+Config.tileHeight/2-55);
                        break;
                    case 4:
                        tempSprite = new Sprite(kulouImage, ballImage, ballShadowImage, 49, 51, 4);
                        tempSprite.setPosition(j*Config.tileWidth+(Config.tileWidth-49)/2, i*Config.tileHeight+Config.tileHeight/2-51);
                        break;
                    case 5:
                        tempSprite = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
                        tempSprite.setPosition(j*Config.tileWidth+(Config.tileWidth-37)/2, i*Config.tileHeight+Config.tileHeight/2-55);
                        break;
                }
                if(tempSprite!=null){
                    tempSprite.room = 0;
                    tempSprite.mapLayer1 = Config.level2Room0Layer1();
                    tempSprite.mapLayer2 = Config.level2Room0Layer2();
                    tempSprite.mapLayer3 = Config.level2Room0Layer3();
                    tempSprite.mapLayer4 = Config.level2Room0Layer4();
                    sprites.addElement(tempSprite);
                }
            }
        }
        
        amap = null;
        
        Sprite tempObj;
        // 房间 1~9 各放两个, 交替放在两个位置
        for(int i=0;i<18;i++){
            tempObj = new Sprite(rollerImage, ballImage, ballShadowImage, 37, 55, 5);
            if(i%2==0){
                tempObj.setPosition(2*Config.tileWidth+(Config.tileWidth-37)/2, 6*Config.tileHeight+Config.tileHeight/2-55);
            }else if(i%2==1){
                tempObj.setPosition(8*Config.tileWidth+(Config.tileWidth-37)/2, 3*Config.tileHeight+Config.tileHeight/2-55);
            }
            tempObj.room = (byte)(i/2+1);
            // All nine rooms share the same level2Rooms layers, so they differ only by room
            // number.
            tempObj.mapLayer1 = Config.level2RoomsLayer1();
            tempObj.mapLayer2 = Config.level2RoomsLayer2();
            tempObj.mapLayer3 = Config.level2RoomsLayer3();
            tempObj.mapLayer4 = Config.level2RoomsLayer4();
            // Only the first roller, in room 1, starts activated.
            if(i==0) tempObj.activated = true;
            sprites.addElement(tempObj);
        }
        
        anchors = new Marker[Config.level2Anchors.length];
        for(int i=0;i<Config.level2Anchors.length;i++){
            anchors[i] = new Marker();
            anchors[i].x = Config.level2Anchors[i][0];
            anchors[i].y = Config.level2Anchors[i][1];
            anchors[i].room = (byte)Config.level2Anchors[i][2];
        }
        
        coins = new Marker[Config.level2Markers.length];
        for(int i=0;i<Config.level2Markers.length;i++){
            coins[i] = new Marker();
            coins[i].x = Config.level2Markers[i][0];
            coins[i].y = Config.level2Markers[i][1];
            coins[i].kind = (byte)Config.level2Markers[i][2];
            coins[i].room = (byte)Config.level2Markers[i][3];
        }
        
        // 25 slots: indices 0–4 for room 0, 5–6 for room 10, and two per room for rooms 1 to 9.
        areas = new Sprite[25];
        
        areas[0] = new Sprite(blockImage, 25, 31, 16);
        areas[0].setPosition(6*Config.tileWidth, 2*Config.tileHeight-31);
        areas[0].room = 0;
        
        areas[1] = new Sprite(tileImages[6], 25, 34, 15);
        areas[1].setPosition(2*Config.tileWidth, 6*Config.tileHeight-34);
        areas[1].room = 0;
        
        areas[2] = new Sprite(tileImages[6], 25, 34, 15);
        areas[2].setPosition(9*Config.tileWidth, 6*Config.tileHeight-34);
        areas[2].room = 0;
        
        areas[3] = new Sprite(tileImages[1], 25, 50, 10);
        areas[3].setPosition(4*Config.tileWidth, 5*Config.tileHeight-50);
        areas[3].room = 0;
        
        areas[4] = new Sprite(tileImages[1], 25, 50, 10);
        areas[4].setPosition(7*Config.tileWidth, 5*Config.tileHeight-50);
        areas[4].room = 0;

        areas[5] = new Sprite(tileImages[4], 50, 36, 13);
        areas[5].setPosition(5*Config.tileWidth, 7*Config.tileHeight-36);
        // Both of these belong to room 10, outside the 1–9 range of the repeated rooms.
        areas[5].room = 10;
        areas[6] = new Sprite(tileImages[4], 50, 36, 13);
        areas[6].setPosition(7*Config.tileWidth, 12*Config.tileHeight-36);
        areas[6].room = 10;
        
        // Rooms 1 to 9 each get the same two blocks, at column 3, row 4 and at column 7, row 8,
        // matching the shared room layout.
        areas[7] = new Sprite(tileImages[6], 25, 34, 15);
        areas[7].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[7].room = 1;
        areas[8] = new Sprite(tileImages[6], 25, 34, 15);
        areas[8].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[8].room = 1;
        
        areas[9] = new Sprite(tileImages[6], 25, 34, 15);
        areas[9].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[9].room = 2;
        areas[10] = new Sprite(tileImages[6], 25, 34, 15);
        areas[10].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[10].room = 2;
        
        areas[11] = new Sprite(tileImages[6], 25, 34, 15);
        areas[11].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[11].room = 3;
        areas[12] = new Sprite(tileImages[6], 25, 34, 15);
        areas[12].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[12].room = 3;
        
        areas[13] = new Sprite(tileImages[6], 25, 34, 15);
        areas[13].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[13].room = 4;
        areas[14] = new Sprite(tileImages[6], 25, 34, 15);
        areas[14].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[14].room = 4;
        
        areas[15] = new Sprite(tileImages[6], 25, 34, 15);
        areas[15].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[15].room = 5;
        areas[16] = new Sprite(tileImages[6], 25, 34, 15);
        areas[16].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[16].room = 5;
        
        areas[17] = new Sprite(tileImages[6], 25, 34, 15);
        areas[17].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[17].room = 6;
        areas[18] = new Sprite(tileImages[6], 25, 34, 15);
        areas[18].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[18].room = 6;
        
        areas[19] = new Sprite(tileImages[6], 25, 34, 15);
        areas[19].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[19].room = 7;
        areas[20] = new Sprite(tileImages[6], 25, 34, 15);
        areas[20].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[20].room = 7;
        
        areas[21] = new Sprite(tileImages[6], 25, 34, 15);
        areas[21].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[21].room = 8;
        areas[22] = new Sprite(tileImages[6], 25, 34, 15);
        areas[22].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[22].room = 8;
        
        areas[23] = new Sprite(tileImages[6], 25, 34, 15);
        areas[23].setPosition(3*Config.tileWidth, 4*Config.tileHeight-34);
        areas[23].room = 9;
        areas[24] = new Sprite(tileImages[6], 25, 34, 15);
        areas[24].setPosition(7*Config.tileWidth, 8*Config.tileHeight-34);
        areas[24].room = 9;
    }
    
    /**
     * Maps commands 6 to 9 to player movement. Movement is ignored while paused or before the
     * countdown reaches 0.
     */
    public final void handleInput(int command)
    {
        // if there's a action in progress, it should not accept any key input
        if(player.pendingAction!=-1){
            return;
        }
        
        switch(command){
            case 6:
                if(countdown==0){
                    player.moveDown();
                }
                break;
            case 7:
                if(countdown==0){
                    player.moveUp();
                }
                break;
            case 8:
                if(countdown==0){
                    player.moveLeft();
                }
                break;
            case 9:
                if(countdown==0){
                    player.moveRight();
                }break;
        }
    }
    
    public final void handleCommand(int command)
    {
        switch(command){
            // Command 10 is accepted but does nothing.
            case 10:
                break;
            case 11:
                // 暂停切换
                if(countdown==0){
                    countdown = 10;
                }else if(countdown==10){
                    countdown = 0;
                }
                break;
            case 12:
                if(countdown==0){
                    // The summon counter only goes up when trySpawnMonster reports success, so a
                    // failed attempt does not use up the limit.
                    if(player.summonCount<player.summonLimit){
                        if(trySpawnMonster()){
                            player.summonCount ++;
                        }
                    }
                }else if(countdown==10){
                    // While paused, this command resumes play only when inputLocked is 0.
                    if(inputLocked==0){
                        countdown = 0;
                    }
                }
                break;
            case 13:
                if(countdown==0){
                    if(player.items[0]==0){
                        return;
                    }
                    // Only one spawned object may exist at a time, and a second request returns
                    // without using an item.
                    if(player.spawnedObject!=null){
                        return;
                    }
                    // The item is taken only after the spawn has started, and the new count is
                    // copied into Config.storedItem0.
                    startPlayerSpawn();
                    player.items[0]--;
                    Config.storedItem0 = player.items[0];
                }
                break;
            case 100:
                if(countdown==0){
                    if(player.items[1]==0){
                        return;
                    }
                    if(player.grabbedLadder!=null){
                        return;
                    }
                    // The item is used up only when tryGrabLadder succeeds. A failed grab keeps
                    // the item, and the new count is copied into Config.storedItem1.
                    if(tryGrabLadder()){
                        player.items[1]--;
                        Config.storedItem1 = player.items[1];
                    }
                }
                break;
            case 14:
                if(countdown==0){
                    if(player.items[2]==0){
                        return;
                    }
                    // A power-up cannot stack. Using one while active returns early, keeps the
                    // item and does not restart the timer.
                    if(player.powerUpActive){
                        return;
                    }
                    player.powerUpActive = true;
                    // The timer restarts from 0 each time a power-up is used.
                    player.powerUpTimer = 0;
                    player.items[2]--;
                    Config.storedItem2 = player.items[2];
                }
                break;
        }
    }
}
