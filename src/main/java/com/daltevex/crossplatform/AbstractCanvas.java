package com.daltevex.crossplatform;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what every canvas shares: its size listeners and whether timings are drawn.
 */
public abstract class AbstractCanvas<Component> implements CPCanvas<Component> {

    private final List<SizeListener> sizeListeners = new ArrayList<SizeListener>();
    private boolean showTiming;

    public void addSizeListener(SizeListener listener) {
        sizeListeners.add(listener);
    }

    protected void notifySizeChanged(double width, double height) {
        for (SizeListener listener : sizeListeners) {
            listener.sizeChanged(width, height);
        }
    }

    /**
     * Off by default.
     */
    public boolean isShowTiming() {
        return showTiming;
    }

    public void setShowTiming(boolean showTiming) {
        this.showTiming = showTiming;
    }
}
