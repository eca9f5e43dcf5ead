import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Runs one level's update order, pickups, exit check and drawing of drops and coins; the camera
 * position is static and shared with other classes.
 */
public final class LevelLoader {
	private Random random = new Random(); // 随机数对象

	// 卷轴相关数据
	public static int cameraX;
	public static int cameraY;

	// 游戏相关数据
	private int cellSize = Config.timeLimits[Config.level] * 10; // 剩余时间
	private int scrollOffset = -23;
	public int countdown = 999; // 置为1表示关卡结束

	// image相关数据
	private Image backdropImage;
	private Image bgImage; // 背景层图片
	private Image rollerImage;
	private Image backgroundImage;
	private Image foreground; // 前景图
	private Image barImage; // 状态栏图片
	private Image baozhaImage; // 爆炸图片
	private Image bannerImage;
	private Image armsImage;
	private Image ammoSprites;
	private Image brickImage;
	private Image arrowImage;
	private Image blockImage;
	private Image[] badgeImages = new Image[3]; // 道具图片数组
	private Image deathImage;

	// LevleLoader相关数据
	private Vector drops = new Vector(); // 掉落物
	private Vector effects = new Vector(); // 等待移除的敌人
	private Vector sprites = new Vector(); // 敌人精灵
	private Vector particles = new Vector(); // 敌人发射的物体

	// Object相关数据
	private Marker[] coins;
	private Sprite player;// 主角
	private Sprite boss;// Boss
	private Sprite[] areas; // 特殊区域

	private int bonus; // 关卡得分

	/**
	 * Value -1 means no blast has started; checkExit only starts one from -1, so the -2 set by a
	 * kind 10 pickup keeps it from starting again.
	 */
	private byte blastPhase = -1; // 爆炸的步骤

	private byte speed;

	private void drawDrops(Graphics g){
		for (int i = 0; i < drops.size(); i++) {
			Effect e = (Effect) drops.elementAt(i);
			// Skip drops outside the player's zone or outside the 128-pixel-wide view, whose
			// height is 160 minus the backdrop image height; each drop is 25 pixels square.
			if (e.zone != player.zone
					|| e.x + 25 - cameraX < 0
					|| e.x - cameraX > 128
					|| e.y + 25 - cameraY < 0
					|| e.y - cameraY > 160 - backdropImage.getHeight())
				continue;
			switch (e.kind) {
			case 0://新武器
				GraphicsUtil.drawRegion(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[0],
						25, 0);
				break;
			case 1://硬币
				GraphicsUtil.drawRegion(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[0],
						0, 0);
				break;
			case 2://宝石
				GraphicsUtil.drawRegion(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[0],
						25 * 2, 0);
				break;
			case 3://炸弹
				GraphicsUtil.drawRegion(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[1],
						0, 0);
				break;
			case 4://盾牌
				GraphicsUtil.drawRegion(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[1],
						25 * 1, 0);
				break;
			case 5://时间+300
				GraphicsUtil.drawRegion(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[1],
						25 * 2, 0);
				break;
			case 6://生命
				GraphicsUtil.drawRegion(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[1],
						25 * 3, 0);
				break;
			case 7://钥匙
				GraphicsUtil.drawRegion(g, e.x - cameraX, e.y - cameraY, 25, 25, badgeImages[1],
						25 * 4, 0);
				break;
			case 8:
				GraphicsUtil.drawRegion(g, e.x - cameraX, e.y - cameraY, 25, 17,
						deathImage, 0, 0);
				break;
			case 9:
				GraphicsUtil.drawRegion(g, e.x - cameraX, e.y - cameraY, 25, 25, blockImage, 50, 6);
				break;
			// Kind 10 and unknown kinds are never drawn here.
			default:
				break;
			}
		}
	};
	
