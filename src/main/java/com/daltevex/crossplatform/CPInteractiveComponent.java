/*
 * A component that takes the canvas's mouse and mouse-motion listener types, so widgets other than
 * the canvas report pointer events the same way.
 */
package com.daltevex.crossplatform;

public interface CPInteractiveComponent<Component> extends CPComponent<Component> {
    void addMouseListener(CPCanvas.MouseListener listener);

    void addMouseMotionListener(CPCanvas.MouseMotionListener listener);

    void removeMouseListener(CPCanvas.MouseListener listener);

    void removeMouseMotionListener(CPCanvas.MouseMotionListener listener);
}
