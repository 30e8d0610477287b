/*
 * Holds an OpenDocument drawing frame as an in-memory object that can be read from an XmlReader
 * and written back through an XmlWriter. Reading runs through readContent, which first copies the
 * known attributes into fields via parseAttributes and then walks the child nodes, building typed
 * objects for frame content, event listeners, glue points, an image map, a title, a description
 * and a contour. writeContent emits only the attributes that differ from their unset markers, then
 * writes the children in a fixed group order. One name table supplies the switch indexes for every
 * read, add and write path. The two name-based factory delegates route adds into addObject and
 * addContour.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

public class OdfDrawFrameElement extends ElementBase {
	/**
	 * Indexes 0 to 14 are child element local names and 15 to 41 are prefixed attribute names;
	 * every switch in the class matches on these positions, so inserting or reordering an entry
	 * shifts the meaning of every case number.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable(
		"text-box", // 0
		"image", // 1
		"object", // 2
		"object-ole", // 3
		"applet", // 4
		"floating-frame", // 5
		"plugin", // 6
		"table", // 7
		"event-listeners", // 8
		"glue-point", // 9
		"image-map", // 10
		"title", // 11
		"desc", // 12
		"contour-polygon", // 13
		"contour-path", // 14
		"draw:z-index", // 15
		"draw:id", // 16
		"draw:layer", // 17
		"draw:style-name", // 18
		"draw:class-names", // 19
		"presentation:style-name", // 20
		"presentation:class-names", // 21
		"draw:transform", // 22
		"draw:name", // 23
		"table:end-cell-address", // 24
		"table:end-x", // 25
		"table:end-y", // 26
		"table:table-background", // 27
		"text:anchor-type", // 28
		"text:anchor-page-number", // 29
		"draw:text-style-name", // 30
		"svg:x", // 31
		"svg:y", // 32
		"svg:width", // 33
		"svg:height", // 34
		"style:rel-width", // 35
		"style:rel-height", // 36
		"draw:caption-id", // 37
		"presentation:class", // 38
		"presentation:placeholder", // 39
		"presentation:user-transformed", // 40
		"draw:copy-of"  // 41
	);
	private GluePoint.AppendGluePointDelegate appendGluePointFactory;

    /**
     * Builds an empty frame through the base class's initialize path rather than from XML.
     */
    public OdfDrawFrameElement() {
		initialize();
	}

	/**
	 * Builds the frame by handing the reader to the base class's load, which is expected to end up
	 * in readContent.
	 */
	public OdfDrawFrameElement(XmlReader reader) {
		load(reader);
	}

    /**
     * Set only by readContent from svg:title and svg:desc children; when null, writeContent emits
     * no element for them.
     */
    private String descText;
	/**
	 * Unsigned 32-bit values kept in a long, where 0xffffffffL marks "absent": reset stores it and
	 * writeContent leaves the attribute out while it is present.
	 */
	private long anchorPageNumber;
	private String presentationClassNames;
	private String transform;
	private String textStyleName;
	private String drawName;
	private String svgX;
	private String svgY;
	private ImageMapElement.AreaHandler addImageMapFactory;
	private NamedValue contour;
	private long zIndex;
	/**
	 * Three-state flags: (byte)255 means not set and suppresses the attribute on write, 1 writes
	 * "true", and any other value writes "false".
	 */
	private byte placeholder;
	private String endCellAddress;
	/**
	 * Only elementFactory and contourFactory carry an invoke body; the other delegate fields here
	 * only report an identifier string.
	 */
	private NamedValue.CreateNamedValueDelegate elementFactory;
	private String svgWidth;
	private EventListenersElement.AddEventListenersDelegate addEventListenersFactory;
	private String svgHeight;
	private String layer;
	private String endX;
	private String id;
	private byte userTransformed;
	private String styleName;
	private String endY;
	private String copyOf;
	private String drawClassNames;
	private EventListenersElement.EventListenersSetter setEventListenersFactory;
	private GluePoint.AddGluePointDelegate addGluePointFactory;
	/**
	 * Holds the content children in document order. Every entry gets its name from index 0 to 7 of
	 * the name table, because only addObject and readContent add to it.
	 */
	private List<NamedValue> childElements;
	private EventListenersElement eventListeners;
    private String relWidth;
	/**
	 * Glue points keep their read order, and writeContent emits them in that order.
	 */
	private List<GluePoint> gluePoints;
	private ImageMapElement.AreaDelegate setImageMapFactory;
	private String relHeight;
	/**
	 * At most one image map, one event-listeners block and one contour are kept; a later child of
	 * the same kind read from XML replaces the earlier one.
	 */
	private ImageMapElement imageMap;
	private byte tableBackground;
	private String captionId;
	private String titleText;
	private String presentationStyleName;
	/**
	 * 0 means no value, and writeContent omits text:anchor-type or presentation:class while the
	 * value stays 0.
	 */
	private int anchorType;
	private NamedValue.CreateNamedValueDelegate contourFactory;
	private int presentationClass;

	/**
	 * Creates the frame's single contour from its element name. The first call succeeds; any later
	 * call throws, because contour is no longer null. Only "contour-polygon" (index 13) and
	 * "contour-path" (index 14) are accepted.
	 */
	private NamedValue addContour(String name) {
		if (contour != null)
            throw new com.aspose.slides.exceptions.Exception("Contour already is initialized.");
        NamedValue contour;
        // A name outside the table gives an index that matches no case and also reaches the
        // throwing default. For example, "image" maps to 1 and is rejected here.
        switch (elementNames.indexOf(name))
        {
            case 13:
                contour = new NamedValue("contour-polygon", new OdfContourPolygon());
                break;
            case 14:
                contour = new NamedValue("contour-path", new PathElement2());
                break;
            default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }

        this.contour = contour;
		return contour;
	}

	/**
	 * Creates an empty content child by element name and appends it to childElements, so repeated
	 * calls add several children. It relies on reset having created the list. For example, "image"
	 * maps to index 1 and appends a NamedValue wrapping a new ImageData.
	 */
	private NamedValue addObject(String name) {
        NamedValue elem;
        switch (elementNames.indexOf(name))
        {
            case 0:
                elem = new NamedValue("text-box", new TextBoxContent());
                break;
            case 1:
                elem = new NamedValue("image", new ImageData());
                break;
            case 2:
                elem = new NamedValue("object", new ObjectElement());
                break;
            case 3:
                elem = new NamedValue("object-ole", new OdfObjectOle());
                break;
            case 4:
                elem = new NamedValue("applet", new AppletElement());
                break;
            case 5:
                elem = new NamedValue("floating-frame", new OdfFloatingFrame());
                break;
            case 6:
                elem = new NamedValue("plugin", new PluginElement());
                break;
            case 7:
                elem = new NamedValue("table", new TableElement());
                break;
            // Names from index 8 upward, such as "title" (11) or "glue-point" (9), are not content
            // children and are rejected.
            default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
        // The child is appended before it is returned, so the caller fills in an object that is
        // already part of the frame.
        childElements.addItem(elem);
		return elem;
	}

	/**
	 * Visits every attribute on the current element and stores the recognised ones in fields. Any
	 * attribute matching neither lookup is dropped without error. Element names that appear as
	 * attributes (indexes 0 to 14) are dropped too.
	 */
	private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not frame data and are skipped before the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // The first lookup uses the name exactly as written in the document, prefix included.
            // handled stays true only when one of the cases matched.
            boolean handled = true;
            switch (elementNames.indexOf(reader.getName()))
            {
                case 15:
                    // Masking widens the converted 32-bit value to its unsigned range in a long. A
                    // parsed "4294967295" therefore equals the absent marker and will not be
                    // written back.
                    zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 16:
                    id = reader.getValue();
                    break;
                case 17:
                    layer = reader.getValue();
                    break;
                case 18:
                    styleName = reader.getValue();
                    break;
                case 19:
                    drawClassNames = reader.getValue();
                    break;
                case 20:
                    presentationStyleName = reader.getValue();
                    break;
                case 21:
                    presentationClassNames = reader.getValue();
                    break;
                case 22:
                    transform = reader.getValue();
                    break;
                case 23:
                    drawName = reader.getValue();
                    break;
                case 24:
                    endCellAddress = reader.getValue();
                    break;
                case 25:
                    endX = reader.getValue();
                    break;
                case 26:
                    endY = reader.getValue();
                    break;
                case 27:
                    tableBackground = parseTriState(reader.getValue());
                    break;
                case 28:
                    // Text attributes are stored verbatim; only the anchor type, presentation
                    // class, the three flags and the two unsigned numbers are converted on read.
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 29:
                    anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 30:
                    textStyleName = reader.getValue();
                    break;
                case 31:
                    svgX = reader.getValue();
                    break;
                case 32:
                    svgY = reader.getValue();
                    break;
                case 33:
                    svgWidth = reader.getValue();
                    break;
                case 34:
                    svgHeight = reader.getValue();
                    break;
                case 35:
                    relWidth = reader.getValue();
                    break;
                case 36:
                    relHeight = reader.getValue();
                    break;
                case 37:
                    captionId = reader.getValue();
                    break;
                case 38:
                    presentationClass = PresentationClassCodec.parse(reader.getValue());
                    break;
                case 39:
                    placeholder = parseTriState(reader.getValue());
                    break;
                case 40:
                    userTransformed = parseTriState(reader.getValue());
                    break;
                case 41:
                    copyOf = reader.getValue();
                    break;
                default:
                handled = false;
                    break;
            }

            // The fallback below runs only when the written name was not found, so an attribute is
            // never assigned twice.
            if (handled)
                continue;

            // Fall back to the namespace-resolved attribute name
            switch (elementNames.indexOf(getQualifiedName(reader)))
            {
                case 15:
                    zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 16:
                    id = reader.getValue();
                    break;
                case 17:
                    layer = reader.getValue();
                    break;
                case 18:
                    styleName = reader.getValue();
                    break;
                case 19:
                    drawClassNames = reader.getValue();
                    break;
                case 20:
                    presentationStyleName = reader.getValue();
                    break;
                case 21:
                    presentationClassNames = reader.getValue();
                    break;
                case 22:
                    transform = reader.getValue();
                    break;
                case 23:
                    drawName = reader.getValue();
                    break;
                case 24:
                    endCellAddress = reader.getValue();
                    break;
                case 25:
                    endX = reader.getValue();
                    break;
                case 26:
                    endY = reader.getValue();
                    break;
                case 27:
                    tableBackground = parseTriState(reader.getValue());
                    break;
                case 28:
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 29:
                    anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 30:
                    textStyleName = reader.getValue();
                    break;
                case 31:
                    svgX = reader.getValue();
                    break;
                case 32:
                    svgY = reader.getValue();
                    break;
                case 33:
                    svgWidth = reader.getValue();
                    break;
                case 34:
                    svgHeight = reader.getValue();
                    break;
                case 35:
                    relWidth = reader.getValue();
                    break;
                case 36:
                    relHeight = reader.getValue();
                    break;
                case 37:
                    captionId = reader.getValue();
                    break;
                case 38:
                    presentationClass = PresentationClassCodec.parse(reader.getValue());
                    break;
                case 39:
                    placeholder = parseTriState(reader.getValue());
                    break;
                case 40:
                    userTransformed = parseTriState(reader.getValue());
                    break;
                case 41:
                    copyOf = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, which readContent needs
        // before it asks isEmptyElement and starts reading children.
        reader.moveToElement();
	}

	public final String getSvgHeight() { return svgHeight; }

	public final String getStyleName() { return styleName; }

	public final void setSvgWidth(String value) { svgWidth = value; }

	public final String getPresentationStyleName() { return presentationStyleName; }

	/** presentation:class-names: the names of the presentation styles applied to the frame, separated by spaces. */
	public final String getPresentationClassNames() { return presentationClassNames; }

	public final void setSvgHeight(String value) { svgHeight = value; }

	/**
	 * Returns 0 when no presentation:class was read or set.
	 */
	public final int getPresentationClass() { return presentationClass; }

	public final String getTransform() { return transform; }

	/**
	 * Returns (byte)255 when the flag is unset; see the field for the other values.
	 */
	public final byte getUserTransformed() { return userTransformed; }

	/**
	 * Lists the content children (text box, image, object and so on) in the order they were read
	 * or added; glue points, title and contour are not included.
	 */
	public final NamedValue[] getChildElements() {
        return childElements.toArray(new NamedValue[0]);
	}

	/**
	 * Puts every optional value back to its "absent" marker and creates fresh empty child lists;
	 * addObject, readContent and writeContent all depend on these lists being non-null.
	 */
	@Override
	protected void reset() {
		zIndex = 0xffffffffL;
		// 255 is the unset state of the three-state flags; 0 cannot serve as the marker, because
		// writeContent prints a stored 0 as "false".
		tableBackground = (byte)255;
		anchorType = 0;
		anchorPageNumber = 0xffffffffL;
		presentationClass = 0;
		placeholder = (byte)255;
		userTransformed = (byte)255;
		childElements = new List<NamedValue>();
		gluePoints = new List<GluePoint>();
	}

	/**
	 * Passing (byte)255 removes presentation:placeholder from the output; 1 writes "true" and any
	 * other value writes "false".
	 */
	public final void setPlaceholder(byte value) { placeholder = value; }

	public final void setPresentationClass(int value) { presentationClass = value; }

	/**
	 * Reads the frame from the reader's current element. It captures the local name first, so the
	 * loop can stop at the node of type 15 carrying that same name; nested elements with other
	 * names do not end it.
	 */
	@Override
	protected void readContent(XmlReader reader) {
		String name = reader.getLocalName();
		parseAttributes(reader);
        // A self-closing frame has no children to read, so the method returns before the loop
        // would read past the element.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so it is not read again
        for (boolean skipped = false; ((skipped && !reader.isEOF())
            || reader.read()) &&
            !(reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), name)); )
        {
            // Only nodes of type 1 start a child; other node types are passed over, and the next
            // pass reads again.
            if (reader.getNodeType() != 1)
            {
                skipped = false;
                continue;
            }

            skipped = false;
            // Each typed constructor reads its own subtree from the reader. The loop then reads on
            // from wherever that constructor left the reader.
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    childElements.addItem(new NamedValue("text-box", new TextBoxContent(reader)));
                    break;
                case 1:
                    childElements.addItem(new NamedValue("image", new ImageData(reader)));
                    break;
                case 2:
                    childElements.addItem(new NamedValue("object", new ObjectElement(reader)));
                    break;
                case 3:
                    childElements.addItem(new NamedValue("object-ole", new OdfObjectOle(reader)));
                    break;
                case 4:
                    childElements.addItem(new NamedValue("applet", new AppletElement(reader)));
                    break;
                case 5:
                    childElements.addItem(new NamedValue("floating-frame", new OdfFloatingFrame(reader)));
                    break;
                case 6:
                    childElements.addItem(new NamedValue("plugin", new PluginElement(reader)));
                    break;
                case 7:
                    childElements.addItem(new NamedValue("table", new TableElement(reader)));
                    break;
                case 8:
                    // A second event-listeners child replaces the first instead of being merged.
                    eventListeners = new EventListenersElement(reader);
                    break;
                case 9:
                    gluePoints.addItem(new GluePoint(reader));
                    break;
                case 10:
                    imageMap = new ImageMapElement(reader);
                    break;
                // readString gathers the element's text. If the reader is not yet on a node of
                // type 15 afterwards, the loop keeps reading and appends further text until it
                // reaches one.
                case 11:
                    titleText = reader.readString();
                    if (reader.isEmptyElement())
                        break;
                    while (reader.getNodeType() != 15)
                    {
                        reader.read();
                        titleText = StringHelper.append(titleText, reader.readString());
                    }
                    break;
                case 12:
                    descText = reader.readString();
                    if (reader.isEmptyElement())
                        break;
                    while (reader.getNodeType() != 15)
                    {
                        reader.read();
                        descText = StringHelper.append(descText, reader.readString());
                    }
                    break;
                // Unlike addContour, a second contour read here silently replaces the first rather
                // than throwing.
                case 13:
                    contour = new NamedValue("contour-polygon", new OdfContourPolygon(reader));
                    break;
                case 14:
                    contour = new NamedValue("contour-path", new PathElement2(reader));
                    break;
                // Unknown children are skipped whole, together with their subtrees, and the flag
                // stops the next pass from reading again.
                default:
                    skipped = true;
                    reader.skip();
                    break;
            }
        }
	}

	public final void setStyleName(String value) { styleName = value; }

	@Override
	public void writeContent(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// Masking keeps the check within the unsigned 32-bit range, so a zIndex of 0xffffffffL, as
		// set by reset, is treated as absent. A value such as 3 is written as "3".
		if ((zIndex & 0xffffffffL) != 0xffffffffL)
            writer.writeAttributeString("draw:z-index", XmlConvert.toString(zIndex));
        if (id != null)
            writer.writeAttributeString("draw:id", id);
        if (layer != null)
            writer.writeAttributeString("draw:layer", layer);
        if (styleName != null)
            writer.writeAttributeString("draw:style-name", styleName);
        if (drawClassNames != null)
            writer.writeAttributeString("draw:class-names", drawClassNames);
        if (presentationStyleName != null)
            writer.writeAttributeString("presentation:style-name", presentationStyleName);
        if (presentationClassNames != null)
            writer.writeAttributeString("presentation:class-names", presentationClassNames);
        if (transform != null)
            writer.writeAttributeString("draw:transform", transform);
        if (drawName != null)
            writer.writeAttributeString("draw:name", drawName);
        if (endCellAddress != null)
            writer.writeAttributeString("table:end-cell-address", endCellAddress);
        if (endX != null)
            writer.writeAttributeString("table:end-x", endX);
        if (endY != null)
            writer.writeAttributeString("table:end-y", endY);
        // Every non-255 byte is written: 1 becomes "true" and all other values, 0 included, become
        // "false".
        if (tableBackground != (byte)255)
            writer.writeAttributeString("table:table-background", (tableBackground == 1) ? "true" : "false");
        if (anchorType != 0)
            writer.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(anchorType));
        if ((anchorPageNumber & 0xffffffffL) != 0xffffffffL)
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.toString(anchorPageNumber));
        if (textStyleName != null)
            writer.writeAttributeString("draw:text-style-name", textStyleName);
        if (svgX != null)
            writer.writeAttributeString("svg:x", svgX);
        if (svgY != null)
            writer.writeAttributeString("svg:y", svgY);
        if (svgWidth != null)
            writer.writeAttributeString("svg:width", svgWidth);
        if (svgHeight != null)
            writer.writeAttributeString("svg:height", svgHeight);
        if (relWidth != null)
            writer.writeAttributeString("style:rel-width", relWidth);
        if (relHeight != null)
            writer.writeAttributeString("style:rel-height", relHeight);
        if (captionId != null)
            writer.writeAttributeString("draw:caption-id", captionId);
        if (presentationClass != 0)
            writer.writeAttributeString("presentation:class", PresentationClassCodec.format(presentationClass));
        if (placeholder != (byte)255)
            writer.writeAttributeString("presentation:placeholder", (placeholder == 1) ? "true" : "false");
        if (userTransformed != (byte)255)
            writer.writeAttributeString("presentation:user-transformed", (userTransformed == 1) ? "true" : "false");
        if (copyOf != null)
            writer.writeAttributeString("draw:copy-of", copyOf);
        // Content children are written in list order, each under the name it was created with.
        Iterator iterator = childElements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue elem = (NamedValue) iterator.next();
                // The stored name picks both the cast and the prefix. Names outside cases 0 to 7
                // would be written as nothing, which cannot arise through addObject or
                // readContent.
                switch (elementNames.indexOf(elem.getName()))
                {
                    case 0:
                        ((TextBoxContent)elem.getValue()).writeContent("draw", writer, elem.getName());
                        break;
                    case 1:
                        ((ImageData)elem.getValue()).writeContent("draw", writer, elem.getName());
                        break;
                    case 2:
                        ((ObjectElement)elem.getValue()).writeContent("draw", writer, elem.getName());
                        break;
                    case 3:
                        ((OdfObjectOle)elem.getValue()).writeContent("draw", writer, elem.getName());
                        break;
                    case 4:
                        ((AppletElement)elem.getValue()).writeContent("draw", writer, elem.getName());
                        break;
                    case 5:
                        ((OdfFloatingFrame)elem.getValue()).writeContent("draw", writer, elem.getName());
                        break;
                    case 6:
                        ((PluginElement)elem.getValue()).writeContent("draw", writer, elem.getName());
                        break;
                    // Tables are the one content child written with the "table" prefix; the rest
                    // use "draw".
                    case 7:
                        ((TableElement)elem.getValue()).writeContent("table", writer, elem.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposes the iterator when it supports IDisposable, even if a child's write throws.
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Event listeners go out under the "office" prefix, after all content children and before
        // glue points; this order is fixed here.
        if (eventListeners != null)
            eventListeners.writeContent("office", writer, "event-listeners");
        Iterator gluePointIterator = gluePoints.iterator();
        try
        {
            while (gluePointIterator.hasNext())
            {
                ((GluePoint) gluePointIterator.next()).writeContent("draw", writer, "glue-point");
            }
        }
        finally
        {
            if (TypeHelper.isInstance(gluePointIterator, IDisposable.class))
                ((IDisposable) gluePointIterator).dispose();
        }
        if (imageMap != null)
            imageMap.writeContent("draw", writer, "image-map");
        // Title and description go out as svg-prefixed text elements, and only when they were read
        // from XML, since nothing else here sets them.
        if (titleText != null)
            writeTextElement("svg", writer, "title", titleText, false);
        if (descText != null)
            writeTextElement("svg", writer, "desc", descText, false);
        // Only the two contour names accepted by addContour and readContent have a case; the
        // stored name selects both the cast and the element written.
        if (contour != null)
            switch (elementNames.indexOf(contour.getName()))
            {
                case 13:
                    ((OdfContourPolygon)contour.getValue()).writeContent("draw", writer, contour.getName());
                    break;
                case 14:
                    ((PathElement2)contour.getValue()).writeContent("draw", writer, contour.getName());
                    break;
            }
        // Closes the frame element that was opened at the top of this method.
        writer.writeEndElement();
	}

	public final String getDrawName() { return drawName; }

	public final void setDrawName(String value) { drawName = value; }

	/**
	 * No child objects are created here; the lists come from reset and the children come from
	 * readContent or the factories.
	 */
	@Override
	protected void createChildren() {
	}

	public final void setTransform(String value) { transform = value; }

	public final String getTextStyleName() { return textStyleName; }

	/**
	 * Creates the delegate objects. elementFactory and contourFactory forward to addObject and
	 * addContour; each of the others only returns a fixed identifier string.
	 */
	@Override
	protected void initDelegates() {
		// invoke goes through addObject, so a caller using this factory gets the same name check
		// and appending as a direct addObject call.
		elementFactory = new NamedValue.CreateNamedValueDelegate() {
			@Override
			public NamedValue invoke(String name) {
				return addObject(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddObjectsInternal(System.String)";
			}
		};

		addEventListenersFactory = new EventListenersElement.AddEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddEventListenersInternal()";
			}
		};

		setEventListenersFactory = new EventListenersElement.EventListenersSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};

		addGluePointFactory = new GluePoint.AddGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddGluePointInternal()";
			}
		};

		appendGluePointFactory = new GluePoint.AppendGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};

		addImageMapFactory = new ImageMapElement.AreaHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddImageMapInternal()";
			}
		};

		setImageMapFactory = new ImageMapElement.AreaDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.SetImageMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageMapElementData)";
			}
		};

		// Routes contour creation through addContour, so a second contour throws when added
		// through this factory.
		contourFactory = new NamedValue.CreateNamedValueDelegate() {
			@Override
			public NamedValue invoke(String name) {
				return addContour(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddContourInternal(System.String)";
			}
		};
	}

	public final void setUserTransformed(byte value) { userTransformed = value; }

	public final void setPresentationStyleName(String value) { presentationStyleName = value; }

	/**
	 * Returns null until initDelegates has run; invoking the result appends a new content child by
	 * element name.
	 */
	public final NamedValue.CreateNamedValueDelegate getElementFactory() { return elementFactory; }

	public final void setTextStyleName(String value) { textStyleName = value; }

	public final String getSvgX() { return svgX; }

	public final String getId() { return id; }

	public final void setSvgX(String value) { svgX = value; }

	public final String getSvgY() { return svgY; }

	public final String getLayer() { return layer; }

	public final void setSvgY(String value) { svgY = value; }

	public final String getSvgWidth() { return svgWidth; }

    /** Sets svg:x, as setSvgX (the name callers use). */
    public final void setX(String value) {
        setSvgX(value);
    }

    /** Sets svg:y, as setSvgY (the name callers use). */
    public final void setY(String value) {
        setSvgY(value);
    }

    /** Sets svg:width, as setSvgWidth (the name callers use). */
    public final void setWidth(String value) {
        setSvgWidth(value);
    }

    /** Sets svg:height, as setSvgHeight (the name callers use). */
    public final void setHeight(String value) {
        setSvgHeight(value);
    }

    /** Adds a child by name, as getElementFactory (the name callers use). */
    public final NamedValue.CreateNamedValueDelegate getFactory() {
        return getElementFactory();
    }
}
