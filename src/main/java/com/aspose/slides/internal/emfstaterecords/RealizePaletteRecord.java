package com.aspose.slides.internal.emfstaterecords;

/** The realize-palette (system palette) record; it has no effect on vector output and is noted as not played. */
public class RealizePaletteRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
