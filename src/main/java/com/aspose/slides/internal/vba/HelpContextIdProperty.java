package com.aspose.slides.internal.vba;

/** HelpContextID=...: The help topic of the project. */
class HelpContextIdProperty extends ProjectProperty {
    HelpContextIdProperty(String value) {
        super("HelpContextID", value, true);
    }

    @Override
    protected boolean isQuoted() {
        return true;
    }
}
