/*
 * Converts data source type names to integer codes and back through one shared name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class DataSourceType
{
    private static final EnumNameTable sourceTypes = new EnumNameTable(1,
        new String[] { "table", "query", "sql", "sql-pass-through", "value-list", "table-fields" });

    public static int parseSourceType(String value)
    {
        // An unrecognised name yields 0 instead of an error.
        return sourceTypes.contains(value) ? sourceTypes.getValue(value) : 0;
    }

    public static String formatSourceType(int value)
    {
        return sourceTypes.getName(value);
    }
}
