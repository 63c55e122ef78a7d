package com.daltevex.timer;

/**
 * Calls its listener once when millis have passed since the last restart. A restart before then
 * postpones the call, so a burst of restarts gives a single call.
 */
public class PostponingTimer extends Timer {

    private final int millis;
    private final TimerListner listener;
    private boolean pending;
    private long due;

    public PostponingTimer(int millis, TimerListner listener) {
        this.millis = millis;
        this.listener = listener;
    }

    @Override
    public synchronized void restart() {
        pending = true;
        due = System.currentTimeMillis() + millis;
        notifyAll();
    }

    /**
     * Runs until its thread is interrupted.
     */
    @Override
    public void run() {
        try {
            while (true) {
                waitUntilDue();
                listener.timerTriggered();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private synchronized void waitUntilDue() throws InterruptedException {
        while (!pending) {
            wait();
        }
        long left;
        // A restart while waiting moves the due time, so the time left is read again.
        while ((left = due - System.currentTimeMillis()) > 0) {
            wait(left);
        }
        pending = false;
    }
}
