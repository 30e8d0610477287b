/*
 * Turns the start, end and text events of a schema document into SchemaItem components, each begun
 * with the component open around it, and checks attribute values on the way. A static table maps
 * each element name to handlers: startElement runs the init handler, which may begin a component,
 * then sends each attribute to its handler or stores it raw on that component. The items stack
 * holds the open components, and its top is current. The open and pushed stacks hold, for each
 * non-empty element, its table row and whether it began a component, so endElement pops exactly
 * what the start pushed. Errors are counted and sent to the event handler, or thrown when there is
 * none.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Xml.XmlReader;

import javax.xml.namespace.QName;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds a {@link Schema} from the elements of a schema document. For each schema element the
 * table gives the handler that starts its component, the handlers of its attributes and the
 * handler run at its end; the reader in {@link Schema#read} calls them through
 * {@link #startElement}, {@link #endElement} and {@link #appendText}.
 */
public final class XsdBuilder {
    public static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    /** Starts the component of a schema element; receives the element's local name. */
    public abstract static class InitHandler {
        /**
         * Run once when an element with this row opens, before its attributes are read, so a
         * component it begins is current when those attributes arrive.
         */
        public abstract void invoke(XsdBuilder builder, String localName);

        public abstract String getDelegateId();
    }

    /** Takes the value of one attribute of the current component. */
    public abstract static class BuildHandler {
        /**
         * Run once for each unprefixed attribute whose name is in the row; the value comes as
         * read, untrimmed.
         */
        public abstract void invoke(XsdBuilder builder, String value);

        public abstract String getDelegateId();
    }

    /** Finishes the current component at the end of its schema element. */
    public abstract static class EndHandler {
        /**
         * Run when the element closes, while the component it began is still current and before
         * finish pops it.
         */
        public abstract void invoke(XsdBuilder builder);

        public abstract String getDelegateId();
    }

    /**
     * One row of the element table: an init handler, whose presence decides whether the element
     * begins a component, attribute handlers keyed by local name, and an end handler; either
     * handler may be null.
     */
    private static final class Entry {
        final InitHandler init;
        final Map<String, BuildHandler> attributes = new HashMap<String, BuildHandler>();
        final EndHandler end;

        Entry(InitHandler init, EndHandler end) {
            this.init = init;
            this.end = end;
        }

        /**
         * Returns this so a row can be built in one chain; a second handler for the same name
         * replaces the first.
         */
        Entry attr(String name, BuildHandler handler) {
            attributes.put(name, handler);
            return this;
        }
    }

    /**
     * Keyed by the local name of a schema element; filled once in the static block, then only
     * read, and shared by every builder.
     */
    private static final Map<String, Entry> ENTRIES = new HashMap<String, Entry>();
    /**
     * Used in place of the attributeGroup row when the element sits inside a component other than
     * schema or redefine, where it refers to a group instead of defining one, so it takes ref
     * rather than name.
     */
    private static final Entry ATTRIBUTE_GROUP_REF = new Entry(new InitAttributeGroupRefHandler(), null)
            .attr("ref", new BuildAttributeRefHandler()).attr("id", new BuildAnnotatedIdAltHandler());
    /**
     * The same swap for group: a nested group is a reference and, like a particle, takes minOccurs
     * and maxOccurs.
     */
    private static final Entry GROUP_REF = new Entry(new InitGroupRefHandler(), null)
            .attr("ref", new BuildElementRefDelegate()).attr("minOccurs", new BuildElementMinOccursHandler())
            .attr("maxOccurs", new BuildElementMaxOccursHandler()).attr("id", new BuildAnnotatedIdAltHandler());
    /**
     * Index i pairs with facetHandlers[i] in the static block, so both arrays must keep the same
     * order and length; a shorter handler array throws during class initialization.
     */
    private static final String[] FACETS = {"minExclusive", "minInclusive", "maxExclusive", "maxInclusive",
        "totalDigits", "fractionDigits", "length", "minLength", "maxLength", "enumeration", "whiteSpace", "pattern"};

