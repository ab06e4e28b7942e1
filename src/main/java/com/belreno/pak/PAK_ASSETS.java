/*
 * Registers the game's resource files: each kind of asset has a folder prefix and an array of file
 * names, and int constants give positions in those arrays. A file is reached as folder plus the
 * name at that index, e.g. SOUND_PATH + SOUND_NAME[SOUND_BUTTON] is "sound/button.mp3". Image ids
 * 0 to 155 index imageNameStr in the same order, so IMG_X = 148 gives "x.png". packNameStr splits
 * the first 82 image ids into three named packs. Because ids are array positions, inserting a name
 * anywhere but the end shifts every later id, so names and constants must be edited together.
 */
package com.belreno.pak;

/**
 * Only constants are declared here; GameConstant extends this interface, so its implementers use
 * these names without qualification.
 */
public interface PAK_ASSETS  {

  /**
   * As a compile-time constant its value is inlined into the classes that read it, so changing it
   * needs a rebuild of those classes and not only of this file.
   */
  boolean isDebugMode = true;
 

  /**
   * Each path ends in a slash so that a name from the matching array can be appended as is.
   */
  String DATABIN_PATH = "dataBin/";

  /**
   * Empty, so no index into it is valid; DATABIN_NAME[0] would throw
   * ArrayIndexOutOfBoundsException.
   */
  String[] DATABIN_NAME = {
	  
  };


  String SOUND_PATH = "sound/";

  /**
   * Indexed by the SOUND_ constants; with one entry, 0 is the only valid sound index.
   */
  String[] SOUND_NAME = {
		  
	// + 启动声音ID
	  
	"button.mp3", 
	
	// - 启动声音ID
  };

  int SOUND_BUTTON = 0;

  String MUSIC_PATH = "music/";

  /**
   * Indexed by the MUSIC_ constants below: 0 is "beginmusic.mp3" and 1 is "BGM1.mp3", the only two
   * entries.
   */
  String[] MUSIC_NAME = {
		  
		//+ 启动音乐ID
		"beginmusic.mp3",
		"BGM1.mp3",

		//- 启动音乐ID
  };

  int MUSIC_BEGINMUSIC = 0;
  int MUSIC_BGM1 = 1;

  String SPX2011_PATH = "spx2011/";

  /**
   * Empty, like the data-bin, UI, map, particle, database and spine name arrays, so those folders
   * have no file indexed here.
   */
  String[] SPX2011_NAME = {
		
 
	// + 精灵ID
	  
	
	// - 精灵ID
	  
  };

  String DATAUI_PATH = "dataUI/";

  String[] DATAUI_NAME = {
  };

  //地图相关的
  String DATAMAP_PATH = "dataMap/";

  String[] DATAMAP_NAME = {
		  
  };
  //粒子的数据文件
  String DATAPARTICAL_PATH = "dataPartical/";
  
  String[] DATAPARTICAL_NAME = {
		  
  };
 
  
  /**
   * Apart from sound and music, this is the only folder whose name list is not empty.
   */
  String CMGC_PATH = "CMGC/";

  /**
   * CMGC_CONFIGEXTEND = 0 picks this entry, giving the path "CMGC/ConfigExtend.xml".
   */
  String[] CMGC_NAME = {
	  "ConfigExtend.xml",
  };

  int CMGC_CONFIGEXTEND = 0;
  
  String DATABASE_PATH = "database/";

  String[] DATABASE_NAME = {
  };

  //骨骼动画相关
  String SPINE_PATH = "spine/";
  
  String[] SPINE_NAME = {
  };
  
  ////! 图片id
  
