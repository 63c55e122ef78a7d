/*
 * Marker type for a panel that lays components out in a column; it declares no methods.
 */
package com.daltevex.crossplatform;

public interface CPVerticalPanel<Component> extends CPComponent<Component> {
}