    static {
        // No init handler: startElement pushes the schema's root item itself, so handlers of
        // schema attributes see the root as current.
        ENTRIES.put("schema", new Entry(null, null)
                .attr("targetNamespace", new BuildSchemaTargetNamespaceDelegate())
                .attr("version", new BuildSchemaVersionDelegate())
                .attr("elementFormDefault", new BuildSchemaElementFormDefaultHandler())
                .attr("id", new BuildAnnotatedIdDelegate()));
        ENTRIES.put("element", new Entry(new InitElementHandler(), null)
                .attr("abstract", new BuildElementAbstractDelegate()).attr("block", new BuildElementBlockHandler())
                .attr("default", new BuildElementDefaultHandler()).attr("final", new BuildElementFinalHandler())
                .attr("fixed", new BuildElementFixedHandler()).attr("form", new BuildElementFormHandler())
                .attr("id", new BuildAnnotatedIdDelegate2()).attr("maxOccurs", new BuildElementMaxOccursHandler())
                .attr("minOccurs", new BuildElementMinOccursHandler()).attr("name", new BuildElementNameHandler())
                .attr("nillable", new BuildElementNillableDelegate()).attr("ref", new BuildElementRefDelegate())
                .attr("substitutionGroup", new BuildElementSubstitutionGroupDelegate())
                .attr("type", new BuildElementTypeDelegate()));
        // Shares the default, fixed and form handlers with element, so both get the same
        // default/fixed exclusion and form check.
        ENTRIES.put("attribute", new Entry(new InitAttributeHandler(), null)
                .attr("name", new BuildAttributeNameHandler()).attr("ref", new BuildAttributeRefHandler())
                .attr("type", new BuildAttributeTypeHandler()).attr("use", new BuildAttributeUseDelegate())
                .attr("default", new BuildElementDefaultHandler()).attr("fixed", new BuildElementFixedHandler())
                .attr("form", new BuildElementFormHandler()).attr("id", new BuildAnnotatedIdDelegate3()));
        ENTRIES.put("attributeGroup", new Entry(new InitAttributeGroupHandler(), null)
                .attr("name", new BuildAttributeGroupNameDelegate()).attr("id", new BuildAnnotatedIdDelegate4()));
        ENTRIES.put("complexType", new Entry(new InitComplexTypeHandler(), null)
                .attr("abstract", new BuildComplexTypeAbstractDelegate()).attr("block", new BuildComplexTypeBlockDelegate())
                .attr("final", new BuildComplexTypeFinalDelegate()).attr("mixed", new BuildComplexTypeMixedDelegate())
                .attr("name", new BuildComplexTypeNameDelegate()).attr("id", new BuildAnnotatedIdDelegate5()));
        ENTRIES.put("simpleType", new Entry(new InitSimpleTypeHandler(), null)
                .attr("name", new BuildSimpleTypeNameDelegate()).attr("id", new BuildAnnotatedIdDelegate6()));
        // restriction, list, union and extension begin no component; their attribute handlers
        // write derivation and base or member types onto the enclosing simpleType or complexType.
        ENTRIES.put("restriction", new Entry(null, null)
                .attr("base", new BuildSimpleTypeRestrictionBaseDelegate()).attr("id", new BuildAnnotatedIdHandler()));
        ENTRIES.put("list", new Entry(null, null).attr("itemType", new BuildSimpleTypeListItemTypeDelegate()));
        ENTRIES.put("union", new Entry(null, null).attr("memberTypes", new BuildSimpleTypeUnionMemberTypesDelegate()));
        ENTRIES.put("extension", new Entry(null, null).attr("base", new BuildSimpleContentExtensionBaseDelegate()));
        // These rows have no handlers, so the element begins nothing and its attributes are
        // dropped, since readAttributes stores raw attributes only for elements that begin a
        // component.
        ENTRIES.put("simpleContent", new Entry(null, null));
        ENTRIES.put("complexContent", new Entry(null, null).attr("mixed", new BuildComplexTypeMixedDelegate()));
        ENTRIES.put("annotation", new Entry(null, null));
        ENTRIES.put("include", new Entry(null, null));
        ENTRIES.put("import", new Entry(null, null));
        ENTRIES.put("sequence", particle(new InitSequenceHandler()));
        ENTRIES.put("choice", particle(new InitChoiceHandler()));
        ENTRIES.put("all", particle(new InitAllHandler()));
        ENTRIES.put("any", particle(new InitAnyHandler()));
        ENTRIES.put("anyAttribute", new Entry(new InitAnyAttributeHandler(), null));
        ENTRIES.put("group", new Entry(new InitGroupHandler(), null).attr("name", new BuildAttributeGroupNameDelegate()));
        ENTRIES.put("notation", new Entry(new InitNotationHandler(), null).attr("name", new BuildAttributeGroupNameDelegate()));
        // key and unique share an init handler; keyref uses another and also takes refer as a
        // QName.
        ENTRIES.put("key", identity(new InitIdentityConstraintHandler()));
        ENTRIES.put("unique", identity(new InitIdentityConstraintHandler()));
        ENTRIES.put("keyref", identity(new InitIdentityConstraintAltHandler()).attr("refer", new BuildAttributeRefHandler()));
        ENTRIES.put("selector", new Entry(new InitSelectorHandler(), null));
        ENTRIES.put("field", new Entry(new InitFieldHandler(), null));
        // appinfo, documentation and redefine are the only rows with an end handler, so only these
        // three run code when they close.
        ENTRIES.put("appinfo", new Entry(new InitAppinfoHandler(), new EndAppinfoHandler()));
        ENTRIES.put("documentation", new Entry(new InitDocumentationHandler(), new EndDocumentationDelegate()));
        ENTRIES.put("redefine", new Entry(new InitRedefineDelegate(), new EndRedefineDelegate()));
        InitHandler[] facetHandlers = {new InitFacetHandler(), new InitFacetHandler2(), new InitFacetHandler3(),
            new InitFacetHandler4(), new InitFacetHandler5(), new InitFacetHandler6(), new InitFacetHandler7(),
            new InitFacetHandler8(), new InitFacetHandler9(), new InitFacetHandler10(), new InitFacetHandler11(),
            new InitFacetHandler12()};
        // Each facet name gets its own row with no attribute handlers, so facet attributes such as
        // value are stored raw under their names.
        for (int i = 0; i < FACETS.length; i++) {
            ENTRIES.put(FACETS[i], new Entry(facetHandlers[i], null));
        }
    }

