package com.daltevex.igraphics.pressure;

/**
 * Handed in by the library's caller: turns how many shapes cover a pixel into a palette index.
 */
public interface Pressure {
    int getPaletteIndex(int hits);
}
