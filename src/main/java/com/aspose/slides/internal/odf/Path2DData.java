/*
 * Models one drawing path: its width and height, fill mode, stroke and extrusion flags, and an
 * ordered list of drawing commands. Each command is kept as a NamedValue that pairs the command's
 * element name with the object holding its data. Reading takes the attributes, then turns each
 * close, moveTo, lnTo, arcTo, quadBezTo or cubicBezTo child into its element object and appends it
 * in document order, skipping any other child. Writing emits only the attributes that differ from
 * the values reset sets, then writes the commands in list order, choosing the element type from
 * each command's name. Commands can also be appended through addCommand, or through the delegate
 * that initDelegates builds around createCommand.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Path2DData extends ElementBase2 {
    /**
     * Default fill mode: reset sets it, and writeContent leaves out the fill attribute while the
     * fill equals it.
     */
    public static final byte NORM = PathFillMode.parse("norm");
    /**
     * Positions 0 to 5 are the command element names and positions 6 to 10 are the attribute
     * names. createCommand, readAttributes, readContent and writeContent all switch on these
     * positions, so reordering the names breaks all four.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable COMMAND_NAMES = new com.aspose.slides.internal.util.FormatNameTable("close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo", "w", "h", "fill", "stroke", "extrusionOk");
    /**
     * Insertion order is write order, and each entry's name decides the cast used when writing, so
     * its value must be the type that createCommand pairs with that name.
     */
    private List<NamedValue> commands;
    private NamedValue.CreateNamedValueDelegate commandFactory;
    private double height;
    private double width;
    private byte fill;
    private boolean stroke;
    private boolean extrusionOk;

    public Path2DData() {
        initialize();
    }

    public Path2DData(XmlReader reader) {
        load(reader);
    }

    /**
     * Builds a default command object for the given element name, appends it to commands and
     * returns the same NamedValue, so the caller can fill it in place. An attribute name such as
     * "w", or any unknown name, throws with the name in the message.
     */
    private NamedValue createCommand(String element) {
        NamedValue result;
        switch (COMMAND_NAMES.indexOf(element)) {
            case 5: {
                result = new NamedValue("cubicBezTo", new CubicBezierTo());
                break;
            }
            case 4: {
                result = new NamedValue("quadBezTo", new PointPair());
                break;
            }
            case 3: {
                result = new NamedValue("arcTo", new ArcTo());
                break;
            }
            case 2: {
                result = new NamedValue("lnTo", new LineTo());
                break;
            }
            case 1: {
                result = new NamedValue("moveTo", new FocusPoint());
                break;
            }
            case 0: {
                result = new NamedValue("close", new ClosePath());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception((StringUtil.concat("Wrong element: ", element)));
            }
        }
        commands.addItem(result);
        return result;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean parsed = false;
            // sizes are stored in EMU, 12700 EMU per point
            switch (COMMAND_NAMES.indexOf(reader.getName())) {
                case 6:
                    // Example: w="25400" gives 25400 / 12700.0 = 2.0, and w="6350" gives 0.5, so
                    // fractional point sizes are kept.
                    width = com.aspose.slides.ms.System.Xml.XmlConvert.toLong(reader.getValue()) / 12700.0;
                    parsed = true;
                    break;
                case 7:
                    height = com.aspose.slides.ms.System.Xml.XmlConvert.toLong(reader.getValue()) / 12700.0;
                    parsed = true;
                    break;
                case 8:
                    fill = PathFillMode.parse(reader.getValue());
                    parsed = true;
                    break;
                case 9:
                    stroke = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    parsed = true;
                    break;
                case 10:
                    extrusionOk = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    parsed = true;
                    break;
            }
            if (parsed == false) {
                // Only names that found no match by reader name are retried by qualified name, so
                // an attribute is never applied twice.
                switch (COMMAND_NAMES.indexOf(getQualifiedName(reader))) {
                    case 6:
                        width = com.aspose.slides.ms.System.Xml.XmlConvert.toLong(reader.getValue()) / 12700.0;
                        break;
                    case 7:
                        height = com.aspose.slides.ms.System.Xml.XmlConvert.toLong(reader.getValue()) / 12700.0;
                        break;
                    case 8:
                        fill = PathFillMode.parse(reader.getValue());
                        break;
                    case 9:
                        stroke = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 10:
                        extrusionOk = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Moving back from the attributes to the element lets readContent test isEmptyElement and
        // walk the children.
        reader.moveToElement();
    }

    /**
     * These are the defaults writeContent compares against: a zero size, NORM fill and true flags
     * are all left out when writing, so a path that keeps them writes a bare element plus its
     * commands.
     */
    @Override
    protected void reset() {
        width = 0;
        height = 0;
        fill = NORM;
        stroke = true;
        extrusionOk = true;
        commands = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String localName = reader.getLocalName();
        boolean skipped = false;
        readAttributes(reader);
        boolean isEmpty = reader.isEmptyElement();
        if (isEmpty) {
            return;
        }
        // a skip leaves the reader on the next node; read only when nothing was skipped or the input has ended
        while ((skipped && !reader.isEOF()) || reader.read()) {
            switch (reader.getNodeType()) {
                case 1: {
                    // Child elements are looked up by local name. A name at positions 6 to 10 is
                    // an attribute name and falls to the default, so it is skipped like any
                    // unknown child.
                    switch (COMMAND_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each command constructor builds its object from the reader at this
                            // element, and the result is appended at once, so the commands keep
                            // document order.
                            ClosePath closepath = new ClosePath(reader);
                            NamedValue closepathValue = new NamedValue("close", closepath);
                            commands.addItem(closepathValue);
                            skipped = false;
                            break;
                        case 1:
                            FocusPoint moveto = new FocusPoint(reader);
                            NamedValue movetoValue = new NamedValue("moveTo", moveto);
                            commands.addItem(movetoValue);
                            skipped = false;
                            break;
                        case 2:
                            LineTo lineto = new LineTo(reader);
                            NamedValue linetoValue = new NamedValue("lnTo", lineto);
                            commands.addItem(linetoValue);
                            skipped = false;
                            break;
                        case 3:
                            ArcTo arcto = new ArcTo(reader);
                            NamedValue arctoValue = new NamedValue("arcTo", arcto);
                            commands.addItem(arctoValue);
                            skipped = false;
                            break;
                        case 4:
                            PointPair quadbezto = new PointPair(reader);
                            NamedValue quadbeztoValue = new NamedValue("quadBezTo", quadbezto);
                            commands.addItem(quadbeztoValue);
                            skipped = false;
                            break;
                        case 5:
                            CubicBezierTo cubicbezto = new CubicBezierTo(reader);
                            NamedValue cubicbeztoValue = new NamedValue("cubicBezTo", cubicbezto);
                            commands.addItem(cubicbeztoValue);
                            skipped = false;
                            break;
                        default: {
                            reader.skip();
                            skipped = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: {
                    if (StringUtil.areEqual(reader.getLocalName(), localName)) {
                        return;
                    }
                    skipped = false;
                    break;
                }
                default: {
                    skipped = false;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);
        double tempWidth = width;
        if (tempWidth != 0) {
            // Example: a width of 2.0 becomes round(2.0 * 12700) = 25400 and is written as
            // w="25400". A width of 0 is left out, so it reads back as the reset default of 0.
            writer.writeAttributeString("w", com.aspose.slides.ms.System.Xml.XmlConvert.toString(TypeChecker.castNumber(MathUtil.round(tempWidth * 12700), 14)));
        }
        double tempHeight = height;
        if (tempHeight != 0) {
            writer.writeAttributeString("h", com.aspose.slides.ms.System.Xml.XmlConvert.toString(TypeChecker.castNumber(MathUtil.round(tempHeight * 12700), 14)));
        }
        byte fillValue = fill;
        if (fillValue != Path2DData.NORM) {
            writer.writeAttributeString("fill", PathFillMode.toXmlString(fillValue));
        }
        boolean isStroke = stroke;
        if (!isStroke) {
            // This branch runs only when stroke is false, so the value written here is always "0".
            writer.writeAttributeString("stroke", isStroke ? "1" : "0");
        }
        boolean isExtrusionOk = extrusionOk;
        if (!isExtrusionOk) {
            // As with stroke, this branch runs only when the flag is false and always writes "0".
            writer.writeAttributeString("extrusionOk", !isExtrusionOk ? "0" : "1");
        }
        {
            Iterator<NamedValue> iterator = commands.iterator();
            try {
                while (iterator.hasNext()) {
                    NamedValue command = iterator.next();
                    // The name picks the cast, so a value whose type differs from its name's type
                    // fails the cast. A name outside positions 0 to 5 matches no case, and that
                    // command is not written.
                    switch (COMMAND_NAMES.indexOf(command.getName())) {
                        case 0:
                            ((ClosePath) command.getValue()).writeContent("a", writer, command.getName());
                            break;
                        case 1:
                            ((FocusPoint) command.getValue()).writeContent("a", writer, command.getName());
                            break;
                        case 2:
                            ((LineTo) command.getValue()).writeContent("a", writer, command.getName());
                            break;
                        case 3:
                            ((ArcTo) command.getValue()).writeContent("a", writer, command.getName());
                            break;
                        case 4:
                            ((PointPair) command.getValue()).writeContent("a", writer, command.getName());
                            break;
                        case 5:
                            ((CubicBezierTo) command.getValue()).writeContent("a", writer, command.getName());
                            break;
                    }
                }
            } finally {
                // The iterator is disposed in finally, and only when it implements IDisposable, so
                // an exception from a command's writeContent still releases it.
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        writer.writeEndElement();
    }

    public final byte getFill() {
        return fill;
    }

    public final void setFill(byte value) {
        fill = value;
    }

    public final boolean isStroke() {
        return stroke;
    }

    public final boolean isExtrusionOk() {
        return extrusionOk;
    }

    public final void setWidth(double value) {
        width = value;
    }

    /**
     * Appends without checking the name; the entry is written only if its name is one of the six
     * command names and its value has the matching type.
     */
    public final void addCommand(NamedValue value) {
        commands.addItem(value);
    }

    public final void setStroke(boolean value) {
        stroke = value;
    }

    public final NamedValue[] getCommands() {
        return commands.toArray(new NamedValue[0]);
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // The delegate just forwards to createCommand, so each call both builds a command and
        // appends it to this path.
        commandFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String element) {
                return createCommand(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DElementData.AddPath2DCommandInternal(System.String)";
            }
        };
    }

    public final void setHeight(double value) {
        height = value;
    }

    public final void setExtrusionOk(boolean value) {
        extrusionOk = value;
    }

    public final NamedValue.CreateNamedValueDelegate getCommandFactory() {
        return commandFactory;
    }

    public final double getWidth() {
        return width;
    }

    public final double getHeight() {
        return height;
    }

    /**
     * Abstract delegate type that declares a delegate id and a create method returning a
     * Path2DData.
     */
    public static abstract class CommandFactory extends Delegate {
        public abstract String getDelegateId();
        public abstract Path2DData create();
    }

    public static abstract class Callback2 extends Delegate {
        public abstract String getDelegateId();
    }
}
