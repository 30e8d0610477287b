package com.aspose.slides.internal.xml;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.Xml.WriterSettings;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

/**
 * The writer a package part is serialized with: an {@link XmlTextWriter} on the part's buffer
 * whose indent text starts from the container's writer settings.
 */
public class XmlPartWriter extends XmlTextWriter {
    public XmlPartWriter(ImageStream stream, Encoding encoding, WriterSettings settings) {
        super(stream, encoding);
        if (settings != null) {
            String indent = settings.getIndentString();
            if (indent.length() > 0) {
                setIndentChar(indent.charAt(0));
                setIndentation(indent.length());
            }
        }
    }
}
