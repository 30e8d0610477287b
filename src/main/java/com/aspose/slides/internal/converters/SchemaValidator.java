/*
 * Validates a reader's node stream against a DTD. It runs only when the DTD's schema type is 1;
 * otherwise it only reports a missing DTD at the root. validateNode dispatches each node: element
 * starts push an ElementState onto a recycling stack, check the element against its parent's
 * content model and its declaration, validate attributes, and start collecting text for typed
 * content. Element ends, and empty elements, go through processNode, which completes the content
 * model and typed-value checks and then pops the stack. ID values are stored in declaredIds as
 * they are seen. References to IDs not yet seen are queued in pendingIdRefs and resolved by
 * validateEndOfContent.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.DtdParserContext;
import com.aspose.slides.ms.System.Xml.QualifiedName;
import com.aspose.slides.ms.System.Xml.ValidatingDtdParserContext;
import com.aspose.slides.ms.System.Xml.ValidatingReader;
import com.aspose.slides.ms.System.Xml.ValidationEventHandling;
import com.aspose.slides.ms.System.Xml.XmlNamespaceResolver;

public final class SchemaValidator extends BaseValidator
{
    /**
     * Resolves a prefix to itself; validateValue passes it when parsing typed values, so
     * qualified-name values keep their prefix as the namespace.
     */
    private static DefaultNameResolver defaultResolver = new DefaultNameResolver();
    private static class DefaultNameResolver extends XmlNamespaceResolver
    {
        @Override
        public String lookupNamespace(String s)
        {
            return s;
        }
    }

    /**
     * Stack of ElementState entries; the bottom entry is the sentinel pushed by initialize, and
     * advanceNode never pops it.
     */
    private com.aspose.slides.ms.System.Xml.RecyclingStack nodeStack;
    /**
     * Attribute declarations seen on the current element; it is filled and cleared only when the
     * element declares required attributes, and checkAttributes reads it in enterElementScope.
     */
    private Hashtable presentAttributes;
    /**
     * Created lazily by the first addDeclaredId; it maps each ID value to the local name of the
     * element that declared it.
     */
    private Hashtable declaredIds;
    /**
     * Linked list of ID references not yet matched to a declared ID, newest first, each carrying
     * its line and column for later reporting.
     */
    private PendingIdRef pendingIdRefs;
    private QualifiedName rootName = QualifiedName.EMPTY;
    /**
     * When false, ID and IDREF tokens are neither recorded nor checked, but entity-typed tokens
     * are still added.
     */
    private boolean identityChecks;

    public SchemaValidator(ValidatingReader root, ValidationEventHandling eventProcessing, boolean identityChecks)
    {
        super(root, null, eventProcessing);
        this.identityChecks = identityChecks;
        initialize();
    }

    private void initialize()
    {
        nodeStack = new com.aspose.slides.ms.System.Xml.RecyclingStack(10);
        textBuilder = new com.aspose.slides.internal.textencoding.TextBuilder();
        rootName = QualifiedName.EMPTY;
        presentAttributes = new Hashtable();
        dtd = new DtdInfo();
        checkDatatype = false;

        // Sentinel entry with the empty name; it acts as the parent of the root element, so
        // root-level checks can read elementState.
        pushElement(rootName);
    }

    private boolean checkStandaloneDecl()
    {
        // Content type 2 is compared as the validator reports it. When this returns false,
        // validateNode skips whitespace validation for the node.
        if (reader.isStandalone() && elementState.elementDecl != null &&
            elementState.elementDecl.isDeclaredInExternal() &&
            elementState.elementDecl.getContentValidator().getContentType() == 2)
        {
            reportError("The standalone document declaration must have a value of 'no'.");
            return false;
        }
        return true;
    }

    private void checkEmptyContent()
    {
        // Compared by identity with the shared ContentValidator.EMPTY instance.
        if (elementState.declared && elementState.elementDecl.getContentValidator() == ContentValidator.EMPTY)
            reportError("The element cannot contain comment or processing instruction. Content model is empty.");
    }

    private void checkRootName()
    {
        // elementName is filled from the reader before anything else, because both the root
        // comparison and checkElementDecl read it.
        elementName.init(reader.getLocalName(), reader.getPrefix());

        // The DocType comparison is made only at depth 0 and only when the DocType name is
        // non-empty. On a mismatch, the parent content-model check is skipped, but the element is
        // still looked up and pushed below.
        if (reader.getDepth() == 0 && !dtd.getDocTypeName().isEmpty() &&
            !dtd.getDocTypeName().equals(elementName))
            reportError("Root element name must match the DocType name.");
        else
            checkIdentityConstraints();

        checkElementDecl();
    }

    /**
     * Looks the name up in either the parameter-entity table or the general-entity table and
     * returns null when it is absent.
     */
    private EntityDecl findEntity(QualifiedName entName, boolean parameterEntity)
    {
        if (parameterEntity)
        {
            EntityDecl[] entityParam = {null};
            boolean tryGetResult = dtd.getParameterEntities().tryGetValue(entName, entityParam);
            EntityDecl entity = entityParam[0];
            if (tryGetResult)
                return entity;
        }
        else
        {
            EntityDecl[] entityParam = {null};
            boolean tryGetResult = dtd.getGeneralEntities().tryGetValue(entName, entityParam);
            EntityDecl entity = entityParam[0];
            if (tryGetResult)
                return entity;
        }
        return null;
    }

    private void checkIdentityToken(int tokenType, String name)
    {
        switch (tokenType)
        {
            // Token type 1 records an ID: a second element using the same value gets a duplicate
            // error, and the first owner is kept.
            case 1:
                if (identityChecks)
                {
                    if (getDeclaredId(name) != null)
                        reportError("'{0}' is already used as an ID.", name);
                    else
                        addDeclaredId(name, elementState.localName);
                }
                break;

            case 2:
                // A reference is queued only if the ID is not yet declared; an ID declared later
                // in the document still satisfies it in checkPendingIds.
                if (identityChecks && getDeclaredId(name) == null)
                    pendingIdRefs = new PendingIdRef(pendingIdRefs, name, getPositionInfo().getLineNumber(),
                        getPositionInfo().getLinePosition());
                break;

            case 4:
                // Token type 4 registers the token through addEntity, using the current node's
                // base URI and position.
                addEntity(dtd, name, this, getEventHandling(), currentState().getBaseUri(),
                    getPositionInfo().getLineNumber(), getPositionInfo().getLinePosition());
                break;
        }
    }

    /**
     * Checks a typed default value against entity and enumeration rules, as a static step outside
     * any reader pass. Any RuntimeException, including a failed cast of the value, is turned into
     * an invalid-default event. When eventProcessing is null, both that event and the enumeration
     * event are dropped.
     */
    public static void checkDefaultAttribute(AttributeDecl attrDecl, DtdInfo dtd,
                                             ValidationEventHandling eventProcessing, String baseUriStr)
    {
        try
        {
            if (baseUriStr == null)
                baseUriStr = StringUtil.EMPTY;

            SchemaDatatype dtype = attrDecl.getDatatype();
            if (dtype == null)
                return;

            Object v = attrDecl.getDefaultValueTyped();

            switch (dtype.getTokenizedType())
            {
                case 4:
                    // Variety 1 means the typed value is a String array, so each token is checked
                    // as an entity on its own; otherwise the value is a single String.
                    if (dtype.getVariety() == 1)
                    {
                        String[] tokens = Operators.cast(v, String[].class);
                        for (int i = 0; i < tokens.length; i++)
                            addEntityValue(dtd, tokens[i], eventProcessing, baseUriStr,
                                attrDecl.getLineNumber(), attrDecl.getLinePosition());
                    }
                    else
                        addEntityValue(dtd, (String)v, eventProcessing, baseUriStr,
                            attrDecl.getLineNumber(), attrDecl.getLinePosition());
                    break;

                case 9:
                    if (!attrDecl.checkEnumeration(v) && eventProcessing != null)
                        eventProcessing.sendEvent(
                            new XmlSchemaException("'{0}' is not in the enumeration list.",
                                v.toString(), baseUriStr, attrDecl.getLineNumber(), attrDecl.getLinePosition()), 0);
                    break;
            }
        }
        catch (RuntimeException e)
        {
            if (eventProcessing != null)
                eventProcessing.sendEvent(
                    new XmlSchemaException("The default value of '{0}' attribute is invalid according to its datatype.",
                        attrDecl.getName().toString()), 0);
        }
    }

    /**
     * Parses the raw default text into a typed value and stores it on the declaration;
     * checkDefaultAttribute then reads that typed value. The text is normalized first when the
     * tokenized type is non-zero. On failure, dtriter must be a ValidatingDtdParserContext to
     * reach the event handler.
     */
    public static void applyDefaultAttribute(AttributeDecl attrDecl, DtdParserContext dtriter)
    {
        try
        {
            String defValue = attrDecl.getDefaultValueRaw();
            SchemaDatatype dtype = attrDecl.getDatatype();
            if (dtype == null)
                return;

            if (dtype.getTokenizedType() != 0)
                defValue = StringUtil.normalize(defValue);

            attrDecl.setDefaultValueTyped(dtype.parseValue(defValue, dtriter.getNameTable(),
                dtriter.getNamespaceResolver()));
        }
        catch (RuntimeException e)
        {
            ValidationEventHandling eventProcessing = ((ValidatingDtdParserContext)dtriter).getEventHandling();
            if (eventProcessing != null)
                eventProcessing.sendEvent(
                    new XmlSchemaException("The default value of '{0}' attribute is invalid according to its datatype.",
                        attrDecl.getName().toString()), 0);
        }
    }

    /**
     * Validates text against the attribute's datatype, or against the current element's datatype
     * when attrDecl is null. It parses the text, runs the ID and entity checks on each token, then
     * the enumeration and fixed-value checks. A parse failure raised as XmlSchemaException becomes
     * a single invalid-value error; other exceptions propagate.
     */
    private void validateValue(String s, AttributeDecl attrDecl)
    {
        try
        {
            // Cleared first, so a value that fails to parse leaves no stale typed value from an
            // earlier node.
            reader.setTypedValue(null);

            boolean isAttr = attrDecl != null;
            SchemaDatatype dtype = isAttr ? attrDecl.getDatatype() : elementState.elementDecl.getDatatype();

            if (dtype == null)
                return;

            if (dtype.getTokenizedType() != 0)
                s = StringUtil.normalize(s);

            Object typedValue = dtype.parseValue(s, getNameTable(), defaultResolver);
            reader.setTypedValue(typedValue);

            switch (dtype.getTokenizedType())
            {
                case 4:
                case 1:
                case 2:
                    // For a list type, each token is checked on its own: an ID list "a b" calls
                    // checkIdentityToken twice, once with "a" and once with "b".
                    if (dtype.getVariety() == 1)
                    {
                        String[] tokens = Operators.cast(typedValue, String[].class);
                        for (int i = 0; i < tokens.length; i++)
                            checkIdentityToken(dtype.getTokenizedType(), tokens[i]);
                    }
                    else
                        checkIdentityToken(dtype.getTokenizedType(), (String)typedValue);
                    break;
            }

            Declaration decl = isAttr ? attrDecl : elementState.elementDecl;
            if (decl.getValues() != null && !decl.checkEnumeration(typedValue))
            {
                // Tokenized type 8 only changes the message wording; the enumeration test itself
                // is the same.
                if (dtype.getTokenizedType() == 8)
                    reportError("'{0}' is not in the notation list.", typedValue.toString());
                else
                    reportError("'{0}' is not in the enumeration list.", typedValue.toString());
            }

            // checkValue compares against the declared fixed value; both attribute and element
            // paths report through reportError.
            if (!decl.checkValue(typedValue))
            {
                if (isAttr)
                    reportError("The value of the '{0}' attribute does not equal its fixed value.",
                        attrDecl.getName().toString());
                else
                    reportError("The value of the '{0}' element does not equal its fixed value.",
                        EventSource.formatName(elementState.localName, elementState.namespace));
            }
        }
        catch (XmlSchemaException e)
        {
            String qname;
            String msg;
            if (attrDecl != null)
            {
                qname = attrDecl.getName().toString();
                msg = "The '{0}' attribute has an invalid value according to its data type.";
            }
            else
            {
                qname = EventSource.formatName(elementState.localName, elementState.namespace);
                msg = "The '{0}' element has an invalid value according to its data type.";
            }
            reportError(msg, qname);
        }
    }

    /**
     * Returns false for character references (leading '#') and predefined entities, which the
     * caller then validates as text. Returns true for a declared parsed entity, and the caller
     * skips text validation. An undeclared entity, or one with a notation name, throws
     * XmlException instead of reporting.
     */
    private boolean checkEntityReference(QualifiedName entName)
    {
        String name = entName.getName();
        if (name.charAt(0) == '#')
            return false;

        if (EntityDecl.isPredefined(name))
            return false;

        EntityDecl entity = findEntity(entName, false);
        if (entity == null)
            throw new XmlException("Reference to undeclared entity '{0}'.", name);

        if (!entity.getNotationName().isEmpty())
            throw new XmlException("Reference to unparsed entity '{0}'.", name);

        if (reader.isStandalone() && entity.isDeclaredInExternal())
            reportError("The standalone document declaration must have a value of 'no'.");

        return true;
    }

    private boolean advanceNode()
    {
        // Pops only while more than the sentinel remains, then restores the parent's state as
        // current.
        if (nodeStack.getLength() > 1)
        {
            nodeStack.pop();
            elementState = (ElementState)nodeStack.peek();
            return true;
        }

        return false;
    }

    /**
     * Validates the incoming elementName against the content model of the element that is still
     * current, that is, the parent. For this reason checkRootName calls it before checkElementDecl
     * pushes the new element. A negative index from validateElement signals the failure.
     */
    private void checkIdentityConstraints()
    {
        if (elementState.declared)
        {
            int[] throwIndex = {0};
            elementState.elementDecl.getContentValidator().validateElement(elementName, elementState, throwIndex);
            if (throwIndex[0] < 0)
                EventSource.reportError(elementName, elementState, getEventHandling(), reader,
                    reader.getBaseUri(), getPositionInfo().getLineNumber(), getPositionInfo().getLinePosition(), null);
        }
    }

    private void processAttributes()
    {
        if (elementState.elementDecl != null)
        {
            // Reached only from checkElementDecl after elementDecl is assigned.
            currentState().setSchemaType(elementState.elementDecl.getSchemaType());
            // An empty element whose declaration has a typed default receives that default as its
            // typed value and is marked nil.
            if (currentState().isEmptyElement() && elementState.elementDecl.getDefaultValueTyped() != null)
            {
                currentState().setTypedValue(elementState.elementDecl.getDefaultValueTyped());
                elementState.isNil = true;
            }

            if (elementState.elementDecl.hasRequiredAttribute())
                presentAttributes.clear();
        }

        if (currentState().moveToFirstAttribute())
        {
            do
            {
                try
                {
                    reader.setSchemaType(null);

                    AttributeDecl attrDecl =
                        elementState.elementDecl.getAttributeDecl(new QualifiedName(reader.getLocalName(), reader.getPrefix()));

                    if (attrDecl != null)
                    {
                        if (elementState.elementDecl != null && elementState.elementDecl.hasRequiredAttribute())
                            presentAttributes.addItem(attrDecl.getName(), attrDecl);

                        currentState().setSchemaType(attrDecl.getSchemaType());

                        // Attributes supplied from defaults are not revalidated; only attributes
                        // present in the document are parsed here.
                        if (attrDecl.getDatatype() != null && !reader.isDefault())
                            validateValue(currentState().getValue(), attrDecl);
                    }
                    else
                        reportError("The '{0}' attribute is not declared.", reader.getName());
                }
                catch (XmlSchemaException e)
                {
                    // Each attribute's error gets the current position and goes to handleError, so
                    // the remaining attributes are still checked.
                    e.setSource(currentState().getBaseUri(), getPositionInfo().getLineNumber(),
                        getPositionInfo().getLinePosition());
                    handleError(e);
                }
            } while (currentState().moveToNextAttribute());

            // Returns the reader to the element node so later steps read element properties, not
            // the last attribute.
            currentState().moveToElement();
        }
    }

    private void pushElement(QualifiedName name)
    {
        // push hands back a recycled entry or null; on null, a fresh ElementState is created and
        // placed on top. The fields below are reset because a recycled entry still holds values
        // from an earlier element. elementDecl is not reset here; checkElementDecl assigns it on
        // both branches.
        elementState = (ElementState)nodeStack.push();
        if (elementState == null)
        {
            elementState = new ElementState();
            nodeStack.addToTop(elementState);
        }
        elementState.localName = name.getName();
        elementState.namespace = name.getNamespace();
        elementState.hasChildren = false;
        elementState.isNil = false;
        elementState.declared = false;
    }

    private void enterElementScope()
    {
        // Uses the presentAttributes gathered by processAttributes, so it must run after that
        // method for the same element.
        if (elementState.elementDecl.hasRequiredAttribute())
        {
            try
            {
                elementState.elementDecl.checkAttributes(presentAttributes, currentState().isStandalone());
            }
            catch (XmlSchemaException e)
            {
                e.setSource(currentState().getBaseUri(), getPositionInfo().getLineNumber(),
                    getPositionInfo().getLinePosition());
                handleError(e);
            }
        }

        if (elementState.elementDecl.getDatatype() != null)
        {
            // Starts collecting text content for the element's typed value; processNode reads
            // textValue or textBuilder when the element closes.
            checkDatatype = true;
            useBuilder = false;
            textValue = StringUtil.EMPTY;
            textBuilder.setLength(0);
        }
    }

    private void checkElementDecl()
    {
        // The declaration is looked up before pushElement, which replaces elementState with the
        // new element's entry.
        ElementDecl eInfo = dtd.getElementDecl(elementName);

        pushElement(elementName);

        if (eInfo != null)
        {
            elementState.elementDecl = eInfo;

            processAttributes();
            enterElementScope();

            elementState.declared = true;
            // declared is set before initValidation, so content checks for child elements and the
            // completion check in processNode see the element as declared.
            eInfo.getContentValidator().initValidation(elementState);
        }
        else
        {
            reportError("The '{0}' element is not declared.",
                EventSource.formatName(elementState.localName, elementState.namespace));
            // A null declaration makes processNode skip content and typed checks for this element,
            // and makes isNilAllowed return false.
            elementState.elementDecl = null;
        }
    }

    private void processNode()
    {
        if (elementState.elementDecl != null)
        {
            // Completes the content model of the element being closed before its typed text is
            // checked and before it is popped.
            if (elementState.declared && !elementState.elementDecl.getContentValidator().completeValidation(elementState))
                EventSource.reportError(elementState, getEventHandling(), reader, reader.getBaseUri(),
                    getPositionInfo().getLineNumber(), getPositionInfo().getLinePosition(), null);

            if (checkDatatype)
            {
                // useBuilder selects the builder's text; otherwise textValue is used. Both are
                // reset afterwards so the next typed element starts empty.
                validateValue(!useBuilder ? textValue : textBuilder.toString(), null);

                checkDatatype = false;
                textBuilder.setLength(0);
                textValue = StringUtil.EMPTY;
            }
        }

        advanceNode();
    }

    private void checkPendingIds()
    {
        for (PendingIdRef p = pendingIdRefs; p != null; )
        {
            if (getDeclaredId(p.id) == null)
                handleError(new XmlSchemaException("Reference to undeclared ID is '{0}'.",
                    p.id, reader.getBaseUri(), p.lineNumber, p.linePosition));

            PendingIdRef prev = p;
            p = p.next;
            prev.next = null;
        }
        pendingIdRefs = null;
    }

    @Override
    public Object getDeclaredId(String id)
    {
        // Returns null until the first ID has been added.
        return declaredIds == null ? null : declaredIds.get_Item(id);
    }

    public final void addDeclaredId(String id, Object value)
    {
        if (declaredIds == null)
            declaredIds = new Hashtable();

        declaredIds.addItem(id, value);
    }

    @Override
    public boolean isNilAllowed()
    {
        return elementState.elementDecl != null ? elementState.elementDecl.getContentValidator().isNilAllowed() : false;
    }

    @Override
    public void validateEndOfContent()
    {
        if (dtd.getSchemaType() == 1)
        {
            // Closes every element still open, from the innermost outward, down to the sentinel.
            // The checks for IDs still pending run only after all elements are closed.
            do
            {
                processNode();
            } while (nodeStack.getLength() > 1);

            checkPendingIds();
        }
    }

    @Override
    public void validateNode()
    {
        if (dtd.getSchemaType() == 1)
            switch (reader.getNodeType())
            {
                // Node type 1 opens an element. A non-empty element stays on the stack until its
                // node type 15 arrives; an empty one is closed at once.
                case 1:
                    checkRootName();
                    if (!reader.isEmptyElement())
                        break;
                    processNode();
                    break;

                case 3:
                case 4:
                    validateText();
                    break;

                case 5:
                    // An entity that checkEntityReference handles stops here; character and
                    // predefined references fall through to text validation.
                    if (checkEntityReference(new QualifiedName(reader.getLocalName(), reader.getPrefix())))
                        break;
                    validateText();
                    break;

                case 7:
                case 8:
                    checkEmptyContent();
                    break;

                case 13:
                case 14:
                    if (checkStandaloneDecl())
                        validateWhitespace();
                    break;

                case 15:
                    processNode();
                    break;
            }
        else if (reader.getDepth() == 0 && reader.getNodeType() == 1)
        {
            reportMessage("No DTD found.", rootName.toString(), 1);
        }
    }
}
