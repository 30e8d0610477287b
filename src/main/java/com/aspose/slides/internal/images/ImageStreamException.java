package com.aspose.slides.internal.images;

/**
 * Reading a stream of an embedded package was given up, such as the workbook of a chart; the
 * readers turn it into the read error of the part they read.
 */
public class ImageStreamException extends com.aspose.slides.exceptions.Exception
{
}
