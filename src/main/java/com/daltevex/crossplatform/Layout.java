/*
 * Empty marker type passed to createAbsoluteContainer; it declares no methods.
 */
package com.daltevex.crossplatform;

public interface Layout {
}
