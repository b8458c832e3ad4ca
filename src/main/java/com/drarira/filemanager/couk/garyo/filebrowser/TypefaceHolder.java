/*
 * Shared static slots for regular, bold and italic typefaces; all three stay null until assigned.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.graphics.Typeface;

public class TypefaceHolder {
	
	
	public static Typeface fontRegular;

	public static Typeface fontBold;

	public static Typeface fontItalic;
	


}
