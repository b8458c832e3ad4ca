// Stand-in for the Facebook Audience Network banner view (outside code, not rebuilt): it serves
// no ad and answers every load with the "no fill" error through the listener that was set.
package com.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class f extends FrameLayout implements a_2 {
    private c listener;

    public f(Context context, String placementId, e size) {
        super(context);
    }

    public void b() {
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    public void setImpressionListener(h listener) {
    }

    public void a() {
        if (listener != null) {
            listener.a(this, b.NO_FILL);
        }
    }
}
