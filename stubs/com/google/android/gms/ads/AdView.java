// Stand-in for the Google Mobile Ads banner view (outside code, not rebuilt): it serves no ad and
// answers every request with the "no fill" error through the listener that was set.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private a_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Reports the failure before returning, unlike Google Mobile Ads, which reports load results
     * later on the main thread.
     */
    public void a(d_2 request) {
        if (listener != null) {
            listener.a(d_2.NO_FILL);
        }
    }
}
