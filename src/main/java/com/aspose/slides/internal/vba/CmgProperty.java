package com.aspose.slides.internal.vba;

/** CMG=...: The encoded protection state. */
class CmgProperty extends ProjectProperty {
    CmgProperty(String value) {
        super("CMG", value, true);
    }

    @Override
    protected boolean isQuoted() {
        return true;
    }
}
