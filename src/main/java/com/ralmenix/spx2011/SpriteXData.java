/*
 * Parses a SpriteX animation file in one of two binary layouts into image ID tables, tile sets,
 * frames and actions, then binds libGDX textures to image slots and draws frames. A caller either
 * uses the two-name constructor or calls loadSpriteX and then loadImage. loadSpriteX reads a
 * leading int header and dispatches to the 39 or 2011 parser, and each parser writes its tables
 * into this instance's fields. Images can only be bound after parsing, because the parser creates
 * the texture array. drawFrame resolves an action to a frame, and each of the frame's patches
 * looks up its tile set, tile rectangle and texture and passes that region to the role for
 * drawing.
 */
package com.ralmenix.spx2011;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

import java.io.IOException;

public final class SpriteXData {

    /**
     * The first int of the stream is compared with these two values to pick the parser. Any other
     * value ends loading with an exception.
     */
    private static final int SPX_HEADER39 = 1397772888;
    private static final int SPX_HEADER2011 = 1397774387;

    /**
     * Accepted version range for the 2011 layout. Version 12 adds an image size table after the ID
     * table.
     */
    private static final int SPX_MIN_VERSION = 11;
    private static final int SPX_MAX_VERSION = 12;

    /**
     * The only version byte the 39 layout accepts.
     */
    private static final int SPX_VERSION = 0x22;

    /**
     * Image IDs in file order. An ID's position here is the slot it uses in images and imageSizes.
     */
    private short[] imageIDs;

    /**
     * Width and height pairs per image slot, filled only for 2011 version 12 files. It stays null
     * otherwise, which skips the size check in loadImageFromIndex.
     */
    private short[] imageSizes;

    /**
     * Tile sets, indexed by SpxTilePatch.tileSetIndex. The 39 parser always produces exactly one.
     */
    private SpxTileSet[] tileSets;
    // tile 序列数组
    private SpxFrame[] frames;

    // action 序列数组
    SpxAction[] actions;

    /**
     * One texture per image slot, sized by the parser to match imageIDs. Slots stay null until
     * loadImage fills them, and drawing skips null slots.
     */
    private Texture[] images;

    //临时变量,为了减少new操作
    private final Rect dest = new Rect();

    /////////////////////////////////////////////////////
    //
    //构造方法
    //
    public SpriteXData(String spxName, String imageName) {
        super();
        // Order matters: parsing creates the ID table and the images array that loadImage needs.
        loadSpriteX(spxName);
        loadImage(imageName);
    }

    /**
     * Empty instance. The parsers also create one of these as their return value while writing the
     * parsed data into the receiver.
     */
    public SpriteXData() {
        super();
    }

