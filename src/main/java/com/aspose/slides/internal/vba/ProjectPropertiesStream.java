/*
 * Holds the parsed project properties of one storage stream, together with the code page used to
 * turn its bytes into text and back. One constructor builds fresh properties from a name; the
 * other decodes the stream bytes and parses them. writeProperties serialises the properties to
 * text, encodes it with the same code page and writes the bytes to the given stream.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.util.CharFactory;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.io.StringWriter;
import com.aspose.slides.internal.storage.StorageStream;

public class ProjectPropertiesStream {
    private ProjectProperties properties;
    private final int codePage;

    ProjectPropertiesStream(int i, String str) {
        this.codePage = i;
        this.properties = new ProjectProperties();
        this.properties.initialize(str);
    }

    ProjectPropertiesStream(StorageStream gzipStream, int i) {
        if (gzipStream == null) {
            throw new ArgumentNullException();
        }
        this.codePage = i;
        this.properties = new ProjectProperties();
        // The whole stream is decoded at once, and the reader is disposed in finally even when
        // parsing throws.
        StringReader reader = new StringReader(StringDecoder.decode(gzipStream.getBytes(), i));
        try {
            this.properties.read(reader);
        } finally {
            reader.dispose();
        }
    }

    final ProjectProperties getProperties() {
        return this.properties;
    }

    final void writeProperties(StorageStream gzipStream) {
        StringWriter writer = new StringWriter();
        try {
            this.properties.write(writer);
            String text = writer.toString();
            // A false return from writeBytes becomes a VbaWriteException; the writer is still
            // disposed.
            if (!gzipStream.writeBytes(CharFactory.fromCodePoint(this.codePage).getBytes(text))) {
                throw new VbaWriteException("Could not write project properties");
            }
        } finally {
            writer.dispose();
        }
    }
}
