package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPVerticalPanel;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Components added to the native panel are placed in a column, top to bottom.
 */
public class SwingVerticalPanel extends AbstractSwingComponent<JComponent> implements CPVerticalPanel<JComponent> {

    private final JPanel panel = new JPanel();

    public SwingVerticalPanel() {
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    }

    @Override
    public JComponent getNativeComponent() {
        return panel;
    }
}
