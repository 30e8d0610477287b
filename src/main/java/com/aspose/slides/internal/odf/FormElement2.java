/*
 * Holds one ODF form element and converts it between XML and objects: its attributes, an optional
 * properties child, an optional event-listeners child, an ordered list of controls and an optional
 * connection resource. readContent first fills the attribute fields through parseAttributes, then
 * walks the child elements up to the element's own end tag and builds each child from the reader.
 * writeContent writes the same data back and leaves out every attribute that still holds the
 * default set in createChildren. All three lookups use positions in the shared attributeNames
 * table. createControl adds a new, empty control by element name and is reached through the
 * control factory built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/**
 * The structure is recursive: the name "form" maps to another FormElement2 in createControl,
 * readContent and writeContent, so forms can nest inside forms as controls.
 */
public class FormElement2 extends ElementBase {
    /**
     * Codec value of "simple". createChildren uses it as the starting type, and writeContent
     * leaves out xlink:type when the type still equals it, so a parsed xlink:type of "simple" is
     * not written back.
     */
    public static final int simpleType = XlinkTypeCodec.parse("simple");
    /**
     * Codec value of "command". It is the starting commandType and the value for which
     * writeContent leaves out form:command-type.
     */
    public static final int defaultCommandType = CommandTypeCodec.parse("command");
    /**
     * Every case label in the switches below is a position in this table, so inserting or moving
     * an entry shifts every label after it. Positions 0 and 1 are the properties and
     * event-listeners children, 2 to 23 are control element names, 24 is connection-resource, and
     * 25 to 47 are attribute names. Child elements are matched by local name, so their entries
     * carry no prefix; attributes are matched by prefixed name, so theirs do.
     */
    private final static FormatNameTable attributeNames= new FormatNameTable(
        "properties",
        "event-listeners",

        "text",
        "textarea",
        "formatted-text",
        "number",
        "date",
        "combobox",
        "listbox",
        "checkbox",
        "password",
        "file",
        "time",

        "fixed-text",
        "button",
        "image",
        "radio",
        "frame",
        "image-frame",
        "hidden",
        "grid",
        "value-range",
        "generic-control",
        "form",
        "connection-resource",

        "form:name",
        "form:control-implementation",
        "xlink:href",
        "xlink:type",
        "xlink:actuate",

        "office:target-frame",
        "form:method",
        "form:enctype",
        "form:allow-deletes",
        "form:allow-inserts",
        "form:allow-updates",
        "form:apply-filter",
        "form:command-type",
        "form:command",
        "form:datasource",
        "form:master-fields",
        "form:detail-fields",
        "form:escape-processing",
        "form:filter",
        "form:ignore-result",
        "form:navigation-mode",
        "form:order",
        "form:tab-cycle"
    );

    /**
     * The delegate fields are assigned only in initDelegates. In this file only controlFactory has
     * a body that does work; the others just report an identifier string.
     */
    private PropertiesElement.PropertiesAdder propertiesAdder;
    private PropertiesElement.PropertiesSetter propertiesSetter;
    private EventListenersElement.AddEventListenersDelegate eventListenersAdder;
    private EventListenersElement.EventListenersSetter eventListenersSetter;
    /**
     * Routes a control element name to createControl, so any caller of the factory adds to this
     * form's controls list.
     */
    private ColorChoice.ColorChoiceFactory controlFactory;
    private HrefElement.HrefFactory connectionResourceAdder;
    private HrefElement.HrefDelegate connectionResourceSetter;

    /**
     * Stays null until a properties child is read. writeContent writes the child only when it is
     * non-null, and the same holds for eventListeners and connectionResource.
     */
    private PropertiesElement properties;

    private EventListenersElement eventListeners;

    /**
     * Keeps document order. readContent and createControl append to it, and writeContent writes
     * the controls in this order. Each entry pairs an element name with a control object of the
     * matching class, and writeContent casts based on that name.
     */
    private List<ColorChoice> controls;
    private HrefElement connectionResource;

