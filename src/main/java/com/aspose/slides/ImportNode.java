/*
 * A serialization node holding one import record, which stays null until setImport stores one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.BaseRecord;

class ImportNode extends SerializationOptions {
    private BaseRecord importData;

    ImportNode(ChildEntry parentEntry) {
        super(parentEntry);
    }

    final BaseRecord getImport() {
        return importData;
    }

    final void setImport(BaseRecord value) {
        importData = value;
    }
}
