/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import org.cocos2d.opengl.CCTexture2D;

/** Loads each image (an assets path) once and keeps its texture; only the pixel size is read. */
public class CCTextureCache {
    private static final CCTextureCache SHARED = new CCTextureCache();
    private final HashMap<String, CCTexture2D> textures = new HashMap<>();

    public static CCTextureCache sharedTextureCache() { return SHARED; }

    /** Throws when the asset is missing, as a device would fail to load it. */
    public synchronized CCTexture2D addImage(String path) {
        CCTexture2D tex = textures.get(path);
        if (tex != null) return tex;
        int[] size;
        try (InputStream in = CCDirector.sharedDirector().context().getAssets().open(path)) {
            size = headerSize(new DataInputStream(in));
        } catch (IOException e) {
            throw new RuntimeException("cannot load image asset " + path, e);
        }
        if (size == null) size = decodedSize(path);
        tex = new CCTexture2D(path, size[0], size[1]);
        textures.put(path, tex);
        return tex;
    }

    /** Width and height from a PNG or JPEG header, or null for other formats. */
    private static int[] headerSize(DataInputStream in) throws IOException {
        int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
        if (b0 == 0x89 && b1 == 'P') {
            in.skipBytes(14); // rest of the signature, IHDR length and type
            return new int[] {in.readInt(), in.readInt()};
        }
        if (b0 != 0xFF || b1 != 0xD8) return null;
        while (true) {
            int m = in.readUnsignedByte();
            if (m != 0xFF) continue;
            do m = in.readUnsignedByte(); while (m == 0xFF);
            if (m == 0xD8 || m == 0x01 || (m >= 0xD0 && m <= 0xD7)) continue;
            int len = in.readUnsignedShort();
            if (m >= 0xC0 && m <= 0xCF && m != 0xC4 && m != 0xC8 && m != 0xCC) {
                in.readUnsignedByte();
                int h = in.readUnsignedShort(), w = in.readUnsignedShort();
                return new int[] {w, h};
            }
            in.skipBytes(len - 2);
        }
    }

    private static int[] decodedSize(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.sharedDirector().context().getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            throw new RuntimeException("cannot load image asset " + path, e);
        }
        return new int[] {Math.max(0, o.outWidth), Math.max(0, o.outHeight)};
    }
}
