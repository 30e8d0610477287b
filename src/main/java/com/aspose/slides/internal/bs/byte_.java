package com.aspose.slides.internal.bs;

/** The realize-palette (system palette) record; it has no effect on vector output and is noted as not played. */
public class byte_ extends com.aspose.slides.internal.bd.UnplayedRecord
{
}
