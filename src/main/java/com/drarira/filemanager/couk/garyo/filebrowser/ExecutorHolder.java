/*
 * Holds process-wide static fields: an executor service and two concurrent maps, one private.
 * executor and thumbnailCache stay null until some code assigns them.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;

public class ExecutorHolder {
	
	static ExecutorService executor;
    private static Map syncCache=Collections.synchronizedMap(new ConcurrentHashMap());

    static ConcurrentMap thumbnailCache;

}
