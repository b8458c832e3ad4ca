// Stand-in for the union ads SDK background service (outside ad code, not rebuilt): it runs and
// does nothing.
package com.ucweb.union.ads.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UnionService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
