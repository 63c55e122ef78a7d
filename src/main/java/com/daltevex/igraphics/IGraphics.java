package com.daltevex.igraphics;

public interface IGraphics {
    /**
     * Shapes drawn after this call take the given color.
     */
    void setColor(CPColor<?> color);

    void fillRect(int x, int y, int width, int height);
}
