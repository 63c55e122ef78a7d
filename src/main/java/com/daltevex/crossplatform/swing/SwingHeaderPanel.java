/*
 * Stacks up to three components in a BorderLayout panel: header on top, content filling the
 * middle, footer at the bottom.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPHeaderPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class SwingHeaderPanel extends AbstractSwingComponent<JComponent> implements CPHeaderPanel<JComponent> {

    private final JPanel panel = new JPanel();

    public SwingHeaderPanel() {
        panel.setLayout(new BorderLayout());
    }

    @Override
    public void setHeader(CPComponent<? extends JComponent> widget) {
        // BorderLayout gives the header and footer their preferred height at full width, and the
        // centre gets all the remaining space.
        panel.add(widget.getNativeComponent(), BorderLayout.NORTH);
    }

    @Override
    public void setContent(CPComponent<? extends JComponent> widget) {
        panel.add(widget.getNativeComponent(), BorderLayout.CENTER);
    }

    @Override
    public void setFooter(CPComponent<? extends JComponent> widget) {
        panel.add(widget.getNativeComponent(), BorderLayout.SOUTH);
    }

    @Override
    public JComponent getNativeComponent() {
        return panel;
    }
}
