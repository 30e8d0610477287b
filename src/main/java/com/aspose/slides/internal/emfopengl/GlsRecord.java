package com.aspose.slides.internal.emfopengl;

/** The OpenGL (GLS) record; it has no effect on vector output and is noted as not played. */
public class GlsRecord extends com.aspose.slides.internal.emfplayback.UnplayedRecord
{
}
