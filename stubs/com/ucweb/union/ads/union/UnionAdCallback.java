// Stand-in for the union ads SDK load acknowledgement (outside code).
package com.ucweb.union.ads.union;

public interface UnionAdCallback {
    void ack();
}
