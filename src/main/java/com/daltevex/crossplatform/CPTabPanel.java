/*
 * Marker type for a tabbed panel; it declares no methods of its own.
 */
package com.daltevex.crossplatform;

public interface CPTabPanel<Component> extends CPComponent<Component> {
}
