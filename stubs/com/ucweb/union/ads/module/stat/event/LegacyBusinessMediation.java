// Stand-in for a union ads SDK statistics event type (outside code).
package com.ucweb.union.ads.module.stat.event;

public class LegacyBusinessMediation {
}
