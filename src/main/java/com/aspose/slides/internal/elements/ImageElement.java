package com.aspose.slides.internal.elements;

/** A record that draws an image. */
public class ImageElement extends EmfRecord {
    public ImageElement(RecordHeader header) {
        super(header);
    }
}