    /**
     * Attributes shared by sequence, choice, all and any; each call builds fresh handler objects.
     */
    private static Entry particle(InitHandler init) {
        return new Entry(init, null).attr("minOccurs", new BuildElementMinOccursHandler())
                .attr("maxOccurs", new BuildElementMaxOccursHandler()).attr("id", new BuildAnnotatedIdAltHandler());
    }

    /**
     * Attributes shared by key, unique and keyref; name goes through the same NCName check as
     * other names.
     */
    private static Entry identity(InitHandler init) {
        return new Entry(init, null).attr("name", new BuildAttributeGroupNameDelegate())
                .attr("id", new BuildAnnotatedIdAltHandler());
    }

    private final Schema schema;
    private final XmlReader reader;
    private final EventHandlerBase eventHandler;
    /**
     * Open components; the top is current(). Only schema and elements whose row has an init
     * handler push here.
     */
    private final Deque<SchemaItem> items = new ArrayDeque<SchemaItem>();
    /** For each open schema element, whether it started a component of its own. */
    private final Deque<Boolean> pushed = new ArrayDeque<Boolean>();
    /**
     * Table rows of the open non-empty elements, pushed and popped together with pushed, so
     * endElement finishes each element with the row and flag its start used.
     */
    private final Deque<Entry> open = new ArrayDeque<Entry>();
    /**
     * Every valid id seen by this builder, to report duplicates across its whole input.
     */
    private final Set<String> ids = new HashSet<String>();
    /**
     * 0 outside appinfo and documentation, 1 inside one; each non-empty element nested in their
     * content adds one until it closes.
     */
    private int markupDepth;
    /**
     * Counts every reported error, thrown or not.
     */
    private int errorCount;

    /**
     * reader may be null: attributes are then not read and prefixed QNames are reported as
     * undeclared; a null eventHandler makes every error throw.
     */
    public XsdBuilder(Schema schema, XmlReader reader, EventHandlerBase eventHandler) {
        this.schema = schema;
        this.reader = reader;
        this.eventHandler = eventHandler;
    }

    public Schema getSchema() {
        return schema;
    }

    public int getErrorCount() {
        return errorCount;
    }

    /** The component that attributes and nested components go to. */
    public SchemaItem current() {
        // Null before schema opens and after its root is popped.
        return items.peek();
    }

    boolean inMarkup() {
        return markupDepth > 0;
    }

