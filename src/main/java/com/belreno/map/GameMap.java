/*
 * Sets up and queries the map for one mission, on top of the tile data that the inherited
 * initMapTile sets up. It also builds the static mapObjs list from the Obj table, adds those
 * objects to the sprite layer, and scrolls the stage camera toward a followed point. propData is a
 * row-major grid with mapSize[0] columns, and -1 marks a cell with no property. The TILE_
 * constants name its other values, and getDir and getPropDir turn them into movement directions.
 */
package com.belreno.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.GameRandom;
import com.ralmenix.tools.Tools;

import java.util.Vector;

public class GameMap extends GameMapTile {
	/**
	 * Static, so every GameMap instance shares it; initObjs only appends, so removeObjs must run
	 * before loading another map or the old objects stay in the list.
	 */
	public static Array<GameMapObj> mapObjs = new Array<GameMapObj>();
	// 小兵
	public static final byte TILE_全部通过 = -1;
	public static final byte TILE_0_从上到下 = 0, TILE_1_从左到右 = 1, TILE_2_从右到左 = 2, TILE_3_从左到右_从上到下 = 3,
			TILE_4_从左到右_从右到左 = 4, TILE_5__从右到左_从上到下 = 5, TILE_6 = 6;
	public static final byte TILE_7_直线移动 = 7;
	public static final byte TILE_8_出兵口_从上到下 = 8, TILE_9_出兵口_从左到右 = 9, TILE_10_出兵口_从右到左 = 10, TILE_11_出兵口 = 11;
	public static final byte TILE_攻击位置 = 12;
	public static final byte TILE_障碍 = 13;
	public static final byte TILE_14_随机口 = 14, TILE_15_随机口_从左到右 = 15, TILE_16_随机口_从右到左 = 16, TILE_17_随机口_从上到下 = 17;
	public static final byte TILE_沼泽气泡 = 18;
	public static final byte TILE_召唤门 = 19;
	public static final byte TILE_生化试管 = 20;
	/**
	 * Pixels per second; AdjustSrceen multiplies it by the frame delta to get the largest step
	 * allowed in one call.
	 */
	public static final int CAMERA_SPEED = 500;
	// 屏幕滑动像素
	public static final int SCREEN_MOVE = 40;
	/**
	 * Screen x where the followed point is held when isLeft is false; the isLeft case uses 500
	 * instead.
	 */
	public static final int SCREEN_POS = 300;
	/**
	 * Signed step applied in the last camera move, reused for both axes.
	 */
	private float cameraSpeed;
	private int cameraX;
	private int tempX;
	private int tempY;

	@Override
	public float getWidth() {
		return mapWidth;
	}

	/**
	 * Same as initBase, but also puts the tiles and objects on the stage.
	 */
	public void init(int curmission) {
		initMapTile(curmission);
		initObjs();
		addMap();
	}

	public void initBase(int curmission) {
		initMapTile(curmission);
		initObjs();
	}

	private void addMap() {
		addDrawTile0();
		addDrawTile1();
		addObjs();
		drawPropNum();
	}

	/**
	 * Each Obj row hands columns 1 to 3 to a GameMapObj; column 0 is not read here, and a null
	 * table only logs and adds nothing.
	 */
	public void initObjs() {
		if (Obj == null) {
			System.err.println("initObjs null");
			return;
		}
		for (int i = 0; i < Obj.length; i++) {
			mapObjs.add(new GameMapObj(Obj[i][1], Obj[i][2], Obj[i][3]));
		}
	}

	public void removeObjs() {
		// Walks from the end so removeIndex never shifts an entry still to be visited.
		for (int i = mapObjs.size - 1; i >= 0; i--) {
			GameMapObj block = mapObjs.get(i);
			GameStage.removeActor(GameLayer.sprite, block);
			mapObjs.removeIndex(i);
		}
		mapObjs.clear();
	}

	private void drawMap(boolean isDraw) {
	}

	private void drawPropNum() {
	}

