package com.aspose.slides.internal.bs;

/** The set-linked-UFIs (font linking hint) record; it has no effect on vector output and is noted as not played. */
public class short_ extends com.aspose.slides.internal.bd.UnplayedRecord
{
}
