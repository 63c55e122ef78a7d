package com.daltevex.timer;

/**
 * Runs on a thread of its own, given by the caller.
 */
public abstract class Timer implements Runnable {

    public interface TimerListner {
        void timerTriggered();
    }

    public abstract void restart();
}
