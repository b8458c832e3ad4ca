// Stand-in for the union ads SDK ad listener (outside code).
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdError;

public interface UnionAdListener {
    void onShown();

    void onError(AdError error);

    void onLoaded(UnionAdCallback callback);

    void onClicked();

    void onClosed();
}
