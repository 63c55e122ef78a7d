package com.daltevex.igraphics;

/**
 * Handed in by the library's caller. A drawing tells its listeners when it changes, so the canvas
 * can draw it again.
 */
public interface IDrawing {
    void draw(IGraphics graphics);

    void addIDrawingListener(IDrawingListener listener);

    void removeIDrawingListener(IDrawingListener listener);
}
