// Stand-in for the union ads SDK adapter callbacks (outside code): the life of one ad.
package com.ucweb.union.ads.module.api;

public interface BannerCallback extends AdLoadCallback {
    void onLoaded(ImpressionAdapter adapter);

    void onShown(ImpressionAdapter adapter);

    void onClicked(ImpressionAdapter adapter);

    void onClosed(ImpressionAdapter adapter);
}
