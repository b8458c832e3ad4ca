// Stand-in for the union ads SDK adapter interfaces (outside code): what every adapter is.
package com.ucweb.union.ads.module.api;

public interface ImpressionAdapter {
    String getName();
}
