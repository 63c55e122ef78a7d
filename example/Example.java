/*
 * Builds a Swing window from a header label, a canvas and a footer label, all made by the Swing
 * factory. The canvas gets two layers drawn from the same square pattern. The first is a density
 * layer of 120-pixel squares, whose pressure and palette pick a color for each cover count. The
 * second draws 6-pixel squares. Pointer moves and drags over the canvas write the position into
 * the footer. The header panel is then set up in an application context and shown.
 */
import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.crossplatform.CPHeaderPanel;
import com.daltevex.crossplatform.LabelCPComponent;
import com.daltevex.crossplatform.swing.SwingApplicationContext;
import com.daltevex.crossplatform.swing.SwingCanvas;
import com.daltevex.crossplatform.swing.SwingFactory;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IDrawingListener;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.pressure.Pressure;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A window with a header, a canvas of overlapping squares shaded by how many cover each pixel,
 * and a footer that follows the pointer.
 */
public class Example {

    /**
     * Five squares of one size and color down the diagonal; the drawing never changes.
     */
    static class Squares implements IDrawing {
        /**
         * Side length in pixels of each of the five squares.
         */
        private final int size;
        private final CPColor<?> color;

        Squares(int size, CPColor<?> color) {
            this.size = size;
            this.color = color;
        }

        /**
         * Square i starts 40 pixels right and 25 down from square i-1, beginning at (40,40). At
         * size 120, neighbouring squares overlap: for example, point (130,100) lies in squares 0,
         * 1 and 2.
         */
        public void draw(IGraphics graphics) {
            graphics.setColor(color);
            for (int i = 0; i < 5; i++) {
                graphics.fillRect(40 + i * 40, 40 + i * 25, size, size);
            }
        }

        /**
         * Keeps no listener, so no canvas is ever told to draw this drawing again.
         */
        public void addIDrawingListener(IDrawingListener listener) {
        }

        public void removeIDrawingListener(IDrawingListener listener) {
        }
    }

    public static void main(String[] args) {
        final SwingFactory factory = SwingFactory.getInstance();
        final SwingCanvas canvas = factory.createCanvas();
        canvas.addDensityLayer(CPCanvas.Rendering.Density, new Squares(120, factory.createColor(0)), new Pressure() {
            // Caps the count so the palette index stays between 0 and 4: 3 hits give 3, and 7
            // would give 4.
            public int getPaletteIndex(int hits) {
                return Math.min(hits, 4);
            }
        }, new CPCanvas.PaletteProvider() {
            public CPCanvas.Palette getPalette() {
                return new CPCanvas.Palette() {
                    public CPColor<?> getColor(int index) {
                        // Red rises and blue falls by 60 per index: index 0 is (0,80,255), 3 is
                        // (180,80,75) and 4 is (240,80,15), all with full alpha.
                        return factory.createColor(60 * index, 80, 255 - 60 * index, 255);
                    }
                };
            }
        });
        // Marks each square's top left corner, drawn straight onto the canvas.
        canvas.addLayer(new Squares(6, factory.createColor(0xff0000)));

        final LabelCPComponent<JComponent, java.awt.Font> footer = factory.createLabel("Move the pointer over the canvas");
        canvas.addMouseMotionListener(new CPCanvas.MouseMotionListener() {
            // A drag updates the footer exactly as a plain move does.
            public void mouseDragged(CPCanvas.MouseEvent event) {
                mouseMoved(event);
            }

            // The cast relies on the label's native component being a JLabel.
            public void mouseMoved(CPCanvas.MouseEvent event) {
                ((JLabel) footer.getNativeComponent()).setText("x: " + event.getX() + ", y: " + event.getY());
            }
        });

        final CPHeaderPanel<JComponent> panel = factory.createHeaderPanel();
        panel.setHeader(factory.createLabel("Overlapping squares"));
        panel.setContent(canvas);
        panel.setFooter(footer);
        final SwingApplicationContext context = new SwingApplicationContext();
        context.setup(panel);
        context.show();
    }
}