    private String name;

    private String controlImplementation;

    private String href;

    /**
     * Holds a codec-encoded value, not the attribute text. The same applies to actuate,
     * commandType, navigationMode and tabCycle.
     */
    private int type;

    /**
     * Zero is the default. writeContent writes xlink:actuate only for a non-zero value, and
     * navigationMode and tabCycle follow the same rule.
     */
    private int actuate;

    private String targetFrame;

    private String method;

    private String enctype;

    private boolean allowDeletes;

    private boolean allowInserts;

    private boolean allowUpdates;

    private boolean applyFilter;

    private int commandType;

    private String command;

    private String dataSource;

    private String masterFields;

    private String detailFields;

    private boolean escapeProcessing;

    private String filter;

    private boolean ignoreResult;

    private int navigationMode;

    private String order;

    private int tabCycle;

    /**
     * Sets the starting values that writeContent treats as defaults. An attribute whose field
     * still equals its value here is not written, so a default changed here must also be changed
     * in the matching check in writeContent.
     */
    @Override
    protected void createChildren() {
        this.type = simpleType;
        this.actuate = 0;
        this.targetFrame = "_blank";
        this.method = "get";
        this.enctype = "application/x-www-form-urlencoded";
        this.allowDeletes = true;
        this.allowInserts = true;
        this.allowUpdates = true;
        this.applyFilter = false;
        this.commandType = defaultCommandType;
        this.escapeProcessing = true;
        this.ignoreResult = false;
        this.navigationMode = 0;
        this.tabCycle = 0;
        // The list must exist before readContent or createControl append to it; both call addItem
        // with no null check.
        this.controls = new List<ColorChoice>();
    }

    @Override
    protected void reset() {
    }

