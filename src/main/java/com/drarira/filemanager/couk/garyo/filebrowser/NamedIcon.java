/*
 * Pairs a label with a drawable icon; toString returns the label, so list adapters display the
 * text.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.graphics.drawable.Drawable;

public class NamedIcon {
    public final Drawable icon;
    public final String label;

    public NamedIcon(String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }

    @Override
    public String toString() {
        return label;
    }
}
