/*
 * Reads and writes an element made of a creator text, a date text and any number of paragraph
 * children. readContent walks the children, storing creator and date as strings and parsing each p
 * child into an OdfTextElementParser kept in order, and skips every other child. writeContent
 * always emits creator, then date, then the paragraphs, whatever their order in the input. The
 * paragraph list is created in reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ChangeInfo extends ElementBase2
{
    /**
     * Creator text, null until a creator child is read; a repeated creator child replaces the
     * earlier value rather than adding to it.
     */
    private String creator;
    /**
     * Parsed p children in document order.
     */
    private List<OdfTextElementParser> paragraphs;
    private String date;
    /**
     * Delegates built in initDelegates; each only reports its identifier string.
     */
    private OdfTextElementParser.ElementFactory paragraphFactory;
    private OdfTextElementParser.ContentHandler paragraphAppender;

    public ChangeInfo()
    {
        initialize();
    }

    public ChangeInfo(XmlReader reader)
    {
        load(reader);
    }

    private void readHeader(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
        paragraphs = new List<OdfTextElementParser>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The root's local name marks the end element that stops the loop.
        String rootName = reader.getLocalName();
        readHeader(reader);
        if (reader.isEmptyElement())
            return;

        nextNode:
        while (true)
        {
            boolean stop = false;
            // after a skip the reader already stands on the next node; node type 15 is an end element
            while ((stop && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringHelper.areEqual(reader.getLocalName(), rootName)))
            {
                // node type 1 is an element
                if (reader.getNodeType() != 1)
                    continue nextNode;

                // Case numbers follow metaNames: 0 creator, 1 date, 2 p; the table is a static
                // field, so it is set up before any instance reads, even though it is declared
                // last.
                switch (metaNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The first readString gives the leading text; until an end element is
                        // current, the loop advances one node and appends the next readString, so
                        // text pieces "ab" and "cd" separated by another node are stored as
                        // "abcd".
                        creator = reader.readString();
                        // An empty creator element has no text and no closing tag to wait for, so
                        // the gathering loop is skipped.
                        if (reader.isEmptyElement())
                            continue nextNode;

                        do
                        {
                            if (reader.getNodeType() == 15)
                                break;
                            reader.read();
                            creator = StringHelper.concatStrings(creator, reader.readString());
                        }
                        while (true);

                        continue nextNode;
                    }
                    case 1:
                    {
                        // Date text is gathered the same way as creator and kept as a plain
                        // string, without parsing.
                        date = reader.readString();
                        if (reader.isEmptyElement())
                            continue nextNode;

                        do
                        {
                            if (reader.getNodeType() == 15)
                                break;
                            reader.read();
                            date = StringHelper.concatStrings(date, reader.readString());
                        }
                        while (true);

                        continue nextNode;
                    }
                    case 2:
                    {
                        // Each p child becomes a parser object, appended in document order.
                        OdfTextElementParser element = new OdfTextElementParser(reader);
                        paragraphs.addItem(element);
                        continue nextNode;
                    }
                    // Unknown children are skipped with their subtrees; stop keeps the next test
                    // from reading past where skip left the reader.
                    default:
                        reader.skip();
                        stop = true;
                        continue;
                }
            }

            return;
        }
    }


    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.startElement(prefix, name, null);
        // Creator and date are written with the dc prefix before any paragraph, and each paragraph
        // is then written as a text:p element in list order.
        writeTextElement("dc", writer, "creator", creator, false);
        writeTextElement("dc", writer, "date", date, false);
        Iterator iterator = paragraphs.iterator();
        try
        {
            while (iterator.hasNext())
                ((OdfTextElementParser) iterator.next()).writeContent("text", writer, "p");
        }
        finally
        {
            // Disposal runs in finally, so it happens even if a paragraph write throws, and only
            // when the iterator implements IDisposable.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.endElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Both delegates are anonymous subclasses that override only getDelegateId, each returning
        // a fixed identifier string.
        paragraphFactory = new OdfTextElementParser.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChangeInfoElementData.AddPInternal()";
            }
        };
        paragraphAppender = new OdfTextElementParser.ContentHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChangeInfoElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    private static final FormatNameTable metaNames = new FormatNameTable(
        "creator", "date", "p");
}
