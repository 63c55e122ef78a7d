/*
 * Marker type for a panel that lays components over a content component.
 */
package com.daltevex.crossplatform;

public interface CPOverlayPanel<Component> extends CPComponent<Component> {
}
