/*
 * Contract for a layered drawing surface: each add call stacks an IDrawing together with a way of
 * rendering it. Density layers also take a Pressure, which turns a cover count into a palette
 * index, and a PaletteProvider, which gives the colors for those indexes. Nested listener and
 * event types carry mouse, wheel, key and size input in a toolkit-neutral form.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.pressure.Pressure;

public interface CPCanvas<Component> extends CPComponent<Component> {

    enum Rendering {
        Density, AlphaBlended, Opaque
    }

    /**
     * The Swing density layer asks for the palette again at every prepare, so a new palette shows
     * at the next one.
     */
    interface PaletteProvider {
        Palette getPalette();
    }

    /**
     * The index passed in comes from Pressure.getPaletteIndex for a pixel's cover count.
     */
    interface Palette {
        CPColor<?> getColor(int index);
    }

    interface MouseListener {
        void mouseClicked(MouseEvent event);

        void mousePressed(MouseEvent event);

        void mouseReleased(MouseEvent event);

        void mouseEntered(MouseEvent event);

        void mouseExited(MouseEvent event);
    }

    interface MouseMotionListener {
        void mouseDragged(MouseEvent event);

        void mouseMoved(MouseEvent event);
    }

    interface MouseWheelListener {
        void mouseWheelMoved(MouseWheelEvent event);
    }

    interface KeyListener {
        void keyTyped(KeyEvent event);

        void keyPressed(KeyEvent event);

        void keyReleased(KeyEvent event);
    }

    interface MouseEvent {
        int getX();

        int getY();

        boolean isMenuShortcutKeyDown();

        boolean isAltKeyDown();

        boolean isShiftKeyDown();

        boolean isMultipleSelectionKey();

        boolean isPopupTrigger();

        boolean isLeftMouseButton();

        boolean isMiddleMouseButton();

        void stopPropagation();

        int getClickCount();
    }

    interface MouseWheelEvent {
        int getX();

        int getY();

        int getWheelRotation();
    }

    interface KeyEvent {
        int getKeyCode();
    }

    /**
     * AbstractCanvas calls each listener that was added, in the order it was added, with the new
     * width and height.
     */
    interface SizeListener {
        void sizeChanged(double width, double height);
    }

    /**
     * The pressure and palette provider are only given here; the averaging and plain layers take
     * none.
     */
    void addDensityLayer(Rendering rendering, IDrawing drawing, Pressure pressure, PaletteProvider paletteProvider);

    void addAveragingLayer(Rendering rendering, IDrawing drawing);

    void addLayer(IDrawing drawing);

    void addBufferedLayer(IDrawing drawing);

    void removeAllLayers();

    double getWidth();

    double getHeight();

    void refresh();

    void repaint();

    void addMouseListener(MouseListener listener);

    void addMouseMotionListener(MouseMotionListener listener);

    void addMouseWheelListener(MouseWheelListener listener);

    void addKeyListener(KeyListener listener);
}
