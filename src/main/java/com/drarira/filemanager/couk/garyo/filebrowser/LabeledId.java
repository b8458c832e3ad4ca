/*
 * Pairs a display name with an int id; toString returns the name so adapters show it.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

public class LabeledId {
    public final String name;
    public final int id;

    public LabeledId(String name, Integer id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
