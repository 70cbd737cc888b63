/*
 * A Runnable base that carries an int kind fixed at construction for its subclasses.
 */
package transition;

/** What runs when a transition ends. */
public abstract class TransitionRunnable implements Runnable {
    public final int kind;

    public TransitionRunnable(int kind) {
        this.kind = kind;
    }
}
