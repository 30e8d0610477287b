/*
 * Reads and writes a bibliography configuration element. The element has prefix, suffix,
 * numbering, sort-by-position, language, country and sort-algorithm attributes, plus any number of
 * sort-key children. readContent first takes the attributes through readAttributes, then walks the
 * children, turning each sort-key into a SortKeyElement appended to entries and skipping every
 * other element. writeContent writes the element back with only the attributes that are set or
 * differ from their defaults, followed by the sort keys in the order they were read.
 * createChildren supplies those defaults and the empty list that readContent appends to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BibliographyConfigElement extends ElementBase {

    /**
     * One lookup table serves both child element names and attribute names: index 0 is the
     * sort-key child and indexes 1 to 7 are attributes, so the attribute switches have no case 0
     * and the child switch uses only case 0.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("sort-key",
            "text:prefix", "text:suffix", "text:numbered-entries", "text:sort-by-position",
            "fo:language", "fo:country", "text:sort-algorithm");

    /**
     * Sort keys in document order; the list is created only in createChildren, so it stays null
     * until that has run.
     */
    private List<SortKeyElement> entries;
    private SortKeyElement.SortKeyAppendDelegate appendSortKeyDelegate;
    private SortKeyElement.SortKeyAddDelegate addSortKeyDelegate;
    private String algorithm;
    private String prefix;
    private String suffix;
    /**
     * Set to false in createChildren and written only when true.
     */
    private boolean numberedEntries;
    /**
     * Set to true in createChildren and written only when false, so a read value of true produces
     * no attribute on write.
     */
    private boolean sortByPosition;
    private String language;
    private String country;

    public BibliographyConfigElement() {
        initialize();
    }

    public BibliographyConfigElement(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate here only supplies an identifier string through getDelegateId.
        addSortKeyDelegate = new SortKeyElement.SortKeyAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyConfigurationElementData.AddSortKeyInternal()";
            }
        };

        appendSortKeyDelegate = new SortKeyElement.SortKeyAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyConfigurationElementData.AppendSortKeyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SortKeyElementData)";
            }
        };
    }

    private void readAttributes(XmlReader reader) {
        // Visits every attribute of the current element; namespace declarations carrying the xmlns
        // prefix are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean processed = true;
            // Each attribute is matched first by its local name, and the qualified name from
            // getQualifiedName is tried only when that finds no entry. Both switches set the same
            // fields, so either spelling is accepted, and attributes matching neither are ignored.
            switch (attributeNames.indexOf(reader.getAttributeLocalName())) {
            case 1:
                prefix = reader.getAttributeValue();
                break;
            case 2:
                suffix = reader.getAttributeValue();
                break;
            case 3:
                numberedEntries = XmlConvert.toBoolean(reader.getAttributeValue());
                break;
            case 4:
                sortByPosition = XmlConvert.toBoolean(reader.getAttributeValue());
                break;
            case 5:
                language = reader.getAttributeValue();
                break;
            case 6:
                country = reader.getAttributeValue();
                break;
            case 7:
                algorithm = reader.getAttributeValue();
                break;
            default:
                processed = false;
                break;
            }
            if (!processed) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                case 1:
                    prefix = reader.getAttributeValue();
                    break;
                case 2:
                    suffix = reader.getAttributeValue();
                    break;
                case 3:
                    numberedEntries = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;
                case 4:
                    sortByPosition = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;
                case 5:
                    language = reader.getAttributeValue();
                    break;
                case 6:
                    country = reader.getAttributeValue();
                    break;
                case 7:
                    algorithm = reader.getAttributeValue();
                    break;
                default:
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, so that readContent's
        // isEmptyElement check and child loop start from the element node.
        reader.moveToElement();
    }

    @Override
    protected void createChildren() {
        numberedEntries = false;
        sortByPosition = true;
        entries = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getName();
        // The name is captured before the attributes are read so the loop can recognise this
        // element's own closing node, a type 15 node with the same name, and stop there; type 15
        // nodes with other names only clear the skip flag.
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped subtree the reader already stands on the next node
        boolean skippedSubtree = false;
        // When the flag is set and hasSkippedSubtree() reports false, the current node is
        // processed without calling read(); every other branch clears the flag so the next pass
        // advances normally.
        while ((skippedSubtree && !reader.hasSkippedSubtree()) || reader.read()) {
            if (reader.getNodeType() == 15) {
                if (StringUtil.equals(reader.getName(), elementName)) {
                    break;
                }
                skippedSubtree = false;
                continue;
            }
            if (reader.getNodeType() == 1) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The SortKeyElement constructor takes its data from the reader; the flag is
                    // cleared so the next pass calls read().
                    SortKeyElement item = new SortKeyElement(reader);
                    entries.addItem(item);
                    skippedSubtree = false;
                    break;
                default:
                    // Any other child element is skipped along with its subtree, so for example an
                    // unexpected nested element is dropped and does not reappear on write.
                    reader.skip();
                    skippedSubtree = true;
                    break;
                }
                continue;
            }
            skippedSubtree = false;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String tag) {
        writer.writeStartElement(prefix, tag, null);
        if (this.prefix != null) {
            writer.writeAttributeString("text:prefix", this.prefix);
        }
        if (this.suffix != null) {
            writer.writeAttributeString("text:suffix", this.suffix);
        }
        // Because of the guard the value written here is always "true"; likewise sort-by-position
        // below is only ever written as "false".
        if (this.numberedEntries) {
            writer.writeAttributeString("text:numbered-entries", this.numberedEntries ? "true" : "false");
        }
        if (!this.sortByPosition) {
            writer.writeAttributeString("text:sort-by-position", this.sortByPosition ? "true" : "false");
        }
        if (this.language != null) {
            writer.writeAttributeString("fo:language", this.language);
        }
        if (this.country != null) {
            writer.writeAttributeString("fo:country", this.country);
        }
        if (this.algorithm != null) {
            writer.writeAttributeString("text:sort-algorithm", this.algorithm);
        }
        // Sort keys are written as text:sort-key children in list order after all attributes; the
        // finally block disposes the iterator if it implements IDisposable, even when a write
        // throws.
        Iterator iterator = this.entries.iterator();
        try {
            while (iterator.hasNext()) {
                ((SortKeyElement) iterator.next()).writeContent("text", writer, "sort-key");
            }
        } finally {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
