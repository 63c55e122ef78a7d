/*
 * Adds mouse input to Swing-backed components by wrapping each cross-platform listener in an AWT
 * listener registered on the native component. Every AWT callback builds a fresh
 * SwingCanvas.SwingMouseEvent around the AWT event and forwards it to the matching method, so
 * callers only ever see the cross-platform event type. The native component comes from the
 * subclass's getNativeComponent.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.crossplatform.CPInteractiveComponent;

import javax.swing.JComponent;

public abstract class AbstractSwingInteractiveComponent<Component extends JComponent> extends AbstractSwingComponent<Component> implements CPInteractiveComponent<Component> {

    @Override
    public void addMouseListener(final CPCanvas.MouseListener listener) {
        // Each call registers a new anonymous adapter, and nothing links it back to the listener.
        // Adding the same listener twice therefore delivers every event to it twice.
        getNativeComponent().addMouseListener(new java.awt.event.MouseListener() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e) {
                listener.mouseClicked(new SwingCanvas.SwingMouseEvent(e));
            }

            @Override
            public void mousePressed(java.awt.event.MouseEvent e) {
                listener.mousePressed(new SwingCanvas.SwingMouseEvent(e));
            }

            @Override
            public void mouseReleased(java.awt.event.MouseEvent e) {
                listener.mouseReleased(new SwingCanvas.SwingMouseEvent(e));
            }

            @Override
            public void mouseEntered(java.awt.event.MouseEvent e) {
                listener.mouseEntered(new SwingCanvas.SwingMouseEvent(e));
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent e) {
                listener.mouseExited(new SwingCanvas.SwingMouseEvent(e));
            }
        });
    }

    @Override
    public void addMouseMotionListener(final CPCanvas.MouseMotionListener listener) {
        // Drag and move events arrive only through this motion listener, not through
        // addMouseListener, so a caller that tracks drags must register here as well.
        getNativeComponent().addMouseMotionListener(new java.awt.event.MouseMotionListener() {
            @Override
            public void mouseDragged(java.awt.event.MouseEvent e) {
                listener.mouseDragged(new SwingCanvas.SwingMouseEvent(e));
            }

            @Override
            public void mouseMoved(java.awt.event.MouseEvent e) {
                listener.mouseMoved(new SwingCanvas.SwingMouseEvent(e));
            }
        });
    }

    @Override
    public void removeMouseListener(CPCanvas.MouseListener listener) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void removeMouseMotionListener(CPCanvas.MouseMotionListener listener) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
