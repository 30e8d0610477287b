package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.converters.InvModifier;
import com.aspose.slides.ms.System.Xml.XmlPartProcessor;

/** Creates the readers that part parsers walk a part's XML with. */
public final class XmlPartProcessorFactory {
    private XmlPartProcessorFactory() {
    }

    /**
     * A reader over the part text.
     *
     * @param reader the part text, markup compatibility already applied
     * @param schema the part's schema set; the reader does not validate against it
     * @param namespaces the extra prefixes of the part type; the reader resolves the prefixes the
     *        part declares itself
     * @param contentType the part's content type
     * @param expandAlternates whether alternate content was expanded before
     * @param validate whether validation was asked for (it is not done by this reader)
     */
    public static XmlPartProcessor create(java.io.Reader reader, InvModifier schema, SortedList<String, String> namespaces,
            String contentType, boolean expandAlternates, boolean validate) {
        if (reader == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("reader");
        }
        return new XmlPartProcessor(reader);
    }
}
