package com.aspose.slides.internal.emfopengl;

/** The OpenGL bounded (GLS bounded) record; it has no effect on vector output and is noted as not played. */
public class GlsBoundedRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
