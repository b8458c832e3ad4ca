package com.drarira.filemanager.couk.garyo.imageviewer;

import android.view.MotionEvent;

/**
 * Helper class to wrap MotionEvent APIs so that multi-touch events work on
 * older versions of the Android SDK.
 */
public class MotionEventWrapper {
    
    protected MotionEvent event;
    
    protected MotionEventWrapper(MotionEvent event) {
        this.event = event;
    }
    
    /** Return a MotionEventWrapper that wraps the passed in event, using multi-touch
        APIs if possible, single touch if not */
    public static MotionEventWrapper wrap(MotionEvent event) {
        MotionEventWrapper wrapper;
        try {
            wrapper = new MultiTouchEvent(event);
        }
        catch (VerifyError e) {
            // Will get a VerifyError if the runtime SDK doesn't
            // have the multitouch APIs.
            wrapper = new MotionEventWrapper(event);
        }
        
        return wrapper;
    }
    
    // Throws IllegalArgumentException if the passed-in pointer index isn't 0
    private void checkPointerIndex(int pointerIndex) {
        // Only indices above zero are rejected here.
        if (pointerIndex > 0) {
            throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
        }
    }
    
    /**
     * Single-touch fallback: one pointer at index 0, so any index above 0 throws
     * IllegalArgumentException.
     */
    public float getXAt(int pointerIndex) {
        checkPointerIndex(pointerIndex);
        return getX();
    }
    
    /**
     * Multi-touch subclasses override this with the event's real count.
     */
    public int getPointerCount() {
        return 1;
    }
    
    public float getYAt(int pointerIndex) {
        checkPointerIndex(pointerIndex);
        return getY();
    }

    /**
     * Not overridden by the subclass, so this returns the raw action with its pointer bits, and
     * callers mask it with ACTION_MASK.
     */
    public int getAction() {
        return event.getAction();
    }

    public float getX() {
        return event.getX();
    }

    public int getPointerId(int pointerIndex) {
        checkPointerIndex(pointerIndex);
        return 0;
    }

    public float getY() {
        return event.getY();
    }
}
