package com.aspose.slides.internal.emfstaterecords;

/** The pixel-format (OpenGL pixel format) record; it has no effect on vector output and is noted as not played. */
public class PixelFormatRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
