/*
 * Wraps a toolkit's native component, reachable through getNativeComponent, and accepts style
 * class names.
 */
package com.daltevex.crossplatform;

public interface CPComponent<Component> {
    Component getNativeComponent();

    void setStyleClass(String... name);
}
