package com.daltevex.igraphics.swing;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IGraphics;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Adapts a Graphics2D to IGraphics so drawings can paint onto Swing. setColor unwraps the CPColor,
 * and fillRect passes its arguments straight through.
 */
public class SwingIGraphics implements IGraphics {

    private final Graphics2D graphics;

    public SwingIGraphics(Graphics2D graphics) {
        this.graphics = graphics;
    }

    @Override
    public void setColor(CPColor<?> color) {
        // Throws ClassCastException if the color's native object is not a java.awt.Color.
        graphics.setColor((Color) color.getNativeColor());
    }

    @Override
    public void fillRect(int x, int y, int width, int height) {
        graphics.fillRect(x, y, width, height);
    }
}
