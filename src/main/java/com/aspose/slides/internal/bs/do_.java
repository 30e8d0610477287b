package com.aspose.slides.internal.bs;

/** The colour-match-to-target (colour management) record; it has no effect on vector output and is noted as not played. */
public class do_ extends com.aspose.slides.internal.bd.UnplayedRecord
{
}
