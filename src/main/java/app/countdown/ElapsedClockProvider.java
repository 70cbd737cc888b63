/*
 * Supplies the clock LiveData for CountdownHelper's AdState. Each invoke builds a new holder
 * showing the reward plus default seconds, formatted.
 */
package app.countdown;

import androidx.lifecycle.MutableLiveData;

import app.functions.AdCallback;
import app.functions.AdBase;

public final class ElapsedClockProvider extends AdBase implements AdCallback {

    public static final ElapsedClockProvider instance = new ElapsedClockProvider(0);

    @Override
    public final Object invoke() {
        // The "00:00:00" start value is replaced at once. With the default 600 and reward 0
        // seconds, formatDuration gets 600, which is 0 hours, 10 minutes and 0 seconds.
        MutableLiveData clock = new MutableLiveData("00:00:00");
        int defSeconds = CountdownHelper.getDefSeconds();
        clock.setValue(CountdownHelper.formatDuration(CountdownHelper.getRewSeconds() + defSeconds));
        return clock;
    }

    public ElapsedClockProvider(int i) {
        super(i);
    }
}
