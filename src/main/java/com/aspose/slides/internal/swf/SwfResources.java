/*
 * Loads three embedded binary resources on first use and caches them in static fields, each
 * guarded by its own lock with a double null check on a volatile field, so concurrent first calls
 * load a resource once and later calls skip locking. Each getter returns the cached array itself,
 * so a change made by one caller is seen by all. The two ABC getters read their resource whole;
 * the viewer getter also decompresses and trims it.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.compression.CompressionUtil;
import com.aspose.slides.internal.compression.ResourceLoader;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.util.MiscUtil;

/// Class for retrieving internal SWF resources
public class SwfResources {
    private static volatile byte[] viewerData;
    private static volatile byte[] pageData; 
	private static volatile byte[] descriptorData; 
	private static Object viewerLock = new Object();
    private static Object pageLock = new Object();
    private static Object descriptorLock = new Object();

    public static byte[] getViewerSwf() {
        if (viewerData == null) {
            synchronized(viewerLock) {
                if (viewerData == null) {
                    // If loading or decompression throws, the field stays null and the next call
                    // retries.
                    ImageStream source = ResourceLoader.getResource("/Aspose/Foundation/Resources/Viewer.swf");
                    try {
                        MemoryStream uncompressedStream = new MemoryStream();
                        try {
                            ImageWriter writer = new ImageWriter(uncompressedStream);
                            try {
                                // The first eight bytes are copied unchanged and everything after
                                // them is decompressed and appended.
                                byte[] bytes = new byte[8];
                                source.read(bytes, 0, 8);
                                writer.write(bytes);

                                int sourceLength = (int) (source.getLength() - 8);
                                byte[] sourceBuf = MiscUtil.readBytes(source, sourceLength);
                                writer.write(CompressionUtil.decompressBytes(sourceBuf, 0, 1));

                                // Keeps the bytes from offset 38 up to four bytes before the end:
                                // 38 at the front plus 4 at the end make up the 42 subtracted from
                                // the length.
                                writer.getStream().setPosition(38);
                                viewerData = MiscUtil.readBytes(uncompressedStream, (int) (uncompressedStream.getLength() - 42));
                            } finally {
                                writer.dispose();
                            }    
                        } finally {
                            uncompressedStream.dispose();
                        }
                    } finally {
                        if (source != null) {
                            source.dispose();
                        }
                    }
                }
            }
        }
        return viewerData;
    }

    public static byte[] getDocumentDescriptorAbcData() {
        if (descriptorData == null) {
            synchronized(descriptorLock) {
                if (descriptorData == null) {
                    ImageStream source = ResourceLoader.getResource("/Aspose/Foundation/Resources/DocumentDescriptorAbcData.bin");
                    try {
                        // The volatile field is set only after the full read, so other threads see
                        // either null or the complete array.
                        descriptorData = MiscUtil.readAll(source);
                    } finally {
                        if (source != null) {
                            source.dispose();
                        }
                    }
                }
            }
        }
        return descriptorData;
    }

    public static byte[] getPageAbcData() {
        if (pageData == null) {
            synchronized(pageLock) {
                if (pageData == null) {
                    ImageStream source = ResourceLoader.getResource("/Aspose/Foundation/Resources/PageAbcData.bin");
                    try {
                        pageData = MiscUtil.readAll(source);
                    } finally {
                        if (source != null) {
                            source.dispose();
                        }
                    }
                }
            }
        }
        return pageData;
    }
}
