package com.aspose.slides.internal.bq;

/** The OpenGL (GLS) record; it has no effect on vector output and is noted as not played. */
public class if_ extends com.aspose.slides.internal.bd.UnplayedRecord
{
}
