package com.daltevex.crossplatform.swing.layer;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.swing.SwingIGraphics;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws the drawing into an image in prepare; render only copies that image onto the canvas.
 */
public class BufferedSwingLayer implements SwingLayer {

    protected final IDrawing drawing;
    private final int offsetX;
    private final int offsetY;
    private final boolean transparent;
    private final CPColor<?> color;
    private final Composite composite;
    /**
     * Written by the timer thread and read in paint.
     */
    private volatile BufferedImage image;

    public BufferedSwingLayer(IDrawing drawing, boolean transparent) {
        this(drawing, transparent, null, null);
    }

    /**
     * A non-null color replaces every color the drawing asks for; a non-null composite is set
     * before drawing.
     */
    public BufferedSwingLayer(IDrawing drawing, boolean transparent, CPColor<?> color, Composite composite) {
        this(drawing, 0, 0, transparent, color, composite);
    }

    protected BufferedSwingLayer(IDrawing drawing, int offsetX, int offsetY, boolean transparent, CPColor<?> color, Composite composite) {
        this.drawing = drawing;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.transparent = transparent;
        this.color = color;
        this.composite = composite;
    }

    @Override
    public void prepare(int width, int height) {
        final BufferedImage image = createImage(width, height);
        if (image != null) {
            final Graphics2D graphics = image.createGraphics();
            if (composite != null) {
                graphics.setComposite(composite);
            }
            if (color != null) {
                graphics.setColor((Color) color.getNativeColor());
                drawing.draw(new SwingIGraphics(graphics) {
                    @Override
                    public void setColor(CPColor<?> ignored) {

                    }
                });
            } else {
                drawing.draw(new SwingIGraphics(graphics));
            }
            graphics.dispose();
        }
        this.image = image;
    }

    /**
     * Returns null for an empty size, which a panel has before it is laid out.
     */
    private BufferedImage createImage(int width, int height) {
        if (width < 1 || height < 1) {
            return null;
        }
        return new BufferedImage(width, height, transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
    }

    /**
     * For the layers that work out each pixel themselves: draws the drawing through the given
     * graphics and gives each covered pixel the color it works out. A pixel no shape covers stays
     * empty.
     */
    protected void rasterise(PixelGraphics graphics) {
        drawing.draw(graphics);
        final int[] pixels = new int[graphics.hits.length];
        for (int pixel = 0; pixel < pixels.length; pixel++) {
            if (graphics.hits[pixel] > 0) {
                pixels[pixel] = graphics.colorOf(pixel, graphics.hits[pixel]);
            }
        }
        final BufferedImage image = createImage(graphics.width, graphics.height);
        if (image != null) {
            image.setRGB(0, 0, graphics.width, graphics.height, pixels, 0, graphics.width);
        }
        this.image = image;
    }

    @Override
    public void render(Graphics2D graphics) {
        final BufferedImage image = this.image;
        if (image != null) {
            graphics.drawImage(image, offsetX, offsetY, null);
        }
    }

    /**
     * Counts, for each pixel of a width by height area, how many of the drawing's rectangles cover
     * it, and hands each covering to hit with the color then set.
     */
    protected abstract static class PixelGraphics implements IGraphics {
        private final int width;
        private final int height;
        private final int[] hits;
        private Color color;

        public PixelGraphics(int width, int height) {
            this.width = width;
            this.height = height;
            this.hits = new int[width * height];
        }

        @Override
        public void setColor(CPColor<?> color) {
            this.color = (Color) color.getNativeColor();
        }

        @Override
        public void fillRect(int x, int y, int width, int height) {
            for (int row = Math.max(y, 0); row < Math.min(y + height, this.height); row++) {
                for (int column = Math.max(x, 0); column < Math.min(x + width, this.width); column++) {
                    final int pixel = row * this.width + column;
                    hits[pixel]++;
                    hit(pixel, color);
                }
            }
        }

        protected void hit(int pixel, Color color) {

        }

        /**
         * The ARGB value of a pixel that hits shapes cover.
         */
        protected abstract int colorOf(int pixel, int hits);
    }
}
