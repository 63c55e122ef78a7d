/*
 * Panel split in two, with a first widget and a last widget.
 */
package com.daltevex.crossplatform;

public interface CPSplitPanel<Component> extends CPComponent<Component> {
    void setFirstWidget(CPComponent<Component> firstComponent);

    void setLastWidget(CPComponent<Component> lastComponent);
}
