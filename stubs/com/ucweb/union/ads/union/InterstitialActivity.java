// Stand-in for the union ads SDK interstitial screen (outside ad code, not rebuilt): there is no ad
// to show, so it closes at once.
package com.ucweb.union.ads.union;

import android.app.Activity;
import android.os.Bundle;

public class InterstitialActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
