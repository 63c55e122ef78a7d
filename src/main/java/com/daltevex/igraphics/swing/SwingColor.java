/*
 * Swing CPColor holding one java.awt.Color, built from components or from rgb, or taken as given.
 * getNativeColor returns that object.
 */
package com.daltevex.igraphics.swing;

import com.daltevex.igraphics.CPColor;

import java.awt.Color;

public class SwingColor implements CPColor<Color> {

    private final Color color;

    /**
     * Each component must lie in 0 to 255, or java.awt.Color throws IllegalArgumentException.
     */
    public SwingColor(int red, int green, int blue, int alpha) {
        this(new Color(red, green, blue, alpha));
    }

    /**
     * The rgb value is opaque: its top byte is ignored.
     */
    public SwingColor(int rgb) {
        this(new Color(rgb));
    }

    public SwingColor(Color color) {
        this.color = color;
    }

    @Override
    public Color getNativeColor() {
        return color;
    }
}
