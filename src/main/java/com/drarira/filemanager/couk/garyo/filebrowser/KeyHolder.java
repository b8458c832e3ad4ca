/*
 * Holds one process-wide secret key in a static field, shared by all code.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import javax.crypto.SecretKey;

public class KeyHolder {

    public static SecretKey key;
}
