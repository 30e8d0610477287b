package com.aspose.slides.internal.vba;

/** ID=...: The project's class id (a GUID in braces). */
class IdProperty extends ProjectProperty {
    IdProperty(String value) {
        super("ID", value, true);
    }

    @Override
    protected boolean isQuoted() {
        return true;
    }
}
