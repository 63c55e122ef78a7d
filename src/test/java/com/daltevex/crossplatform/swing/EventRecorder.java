/*
 * Test helper that implements every canvas input listener and appends one string per event to a
 * single list, in the order the events arrive. A test can then compare the whole sequence at once.
 * Mouse entries carry the pointer position, while wheel and key entries carry the rotation or key
 * code.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPCanvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes down each event it is told of, as "name x,y" or "name value".
 */
class EventRecorder implements CPCanvas.MouseListener, CPCanvas.MouseMotionListener, CPCanvas.MouseWheelListener, CPCanvas.KeyListener {
    /**
     * Package-visible so tests read it directly; nothing clears it, so it keeps every entry since
     * creation.
     */
    final List<String> events = new ArrayList<String>();

    /**
     * A press at x 10 and y 20, for example, is recorded as "pressed 10,20".
     */
    private void record(String name, CPCanvas.MouseEvent event) {
        events.add(name + " " + event.getX() + "," + event.getY());
    }

    public void mouseClicked(CPCanvas.MouseEvent event) {
        record("clicked", event);
    }

    public void mousePressed(CPCanvas.MouseEvent event) {
        record("pressed", event);
    }

    public void mouseReleased(CPCanvas.MouseEvent event) {
        record("released", event);
    }

    public void mouseEntered(CPCanvas.MouseEvent event) {
        record("entered", event);
    }

    public void mouseExited(CPCanvas.MouseEvent event) {
        record("exited", event);
    }

    public void mouseDragged(CPCanvas.MouseEvent event) {
        record("dragged", event);
    }

    public void mouseMoved(CPCanvas.MouseEvent event) {
        record("moved", event);
    }

    public void mouseWheelMoved(CPCanvas.MouseWheelEvent event) {
        events.add("wheel " + event.getWheelRotation());
    }

    /**
     * The key code is recorded, not a character, so a typed entry reads like "typed 65".
     */
    public void keyTyped(CPCanvas.KeyEvent event) {
        events.add("typed " + event.getKeyCode());
    }

    /**
     * The "key" prefix keeps these entries apart from the mouse "pressed" and "released" entries.
     */
    public void keyPressed(CPCanvas.KeyEvent event) {
        events.add("key pressed " + event.getKeyCode());
    }

    public void keyReleased(CPCanvas.KeyEvent event) {
        events.add("key released " + event.getKeyCode());
    }
}
