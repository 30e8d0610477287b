/*
 * Reads and writes a set of drawing layers. Each "layer" child element is parsed into a
 * DrawAttributes object and kept in document order. Any other child is skipped. Writing emits
 * every stored layer as a draw:layer child inside the set's own element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class LayerSet extends ElementBase {
    private static final FormatNameTable layerNames
            = new FormatNameTable("layer");

    /**
     * Keeps the layers in the order they appeared; reset replaces it with an empty list.
     */
    private List<DrawAttributes> layers;

    /**
     * Gives the layers as an array in document order; an empty set yields a zero-length array.
     */
    public final DrawAttributes[] getLayers() {
        return layers.toArray(new DrawAttributes[0]);
    }

    public LayerSet() {
        initialize();
    }

    public LayerSet(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {
        layers = new List<DrawAttributes>();
    }

    /**
     * The set carries no attributes of its own. Parsing ends at the end tag whose local name
     * equals the set's.
     */
    @Override
    protected void readContent(XmlReader reader) {
        final String nodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // After a skipped child the reader already stands on the next node, so no read is needed.
        for (boolean skipChild = false; (skipChild && !reader.isEOF()) || reader.read(); ) {
            switch (reader.getNodeType()) {
                case 1: // element
                    // The lookup is by local name only, so a layer child is accepted whatever its
                    // prefix.
                    switch (layerNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // DrawAttributes reads its own subtree through to the layer's end tag,
                            // so the outer loop goes on with a normal read.
                            layers.addItem(new DrawAttributes(reader));
                            skipChild = false;
                            break;
                        default:
                            reader.skip();
                            skipChild = true;
                            break;
                    }
                    break;
                // The end tag of a layer's own children returns inside DrawAttributes, so an end
                // tag reaching this case with a different name just falls through.
                case 15: // end element
                    if (StringUtil.areEqual(reader.getLocalName(), nodeName)) return;
                default:
                    skipChild = false;
                    break;
            }
        }
    }

    /**
     * Each layer is written as draw:layer whatever prefix it was read with, and the iterator is
     * disposed even if writing fails.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);

        Iterator iterator = layers.iterator();
        try {
            while (iterator.hasNext()) {
                ((DrawAttributes) iterator.next()).writeContent("draw", writer, "layer");
            }
        } finally {
            if (TypeUtil.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @SuppressWarnings("unused")
    private DrawAttributes.AppendLayerDelegate layerAppender;
    @SuppressWarnings("unused")
    private DrawAttributes.AddLayerDelegate layerAdder;

    @Override
    protected void initDelegates() {
        layerAdder = new DrawAttributes.AddLayerDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerSetElementData.AddLayerInternal()";
            }
        };

        layerAppender = new DrawAttributes.AppendLayerDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerSetElementData.AppendLayerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerElementData)";
            }
        };
    }
}
