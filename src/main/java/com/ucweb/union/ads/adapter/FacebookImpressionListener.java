/*
 * Implements h with an empty a(a_2), so the listener that FacebookAdapter sets on each banner does
 * nothing.
 */
package com.ucweb.union.ads.adapter;

import com.a.a.a_2;
import com.a.a.h;

final class FacebookImpressionListener implements h {
    @Override
    public final void a(a_2 ad) {
    }
}
