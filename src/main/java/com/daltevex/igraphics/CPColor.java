/*
 * Wraps a toolkit's native color; the Swing classes cast it to java.awt.Color.
 */
package com.daltevex.igraphics;

public interface CPColor<Color> {
    Color getNativeColor();
}
