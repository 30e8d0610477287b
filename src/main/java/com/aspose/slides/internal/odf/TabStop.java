/*
 * Models one tab stop: a position in points and an integer alignment code, read from the pos and
 * algn attributes and written back to them. pos is carried in EMU and converted at 12700 EMU per
 * point on read and back on write. algn passes through AlignmentConverter in both directions.
 * reset leaves position NaN and alignment 0, and writeContent omits each attribute while it holds
 * that value, so an untouched tab stop writes an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TabStop extends ElementBase2 {
    private static final FormatNameTable keys =
            new FormatNameTable("pos", "algn");
    /**
     * In points; NaN means no pos was read or set.
     */
    private double position;
    /**
     * Code from AlignmentConverter.parse; 0 is treated as absent when writing.
     */
    private int alignment;

    public TabStop() {
        initialize();
    }

    public TabStop(XmlReader xr) {
        load(xr);
    }

    private void parseAttributes(XmlReader xr) {
        boolean handled;
        while (xr.moveToNextAttribute()) {
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            handled = true;
            switch (keys.indexOf(xr.getName())) {
                // 914400 EMU reads as 72.0 points; parsing as a long accepts values beyond the int
                // range before the division.
                case 0:
                    // EMU to points.
                    position = XmlConvert.toInt64(xr.getValue())
                            /
                            (double) 12700;
                    break;
                case 1:
                    alignment = AlignmentConverter.parse(xr.getValue());
                    break;
                default:
                    handled = false;
            }
            if (handled)
                continue;

            // Retry with the getQualifiedName form when the raw attribute name did not match.
            switch (keys.indexOf(getQualifiedName(xr))) {
                case 0:
                    position = XmlConvert.toInt64(xr.getValue())
                            /
                            (double) 12700;
                    break;
                case 1:
                    alignment = AlignmentConverter.parse(xr.getValue());
                    break;
            }
        }
        xr.moveToElement();
    }

    @Override
    protected void reset() {
        // These are the values writeContent treats as unset.
        position = Double.NaN;
        alignment = 0;
    }

    public final void setPosition(double value) {
        position = value;
    }

    public final void setAlignment(int value) {
        alignment = value;
    }

    @Override
    protected void readContent(XmlReader xr) {
        String outer_name[] = new String[1];
        outer_name[0] = xr.getLocalName();
        parseAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // Child elements are skipped until the end element that closes this one (node type 15).
        outer:
        while (true) {
            // optional keeps the loop from reading again after xr.skip() has already advanced the
            // reader.
            for (boolean optional = false; (optional && !xr.isEof() || xr.read())
                    && (xr.getNodeType() != 15 || !StringUtil.areEqual(xr.getLocalName(),
                        outer_name[0])); optional = true) {
                if (xr.getNodeType() != 1)
                    continue outer;
                keys.indexOf(xr.getLocalName());
                xr.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(final String ns, final XmlWriter wr, String n) {
        wr.writeStartElement(ns, n, null);
        // A position of 72.0 writes pos=914400; a fractional product is rounded to the nearest EMU
        // before the long conversion.
        if (!FloatingPointChecks.isNaN(position)) {
            wr.writeAttribute(
                    "pos",
                    XmlConvert.formatLong(
                            TypeChecker
                                    .toLong(
                                            MathUtil
                                                    .round(
                                                            position
                                                                    *
                                                                    12700.0)
                                            ,
                                            0x0E)));
        }
        // Only a nonzero alignment is written, turned back into text by AlignmentConverter.format.
        switch (alignment) {
            default:
                wr.writeAttribute("algn", AlignmentConverter.format(alignment));
                break;
            case 0:
                break;
        }
        wr.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final double getPosition() {
        return position;
    }

    public final int getAlignment() {
        return alignment;
    }

    public abstract static class Delegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    /**
     * TabStopList implements create by appending a new tab stop to its list and returning it.
     */
    public abstract static class Factory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract TabStop create();
    }
}