	// 添加物品
	public void addObjs() {
		System.err.println(mapObjs.size);
		for (int i = mapObjs.size - 1; i >= 0; i--) {
			GameMapObj block = mapObjs.get(i);
			// The object's bottom edge (y + height) is passed as its layer index.
			GameStage.addActorByLayIndex(block, (int) (block.y + block.getHeight()), GameLayer.sprite);
		}
	}

	/**
	 * Moves the camera toward a target whose left edge is x - posX, clamped to 0..mapWidth -
	 * SCREEN_WIDTH, and the same for y with 240 and mapHight - SCREEN_HEIGHT; Tools.setOffX/Y
	 * track the current offset.
	 */
	public void AdjustSrceen(float x, float y, boolean isLeft) {
		float speed = CAMERA_SPEED * Gdx.graphics.getDeltaTime();
		int posX = isLeft ? 500 : SCREEN_POS;
		int posY = 240;
		tempX = (short) (x - posX);
		tempX = (short) Math.min(tempX, mapWidth - SCREEN_WIDTH);
		tempX = (short) Math.max(tempX, 0);
		// Horizontally the camera only follows one way: with isLeft it only scrolls left,
		// otherwise only right.
		if (isLeft) {
			if (Tools.setOffX > tempX) {
				// Snaps to the target when a full step would pass it; e.g. setOffX 595, tempX 600,
				// speed 8 gives cameraSpeed 5, landing on 600.
				if (Tools.setOffX - speed < tempX) {
					cameraSpeed = tempX - Tools.setOffX;
				} else {
					cameraSpeed = -speed;
				}
				Tools.setOffX += cameraSpeed;
				GameStage.getCamera().translate(cameraSpeed, 0);
			}
		} else {
			if (Tools.setOffX < tempX) {
				if (Tools.setOffX + speed > tempX) {
					cameraSpeed = tempX - Tools.setOffX;
				} else {
					cameraSpeed = speed;
				}
				Tools.setOffX += cameraSpeed;
				GameStage.getCamera().translate(cameraSpeed, 0);
			}
		}
		tempY = (short) (y - posY);
		tempY = (short) Math.min(tempY, mapHight - SCREEN_HEIGHT);
		tempY = (short) Math.max(tempY, 0);
		// Vertically both directions are handled; after the first block the offset is at or above
		// tempY, so the second block cannot also run.
		if (Tools.setOffY > tempY) {
			if (Tools.setOffY - speed < tempY) {
				cameraSpeed = tempY - Tools.setOffY;
			} else {
				cameraSpeed = -speed;
			}
			Tools.setOffY += cameraSpeed;
			GameStage.getCamera().translate(0, cameraSpeed);
		}
		if (Tools.setOffY < tempY) {
			if (Tools.setOffY + speed > tempY) {
				cameraSpeed = tempY - Tools.setOffY;
			} else {
				cameraSpeed = speed;
			}
			Tools.setOffY += cameraSpeed;
			GameStage.getCamera().translate(0, cameraSpeed);
		}
	}

