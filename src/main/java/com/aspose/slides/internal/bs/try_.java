package com.aspose.slides.internal.bs;

/** The pixel-format (OpenGL pixel format) record; it has no effect on vector output and is noted as not played. */
public class try_ extends com.aspose.slides.internal.bd.UnplayedRecord
{
}
