package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.QualifiedName;
import com.aspose.slides.ms.System.Xml.ValidatingReader;
import com.aspose.slides.ms.System.Xml.ValidationEventHandling;

/**
 * The base of the validators that a validating reader drives node by node. It keeps the state of
 * the element being validated, collects the text of typed elements and sends errors to the event
 * handling (or throws them when there is none).
 */
public abstract class BaseValidator {
    /** A position in the document, for messages. */
    public static final class PositionInfo {
        private int lineNumber;
        private int linePosition;

        public int getLineNumber() {
            return lineNumber;
        }

        public int getLinePosition() {
            return linePosition;
        }
    }

    protected final ValidatingReader reader;
    private final ValidationEventHandling eventHandling;
    private final SchemaSet schemas;
    private final NameTable nameTable = new NameTable();
    private final PositionInfo positionInfo = new PositionInfo();
    protected DtdInfo dtd;
    protected ElementState elementState;
    protected QualifiedName elementName = new QualifiedName();
    protected TextBuilder textBuilder;
    protected String textValue = "";
    protected boolean useBuilder;
    protected boolean checkDatatype;

    protected BaseValidator(ValidatingReader reader, SchemaSet schemas, ValidationEventHandling eventHandling) {
        this.reader = reader;
        this.schemas = schemas;
        this.eventHandling = eventHandling;
    }

    public SchemaSet getSchemas() {
        return schemas;
    }

    public ValidationEventHandling getEventHandling() {
        return eventHandling;
    }

    public NameTable getNameTable() {
        return nameTable;
    }

    /** The reader whose node is being validated. */
    protected ValidatingReader currentState() {
        return reader;
    }

    public PositionInfo getPositionInfo() {
        return positionInfo;
    }

    /** Records the position of the node being validated, for the messages. */
    public void setPosition(int lineNumber, int linePosition) {
        positionInfo.lineNumber = lineNumber;
        positionInfo.linePosition = linePosition;
    }

    public abstract Object getDeclaredId(String id);

    public abstract boolean isNilAllowed();

    public abstract void validateNode();

    public abstract void validateEndOfContent();

    protected void handleError(XmlSchemaException e) {
        if (eventHandling == null) {
            throw e;
        }
        eventHandling.sendEvent(e, 0);
    }

    private XmlSchemaException error(String message, String arg) {
        return new XmlSchemaException(message, arg == null ? null : new String[] {arg}, null,
                reader == null ? null : reader.getBaseUri(), positionInfo.lineNumber, positionInfo.linePosition, null);
    }

    protected void reportError(String message) {
        handleError(error(message, null));
    }

    protected void reportError(String message, String arg) {
        handleError(error(message, arg));
    }

    /** A message of the given severity (0 error, 1 warning); only errors are thrown without a handler. */
    protected void reportMessage(String message, String arg, int severity) {
        XmlSchemaException e = error(message, arg);
        if (eventHandling != null) {
            eventHandling.sendEvent(e, severity);
        } else if (severity == 0) {
            throw e;
        }
    }

    /**
     * Text in the element: an error where the content allows no text (empty or element-only
     * content), else collected for the check of a typed value.
     */
    protected void validateText() {
        if (elementState == null || !elementState.declared) {
            return;
        }
        elementState.hasChildren = true;
        int contentType = elementState.elementDecl.getContentValidator().getContentType();
        if (contentType == 0 || contentType == 2) {
            reportError("The element cannot contain text. Content model is " + (contentType == 0 ? "empty." : "element only."));
            return;
        }
        if (checkDatatype) {
            String value = reader.getValue();
            if (!useBuilder && textValue.length() == 0) {
                textValue = value;
            } else {
                if (!useBuilder) {
                    useBuilder = true;
                    textBuilder.append(textValue);
                }
                textBuilder.append(value);
            }
        }
    }

    /** White space is an error only in empty content. */
    protected void validateWhitespace() {
        if (elementState != null && elementState.declared
                && elementState.elementDecl.getContentValidator().getContentType() == 0) {
            reportError("The element cannot contain white space. Content model is empty.");
        }
    }

    /** Checks that an ENTITY value names a declared unparsed entity. */
    public static void addEntityValue(DtdInfo dtd, String name, ValidationEventHandling eventHandling, String baseUri,
            int lineNumber, int linePosition) {
        EntityDecl[] found = {null};
        boolean declared = dtd.getGeneralEntities().tryGetValue(new QualifiedName(name, ""), found);
        String message = !declared ? "Reference to undeclared entity '{0}'."
                : found[0].getNotationName().length() == 0 ? "Reference to a parsed entity '{0}' where an unparsed one is required." : null;
        if (message != null) {
            XmlSchemaException e = new XmlSchemaException(message, new String[] {name}, null, baseUri, lineNumber, linePosition, null);
            if (eventHandling == null) {
                throw e;
            }
            eventHandling.sendEvent(e, 0);
        }
    }

    /** The same check for a value met while validating a document. */
    public static void addEntity(DtdInfo dtd, String name, BaseValidator validator, ValidationEventHandling eventHandling,
            String baseUri, int lineNumber, int linePosition) {
        addEntityValue(dtd, name, eventHandling, baseUri, lineNumber, linePosition);
    }
}