	/**
	 * 获得某块区域的上下左右信息
	 * 
	 * @param mapIndex 当前格子的地图点
	 * @return 返回周围的状况
	 */
	public byte[] getAreaProp(int mapIndex) {
		// Collects each direction whose neighbouring cell is not -1; branches are tested in order
		// top row, left column, right column, bottom row, and the first match wins, so corners
		// fall into the earlier branch.
		Vector<Byte> temp = new Vector<Byte>();
		if (mapIndex < mapSize[0]) {// 最上一排
			if (getProp(mapIndex - 1) != -1) {// 左边
				temp.addElement(DIR_LEFT);
			}
			if (propData[mapIndex + 1] != -1) {// 右边
				temp.addElement(DIR_RIGHT);
			}
			if (propData[mapSize[0] + mapIndex] != -1) {// 下方
				temp.addElement(DIR_DOWN);
			}
			return vecToArray(temp);
		} else if (mapIndex % mapSize[0] == 0) {// 最左一列
			if (propData[mapIndex - mapSize[0]] != -1) {// 上方
				temp.addElement(DIR_UP);
			}
			if (getProp(mapSize[0] + mapIndex) != -1) {// 下方
				temp.addElement(DIR_DOWN);
			}
			if (propData[mapIndex + 1] != -1) {// 右边
				temp.addElement(DIR_RIGHT);
			}
			return vecToArray(temp);
		} else if (mapIndex % mapSize[0] == mapSize[0] - 1) {// 最右一列
			if (propData[mapIndex - mapSize[0]] != -1) {// 上方
				temp.addElement(DIR_UP);
			}
			if (getProp(mapSize[0] + mapIndex) != -1) {// 下方
				temp.addElement(DIR_DOWN);
			}
			if (propData[mapIndex - 1] != -1) {// 左边
				temp.addElement(DIR_LEFT);
			}
			return vecToArray(temp);
		} else if (mapIndex > mapSize[0] * (mapSize[1] - 1)) {// 最下一排
			if (propData[mapIndex - mapSize[0]] != -1) {// 上方
				temp.addElement(DIR_UP);
			}
			if (propData[mapIndex + 1] != -1) {// 右边
				temp.addElement(DIR_RIGHT);
			}
			if (propData[mapIndex - 1] != -1) {// 左边
				temp.addElement(DIR_LEFT);
			}
			return vecToArray(temp);
		} else {// 其他地图点
			if (propData[mapIndex - mapSize[0]] != -1) {// 上方
				temp.addElement(DIR_UP);
			}
			if (propData[mapSize[0] + mapIndex] != -1) {// 下方
				temp.addElement(DIR_DOWN);
			}
			if (propData[mapIndex + 1] != -1) {// 右边
				temp.addElement(DIR_RIGHT);
			}
			if (propData[mapIndex - 1] != -1) {// 左边
				temp.addElement(DIR_LEFT);
			}
			return vecToArray(temp);
		}
	}

	/**
	 * 获得某种地图的x y坐标
	 */
	public int[][] getPropXY(int type) {
		// The first pass counts matches so the result array can be sized exactly before the second
		// pass fills it.
		int index = 0;
		for (int i = 0; i < propData.length; i++) {
			if (propData[i] == type) {
				index++;
			}
		}
		int[][] pos = new int[index][2];
		int index2 = 0;
		for (int i = 0; i < propData.length; i++) {
			if (propData[i] == type) {
				// Cell centre in pixels; e.g. mapSize[0] 10, tiles 32 by 32, i 23 gives column 3,
				// row 2, so (112, 80).
				pos[index2][0] = (i % mapSize[0]) * tileWidth + tileWidth / 2;
				pos[index2][1] = (i / mapSize[0]) * tileHight + tileHight / 2;
				index2++;
			}
		}
		return pos;
	}

	/**
	 * 根据地图的位置，获得正确的方向
	 */
	public byte getPropDir(int mapIndex) {
		// Returns the first open neighbour in a fixed priority order; -1 means no cell and yields
		// DIR_STOP.
		if (mapIndex == -1) {
			return DIR_STOP;
		}
		if (mapIndex == 0) {
			if (propData[mapIndex + 1] != -1) {// 右边
				return DIR_RIGHT;
			}
			if (propData[mapSize[0] + mapIndex] != -1) {// 下方
				return DIR_DOWN;
			}
		}
		// The edge checks are not exclusive: when an edge block finds nothing open it falls
		// through to the later blocks.
		if (mapIndex < mapSize[0]) {// 最上一排
			if (getProp(mapIndex - 1) != -1) {// 左边
				return DIR_LEFT;
			}
			if (propData[mapIndex + 1] != -1) {// 右边
				return DIR_RIGHT;
			}
			if (propData[mapSize[0] + mapIndex] != -1) {// 下方
				return DIR_DOWN;
			}
		}
		if (mapIndex % mapSize[0] == 0) {// 最左一列
			if (getProp(mapIndex - mapSize[0]) != -1) {// 上方
				return DIR_UP;
			}
			if (getProp(mapSize[0] + mapIndex) != -1) {// 下方
				return DIR_DOWN;
			}
			if (propData[mapIndex + 1] != -1) {// 右边
				return DIR_RIGHT;
			}
		}
		if (mapIndex % mapSize[0] == mapSize[0] - 1) {// 最右一列
			if (getProp(mapIndex - mapSize[0]) != -1) {// 上方
				return DIR_UP;
			}
			if (getProp(mapSize[0] + mapIndex) != -1) {// 下方
				return DIR_DOWN;
			}
			if (propData[mapIndex - 1] != -1) {// 左边
				return DIR_LEFT;
			}
		}
		if (mapIndex > mapSize[0] * (mapSize[1] - 1)) {// 最下一排
			if (propData[mapIndex - mapSize[0]] != -1) {// 上方
				return DIR_UP;
			}
			if (getProp(mapIndex + 1) != -1) {// 右边
				return DIR_RIGHT;
			}
			if (propData[mapIndex - 1] != -1) {// 左边
				return DIR_LEFT;
			}
		}
		// 其他地图点
		if (getProp(mapSize[0] + mapIndex) != -1) {// 下方
			return DIR_DOWN;
		} else {
			if (getProp(mapIndex + 1) != -1) {// 右边
				return DIR_RIGHT;
			} else {
				if (getProp(mapIndex - 1) != -1) {// 左边
					return DIR_LEFT;
				} else {
					return DIR_DOWN;
				}
			}
		}
	}

