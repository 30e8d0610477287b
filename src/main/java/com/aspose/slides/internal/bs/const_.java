package com.aspose.slides.internal.bs;

/** The set-ICM-profile (ANSI name, colour management) record; it has no effect on vector output and is noted as not played. */
public class const_ extends com.aspose.slides.internal.bd.UnplayedRecord
{
}
