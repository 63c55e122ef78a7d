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
        final PixelGraphics graphics = new PixelGraphics(width, height);
        drawing.draw(graphics);
        // Asked at each prepare, so a palette change shows at the next one.
        final CPCanvas.Palette palette = paletteProvider.getPalette();
        final int[] pixels = new int[graphics.hits.length];
        for (int pixel = 0; pixel < pixels.length; pixel++) {
            if (graphics.hits[pixel] > 0) {
                pixels[pixel] = ((Color) palette.getColor(pressure.getPaletteIndex(graphics.hits[pixel])).getNativeColor()).getRGB();
            }
        }
        setPixels(pixels, width, height);
    }
}
