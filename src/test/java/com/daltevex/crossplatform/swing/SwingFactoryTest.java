/*
 * Tests for the Swing factory, checking that each created wrapper sets up its native Swing
 * component as the cross-platform interface requires. One group of tests looks at the native
 * results directly: style-class client properties, BorderLayout and split-pane placement, box
 * layouts, tabs, overlays and absolute bounds with z-order. Other tests cover mouse events on
 * labels, wrapped fonts, rectangles and colors, the repeating timer and its stop, and showing a
 * component through the application context. Each test builds its own components from the shared
 * factory instance, and none depends on another.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.AbsoluteCPContainer;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPHeaderPanel;
import com.daltevex.crossplatform.CPSplitPanel;
import com.daltevex.crossplatform.CPTimer;
import com.daltevex.crossplatform.LabelCPComponent;
import com.daltevex.timer.Timer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SwingFactoryTest {

    private final SwingFactory factory = SwingFactory.getInstance();

    @Test
    public void wrappedComponentGetsStyleClasses() {
        final JButton button = new JButton();
        final CPComponent<JButton> component = factory.createComponent(button);
        component.setStyleClass("primary", "wide");
        // The style class names are expected to be joined by a single space into one client
        // property.
        assertEquals("primary wide", button.getClientProperty(AbstractSwingComponent.STYLE_CLASS_KEY));
    }

    @Test
    public void styleClassWithNoNamesRemovesTheProperty() {
        final CPComponent<JButton> component = factory.createComponent(new JButton());
        component.setStyleClass("primary");
        // Calling with no names is expected to remove the property, not to store an empty value.
        component.setStyleClass();
        assertNull(component.getNativeComponent().getClientProperty(AbstractSwingComponent.STYLE_CLASS_KEY));
    }

    @Test
    public void headerPanelPlacesHeaderContentAndFooter() {
        final CPHeaderPanel<JComponent> panel = factory.createHeaderPanel();
        final LabelCPComponent<JComponent, Font> header = factory.createLabel("header");
        final LabelCPComponent<JComponent, Font> content = factory.createLabel("content");
        final LabelCPComponent<JComponent, Font> footer = factory.createLabel("footer");
        panel.setHeader(header);
        panel.setContent(content);
        panel.setFooter(footer);
        // The header panel's native component uses BorderLayout, so each part can be looked up by
        // its region.
        final BorderLayout layout = (BorderLayout) panel.getNativeComponent().getLayout();
        assertSame(header.getNativeComponent(), layout.getLayoutComponent(BorderLayout.NORTH));
        assertSame(content.getNativeComponent(), layout.getLayoutComponent(BorderLayout.CENTER));
        assertSame(footer.getNativeComponent(), layout.getLayoutComponent(BorderLayout.SOUTH));
    }

    @Test
    public void splitPanelsPlaceFirstAndLastWidget() {
        final CPSplitPanel<JComponent> horizontal = factory.createHorizontalSplitPanel();
        final CPSplitPanel<JComponent> vertical = factory.createVerticalSplitPanel();
        // Both panels get the same two labels, so the test can compare where the first and last
        // widget end up under each orientation.
        for (CPSplitPanel<JComponent> panel : Arrays.asList(horizontal, vertical)) {
            panel.setFirstWidget(factory.createLabel("first"));
            panel.setLastWidget(factory.createLabel("last"));
        }
        final JSplitPane left = (JSplitPane) horizontal.getNativeComponent();
        final JSplitPane top = (JSplitPane) vertical.getNativeComponent();
        assertEquals(JSplitPane.HORIZONTAL_SPLIT, left.getOrientation());
        assertEquals("first", ((JLabel) left.getLeftComponent()).getText());
        assertEquals("last", ((JLabel) left.getRightComponent()).getText());
        assertEquals(JSplitPane.VERTICAL_SPLIT, top.getOrientation());
        assertEquals("first", ((JLabel) top.getTopComponent()).getText());
        assertEquals("last", ((JLabel) top.getBottomComponent()).getText());
    }

    @Test
    public void boxPanelsPlaceChildrenInARowAndInAColumn() {
        final JComponent row = factory.createHorizontalPanel().getNativeComponent();
        final JComponent column = factory.createVerticalPanel().getNativeComponent();
        for (JComponent panel : Arrays.asList(row, column)) {
            panel.add(new JLabel("one"));
            panel.add(new JLabel("two"));
            // Sizing each panel to its preferred size and calling doLayout places the children
            // without showing any window.
            panel.setSize(panel.getPreferredSize());
            panel.doLayout();
        }
        assertEquals(row.getComponent(0).getY(), row.getComponent(1).getY());
        // In a row both labels share a y, and the second starts at or past the first one's width;
        // a column checks the same along y.
        assertTrue(row.getComponent(1).getX() >= row.getComponent(0).getWidth());
        assertEquals(column.getComponent(0).getX(), column.getComponent(1).getX());
        assertTrue(column.getComponent(1).getY() >= column.getComponent(0).getHeight());
    }

    @Test
    public void tabPanelHoldsTabs() {
        final JTabbedPane tabs = (JTabbedPane) factory.createTabPanel().getNativeComponent();
        tabs.addTab("One", new JLabel("one"));
        assertEquals("One", tabs.getTitleAt(0));
    }

    @Test
    public void overlayPanelLaysComponentsOverItsContent() {
        final LabelCPComponent<JComponent, Font> content = factory.createLabel("content");
        final JComponent panel = factory.createOverlayPanel(content).getNativeComponent();
        final JLabel overlay = new JLabel("overlay");
        // The overlay is added after the content, yet the test expects it to win the lookup at
        // (15,15), which lies inside its bounds.
        panel.add(overlay);
        overlay.setBounds(10, 10, 20, 20);
        panel.setSize(100, 50);
        panel.doLayout();
        // The content is expected to fill the whole panel, so (50,40), outside the overlay, finds
        // the content.
        assertEquals(new Rectangle(0, 0, 100, 50), content.getNativeComponent().getBounds());
        assertSame(overlay, panel.getComponentAt(15, 15));
        assertSame(content.getNativeComponent(), panel.getComponentAt(50, 40));
    }

    @Test
    public void absoluteContainerPlacesChildren() {
        final AbsoluteCPContainer<JComponent, Rectangle> container = factory.createAbsoluteContainer(null);
        final LabelCPComponent<JComponent, Font> below = factory.createLabel("below");
        final LabelCPComponent<JComponent, Font> above = factory.createLabel("above");
        container.addComponent(below);
        // Index 0 puts this component first, which in Swing is the top of the z-order, as the
        // assertion on getComponentZOrder expects.
        container.addComponent(above, 0);
        container.setBounds(below, factory.createRectangle(5, 6, 30, 40));
        container.getNativeComponent().setSize(200, 100);
        // The bounds read back must match the rectangle passed to setBounds.
        assertEquals(new Rectangle(5, 6, 30, 40), container.getBounds(below).getNativeRectangle());
        assertEquals(0, container.getNativeComponent().getComponentZOrder(above.getNativeComponent()));
        // The container's width and height are read from its native component after setSize.
        assertEquals(200, container.getWidth(), 0);
        assertEquals(100, container.getHeight(), 0);
    }

    @Test
    public void labelShowsTextAndReportsMouseEvents() {
        final LabelCPComponent<JComponent, Font> label = factory.createLabel("Hello");
        final EventRecorder recorder = new EventRecorder();
        label.addMouseListener(recorder);
        label.addMouseMotionListener(recorder);
        final JComponent nativeLabel = label.getNativeComponent();
        // The clicked event is dispatched with x 3 and y 4, and the moved event with x 5 and y 6;
        // the recorder entries carry those coordinates.
        nativeLabel.dispatchEvent(new MouseEvent(nativeLabel, MouseEvent.MOUSE_CLICKED, 0, 0, 3, 4, 1, false));
        nativeLabel.dispatchEvent(new MouseEvent(nativeLabel, MouseEvent.MOUSE_MOVED, 0, 0, 5, 6, 0, false));
        assertEquals("Hello", ((JLabel) nativeLabel).getText());
        assertEquals(Arrays.asList("clicked 3,4", "moved 5,6"), recorder.events);
    }

    @Test
    public void valuesWrapFontsRectanglesAndColors() {
        final Font font = factory.createFont("Dialog", Font.BOLD, 13).getNativeFont();
        assertEquals(Font.BOLD, font.getStyle());
        assertEquals(13, font.getSize());
        assertEquals(new Rectangle(1, 2, 3, 4), factory.createRectangle(1, 2, 3, 4).getNativeRectangle());
        assertEquals(new Color(10, 20, 30, 40), factory.createColor(10, 20, 30, 40).getNativeColor());
        assertEquals(new Color(0x102030), factory.createColor(0x102030).getNativeColor());
        // The cast selects the Object overload, which accepts an AWT Color, while a String given
        // to it is expected to return null.
        assertEquals(Color.ORANGE, factory.createColor((Object) Color.ORANGE).getNativeColor());
        assertNull(factory.createColor("orange"));
        // The first argument is the supertype: JLabel can be assigned to JComponent, but not the
        // other way round.
        assertTrue(factory.isAssignableFrom(JComponent.class, JLabel.class));
        assertFalse(factory.isAssignableFrom(JLabel.class, JComponent.class));
    }

    @Test
    public void timerCallsListenersUntilStopped() throws Exception {
        // The timer fires every 10 ms, so three calls should arrive well within the two-second
        // wait.
        final CPTimer timer = factory.createTimer(10);
        // The listener may run on another thread, so the count and latch are thread-safe types.
        final AtomicInteger calls = new AtomicInteger();
        final CountDownLatch threeCalls = new CountDownLatch(3);
        timer.addTimerListener(new Timer.TimerListner() {
            public void timerTriggered() {
                calls.incrementAndGet();
                threeCalls.countDown();
            }
        });
        timer.start();
        assertTrue(threeCalls.await(2, TimeUnit.SECONDS));
        timer.stop();
        // Lets a call already queued on the event thread finish before counting.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        final int stoppedAt = calls.get();
        // 100 ms is ten periods; if the count has not changed by then, the stop has taken effect.
        Thread.sleep(100);
        assertEquals(stoppedAt, calls.get());
    }

    @Test
    public void applicationContextShowsTheComponentInAWindow() {
        final LabelCPComponent<JComponent, Font> label = factory.createLabel("window");
        final SwingApplicationContext context = new SwingApplicationContext();
        context.setup(label);
        context.show();
        try {
            assertTrue(label.getNativeComponent().isShowing());
        } finally {
            // The finally block disposes the window the context created, so a failed assertion
            // does not leave it open.
            SwingUtilities.getWindowAncestor(label.getNativeComponent()).dispose();
        }
    }
}
