package com.daltevex.utils;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;

public class SwingUtils {

    /**
     * The menu shortcut modifier is Command on macOS and Control elsewhere; the toolkit tells
     * which.
     */
    public static boolean isMenuShortcutKeyDown(MouseEvent event) {
        return (event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0;
    }
}
