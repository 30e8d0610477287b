package com.aspose.slides.internal.emfobjecttable;

/** The colour-correct-palette (colour management) record; it has no effect on vector output and is noted as not played. */
public class ColorCorrectPaletteRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
