/*
 * Label widget; as an interactive component, it takes mouse listeners.
 */
package com.daltevex.crossplatform;

public interface LabelCPComponent<Component, Font> extends CPInteractiveComponent<Component> {
}