    /**
     * Handles the start of a schema element at the reader's position, including its attributes.
     * Elements inside appinfo or documentation are content, not schema elements.
     */
    public void startElement(String localName, boolean isEmpty) {
        // Inside markup, child elements are only counted: an empty one gets no endElement, so it
        // must not raise the depth. For <documentation><b>x</b></documentation> the depth goes 1,
        // then 2 at b, back to 1 at its end, and the documentation end then reaches finish.
        if (markupDepth > 0) {
            if (!isEmpty) {
                markupDepth++;
            }
            return;
        }
        Entry entry = ENTRIES.get(localName);
        // Below a component other than schema or redefine, attributeGroup and group refer to a
        // definition; attributeGroup inside complexType, for example, switches to
        // ATTRIBUTE_GROUP_REF.
        if (entry != null && current() != null && !"schema".equals(current().getKind())
                && !"redefine".equals(current().getKind())) {
            if ("attributeGroup".equals(localName)) {
                entry = ATTRIBUTE_GROUP_REF;
            } else if ("group".equals(localName)) {
                entry = GROUP_REF;
            }
        }
        if (entry == null) {
            // With an event handler set, the unknown element gets an empty row so it is still
            // pushed on open and its endElement stays paired; it begins nothing and its attributes
            // are dropped.
            sendError("The '{0}' element is not supported in this context.", localName);
            entry = new Entry(null, null);
        }
        boolean starts = entry.init != null;
        // schema reuses the root item instead of beginning one; setting starts makes finish pop it
        // again at the end.
        if ("schema".equals(localName)) {
            items.push(schema.getRoot());
            starts = true;
        } else if (starts) {
            entry.init.invoke(this, localName);
        }
        // Read after init so a component just begun is current and receives the attributes.
        readAttributes(entry, starts);
        // An empty element gets no endElement call, so it is finished here; otherwise its row and
        // flag wait on the stacks.
        if (isEmpty) {
            finish(entry, starts);
        } else {
            pushed.push(starts);
            open.push(entry);
        }
    }

    private void readAttributes(Entry entry, boolean starts) {
        // Nothing to read without a reader or without attributes; the reader has not moved, so no
        // moveToElement is needed.
        if (reader == null || !reader.moveToFirstAttribute()) {
            return;
        }
        do {
            String ns = reader.getNamespaceURI();
            String name = reader.getLocalName();
            String value = reader.getValue();
            // Namespace declarations are not schema attributes: either in the xmlns namespace or
            // named xmlns with no namespace.
            if ("http://www.w3.org/2000/xmlns/".equals(ns) || "xmlns".equals(name) && ns.length() == 0) {
                continue;
            }
            // Only unprefixed attributes have handlers; a prefixed one is stored raw under
            // {namespace}local.
            BuildHandler handler = ns.length() == 0 ? entry.attributes.get(name) : null;
            if (handler != null) {
                handler.invoke(this, value);
            } else if (starts && current() != null) {
                current().set(ns.length() == 0 ? name : "{" + ns + "}" + name, value);
            }
        } while (reader.moveToNextAttribute());
        // Returns the reader to the element node so its position is as before the attribute walk.
        reader.moveToElement();
    }

    /** Handles the end of the schema element started last. */
    public void endElement() {
        // Closing an element nested in markup content: only the depth drops. At depth 1 the end
        // belongs to appinfo or documentation itself and goes on to finish.
        if (markupDepth > 1) {
            markupDepth--;
            return;
        }
        // An end with no open element is ignored, which keeps the stacks from underflowing.
        if (open.isEmpty()) {
            return;
        }
        // open and pushed are pushed together only in startElement, so popping both here keeps
        // them paired.
        finish(open.pop(), pushed.pop());
    }

    private void finish(Entry entry, boolean starts) {
        // The end handler runs first so it still sees its own component as current; the pop
        // happens only for elements that began one, so an element without init never pops its
        // parent.
        if (entry.end != null) {
            entry.end.invoke(this);
        }
        if (starts && !items.isEmpty()) {
            items.pop();
        }
    }

    /** Character content; kept only inside appinfo and documentation. */
    public void appendText(String text) {
        // Outside markup text is dropped; inside, current() is the appinfo or documentation item,
        // since nested content elements begin nothing.
        if (markupDepth > 0 && current() != null) {
            current().appendText(text);
        }
    }

