package com.aspose.slides.internal.bs;

/** The invert-region (raster colour inversion) record; it has no effect on vector output and is noted as not played. */
public class for_ extends com.aspose.slides.internal.bd.UnplayedRecord
{
}
