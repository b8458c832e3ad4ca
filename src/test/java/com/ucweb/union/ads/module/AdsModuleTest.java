/*
 * Checks the ad module's two lifecycle steps in order. init() must register three event type names
 * with their classes in the ServiceRegistry that Services hands out, along with a service instance
 * for PVBusinessUnion. start() must then start UnionService. The static AdsCore.appContext is set
 * to the test application before either call.
 */
package com.ucweb.union.ads.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ucweb.union.ads.AdsCore;
import com.ucweb.union.ads.common.registry.ServiceRegistry;
import com.ucweb.union.ads.common.service.UnionService;
import com.ucweb.union.ads.module.stat.PvBusinessUnionService;
import com.ucweb.union.ads.module.stat.event.BusinessMediation;
import com.ucweb.union.ads.module.stat.event.ProductMediation;
import com.ucweb.union.ads.module.stat.event.PvBusinessUnion;
import com.ucweb.union.base.service.Services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsModuleTest {
    @Test
    public void initRegistersEventTypesAndServiceAndStartStartsUnionService() {
        Application app = RuntimeEnvironment.getApplication();
        AdsCore.appContext = app;
        AdsModule module = new AdsModule();

        module.init();
        // The registry is looked up by class after init(), so it must be reachable through
        // Services by then.
        ServiceRegistry registry = (ServiceRegistry) Services.get(ServiceRegistry.class);
        assertEquals(PvBusinessUnion.class, registry.typeOf("PVBusinessUnion"));
        assertEquals(ProductMediation.class, registry.typeOf("EVCoreProductMediation"));
        assertEquals(BusinessMediation.class, registry.typeOf("EVCoreBusinessMediation"));
        // Besides its type, PVBusinessUnion must also map to a live PvBusinessUnionService
        // instance.
        assertTrue(registry.instanceOf("PVBusinessUnion") instanceof PvBusinessUnionService);

        // start() is called only after init(). The first service it starts must be UnionService.
        module.start();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UnionService.class.getName(), started.getComponent().getClassName());
    }
}
