/*
 * Adds a content validator and a map of attribute declarations, keyed by qualified name, to the
 * shared declaration state. checkAttributes walks that map against the attributes found on an
 * element and throws at the first problem.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Xml.QualifiedName;

import java.util.LinkedHashMap;
import java.util.Map;

/** An element declaration: its content model and its attribute declarations. */
public class ElementDecl extends Declaration {
    /**
     * Starts as the empty-content validator, which rejects every child element until another
     * content model is set.
     */
    private ContentValidator contentValidator = ContentValidator.EMPTY;
    /**
     * Keeps insertion order, so checkAttributes visits attributes in declaration order; a second
     * declaration with the same name replaces the first in place.
     */
    private final Map<QualifiedName, AttributeDecl> attributes = new LinkedHashMap<QualifiedName, AttributeDecl>();
    private boolean hasRequiredAttribute;

    public ElementDecl(QualifiedName name) {
        super(name);
    }

    public ContentValidator getContentValidator() {
        return contentValidator;
    }

    public void setContentValidator(ContentValidator validator) {
        contentValidator = validator;
    }

    public void addAttributeDecl(AttributeDecl decl) {
        attributes.put(decl.getName(), decl);
        // Set as soon as any required declaration is added and never cleared afterwards.
        if (decl.isRequired()) {
            hasRequiredAttribute = true;
        }
    }

    public AttributeDecl getAttributeDecl(QualifiedName name) {
        return attributes.get(name);
    }

    public boolean hasRequiredAttribute() {
        return hasRequiredAttribute;
    }

    /**
     * Checks that every required attribute is among those present; in a standalone document an
     * externally declared default attribute must be present as well.
     */
    public void checkAttributes(Hashtable present, boolean standalone) {
        for (AttributeDecl decl : attributes.values()) {
            if (present.get_Item(decl.getName()) != null) {
                continue;
            }
            if (decl.isRequired()) {
                throw new XmlSchemaException("The required attribute '{0}' is missing.", decl.getName().toString());
            }
            // Reached only for an absent optional attribute: in a standalone document, an
            // externally declared one with a typed default throws.
            if (standalone && decl.isDeclaredInExternal() && decl.getDefaultValueTyped() != null) {
                throw new XmlSchemaException("The standalone document declaration must have a value of 'no'.", decl.getName().toString());
            }
        }
    }
}
