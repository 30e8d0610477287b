/*
 * Collects the "cat" children of an element into a list of CategoryElement objects and writes them
 * back in the same order. readContent builds one CategoryElement per "cat" child and skips every
 * other child element. writeContent emits each stored category as a "cat" element under the "dgm"
 * prefix, whatever prefix the container itself was given. reset creates the list, and the adder
 * and setter delegates only report fixed id strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class CategoriesElement extends ElementBase {
    /**
     * Holds the categories in document order, and writeContent keeps that order.
     */
    private List<CategoryElement> categories;
    private CategoryElement.Setter categorySetter;
    private CategoryElement.Adder categoryAdder;

    private static final FormatNameTable catName = new FormatNameTable("cat");

    public CategoriesElement() {
        initialize();
    }

    public CategoriesElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void initDelegates()
    {
        // Neither delegate overrides anything beyond getDelegateId.
        categoryAdder = new CategoryElement.Adder()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData.AddCatInternal()";
            }
        };

        categorySetter = new CategoryElement.Setter()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData.AppendCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoryElementData)";
            }
        };
    }



    private void readAttributes(XmlReader _reader) {
    }

    @Override
    protected void reset() {
        // Starts as a fresh empty list. A container with no "cat" children therefore writes an
        // empty element, and getCategories yields a zero-length array.
        categories = new List<CategoryElement>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // set after a skip, which already moves the reader to the next node
        boolean parsed = false;

        while (true) {
            if (!parsed || reader.isEof()) {
                if (!reader.read()) break;
            }

            parsed = false;

            // node type 15: end element
            if (reader.getNodeType() == 15 &&
                    StringUtil.areEqual(reader.getLocalName(), name))
                break;

            switch (reader.getNodeType()) {
                case 1: { // element
                    switch (catName.indexOf(reader.getLocalName())) {
                        case 0: {
                            // The child parses itself from the reader. parsed stays false, so the
                            // next pass calls read before it looks at a node.
                            categories.addItem(new CategoryElement(reader));
                        } break;
                        default: {
                            // Unknown children are skipped whole. skip already advances the
                            // reader, so parsed is set to avoid a second read.
                            reader.skip();
                            parsed = true;
                        } break;
                    }
                } break;

            }
        }
    }

    @Override
    public void writeContent(String nspace, XmlWriter writer, String tagName) {
        writer.writeStartElement(nspace, tagName, null);

        Iterator<CategoryElement> i = categories.iterator();
        try {
            while (i.hasNext()) {
                // Each child is written with the "dgm" prefix and the tag "cat", independent of
                // nspace.
                i.next().writeContent("dgm", writer, "cat");
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable. The finally block runs
            // this even when writing a category throws.
            if (TypeUtil.isInstanceOf(i, IDisposable.class)) {
                ((IDisposable) i).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {

    }

    /**
     * Returns the stored categories as an array, in list order.
     */
    public final CategoryElement[] getCategories() {
        return categories.toArray(new CategoryElement[]{});
    }


    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }


    public abstract static class Adder extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