	private void collectPickups(){
		for (int i = 0; i < drops.size(); i++) {
			boolean contacted = false;
			// Kind 8 uses a small 5x7 box set 10 pixels into its tile and kind 10 a 23x19 box;
			// every other kind uses the full 25x25 tile.
			Effect e = (Effect) drops.elementAt(i);
			if (e.kind == 8) {
				if (e.zone == e.zone
						&& player.overlaps(e.x + 10, e.y + 10,
								5, 7)) {
					contacted = true;
				}
			} else if (e.kind == 10) {
				if (e.zone == e.zone
						&& player.overlaps(e.x, e.y, 23, 19)) {
					contacted = true;
				}
			} else if (e.zone == e.zone
					&& player.overlaps(e.x, e.y, 25, 25)) {
				contacted = true;
			}
			if (contacted == true) {
				// Step back one so the element that slides into slot i is not skipped.
				drops.removeElementAt(i);
				i--;
				switch (e.kind) {
				case 0:
					player.shotCount++;
					Config.shots = player.shotCount;
					Shot[] tempshots = player.shots;
					// Grow the shot array by one, copying the old shots; the added last slot
					// starts null.
					player.shots = new Shot[player.shotCount];
					System.arraycopy(tempshots, 0, player.shots, 0,
							tempshots.length);
					break;
				case 1: //金币
					player.points += 10;
					Config.coins = player.points;
					break;
				case 2: //宝石
					player.gems += 5;
					Config.gems = player.gems;
					break;
				case 3: //炸弹
					player.counters[0]++;
					Config.bombs = player.counters[0];
					break;
				case 4: // 盾牌
					player.counters[2]++;
					Config.shields = player.counters[2];
					break;
				case 5: // 增加时间
					cellSize += 300;
					break;
				case 6: // 恢复生命
					// Heals a fifth of max health, e.g. 100 max gives 20.
					player.heal(player.maxHp / 5);
					break;
				case 7: // 钥匙
					player.counters[1]++;
					Config.keys = player.counters[1];
					break;
				case 8: // 加分并更新等级
					player.stunTimer = 0;
					// Worth (level + 1) * 10, e.g. 30 on level 2; the score changed, so the stage
					// is checked again.
					bonus = (Config.level + 1) * 10;
					Config.score += bonus;
					updateLevel();
					break;
				case 9: // 设置bonus标记
					player.bonusFlag = true;
					break;
				case 10:
					blastPhase = -2;
					break;
				default:
					break;
				}
			}
		}
	};
	
	
	private void drawCoins(Graphics g){
		for (int i = 0; i < coins.length; i++) {
			if (coins[i] == null
					|| coins[i].zone != player.zone
					|| coins[i].x + 25 - cameraX < 0
					|| coins[i].x - cameraX > 128
					|| coins[i].y + 25 - cameraY < 0
					|| coins[i].y - cameraY > 160 - backdropImage.getHeight())
				continue;
			GraphicsUtil.drawRegion(g, coins[i].x - cameraX, coins[i].y - cameraY, 25, 25, arrowImage,
					25 * coins[i].state, 0);
		}
	};

	
	private void spawnDrops(){
		for (int i = 0; i < coins.length; i++) {
			if (coins[i] == null || coins[i].zone != player.zone) continue;
			// A coin at state 0 opens once and moves to state 1, so it never drops twice.
			if (coins[i].state == 0 && player.overlaps(coins[i].x, coins[i].y, 25, 25)) {
				coins[i].state = 1;
				if (!player.invulnerable)
					player.timer = 0;
				byte type = fixedDropType();
				if (type != -1) {
					Effect e = new Effect();
					e.kind = type;
					e.x = coins[i].x;
					// The drop appears 5 pixels below the coin.
					e.y = coins[i].y + 5;
					drops.addElement(e);
				}
			}
		}
	};


	
	private byte randomEnemyType(){
		byte type = -1;
		// Shift right to clear the sign bit so the remainder is 0..199; each of the five items
		// gets 20 of the 200 values (10% each), and the other half returns -1 for no drop.
		int angle = random.nextInt() >>> 1;
		angle %= 200;
		if (angle < 20) // 炸弹
			type = 3;
		else if (angle >= 20 && angle < 40) // 盾牌
			type = 4;
		else if (angle >= 40 && angle < 60) // 时间
			type = 5;
		else if (angle >= 60 && angle < 80) // 生命值
			type = 6;
		else if (angle >= 80 && angle < 100) // 钥匙
			type = 7;
		return type;
	}
	
	
	private byte fixedDropType(){
		return 8;
	}

