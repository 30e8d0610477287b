package com.aspose.slides.internal.emfescapes;

/** The named-escape (driver escape) record; it has no effect on vector output and is noted as not played. */
public class NamedEscapeRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
