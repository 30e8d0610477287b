package com.aspose.slides.internal.vba;

/** Module=...: A standard module, by name. */
class ModuleProperty extends ProjectProperty {
    ModuleProperty(String value) {
        super("Module", value, false);
    }

    @Override
    protected boolean isQuoted() {
        return false;
    }
}
