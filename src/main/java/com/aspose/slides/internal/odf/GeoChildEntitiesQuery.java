/*
 * Models a query element with an "entityId" attribute and at most one stored "geoChildTypes"
 * child. readContent takes entityId from the attributes and builds GeoChildTypes from the reader;
 * any other child element is skipped. writeContent emits entityId, then the child when one is
 * held, under the "cx" prefix. The delegate fields only carry identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.serialization.XmlOutput;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

public class GeoChildEntitiesQuery extends ElementBase2 {
    @Override protected void reset() {
    }
    /**
     * Index 0 is the child element name and index 1 the attribute name, so each switch uses only
     * the index for its role.
     */
    private static final FormatNameTable childNames = new FormatNameTable("geoChildTypes", "entityId");


    private GeoChildTypes.Adder typesAdder;
    private GeoChildTypes.Setter typesSetter;
    private String entityId;
    /**
     * Null until a geoChildTypes child is read; a second such child replaces the first.
     */
    private GeoChildTypes childTypes;

    public GeoChildEntitiesQuery() {
        super();
        this.initialize();

    }

    public GeoChildEntitiesQuery(XmlReader reader) {
        super();
        this.load(reader);
    }

    @Override protected void createChildren() {
    }

    private void readAttributes(XmlReader reader) {
        int handled;

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            handled = 1;

            // Only index 1 is an attribute here; a "geoChildTypes" attribute is ignored by both
            // lookups.
            switch (childNames.indexOf(reader.getName())) {
                case 1:
                    entityId = reader.getValue();
                    break;
                default:
                    handled = 0;
                    break;
            }

            if (handled == 0) {
                switch (childNames.indexOf(getQualifiedName(reader))) {
                    case 1:
                        entityId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the reader to the element so the isEmptyElement test that follows applies to it.
        reader.moveToElement();
    }

    @Override protected void initDelegates() {
        this.typesAdder = new GeoChildTypes.Adder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData.AddGeoChildTypesInternal()"; }
        };

        this.typesSetter = new GeoChildTypes.Setter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData.SetGeoChildTypesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildTypesElementData)"; }
        };
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        this.readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean nodeRead = false;
        // Reads up to the end tag (node type 15) named like this element; only element nodes (type
        // 1) are handled.
        while ((nodeRead && !reader.isEOF() || reader.read())
                    && (reader.getNodeType() != 15
                    || !StringUtil.areEqual(reader.getLocalName(), name))) {
            nodeRead = false;

            switch (reader.getNodeType()) {
                case 1:
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // GeoChildTypes reads its own subtree from the reader.
                            childTypes = new GeoChildTypes(reader);
                            break;
                        default:
                            // Other children are skipped whole, and nodeRead makes the loop test
                            // the node skip moved to instead of reading again.
                            reader.skip();
                            nodeRead = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Written on every call, whether or not an entityId attribute was read.
        writer.writeAttribute("entityId", this.entityId);

        // The child is written only when present, always named "geoChildTypes" under "cx".
        if (this.childTypes != null) {
            (this.childTypes).writeContent("cx", writer, "geoChildTypes");
        }
        writer.writeEndElement();
    }

    public static abstract class GeoChildEntitiesQueryAdder extends Delegate {
    }

    public static abstract class GeoChildEntitiesQuerySetter extends Delegate {
    }

}
