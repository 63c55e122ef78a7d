package com.daltevex.crossplatform.swing;

import javax.swing.JSplitPane;

/**
 * The horizontal split panel turned on its side: the first widget goes on top and the last below.
 */
public class SwingVerticalSplitPanel extends SwingHoritzonalSplitPanel {

    public SwingVerticalSplitPanel() {
        ((JSplitPane) getNativeComponent()).setOrientation(JSplitPane.VERTICAL_SPLIT);
    }
}
