/*
 * Loads one level's tile map from a whitespace-separated text file and turns it into drawable tile
 * actors. initMapTile must run first: it fills the map size, tile size, tileset image id, the two
 * draw layers, the property layer and the object list that every other method here reads.
 * getMapIndex turns a pixel position into a cell index in the same row-major order the layers are
 * stored in, so its result can index propData or mapData directly.
 */
package com.belreno.map;

import com.badlogic.gdx.Gdx;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.tools.Tools;

/**
 * 格子地图. 地图文件 DATAMAP_PATH + DATAMAP_NAME[关卡] 为纯文本, 整数以空白分隔:
 * 列数 行数 格子宽 格子高 图块图片id,
 * 第0层图块 (列数x行数个, 从左到右从上到下, 图块在图片中按行编号, -1不画),
 * 第1层图块 (同上),
 * 属性层 (同上, -1可通过),
 * 物件个数, 每个物件: id x y type.
 */
public class GameMapTile extends GameInterface implements GameConstant {
	//[图层][格子] 图块编号
	public short[][] mapData;
	//每格的属性, -1可通过
	public short[] propData;
	//{列数, 行数}
	public int[] mapSize;
	public int tileWidth, tileHight;
	//地图像素宽高
	public int mapWidth, mapHight;
	//物件: {id, x, y, type}
	public int[][] Obj;

	public void initMapTile(int mission) {
		// Trimming and splitting on any whitespace lets the numbers be laid out across spaces and
		// newlines freely; a file with too few or non-numeric entries throws from the array access
		// or the parse calls.
		String[] data = Gdx.files.internal(DATAMAP_PATH + DATAMAP_NAME[mission]).readString().trim().split("\\s+");
		int pos = 0;
		mapSize = new int[] { Integer.parseInt(data[pos++]), Integer.parseInt(data[pos++]) };
		tileWidth = Integer.parseInt(data[pos++]);
		tileHight = Integer.parseInt(data[pos++]);
		imgIndex = Integer.parseInt(data[pos++]);
		mapWidth = mapSize[0] * tileWidth;
		mapHight = mapSize[1] * tileHight;
		// All three layers hold cols*rows cells each and are read in file order: draw layer 0,
		// draw layer 1, then properties.
		short[][] layers = new short[3][mapSize[0] * mapSize[1]];
		for (int i = 0; i < layers.length; i++) {
			for (int j = 0; j < layers[i].length; j++) {
				layers[i][j] = Short.parseShort(data[pos++]);
			}
		}
		mapData = new short[][] { layers[0], layers[1] };
		propData = layers[2];
		// The object count comes right after the property layer, followed by four numbers per
		// object.
		Obj = new int[Integer.parseInt(data[pos++])][4];
		for (int i = 0; i < Obj.length; i++) {
			for (int j = 0; j < 4; j++) {
				Obj[i][j] = Integer.parseInt(data[pos++]);
			}
		}
	}

	/**坐标所在的格子, 地图外为-1*/
	public int getMapIndex(float x, float y) {
		// Floor rather than a plain cast keeps negative positions out of cell 0: x = -5 with
		// 32-wide tiles gives col -1, which the bounds test rejects.
		int col = (int) Math.floor(x / tileWidth);
		int row = (int) Math.floor(y / tileHight);
		if (col < 0 || row < 0 || col >= mapSize[0] || row >= mapSize[1]) {
			return -1;
		}
		// Row-major: with 20 columns, col 3 in row 2 is cell 43.
		return row * mapSize[0] + col;
	}

	public void addDrawTile0() {
		addDrawTile(0);
	}

	public void addDrawTile1() {
		addDrawTile(1);
	}

	private void addDrawTile(int layer) {
		// Tiles per row in the tileset image; with 8 per row, tile id 10 comes from source column
		// 2, row 1.
		int tileCols = Tools.getImage(imgIndex).getRegionWidth() / tileWidth;
		for (int i = 0; i < mapData[layer].length; i++) {
			int tile = mapData[layer][i];
			if (tile >= 0) {
				// The destination cell is split the same row-major way: cell i sits at column i %
				// cols and row i / cols, each scaled by the tile size.
				new ActorMapTiled(imgIndex, i % mapSize[0] * tileWidth, i / mapSize[0] * tileHight,
						tile % tileCols * tileWidth, tile / tileCols * tileHight, tileWidth, tileHight, layer, GameLayer.map);
			}
		}
	}
}
