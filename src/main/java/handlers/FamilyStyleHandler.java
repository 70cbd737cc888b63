/*
 * Supplies weight and slant for the best-match search by reading them straight from a
 * FontFileEntry.
 */
package handlers;

import fontres.FontFileEntry;
import typeface.StyleGetter;

/** The style of a font-family resource's font (kind 5). */
public final class FamilyStyleHandler implements StyleGetter {
    public final int kind;
    public final Object owner;

    public FamilyStyleHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int getWeight(Object entry) {
        // The entry must be a FontFileEntry, or the cast throws ClassCastException; isItalic casts
        // the same way.
        return ((FontFileEntry) entry).weight;
    }

    @Override
    public boolean isItalic(Object entry) {
        return ((FontFileEntry) entry).italic;
    }
}
