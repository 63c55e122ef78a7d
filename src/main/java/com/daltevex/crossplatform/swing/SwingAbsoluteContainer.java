/*
 * Positions children by explicit pixel bounds inside one JPanel whose layout manager is removed,
 * so each child sits exactly where setBounds puts it. Bounds pass in and out as java.awt.Rectangle
 * wrapped in SwingRectangle. The panel itself is the native component handed to parents.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.AbsoluteCPContainer;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPRectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class SwingAbsoluteContainer extends AbstractSwingComponent<JComponent> implements AbsoluteCPContainer<JComponent, java.awt.Rectangle> {

    private JPanel panel = new JPanel();

    /**
     * With a null layout nothing sizes the children. A child added without a setBounds call keeps
     * its default zero-size bounds.
     */
    public SwingAbsoluteContainer() {
        panel.setLayout(null);
    }

    @Override
    public void addComponent(CPComponent<? extends JComponent> component) {
        panel.add(component.getNativeComponent());
    }

    @Override
    public void addComponent(CPComponent<? extends JComponent> component, int zIndex) {
        panel.add(component.getNativeComponent());
        // In Swing a lower z-order paints on top, so zIndex 0 puts the new child above the others.
        // The index must lie within the current child count, or Swing throws
        // IllegalArgumentException.
        panel.setComponentZOrder(component.getNativeComponent(), zIndex);
    }

    @Override
    public void setBounds(CPComponent<? extends JComponent> component, CPRectangle<java.awt.Rectangle> rectangle) {
        component.getNativeComponent().setBounds(rectangle.getNativeRectangle());
    }

    @Override
    public CPRectangle<java.awt.Rectangle> getBounds(CPComponent<JComponent> component) {
        final java.awt.Rectangle bounds = component.getNativeComponent().getBounds();
        // Returns a new SwingRectangle built from the current bounds, not the live AWT rectangle.
        return new SwingRectangle(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    @Override
    public JComponent getNativeComponent() {
        return panel;
    }

    @Override
    public double getWidth() {
        return panel.getWidth();
    }

    @Override
    public double getHeight() {
        return panel.getHeight();
    }
}
