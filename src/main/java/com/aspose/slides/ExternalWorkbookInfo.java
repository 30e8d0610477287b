package com.aspose.slides;

/**
 * Where a chart's linked workbook is: its path (a file or web address) and how the chart uses it,
 * as a code: 0 the workbook is embedded, 1 the chart is linked to the external one (see
 * ChartWorkbookManager).
 */
class ExternalWorkbookInfo
{
    private String path;
    private byte linkType;

    ExternalWorkbookInfo()
    {
    }

    final String getPath()
    {
        return path;
    }

    final void setPath(String value)
    {
        path = value;
    }

    final byte getLinkType()
    {
        return linkType;
    }

    final void setLinkType(byte value)
    {
        linkType = value;
    }
}
