package com.daltevex.crossplatform.swing.layer;

import com.daltevex.igraphics.IDrawing;

import java.awt.Color;

/**
 * Gives each pixel the average red, green, blue and alpha of the colors of all shapes that cover
 * it. A pixel no shape covers stays empty.
 */
public class AveragingSwingLayer extends BufferedSwingLayer {

    public AveragingSwingLayer(IDrawing drawing, boolean transparent) {
        super(drawing, transparent);
    }

    @Override
    public void prepare(int width, int height) {
        final int[][] sums = new int[4][width * height];
        rasterise(new PixelGraphics(width, height) {
            @Override
            protected void hit(int pixel, Color color) {
                sums[0][pixel] += color.getRed();
                sums[1][pixel] += color.getGreen();
                sums[2][pixel] += color.getBlue();
                sums[3][pixel] += color.getAlpha();
            }

            @Override
            protected int colorOf(int pixel, int hits) {
                return new Color(sums[0][pixel] / hits, sums[1][pixel] / hits, sums[2][pixel] / hits, sums[3][pixel] / hits).getRGB();
            }
        });
    }
}
