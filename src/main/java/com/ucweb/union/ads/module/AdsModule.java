/*
 * Sets up the ads module through init and start. init registers event classes under fixed names in
 * ServiceRegistry, and the choice depends on the process. The main process registers three
 * classes; any other process registers only EVCoreBusinessMediation, bound to
 * LegacyBusinessMediation. In the main process, init also registers a PvBusinessUnionService
 * instance under PVBusinessUnionand, and start launches UnionService.
 */
package com.ucweb.union.ads.module;

import android.content.Intent;

import com.ucweb.union.ads.AdsCore;
import com.ucweb.union.ads.common.registry.ServiceRegistry;
import com.ucweb.union.ads.common.service.UnionService;
import com.ucweb.union.ads.module.stat.MediationInitTask;
import com.ucweb.union.ads.module.stat.PvBusinessUnionService;
import com.ucweb.union.ads.module.stat.event.BusinessMediation;
import com.ucweb.union.ads.module.stat.event.LegacyBusinessMediation;
import com.ucweb.union.ads.module.stat.event.ProductMediation;
import com.ucweb.union.ads.module.stat.event.PvBusinessUnion;
import com.ucweb.union.base.app.AppEnv;
import com.ucweb.union.base.app.AppModule;
import com.ucweb.union.base.service.Services;
import com.ucweb.union.base.thread.ThreadPool;

public final class AdsModule implements AppModule {
    @Override
    public final void init() {
        ServiceRegistry registry = (ServiceRegistry) Services.get(ServiceRegistry.class);
        if (AppEnv.isMainProcess()) {
            registry.register("PVBusinessUnion", PvBusinessUnion.class);
            registry.register("EVCoreProductMediation", ProductMediation.class);
            registry.register("EVCoreBusinessMediation", BusinessMediation.class);
        } else {
            registry.register("EVCoreBusinessMediation", LegacyBusinessMediation.class);
        }
        if (AppEnv.isMainProcess()) {
            ((ServiceRegistry) Services.get(ServiceRegistry.class)).registerInstance("PVBusinessUnion", new PvBusinessUnionService());
            // The task runs on the thread pool, so init can return before MediationInitTask
            // finishes.
            ThreadPool.get().execute(new MediationInitTask());
        }
    }

    @Override
    public final void start() {
        if (AppEnv.isMainProcess()) {
            Intent intent = new Intent(AdsCore.appContext, UnionService.class);
            AdsCore.appContext.startService(intent);
        }
    }
}
