package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.Collections.Generic.IGenericDictionary;

/** A font written with the document's resources; it resolves its glyph links through the two destination maps. */
public interface FontEntry {
    void write(PdfObjectWriter writer, IGenericDictionary<String, Destination> charsByName,
               IGenericDictionary<String, Destination> charsByCode);
}
