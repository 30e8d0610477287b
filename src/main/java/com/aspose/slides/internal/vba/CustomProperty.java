package com.aspose.slides.internal.vba;

/** A property this reader does not know; its value is kept and written as it was read. */
class CustomProperty extends ProjectProperty {
    CustomProperty(String value, String name) {
        super(name, value, false);
    }

    @Override
    protected boolean isQuoted() {
        return false;
    }
}
