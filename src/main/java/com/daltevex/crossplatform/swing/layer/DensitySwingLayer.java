package com.daltevex.crossplatform.swing.layer;

import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.pressure.Pressure;

import java.awt.Color;

/**
 * Colors each pixel by how many of the drawing's shapes cover it: the pressure turns the count into
 * a palette index. A pixel no shape covers stays empty.
 */
public class DensitySwingLayer extends BufferedSwingLayer {

    private final Pressure pressure;
    private final CPCanvas.PaletteProvider paletteProvider;

    public DensitySwingLayer(IDrawing drawing, int offsetX, int offsetY, boolean transparent, Pressure pressure, CPCanvas.PaletteProvider paletteProvider) {
        super(drawing, offsetX, offsetY, transparent, null, null);
        this.pressure = pressure;
        this.paletteProvider = paletteProvider;
    }

    @Override
    public void prepare(int width, int height) {
        // Asked at each prepare, so a palette change shows at the next one.
        final CPCanvas.Palette palette = paletteProvider.getPalette();
        rasterise(new PixelGraphics(width, height) {
            @Override
            protected int colorOf(int pixel, int hits) {
                return ((Color) palette.getColor(pressure.getPaletteIndex(hits)).getNativeColor()).getRGB();
            }
        });
    }
}
