/*
 * Holds one spacing length in points, kept on the wire as an integer val in hundredths of a point.
 * Reading divides by 100, and writing multiplies back and rounds. Child elements are skipped and
 * none are written, and reset marks the value as unset with NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SpacingPoints extends ElementBase2 {
    private static final FormatNameTable keys =
            new FormatNameTable("val");
    /**
     * In points: val 1800 is read as 18.0.
     */
    private float value;

    public SpacingPoints() {
        initialize();
    }

    public SpacingPoints(XmlReader xr) {
        load(xr);
    }

    private void parseAttributes(XmlReader xr) {
        boolean handled;
        while (xr.moveToNextAttribute()) {
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            handled = true;
            switch (keys.indexOf(xr.getName())) {
                // For example, val 1250 gives 12.5 points; dividing by the float 100F keeps the
                // fraction instead of truncating it.
                case 0:
                    // Stored in hundredths of a point.
                    value = XmlConvert.toInt32(xr.getValue()) / 100F;
                    break;
                default:
                    handled = false;
            }
            if (handled)
                continue;

            // Retry with the getQualifiedName form when the raw attribute name did not match.
            switch (keys.indexOf(getQualifiedName(xr))) {
                case 0:
                    value = XmlConvert.toInt32(xr.getValue()) / 100F;
                    break;
            }
        }
        xr.moveToElement();
    }

    @Override
    protected void reset() {
        // NaN marks that no value has been read or set.
        value = Float.NaN;
    }

    public final void setValue(float value) {
        this.value = value;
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
            // After xr.skip() the reader is already on the next node, so optional stops the next
            // test from calling read again.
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
        // Scales back and rounds: 12.5 becomes 1250, and 12.346 becomes round(1234.6) = 1235, so a
        // hundredth of a point is the finest step kept.
        wr.writeAttribute("val",
                XmlConvert.formatInt(
                        TypeChecker.toInt(
                                MathUtil.round(value * 100.0F)
                                ,
                                0x0E)));
        wr.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final float getValue() {
        return value;
    }
}
