/*
 * An empty abstract type, used in CallbackBase only to select its mode-14 constructor.
 */
package app.backnav;

public abstract class FlagBase {
}
