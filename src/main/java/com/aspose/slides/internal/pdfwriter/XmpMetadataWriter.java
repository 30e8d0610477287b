package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.util.StringHelper;
import com.aspose.slides.internal.docinfo.DocumentInfo;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Extensible Metadata Platform streams.
 * <p>
 * Contains document metadata.
 */
public class XmpMetadataWriter extends ContentWriter {
    //region Methods

    /**
     * Initializes a new instance of the <see cref="XmpMetadataWriter" /> class.
     *
     * @param context The context.
     */
    public XmpMetadataWriter(WriterContext context) {
        super(context);
    }

    /**
     * Compliance level to looseness mapping.
     *
     * @param level The level.
     * @return The compliance loseness.
     */
    private static String complianceLevel(int level) {
        // Level 1 maps to conformance "A" and level 2 to "B"; any other level throws, so the
        // caller only passes a level after isCompliant has returned true.
        switch (level) {
            case 1:
                return "A";
            case 2:
                return "B";
        }

        throw new ArgumentOutOfRangeException("compliance");
    }

    /**
     * Builds a date element; empty when the date has the default value.
     */
    public static String buildDescription(String element, ConvertTarget dateTime) {
        // A default date yields an empty string, so the element is left out. Otherwise the date is
        // formatted with the "s" pattern and a literal "Z" is appended, with no time-zone
        // conversion done here.
        if (ConvertTarget.matches(dateTime, ConvertTarget.DEFAULT))
            return StringUtil.EMPTY;
        return buildElement(element, dateTime.formatAs("s") + "Z");
    }
    /**
     * Element without attributes; an empty value yields an empty string.
     */
    public static String buildElement(String name, String value) {
        return buildTag(name, StringUtil.EMPTY, value);
    }

    /**
     * Builds an XML element with optional attributes; empty when the value is empty.
     */
    public static String buildTag(String name, String attributes, String value) {
        // An empty value drops the whole element, and nested calls collapse with it: an empty
        // title removes rdf:li, rdf:Alt and dc:title together.
        if (!StringHelper.hasText(value))
            return StringUtil.EMPTY;

        // A separating space is added only when there are attributes, giving <n a="b"> or <n>.
        final String attrsPrefix = (attributes.length() == 0) ? StringUtil.EMPTY : " ";

        // Line breaks are added only around nested markup. For example, the value "<x/>" gives
        // "<n>\n<x/>\n</n>\n", while plain text stays on one line.
        return "<" + name + attrsPrefix + attributes + ">" +
                (StringUtil.startsWith(value, "<") ? "\n" : StringUtil.EMPTY) +
                value +
                (StringUtil.endsWith(value, ">") ? "\n" : StringUtil.EMPTY) +
                "</" + name + ">\n";
    }

    private static String escapeXml(String string) {
        // Null or empty input is returned as it is, so the caller's buildElement then omits the
        // element.
        if (!StringHelper.hasText(string))
            return string;

        // "&" must be replaced first; otherwise the "&" inside "&lt;" and "&gt;" would be escaped
        // again. Quotes are left as they are, and the result is used only as element content.
        return string
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;");
    }

    //endregion
    //region Methods

    /**
     * Writes the entire element into the provided document writer.
     *
     * @param writer The writer.
     */
    @Override
    public void writeTo(PdfObjectWriter writer) {
        // Packet header. Its begin attribute holds the three bytes below, decoded as UTF-8.
        String xpacket =
                StringUtil.format(
                        "<?xpacket begin=\"{0}\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n",
                        Encoding.getUtf8().getString(new byte[] { (byte)0xef, (byte)0xbb, (byte)0xbf }));

        DocumentInfo info = this.context.getDocumentInfo();
        String xmpBasic = buildTag("rdf:Description",
                "rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\"",
                buildDescription("xmp:CreateDate", info.getCreationDate().getValue())
                + buildDescription("xmp:ModifyDate", info.getModDate().getValue())
                + buildElement("xmp:CreatorTool", escapeXml(info.getCreator())));

        String pdfSchema = buildTag("rdf:Description",
                "rdf:about=\"\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\"",
                buildElement("pdf:Keywords", escapeXml(info.getKeywords()))
                        + buildElement("pdf:Producer", escapeXml(info.getProducer())));

        String complianceSchema = StringUtil.EMPTY;

        // PDF/A identification (levels 1 and 2) takes precedence. Level 3 gets a PDF/UA
        // identification instead, and any other level adds no compliance block.
        if (this.context.isCompliant()) {
            String pdfaIdentification = buildElement("pdfaid:part", "1")
                    + buildElement("pdfaid:conformance",
                    complianceLevel(this.context.getSettings().getCompressionMode2()));

            complianceSchema = buildTag("rdf:Description",
                    "rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\"",
                    pdfaIdentification);
        } else if (this.context.getSettings().getCompressionMode2() == 3) {
            String uaIdentification = buildElement("pdfuaid:part", "1");
            complianceSchema = buildTag("rdf:Description",
                    "rdf:about=\"\" xmlns:pdfuaid=\"http://www.aiim.org/pdfua/ns/id/\"",
                    uaIdentification);
        }

        String dcSchema = buildTag("rdf:Description",
                "rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"",
                buildElement("dc:format", "application/pdf") +
                        buildElement("dc:title", buildElement("rdf:Alt",
                                buildTag("rdf:li", "xml:lang=\"x-default\"", escapeXml(info.getTitle())))) +
                        buildElement("dc:creator", buildElement("rdf:Seq", buildElement("rdf:li",
                                escapeXml(info.getAuthor())))) +
                        buildElement("dc:description", buildElement("rdf:Alt",
                                (buildTag("rdf:li", "xml:lang=\"x-default\"", escapeXml(info.getSubject()))))));

        // The concatenation order fixes the order of the description blocks; an empty
        // complianceSchema adds nothing.
        String inner = buildTag("rdf:RDF", "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"",
                        xmpBasic + dcSchema + pdfSchema + complianceSchema);
        String result =
                xpacket
                        + buildTag("x:xmpmeta", "xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"PDFNet\"", inner)
                        + "<?xpacket end=\"w\"?>\n";
        // The whole packet is encoded as UTF-8 into the stream body before the base writer runs.
        byte[] data = Encoding.getUtf8().getBytes(result);
        writeBytes(data, 0, data.length);
        super.writeTo(writer);
    }

    /**
     * Writes the element header.
     *
     * @param writer The writer.
     */
    @Override
    public void writeHeader(PdfObjectWriter writer) {
        // These header entries mark the stream as XML metadata.
        writer.writeNamedRaw("/Type", "/Metadata");
        writer.writeNamedRaw("/Subtype", "/XML");
    }

    //endregion
}
