package com.aspose.slides.internal.bn;

/** The extended-escape (driver escape) record; it has no effect on vector output and is noted as not played. */
public class if_ extends com.aspose.slides.internal.bd.UnplayedRecord
{
}
