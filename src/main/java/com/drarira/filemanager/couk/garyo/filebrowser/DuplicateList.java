/*
 * Starts as a list holding DuplicatesManager.firstOption at index 0 and secondOption at index 1.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import java.util.ArrayList;

class DuplicateList extends ArrayList {
	final DuplicatesManager duplicatesManager;

	DuplicateList(DuplicatesManager duplicatesManager2) {
        duplicatesManager = duplicatesManager2;
        add(DuplicatesManager.firstOption);
        add(DuplicatesManager.secondOption);
    }
	
}
