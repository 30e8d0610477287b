/*
 * Collects the "geoHierarchyEntity" children into a list of GeoHierarchyEntity objects, each
 * reading its own subtree, and writes them back in the same order under the "cx" prefix. No
 * attributes are read or written. reset supplies the empty list that both readContent and
 * writeContent depend on. The two delegate fields hold only identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.serialization.XmlOutput;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class GeoChildEntities extends ElementBase2 {
    @Override protected void reset() {
        // Replaces the list with a new empty one, dropping any entities held before.
        entities = new List<GeoHierarchyEntity>();
    }
    /**
     * One-entry table: index 0 means a geoHierarchyEntity child, and every other element is
     * skipped.
     */
    private static final FormatNameTable entityName = new FormatNameTable("geoHierarchyEntity");


    private GeoHierarchyEntity.Adder addEntityDelegate;
    private GeoHierarchyEntity.Setter appendEntityDelegate;
    private List<GeoHierarchyEntity> entities;

    public GeoChildEntities() {
        super();
        this.initialize();

    }

    public GeoChildEntities(XmlReader reader) {
        super();
        this.load(reader);
    }

    @Override protected void createChildren() {
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override protected void initDelegates() {
        this.addEntityDelegate = new GeoHierarchyEntity.Adder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData.AddGeoHierarchyEntityInternal()"; }
        };

        this.appendEntityDelegate = new GeoHierarchyEntity.Setter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData.AppendGeoHierarchyEntityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoHierarchyEntityElementData)"; }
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
        // Ends at the end tag (node type 15) with this element's local name; child elements are
        // node type 1.
        while ((nodeRead && !reader.isEOF() || reader.read())
                    && (reader.getNodeType() != 15
                    || !StringUtil.areEqual(reader.getLocalName(), name))) {
            nodeRead = false;

            switch (reader.getNodeType()) {
                case 1:
                    switch (entityName.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each entity consumes its own subtree, and repeated entities are all
                            // kept in document order.
                            GeoHierarchyEntity entity = new GeoHierarchyEntity(reader);
                            entities.addItem(entity);
                            break;
                        default:
                            // Unrecognised children are skipped whole; nodeRead keeps the loop
                            // from reading past the node that skip already reached.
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

        // Entities are written in list order, each as a "geoHierarchyEntity" element under "cx".
        Iterator entityIterator = entities.iterator();
        try {
            while (entityIterator.hasNext()) {
                GeoHierarchyEntity entity = (GeoHierarchyEntity) entityIterator.next();

                (entity).writeContent("cx", writer, "geoHierarchyEntity");
            }
        } finally {
            // Releases the iterator in the finally block when it is IDisposable, even if an entity
            // write throws.
            if (TypeChecker.isInstanceOf(entityIterator, IDisposable.class)) {
                ((IDisposable) entityIterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Delegate base types with no members of their own.
     */
    public static abstract class EntityAdder extends Delegate {
    }

    public static abstract class EntityAppender extends Delegate {
    }

}
