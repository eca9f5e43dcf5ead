import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LevelLoader {
   private Random random = new Random();

   //掉落道具,被击败的精灵,存活的精灵,子弹
   private Vector drops = new Vector();
   private Vector effects = new Vector();
   private Vector sprites = new Vector();
   private Vector particles = new Vector();

   //角色,砖块,区域
   private Sprite player;
   private Marker[] anchors;
   private Sprite[] areas;

   //相机
   public static int cameraX;
   public static int cameraY;
   /**
    * Read once, when the loader is built. A later change to GameConfig.level does not update it.
    */
   private int cellSize = GameConfig.levelFactors[GameConfig.level] * 10;
   private int bounceOffset = -23;
   private int selectedIndex = -1;

   //以下是图片声明
   private Image backdropImage;
   private Image bgImage;
   private Image rollerImage;
   private Image backgroundImage;
   private Image foreground;
   private Image barImage;
   private Image baozhaImage;
   private Image bannerImage;
   private Image armsImage;
   private Image ammoSprites;
   private Image brickImage;
   private Image ballImage;
   private Image ballShadowImage;
   private Image huoImage;

   //更新子弹
    private void updateShots() {
      //遍历子弹
      for(int index = 0; index < particles.size(); ++index) {
         Item shot;
         // Shots pass through an invincible player and only hit a player in the same room. The hit
         // is tested before the shot moves.
         if ((shot = (Item)particles.elementAt(index)).room == player.room && !player.invincible && player.intersects(shot.x, shot.y, shot.width, shot.height)) {
            player.takeDamage(shot.damage);
            //消除子弹
            particles.removeElementAt(index);
            // Step back so the element that shifted into this slot is not skipped.
            --index;
            continue;
         }
         switch(shot.direction) {
         //上
         case 1:
            shot.y -= 12;
            break;
         //下
         case 2:
            shot.y += 12;
            break;
         //左
         case 3:
            shot.x -= 12;
            break;
         //右
         case 4:
            shot.x += 12;
         }
         //计时
         ++shot.age;
         // A shot lives 12 ticks, so at 12 px per tick it travels at most 144 px. A direction
         // outside 1..4 leaves it in place until it expires.
         if (shot.age >= 12) {
            //消除子弹
            particles.removeElementAt(index);
            --index;
         }
      }
   }

   //画出攻击机制
   private void drawAttack(Graphics graphics) {
      //没有攻击时返回
      if (player.tileSheet == null) {
         return;
      }
      //攻击不在玩家所在区域则返回
      if (player.tileSheet.room != player.room) {
         return;
      }
      //打击类型
      if (player.tileSheet.phase == 1) {
         //打击方向
         switch(player.tileSheet.direction) {
         //上
         case 1:
            graphics.drawRegion(barImage, 50 + 25 * player.tileSheet.frame, 0, 25, 25, 0, player.tileSheet.x - cameraX, player.tileSheet.y - cameraY, 0);
            return;
         //下
         case 2:
            graphics.drawRegion(barImage, 100 + 25 * player.tileSheet.frame, 0, 25, 25, 0, player.tileSheet.x - cameraX, player.tileSheet.y - cameraY, 0);
            return;
         //左
         case 3:
            graphics.drawRegion(barImage, 0 + 25 * player.tileSheet.frame, 0, 25, 25, 0, player.tileSheet.x - cameraX, player.tileSheet.y - cameraY, 0);
            return;
         //右
         case 4:
            // Transform 2 mirrors the left-facing frames, so left and right share the same image
            // columns.
            graphics.drawRegion(barImage, 0 + 25 * player.tileSheet.frame, 0, 25, 25, 2, player.tileSheet.x - cameraX, player.tileSheet.y - cameraY, 0);
         }
      } else {
         if (player.tileSheet.phase == 2) {
            // The burst frames are 20 px wide. The +2 centres them in the 25 px swing box.
            DrawUtil.drawClipped(graphics, player.tileSheet.x + 2 - cameraX, player.tileSheet.y - cameraY, 20, 25, baozhaImage, 20 * player.tileSheet.frame, 0);
         }
      }
   }

   private void updateAttack() {
      if (player.tileSheet == null) {
         return;
      }
      if (player.tileSheet.phase == 1) {
         for(int index = 0; index < sprites.size(); ++index) {
            Sprite sprite;
            if ((sprite = (Sprite)sprites.elementAt(index)).room == player.tileSheet.room && sprite.intersects(player.tileSheet.x, player.tileSheet.y, 25, 25)) {
               // Setting frame to -1 is needed because the phase-2 branch below runs in this same
               // call and raises it to 0. A hit therefore shows the same three burst frames, 0 to
               // 2, as stopping at a wall, where frame is set to 0 directly.
               player.tileSheet.frame = -1;
               player.tileSheet.phase = 2;
               // The loop does not stop after the first hit, so one swing damages every
               // overlapping sprite in the room during this tick.
               sprite.takeHit(player.attackPower);
               if (sprite.health == 0) {
                  effects.addElement(sprite);
                  sprites.removeElementAt(index);
                  --index;
               }
            }
         }
      }

      if (player.tileSheet.phase == 1) {
         switch(player.tileSheet.direction) {
         case 1:
            if (player.tileSheet.y / GameConfig.tileHeight < 0) {
               player.tileSheet.frame = 0;
               player.tileSheet.phase = 2;
               return;
            }

            // Probes two points, inset 5 px from each side of the 25 px box, on the row the swing
            // is moving into. Terrain 10 or object 5, 7, 8 or 9 at either point stops it.
            if (player.tileSheet.terrainMap[player.tileSheet.y / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 10 && player.tileSheet.terrainMap[player.tileSheet.y / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 10 && player.tileSheet.objectMap[player.tileSheet.y / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 5 && player.tileSheet.objectMap[player.tileSheet.y / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 5 && player.tileSheet.objectMap[player.tileSheet.y / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 7 && player.tileSheet.objectMap[player.tileSheet.y / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 7 && player.tileSheet.objectMap[player.tileSheet.y / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 8 && player.tileSheet.objectMap[player.tileSheet.y / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 8 && player.tileSheet.objectMap[player.tileSheet.y / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 9 && player.tileSheet.objectMap[player.tileSheet.y / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 9) {
               player.tileSheet.y -= 15;
               ++player.tileSheet.frame;
               // While moving, the swing advances 15 px per tick and its frame alternates between
               // 0 and 1.
               player.tileSheet.frame %= 2;
               return;
            }

            player.tileSheet.frame = 0;
            player.tileSheet.phase = 2;
            return;
         case 2:
            if ((player.tileSheet.y + 25) / GameConfig.tileHeight >= player.tileSheet.terrainMap.length) {
               player.tileSheet.frame = 0;
               player.tileSheet.phase = 2;
               return;
            }

            if (player.tileSheet.terrainMap[(player.tileSheet.y + 25) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 10 && player.tileSheet.terrainMap[(player.tileSheet.y + 25) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 10 && player.tileSheet.objectMap[(player.tileSheet.y + 25) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 5 && player.tileSheet.objectMap[(player.tileSheet.y + 25) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 5 && player.tileSheet.objectMap[(player.tileSheet.y + 25) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 7 && player.tileSheet.objectMap[(player.tileSheet.y + 25) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 7 && player.tileSheet.objectMap[(player.tileSheet.y + 25) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 8 && player.tileSheet.objectMap[(player.tileSheet.y + 25) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 8 && player.tileSheet.objectMap[(player.tileSheet.y + 25) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 9 && player.tileSheet.objectMap[(player.tileSheet.y + 25) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 9) {
               player.tileSheet.y += 15;
               ++player.tileSheet.frame;
               player.tileSheet.frame %= 2;
               return;
            }

            player.tileSheet.frame = 0;
            player.tileSheet.phase = 2;
            return;
         case 3:
            if (player.tileSheet.x / GameConfig.tileWidth < 0) {
               player.tileSheet.frame = 0;
               player.tileSheet.phase = 2;
               return;
            }

            if (player.tileSheet.terrainMap[(player.tileSheet.y + 5) / GameConfig.tileHeight][player.tileSheet.x / GameConfig.tileWidth] != 10 && player.tileSheet.terrainMap[(player.tileSheet.y + 25 - 5) / GameConfig.tileHeight][player.tileSheet.x / GameConfig.tileWidth] != 10 && player.tileSheet.objectMap[(player.tileSheet.y + 5) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 5 && player.tileSheet.objectMap[(player.tileSheet.y + 25 - 5) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 5 && player.tileSheet.objectMap[(player.tileSheet.y + 5) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 7 && player.tileSheet.objectMap[(player.tileSheet.y + 25 - 5) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 7 && player.tileSheet.objectMap[(player.tileSheet.y + 5) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 8 && player.tileSheet.objectMap[(player.tileSheet.y + 25 - 5) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 8 && player.tileSheet.objectMap[(player.tileSheet.y + 5) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 9 && player.tileSheet.objectMap[(player.tileSheet.y + 25 - 5) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 9) {
               player.tileSheet.x -= 15;
               ++player.tileSheet.frame;
               player.tileSheet.frame %= 2;
               return;
            }

            player.tileSheet.frame = 0;
            player.tileSheet.phase = 2;
            return;
         case 4:
            // Width is read from row 0, so every row of terrainMap must be the same length.
            if ((player.tileSheet.x + 25) / GameConfig.tileWidth >= player.tileSheet.terrainMap[0].length) {
               player.tileSheet.frame = 0;
               player.tileSheet.phase = 2;
               return;
            }

            if (player.tileSheet.terrainMap[(player.tileSheet.y + 5) / GameConfig.tileHeight][(player.tileSheet.x + 25) / GameConfig.tileWidth] != 10 && player.tileSheet.terrainMap[(player.tileSheet.y + 25 - 5) / GameConfig.tileHeight][(player.tileSheet.x + 25) / GameConfig.tileWidth] != 10 && player.tileSheet.objectMap[(player.tileSheet.y + 5) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 5 && player.tileSheet.objectMap[(player.tileSheet.y + 25 - 5) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 5 && player.tileSheet.objectMap[(player.tileSheet.y + 5) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 7 && player.tileSheet.objectMap[(player.tileSheet.y + 25 - 5) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 7 && player.tileSheet.objectMap[(player.tileSheet.y + 5) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 8 && player.tileSheet.objectMap[(player.tileSheet.y + 25 - 5) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 8 && player.tileSheet.objectMap[(player.tileSheet.y + 5) / GameConfig.tileHeight][(player.tileSheet.x + 5) / GameConfig.tileWidth] != 9 && player.tileSheet.objectMap[(player.tileSheet.y + 25 - 5) / GameConfig.tileHeight][(player.tileSheet.x + 25 - 5) / GameConfig.tileWidth] != 9) {
               player.tileSheet.x += 15;
               ++player.tileSheet.frame;
               player.tileSheet.frame %= 2;
               return;
            }

            player.tileSheet.frame = 0;
            player.tileSheet.phase = 2;
         }
      } else {
         if (player.tileSheet.phase == 2) {
            ++player.tileSheet.frame;
            // The burst shows frames 0 to 2, then the swing is cleared so a new one can exist.
            if (player.tileSheet.frame >= 3) {
               player.tileSheet = null;
            }
         }
      }
   }

   //画出精灵
   private void drawSprites(Graphics graphics) {
      int index = 0;
      int next = 0;
      int nextKey = 0;
      int previousKey = 0;
      int spriteCount = sprites.size();
      int effectCount = effects.size();
     int markerCount = this.anchors.length;
      int areaCount = this.areas.length;
      // The extra last slot holds the player, so the player is sorted with everything else.
      Object[] objects = new Object[spriteCount + effectCount + markerCount + areaCount + 1];
      //将角色,砖块和区域,特效添加入数组
      for(index = 0; index < spriteCount; ++index) {
         objects[index] = sprites.elementAt(index);
      }

      for(index = 0; index < effectCount; ++index) {
         objects[spriteCount + index] = effects.elementAt(index);
      }

      System.arraycopy(this.anchors, 0, objects, spriteCount + effectCount, markerCount);
      System.arraycopy(this.areas, 0, objects, spriteCount + effectCount + markerCount, areaCount);
      objects[objects.length - 1] = this.player;
      //按底边纵坐标排序,空位排到最后
      for(index = 0; index < objects.length; ++index) {
         // Bubble sort on the bottom edge, so lower objects are painted later and appear in front.
         // Swapping only on a strict greater-than keeps ties in insertion order: sprites, then
         // effects, then markers, then areas, then the player.
         for(next = 1; next < objects.length - index; ++next) {
            previousKey = 0;
            nextKey = 0;
            if (objects[next - 1] instanceof Sprite) {
               previousKey = ((Sprite)objects[next - 1]).y + ((Sprite)objects[next - 1]).height;
            } else if (objects[next - 1] instanceof Marker) {
               // A marker has no height field, so a fixed 28 px height stands in for it in the
               // sort key.
               previousKey = ((Marker)objects[next - 1]).y + 28;
            } else {
               if (objects[next - 1] == null) {
                  // Broken crates leave null slots in anchors. The 9999 key sinks them to the end,
                  // so the draw loop only has to skip them.
                  previousKey = 9999;
               }
            }

            if (objects[next] instanceof Sprite) {
               nextKey = ((Sprite)objects[next]).y + ((Sprite)objects[next]).height;
            } else if (objects[next] instanceof Marker) {
               nextKey = ((Marker)objects[next]).y + 28;
            } else {
               if (objects[next] == null) {
                  nextKey = 9999;
               }
            }

            if (previousKey > nextKey) {
               Object temp = null;
               temp = objects[next - 1];
               objects[next - 1] = objects[next];
               objects[next] = temp;
            }
         }
      }
      //展示
      for(index = 0; index < objects.length; ++index) {
         if (objects[index] != null) {
            if (objects[index] instanceof Marker) {
              Marker marker;
               // Visible area is 128 px wide and 160 px tall minus the backdrop image's height.
               if ((marker = (Marker)objects[index]).room == this.player.room && (marker.x + 29 - cameraX >= 0 && marker.x - cameraX <= 128 && marker.y + 29 - cameraY >= 0 && marker.y - cameraY <= 160 - this.backdropImage.getHeight())) {
                  DrawUtil.drawClipped(graphics, marker.x - cameraX, marker.y - cameraY, 29, 29, this.brickImage, 29 * marker.breakStage, 0);
               }
            } else if (objects[index] instanceof Sprite) {
               Sprite sprite;
               (sprite = (Sprite)objects[index]).update();
               if (sprite.room == this.player.room && sprite.x + sprite.width - cameraX >= 0 && sprite.x - cameraX <= 128 && sprite.y + sprite.height - cameraY >= 0 && sprite.y - cameraY <= 160 - this.backdropImage.getHeight()) {
                  // These overlays are drawn just before their owner sprite, so they take the
                  // owner's depth in the sorted order.
                  if (sprite.type == 16 && sprite.state == 1) {
                     this.paintBlast(graphics);
                  }

                  if (sprite.type == 0) {
                     this.drawAttack(graphics);
                  }

                  if (sprite.type == 9) {
                     this.paintItems(graphics);
                  }

                  if (sprite.health < 3) {
                     sprite.paint(graphics, cameraX, cameraY);
                  }

                  if (sprite.health - 1 >= 0) {
                     // The 27x54 banner is centred on the sprite and its bottom sits on the
                     // sprite's bottom edge. Its frame is health-1, so a sprite with health 0 gets
                     // no banner. For width 25, the x offset is (25-27)/2 = -1.
                     DrawUtil.drawClipped(graphics, sprite.x + (sprite.width - 27) / 2 - cameraX, sprite.y + sprite.height - 54 - cameraY, 27, 54, this.bannerImage, 27 * (sprite.health - 1), 0);
                  }
               }
            }
         }
      }

   }

   private void breakCrates() {
      for(int index = 0; index < anchors.length; ++index) {
         if (anchors[index] != null && anchors[index].breakStage > 0) {
            ++anchors[index].breakStage;
            // Once updateItems sets breakStage to 1, it rises once per tick. That draws brick
            // frames 1 to 3, and at 4 the crate is replaced by a drop.
            if (anchors[index].breakStage >= 4) {
               //随机掉落道具
               Effect drop;
               (drop = new Effect()).type = randomDirection();
               drop.x = anchors[index].x + 2;
               drop.y = anchors[index].y + 26 - 15;
               drop.room = anchors[index].room;
               drops.addElement(drop);
               // Other code checks anchors for null before use, and drawSprites sorts null slots
               // to the end.
               anchors[index] = null;
            }
         }
      }
   }

   private void drawItems(Graphics graphics) {
      for(int index = 0; index < this.player.items.length; ++index) {
         if (this.player.items[index] != null && this.player.items[index].room == this.player.room && this.player.items[index].x + 25 - cameraX >= 0 && this.player.items[index].x - cameraX <= 128 && this.player.items[index].y + 25 - cameraY >= 0 && this.player.items[index].y - cameraY <= 160 - this.backdropImage.getHeight()) {
            // Over object 17 on terrain 2, only the top 18 of the 25 rows are drawn, so the lower
            // part looks covered.
            if (this.player.items[index].objectMap[(this.player.items[index].y + 20) / GameConfig.tileHeight][(this.player.items[index].x + 12) / GameConfig.tileWidth] == 17 && this.player.items[index].terrainMap[(this.player.items[index].y + 20) / GameConfig.tileHeight][(this.player.items[index].x + 12) / GameConfig.tileWidth] == 2) {
               DrawUtil.drawClipped(graphics, this.player.items[index].x - cameraX, this.player.items[index].y - cameraY, 25, 18, this.backgroundImage, 25 * this.player.items[index].frame, 0);
            } else {
               DrawUtil.drawClipped(graphics, this.player.items[index].x - cameraX, this.player.items[index].y - cameraY, 25, 25, this.backgroundImage, 25 * this.player.items[index].frame, 0);
            }
         }
      }

   }

   private void drawTallItems(Graphics graphics) {
      for(int index = 0; index < this.player.items.length; ++index) {
         if (this.player.items[index] != null && this.player.items[index].touching && this.player.items[index].room == this.player.room && this.player.items[index].x + 25 - cameraX >= 0 && this.player.items[index].x - cameraX <= 128 && this.player.items[index].y + 25 - cameraY >= 0 && this.player.items[index].y - cameraY <= 160 - this.backdropImage.getHeight()) {
            if (this.player.items[index].objectMap[(this.player.items[index].y + 20) / GameConfig.tileHeight][(this.player.items[index].x + 12) / GameConfig.tileWidth] == 17 && this.player.items[index].terrainMap[(this.player.items[index].y + 20) / GameConfig.tileHeight][(this.player.items[index].x + 12) / GameConfig.tileWidth] == 2) {
               // The 57 px image is raised so its bottom lines up with the item's bottom edge.
               // Over object 17 on terrain 2, only 50 rows are drawn.
               DrawUtil.drawClipped(graphics, this.player.items[index].x - cameraX, this.player.items[index].y + 25 - 57 - cameraY, 25, 50, this.foreground, 25 * this.player.items[index].frame, 0);
            } else {
               DrawUtil.drawClipped(graphics, this.player.items[index].x - cameraX, this.player.items[index].y + 25 - 57 - cameraY, 25, 57, this.foreground, 25 * this.player.items[index].frame, 0);
            }
         }
      }

   }

   private void updateItems() {
      for(int index = 0; index < this.player.items.length; ++index) {
         if (this.player.items[index] != null) {
            // Cleared every tick, so touching is true only while something overlaps the item.
            // drawTallItems draws only touching items.
            this.player.items[index].touching = false;

            int other;
            for(other = 0; other < this.anchors.length; ++other) {
               if (this.anchors[other] != null && this.anchors[other].room == this.player.room && this.player.items[index].x + 25 > this.anchors[other].x + 5 && this.player.items[index].x < this.anchors[other].x + 5 + 10 && this.player.items[index].y + 25 > this.anchors[other].y + 14 && this.player.items[index].y < this.anchors[other].y + 14 + 15) {
                  this.player.items[index].touching = true;
                  ++this.anchors[other].hits;
                  // A crate takes more than 10 ticks of contact, so it breaks on the 11th. The
                  // item is used up in the process.
                  if (this.anchors[other].hits > 10) {
                     ++this.anchors[other].breakStage;
                     this.player.items[index] = null;
                     --this.player.itemCount;
                  }
                  // An item works on at most one crate per tick.
                  break;
               }
            }

            // An item consumed by a crate does no sprite damage and does not age this tick.
            if (this.player.items[index] != null) {
               for(other = 0; other < sprites.size(); ++other) {
                  Sprite sprite;
                  if ((sprite = (Sprite)sprites.elementAt(other)).room == this.player.room && sprite.overlaps(this.player.items[index].x, this.player.items[index].y, 25, 25)) {
                     this.player.items[index].touching = true;
                     // The bonus is signed, because nextInt() can be negative. For attackPower 10
                     // it is -4..4, so damage is 6..14. attackPower must be at least 2, or the
                     // modulus is 0 and this throws ArithmeticException. Damage repeats on every
                     // tick the item overlaps the sprite.
                     sprite.takeDamage(this.player.attackPower + this.random.nextInt() % (this.player.attackPower >> 1));
                     if (sprite.health == 0) {
                        effects.addElement(sprite);
                        sprites.removeElementAt(other);
                        --other;
                     }
                  }
               }

               ++this.player.items[index].frame;
               // Item frames cycle 0..7, matching the 25 px columns used by drawItems and
               // drawTallItems.
               this.player.items[index].frame %= 8;
               ++this.player.items[index].age;
               // When age reaches itemLifetime, the item slot is freed and itemCount drops, just
               // as when a crate consumes it.
               if (this.player.items[index].age >= this.player.itemLifetime) {
                  this.player.items[index] = null;
                  --this.player.itemCount;
               }
            }
         }
      }

   }
}