	// 地图外的格子当作没有属性(-1)
	private short getProp(int index) {
		// Bounds-checked read, e.g. index -1 or propData.length returns -1 instead of throwing.
		return index < 0 || index >= propData.length ? -1 : propData[index];
	}

	/**
	 * Elements must be Byte, since each is cast before unboxing; a null vector gives null.
	 */
	byte[] vecToArray(Vector vec) {
		if (vec == null) {
			return null;
		}
		byte[] array = new byte[vec.size()];
		for (int i = 0; i < vec.size(); i++) {
			array[i] = (Byte) (vec.elementAt(i));
		}
		return array;
	}

	/**
	 * Picks the next direction from the tile type at propIndex and the inherited current direction
	 * dir; starts from DIR_STOP, which stays when no case sets anything.
	 */
	public byte getDir(int propIndex) {
		int nextdir = DIR_STOP;
		// Drawn once per call and only read by tiles 3 and 5; tiles 6 and 14 make their own
		// GameRandom draws.
		boolean random = GameRandom.isSuccess(50);
		switch (propData[propIndex]) {
		case TILE_0_从上到下:
			nextdir = DIR_DOWN;
			break;
		case TILE_1_从左到右:
			nextdir = DIR_RIGHT;
			break;
		case TILE_2_从右到左:
			nextdir = DIR_LEFT;
			break;
		case TILE_3_从左到右_从上到下:
			if (dir == DIR_RIGHT) {
				nextdir = random ? DIR_RIGHT : DIR_DOWN;
			} else if (dir == DIR_LEFT) {
				nextdir = DIR_DOWN;
			} else {
				nextdir = dir;
			}
			break;
		case TILE_4_从左到右_从右到左:
			// 方向和当前方向相同
			nextdir = dir;
			break;
		case TILE_5__从右到左_从上到下:
			if (dir == DIR_LEFT) {
				nextdir = random ? DIR_LEFT : DIR_DOWN;
			} else if (dir == DIR_RIGHT) {
				nextdir = DIR_DOWN;
			} else {
				nextdir = (byte) (dir);
			}
			break;
		// Moving left or right may keep going or turn down; moving down may stay down or turn left
		// or right. Any other dir leaves DIR_STOP.
		case TILE_6:
			if (dir == DIR_LEFT) {
				nextdir = GameRandom.isSuccess(50) ? DIR_LEFT : DIR_DOWN;
			}
			if (dir == DIR_RIGHT) {
				nextdir = GameRandom.isSuccess(50) ? DIR_RIGHT : DIR_DOWN;
			}
			if (dir == DIR_DOWN) {
				if (GameRandom.isSuccess(50)) {
					nextdir = GameRandom.isSuccess(50) ? DIR_RIGHT : DIR_LEFT;
				} else {
					nextdir = DIR_DOWN;
				}
			}
			break;
		case TILE_7_直线移动:
			nextdir = dir;
			break;
		case TILE_8_出兵口_从上到下:
			nextdir = DIR_DOWN;
			break;
		case TILE_10_出兵口_从右到左:
			nextdir = DIR_LEFT;
			break;
		case TILE_9_出兵口_从左到右:
			nextdir = DIR_RIGHT;
			break;
		case TILE_11_出兵口:
			// Turns away from a side that is empty (-1) or an obstacle, left side checked first;
			// with both sides open it keeps a left or right dir, and any other dir keeps DIR_STOP.
			if (propData[propIndex - 1] == -1 || propData[propIndex - 1] == TILE_障碍) {
				nextdir = DIR_RIGHT;
			} else if (propData[propIndex + 1] == -1 || propData[propIndex + 1] == TILE_障碍) {
				nextdir = DIR_LEFT;
			} else {
				if (dir == DIR_LEFT) {
					nextdir = DIR_LEFT;
				} else if (dir == DIR_RIGHT) {
					nextdir = DIR_RIGHT;
				}
			}
			// Checked last, so a unit moving down keeps going down whatever the side cells hold.
			if (dir == DIR_DOWN) {
				nextdir = DIR_DOWN;
			}
			break;
		case TILE_15_随机口_从左到右:
			nextdir = DIR_RIGHT;
			break;
		case TILE_16_随机口_从右到左:
			nextdir = DIR_LEFT;
			break;
		case TILE_17_随机口_从上到下:
			nextdir = DIR_DOWN;
			break;
		case TILE_14_随机口:
			if (dir == DIR_LEFT) {
				nextdir = GameRandom.isSuccess(50) ? DIR_LEFT : DIR_DOWN;
			}
			if (dir == DIR_RIGHT) {
				nextdir = GameRandom.isSuccess(50) ? DIR_RIGHT : DIR_DOWN;
			}
			if (dir == DIR_DOWN) {
				if (GameRandom.isSuccess(50)) {
					nextdir = GameRandom.isSuccess(50) ? DIR_RIGHT : DIR_LEFT;
				} else {
					nextdir = DIR_DOWN;
				}
			}
			break;
		// Nothing is set, so this tile always returns DIR_STOP.
		case TILE_生化试管:
			break;
		default:
			nextdir = dir;
			break;
		}
		return (byte) nextdir;
	}

