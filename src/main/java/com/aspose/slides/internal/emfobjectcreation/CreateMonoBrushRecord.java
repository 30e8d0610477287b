package com.aspose.slides.internal.emfobjectcreation;

/**
 * The create-monochrome-brush record: a brush tiled with the one-bit bitmap (drawn in the text and
 * background colours) goes into the object table. Its layout is that of the create-DIB-pattern-brush
 * record, which reads it.
 */
public class CreateMonoBrushRecord extends CreateDibPatternBrushRecord
{
}
