/*
 * Callback an IDrawing calls when its content has changed.
 */
package com.daltevex.igraphics;

public interface IDrawingListener {
    void iDrawingChanged();
}
