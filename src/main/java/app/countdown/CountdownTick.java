/*
 * Each run reads both counters, spends one second, writes both back in one commit, and then either
 * stops the service or reposts itself.
 */
package app.countdown;

import store.PrefsStore;

/**
 * The per-second countdown of free time (kind 2). While connected, each tick takes one second off
 * the free seconds (def_seconds) and, once those are used up, off the rewarded ones (rew_seconds),
 * and shows the rest on the clock. When no time is left the VPN is stopped; otherwise the next tick
 * is scheduled a second later.
 */
public final class CountdownTick implements Runnable {
    public final int kind;

    public CountdownTick(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // When the countdown is off, returning without reposting ends the chain of ticks.
        if (!CountdownHelper.isEnabled()) {
            return;
        }
        int def = CountdownHelper.getDefSeconds();
        int rew = CountdownHelper.getRewSeconds();
        if (def > 0) {
            def--;
        } else if (rew > 0) {
            rew--;
        }
        PrefsStore.prefs.edit().putInt("def_seconds", def).putInt("rew_seconds", rew).commit();
        CountdownHelper.getClock().setValue(CountdownHelper.formatDuration(def + rew));
        // With def 0 and rew 1 the tick leaves 0 and stops the service; with def 1 and rew 5 it
        // leaves 0 and 5, shows 5 seconds on the clock and reposts.
        if (def + rew <= 0) {
            CountdownHelper.stopService();
        } else {
            CountdownHelper.handler.postDelayed(this, 1000L);
        }
    }
}
