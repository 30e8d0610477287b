package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.SortedList;

/**
 * Base of the SpreadsheetML part types. They share one prefix map with the spreadsheet extension
 * namespaces.
 */
public abstract class SpreadsheetPartBase extends XmlPartType {
    private static final SortedList<String, String> NAMESPACES = new SortedList<String, String>();

    static {
        NAMESPACES.addItem("x14", "http://schemas.microsoft.com/office/spreadsheetml/2009/9/main");
        NAMESPACES.addItem("x14ac", "http://schemas.microsoft.com/office/spreadsheetml/2009/9/ac");
        NAMESPACES.addItem("x15", "http://schemas.microsoft.com/office/spreadsheetml/2010/11/main");
    }

    @Override
    public SortedList<String, String> getPrefixMap() {
        return NAMESPACES;
    }
}
