package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io.EncodingStream;
import com.aspose.slides.internal.io.ImageStream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/** /FlateDecode: zlib compression at the best level. */
public class CompressFilter implements StreamFilter {
    @Override
    public String getFilterName() {
        return "/FlateDecode";
    }

    @Override
    public EncodingStream createStream(ImageStream output) {
        return new EncodingStream(output, CompressFilter::deflate);
    }

    /** Compresses at the best level into s; closing the stream also ends its Deflater. */
    static OutputStream deflate(OutputStream s) {
        return new DeflaterOutputStream(s, new Deflater(Deflater.BEST_COMPRESSION)) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    def.end();
                }
            }
        };
    }
}
