package com.aspose.slides;

/**
 * One pen entry of an ink group, read from and written to an ink annotation element
 * (InkAnnotationSerializer). Annotation data is not carried over yet, so a stroke holds no values:
 * the serializer refuses any non-null annotation.
 */
class InkStroke
{
}