    /**
     * Builds one delegate per child kind. Each one returns a fixed identifier string from
     * getDelegateId, and controlFactory also forwards invoke to createControl.
     */
    @Override
    protected void initDelegates() {
        this.propertiesAdder = new PropertiesElement.PropertiesAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddPropertiesInternal()";
            }
        };
        this.propertiesSetter = new PropertiesElement.PropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.eventListenersAdder = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddEventListenersInternal()";
            }
        };
        this.eventListenersSetter = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        this.controlFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return createControl(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddControlsInternal(System.String)";
            }
        };
        this.connectionResourceAdder = new HrefElement.HrefFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddConnectionResourceInternal()";
            }
        };
        this.connectionResourceSetter = new HrefElement.HrefDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetConnectionResourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ConnectionResourceElementData)";
            }
        };
    }

    /**
     * Creates an empty control for a child element name, appends it to controls and returns the
     * wrapper. For example, "radio" is at position 16, so the result wraps a new RadioControl and
     * becomes the last entry in controls.
     */
    private ColorChoice createControl(String name) {
        ColorChoice controlChoice;

        // The name is compared against the whole table. A match outside 2 to 23 still reaches the
        // default branch.
        int id = attributeNames.indexOf(name);
        switch (id) {
            case 2:
                controlChoice = new ColorChoice("text", new TextControl());
                break;
            case 3:
                controlChoice = new ColorChoice("textarea", new TextareaControl());
                break;
            case 4:
                controlChoice = new ColorChoice("formatted-text", new FormattedTextControl());
                break;
            case 5:
                controlChoice = new ColorChoice("number", new NumberControl());
                break;
            case 6:
                controlChoice = new ColorChoice("date", new DateControl());
                break;
            case 7:
                controlChoice = new ColorChoice("combobox", new ComboboxElement());
                break;
            case 8:
                controlChoice = new ColorChoice("listbox", new ListboxControl());
                break;
            case 9:
                controlChoice = new ColorChoice("checkbox", new CheckboxControl());
                break;
            case 10:
                controlChoice = new ColorChoice("password", new PasswordElement());
                break;
            case 11:
                controlChoice = new ColorChoice("file", new FileControl());
                break;
            case 12:
                controlChoice = new ColorChoice("time", new TimeControl());
                break;
            case 13:
                controlChoice = new ColorChoice("fixed-text", new FixedTextControl());
                break;
            case 14:
                controlChoice = new ColorChoice("button", new ButtonControl());
                break;
            case 15:
                controlChoice = new ColorChoice("image", new ImageControl());
                break;
            case 16:
                controlChoice = new ColorChoice("radio", new RadioControl());
                break;
            case 17:
                controlChoice = new ColorChoice("frame", new FrameControl());
                break;
            case 18:
                controlChoice = new ColorChoice("image-frame", new ImageFrameControl());
                break;
            case 19:
                controlChoice = new ColorChoice("hidden", new HiddenControl());
                break;
            case 20:
                controlChoice = new ColorChoice("grid", new GridControl());
                break;
            case 21:
                controlChoice = new ColorChoice("value-range", new ValueRangeControl());
                break;
            case 22:
                controlChoice = new ColorChoice("generic-control", new GenericControl());
                break;
            case 23:
                controlChoice = new ColorChoice("form", new FormElement2());
                break;
            // Names that readContent accepts but that are not controls, such as "properties" at 0
            // or "connection-resource" at 24, also throw here, as does any name not in the table.
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        // The control is added only after the switch, so a thrown exception leaves controls
        // unchanged.
        controls.addItem(controlChoice);

        return controlChoice;
    }

    /**
     * Reads attributes first, then child elements, until the end tag whose local name equals this
     * element's own.
     */
    @Override
    protected void readContent(XmlReader reader) {
        int id;
        // Captured while the reader still stands on the start element; the loop's end test
        // compares each end tag against it.
        String name = reader.getLocalName();

        parseAttributes(reader);

        // A self-closing element has no children or end tag, so reading on would consume nodes
        // that belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skip the reader already stands on the next node, so no read is needed then.
        boolean skip = false;
        // The loop reads a node unless a skip has already moved past one, and stops at end of
        // input or at an end element (node type 15 in the System.Xml numbering) named like this
        // element. For example, in <form><text/><x>..</x></form>, the text child is built, x is
        // skipped and the loop then sees the next node without reading, and the closing form tag
        // ends the loop.
        while ((skip && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), name))) {
            skip = false;

            // Only element nodes (type 1) are handled. Text, whitespace and end tags of other
            // names are passed over.
            if (reader.getNodeType() != 1) {
                continue;
            }

            // The lookup uses the local name, so the prefix of a child element does not affect
            // which case runs.
            id = attributeNames.indexOf(reader.getLocalName());
            switch (id) {
                // A second properties child replaces the first, and the same holds for
                // event-listeners and connection-resource. Controls instead accumulate in document
                // order.
                case 0:
                    this.properties = new PropertiesElement(reader);
                    break;
                case 1:
                    this.eventListeners = new EventListenersElement(reader);
                    break;
                case 2:
                    this.controls.addItem(new ColorChoice("text", new TextControl(reader)));
                    break;
                case 3:
                    this.controls.addItem(new ColorChoice("textarea", new TextareaControl(reader)));
                    break;
                case 4:
                    this.controls.addItem(new ColorChoice("formatted-text", new FormattedTextControl(reader)));
                    break;
                case 5:
                    this.controls.addItem(new ColorChoice("number", new NumberControl(reader)));
                    break;
                case 6:
                    this.controls.addItem(new ColorChoice("date", new DateControl(reader)));
                    break;
                case 7:
                    this.controls.addItem(new ColorChoice("combobox", new ComboboxElement(reader)));
                    break;
                case 8:
                    this.controls.addItem(new ColorChoice("listbox", new ListboxControl(reader)));
                    break;
                case 9:
                    this.controls.addItem(new ColorChoice("checkbox", new CheckboxControl(reader)));
                    break;
                case 10:
                    this.controls.addItem(new ColorChoice("password", new PasswordElement(reader)));
                    break;
                case 11:
                    this.controls.addItem(new ColorChoice("file", new FileControl(reader)));
                    break;
                case 12:
                    this.controls.addItem(new ColorChoice("time", new TimeControl(reader)));
                    break;
                case 13:
                    this.controls.addItem(new ColorChoice("fixed-text", new FixedTextControl(reader)));
                    break;
                case 14:
                    this.controls.addItem(new ColorChoice("button", new ButtonControl(reader)));
                    break;
                case 15:
                    this.controls.addItem(new ColorChoice("image", new ImageControl(reader)));
                    break;
                case 16:
                    this.controls.addItem(new ColorChoice("radio", new RadioControl(reader)));
                    break;
                case 17:
                    this.controls.addItem(new ColorChoice("frame", new FrameControl(reader)));
                    break;
                case 18:
                    this.controls.addItem(new ColorChoice("image-frame", new ImageFrameControl(reader)));
                    break;
                case 19:
                    this.controls.addItem(new ColorChoice("hidden", new HiddenControl(reader)));
                    break;
                case 20:
                    this.controls.addItem(new ColorChoice("grid", new GridControl(reader)));
                    break;
                case 21:
                    this.controls.addItem(new ColorChoice("value-range", new ValueRangeControl(reader)));
                    break;
                case 22:
                    this.controls.addItem(new ColorChoice("generic-control", new GenericControl(reader)));
                    break;
                case 23:
                    this.controls.addItem(new ColorChoice("form", new FormElement2(reader)));
                    break;
                case 24:
                    this.connectionResource = new HrefElement(reader);
                    break;
                default:
                    // Unknown children are skipped with their whole subtree. The flag tells the
                    // loop condition that the reader already stands on the following node.
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }

    /**
     * Copies each recognised attribute into its field. The lookup uses the prefixed name first and
     * falls back to a second lookup only when the first finds no case.
     */
    private void parseAttributes(XmlReader reader) {
        int id;

        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data for this element and would otherwise go through
            // both lookups for nothing.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;

            // getName gives the name as written, including its prefix, for example "form:name",
            // which is position 25.
            id = attributeNames.indexOf(reader.getName());
            switch (id) {
                case 25:
                    this.name = reader.getValue();
                    break;
                case 26:
                    this.controlImplementation = reader.getValue();
                    break;
                case 27:
                    this.href = reader.getValue();
                    break;
                case 28:
                    this.type = XlinkTypeCodec.parse(reader.getValue());
                    break;
                case 29:
                    this.actuate = XlinkActuateCodec.parse(reader.getValue());
                    break;
                case 30:
                    this.targetFrame = reader.getValue();
                    break;
                case 31:
                    this.method = reader.getValue();
                    break;
                case 32:
                    this.enctype = reader.getValue();
                    break;
                case 33:
                    this.allowDeletes = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 34:
                    this.allowInserts = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 35:
                    this.allowUpdates = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 36:
                    this.applyFilter = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 37:
                    this.commandType = CommandTypeCodec.parse(reader.getValue());
                    break;
                case 38:
                    this.command = reader.getValue();
                    break;
                case 39:
                    this.dataSource = reader.getValue();
                    break;
                case 40:
                    this.masterFields = reader.getValue();
                    break;
                case 41:
                    this.detailFields = reader.getValue();
                    break;
                case 42:
                    this.escapeProcessing = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 43:
                    this.filter = reader.getValue();
                    break;
                case 44:
                    this.ignoreResult = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 45:
                    this.navigationMode = NavigationModeCodec.parse(reader.getValue());
                    break;
                case 46:
                    this.order = reader.getValue();
                    break;
                case 47:
                    this.tabCycle = TabCycleCodec.parse(reader.getValue());
                    break;
                default:
                    // Marks the attribute as unmatched so the second lookup below runs; a match in
                    // the first switch skips it.
                    parsed = false;
                    break;
            }
            if (!parsed) {
                // Retry with the namespace-resolved attribute name.
                int id2 = attributeNames.indexOf(getQualifiedName(reader));
                switch (id2) {
                    case 25:
                        this.name = reader.getValue();
                        break;
                    case 26:
                        this.controlImplementation = reader.getValue();
                        break;
                    case 27:
                        this.href = reader.getValue();
                        break;
                    case 28:
                        this.type = XlinkTypeCodec.parse(reader.getValue());
                        break;
                    case 29:
                        this.actuate = XlinkActuateCodec.parse(reader.getValue());
                        break;
                    case 30:
                        this.targetFrame = reader.getValue();
                        break;
                    case 31:
                        this.method = reader.getValue();
                        break;
                    case 32:
                        this.enctype = reader.getValue();
                        break;
                    case 33:
                        this.allowDeletes = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 34:
                        this.allowInserts = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 35:
                        this.allowUpdates = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 36:
                        this.applyFilter = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 37:
                        this.commandType = CommandTypeCodec.parse(reader.getValue());
                        break;
                    case 38:
                        this.command = reader.getValue();
                        break;
                    case 39:
                        this.dataSource = reader.getValue();
                        break;
                    case 40:
                        this.masterFields = reader.getValue();
                        break;
                    case 41:
                        this.detailFields = reader.getValue();
                        break;
                    case 42:
                        this.escapeProcessing = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 43:
                        this.filter = reader.getValue();
                        break;
                    case 44:
                        this.ignoreResult = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 45:
                        this.navigationMode = NavigationModeCodec.parse(reader.getValue());
                        break;
                    case 46:
                        this.order = reader.getValue();
                        break;
                    case 47:
                        this.tabCycle = TabCycleCodec.parse(reader.getValue());
                        break;
                    // Attributes that match neither lookup are dropped and are not written out
                    // again.
                    default:
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node. Without this step,
        // isEmptyElement and the following read in readContent would work from the attribute
        // position.
        reader.moveToElement();
    }

    /**
     * Builds a form in code instead of from XML.
     */
    public FormElement2() {
        initialize();
    }

    /**
     * Builds a form by handing the reader to the base class's load.
     */
    public FormElement2(XmlReader reader) {
        load(reader);
    }

    /**
     * Writes the element in a fixed order: attributes, properties, event-listeners, controls,
     * connection-resource. Child order in the input does not carry over, except the relative order
     * of the controls.
     */
    @Override
    public void writeContent(String prefix, XmlWriter input, String name) {
        // Passes null as the namespace, so only the given prefix and name define the element.
        input.writeStartElement(prefix, name, null);
        // String attributes without a default are written whenever they are non-null; attributes
        // that were never read stay null and are left out.
        if (this.name != null) {
            input.writeAttribute("form:name", this.name);
        }
        if (this.controlImplementation != null) {
            input.writeAttribute("form:control-implementation", this.controlImplementation);
        }
        if (this.href != null) {
            input.writeAttribute("xlink:href", this.href);
        }
        if (this.type != simpleType) {
            input.writeAttribute("xlink:type", XlinkTypeCodec.format(this.type));
        }
        if (this.actuate != 0) {
            input.writeAttribute("xlink:actuate", XlinkActuateCodec.format(this.actuate));
        }
        // Compares against the createChildren defaults with the literal on the left. For example,
        // form:method is written only when method differs from "get".
        if (!"_blank".equals(this.targetFrame)) {
            input.writeAttribute("office:target-frame", this.targetFrame);
        }
        if (!"get".equals(this.method)) {
            input.writeAttribute("form:method", this.method);
        }
        if (!"application/x-www-form-urlencoded".equals(this.enctype)) {
            input.writeAttribute("form:enctype", this.enctype);
        }
        // The conditional expression below can only produce the non-default text, because the
        // attribute is written only when the field differs from its default. For example,
        // allowDeletes false writes "false", while apply-filter and ignore-result can only write
        // "true".
        if (!this.allowDeletes) {
            input.writeAttribute("form:allow-deletes", this.allowDeletes ? "true" : "false");
        }
        if (!this.allowInserts) {
            input.writeAttribute("form:allow-inserts", this.allowInserts ? "true" : "false");
        }
        if (!this.allowUpdates) {
            input.writeAttribute("form:allow-updates", this.allowUpdates ? "true" : "false");
        }
        if (this.applyFilter) {
            input.writeAttribute("form:apply-filter", this.applyFilter ? "true" : "false");
        }
        // Compares the codec value rather than the text, so any spelling that parses to the
        // default value is also left out.
        if (this.commandType != defaultCommandType) {
            input.writeAttribute("form:command-type", CommandTypeCodec.format(this.commandType));
        }
        if (this.command != null) {
            input.writeAttribute("form:command", this.command);
        }
        if (this.dataSource != null) {
            input.writeAttribute("form:datasource", this.dataSource);
        }
        if (this.masterFields != null) {
            input.writeAttribute("form:master-fields", this.masterFields);
        }
        if (this.detailFields != null) {
            input.writeAttribute("form:detail-fields", this.detailFields);
        }
        if (!this.escapeProcessing) {
            input.writeAttribute("form:escape-processing", this.escapeProcessing ? "true" : "false");
        }
        if (this.filter != null) {
            input.writeAttribute("form:filter", this.filter);
        }
        if (this.ignoreResult) {
            input.writeAttribute("form:ignore-result", this.ignoreResult ? "true" : "false");
        }
        if (this.navigationMode != 0) {
            input.writeAttribute("form:navigation-mode", NavigationModeCodec.format(this.navigationMode));
        }
        if (this.order != null) {
            input.writeAttribute("form:order", this.order);
        }
        if (this.tabCycle != 0) {
            input.writeAttribute("form:tab-cycle", TabCycleCodec.format(this.tabCycle));
        }
        // The properties child goes under the "form" prefix and the event-listeners child under
        // "office", each with a fixed local name.
        if (this.properties != null) {
            this.properties.writeContent("form", input, "properties");
        }
        if (this.eventListeners != null) {
            this.eventListeners.writeContent("office", input, "event-listeners");
        }
        // Walks the controls in list order and writes each one under the "form" prefix, using its
        // stored name as the element name.
        Iterator<ColorChoice> e = this.controls.iterator();
        try {
            while (e.hasNext()) {
                ColorChoice cc = e.next();

                // The stored name picks the cast. Because every entry was created with a name and
                // control class that match, the cast fits. An entry whose name has no case here is
                // passed over without output.
                int id = attributeNames.indexOf(cc.getName());
                switch (id) {
                    case 2:
                        ((TextControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 3:
                        ((TextareaControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 4:
                        ((FormattedTextControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 5:
                        ((NumberControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 6:
                        ((DateControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 7:
                        ((ComboboxElement)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 8:
                        ((ListboxControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 9:
                        ((CheckboxControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 10:
                        ((PasswordElement)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 11:
                        ((FileControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 12:
                        ((TimeControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 13:
                        ((FixedTextControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 14:
                        ((ButtonControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 15:
                        ((ImageControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 16:
                        ((RadioControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 17:
                        ((FrameControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 18:
                        ((ImageFrameControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 19:
                        ((HiddenControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 20:
                        ((GridControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 21:
                        ((ValueRangeControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 22:
                        ((GenericControl)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                    case 23:
                        ((FormElement2)cc.getValue()).writeContent("form", input, cc.getName());
                        break;
                }
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable; the finally block makes
            // sure this also happens when writing a control throws.
            if (TypeChecker.isInstanceOf(e, IDisposable.class)) {
                ((IDisposable)e).dispose();
            }
        }

        // The connection resource is written after every control, regardless of where it appeared
        // when the element was read.
        if (this.connectionResource != null) {
            this.connectionResource.writeContent("form", input, "connection-resource");
        }

        // Closes the element opened at the top, after all attributes and children have been
        // written.
        input.writeEndElement();
    }
}
