/*
 * Swing label that wraps a JLabel made with the given text and hands it out typed as JComponent.
 * Callers cast it back to JLabel to change the text.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.LabelCPComponent;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class SwingLabel extends AbstractSwingInteractiveComponent<JComponent> implements LabelCPComponent<JComponent, java.awt.Font> {

    private final JLabel label;

    public SwingLabel(String label) {
        this.label = new JLabel(label);
    }

    @Override
    public JComponent getNativeComponent() {
        return label;
    }
}
