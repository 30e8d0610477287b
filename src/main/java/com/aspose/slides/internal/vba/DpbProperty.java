/*
 * Stores the DPB value without its quotes and writes it back inside them.
 */
package com.aspose.slides.internal.vba;

/** DPB=...: The encoded password. */
class DpbProperty extends ProjectProperty {
    DpbProperty(String value) {
        super("DPB", value, true);
    }

    @Override
    protected boolean isQuoted() {
        return true;
    }
}
