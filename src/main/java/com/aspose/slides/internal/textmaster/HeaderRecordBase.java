/*
 * Fixes record type 61757 for header containers; only code in the same package can construct it.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

public class HeaderRecordBase extends BaseRecord {
    HeaderRecordBase() {
        super(TypeChecker.convert(Integer.valueOf(61757), 9));
    }
}
