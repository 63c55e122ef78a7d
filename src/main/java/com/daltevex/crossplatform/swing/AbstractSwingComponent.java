/*
 * Stores style classes for Swing-backed components by joining the given names with single spaces
 * and saving the result as a client property on the native component under STYLE_CLASS_KEY.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPComponent;

import javax.swing.JComponent;

public abstract class AbstractSwingComponent<Component extends JComponent> implements CPComponent<Component> {
    public static final String STYLE_CLASS_KEY = "styleClass";

    @Override
    public void setStyleClass(String... name) {
        AbstractSwingComponent.setStyleClass(this, name);
    }

    /**
     * Shared by subclasses and by classes that cannot extend this one. For ("a", "b") it stores "a
     * b". With no names the joined value stays null, and putClientProperty with null removes the
     * key.
     */
    public static <Component extends JComponent> void setStyleClass(CPComponent<Component> component, String... name) {
        String composedStyleClass = null;
        for (String styleClass : name) {
            if (composedStyleClass == null) {
                composedStyleClass = styleClass;
            } else {
                composedStyleClass += " " + styleClass;
            }
        }
        component.getNativeComponent().putClientProperty(STYLE_CLASS_KEY, composedStyleClass);
    }
}
