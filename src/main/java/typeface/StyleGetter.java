/*
 * Abstracts weight and italic lookup so one search can serve any entry type.
 */
package typeface;

/** Reads the weight and slant of a font entry, for the best-match search. */
public interface StyleGetter {
    int getWeight(Object entry);

    boolean isItalic(Object entry);
}
