/*
 * Callback for the backup manager's menus, handed the Action that was picked.
 */
package com.drarira.filemanager.couk.garyo.b;

public interface ActionListener {

	void onAction(Action action);
}
