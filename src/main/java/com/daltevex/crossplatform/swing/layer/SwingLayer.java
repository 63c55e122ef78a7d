package com.daltevex.crossplatform.swing.layer;

import java.awt.Graphics2D;

public interface SwingLayer {
    /**
     * Called by the canvas's timer thread, outside paint, with the canvas size.
     */
    void prepare(int width, int height);

    /**
     * Called in paint; draws what prepare made ready.
     */
    void render(Graphics2D graphics);
}