	private byte randomDirection() {
		byte ret = 0;
		// Non-negative value mod 90 gives 0, 1 or 2 with about a third chance each.
		int angle = random.nextInt() >>> 1;
		angle %= 90;
		if (angle < 30)
			ret = 0;
		else if (angle >= 30 && angle < 60)
			ret = 1;
		else if (angle >= 60 && angle < 90)
			ret = 2;
		return ret;
	};

	private void updateAll() {
		// 检测陷阱
		checkHazard();
		advanceBlast();
		// 核实金币，必要时掉落道具
		spawnDrops();
		breakCrates();
		updateHitCheck();
		updateAttack();
		updateItems();
		updateShots();
		// check if we collect a drop
		collectPickups();
		// 更新敌人
		updateEnemies();
		dispatchByMode();
		// 检查是否要完成关卡
		checkExit();
	}

	private void checkExit() {
		// Cycles 0..29; updateEnemies turns sprites around each time it wraps to 0, once every 30
		// frames.
		speed = (byte) (++speed % 30);

		// 倒计时时间
		cellSize--;
		if (cellSize < 0) {
			// Clamp at zero and end the level when time runs out.
			cellSize = 0;
			countdown = 1;
		}

		// 死亡
		if (player.hits >= 6)
			countdown = 1;

		// Exits are only checked in zone 0.
		if (player.zone != 0) {
			return;
		}
		// 玩家脚部是否到达指定位置
		switch (Config.level) {
		case 0:
			// The feet (y + 33) must sit exactly one pixel into tile row 4, and the player must
			// fit between columns 8 and 9 with half a tile of slack on each side.
			if (player.bonusFlag
					&& player.x >= 8 * Config.tileWidth - Config.tileWidth / 2
					&& player.x + player.width <= 9 * Config.tileWidth + Config.tileWidth / 2
					&& player.y + 33 == 4 * Config.tileHeight + 1) {
				areas[0].activate(1);
				if (blastPhase == -1) {
					blastPhase = 0;
					return;
				}
			}
			break;
		case 1:
			if (player.bonusFlag
					&& player.x >= 19 * Config.tileWidth - Config.tileWidth / 2
					&& player.x + player.width <= 20 * Config.tileWidth + Config.tileWidth / 2
					&& player.y + 33 == 10 * Config.tileHeight + 1) {
				areas[0].activate(1);
				if (blastPhase == -1) {
					blastPhase = 0;
					return;
				}
			}
			break;
		case 2:
			if (player.bonusFlag
					&& player.x >= 3 * Config.tileWidth - Config.tileWidth / 2
					&& player.x + player.width <= 4 * Config.tileWidth + Config.tileWidth / 2
					&& player.y + 33 == 5 * Config.tileHeight + 1) {
				areas[0].activate(1);
				if (blastPhase == -1) {
					blastPhase = 0;
					return;
				}
			}
			break;
		case 3:
			if (player.bonusFlag
					&& player.x >= 2 * Config.tileWidth - Config.tileWidth / 2
					&& player.x + player.width <= 3 * Config.tileWidth + Config.tileWidth / 2
					&& player.y + 33 == 11 * Config.tileHeight + 1) {
				areas[0].activate(1);
				if (blastPhase == -1) {
					blastPhase = 0;
					return;
				}
			}
			break;
		case 4:
			if (player.bonusFlag
					&& player.x >= 6 * Config.tileWidth - Config.tileWidth / 2
					&& player.x + player.width <= 7 * Config.tileWidth + Config.tileWidth / 2
					&& player.y + 33 == 2 * Config.tileHeight + 1) {
				areas[0].activate(1);
				if (blastPhase == -1) {
					blastPhase = 0;
				}
			}
			break;
		default:
			break;
		}
	}

	private void checkHazard() {
		// Only in zone 10: samples four points 4 pixels in from each side, at foot height (y + 33)
		// and at the bottom edge, and deals 20 damage every frame any of them is on hazard value
		// 2.
		if (player.zone == 10
				&& (player.hazardGrid[(player.y + 33)
						/ Config.tileHeight][(player.x + 4) / Config.tileWidth] == 2
						|| player.hazardGrid[(player.y + 33)
								/ Config.tileHeight][(player.x + player.width - 4)
								/ Config.tileWidth] == 2
						|| player.hazardGrid[(player.y + player.height)
								/ Config.tileHeight][(player.x + 4)
								/ Config.tileWidth] == 2
						|| player.hazardGrid[(player.y + player.height)
								/ Config.tileHeight][(player.x + player.width - 4)
								/ Config.tileWidth] == 2))
			player.damage(20);
	};

