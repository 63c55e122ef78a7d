/*
 * Base CPFormat that answers null for horizontal alignment and class name, leaving format and
 * parse to subclasses.
 */
package com.daltevex.format;

public abstract class AbstractFormat implements CPFormat {

    public HorizontalAlignment getHorizontalAlignment() {
        return null;
    }

    public String getClassName() {
        return null;
    }
}
