package com.aspose.slides.internal.streams;

import com.aspose.slides.internal.io.ImageStream;

import java.io.OutputStream;

/** Writes an SVG document into a caller's stream; run by {@link SvgStreamWriter#write}. */
public abstract class SvgStreamAction extends StreamAction {
    protected SvgStreamAction(OutputStream stream) {
        super(stream);
    }

    public abstract void writeStream(ImageStream nativeStream);

    @Override
    public final void write(ImageStream stream) {
        writeStream(stream);
    }
}