	boolean getProp(int index, int tileprop) {
		return propData[index] == tileprop;
	}

	/**
	 * Passable when there is no map data, when getMapIndex returns -1, or when the cell has no
	 * property (-1).
	 */
	public boolean canRun(float x, float y) {// true为可以通过
		if (mapData == null) {
			return true;
		}
		int mapIndex = getMapIndex(x, y);
		if (mapIndex == -1) {
			return true;
		}
		if (propData[mapIndex] == -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Unlike canRun, a -1 index here gives false; true needs no map data or a TILE_障碍 cell.
	 */
	public boolean canRunFor障碍(float x, float y) {
		if (mapData == null) {
			return true;
		}
		int mapIndex = getMapIndex(x, y);
		if (mapIndex == -1) {
			return false;
		} else if (!getProp(mapIndex, TILE_障碍)) {
			return false;
		}
		return true;
	}

	/**
	 * True when there is no map data or the cell at mapindex is TILE_障碍, otherwise false.
	 */
	public boolean canRun(int mapindex) {
		if (mapData == null) {
			return true;
		} else if (getProp(mapindex, TILE_障碍)) {
			return true;
		}
		return false;
	}

	public boolean canUp(float x, float y) {
		// True only when there is no map data; the coordinates are not used.
		if (mapData == null) {
			return true;
		}
		return false;
	}

	/**
	 * Always false, whatever the coordinates; canSlant_Down below does the same.
	 */
	public boolean canSlant_UP(float x, float y) {
		return false;
	}

	public boolean canSlant_Down(float x, float y) {
		return false;
	}
}
