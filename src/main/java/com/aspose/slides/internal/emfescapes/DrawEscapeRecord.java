package com.aspose.slides.internal.emfescapes;

/** The draw-escape (driver escape) record; it has no effect on vector output and is noted as not played. */
public class DrawEscapeRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
