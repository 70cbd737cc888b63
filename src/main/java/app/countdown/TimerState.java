/*
 * Mutable static timer status: an active flag, a counter and a phase starting at BLANK.
 */
package app.countdown;

public abstract class TimerState {

    public static boolean active = false;
    public static int counter = 0;
    public static CountdownPhase phase = CountdownPhase.BLANK;


}
