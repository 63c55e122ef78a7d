package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPOverlayPanel;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

/**
 * The content fills the panel on its lowest layer. Components added to the native panel go on the
 * default layer above it, at the bounds given to them.
 */
public class SwingOverlayPanel extends AbstractSwingComponent<JComponent> implements CPOverlayPanel<JComponent> {

    private final JComponent content;
    private final JLayeredPane panel = new JLayeredPane() {
        @Override
        public void doLayout() {
            content.setBounds(0, 0, getWidth(), getHeight());
        }
    };

    public SwingOverlayPanel(CPComponent<? extends JComponent> content) {
        this.content = content.getNativeComponent();
        panel.add(this.content, JLayeredPane.FRAME_CONTENT_LAYER);
    }

    @Override
    public JComponent getNativeComponent() {
        return panel;
    }
}
