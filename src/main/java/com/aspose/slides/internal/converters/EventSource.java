/*
 * Turns content model violations into XmlSchemaException messages for invalid child elements and
 * for incomplete content, adding the names the parent's content validator still expects. Each
 * report goes to the validation event handling when one is given and is thrown otherwise, which
 * stops validation at the first error.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Xml.QualifiedName;
import com.aspose.slides.ms.System.Xml.ValidatingReader;
import com.aspose.slides.ms.System.Xml.ValidationEventHandling;

/** Builds and sends the content model errors of the validators. */
public final class EventSource {
    private EventSource() {
    }

    /** An element name for messages: "name" or "name in namespace 'ns'". */
    public static String formatName(String localName, String namespaceUri) {
        // For localName "item" and namespace "urn:a" this gives "item in namespace 'urn:a'"; a
        // null or empty namespace gives just "item".
        return namespaceUri == null || namespaceUri.length() == 0 ? localName
                : localName + " in namespace '" + namespaceUri + "'";
    }

    private static String expected(ElementState state) {
        // Without a declaration there is no content validator to ask, so no list is added.
        if (state.elementDecl == null) {
            return "";
        }
        // Asks for all expected elements, not only required ones; the base ContentValidator
        // returns null, which gives an empty suffix.
        ArrayList names = state.elementDecl.getContentValidator().getExpectedElements(state, false);
        if (names == null || names.size() == 0) {
            return "";
        }
        // With names a and b, the suffix reads " List of possible elements expected: 'a', 'b'."
        StringBuilder sb = new StringBuilder(" List of possible elements expected: ");
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append('\'').append(names.get_Item(i)).append('\'');
        }
        return sb.append('.').toString();
    }

    private static void send(ValidationEventHandling eventHandling, String message, String[] args, String baseUri,
            int lineNumber, int linePosition, Object sender) {
        XmlSchemaException e = new XmlSchemaException(message, args, null, baseUri, lineNumber, linePosition, sender);
        if (eventHandling == null) {
            throw e;
        }
        // Sent with severity 0; the base URI, position and sender travel inside the exception.
        eventHandling.sendEvent(e, 0);
    }

    /** A child element that the parent's content model does not allow. */
    public static void reportError(QualifiedName name, ElementState state, ValidationEventHandling eventHandling,
            ValidatingReader reader, String baseUri, int lineNumber, int linePosition, Object sender) {
        // Placeholder {0} takes the parent element's formatted name and {1} the qualified name of
        // the child that is not allowed.
        send(eventHandling, "The element '{0}' has invalid child element '{1}'." + expected(state),
                new String[] {formatName(state.localName, state.namespace), name.toString()},
                baseUri, lineNumber, linePosition, sender);
    }

    /** An element whose content ends before its content model is complete. */
    public static void reportError(ElementState state, ValidationEventHandling eventHandling, ValidatingReader reader,
            String baseUri, int lineNumber, int linePosition, Object sender) {
        send(eventHandling, "The element '{0}' has incomplete content." + expected(state),
                new String[] {formatName(state.localName, state.namespace)}, baseUri, lineNumber, linePosition, sender);
    }
}
