package com.aspose.slides.internal.imaging;

/** Image attributes as the drawing calls take them. */
public class DrawAttributes extends ImageAttributes {
}
