/*
 * Supplies Swing implementations of the cross-platform panels, labels, canvas, geometry, colours,
 * fonts and timers through one process-wide instance. Each create method builds a new Swing-backed
 * object over java.awt types. createComponent instead adapts an existing JComponent, so it can be
 * passed wherever a cross-platform component is expected. Formatting is handed to the separate
 * Swing format factory singleton.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.AbsoluteCPContainer;
import com.daltevex.crossplatform.AbstractCPFactory;
import com.daltevex.crossplatform.CPBorderPanel;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPFont;
import com.daltevex.crossplatform.CPHeaderPanel;
import com.daltevex.crossplatform.CPHorizontalPanel;
import com.daltevex.crossplatform.CPOverlayPanel;
import com.daltevex.crossplatform.CPRectangle;
import com.daltevex.crossplatform.CPSplitPanel;
import com.daltevex.crossplatform.CPTabPanel;
import com.daltevex.crossplatform.CPTimer;
import com.daltevex.crossplatform.CPVerticalPanel;
import com.daltevex.crossplatform.LabelCPComponent;
import com.daltevex.crossplatform.Layout;
import com.daltevex.format.FormatFactory;
import com.daltevex.format.swing.SwingFormatFactory;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.swing.SwingColor;

import javax.swing.JComponent;

public class SwingFactory extends AbstractCPFactory<JComponent, java.awt.Font, java.awt.Rectangle, java.awt.Color> {

    /**
     * Created eagerly at class load, so getInstance needs no locking and returns the same object
     * every time.
     */
    private static SwingFactory instance = new SwingFactory();

    public static SwingFactory getInstance() {
        return instance;
    }

    /**
     * Private so other classes cannot create instances; use getInstance instead.
     */
    private SwingFactory() {

    }

    @Override
    public CPOverlayPanel<? extends JComponent> createOverlayPanel(CPComponent<? extends JComponent> content) {
        return new SwingOverlayPanel(content);
    }

    @Override
    public AbsoluteCPContainer<JComponent, java.awt.Rectangle> createAbsoluteContainer(Layout layout) {
        return new SwingAbsoluteContainer();
    }

    @Override
    public CPHorizontalPanel<JComponent> createHorizontalPanel() {
        return new SwingHorizontalPanel();
    }

    @Override
    public CPVerticalPanel<JComponent> createVerticalPanel() {
        return new SwingVerticalPanel();
    }

    @Override
    public CPHeaderPanel<JComponent> createHeaderPanel() {
        return new SwingHeaderPanel();
    }

    @Override
    public CPBorderPanel<JComponent> createBorderPanel() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CPSplitPanel<JComponent> createHorizontalSplitPanel() {
        return new SwingHoritzonalSplitPanel();
    }

    @Override
    public CPSplitPanel<JComponent> createVerticalSplitPanel() {
        return new SwingVerticalSplitPanel();
    }

    @Override
    public CPTabPanel<JComponent> createTabPanel() {
        return new SwingTabPanel();
    }

    /**
     * Wraps the given component without copying it. getNativeComponent returns that same object,
     * so styling through the wrapper changes the original component.
     */
    @Override
    public <C extends JComponent> CPComponent<C> createComponent(C component) {
        return new AbstractSwingComponent<C>() {
            @Override
            public C getNativeComponent() {
                return component;
            }

        };
    }

    @Override
    public LabelCPComponent<JComponent, java.awt.Font> createLabel(String label) {
        return new SwingLabel(label);
    }

    /**
     * Declared to return SwingCanvas rather than the interface type, so callers of this factory
     * reach the Swing canvas methods without a cast.
     */
    @Override
    public SwingCanvas createCanvas() {
        return new SwingCanvas();
    }

    @Override
    public CPFont<java.awt.Font> createFont(String name, int style, int size) {
        return new SwingFont(name, style, size);
    }

    @Override
    public CPRectangle<java.awt.Rectangle> createRectangle(int x, int y, int width, int height) {
        return new SwingRectangle(x, y, width, height);
    }

    @Override
    public CPColor<java.awt.Color> createColor(int red, int green, int blue, int alpha) {
        return new SwingColor(red, green, blue, alpha);
    }

    @Override
    public CPColor<java.awt.Color> createColor(int rgb) {
        return new SwingColor(rgb);
    }

    /**
     * Only java.awt.Color is accepted. Any other object, including null, yields null rather than
     * an exception.
     */
    @Override
    public CPColor<java.awt.Color> createColor(Object o) {
        if (o instanceof java.awt.Color) {
            return new SwingColor((java.awt.Color) o);
        }
        return null;
    }

    @Override
    public CPTimer createTimer(int millis) {
        return new SwingTimer(millis);
    }

    /**
     * True when subClass is superClass or one of its subtypes: (Object.class, String.class) is
     * true, and the reverse is false.
     */
    @Override
    public boolean isAssignableFrom(Class superClass, Class subClass) {
        return superClass.isAssignableFrom(subClass);
    }

    @Override
    public FormatFactory getFormatFactory() {
        return SwingFormatFactory.getInstance();
    }
}
