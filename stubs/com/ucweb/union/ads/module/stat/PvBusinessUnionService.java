// Stand-in for the union ads SDK page-view statistics service (outside ad code, not rebuilt).
package com.ucweb.union.ads.module.stat;

public class PvBusinessUnionService {
}
