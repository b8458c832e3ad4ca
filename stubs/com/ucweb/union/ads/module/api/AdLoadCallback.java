// Stand-in for the union ads SDK adapter callbacks (outside code): a load that failed.
package com.ucweb.union.ads.module.api;

import com.ucweb.union.ads.AdError;

public interface AdLoadCallback {
    void onError(ImpressionAdapter adapter, AdError error);
}