    /**
     * The new item gets the current component as parent and then becomes current, so document
     * nesting becomes item nesting; callers pass the element's local name as kind.
     */
    private SchemaItem begin(String kind) {
        SchemaItem item = new SchemaItem(kind, current());
        items.push(item);
        return item;
    }

    /** Reports a schema error to the event handler, or throws it when there is none. */
    void sendError(String message, String arg) {
        // Counted before the throw, so getErrorCount includes an error that was thrown.
        errorCount++;
        XmlSchemaException exception = new XmlSchemaException(message, arg);
        if (eventHandler == null) {
            throw exception;
        }
        eventHandler.invoke(this, new EventArgs(exception, EventArgs.SEVERITY_ERROR));
    }

    private QName parseQName(String value, String attribute) {
        // Split at the first colon, so 'a:b:c' gives local 'b:c', which fails the NCName check and
        // is reported with the raw value.
        String text = value.trim();
        int colon = text.indexOf(':');
        String prefix = colon < 0 ? "" : text.substring(0, colon);
        String local = colon < 0 ? text : text.substring(colon + 1);
        if (!isNCName(local) || colon >= 0 && !isNCName(prefix)) {
            sendError("The '" + attribute + "' attribute is invalid - The value '{0}' is not a valid QName.", value);
            return null;
        }
        // The prefix is resolved through the reader's in-scope declarations; an empty prefix with
        // no namespace found lands in the empty namespace. 'xs:string' with xs bound to the XML
        // Schema namespace gives that namespace, local string and prefix xs.
        String ns = reader == null ? null : reader.lookupNamespace(prefix);
        if (ns == null) {
            if (prefix.length() > 0) {
                sendError("'{0}' is an undeclared prefix.", prefix);
                return null;
            }
            ns = "";
        }
        return new QName(ns, local, prefix);
    }

