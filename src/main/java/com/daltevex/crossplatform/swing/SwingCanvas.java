/*
 * Draws a stack of layers, each backed by a drawing, into one transparent JPanel, and adapts Swing
 * mouse, wheel and key events to the cross-platform listener types. Adding a layer, or a change in
 * its drawing, puts that layer into a pending set. The timer's callback then prepares each pending
 * layer at the panel's current size and requests a repaint, and paint renders all layers in the
 * order they were added. A resize, or the panel becoming shown, requeues every layer, and the
 * recorded listener–drawing pairs let removeAllLayers detach them all at once.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.AbstractCanvas;
import com.daltevex.crossplatform.swing.layer.AveragingSwingLayer;
import com.daltevex.crossplatform.swing.layer.BufferedSwingLayer;
import com.daltevex.crossplatform.swing.layer.DensitySwingLayer;
import com.daltevex.crossplatform.swing.layer.DirectSwingLayer;
import com.daltevex.crossplatform.swing.layer.SwingLayer;
import com.daltevex.helper.OSHelper;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IDrawingListener;
import com.daltevex.igraphics.pressure.Pressure;
import com.daltevex.igraphics.swing.SwingITiming;
import com.daltevex.timer.PostponingTimer;
import com.daltevex.timer.Timer;
import com.daltevex.utils.SwingUtils;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SwingCanvas extends AbstractCanvas<JComponent> {

    /**
     * Paint order: earlier entries render first, so later layers draw over them. The add methods
     * and removeAllLayers write this list; paint and queueAllLayers read it.
     */
    private final List<SwingLayer> layers = new ArrayList<SwingLayer>();
    /**
     * Keyed by listener rather than drawing, because each layer gets its own anonymous listener
     * and one drawing may back several layers. removeAllLayers walks this map to unsubscribe each
     * one.
     */
    private final Map<IDrawingListener, IDrawing> listeners = new HashMap<IDrawingListener, IDrawing>();
    private final CanvasPanel panel;
    /**
     * Durations of the prepare and render passes, drawn over the canvas when isShowTiming is set.
     */
    private SwingITiming prepareTiming = new SwingITiming("Prepare");
    private SwingITiming renderTiming = new SwingITiming("Render");

    /**
     * Protected, so instances come from inside the package, such as SwingFactory.createCanvas, or
     * from subclasses.
     */
    protected SwingCanvas() {
        panel = new CanvasPanel();
        updateColorTheme();
    }

    @Override
    public void setStyleClass(String... name) {
        AbstractSwingComponent.setStyleClass(this, name);
    }

    /**
     * Runs at construction and again on every CanvasPanel.updateUI, so colours set here follow
     * look-and-feel changes.
     */
    public void updateColorTheme() {

    }

    /**
     * Builds the layer kind for the rendering mode and subscribes to the drawing so each later
     * change requeues only this layer. It also queues the layer once now for its first prepare.
     * AlphaBlended and Opaque both build a buffered layer given palette colour 1; AlphaBlended
     * adds a half-transparent source-over composite, while Opaque passes none. A null rendering
     * fails at the switch with NullPointerException.
     */
    @Override
    public void addDensityLayer(Rendering rendering, final IDrawing drawing, Pressure pressure, PaletteProvider paletteProvider) {
        final SwingLayer layer;
        switch (rendering) {
            case Density:
                layer = new DensitySwingLayer(drawing, 0, 0, true, pressure, paletteProvider);
                layers.add(layer);
                break;
            case AlphaBlended:
                layer = new BufferedSwingLayer(drawing, true, paletteProvider.getPalette().getColor(1), AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
                layers.add(layer);
                break;
            case Opaque:
                layer = new BufferedSwingLayer(drawing, true, paletteProvider.getPalette().getColor(1), null);
                layers.add(layer);
                break;
            default:
                // A rendering constant not listed here is rejected before any layer is stored or
                // any listener registered.
                throw new IllegalArgumentException();
        }

        registerListener(drawing, new IDrawingListener() {
            @Override
            public void iDrawingChanged() {
                panel.addPendingLayer(layer);
            }
        });
        panel.addPendingLayer(layer);
    }

    /**
     * Same flow as addDensityLayer but with no pressure or palette: Density maps to an averaging
     * layer, and the other two modes map to a plain buffered layer.
     */
    @Override
    public void addAveragingLayer(Rendering rendering, IDrawing drawing) {
        final SwingLayer layer;
        switch (rendering) {
            case Density:
                layer = new AveragingSwingLayer(drawing, true);
                layers.add(layer);
                break;
            case AlphaBlended:
                layer = new BufferedSwingLayer(drawing, true);
                layers.add(layer);
                break;
            case Opaque:
                layer = new BufferedSwingLayer(drawing, true);
                layers.add(layer);
                break;
            default:
                throw new IllegalArgumentException();
        }

        registerListener(drawing, new IDrawingListener() {
            @Override
            public void iDrawingChanged() {
                panel.addPendingLayer(layer);
            }
        });
        panel.addPendingLayer(layer);
    }

    /**
     * A direct layer has no prepare step, so it never enters the pending set. Drawing changes only
     * request a repaint.
     */
    @Override
    public void addLayer(IDrawing drawing) {
        DirectSwingLayer layer = new DirectSwingLayer(drawing);
        layers.add(layer);
        registerListener(drawing, new IDrawingListener() {
            @Override
            public void iDrawingChanged() {
                panel.requestRepaint();
            }
        });
        panel.requestRepaint();
    }

    /**
     * Goes through the pending set like the density and averaging layers, so a change shows only
     * after the timer has prepared the layer.
     */
    @Override
    public void addBufferedLayer(IDrawing drawing) {
        final BufferedSwingLayer layer = new BufferedSwingLayer(drawing, true);
        layers.add(layer);
        registerListener(drawing, new IDrawingListener() {
            @Override
            public void iDrawingChanged() {
                panel.addPendingLayer(layer);
            }
        });
        panel.addPendingLayer(layer);
    }

    /**
     * Records the pair so removeAllLayers can later unsubscribe this listener from the drawing it
     * was added to.
     */
    private void registerListener(IDrawing drawing, IDrawingListener listener) {
        listeners.put(listener, drawing);
        drawing.addIDrawingListener(listener);
    }

    /**
     * Empties the paint list first, then unsubscribes every recorded listener so later drawing
     * changes stop queueing layers, and finally forgets the pairs.
     */
    @Override
    public void removeAllLayers() {
        layers.clear();
        for (Map.Entry<IDrawingListener, IDrawing> entry : listeners.entrySet()) {
            entry.getValue().removeIDrawingListener(entry.getKey());
        }
        listeners.clear();
    }

    @Override
    public double getWidth() {
        return panel.getWidth();
    }

    @Override
    public double getHeight() {
        return panel.getHeight();
    }

    @Override
    public void refresh() {
        panel.queueAllLayers();
    }

    @Override
    public void repaint() {
        panel.requestRepaint();
    }

    @Override
    public JComponent getNativeComponent() {
        return panel;
    }

    /**
     * Owns the pending set and the timer that drains it; all queueing and painting for the canvas
     * happens here.
     */
    private class CanvasPanel extends JPanel {
        /**
         * A set, so several changes to one layer before the timer fires lead to a single prepare.
         * Its own monitor guards it, because the timer's callback drains it while other code adds
         * to it.
         */
        private final Set<SwingLayer> pendingLayers = new HashSet<SwingLayer>();
        /**
         * Its callback drains the pending set through prepareLayers. It is restarted each time
         * layers are queued while the panel is showing.
         */
        protected final Timer timer = new PostponingTimer(50, new Timer.TimerListner() {

            @Override
            public void timerTriggered() {
                prepareLayers();
            }
        });

        private CanvasPanel() {
            super();
            // Not opaque, so whatever lies behind the canvas shows through wherever no layer
            // paints.
            setOpaque(false);

            // The timer runs as a Runnable on its own daemon thread, so that thread never keeps
            // the JVM alive on its own.
            Thread thread = new Thread(timer);
            thread.setDaemon(true);
            thread.start();

            addComponentListener(new ComponentListener() {
                @Override
                public void componentResized(ComponentEvent componentEvent) {
                    // A new size invalidates every prepared layer. Listeners are therefore told
                    // the size first, and then all layers are requeued at that size.
                    notifySizeChanged(getWidth(), getHeight());
                    queueAllLayers();
                }

                @Override
                public void componentMoved(ComponentEvent componentEvent) {

                }

                @Override
                public void componentShown(ComponentEvent componentEvent) {

                }

                @Override
                public void componentHidden(ComponentEvent componentEvent) {

                }
            });
            addHierarchyListener(new HierarchyListener() {
                @Override
                public void hierarchyChanged(HierarchyEvent hierarchyEvent) {
                    // Only changes in showing state matter here. While the panel is hidden,
                    // queueing skips the timer restart, so layers queued during that time are
                    // picked up here once the panel appears.
                    if ((hierarchyEvent.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
                        notifySizeChanged(getWidth(), getHeight());
                        queueAllLayers();
                    }
                }
            });

            // super() already ran updateUI once; calling it again here applies the theme after the
            // panel's listeners and timer are set up.
            updateUI();
        }

        @Override
        public void updateUI() {
            // Clearing the background first lets the look and feel install its own colour, because
            // Swing keeps a background that is neither null nor a UIResource across updateUI.
            setBackground(null);
            super.updateUI();
            updateColorTheme();
        }

        private void addPendingLayer(SwingLayer layer) {
            synchronized (pendingLayers) {
                pendingLayers.add(layer);
            }
            // Hidden panels are not prepared. The layer waits in the set until a resize or a
            // showing change requeues everything.
            if (isShowing()) {
                timer.restart();
            }
        }

        private void queueAllLayers() {
            synchronized (pendingLayers) {
                for (SwingLayer layer : layers) {
                    pendingLayers.add(layer);
                }
            }
            if (isShowing()) {
                timer.restart();
            }
        }

        /**
         * Snapshots and clears the pending set under the lock, then prepares outside the lock so
         * new queue requests are not blocked. Layers queued during preparation wait for the next
         * timer round. Width and height are read once, so on an 800x400 panel every layer in the
         * batch is prepared with (800, 400).
         */
        private void prepareLayers() {
            prepareTiming.start();
            final int width = getWidth();
            final int height = getHeight();

            // This local shadows the outer layers list: it holds only the pending batch, not every
            // layer.
            final List<SwingLayer> layers;
            synchronized (pendingLayers) {
                layers = new ArrayList<SwingLayer>(pendingLayers);
                pendingLayers.clear();
            }

            for (SwingLayer layer : layers) {
                layer.prepare(width, height);
            }
            prepareTiming.end();

            // The repaint comes after every prepare call has returned, so paint uses the prepared
            // results.
            requestRepaint();
        }

        public void requestRepaint() {
            repaint();
        }

        /**
         * Renders every layer, not just those just prepared, in list order, then draws the timing
         * overlays when enabled. The font is set first so layers that draw text use the panel's
         * font.
         */
        @Override
        public void paint(Graphics g) {
            renderTiming.start();
            final Graphics2D g2 = (Graphics2D) g;
            g2.setFont(getFont());

            for (SwingLayer layer : layers) {
                layer.render(g2);
            }

            renderTiming.end();
            if (isShowTiming()) {
                prepareTiming.draw(g2, new Dimension(getWidth(), getHeight()), 32);
                renderTiming.draw(g2, new Dimension(getWidth(), getHeight()), 16);
            }
        }
    }

    /**
     * Each call adds a new AWT adapter, and every event is wrapped in a fresh SwingMouseEvent
     * before it reaches the listener.
     */
    @Override
    public void addMouseListener(final MouseListener listener) {
        panel.addMouseListener(new java.awt.event.MouseListener() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e) {
                listener.mouseClicked(new SwingMouseEvent(e));
            }

            @Override
            public void mousePressed(java.awt.event.MouseEvent e) {
                listener.mousePressed(new SwingMouseEvent(e));
            }

            @Override
            public void mouseReleased(java.awt.event.MouseEvent e) {
                listener.mouseReleased(new SwingMouseEvent(e));
            }

            @Override
            public void mouseEntered(java.awt.event.MouseEvent e) {
                listener.mouseEntered(new SwingMouseEvent(e));
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent e) {
                listener.mouseExited(new SwingMouseEvent(e));
            }
        });
    }

    @Override
    public void addMouseMotionListener(final MouseMotionListener listener) {
        panel.addMouseMotionListener(new java.awt.event.MouseMotionListener() {
            @Override
            public void mouseDragged(java.awt.event.MouseEvent e) {
                listener.mouseDragged(new SwingMouseEvent(e));
            }

            @Override
            public void mouseMoved(java.awt.event.MouseEvent e) {
                listener.mouseMoved(new SwingMouseEvent(e));
            }
        });
    }

    /**
     * Wheel events carry position and rotation steps through SwingMouseWheelEvent.
     */
    @Override
    public void addMouseWheelListener(final MouseWheelListener listener) {
        panel.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            @Override
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent e) {
                listener.mouseWheelMoved(new SwingMouseWheelEvent(e));
            }
        });
    }

    /**
     * Swing delivers key events to these listeners only while the panel holds keyboard focus.
     */
    @Override
    public void addKeyListener(final KeyListener listener) {
        panel.addKeyListener(new java.awt.event.KeyListener() {
            @Override
            public void keyTyped(java.awt.event.KeyEvent e) {
                listener.keyTyped(new SwingKeyEvent(e));
            }

            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                listener.keyPressed(new SwingKeyEvent(e));
            }

            @Override
            public void keyReleased(java.awt.event.KeyEvent e) {
                listener.keyReleased(new SwingKeyEvent(e));
            }
        });
    }

    /**
     * Public and static so other Swing components in the package can wrap their AWT mouse events
     * the same way the canvas does.
     */
    public static class SwingMouseEvent implements MouseEvent {
        private final java.awt.event.MouseEvent event;

        public SwingMouseEvent(java.awt.event.MouseEvent event) {
            this.event = event;
        }

        @Override
        public int getX() {
            return event.getX();
        }

        @Override
        public int getY() {
            return event.getY();
        }

        @Override
        public boolean isMenuShortcutKeyDown() {
            return SwingUtils.isMenuShortcutKeyDown(event);
        }

        @Override
        public boolean isAltKeyDown() {
            return event.isAltDown();
        }

        @Override
        public boolean isShiftKeyDown() {
            return event.isShiftDown();
        }

        /**
         * Meta on Mac OS X, Control on every other system.
         */
        @Override
        public boolean isMultipleSelectionKey() {
            if (OSHelper.isMacOSX()) {
                return event.isMetaDown();
            } else {
                return event.isControlDown();
            }
        }

        @Override
        public boolean isPopupTrigger() {
            return event.isPopupTrigger();
        }

        @Override
        public boolean isLeftMouseButton() {
            return SwingUtilities.isLeftMouseButton(event);
        }

        @Override
        public boolean isMiddleMouseButton() {
            return SwingUtilities.isMiddleMouseButton(event);
        }

        /**
         * Consumes the AWT event, marking it as handled for Swing's later processing.
         */
        @Override
        public void stopPropagation() {
            event.consume();
        }

        @Override
        public int getClickCount() {
            return event.getClickCount();
        }
    }

    /**
     * Inner, non-static and private: only the canvas's own listener adapters create these.
     */
    private class SwingMouseWheelEvent implements MouseWheelEvent {
        private final java.awt.event.MouseWheelEvent event;

        public SwingMouseWheelEvent(java.awt.event.MouseWheelEvent event) {
            this.event = event;
        }

        @Override
        public int getX() {
            return event.getX();
        }

        @Override
        public int getY() {
            return event.getY();
        }

        @Override
        public int getWheelRotation() {
            return event.getWheelRotation();
        }
    }

    private class SwingKeyEvent implements KeyEvent {
        private final java.awt.event.KeyEvent event;

        public SwingKeyEvent(java.awt.event.KeyEvent event) {
            this.event = event;
        }

        @Override
        public int getKeyCode() {
            return event.getKeyCode();
        }
    }
}
