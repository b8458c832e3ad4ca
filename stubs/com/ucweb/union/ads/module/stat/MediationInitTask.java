// Stand-in for the union ads SDK mediation start-up (outside ad code, not rebuilt): there are no
// ad networks to set up.
package com.ucweb.union.ads.module.stat;

public class MediationInitTask implements Runnable {
    @Override
    public void run() {
    }
}
