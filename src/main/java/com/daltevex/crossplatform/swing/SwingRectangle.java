/*
 * Swing CPRectangle holding one java.awt.Rectangle made at construction. getNativeRectangle
 * returns that object itself, so changes made through it show in this wrapper.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPRectangle;

import java.awt.Rectangle;

public class SwingRectangle implements CPRectangle<Rectangle> {

    private final Rectangle rectangle;

    public SwingRectangle(int x, int y, int width, int height) {
        rectangle = new Rectangle(x, y, width, height);
    }

    @Override
    public Rectangle getNativeRectangle() {
        return rectangle;
    }
}
