/*
 * Tests for the Swing canvas: each test adds layers of rectangle drawings to a fresh canvas, shows
 * its panel in a 20 by 20 frame, waits, and paints the panel into an ARGB image to check single
 * pixels. Direct, buffered, density, alpha-blended, opaque and averaging layers are covered, along
 * with redrawing after a drawing change or refresh, and removing all layers. Two further tests
 * check input and size listeners and the timing overlay without showing a frame. paint() must run
 * after the panel has a nonzero size, because the image is built from the panel's current width
 * and height.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IDrawingListener;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.pressure.Pressure;
import com.daltevex.igraphics.swing.SwingColor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SwingCanvasTest {

    /**
     * Plain 24-bit RGB values; new Color(RED) gives an opaque color, so equality with a painted
     * pixel also requires alpha 255.
     */
    private static final int RED = 0xff0000;
    private static final int BLUE = 0x0000ff;

    /**
     * Palette color i has red i * 50; the pressure doubles the hits.
     */
    private static final CPCanvas.PaletteProvider PALETTE = new CPCanvas.PaletteProvider() {
        public CPCanvas.Palette getPalette() {
            return new CPCanvas.Palette() {
                public CPColor<?> getColor(int index) {
                    return new SwingColor(index * 50, 0, 0, 255);
                }
            };
        }
    };
    /**
     * With PALETTE, one hit maps to index 2 (red 100) and two hits map to index 4 (red 200).
     */
    private static final Pressure DOUBLE = new Pressure() {
        public int getPaletteIndex(int hits) {
            return hits * 2;
        }
    };

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own canvas,
     * panel and frame.
     */
    private final SwingCanvas canvas = SwingFactory.getInstance().createCanvas();
    private final JComponent panel = canvas.getNativeComponent();
    private final JFrame frame = new JFrame();

    /**
     * Rectangles given as {x, y, width, height, rgb}.
     */
    private static class Rectangles implements IDrawing {
        private final List<IDrawingListener> listeners = new ArrayList<IDrawingListener>();
        /**
         * Volatile so that a new array written by the test thread is seen by whichever thread
         * later calls draw.
         */
        volatile int[][] rectangles;

        Rectangles(int[]... rectangles) {
            this.rectangles = rectangles;
        }

        /**
         * Replaces the rectangles and then tells every registered listener, which is how a layer
         * learns that it must be prepared again.
         */
        void change(int[]... rectangles) {
            this.rectangles = rectangles;
            for (IDrawingListener listener : listeners) {
                listener.iDrawingChanged();
            }
        }

        public void draw(IGraphics graphics) {
            // Each entry is read by index: 0 and 1 are the corner, 2 and 3 the size, 4 the RGB
            // color.
            for (int[] rectangle : rectangles) {
                graphics.setColor(new SwingColor(rectangle[4]));
                graphics.fillRect(rectangle[0], rectangle[1], rectangle[2], rectangle[3]);
            }
        }

        public void addIDrawingListener(IDrawingListener listener) {
            listeners.add(listener);
        }

        public void removeIDrawingListener(IDrawingListener listener) {
            listeners.remove(listener);
        }
    }

    @After
    public void closeFrame() {
        // Disposing the frame after each test releases its native window, including in tests that
        // never showed it.
        frame.dispose();
    }

    private void show() {
        // A 20 by 20 preferred size lets pack() make the panel exactly wide enough for two 10-wide
        // rectangles side by side.
        panel.setPreferredSize(new Dimension(20, 20));
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Waits for the postponing timer to prepare the layers, then paints the canvas panel.
     */
    private BufferedImage paint() throws Exception {
        Thread.sleep(300);
        // BufferedImage rejects a zero width or height, so the panel must already be laid out or
        // sized by hand.
        final BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_ARGB);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                final Graphics2D graphics = image.createGraphics();
                panel.paint(graphics);
                graphics.dispose();
            }
        });
        return image;
    }

    private static Color pixel(BufferedImage image, int x, int y) {
        // Passing true keeps the alpha byte, so tests can tell an untouched transparent pixel from
        // a painted one.
        return new Color(image.getRGB(x, y), true);
    }

    @Test
    public void directAndBufferedLayersShowTheDrawingsColors() throws Exception {
        canvas.addLayer(new Rectangles(new int[] {0, 0, 10, 10, RED}));
        canvas.addBufferedLayer(new Rectangles(new int[] {10, 0, 10, 10, BLUE}));
        show();
        final BufferedImage image = paint();
        assertEquals(new Color(RED), pixel(image, 5, 5));
        assertEquals(new Color(BLUE), pixel(image, 15, 5));
    }

    @Test
    public void densityColorsEachPixelByItsHits() throws Exception {
        canvas.addDensityLayer(CPCanvas.Rendering.Density, new Rectangles(new int[] {0, 0, 10, 10, BLUE}, new int[] {5, 0, 10, 10, BLUE}), DOUBLE, PALETTE);
        show();
        final BufferedImage image = paint();
        // Pixel (2,5) lies only in the first rectangle: 1 hit, index 2, red 100; pixel (7,5) lies
        // in both: 2 hits, index 4, red 200; pixel (5,15) lies below both rectangles and stays
        // transparent.
        assertEquals(new Color(100, 0, 0), pixel(image, 2, 5));
        assertEquals(new Color(200, 0, 0), pixel(image, 7, 5));
        assertEquals(0, pixel(image, 5, 15).getAlpha());
    }

    @Test
    public void alphaBlendedAndOpaqueUsePaletteColorOne() throws Exception {
        canvas.addDensityLayer(CPCanvas.Rendering.AlphaBlended, new Rectangles(new int[] {0, 0, 10, 10, BLUE}), DOUBLE, PALETTE);
        canvas.addDensityLayer(CPCanvas.Rendering.Opaque, new Rectangles(new int[] {10, 0, 10, 10, BLUE}), DOUBLE, PALETTE);
        show();
        final BufferedImage image = paint();
        // Each layer gets one hit per pixel, yet both expect red 50, i.e. palette index 1 and not
        // the doubled index; alpha blending is expected to leave about half opacity, 128 within a
        // tolerance of 1.
        assertEquals(50, pixel(image, 5, 5).getRed(), 1);
        assertEquals(128, pixel(image, 5, 5).getAlpha(), 1);
        assertEquals(new Color(50, 0, 0), pixel(image, 15, 5));
    }

    @Test
    public void averagingShowsTheMeanOfOverlappingColors() throws Exception {
        canvas.addAveragingLayer(CPCanvas.Rendering.Density, new Rectangles(new int[] {0, 0, 10, 10, RED}, new int[] {5, 0, 10, 10, BLUE}));
        show();
        final BufferedImage image = paint();
        // Pixel (7,5) is covered by red and blue, so the mean is 255/2 per channel, which becomes
        // 127; pixel (12,5) is covered only by blue.
        assertEquals(new Color(127, 0, 127), pixel(image, 7, 5));
        assertEquals(new Color(BLUE), pixel(image, 12, 5));
    }

    @Test
    public void drawingChangeShowsTheNewDrawing() throws Exception {
        final Rectangles drawing = new Rectangles(new int[] {0, 0, 10, 10, RED});
        canvas.addBufferedLayer(drawing);
        show();
        paint();
        // change() notifies the canvas, so the second paint is expected to show blue without any
        // further call.
        drawing.change(new int[] {0, 0, 10, 10, BLUE});
        assertEquals(new Color(BLUE), pixel(paint(), 5, 5));
    }

    @Test
    public void refreshPreparesEveryLayerAgain() throws Exception {
        final Rectangles drawing = new Rectangles(new int[] {0, 0, 10, 10, RED});
        canvas.addBufferedLayer(drawing);
        show();
        paint();
        // Assigning the field directly sends no notification, so only the refresh() call can make
        // the new blue rectangle appear.
        drawing.rectangles = new int[][] {{0, 0, 10, 10, BLUE}};
        canvas.refresh();
        assertEquals(new Color(BLUE), pixel(paint(), 5, 5));
    }

    @Test
    public void removeAllLayersLeavesNothingDrawn() throws Exception {
        final Rectangles drawing = new Rectangles(new int[] {0, 0, 10, 10, RED});
        canvas.addLayer(drawing);
        canvas.addBufferedLayer(drawing);
        show();
        canvas.removeAllLayers();
        assertEquals(0, pixel(paint(), 5, 5).getAlpha());
        // The same drawing was added twice, and after removal no listener may remain registered on
        // it.
        assertTrue(drawing.listeners.isEmpty());
    }

    @Test
    public void listenersHearInputAndSize() throws Exception {
        final EventRecorder recorder = new EventRecorder();
        canvas.addMouseListener(recorder);
        canvas.addMouseMotionListener(recorder);
        canvas.addMouseWheelListener(recorder);
        canvas.addKeyListener(recorder);
        final List<String> sizes = new ArrayList<String>();
        canvas.addSizeListener(new CPCanvas.SizeListener() {
            public void sizeChanged(double width, double height) {
                sizes.add(width + "x" + height);
            }
        });
        // dispatchEvent delivers the events synchronously to the panel's listeners, so the
        // recorder holds them by the time of the assertion.
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 2, 1, false));
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, 0, 3, 4, 0, false));
        panel.dispatchEvent(new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, 0, 5, 6, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -2));
        // The key event is passed straight to the panel's first key listener instead of going
        // through dispatch.
        panel.getKeyListeners()[0].keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
        panel.setSize(30, 40);
        // Resizing posts its component event to the event queue, so this empty task waits until
        // that event has reached the size listener.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        // The wheel entry reports the wheel rotation, -2, and the key entry reports the key code.
        assertEquals(Arrays.asList("pressed 1,2", "dragged 3,4", "wheel -2", "key pressed " + KeyEvent.VK_A), recorder.events);
        assertEquals(Arrays.asList("30.0x40.0"), sizes);
        assertEquals(30, canvas.getWidth(), 0);
    }

    @Test
    public void timingIsDrawnOnlyWhenShown() throws Exception {
        // The panel is never shown here, so it is sized by hand to give paint() a nonzero image.
        panel.setSize(200, 60);
        assertFalse(drawsAnything(paint()));
        canvas.setShowTiming(true);
        // With timing off, every pixel has to stay transparent; turning it on has to paint at
        // least one pixel.
        assertTrue(drawsAnything(paint()));
    }

    private static boolean drawsAnything(BufferedImage image) {
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (pixel(image, x, y).getAlpha() != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
