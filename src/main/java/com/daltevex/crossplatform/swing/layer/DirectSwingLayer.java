/*
 * Layer with no buffer: prepare does nothing, and render wraps the paint graphics in a new
 * SwingIGraphics and runs the drawing through it every time.
 */
package com.daltevex.crossplatform.swing.layer;

import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.swing.SwingIGraphics;

import java.awt.Graphics2D;

/**
 * Draws the drawing straight onto the canvas at every paint.
 */
public class DirectSwingLayer implements SwingLayer {

    private final IDrawing drawing;

    public DirectSwingLayer(IDrawing drawing) {
        this.drawing = drawing;
    }

    /**
     * Nothing is cached, so the size is not used.
     */
    @Override
    public void prepare(int width, int height) {

    }

    @Override
    public void render(Graphics2D graphics) {
        drawing.draw(new SwingIGraphics(graphics));
    }
}
