/*
 * Places two components side by side in a JSplitPane with a draggable divider: the first widget on
 * the left, the last on the right.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPSplitPanel;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

public class SwingHoritzonalSplitPanel extends AbstractSwingComponent<JComponent> implements CPSplitPanel<JComponent> {

    /**
     * Only the constructor assigns this, so the native component stays the same pane for this
     * object's whole life.
     */
    private JSplitPane splitPane;

    public SwingHoritzonalSplitPanel() {
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    }

    @Override
    public void setFirstWidget(CPComponent<JComponent> firstComponent) {
        splitPane.setLeftComponent(firstComponent.getNativeComponent());
    }

    @Override
    public void setLastWidget(CPComponent<JComponent> lastComponent) {
        splitPane.setRightComponent(lastComponent.getNativeComponent());
    }

    @Override
    public JComponent getNativeComponent() {
        return splitPane;
    }
}