	public static final int IMG_062 = 0;
	/**
	 * Ids 0 through 5, from IMG_062 above to IMG_CHENGSE3, form the first pack, imagePartical,
	 * because its packNameStr row is {"0", "6"} and the end id is not included.
	 */
	public static final int IMG_063 = 1;
	public static final int IMG_067 = 2;
	public static final int IMG_CHENGSE1 = 3;
	public static final int IMG_CHENGSE2 = 4;
	public static final int IMG_CHENGSE3 = 5;
	/**
	 * Ids 6 to 11 form the second pack, imagePartical_jpg, from the row {"6", "12"}.
	 */
	public static final int IMG_043 = 6;
	public static final int IMG_BAIGUANGTIAO1 = 7;
	public static final int IMG_CHANGZI = 8;
	public static final int IMG_BELRENO = 9;
	public static final int IMG_HPGUANG = 10;
	public static final int IMG_XIAOSHANGUANG = 11;
	/**
	 * Ids 12 to 81 are seven runs of ten digit images, each ordered 0 to 9, and make up the num
	 * pack {"12", "82"}; GameConstant.numImage keeps each run's first id, so digit d of a run is
	 * that first id plus d.
	 */
	public static final int IMG_FUHUODAOJUSHU0 = 12;
	public static final int IMG_FUHUODAOJUSHU1 = 13;
	public static final int IMG_FUHUODAOJUSHU2 = 14;
	public static final int IMG_FUHUODAOJUSHU3 = 15;
	public static final int IMG_FUHUODAOJUSHU4 = 16;
	public static final int IMG_FUHUODAOJUSHU5 = 17;
	public static final int IMG_FUHUODAOJUSHU6 = 18;
	public static final int IMG_FUHUODAOJUSHU7 = 19;
	public static final int IMG_FUHUODAOJUSHU8 = 20;
	public static final int IMG_FUHUODAOJUSHU9 = 21;
	/**
	 * The gold digits run from 22 to 31 with the digit as the offset, which is the run that
	 * numImage style 5 points to.
	 */
	public static final int IMG_GOLD_NUMBER0 = 22;
	public static final int IMG_GOLD_NUMBER1 = 23;
	public static final int IMG_GOLD_NUMBER2 = 24;
	public static final int IMG_GOLD_NUMBER3 = 25;
	public static final int IMG_GOLD_NUMBER4 = 26;
	public static final int IMG_GOLD_NUMBER5 = 27;
	public static final int IMG_GOLD_NUMBER6 = 28;
	public static final int IMG_GOLD_NUMBER7 = 29;
	public static final int IMG_GOLD_NUMBER8 = 30;
	public static final int IMG_GOLD_NUMBER9 = 31;
	public static final int IMG_LISHIFEN0 = 32;
	public static final int IMG_LISHIFEN1 = 33;
	public static final int IMG_LISHIFEN2 = 34;
	public static final int IMG_LISHIFEN3 = 35;
	public static final int IMG_LISHIFEN4 = 36;
	public static final int IMG_LISHIFEN5 = 37;
	public static final int IMG_LISHIFEN6 = 38;
	public static final int IMG_LISHIFEN7 = 39;
	public static final int IMG_LISHIFEN8 = 40;
	public static final int IMG_LISHIFEN9 = 41;
	public static final int IMG_QIUSHU0 = 42;
	public static final int IMG_QIUSHU1 = 43;
	public static final int IMG_QIUSHU2 = 44;
	public static final int IMG_QIUSHU3 = 45;
	public static final int IMG_QIUSHU4 = 46;
	public static final int IMG_QIUSHU5 = 47;
	public static final int IMG_QIUSHU6 = 48;
	public static final int IMG_QIUSHU7 = 49;
	public static final int IMG_QIUSHU8 = 50;
	public static final int IMG_QIUSHU9 = 51;
	public static final int IMG_SHIJIAN0 = 52;
	public static final int IMG_SHIJIAN1 = 53;
	public static final int IMG_SHIJIAN2 = 54;
	public static final int IMG_SHIJIAN3 = 55;
	public static final int IMG_SHIJIAN4 = 56;
	public static final int IMG_SHIJIAN5 = 57;
	public static final int IMG_SHIJIAN6 = 58;
	public static final int IMG_SHIJIAN7 = 59;
	public static final int IMG_SHIJIAN8 = 60;
	public static final int IMG_SHIJIAN9 = 61;
	public static final int IMG_X0 = 62;
	public static final int IMG_X1 = 63;
	public static final int IMG_X2 = 64;
	public static final int IMG_X3 = 65;
	public static final int IMG_X4 = 66;
	public static final int IMG_X5 = 67;
	public static final int IMG_X6 = 68;
	public static final int IMG_X7 = 69;
	public static final int IMG_X8 = 70;
	public static final int IMG_X9 = 71;
	public static final int IMG_YBFH0 = 72;
	public static final int IMG_YBFH1 = 73;
	public static final int IMG_YBFH2 = 74;
	public static final int IMG_YBFH3 = 75;
	public static final int IMG_YBFH4 = 76;
	public static final int IMG_YBFH5 = 77;
	public static final int IMG_YBFH6 = 78;
	public static final int IMG_YBFH7 = 79;
	public static final int IMG_YBFH8 = 80;
	public static final int IMG_YBFH9 = 81;
	/**
	 * From id 82 on, no packNameStr row covers an image, since the last row ends at 82 exclusive;
	 * the rows hold their bounds as strings, so code reading them has to parse them to ints.
	 */
	public static final int IMG_ANNIU11 = 82;
	public static final int IMG_ANNIU12 = 83;
	public static final int IMG_ANNIU13 = 84;
	public static final int IMG_ANNIU14 = 85;
	public static final int IMG_ANNIU1KAIJITUICHU = 86;
	public static final int IMG_ANNIU2 = 87;
	public static final int IMG_ANNIU3 = 88;
	public static final int IMG_ANNIU4 = 89;
	public static final int IMG_ANNIU5 = 90;
	public static final int IMG_ANNIU6 = 91;
	public static final int IMG_ANNIU7 = 92;
	public static final int IMG_ANNIU8 = 93;
	public static final int IMG_ANNIU9 = 94;
	public static final int IMG_BANGZHU = 95;
	public static final int IMG_CC = 96;
	/**
	 * DAOJISHI1 to DAOJISHI5 take the five consecutive ids 97 to 101, so the n-th of them is 96 +
	 * n.
	 */
	public static final int IMG_DAOJISHI1 = 97;
	public static final int IMG_DAOJISHI2 = 98;
	public static final int IMG_DAOJISHI3 = 99;
	public static final int IMG_DAOJISHI4 = 100;
	public static final int IMG_DAOJISHI5 = 101;
	public static final int IMG_DEFEN = 102;
	public static final int IMG_DHT = 103;
	public static final int IMG_FUHUO = 104;
	public static final int IMG_FUHUOD = 105;
	public static final int IMG_GAMEOVER = 106;
	public static final int IMG_GUANYU = 107;
	public static final int IMG_HBM = 108;
	/**
	 * The HOUZI ids come in numbered sets of 4, 5, 5 and 3 images, each set in consecutive ids, so
	 * any member can be reached as the set's first id plus an offset.
	 */
	public static final int IMG_HOUZIDAIJ1 = 109;
	public static final int IMG_HOUZIDAIJ2 = 110;
	public static final int IMG_HOUZIDAIJ3 = 111;
	public static final int IMG_HOUZIDAIJ4 = 112;
	public static final int IMG_HOUZIPD1 = 113;
	public static final int IMG_HOUZIPD2 = 114;
	public static final int IMG_HOUZIPD3 = 115;
	public static final int IMG_HOUZIPD4 = 116;
	public static final int IMG_HOUZIPD5 = 117;
	public static final int IMG_HOUZIPJ1 = 118;
	public static final int IMG_HOUZIPJ2 = 119;
	public static final int IMG_HOUZIPJ3 = 120;
	public static final int IMG_HOUZIPJ4 = 121;
	public static final int IMG_HOUZIPJ5 = 122;
	public static final int IMG_HOUZIZOU1 = 123;
	public static final int IMG_HOUZIZOU2 = 124;
	public static final int IMG_HOUZIZOU3 = 125;
	public static final int IMG_JIAXUE = 126;
	public static final int IMG_JT = 127;
	/**
	 * Its file, "kaijijiemian.jpg", is the only .jpg name in imageNameStr; every other image name
	 * ends in .png.
	 */
	public static final int IMG_KAIJIJIEMIAN = 128;
	public static final int IMG_LXC = 129;
	public static final int IMG_QIUSHU = 130;
	public static final int IMG_QX = 131;
	public static final int IMG_READY = 132;
	public static final int IMG_SD10Y = 133;
	public static final int IMG_SD4YGM = 134;
	public static final int IMG_SD6Y = 135;
	public static final int IMG_SD8Y = 136;
	public static final int IMG_SG = 137;
	public static final int IMG_SHANGDIAN = 138;
	public static final int IMG_SHENGMING = 139;
	public static final int IMG_SHENGMING1 = 140;
	public static final int IMG_SHENGMING2 = 141;
	public static final int IMG_SHIJIAN = 142;
	public static final int IMG_ST = 143;
	public static final int IMG_START = 144;
	public static final int IMG_SY = 145;
	public static final int IMG_SYGB = 146;
	public static final int IMG_TC = 147;
	public static final int IMG_X = 148;
	public static final int IMG_XIAOQIU = 149;
	public static final int IMG_XIN = 150;
	public static final int IMG_XING1 = 151;
	public static final int IMG_XING2 = 152;
	public static final int IMG_YOUXIJIEMIAN1 = 153;
	public static final int IMG_YOUXIJIEMIAN2 = 154;
	public static final int IMG_ZANTING = 155;
	/**
	 * Not an image: it equals the number of ids, 0 through 155, and the length of imageNameStr, so
	 * it can size per-image arrays. Adding an image means appending its name, giving it id 156 and
	 * raising this count.
	 */
	public static final int IMG_LEN = 156;

