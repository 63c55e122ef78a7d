package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPHorizontalPanel;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Components added to the native panel are placed in a row, left to right.
 */
public class SwingHorizontalPanel extends AbstractSwingComponent<JComponent> implements CPHorizontalPanel<JComponent> {

    private final JPanel panel = new JPanel();

    public SwingHorizontalPanel() {
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    }

    @Override
    public JComponent getNativeComponent() {
        return panel;
    }
}