    /////////////////////////////////////////////////////
    //
    /**
     * 载入二进制文件SPX内容，如数据缺失，返回空。
     *
     * @param is  SPX文件流
     * @return 加载到的SPX Data实例，异常返回空。
     */
    private final SpriteXData loadSpriteX(ArrayByteInput is) {
        // The stream is null here when the String overload failed to open the file.
        if (is == null) {
            throw new NullPointerException("InputStream is null!");
        }

        SpriteXData data = null;
        try {
            // The parsers continue from the version byte, so the header is consumed only here.
            int header = is.readInt();
            switch(header)
            {
            case SPX_HEADER39:
                data = loadSpriteX39(is);
                break;

            case SPX_HEADER2011:
                data = loadSpriteX2011(is);
                break;

            default:
                // Unknown headers and version mismatches surface as NullPointerException, which is
                // not caught here and reaches the caller. Only IOException turns into a null
                // result.
                throw new NullPointerException("文件头不正确!");
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            data = null;
        }
        return data;
    }

    /**
     * Opens the named file, parses it into this instance and returns the parser's result. A null
     * name returns null without touching any field.
     */
    public final SpriteXData loadSpriteX(String spxName) {
        SpriteXData data = null;

        if (spxName == null) {
            return null;
        }

        ArrayByteInput is = null;
        try {
            is = new ArrayByteInput(spxName);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // If opening failed, is is still null and the overload above throws before close is
        // reached.
        data = loadSpriteX(is);

        is.close();
        return data;
    }

    public final int getImageCount() {
        return imageIDs.length;
    }

    /**
     * Linear search where the first matching slot wins and -1 means absent. Example: with imageIDs
     * {1000, 1002}, ID 1002 gives 1.
     */
    public final int getImageIndex(int imageID) {
        for (int i = 0; i < imageIDs.length; ++i) {
            if (imageIDs[i] == imageID) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Loads an internal asset and binds it to image ID 1000, the ID the 39 parser gives its single
     * slot. A 2011 file without ID 1000 makes this throw.
     */
    public final Texture loadImage(String imageName) {
        return loadImage(loadTexture(imageName), 1000);
    }

    private static Texture loadTexture(String file){
        return new Texture(Gdx.files.internal(file));
    }

    /**
     * Swaps the texture for an image ID and returns the previous one. An unknown ID throws instead
     * of returning null.
     */
    public final Texture loadImage(Texture newImage, int imageID) {
        int imageIndex = getImageIndex(imageID);

        if (imageIndex == -1) {
            throw new NullPointerException("Image not find id:" + imageID);
        }

        return loadImageFromIndex(newImage, imageIndex);
    }

    /**
     * An out-of-range index returns null and changes nothing.
     */
    public final Texture loadImageFromIndex(Texture newImage, int imageIndex) {
        if (imageIndex < 0 || imageIndex >= imageIDs.length) {
            return null;
        }

        // 图片尺寸是否匹配
        if (imageSizes != null && newImage != null) {
            // Sizes are unsigned 16-bit pairs, width then height, so slot 1 uses entries 2 and 3,
            // and a stored -1 reads as 65535.
            int width = (imageSizes[imageIndex * 2] & 0xFFFF);
            int height = (imageSizes[imageIndex * 2 + 1] & 0xFFFF);

            // The texture may be larger than the recorded size but not smaller in either
            // dimension. For example, a recorded 128x64 accepts 256x64 and rejects 128x32.
            if (newImage.getWidth() < width || newImage.getHeight() < height) {
                throw new NullPointerException("SpriteX warning: Image size not match");
            }
        }

        // The previous texture is returned, and this object keeps no reference to it.
        Texture old = this.images[imageIndex];
        this.images[imageIndex] = newImage;
        return old;
    }

    /**
     * Null for an unknown ID, or for a slot that has no texture loaded yet.
     */
    public final Texture getImageFromID(int imageID) {
        int imageIndex = getImageIndex(imageID);

        return imageIndex == -1 ? null : images[imageIndex];
    }

    public final Texture getImageFromIndex(int imageIndex) {
        return (imageIndex >= 0 && imageIndex < images.length) ? images[ imageIndex] : null;
    }

    public int getActionCount(){
        return actions.length;
    }

    /**
     * Bounds-checked frame access, unlike drawFrame, which indexes its arrays directly.
     */
    final SpxFrame getSpxFrame(int index) {
        if(index < 0 || index >= frames.length) {
            throw new IndexOutOfBoundsException("index:" + index + "越界！");
        }
        return frames[index];
    }

    /**
     * Maps the sequence entry of the action to a frame index, then draws each non-null patch at
     * the given origin. A bad action or sequence index throws ArrayIndexOutOfBoundsException.
     */
    void drawFrame(MySpx2011Role sprite, Batch context, float x, float y, int actionIndex, int sequenceIndex) {
        SpxAction action = actions[actionIndex];
        int frameIndex = action.frameSequences[sequenceIndex];
        SpxFrame frame = frames[frameIndex];

        SpxTilePatch[] patchs = frame.patchs;
        for (int i = 0; i < patchs.length; i++) {
            if (patchs[i] != null) {
                patchs[i].drawPatch(this, sprite, context, images, x, y);
            }
        }
    }

    /**
     * The 39 layout has no image table. It therefore creates one image slot with ID 1000 and one
     * tile set whose imageIndex keeps its default of 0.
     */
    private final SpriteXData loadSpriteX39(ArrayByteInput is)
    throws IOException {
        int version = 0;
        short imageIDs[] = null;
        SpxTileSet tileSets[] = null;
        SpxFrame frames[] = null;
        SpxAction actions[] = null;

        version = is.readUByte(); // 版本号
        if (version != SPX_VERSION) {
            throw new NullPointerException("版本不正确!");
        }

        // align
        is.readByte();

        // 图片编号表, 其实是解析后的数组下标
        imageIDs = new short[1];
        // 1000 matches both SpxTileSet's default imageID and the ID that loadImage(String) binds.
        imageIDs[0] = 1000;

        // TILE数组
        SpxTileSet tileSet = new SpxTileSet();
        int tileSetTableCount = is.readInt();
        // Each tile is read by readRect39, so its w and h hold the right and bottom edges.
        tileSet.tiles = new Rect[tileSetTableCount];
        for(int i = 0; i < tileSetTableCount; i++){
            tileSet.tiles[i] = readRect39(is);
        }

        tileSets = new SpxTileSet[1];
        tileSets[0] = tileSet;

        // action/frame
        int frameTableCount = is.readInt();
        frames = new SpxFrame[frameTableCount];

        if (!readFrames39(is, frames)) {
            return null;
        }

        int actionTableCount = is.readInt();
        actions = new SpxAction[actionTableCount];
        if (!readActions39(is, actions)) {
            return null;
        }

        // 数据写入当前实例,返回的实例本身为空
        SpriteXData data = new SpriteXData();
        // A non-null return only signals success, because all parsed state goes into the receiver.
        this.imageIDs = imageIDs;
        this.tileSets = tileSets;
        this.frames = frames;
        this.actions = actions;

        // A single texture slot matches the single image ID.
        this.images = new Texture[1];
        return data;
    }

    /**
     * Frame record in the 39 layout: patch, collision and reference counts as ints, then bounds as
     * four shorts in y, h, x, w order, then patches, collision rects and reference points.
     */
    private static final boolean readFrames39(ArrayByteInput is,
        SpxFrame frames[]) throws IOException {
        for (int i = 0; i < frames.length; ++i) {
            SpxFrame frame = new SpxFrame();

            int patchCount = is.readInt();
            int collides = is.readInt();
            int referenceCount = is.readInt();

            // 本frame的边界
            Rect r = new Rect();
            r.y = is.readShort();
            r.h = is.readShort();
            r.x = is.readShort();
            r.w = is.readShort();
            frame.rect = r;

            // start patch
            SpxTilePatch[] patchs = new SpxTilePatch[patchCount];
            for (int j = 0; j < patchCount; ++j) {
                SpxTilePatch patch = new SpxTilePatch();
                patch.tileIndex = is.readShort();
                patch.x = is.readShort();
                patch.y = is.readShort();
                // This layout stores the transform as a short, which is narrowed to its low byte.
                patch.transform = (byte)is.readShort();

                patchs[j] = patch;
            }

            // start collide
            Rect[] collidesTbl = new Rect[collides];
            for(int j = 0; j < collidesTbl.length; j++){
                collidesTbl[j] = readRect39(is);
            }

            // start ref
            Vector2[] referenceTbl = new Vector2[referenceCount];
            for(int j = 0; j < referenceTbl.length; j++){
                // Java evaluates arguments left to right, so the first short read is x and the
                // second is y.
                referenceTbl[j] = new Vector2(is.readShort(), is.readShort());
            }

            frame.patchs = patchs;
            frame.collides = collidesTbl;
            frame.referencePoint = referenceTbl;

            frames[i] = frame;
        }
        return true;
    }

    /**
     * Action record: an int frame count, a mode byte where 1 means timed, then an int that is
     * skipped. Timed actions interleave frame index and delay shorts, while the others hold a
     * plain short array.
     */
    private static final boolean readActions39(ArrayByteInput is,
        SpxAction actions[]) throws IOException {
        for (int i = 0; i < actions.length; ++i) {
            SpxAction action = new SpxAction();

            int frameSequenceCount = is.readInt();
            int mode = is.readByte();
            is.readInt();
            action.mode = mode == 1 ? SpxAction.SPX_DELAY
                : SpxAction.SPX_NODELAY;
            // mode already holds one of the two constants, so the mask leaves it unchanged.
            int delayMode = action.mode & 0xFF;

            if (delayMode == SpxAction.SPX_DELAY) {
                short frameSequences[] = new short[frameSequenceCount];
                int frameDelays[] = new int[frameSequenceCount];

                for (int j = 0; j < frameSequenceCount; j++) {
                    frameSequences[j] = is.readShort();
                    // The delay is read as a signed short and widened to int.
                    frameDelays[j] = is.readShort();
                }

                action.frameSequences = frameSequences;
                action.frameDelays = frameDelays;
            } else {
                short frameSequences[] = new short[frameSequenceCount];

                is.readShortArray(frameSequences, 0, frameSequenceCount);
                action.frameSequences = frameSequences;
            }

            actions[i] = action;
        }

        return true;
    }

    /**
     * On disk the values are x, y, width, height, but w and h are stored as absolute edges. For
     * example, 10, 20, 30, 40 becomes x 10, y 20, w 40, h 60.
     */
    private static final Rect readRect39(ArrayByteInput is) throws IOException {
        Rect rect = new Rect();

        rect.x = is.readShort();
        rect.y = is.readShort();
        rect.w = rect.x + is.readShort();
        rect.h = rect.y + is.readShort();

        return rect;
    }

    /**
     * Parses the 2011 layout in this order: version byte (11 or 12), image ID table, size table
     * for version 12, action ID table, tile sets, frames and actions. Every count is an unsigned
     * short.
     */
    private final SpriteXData loadSpriteX2011(ArrayByteInput is)
    throws IOException {
        int version = 0;
        short imageIDTable[] = null;
        short imageSizeTable[] = null;
        short[] actionIDTable = null;
        SpxTileSet[] tileSets = null;
        SpxFrame[] frames = null;
        SpxAction[] actions = null;

        version = is.readUByte(); // 版本号
        if (version < SPX_MIN_VERSION
            || version > SPX_MAX_VERSION) {
            throw new NullPointerException("版本不正确!");
        }

        // 图片编号表
        int imageTableCount = is.readUShort();
        imageIDTable = new short[imageTableCount];
        is.readShortArray(imageIDTable, 0, imageIDTable.length);

        // 图片尺寸表
        if (version == SPX_MAX_VERSION) {
            // Two shorts per image, width then height.
            imageSizeTable = new short[imageIDTable.length * 2];
            is.readShortArray(imageSizeTable, 0, imageSizeTable.length);
        }

        // Action ID列表
        int actionTableCount = is.readUShort();
        actionIDTable = new short[actionTableCount];
        // Action IDs are read to advance the stream but are not kept.
        is.readShortArray(actionIDTable, 0, actionIDTable.length);

        // TILE数组
        int tileSetTableCount = is.readUShort();
        tileSets = new SpxTileSet[tileSetTableCount];
        if (!readTileSets2011(is, tileSets)) {
            return null;
        }

        // 修正图片下标
        for (int i = 0; i < tileSetTableCount; ++i) {
            // Maps each tile set's image ID to its slot in the image table, and an ID missing from
            // the table fails the whole load with null. Example: with imageIDTable {1000, 1001},
            // imageID 1001 gives imageIndex 1.
            tileSets[i].imageIndex = -1;

            for (int j = 0; j < imageIDTable.length; j++) {
                if (tileSets[i].imageID == imageIDTable[j]) {
                    tileSets[i].imageIndex = j;
                    break;
                }
            }

            if (tileSets[i].imageIndex == -1) {
                return null;
            }
        }

        // action/frame
        int frameTableCount = is.readUShort();
        frames = new SpxFrame[frameTableCount];
        if (!readFrames2011(is, frames)) {
            return null;
        }

        // read action
        int actionCount = is.readUShort();
        actions = new SpxAction[actionCount];
        if (!readActions2011(is, actions)) {
            return null;
        }

        // 数据写入当前实例,返回的实例本身为空
        SpriteXData data = new SpriteXData();
        this.imageIDs = imageIDTable;
        this.imageSizes = imageSizeTable;
        this.tileSets = tileSets;
        this.frames = frames;
        this.actions = actions;

        // One texture slot per image ID, all empty until loadImage fills them.
        this.images = new Texture[imageIDTable.length];
        return data;
    }

    /**
     * Tile set record: a mode byte and an unsigned image ID, then one rectangle for mode 1 or a
     * counted list for mode 2. Any other mode throws IOException, which loadSpriteX turns into a
     * null result.
     */
    private static final boolean readTileSets2011(ArrayByteInput is,
        SpxTileSet[] tileSets) throws IOException {
        for (int i = 0; i < tileSets.length; ++i) {
            SpxTileSet tileSet = new SpxTileSet();

            // 读取模式
            int mode = is.readUByte() & 0xFF;

            // 读取图片编号
            tileSet.imageID = is.readUShort();

            System.out.println("mode:" + mode);

            // 读取Tile
            switch (mode) {
                case 1: {
                    tileSet.tiles = new Rect[] { readRect2011(is) }; //x, y, w, h: 只有一个图块
                }
                break;

                case 2: {
                    int tileCount = is.readUShort();
                    Rect[] tiles = new Rect[tileCount];
                    for (int j = 0; j < tiles.length; ++j) {
                        tiles[j] = readRect2011(is);
                    }
                    tileSet.tiles = tiles;
                }
                break;
                default:
                    throw new IOException("Invalid tileset mode");
            }
            tileSets[i] = tileSet;
        }

        return true;
    }

    /**
     * Frame record: a flag int, the bounds, patches each prefixed by a type byte, then collision
     * rects. This layout has no reference points, so referencePoint stays null.
     */
    private static final boolean readFrames2011(ArrayByteInput is,
        SpxFrame frames[]) throws IOException {
        for (int i = 0; i < frames.length; ++i) {
            SpxFrame frame = new SpxFrame();

            frame.flagBits = is.readInt();

            // 本frame的边界
            frame.rect = readRect2011(is);

            // start patch
            int patchCount = is.readUShort();
            SpxTilePatch[] patchs = new SpxTilePatch[patchCount];
            for (int j = 0; j < patchCount; ++j) {
                int type = is.readUByte();

                switch (type) {
                    case SpxFrame.SPX_PATCH_TILE: {
                        SpxTilePatch patch = new SpxTilePatch();
                        patch.tileSetIndex = is.readShort();
                        patch.tileIndex = is.readShort();
                        // The field order differs from the 39 layout: tile set, tile, transform
                        // byte, then position.
                        patch.transform = is.readByte();
                        patch.x = is.readShort();
                        patch.y = is.readShort();
                        patchs[j] = patch;
                    }
                    break;
                    default:
                        // Any patch type other than a tile aborts the load.
                        throw new IOException("Invalid patch type");
                }
            }

            // start collide
            int collideCount = is.readUShort();
            Rect[] collideRects = new Rect[collideCount];
            for (int j = 0; j < collideRects.length; ++j) {
                collideRects[j] = readRect2011(is);
            }

            frame.patchs = patchs;
            frame.collides = collideRects;

            frames[i] = frame;
        }
        return true;
    }

    /**
     * Action record: a mode byte, a bounds rectangle that is read and discarded, then the frame
     * list. Timed actions follow their frame shorts with one int delay per frame.
     */
    private static final boolean readActions2011(ArrayByteInput is,
        SpxAction[] actions) throws IOException {
        for (int i = 0; i < actions.length; ++i) {
            SpxAction action = new SpxAction();

            // 动作模式,按时间或者按下标
            action.mode = is.readByte();

            // 动作矩形
            readRect2011(is);

            // mode 按时间
            switch (action.mode & 0xFF) {
                case SpxAction.SPX_DELAY: {
                    int frameSequenceCount = is.readUShort();

                    short frameSequences[] = new short[ frameSequenceCount];
                    int frameDelays[] = new int[ frameSequenceCount];

                    is.readShortArray(frameSequences, 0, frameSequenceCount);
                    is.readIntArray(frameDelays, 0, frameSequenceCount);

                    action.frameSequences = frameSequences;
                    action.frameDelays = frameDelays;
                }
                break;
                case SpxAction.SPX_NODELAY: {
                    // mode 按下标
                    // start frames
                    int frameSequenceCount = is.readUShort();

                    short frameSequences[] = new short[ frameSequenceCount];
                    is.readShortArray(frameSequences, 0, frameSequenceCount);

                    action.frameSequences = frameSequences;
                }
                break;
                default:
                    // Modes other than 1 and 2 abort the load through IOException.
                    throw new IOException("Invalid action delay mode");
            }

            actions[i] = action;
        }

        return true;
    }

    /**
     * Keeps width and height as read, unlike readRect39.
     */
    private static final Rect readRect2011(ArrayByteInput is)
    throws IOException {
        Rect rect = new Rect();

        rect.x = is.readShort();
        rect.y = is.readShort();
        rect.w = is.readShort();
        rect.h = is.readShort();

        return rect;
    }

    /**
     * Source image of a tile set and the tile rectangles cut from it.
     */
    static final class SpxTileSet {

        static final int SPX_TILE_INDEX = 1;

        static final int SPX_TILE_CLIP = 2;

        // TILE图片编号
        int imageID = 1000;

        // TILE图片下标
        int imageIndex;

        // TILE数组
        Rect[] tiles;
    }

    static final class SpxFrame {

        static final int SPX_PATCH_TILE = 1;

        // 本frame的边界
        Rect rect;

        /**
         * Read from 2011 files and stored without being interpreted here.
         */
        int flagBits;

        // frame表
        SpxTilePatch[] patchs;

        // 碰撞表
        Rect[] collides;

        /**
         * Filled only by the 39 parser.
         */
        Vector2[] referencePoint;
    }

    /**
     * One placement of a tile inside a frame, offset from the frame origin.
     */
    static final class SpxTilePatch {

        // TILE编号
        short tileSetIndex;

        // TILE下标
        short tileIndex;

        // 本tile的变换
        byte transform;

        // 本tile的坐标
        short x;
        short y;

        /**
         * Builds the destination box from the patch offset and the tile's size. It then applies
         * the role's transform to that box, moves it by the draw origin and normalizes it, and
         * draws at the resulting x and y. tt combines the role's transform and the patch's
         * transform and is used for the region itself. The shared spx.dest is reused on every call
         * instead of allocating a new one.
         */
        private final void drawPatch(SpriteXData spx, MySpx2011Role sprite, Batch context, Texture[] images, float x, float y) {
            SpxTileSet tileSet = spx.tileSets[tileSetIndex];
            Rect tile = tileSet.tiles[tileIndex];

            // Null textures are skipped, so a frame can be drawn before all of its images are
            // loaded.
            Texture image = images[tileSet.imageIndex];

            if (image != null) {
                // 本patch的变换
                int tt = Trans.TRANSFORM_TABLE[sprite.transform][transform];

                //dest: 左上角坐标+目标图片宽高，用于局部绘制。
                Rect dest = spx.dest;
                // The box spans the tile's width and height, starting from the patch offset.
                dest.setRect(this.x, this.y, this.x + tile.getWidth(), this.y + tile.getHeight());
                dest.transform(sprite.transform);
                dest.translate(x, y);
                dest.normalize();
                sprite.drawRegion(context, image,tile.x, tile.y, tile.getWidth(), tile.getHeight(), tt, dest.x, dest.y);

            }
        }
    }

    /**
     * An animation: frame indexes into frames, with per-frame delays only in timed mode.
     */
    static final class SpxAction {

        /**
         * These match the mode byte of 2011 files, and the 39 parser maps its own mode byte to
         * them.
         */
        static final int SPX_DELAY = 1;

        static final int SPX_NODELAY = 2;

        // 依此数组获取执行的FRAME
        short[] frameSequences;

        // 每一个Frame的延时
        int[] frameDelays;

        // 动作模式(按时间,按下标)
        int mode;
    }

}
