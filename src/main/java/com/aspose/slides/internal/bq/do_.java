package com.aspose.slides.internal.bq;

/** The OpenGL bounded (GLS bounded) record; it has no effect on vector output and is noted as not played. */
public class do_ extends com.aspose.slides.internal.bd.UnplayedRecord
{
}
