/*
 * A zero-argument callback that makes the list entry at a fixed index the current card, picks the
 * next countdown phase, and then fires the adapter's selection hook.
 */
package app.screens;

import app.functions.AdBase;
import kotlin.Unit;
import app.countdown.CardDeck;
import app.countdown.CardItem;
import app.countdown.CountdownHelper;
import app.countdown.CountdownPhase;
import app.countdown.TimerState;
import app.functions.AdCallback;

public final class ConnectTask extends AdBase implements AdCallback {

    public final int index;

    public ConnectTask(int i, ServerListAdapter adPresenter) {
        super(0);
        this.index = i;
        this.action = adPresenter;
    }

    @Override
    public final Object invoke() {
        // Select the entry at the index and set the next phase from the current state
        CardDeck.current = (CardItem) CardDeck.items.get(this.index);
        // DIS is chosen when CountdownHelper.isEnabled() returns true, otherwise CON. The phase is
        // set before onSelected runs, so that hook already sees the new value.
        TimerState.phase = CountdownHelper.isEnabled() ? CountdownPhase.DIS : CountdownPhase.CON;
        this.action.onSelected.invoke();
        return Unit.INSTANCE;
    }

    public final ServerListAdapter action;

}
