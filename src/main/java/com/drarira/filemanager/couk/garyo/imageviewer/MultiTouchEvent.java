/*
 * Answers per-pointer queries from the wrapped event's own multi-touch data, so any pointer index
 * the event holds is accepted rather than only index 0. The action and first-pointer coordinates
 * still come from the base wrapper.
 */
package com.drarira.filemanager.couk.garyo.imageviewer;

import android.view.MotionEvent;

/** MotionEventWrapper implementation using the multi-touch APIs */
public class MultiTouchEvent extends MotionEventWrapper {
    
    protected MultiTouchEvent(MotionEvent event) {
        super(event);
    }

    @Override
    public float getXAt(int index) {
        return event.getX(index);
    }

    @Override
    public int getPointerCount() {
        return event.getPointerCount();
    }

    @Override
    public float getYAt(int index) {
        return event.getY(index);
    }
    
    @Override
    public int getPointerId(int index) {
        return event.getPointerId(index);
    }
}
