/*
 * Marker type for a panel that lays components out in a row; it declares no methods.
 */
package com.daltevex.crossplatform;

public interface CPHorizontalPanel<Component> extends CPComponent<Component> {
}
