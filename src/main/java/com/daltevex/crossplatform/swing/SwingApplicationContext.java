/*
 * Hosts the root component in a top-level window. setup builds an 800 by 400 frame with the
 * component filling its centre, and show makes that frame visible. setup must run first, because
 * frame is null until then.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPApplicationContext;
import com.daltevex.crossplatform.CPComponent;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class SwingApplicationContext implements CPApplicationContext<JComponent> {

    private JFrame frame;

    @Override
    public void setup(CPComponent<JComponent> component) {
        frame = new JFrame();
        // Closing this window exits the JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add(component.getNativeComponent(), BorderLayout.CENTER);
        frame.setSize(800, 400);
    }

    @Override
    public void show() {
        frame.setVisible(true);
        frame.toFront();
    }
}
