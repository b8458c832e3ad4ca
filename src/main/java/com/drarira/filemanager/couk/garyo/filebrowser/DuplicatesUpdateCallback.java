/*
 * Passes the callback on to duplicatesManager.helper.a() and does nothing else.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

class DuplicatesUpdateCallback implements com.b.a.d {
	final DuplicatesManager duplicatesManager;

	DuplicatesUpdateCallback(DuplicatesManager activity) {
        duplicatesManager = activity;
    }

    @Override
    public void a() {
    	duplicatesManager.helper.a();
    }
}
