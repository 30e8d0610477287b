/*
 * Wraps a CosStream and gives access to its decoded bytes and to the names its value holds. The
 * static wrap method picks the wrapper by runtime type: a stream is wrapped directly, a non-empty
 * array goes through CosArrayReference, null gives null, and anything else throws IOException.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.streaming.StreamUtils;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class CosObjectWrapper implements CosHolder {

    private final CosStream stream;

    public CosObjectWrapper(CosStream stream) {
        this.stream = stream;
    }

    public static com.aspose.slides.internal.cos.CosObjectWrapper wrap(CosObject obj) {
        if (TypeChecker.isInstance(obj, CosStream.class)) {
            CosStream stream = TypeChecker.cast(obj, CosStream.class);
            return new CosObjectWrapper(stream);
        }
        // An empty array fails this test and, being non-null, reaches the throw below rather than
        // returning null.
        if (TypeChecker.isInstance(obj, CosArray.class) && ((CosArray) obj).size() > 0) {
            CosArray array = TypeChecker.cast(obj, CosArray.class);
            return new CosObjectWrapper(new CosArrayReference(array));
        }
        if (obj != null) {
            throw new IOException(StringUtil.format("Unknown type is encountered: {0}", ObjectComparer.getType(obj).getName()));
        }
        return null;
    }

    @Override
    public final CosObject getRawObject() {
        return (CosObject) stream;
    }

    /**
     * Copies the opened stream into memory in 4096-byte chunks. The opened stream is disposed in
     * the finally block even when the copy throws, and the bytes are read out only after that.
     */
    public final byte[] toBytes() {
        MemoryStream stream = new MemoryStream();
        ImageStream encodedData = null;
        try {
            encodedData = this.stream.openStream();
            StreamUtils.copy(encodedData, stream, 4096);
        } finally {
            if (encodedData != null) {
                encodedData.dispose();
            }
        }
        return StreamUtils.toByteArray(stream);
    }

    /**
     * A single name gives a one-item list, an array a list of its names, anything else an empty
     * list; never null.
     */
    public final List<CosName> getElements() {
        List<CosName> l = new List<CosName>();

        CosObject obj = this.stream.getObjectValue();
        if (TypeChecker.isInstance(obj, CosName.class)) {
            CosName dataName = TypeChecker.cast(obj, CosName.class);
            l.addItem(dataName);
        } else if (TypeChecker.isInstance(obj, CosArray.class)) {
            l = TypeChecker.cast(obj, CosArray.class).asListOf(CosName.class);
        }

        return l;
    }

    public final CosStream getObject() {
        return this.stream;
    }

    /** The wrapped stream, as getObject. */
    public final CosStream getStream() {
        return this.stream;
    }
}
