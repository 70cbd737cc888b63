/*
 * Reads a font entry's weight and italic flag by casting it to FontInfo; an entry of any other
 * type throws ClassCastException.
 */
package dispatch;

import fonts.FontInfo;
import typeface.StyleGetter;

/** The style of a downloadable font (kind 6). */
public final class FontStyleDispatcher implements StyleGetter {
    public final int kind;
    public final Object owner;

    public FontStyleDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int getWeight(Object entry) {
        return ((FontInfo) entry).weight;
    }

    @Override
    public boolean isItalic(Object entry) {
        return ((FontInfo) entry).italic;
    }
}
