/*
 * Adapts javax.swing.Timer to CPTimer. The Swing timer is created without a listener, and each
 * TimerListner added later is wrapped in an ActionListener that forwards every tick to
 * timerTriggered.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPTimer;
import com.daltevex.timer.Timer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls its listeners on the event dispatch thread every millis ms, from start until stop.
 */
public class SwingTimer implements CPTimer {

    private final javax.swing.Timer timer;

    public SwingTimer(int millis) {
        // With no listener yet, ticks do nothing until addTimerListener is called.
        timer = new javax.swing.Timer(millis, null);
    }

    @Override
    public void addTimerListener(final Timer.TimerListner listener) {
        // Each call makes a new wrapper, so adding the same listener twice calls it twice per
        // tick.
        timer.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                listener.timerTriggered();
            }
        });
    }

    @Override
    public void start() {
        timer.start();
    }

    @Override
    public void stop() {
        timer.stop();
    }
}
