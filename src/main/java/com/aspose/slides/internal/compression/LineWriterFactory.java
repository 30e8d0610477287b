/*
 * Wraps an ImageStream in a StreamTextWriter with the given encoding and a CR LF new-line string,
 * and hands that writer to a new XmlTextOutput.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.StreamTextWriter;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.Xml.XmlTextOutput;

public class LineWriterFactory {
    public static XmlTextOutput createWriter(ImageStream writer, Encoding enc) {
        StreamTextWriter sw = new StreamTextWriter(writer, enc);
        sw.setNewLine("\r\n");
        return new XmlTextOutput(sw);
    }
}
