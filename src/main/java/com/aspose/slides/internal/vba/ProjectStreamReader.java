/*
 * Turns one compressed project stream into text and back. The stream constructor skips the bytes
 * before the offset given by the ModuleInfo, decompresses the rest and decodes it with the project
 * code page from the ExtLstHolder. writeTo encodes the current text with that code page, appends a
 * zero byte, compresses it and writes the result. The text can be replaced through setDecodedText
 * between these steps.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.util.CharFactory;
import com.aspose.slides.internal.collections.CollectionHelper;
import com.aspose.slides.internal.storage.StorageStream;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.BufferUtil;

public class ProjectStreamReader {
    private final ModuleInfo source;
    private final ExtLstHolder descriptor;
    private String decodedText;

    public ProjectStreamReader(StorageStream gzipStream, ModuleInfo moduleInfo, ExtLstHolder ex) {
        // Each null argument throws ArgumentNullException before anything is decoded.
        if (gzipStream == null) {
            throw new ArgumentNullException();
        } else if (moduleInfo == null) {
            throw new ArgumentNullException();
        } else if (ex == null) {
            throw new ArgumentNullException();
        } else {
            this.source = moduleInfo;
            this.descriptor = ex;
            decode(gzipStream.getBytes());
        }
    }

    /**
     * Leaves decodedText null until setDecodedText is called.
     */
    public ProjectStreamReader(ModuleInfo moduleInfo, ExtLstHolder ex) {
        if (moduleInfo == null) {
            throw new ArgumentNullException();
        } else if (ex == null) {
            throw new ArgumentNullException();
        } else {
            this.source = moduleInfo;
            this.descriptor = ex;
        }
    }

    // Skips the leading bytes up to the source offset, then decompresses and decodes the rest.
    private void decode(byte[] data) {
        // The offset is masked to its unsigned 32-bit value. Example: 1000 bytes with offset 200
        // give an 800-byte array filled from index 200. An offset past the end gives a negative
        // size and a NegativeArraySizeException.
        byte[] compressed = new byte[((int) (((long) data.length) - (this.source.getOffsetRecord().getOffset() & 4294967295L)))];
        BufferUtil.copy(ArrayUtil.wrap(data), (int) this.source.getOffsetRecord().getOffset(), ArrayUtil.wrap(compressed), 0, compressed.length);
        // The code page is the 16-bit value held by the project's code page record, masked to its
        // unsigned range.
        this.decodedText = StringDecoder.decode(VbaCompression.decompress(compressed), this.descriptor.getProjectInfo().getProjectRecord().getCodePage() & 65535);
    }

    public final String getDecodedText() {
        return this.decodedText;
    }

    public final void writeTo(StorageStream gzipStream) {
        Encoding fromCodePoint = CharFactory.fromCodePoint(this.descriptor.getProjectInfo().getProjectRecord().getCodePage() & 65535);
        List<Byte> list = new List<>(ArrayUtil.asCollection(CollectionHelper.boxBytes(fromCodePoint.getBytes(this.decodedText))));
        // One zero byte is appended to the encoded text before compression.
        list.addItem((byte) 0);
        gzipStream.writeBytes(VbaCompression.compress(CollectionHelper.toByteArray(list)));
    }

    public final void setDecodedText(String value) {
        this.decodedText = value;
    }

    public final ExtLstHolder getDescriptor() {
        return this.descriptor;
    }

    public final ModuleInfo getSourceStream() {
        return this.source;
    }
}
