package com.aspose.slides.internal.pdfsignature;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfwriter.PageWriter;
import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.ms.System.ConvertTarget;

/**
 * The invisible signature field of a signed document: a /Sig widget on a page and its signature
 * dictionary, whose /Contents and /ByteRange are placeholders of fixed length that signing fills
 * in place after the file is written.
 */
public class SignatureField extends PdfElement {
    /** The values of the signature dictionary (/V). */
    public static final class Dictionary {
        private String contents = "";
        private String filter;
        private String subFilter;
        private String byteRange;
        private String signingTime;
        private String signerName;
        private String location;
        private String contactInfo;
        private ConvertTarget signDate;

        /** The placeholder written as hex /Contents; its length fixes the space left for the signature. */
        public String getContents() { return contents; }
        public void setContentsLength(String placeholder) { contents = placeholder == null ? "" : placeholder; }
        public void setFilter(String value) { filter = value; }
        public void setSubFilter(String value) { subFilter = value; }
        public void setByteRange(String value) { byteRange = value; }
        public void setSigningTime(String value) { signingTime = value; }
        public void setSignerName(String value) { signerName = value; }
        public void setLocation(String value) { location = value; }
        public void setContactInfo(String value) { contactInfo = value; }
        /** The signing time text from the certificate. */
        public String getSigningTime() { return signingTime; }
        /** The signing date written as /M. */
        public void setCertificate(ConvertTarget date) { signDate = date; }
    }

    private final RectangleF rect;
    private final PageWriter page;
    private final Dictionary dictionary = new Dictionary();
    private final int dictionaryObjectId;

    public SignatureField(WriterContext context, RectangleF rect, PageWriter page) {
        super(context);
        this.rect = rect;
        this.page = page;
        this.dictionaryObjectId = context.nextObjectId();
    }

    public final Dictionary getDictionary() {
        return dictionary;
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/Annot");
        writer.writeNamedRaw("/Subtype", "/Widget");
        writer.writeNamedRaw("/FT", "/Sig");
        writer.writeNamedRectangle("/Rect", rect);
        writer.writeNamedInt("/F", 132);
        writer.writeNamedString("/T", "Signature" + getObjectId(), true);
        writer.writeNamedRaw("/P", page.getReference());
        writer.writeNamedRaw("/V", dictionaryObjectId + " 0 R");
        writer.endDict();
        writer.endObject();

        writer.beginObject(dictionaryObjectId);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/Sig");
        writer.writeNamedRaw("/Filter", dictionary.filter == null ? null : "/" + dictionary.filter);
        writer.writeNamedRaw("/SubFilter", dictionary.subFilter == null ? null : "/" + dictionary.subFilter);
        // The byte range is rewritten in place when the file is signed, so room is left after it.
        writer.writeNamedRaw("/ByteRange", dictionary.byteRange == null ? null
                : dictionary.byteRange + SignatureWriter.BYTE_RANGE_PADDING);
        writer.writeNamedRaw("/Contents", "<" + dictionary.contents + ">");
        writer.writeNamedString("/Name", dictionary.signerName, true);
        writer.writeNamedString("/Location", dictionary.location, true);
        writer.writeNamedString("/ContactInfo", dictionary.contactInfo, true);
        if (dictionary.signDate != null) {
            writer.writeNamedDate("/M", dictionary.signDate);
        }
        writer.endDict();
        writer.endObject();
    }
}
