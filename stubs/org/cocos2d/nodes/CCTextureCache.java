/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;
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
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.sharedDirector().context().getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            throw new RuntimeException("cannot load image asset " + path, e);
        }
        tex = new CCTexture2D(path, Math.max(0, o.outWidth), Math.max(0, o.outHeight));
        textures.put(path, tex);
        return tex;
    }
}
