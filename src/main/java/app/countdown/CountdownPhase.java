/*
 * Three countdown phases; TimerState starts at BLANK.
 */
package app.countdown;

public enum CountdownPhase {
    BLANK,
    CON,
    DIS
}
