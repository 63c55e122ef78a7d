/*
 * Tests that a PostponingTimer fires only once when it is restarted several times in quick
 * succession, and only after the delay counted from the last restart. The timer runs on its own
 * thread, which the test interrupts after the checks.
 */
package com.daltevex.timer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PostponingTimerTest {

    @Test
    public void restartsInARowFireOnceAfterTheLast() throws Exception {
        final AtomicInteger calls = new AtomicInteger();
        final AtomicLong firedAt = new AtomicLong();
        final PostponingTimer timer = new PostponingTimer(200, new Timer.TimerListner() {
            public void timerTriggered() {
                calls.incrementAndGet();
                firedAt.set(System.currentTimeMillis());
            }
        });
        final Thread thread = new Thread(timer);
        thread.start();
        long lastRestart = 0;
        // Five restarts 20 ms apart all fall within the 200 ms delay, so each one pushes the
        // firing back again.
        for (int restart = 0; restart < 5; restart++) {
            lastRestart = System.currentTimeMillis();
            timer.restart();
            Thread.sleep(20);
        }
        // 600 ms leaves ample time for the single firing at about lastRestart + 200.
        Thread.sleep(600);
        thread.interrupt();
        assertEquals(1, calls.get());
        assertTrue(firedAt.get() >= lastRestart + 200);
    }
}