	////! 图片数据隐射 
	////! 格式:"文件名"
	 public String imageNameStr[] = {
  		"062.png",
  		"063.png",
  		"067.png",
  		"chengse1.png",
  		"chengse2.png",
  		"chengse3.png",
  		"043.png",
  		"baiguangtiao1.png",
  		"changzi.png",
  		"belreno.png",
  		"hpguang.png",
  		"xiaoshanguang.png",
  		"fuhuodaojushu0.png",
  		"fuhuodaojushu1.png",
  		"fuhuodaojushu2.png",
  		"fuhuodaojushu3.png",
  		"fuhuodaojushu4.png",
  		"fuhuodaojushu5.png",
  		"fuhuodaojushu6.png",
  		"fuhuodaojushu7.png",
  		"fuhuodaojushu8.png",
  		"fuhuodaojushu9.png",
  		"gold_number0.png",
  		"gold_number1.png",
  		"gold_number2.png",
  		"gold_number3.png",
  		"gold_number4.png",
  		"gold_number5.png",
  		"gold_number6.png",
  		"gold_number7.png",
  		"gold_number8.png",
  		"gold_number9.png",
  		"lishifen0.png",
  		"lishifen1.png",
  		"lishifen2.png",
  		"lishifen3.png",
  		"lishifen4.png",
  		"lishifen5.png",
  		"lishifen6.png",
  		"lishifen7.png",
  		"lishifen8.png",
  		"lishifen9.png",
  		"qiushu0.png",
  		"qiushu1.png",
  		"qiushu2.png",
  		"qiushu3.png",
  		"qiushu4.png",
  		"qiushu5.png",
  		"qiushu6.png",
  		"qiushu7.png",
  		"qiushu8.png",
  		"qiushu9.png",
  		"shijian0.png",
  		"shijian1.png",
  		"shijian2.png",
  		"shijian3.png",
  		"shijian4.png",
  		"shijian5.png",
  		"shijian6.png",
  		"shijian7.png",
  		"shijian8.png",
  		"shijian9.png",
  		"x0.png",
  		"x1.png",
  		"x2.png",
  		"x3.png",
  		"x4.png",
  		"x5.png",
  		"x6.png",
  		"x7.png",
  		"x8.png",
  		"x9.png",
  		"ybfh0.png",
  		"ybfh1.png",
  		"ybfh2.png",
  		"ybfh3.png",
  		"ybfh4.png",
  		"ybfh5.png",
  		"ybfh6.png",
  		"ybfh7.png",
  		"ybfh8.png",
  		"ybfh9.png",
  		"anniu11.png",
  		"anniu12.png",
  		"anniu13.png",
  		"anniu14.png",
  		"anniu1kaijituichu.png",
  		"anniu2.png",
  		"anniu3.png",
  		"anniu4.png",
  		"anniu5.png",
  		"anniu6.png",
  		"anniu7.png",
  		"anniu8.png",
  		"anniu9.png",
  		"bangzhu.png",
  		"cc.png",
  		"daojishi1.png",
  		"daojishi2.png",
  		"daojishi3.png",
  		"daojishi4.png",
  		"daojishi5.png",
  		"defen.png",
  		"dht.png",
  		"fuhuo.png",
  		"fuhuod.png",
  		"gameover.png",
  		"guanyu.png",
  		"hbm.png",
  		"houzidaij1.png",
  		"houzidaij2.png",
  		"houzidaij3.png",
  		"houzidaij4.png",
  		"houzipd1.png",
  		"houzipd2.png",
  		"houzipd3.png",
  		"houzipd4.png",
  		"houzipd5.png",
  		"houzipj1.png",
  		"houzipj2.png",
  		"houzipj3.png",
  		"houzipj4.png",
  		"houzipj5.png",
  		"houzizou1.png",
  		"houzizou2.png",
  		"houzizou3.png",
  		"jiaxue.png",
  		"jt.png",
  		"kaijijiemian.jpg",
  		"lxc.png",
  		"qiushu.png",
  		"qx.png",
  		"ready.png",
  		"sd10y.png",
  		"sd4ygm.png",
  		"sd6y.png",
  		"sd8y.png",
  		"sg.png",
  		"shangdian.png",
  		"shengming.png",
  		"shengming1.png",
  		"shengming2.png",
  		"shijian.png",
  		"st.png",
  		"start.png",
  		"sy.png",
  		"sygb.png",
  		"tc.png",
  		"x.png",
  		"xiaoqiu.png",
  		"xin.png",
  		"xing1.png",
  		"xing2.png",
  		"youxijiemian1.png",
  		"youxijiemian2.png",
  		"zanting.png",
  	};

  ////! 图片分包信息
  ////! 格式:"起始id，终点id（不是包含），分包名称"
  String[][] packNameStr = {
		  	{"0", "6", "imagePartical"},
		  	{"6", "12", "imagePartical_jpg"},
		  	{"12", "82", "num"},
  };

}
