/*
 * Panel with three slots, header, content and footer, each filled by its own setter.
 */
package com.daltevex.crossplatform;

public interface CPHeaderPanel<Component> extends CPComponent<Component> {
    void setHeader(CPComponent<? extends Component> widget);

    void setContent(CPComponent<? extends Component> widget);

    void setFooter(CPComponent<? extends Component> widget);
}
