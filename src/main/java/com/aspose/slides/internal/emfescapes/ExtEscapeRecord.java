package com.aspose.slides.internal.emfescapes;

/** The extended-escape (driver escape) record; it has no effect on vector output and is noted as not played. */
public class ExtEscapeRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
