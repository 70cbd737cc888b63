/*
 * Holds the fonts of one font-family resource, as the array it was built with.
 */
package fontres;

/** A font-family resource: its fonts. */
public final class FontFamilyEntry {
    public final FontFileEntry[] entries;

    public FontFamilyEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
