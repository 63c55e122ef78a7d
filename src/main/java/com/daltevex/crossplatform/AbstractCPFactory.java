/*
 * Abstract factory through which callers build panels, labels, canvases, fonts, rectangles,
 * colors, timers and formats without naming a toolkit. The type parameters stand for that
 * toolkit's own component, font, rectangle and color classes, and a subclass supplies every
 * method.
 */
package com.daltevex.crossplatform;

import com.daltevex.format.FormatFactory;
import com.daltevex.igraphics.CPColor;

public abstract class AbstractCPFactory<Component, Font, Rectangle, Color> {

    public abstract CPOverlayPanel<? extends Component> createOverlayPanel(CPComponent<? extends Component> content);

    public abstract AbsoluteCPContainer<Component, Rectangle> createAbsoluteContainer(Layout layout);

    public abstract CPHorizontalPanel<Component> createHorizontalPanel();

    public abstract CPVerticalPanel<Component> createVerticalPanel();

    public abstract CPHeaderPanel<Component> createHeaderPanel();

    public abstract CPBorderPanel<Component> createBorderPanel();

    public abstract CPSplitPanel<Component> createHorizontalSplitPanel();

    public abstract CPSplitPanel<Component> createVerticalSplitPanel();

    public abstract CPTabPanel<Component> createTabPanel();

    /**
     * Wraps an existing native component of the toolkit as a CPComponent of the same type.
     */
    public abstract <C extends Component> CPComponent<C> createComponent(C component);

    public abstract LabelCPComponent<Component, Font> createLabel(String label);

    public abstract AbstractCanvas<Component> createCanvas();

    public abstract CPFont<Font> createFont(String name, int style, int size);

    public abstract CPRectangle<Rectangle> createRectangle(int x, int y, int width, int height);

    /**
     * Builds a color from separate red, green, blue and alpha components.
     */
    public abstract CPColor<Color> createColor(int red, int green, int blue, int alpha);

    /**
     * Builds a color from one packed rgb value, as the example does with 0xff0000.
     */
    public abstract CPColor<Color> createColor(int rgb);

    public abstract CPColor<Color> createColor(Object o);

    public abstract CPTimer createTimer(int millis);

    public abstract boolean isAssignableFrom(Class superClass, Class subClass);

    /**
     * Gives the factory for number and date formats used with this toolkit.
     */
    public abstract FormatFactory getFormatFactory();
}
