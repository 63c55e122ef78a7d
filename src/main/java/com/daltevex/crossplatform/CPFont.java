/*
 * Wraps a toolkit's native font behind a toolkit-neutral type.
 */
package com.daltevex.crossplatform;

public interface CPFont<Font> {
    Font getNativeFont();
}
