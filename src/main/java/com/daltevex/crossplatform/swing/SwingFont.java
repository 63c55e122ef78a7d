/*
 * Swing CPFont that builds one java.awt.Font from name, style and size at construction and returns
 * that same instance.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPFont;

import java.awt.Font;

public class SwingFont implements CPFont<Font> {

    private final Font font;

    public SwingFont(String name, int style, int size) {
        font = new Font(name, style, size);
    }

    @Override
    public Font getNativeFont() {
        return font;
    }
}
