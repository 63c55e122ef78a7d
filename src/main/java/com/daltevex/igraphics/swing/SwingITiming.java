package com.daltevex.igraphics.swing;

import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * Measures the time between start and end, and writes the last measurement onto a graphics.
 */
public class SwingITiming {

    private final String name;
    private long startNanos;
    private volatile long millis;

    public SwingITiming(String name) {
        this.name = name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void end() {
        millis = (System.nanoTime() - startNanos) / 1000000;
    }

    /**
     * Writes "name: n ms" at the left edge, offset pixels above the bottom.
     */
    public void draw(Graphics2D graphics, Dimension size, int offset) {
        graphics.drawString(name + ": " + millis + " ms", 0, size.height - offset);
    }
}
