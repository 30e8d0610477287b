package com.aspose.slides;

/**
 * The header and footer flags of a layout or master (its p:hf element): whether the slide number,
 * header, footer and date-time placeholders are shown. Each is true until set otherwise, as in the
 * element.
 */
class FormatDefaults
{
    private boolean slideNumber = true;
    private boolean header = true;
    private boolean footer = true;
    private boolean dateTime = true;

    FormatDefaults()
    {
    }

    public final boolean isSlideNumber()
    {
        return slideNumber;
    }

    public final void setSlideNumber(boolean value)
    {
        slideNumber = value;
    }

    public final boolean isHeader()
    {
        return header;
    }

    public final void setHeader(boolean value)
    {
        header = value;
    }

    public final boolean isFooter()
    {
        return footer;
    }

    public final void setFooter(boolean value)
    {
        footer = value;
    }

    public final boolean isDateTime()
    {
        return dateTime;
    }

    public final void setDateTime(boolean value)
    {
        dateTime = value;
    }
}
