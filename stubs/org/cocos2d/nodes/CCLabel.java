/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.nodes;

import android.graphics.Paint;
import android.graphics.Typeface;
import java.util.HashMap;
import org.cocos2d.types.CGSize;

/** A text sprite: keeps its string and font; its content size is the measured text (or the given dimensions). */
public class CCLabel extends CCSprite {
    public enum TextAlignment { LEFT, CENTER, RIGHT }

    private static final HashMap<String, Typeface> FONTS = new HashMap<>();

    private String text = "";
    private final String fontName;
    private final float fontSize;
    private final int fontStyle;
    private final CGSize dimensions;

    protected CCLabel(String string, CGSize dimensions, String fontname, float fontsize, int style) {
        fontName = fontname;
        fontSize = fontsize;
        fontStyle = style;
        this.dimensions = dimensions == null ? null : CGSize.make(dimensions.width, dimensions.height);
        setString(string);
    }

    public static CCLabel makeLabel(String string, String fontname, float fontsize) {
        return new CCLabel(string, null, fontname, fontsize, Typeface.NORMAL);
    }

    public static CCLabel makeLabel(String string, String fontname, float fontsize, int fontStyle) {
        return new CCLabel(string, null, fontname, fontsize, fontStyle);
    }

    /**
     * This stub ignores the alignment argument, whereas cocos2d uses it to place the text within
     * the given dimensions.
     */
    public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontname, float fontsize) {
        return new CCLabel(string, dimensions, fontname, fontsize, Typeface.NORMAL);
    }

    /**
     * Only the string and the content size change here; unlike cocos2d, no texture of the text is
     * rendered.
     */
    public void setString(CharSequence seq) {
        text = seq == null ? "" : seq.toString();
        if (dimensions != null) { setContentSize(dimensions.width, dimensions.height); return; }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface());
        paint.setTextSize(fontSize);
        String[] lines = text.split("\n", -1);
        boolean noMetrics = paint.measureText("M") < fontSize * 0.2f; // a Paint that measures nothing real
        float w = 0;
        for (String line : lines) w = Math.max(w, noMetrics ? line.length() * fontSize * 0.55f : paint.measureText(line));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        if (lineHeight <= 0) lineHeight = fontSize * 1.2f;
        setContentSize((float) Math.ceil(w), (float) Math.ceil(lineHeight * lines.length));
    }

    private Typeface typeface() {
        Typeface base;
        synchronized (FONTS) {
            base = FONTS.get(fontName);
            if (base == null) {
                try {
                    base = Typeface.createFromAsset(CCDirector.sharedDirector().context().getAssets(), fontName);
                } catch (RuntimeException e) {
                    base = Typeface.DEFAULT;
                }
                if (base == null) base = Typeface.DEFAULT;
                FONTS.put(fontName, base);
            }
        }
        return fontStyle == Typeface.NORMAL ? base : Typeface.create(base, fontStyle);
    }

    public String getString() { return text; }
    public String getFontName() { return fontName; }
    public float getFontSize() { return fontSize; }
}
