/*
 * Timer that listeners are added to, and that is started and stopped.
 */
package com.daltevex.crossplatform;

import com.daltevex.timer.Timer;

public interface CPTimer {
    void addTimerListener(Timer.TimerListner listener);

    void start();

    void stop();
}
