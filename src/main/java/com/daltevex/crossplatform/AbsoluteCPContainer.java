/*
 * Contract for a container that places components at given rectangles, optionally with a z-index,
 * and reports its own width and height.
 */
package com.daltevex.crossplatform;

public interface AbsoluteCPContainer<Component, Rectangle> extends CPComponent<Component> {
    void addComponent(CPComponent<? extends Component> component);

    void addComponent(CPComponent<? extends Component> component, int zIndex);

    void setBounds(CPComponent<? extends Component> component, CPRectangle<Rectangle> rectangle);

    CPRectangle<Rectangle> getBounds(CPComponent<Component> component);

    double getWidth();

    double getHeight();
}