    static boolean isNCName(String s) {
        // Null and empty are not names. The first character must be a letter or underscore; later
        // ones may also be digits, '-', '.', non-spacing marks or the middle dot, so '_a-1' passes
        // while '1a' and 'a:b' fail.
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean start = Character.isLetter(c) || c == '_';
            if (i == 0 ? !start : !(start || Character.isDigit(c) || c == '-' || c == '.'
                    || Character.getType(c) == Character.NON_SPACING_MARK || c == '\u00b7')) {
                return false;
            }
        }
        return true;
    }

    private Boolean parseBoolean(String value, String attribute) {
        // Trimmed and case-sensitive: only 'true', 'false', '1' and '0', so 'True' is reported;
        // null means reported and nothing to store.
        String s = value.trim();
        if ("true".equals(s) || "1".equals(s)) {
            return Boolean.TRUE;
        }
        if ("false".equals(s) || "0".equals(s)) {
            return Boolean.FALSE;
        }
        sendError("The '" + attribute + "' attribute is invalid - The value '{0}' is not a valid boolean.", value);
        return null;
    }

    /** Derivation flags of block and final: extension 2, restriction 4, substitution 1, list 8, union 16. */
    private Integer parseDerivation(String value, String attribute, String... allowed) {
        String s = value.trim();
        // all is the union of the allowed flags; for element block (extension, restriction,
        // substitution) it is 2|4|1 = 7, which #all yields.
        int all = 0;
        for (String a : allowed) {
            all |= derivationFlag(a);
        }
        if ("#all".equals(s)) {
            return all;
        }
        int flags = 0;
        // Tokens split on white space must each hit an allowed flag: 'extension restriction' gives
        // 6, while 'list' on a complexType gives 8 & 6 = 0 and is reported. A blank value splits
        // to one empty token and yields 0.
        for (String token : s.split("\\s+")) {
            if (token.length() == 0) {
                continue;
            }
            int flag = derivationFlag(token);
            if ((flag & all) == 0) {
                sendError("The '" + attribute + "' attribute is invalid - The value '{0}' is invalid.", value);
                return null;
            }
            flags |= flag;
        }
        return flags;
    }

    private static int derivationFlag(String token) {
        // Unknown tokens map to 0, so they can never pass the allowed mask in parseDerivation.
        if ("substitution".equals(token)) {
            return 1;
        }
        if ("extension".equals(token)) {
            return 2;
        }
        if ("restriction".equals(token)) {
            return 4;
        }
        if ("list".equals(token)) {
            return 8;
        }
        if ("union".equals(token)) {
            return 16;
        }
        return 0;
    }

    private Long parseOccurs(String value, String attribute, boolean unboundedAllowed) {
        String s = value.trim();
        // unbounded is stored as -1, and only for maxOccurs.
        if (unboundedAllowed && "unbounded".equals(s)) {
            return Long.valueOf(-1);
        }
        // Digits with an optional plus: '+3' gives 3, while '-1' or '1.0' fail the pattern and are
        // reported. Since only digits remain, a parse failure can only be overflow, which
        // saturates at Long.MAX_VALUE.
        if (s.matches("\\+?[0-9]+")) {
            try {
                return Long.valueOf(Long.parseLong(s.startsWith("+") ? s.substring(1) : s));
            } catch (NumberFormatException e) {
                return Long.valueOf(Long.MAX_VALUE);
            }
        }
        sendError("The value for the '" + attribute + "' attribute must be xsd:nonNegativeInteger.", value);
        return null;
    }

    private void checkOccurs(SchemaItem item) {
        // Runs after each of minOccurs and maxOccurs is stored, so it fires once both are present
        // whatever their order; an unbounded max of -1 is skipped. minOccurs 3 with maxOccurs 2 is
        // reported, yet both values stay stored.
        Object min = item.get("minOccurs");
        Object max = item.get("maxOccurs");
        if (min instanceof Long && max instanceof Long && ((Long) max).longValue() >= 0
                && ((Long) min).longValue() > ((Long) max).longValue()) {
            sendError("minOccurs value cannot be greater than maxOccurs value.", null);
        }
    }

    private void setName(String value) {
        // Checked and stored trimmed; an invalid name leaves the property unset.
        if (!isNCName(value.trim())) {
            sendError("The 'name' attribute is invalid - The value '{0}' is not a valid NCName.", value);
            return;
        }
        current().set("name", value.trim());
    }

    private void setQName(String property, String value) {
        // Nothing is stored when the QName is invalid or its prefix undeclared.
        QName name = parseQName(value, property);
        if (name != null) {
            current().set(property, name);
        }
    }

    public static void buildAnnotatedId(XsdBuilder builder, String value) {
        // The id enters the set before the current check, so it counts toward duplicates even with
        // no component to hold it; a second id='a' anywhere in this builder's input is reported
        // and not stored.
        String id = value.trim();
        if (!isNCName(id)) {
            builder.sendError("The 'id' attribute is invalid - The value '{0}' is not a valid ID.", value);
        } else if (!builder.ids.add(id)) {
            builder.sendError("Duplicate ID attribute '{0}'.", id);
        } else if (builder.current() != null) {
            builder.current().set("id", id);
        }
    }

    public static void buildAttributeGroupName(XsdBuilder builder, String value) {
        builder.setName(value);
    }

    public static void buildAttributeName(XsdBuilder builder, String value) {
        // Checked after trimming and before setName, because xmlns is itself a valid NCName.
        if ("xmlns".equals(value.trim())) {
            builder.sendError("The value 'xmlns' cannot be used as the name of an attribute declaration.", null);
            return;
        }
        builder.setName(value);
    }

    public static void buildAttributeRef(XsdBuilder builder, String value) {
        builder.setQName("ref", value);
    }

    public static void buildAttributeType(XsdBuilder builder, String value) {
        builder.setQName("type", value);
    }

    public static void buildAttributeUse(XsdBuilder builder, String value) {
        // Stored trimmed, so ' required ' becomes required.
        String s = value.trim();
        if ("optional".equals(s) || "required".equals(s) || "prohibited".equals(s)) {
            builder.current().set("use", s);
        } else {
            builder.sendError("The 'use' attribute is invalid - The value '{0}' is invalid.", value);
        }
    }

    public static void buildComplexTypeAbstract(XsdBuilder builder, String value) {
        builder.setBoolean("abstract", value);
    }

    /**
     * complexType block and final allow only extension and restriction, so #all gives 6 and
     * 'substitution' is reported.
     */
    public static void buildComplexTypeBlock(XsdBuilder builder, String value) {
        builder.setDerivation("block", value, "extension", "restriction");
    }

    public static void buildComplexTypeFinal(XsdBuilder builder, String value) {
        builder.setDerivation("final", value, "extension", "restriction");
    }

    public static void buildComplexTypeMixed(XsdBuilder builder, String value) {
        builder.setBoolean("mixed", value);
    }

    public static void buildComplexTypeName(XsdBuilder builder, String value) {
        builder.setName(value);
    }

    public static void buildElementAbstract(XsdBuilder builder, String value) {
        builder.setBoolean("abstract", value);
    }

    public static void buildElementBlock(XsdBuilder builder, String value) {
        builder.setDerivation("block", value, "extension", "restriction", "substitution");
    }

    public static void buildElementDefault(XsdBuilder builder, String value) {
        // Whichever of default and fixed the reader gives second is reported and dropped, so
        // attribute order decides which survives; the value is kept untrimmed.
        if (builder.current().has("fixed")) {
            builder.sendError("The fixed and default attributes cannot both be present.", null);
            return;
        }
        builder.current().set("default", value);
    }

    public static void buildElementFinal(XsdBuilder builder, String value) {
        builder.setDerivation("final", value, "extension", "restriction");
    }

    public static void buildElementFixed(XsdBuilder builder, String value) {
        if (builder.current().has("default")) {
            builder.sendError("The fixed and default attributes cannot both be present.", null);
            return;
        }
        builder.current().set("fixed", value);
    }

    public static void buildElementForm(XsdBuilder builder, String value) {
        builder.setForm("form", value);
    }

    public static void buildElementMaxOccurs(XsdBuilder builder, String value) {
        // After storing, the pair is checked against a minOccurs that arrived earlier.
        Long occurs = builder.parseOccurs(value, "maxOccurs", true);
        if (occurs != null) {
            builder.current().set("maxOccurs", occurs);
            builder.checkOccurs(builder.current());
        }
    }

    public static void buildElementMinOccurs(XsdBuilder builder, String value) {
        Long occurs = builder.parseOccurs(value, "minOccurs", false);
        if (occurs != null) {
            builder.current().set("minOccurs", occurs);
            builder.checkOccurs(builder.current());
        }
    }

    public static void buildElementName(XsdBuilder builder, String value) {
        builder.setName(value);
    }

    public static void buildElementNillable(XsdBuilder builder, String value) {
        builder.setBoolean("nillable", value);
    }

    public static void buildElementRef(XsdBuilder builder, String value) {
        builder.setQName("ref", value);
    }

    public static void buildElementSubstitutionGroup(XsdBuilder builder, String value) {
        builder.setQName("substitutionGroup", value);
    }

    public static void buildElementType(XsdBuilder builder, String value) {
        builder.setQName("type", value);
    }

    public static void buildSchemaElementFormDefault(XsdBuilder builder, String value) {
        builder.setForm("elementFormDefault", value);
    }

    public static void buildSchemaTargetNamespace(XsdBuilder builder, String value) {
        // Only the exact empty string is rejected; the value is not trimmed and goes to the
        // schema, not to the root item.
        if (value.length() == 0) {
            builder.sendError("The targetNamespace attribute cannot have empty string as its value.", null);
            return;
        }
        builder.schema.setTargetNamespace(value);
    }

    public static void buildSchemaVersion(XsdBuilder builder, String value) {
        builder.schema.setVersion(value.trim());
    }

    public static void buildSimpleContentExtensionBase(XsdBuilder builder, String value) {
        // extension and its simpleContent or complexContent begin no component, so current() is
        // the enclosing complexType, and derivation is set even when base fails to parse.
        builder.current().set("derivation", "extension");
        builder.setQName("base", value);
    }

    public static void buildSimpleTypeListItemType(XsdBuilder builder, String value) {
        // As with restriction and extension, derivation lands on the enclosing simpleType before
        // itemType is checked.
        builder.current().set("derivation", "list");
        builder.setQName("itemType", value);
    }

    public static void buildSimpleTypeName(XsdBuilder builder, String value) {
        builder.setName(value);
    }

    public static void buildSimpleTypeRestrictionBase(XsdBuilder builder, String value) {
        builder.current().set("derivation", "restriction");
        builder.setQName("base", value);
    }

    public static void buildSimpleTypeUnionMemberTypes(XsdBuilder builder, String value) {
        // Each bad token is reported and skipped, so 'xs:int bad:x' with bad undeclared stores
        // only the first; the list is stored even when empty.
        builder.current().set("derivation", "union");
        List<QName> members = new ArrayList<QName>();
        for (String token : value.trim().split("\\s+")) {
            if (token.length() > 0) {
                QName name = builder.parseQName(token, "memberTypes");
                if (name != null) {
                    members.add(name);
                }
            }
        }
        builder.current().set("memberTypes", members);
    }

    private void setBoolean(String property, String value) {
        Boolean b = parseBoolean(value, property);
        if (b != null) {
            current().set(property, b);
        }
    }

    private void setDerivation(String property, String value, String... allowed) {
        Integer flags = parseDerivation(value, property, allowed);
        if (flags != null) {
            current().set(property, flags);
        }
    }

    private void setForm(String property, String value) {
        // Trimmed; at the schema root the form also sets the schema's element-form flag, while on
        // an element it is stored only on that item.
        String s = value.trim();
        if ("qualified".equals(s) || "unqualified".equals(s)) {
            if (current() == schema.getRoot()) {
                schema.setElementFormQualified("qualified".equals(s));
            }
            current().set(property, s);
        } else {
            sendError("The '" + property + "' attribute is invalid - The value '{0}' is invalid.", value);
        }
    }

    public static void endAppinfo(XsdBuilder builder) {
        // Appinfo text is kept as collected, documentation text trimmed; markupDepth is 1 here,
        // and resetting it ends markup mode before finish pops the item.
        builder.current().set("markup", builder.current().getText());
        builder.markupDepth = 0;
    }

    public static void endDocumentation(XsdBuilder builder) {
        builder.current().set("markup", builder.current().getText().trim());
        builder.markupDepth = 0;
    }

    /** A redefine may hold only annotations and the redefined types and groups. */
    public static void endRedefine(XsdBuilder builder) {
        // Runs when redefine closes, after all its contents were read. annotation begins no
        // component, so appinfo and documentation under it are begun with the redefine current,
        // hence those kinds are accepted alongside the redefinable ones.
        for (SchemaItem child : builder.current().getChildren()) {
            String kind = child.getKind();
            if (!"simpleType".equals(kind) && !"complexType".equals(kind) && !"group".equals(kind)
                    && !"attributeGroup".equals(kind) && !"appinfo".equals(kind) && !"documentation".equals(kind)) {
                builder.sendError("The '{0}' element is not supported in this context.", kind);
            }
        }
    }

    /**
     * These init handlers only begin a component whose kind is the local name; endRedefine and
     * initFacet compare against those kinds.
     */
    public static void initAll(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initAny(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initAnyAttribute(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initAppinfo(XsdBuilder builder, String localName) {
        builder.begin(localName);
        // Set to 1 so every element up to the matching end is treated as content and its text is
        // collected.
        builder.markupDepth = 1;
    }

    public static void initAttribute(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initAttributeGroup(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initAttributeGroupRef(XsdBuilder builder, String localName) {
        // A reference keeps the kind attributeGroup and is told apart by isReference.
        builder.begin(localName).set("isReference", Boolean.TRUE);
    }

    public static void initChoice(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initComplexType(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initDocumentation(XsdBuilder builder, String localName) {
        builder.begin(localName);
        builder.markupDepth = 1;
    }

    public static void initElement(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    /** Facets are allowed only in a simple type or the simple content of a complex type. */
    public static void initFacet(XsdBuilder builder, String localName) {
        // At a facet the current component is the simpleType, or the complexType of simple
        // content, because restriction begins none. Elsewhere the error is reported yet the facet
        // is still begun, keeping the stacks balanced.
        SchemaItem owner = builder.current();
        if (owner == null || !"simpleType".equals(owner.getKind()) && !"complexType".equals(owner.getKind())) {
            builder.sendError("The '{0}' element is not supported in this context.", localName);
        }
        builder.begin(localName).set("facet", Boolean.TRUE);
    }

    public static void initField(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initGroup(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initGroupRef(XsdBuilder builder, String localName) {
        builder.begin(localName).set("isReference", Boolean.TRUE);
    }

    public static void initIdentityConstraint(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initNotation(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initRedefine(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initSelector(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initSequence(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }

    public static void initSimpleType(XsdBuilder builder, String localName) {
        builder.begin(localName);
    }
}
