/*
 * Reads and writes a camera description: a preset index, a field of view, a zoom and an optional
 * rotation child. readContent parses the attributes through readAttributes, reads a "rot" child
 * into a GeoLocation and skips any other child until the element's own end tag. writeContent turns
 * each value back into its attribute form. It always writes the preset but omits field of view and
 * zoom when they equal the defaults set by reset. A rotation can also be created through
 * rotationFactory, which refuses to add a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CameraElementData extends ElementBase {

    /**
     * Index 0, "rot", is matched against child element names in readContent, not against
     * attributes. Indices 1 to 3 are the attributes that readAttributes handles.
     */
    private static final FormatNameTable attributeKeys =
            new FormatNameTable("rot", "prst", "fov", "zoom");

    /**
     * Index produced by PresetCameraMapper from the "prst" text and turned back into text by
     * presetName; reset sets it to -1.
     */
    private int presetType;

    public final int getPresetType() {
        return presetType;
    }

    public final void setPresetType(int value) {
        presetType = value;
    }

    private float fieldOfView;

    public final float getFieldOfView() {
        return fieldOfView;
    }

    public final void setFieldOfView(float value) {
        fieldOfView = value;
    }

    private float zoom;

    public final float getZoom() {
        return zoom;
    }

    public final void setZoom(float value) {
        zoom = value;
    }

    private GeoLocation rotation;

    public final GeoLocation getRotation() {
        return rotation;
    }

    /**
     * Delegate built in initDelegates that forwards to addRotation.
     */
    private GeoLocation.AddGeoLocationDelegate rotationFactory;

    public final GeoLocation.AddGeoLocationDelegate getRotationFactory() {
        return rotationFactory;
    }

    /**
     * Creates the rotation only when none exists yet and throws otherwise, so this path adds at
     * most one. readContent assigns the field directly and does not go through this check.
     */
    private GeoLocation addRotation() {
        if (rotation != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <rot> element can be added.");
        }
        rotation = new GeoLocation();
        return rotation;
    }

    /**
     * Delegate built in initDelegates that only reports its id.
     */
    private GeoLocation.SetGeoLocationDelegate rotationSetter;

    /**
     * Identifier strings returned by getDelegateId of the two delegates.
     */
    private static final String SetRotInternal_sig =
            "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CameraElementData.SetRotInternal(" +
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SphereCoordsElementData)";

    private static final String AddRotInternal_sig =
            "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CameraElementData.AddRotInternal()";

    public CameraElementData() {
        initialize();
    }

    public CameraElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Each attribute is looked up by local name and, if unmatched, by its qualified name. "xmlns"
     * declarations are skipped. An attribute named "rot" is read by neither switch, because
     * neither has a case 0.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attriburteName = reader.getName();
            if ("xmlns".equals(attriburteName)) {
                continue;
            }

            int key = attributeKeys.indexOf(reader.getLocalName());
            boolean attributeRead = true;
            switch (key) {

                case 1:
                    presetType = PresetCameraMapper.indexOfPreset(reader.getValue());
                    break;

                case 2:
                    // Example: fov="2700000" gives 2700000 / 60000 = 45.0, which is the reset
                    // default.
                    fieldOfView = XmlValueConverter.parseInt(reader.getValue()) / 60000f;
                    break;

                case 3:
                    // A trailing '%' means the number before it is taken as is, so "150%" gives
                    // 150. Otherwise the number is divided by 1000, so "150000" gives 150. An
                    // empty value throws from charAt(-1).
                    zoom = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? XmlValueConverter.parseFloat(StringUtil.substring(reader.getValue(), 0,
                            reader.getValue().length() - 1))
                            : XmlValueConverter.parseFloat(reader.getValue()) / 1000.0f;
                    break;

                default:
                    attributeRead = false;
                    break;
            }

            if (!attributeRead) {
                key = attributeKeys.indexOf(getQualifiedName(reader));
                switch (key) {

                    case 1:
                        presetType = PresetCameraMapper.indexOfPreset(reader.getValue());
                        break;

                    case 2:
                        fieldOfView = XmlValueConverter.parseInt(reader.getValue()) / 60000f;
                        break;

                    case 3:
                        zoom = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                ? XmlValueConverter.parseFloat(StringUtil.substring(reader.getValue(), 0,
                                reader.getValue().length() - 1))
                                : XmlValueConverter.parseFloat(reader.getValue()) / 1000.0f;
                        break;
                }
            }
        }

        // Moves back from the attributes to the element node, so isEmptyElement and the child loop
        // see the element itself.
        reader.moveToElement();
    }

    /**
     * writeContent mirrors these defaults: an fov of 45 and a zoom of 100 are omitted when
     * writing. A preset of -1 is still passed to presetName.
     */
    @Override
    protected void reset() {
        presetType = -1;
        fieldOfView = 45f;
        zoom = 100f;
    }


    /**
     * After reading the attributes, returns at once for an empty element. Otherwise it loops over
     * child nodes until the end tag that carries this element's name.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getElementName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip() so the next test checks isEof rather than reading past the node skip()
        // left the reader on. A parsed "rot" child clears it, so the next iteration calls read()
        // to move on.
        boolean isSecondIter = false;
        // after skip() the reader already stands on the next node
        while ((isSecondIter && !reader.isEof()) || reader.read()) {

            int type = reader.getNodeType();
            switch (type) {
                case 1: // element
                    String name = reader.getElementName();
                    int key = attributeKeys.indexOf(name);

                    switch (key) {

                        case 0:
                            // Replaces any rotation read earlier, so with several "rot" children
                            // the last one wins.
                            rotation = new GeoLocation(reader);
                            isSecondIter = false;
                            break;

                        default:
                            reader.skip();
                            isSecondIter = true;
                            break;
                    }

                    break;

                case 15: // end element
                    if (StringUtil.areEqual(reader.getElementName(), elementName)) {
                        return;
                    }
                    isSecondIter = false;
                    break;

                default:
                    isSecondIter = false;
                    break;
            }
        } /* end while */
    }

    /**
     * Example: a fieldOfView of 60 writes fov="3600000". A zoom of 150 writes "150%" when the
     * writer's usePercentage is set and "150000" otherwise, matching the two forms accepted when
     * reading.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        writer.writeAttribute("prst", PresetCameraMapper.presetName(presetType));

        if (fieldOfView != 45f) {
            writer.writeAttribute("fov", XmlValueConverter.formatInt(TypeChecker.castToInt(
                    MathUtil.round(fieldOfView * 60000), 14)));
        }
        if (zoom != 100f) {
            writer.writeAttribute("zoom", writer.usePercentage
                    ? StringUtil.concat(XmlValueConverter.formatFloat(zoom),
                    "%")
                    : XmlValueConverter.formatInt(TypeChecker.castToInt(
                    Double.valueOf(MathUtil.round(zoom * 1000)), 14)));
        }

        // The rotation is written as a child with the fixed prefix "a" and the name "rot", after
        // all of this element's attributes.
        if (rotation != null) {
            rotation.writeContent("a", writer, "rot");
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Builds the delegates exposed by getRotationFactory and held in rotationSetter.
     * rotationFactory calls addRotation and so shares its one-rotation check.
     */
    @Override
    protected void initDelegates() {
        rotationFactory = new GeoLocation.AddGeoLocationDelegate() {
            @Override
            public GeoLocation invoke() {
                return addRotation();
            }

            @Override
            public String getDelegateId() {
                return AddRotInternal_sig;
            }
        };

        rotationSetter = new GeoLocation.SetGeoLocationDelegate() {
            @Override
            public String getDelegateId() {
                return SetRotInternal_sig;
            }
        };
    }
}
