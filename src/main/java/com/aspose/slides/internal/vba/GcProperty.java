package com.aspose.slides.internal.vba;

/** GC=...: The encoded visibility state; the last line of the section. */
class GcProperty extends ProjectProperty {
    GcProperty(String value) {
        super("GC", value, true);
    }

    @Override
    protected boolean isQuoted() {
        return true;
    }
}
