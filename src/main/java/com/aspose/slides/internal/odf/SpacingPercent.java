/*
 * Holds one spacing value in percent, read from and written to a val attribute. parseAttributes
 * accepts either a literal percentage such as 50% or an integer in thousandths of a percent.
 * writeContent picks the output form from the writer's usePercent flag, so a value read in one
 * form can be written in the other. Child elements are skipped on read and none are written, and
 * reset marks the value as unset with NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SpacingPercent extends ElementBase2 {
    private static final FormatNameTable keys =
            new FormatNameTable("val");
    /**
     * In percent: 50 means 50%, whichever input form it came from.
     */
    private float value;
    
    public SpacingPercent() {
        initialize();
    }
    
    public SpacingPercent(XmlReader xr) {
        load(xr);
    }
    
    private void parseAttributes(XmlReader xr) {
        boolean handled;
        while (xr.moveToNextAttribute()) {
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            handled = true;
            switch (keys.indexOf(xr.getName())) {
                // Worked values: "12.5%" has its sign stripped and parses to 12.5, while "12500"
                // parses as an integer and is divided by 1000 to give 12.5. Division binds tighter
                // than ?:, so only the integer branch is divided. An empty value fails at
                // charAt(-1).
                case 0:
                    // A value ending in '%' is a plain percentage, otherwise thousandths of a percent.
                    value = (xr.getValue()
                                               .charAt(
                                                       xr.getValue()
                                                                                 .length()-1)
                    == '%')
                                    ? (XmlConvert.toSingle(
                                    StringUtil.substring(
                                            xr.getValue(),
                                            0,
                                            xr.getValue().length() - 1)))
                                    : XmlConvert.parseInt(xr.getValue())
                            /
                            1000.0F;
                    break;
                default:
                    handled = false;
            }
            if (handled)
                continue;
    
            // Same conversion, used when only the getQualifiedName form of the attribute name
            // matches.
            switch (keys.indexOf(getQualifiedName(xr))) {
                case 0:
                    value = (xr.getValue()
                                               .charAt(
                                                       xr.getValue()
                                                                                 .length()-1)
                    == '%')
                                    ? (XmlConvert.toSingle(
                                    StringUtil.substring(
                                            xr.getValue(),
                                            0,
                                            xr.getValue().length() - 1)))
                                    : XmlConvert.parseInt(xr.getValue())
                            /
                            1000.0F;
                    break;
            }
        }
        // Returns the reader to the element so that readContent's isEmptyElement check sees the
        // element itself.
        xr.moveToElement();
    }
    
    @Override
    protected void reset() {
        // NaN marks that no value has been read or set yet; getValue returns it unchanged.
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
            // optional becomes true after each pass, and each pass ends with xr.skip(), which has
            // already advanced past the child, so later tests check the current node instead of
            // reading again.
            for (boolean optional = false; (optional && !xr.isEof() || xr.read())
                    && (xr.getNodeType() != 15 || !StringUtil.areEqual(xr.getLocalName(),
                                                                       outer_name[0])); optional = true) {
                if (xr.getNodeType() != 1)
                    continue outer;
                // Every child is skipped whatever the lookup returns, since val is carried only as
                // an attribute.
                keys.indexOf(xr.getLocalName());
                xr.skip();
            }
            return;
        }
    }
    
    @Override
    public void writeContent(final String ns, final XmlWriter wr, String n) {
        wr.writeStartElement(ns, n, null);
        // With usePercent, 12.5 is written as "12.5%". Otherwise the value is scaled and rounded:
        // 12.5 becomes 12500, and 12.3456 becomes round(12345.6) = 12346, so detail finer than a
        // thousandth of a percent is lost.
        wr.writeAttribute("val",
                          wr.usePercent
                                  ? StringUtil.concat(XmlConvert.formatFloat(value), "%")
                                  : XmlConvert.formatInt(
                                  TypeChecker.toInt(
                                          Double.valueOf(MathUtil.round(value * 1000.0F))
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
