/*
 * Swing tab panel holding a single JTabbedPane created with the object; getNativeComponent hands
 * back that same pane on every call.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPTabPanel;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * Tabs are added through the native JTabbedPane.
 */
public class SwingTabPanel extends AbstractSwingComponent<JComponent> implements CPTabPanel<JComponent> {

    private final JTabbedPane tabbedPane = new JTabbedPane();

    @Override
    public JComponent getNativeComponent() {
        return tabbedPane;
    }
}
