/*
 * Wraps a toolkit's native rectangle, used as bounds in absolute containers.
 */
package com.daltevex.crossplatform;

public interface CPRectangle<Rectangle> {
    Rectangle getNativeRectangle();
}
