/*
 * Wraps one EffectContainer under a "cont" child and ignores any other child elements. readContent
 * reads the "cont" child into a new EffectContainer and skips the rest, while writeContent writes
 * the held container inside this element. The element has no attributes of its own, so
 * readAttributes and reset do nothing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Container extends ElementBase2
{
    private static final FormatNameTable tagNames = new FormatNameTable("cont");

    public Container()
    {
        initialize();
    }

    public Container(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // set after a skipped element, as skipping already moved the reader to the next node
        int readNextNode = 0;
        mainLoopBreak:
        {
            do
            {
                mainLoopContinue:
                {
                    if (!((readNextNode != 0 && !reader.isEOF()) || reader.read())) break mainLoopBreak;
                    // node type 15 is an end element, 1 an element
                    if (reader.getNodeType() == 15 &&
                            StringUtil.areEqual(reader.getLocalName(), elementName)) break mainLoopBreak;
                    readNextNode = 0;
                    if (reader.getNodeType() != 1) break mainLoopContinue;

                    String tagName = reader.getLocalName();
                    // The table's only entry is "cont", so index 0 means that child and all other
                    // names fall to the default case.
                    switch (tagNames.indexOf(tagName))
                    {
                        case 0:
                            // Each "cont" child replaces the container held so far, so with
                            // duplicates the last one wins; the loop then calls read(), moving on
                            // from wherever the EffectContainer constructor left the reader.
                            container = new EffectContainer(reader);
                            break;
                        default:
                        {
                            // Any other child is skipped with its subtree, and readNextNode stops
                            // the next pass from reading past the node the skip landed on.
                            reader.skip();
                            readNextNode = 1;
                        }
                    }
                }
            } while (true);
        }
    }

    @Override
    public void writeContent(String uri, XmlWriter w, String startTagPrefix)
    {
        w.writeStartElement(uri, startTagPrefix, null);

        // Writes whichever container is held at this point: the one createChildren made, or the
        // last "cont" child read.
        container.writeContent("a", w, "cont");

        w.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        // Gives the element a container even when no "cont" child is read.
        container = new EffectContainer();
    }

    @Override
    protected void initDelegates()
    {
    }

    private EffectContainer container;
}
