package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.ArrayList;
import java.util.List;

/**
 * A schema document as read: its target namespace, version, element form default and the tree of
 * its components, rooted at the schema element.
 */
public class Schema {
    private final SchemaItem root = new SchemaItem("schema", null);
    private String targetNamespace;
    private String version;
    private boolean elementFormQualified;
    private int errorCount;

    /**
     * Reads a schema document. Problems go to the handler as validation events; without a handler
     * the first one is thrown as an XmlSchemaException.
     */
    public static Schema read(XmlReader reader, EventHandlerBase eventHandler) {
        Schema schema = new Schema();
        XsdBuilder builder = new XsdBuilder(schema, reader, eventHandler);
        boolean started = false;
        while (reader.read()) {
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
                    if (builder.inMarkup() || XsdBuilder.XSD_NAMESPACE.equals(reader.getNamespaceURI())
                            && (started || "schema".equals(reader.getLocalName()))) {
                        started = true;
                        builder.startElement(reader.getLocalName(), reader.isEmptyElement());
                    } else if (!started) {
                        builder.sendError("The root element of a schema must be the 'schema' element in the '{0}' namespace.",
                                XsdBuilder.XSD_NAMESPACE);
                        schema.errorCount = builder.getErrorCount();
                        return schema;
                    } else if (!reader.isEmptyElement()) {
                        // Elements of other namespaces are skipped with their content.
                        int depth = reader.getDepth();
                        while (reader.read()
                                && !(reader.getNodeType() == XmlReader.END_ELEMENT && reader.getDepth() == depth)) {
                            continue;
                        }
                    }
                    break;
                case XmlReader.END_ELEMENT:
                    builder.endElement();
                    break;
                case XmlReader.TEXT:
                case XmlReader.CDATA:
                case XmlReader.WHITESPACE:
                case XmlReader.SIGNIFICANT_WHITESPACE:
                    builder.appendText(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        schema.errorCount = builder.getErrorCount();
        return schema;
    }

    public SchemaItem getRoot() {
        return root;
    }

    /** The top-level components in document order. */
    public List<SchemaItem> getItems() {
        return root.getChildren();
    }

    /** The global components of one kind (element, attribute, simpleType ...), redefined ones included. */
    public List<SchemaItem> getGlobals(String kind) {
        List<SchemaItem> result = new ArrayList<SchemaItem>();
        for (SchemaItem item : root.getChildren()) {
            if (kind.equals(item.getKind()) && item.getName() != null) {
                result.add(item);
            } else if ("redefine".equals(item.getKind())) {
                for (SchemaItem inner : item.getChildren()) {
                    if (kind.equals(inner.getKind()) && inner.getName() != null) {
                        result.add(inner);
                    }
                }
            }
        }
        return result;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public void setTargetNamespace(String value) {
        targetNamespace = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public boolean isElementFormQualified() {
        return elementFormQualified;
    }

    public void setElementFormQualified(boolean value) {
        elementFormQualified = value;
    }

    /** The number of problems reported while the schema was read. */
    public int getErrorCount() {
        return errorCount;
    }
}