	private void awardKill(Sprite sp) {
		int points = 0;
		if (sp.kind == 9)
			points = (Config.level + 1) * 100;
		else
			points = 50 + sp.kind * 50;
		// Remainder of a signed int, so the extra is between -(points/2 - 1) and points/2 - 1,
		// e.g. 50 points gives 26..74.
		Config.score += points + random.nextInt() % (points >> 1);
	};

	private void updateLevel(){
		// Below 200, or from 99999 up, the stage is left unchanged; otherwise the stage changes
		// only when it differs, resetting the frame and calling onStageChange once.
		if (Config.score >= 200 && Config.score < 500) { // 1级
			if (player.stage != 1) {
				player.stage = 1;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 500 && Config.score < 900) { // 2级
			if (player.stage != 2){
				player.stage = 2;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 900 && Config.score < 1400) { // 3级
			if (player.stage != 3) {
				player.stage = 3;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 1400 && Config.score < 2000) { // 4级
			if (player.stage != 4) {
				player.stage = 4;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 2000 && Config.score < 2700) { // 5级
			if (player.stage != 5){
				player.stage = 5;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 2700 && Config.score < 3500) { // 6级
			if (player.stage != 6) {
				player.stage = 6;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 3500 && Config.score < 4400) { // 7级
			if (player.stage != 7) {
				player.stage = 7;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 4400 && Config.score < 5400){ // 8级
			if (player.stage != 8){
				player.stage = 8;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 5400 && Config.score < 6500){ // 9级
			if (player.stage != 9){
				player.stage = 9;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 6500 && Config.score < 7700){ // 10级
			if (player.stage != 10){
				player.stage = 10;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 7700 && Config.score < 9000){ // 11级
			if (player.stage != 11){
				player.stage = 11;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 9000 && Config.score < 10400) { // 12级
			if (player.stage != 12) {
				player.stage = 12;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 10400 && Config.score < 11900) { // 13级
			if (player.stage != 13) {
				player.stage = 13;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 11900 && Config.score < 13500) { // 14级
			if (player.stage != 14){
				player.stage = 14;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 13500 && Config.score < 15200) { // 15级
			if (player.stage != 15){
				player.stage = 15;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 15200 && Config.score < 17000) {// 16级
			if (player.stage != 16) {
				player.stage = 16;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 17000 && Config.score < 18900) { // 17级
			if (player.stage != 17){
				player.stage = 17;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 18900 && Config.score < 20900) { // 18级
			if (player.stage != 18){
				player.stage = 18;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 20900 && Config.score < 23000){ // 19级
			if (player.stage != 19){
				player.stage = 19;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
			return;
		} else if (Config.score >= 23000 && Config.score < 99999){ // 20级
			if (player.stage != 20){
				player.stage = 20;
				Config.stage = player.stage;
				player.frame = 0;
				player.onStageChange();
			}
		}
	};
	
	private void updateEnemies(){
		for (int i = 0; i < effects.size(); i++) {
			Sprite sp = (Sprite) effects.elementAt(i);			
			// Sprites with 6 or more hits are removed, scored and may leave a drop; a bonus sprite
			// always leaves kind 9.
			if (sp.hits < 6) continue;
			effects.removeElementAt(i);
			i--;
			awardKill(sp);
			updateLevel(); // check if score warrants a new level behaviour
			byte type = randomEnemyType();
			if (sp.bonusFlag)
				type = 9;
			if (type != -1) {
				Effect e = new Effect();
				e.kind = type;
				int[] pos = getSpawnPosition(sp);
				e.zone = sp.zone;
				e.x = pos[0];
				e.y = pos[1];
				drops.addElement(e);
			}
		}
		// update all sprites
		for (int i = 0; i < sprites.size(); i++) {
			Sprite sp = (Sprite) sprites.elementAt(i);
			// Dying, timed or removed sprites neither act nor move this frame.
			if (sp.deathTimer != -1 || sp.timer != -1 || sp.removed == true)
				continue;
			if (sp.zone == player.zone && sp.canHurt(player)
					&& !player.invulnerable) {
				sp.attackPlayer(player);
				if (sp.kind != 9 && sp.actionType == 2)
					player.addPoints(sp.points);
			}
			if (sp.zone == player.zone && sp.canCollect(player)
					&& !player.invulnerable) {
				sp.collect(player);
				if (sp.kind == 9 && sp.actionType == 1) {
					Item it = new Item();
					it.zone = sp.zone;
					it.id = sp.points;
					it.facing = sp.dir;
					// The spawned item is offset by direction 1..4; any other direction leaves it
					// at its default position.
					switch (sp.dir) {
					case 1:
						it.x = sp.x + 3;
						it.y = sp.y - 18;
						break;
					case 2:
						it.x = sp.x + 3;
						it.y = sp.y + 10;
						break;
					case 3:
						it.x = sp.x - 18 + 8;
						it.y = sp.y + 10 - 9;
						break;
					case 4:
						it.x = sp.x + 25 - 8;
						it.y = sp.y + 10 - 9;
						break;
					default:
						break;
					}
					particles.addElement(it);
				}
			} else if (speed == 0)
				sp.turnAround();
			sp.step();
		}
	}
	
	private void startPlayerSpawn(){
		player.actionType = 0;
		player.transform = new Transform(player);
		player.transform.kind = player.facing;
		player.transform.state = 1;
		// Direction 1..4 sets the offset; other facings keep the position given by the Transform
		// constructor.
		switch (player.transform.kind) {
		case 1:
			player.transform.x = player.x;
			player.transform.y = player.y;
			break;
		case 2:
			player.transform.x = player.x;
			player.transform.y = player.y + 25 - 10;
			break;
		case 3:
			player.transform.x = player.x - 20;
			player.transform.y = player.y + 10;
			break;
		case 4:
			player.transform.x = player.x + 20;
			player.transform.y = player.y + 10;
			break;
		default:
			break;
		}
	};
	
	private boolean tryGrabLadder(){
		// Row comes from the foot height and column from the horizontal centre; checks run in
		// order and the first match wins, so grid tiles 17 and 18 win over ladder tiles.
		int row = (player.y + 32) / Config.tileHeight; // 根据玩家脚部位置取网格行
		int col = (player.x + player.width / 2) / Config.tileWidth; // 翻译成网格X格式
		if (player.tileGrid[row][col] == 17
				&& (player.y + 32) % Config.tileHeight < 17) {
			player.slash = new Slash(player);
			player.slash.x = col * Config.tileWidth;
			player.slash.y = row * Config.tileHeight - 8;
			player.slash.state = 0;
			return true;
		}
		if (player.tileGrid[row][col] == 18
				&& (player.y + 32) % Config.tileHeight < 10) {
			player.slash = new Slash(player);
			player.slash.x = col * Config.tileWidth;
			player.slash.y = row * Config.tileHeight - 15;
			player.slash.state = 0;
			return true;
		}
		if (player.ladderGrid[row][col] == 1
				&& (player.y + 32) % Config.tileHeight >= 17) {
			player.slash = new Slash(player);
			player.slash.x = col * Config.tileWidth;
			player.slash.y = row * Config.tileHeight + 17;
			player.slash.state = 0;
			return true;
		}
		if (player.ladderGrid[row][col] == 6
				&& (player.y + 32) % Config.tileHeight >= 10) {
			player.slash = new Slash(player);
			player.slash.x = col * Config.tileWidth;
			player.slash.y = row * Config.tileHeight + 17;
			player.slash.state = 0;
			return true;
		}
		if (player.ladderGrid[row][col] == 2
				&& (player.y + 32) % Config.tileHeight >= 10) {
			player.slash = new Slash(player);
			player.slash.x = col * Config.tileWidth;
			player.slash.y = row * Config.tileHeight + 10;
			player.slash.state = 0;
			return true;
		}
		return false;
	}
}
