/*
 * The Name line of the PROJECT stream, read and written with its value in quotes.
 */
package com.aspose.slides.internal.vba;

/** Name=...: The project name. */
class NameProperty extends ProjectProperty {
    NameProperty(String value) {
        super("Name", value, true);
    }

    @Override
    protected boolean isQuoted() {
        return true;
    }
}
