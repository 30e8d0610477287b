package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.EnumNames;

/**
 * Enumerates the set of XML Schema type codes.
 */

public final class XsdTypeCode extends EnumNames {
    /**
     * Private, so the class is never instantiated; it only carries the registered table.
     */
    private XsdTypeCode() {
    }

    static {
        register(new XsdTypeCodeValues(XsdTypeCode.class, Integer.class));
    }
}
