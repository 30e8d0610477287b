package com.aspose.slides.internal.globalization;

/** The data of one culture read from the culture patterns: name, id and formatting tables. */
public class CultureData {
    public String name;
    public int lcid;
    public boolean isNeutralCulture;
    public DateTimeFormatData dateTimeFormat = new DateTimeFormatData();
    public NumberFormatData numberFormat = new NumberFormatData();
}
