// Stand-in for the union ads SDK ad slot configuration (outside code): named string values.
package com.ucweb.union.ads.common.config.ad;

import java.util.HashMap;
import java.util.Map;

public class AdConfig {
    private final Map<String, String> values;

    public AdConfig(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    public String get(String key) {
        return values.get(key);
    }
}
