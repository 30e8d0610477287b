package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The error values a cell can hold ("#DIV/0!", "#N/A" and the rest, the list ChartDataPopulator
 * reads cached values against): a text result that is one of them is an error, not a string.
 */
final class ReservedNames
{
    private static final List<String> instance = new List<String>(java.util.Arrays.asList(
            "#DIV/0!", "#NAME?", "#VALUE!", "#NULL!", "#NUM!", "#REF!", "#N/A", "#GETTING_DATA"));

    private ReservedNames()
    {
    }

    /**
     * The shared list of error values.
     */
    static List<String> getInstance()
    {
        return instance;
    }
}
