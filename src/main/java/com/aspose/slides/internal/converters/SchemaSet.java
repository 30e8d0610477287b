/*
 * Holds an ordered list of schemas without repeats and indexes their global elements, attributes
 * and types by qualified name. Adding or removing a schema marks the set as not compiled, and
 * compile rebuilds all three maps from scratch. The maps therefore show the schemas only as they
 * stood at the last compile. Simple and complex types share one map.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Xml.XmlResolver;

import javax.xml.namespace.QName;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A set of schemas used together for validation. {@link #compile()} gathers the global elements,
 * attributes and types of all schemas by qualified name and rejects a name declared twice.
 */
public class SchemaSet {
    private final List<Schema> schemas = new ArrayList<Schema>();
    /**
     * Keyed by target namespace plus local name, in insertion order; only compile fills these
     * maps.
     */
    private final Map<QName, SchemaItem> globalElements = new LinkedHashMap<QName, SchemaItem>();
    private final Map<QName, SchemaItem> globalAttributes = new LinkedHashMap<QName, SchemaItem>();
    private final Map<QName, SchemaItem> globalTypes = new LinkedHashMap<QName, SchemaItem>();
    private XmlResolver xmlResolver;
    /**
     * Cleared by add and remove only when the schema list really changes, and set by compile.
     */
    private boolean compiled;

    public SchemaSet() {
    }

    public Schema add(Schema schema) {
        if (schema == null) {
            throw new ArgumentNullException("schema");
        }
        // Adding a schema already in the list changes nothing, not even the compiled flag.
        if (!schemas.contains(schema)) {
            schemas.add(schema);
            compiled = false;
        }
        return schema;
    }

    /** Adds the schemas of another set. */
    public void add(SchemaSet other) {
        if (other == null) {
            throw new ArgumentNullException("schemas");
        }
        // Each schema goes through add(Schema), so schemas already present are skipped.
        for (Schema schema : other.schemas) {
            add(schema);
        }
    }

    /** Same as {@link #add(SchemaSet)}. */
    public void addSchemaSet(SchemaSet other) {
        add(other);
    }

    public boolean remove(Schema schema) {
        boolean removed = schemas.remove(schema);
        if (removed) {
            compiled = false;
        }
        return removed;
    }

    public void compile() {
        // Clearing first keeps names of schemas removed since the last compile out of the maps; if
        // a clash throws partway, the maps hold only what was gathered so far and the compiled
        // flag keeps its old value.
        globalElements.clear();
        globalAttributes.clear();
        globalTypes.clear();
        for (Schema schema : schemas) {
            // A missing target namespace becomes "", so names from no-namespace schemas compare
            // equal in the QName keys.
            String ns = schema.getTargetNamespace() == null ? "" : schema.getTargetNamespace();
            collect(schema.getGlobals("element"), ns, globalElements, "The global element '{0}' has already been declared.");
            collect(schema.getGlobals("attribute"), ns, globalAttributes, "The global attribute '{0}' has already been declared.");
            collect(schema.getGlobals("simpleType"), ns, globalTypes, "The type '{0}' has already been declared.");
            // Both type kinds go into one map, so a simpleType and a complexType with the same
            // name clash.
            collect(schema.getGlobals("complexType"), ns, globalTypes, "The type '{0}' has already been declared.");
        }
        compiled = true;
    }

    private static void collect(List<SchemaItem> items, String ns, Map<QName, SchemaItem> target, String message) {
        for (SchemaItem item : items) {
            // getGlobals returns only items with a name, so the local part is never null here.
            QName name = new QName(ns, item.getName());
            SchemaItem existing = target.get(name);
            // A redefined component replaces the original instead of clashing with it.
            if (existing != null && !"redefine".equals(item.getParent().getKind())) {
                // A second element "a" in namespace "n" is reported as "n:a", or as just "a" with
                // no namespace; because only the later item is tested, a plain declaration listed
                // after a redefine of the same name still clashes.
                throw new XmlSchemaException(message, ns.length() == 0 ? item.getName() : ns + ":" + item.getName());
            }
            target.put(name, item);
        }
    }

    public boolean isCompiled() {
        return compiled;
    }

    public int getCount() {
        return schemas.size();
    }

    public List<Schema> getSchemas() {
        return Collections.unmodifiableList(schemas);
    }

    /** True when a schema of the set has the target namespace (null or "" for no namespace). */
    public boolean contains(String targetNamespace) {
        // Null and "" both stand for no namespace, since each side is turned into "" before
        // comparing.
        String ns = targetNamespace == null ? "" : targetNamespace;
        for (Schema schema : schemas) {
            String own = schema.getTargetNamespace() == null ? "" : schema.getTargetNamespace();
            if (own.equals(ns)) {
                return true;
            }
        }
        return false;
    }

    public Map<QName, SchemaItem> getGlobalElements() {
        return Collections.unmodifiableMap(globalElements);
    }

    public Map<QName, SchemaItem> getGlobalAttributes() {
        return Collections.unmodifiableMap(globalAttributes);
    }

    public Map<QName, SchemaItem> getGlobalTypes() {
        return Collections.unmodifiableMap(globalTypes);
    }

    public XmlResolver getXmlResolver() {
        return xmlResolver;
    }

    public void setXmlResolver(XmlResolver value) {
        xmlResolver = value;
    }
}
