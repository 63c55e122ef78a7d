/*
 * Marker type for a border panel; it adds no methods to CPComponent.
 */
package com.daltevex.crossplatform;

public interface CPBorderPanel<Component> extends CPComponent<Component> {
}
