package com.aspose.slides;

import com.aspose.slides.internal.odf.ByteValueElement;
import com.aspose.slides.internal.odf.CustomDash;
import com.aspose.slides.internal.odf.LineEndProperties;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.MiterJoin;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Writes and reads a line format as a:ln (LineProperties).
 *
 * Codes: the element keeps width in points and cap, cmpd, algn and prstDash as codes of its own
 * converters. Cap codes are the same in both (0 round, 1 square, 2 flat); compound style, alignment
 * and dash style are one less in the format (style 0 single, alignment 0 centre, dash 0 solid; the
 * converters count from 1), dash style 11 is the custom dash. Join styles are numbered in the order
 * the element lists them (0 round, 1 bevel, 2 miter). Line ends: type, w and len are named in the
 * order LineEndProperties gives them (none, triangle, stealth, diamond, oval, arrow; sm, med, lg),
 * the order of LineArrowheadStyle, LineArrowheadWidth and LineArrowheadLength (arrow is Open); a
 * number is read as that code as well. The custom dash (a:ds d/sp) and the miter limit (lim) are written in
 * thousandths of a percent of the line width, the format keeping them as multiples of it.
 * a:custDash and the joins keep their content as raw XML, so they are built from XML text and
 * looked into through their XML (see ElementXml).
 */
class LineFormatPPTXSerialization
{
    public static abstract class GetLineFormat extends com.aspose.slides.ms.System.Delegate
    {
        public abstract ILineFormat invoke();
    }

    private static final String[] joinNames = {"round", "bevel", "miter"};
    private static final String[] lineEndTypeNames = {"none", "triangle", "stealth", "diamond", "oval", "arrow"};
    private static final String[] lineEndSizeNames = {"sm", "med", "lg"};

    /** Adds an a:ln for a line format that has anything defined; nothing for none. */
    public static void writeLine(ILineFormat lineFormat, LineProperties.Factory lnFactory)
    {
        if (lineFormat == null || ((LineFormat) lineFormat).isFormatNotDefined())
            return;
        writeLineProperties(lineFormat, lnFactory.create());
    }

    /** The same as writeLine (the name the shape writer uses). */
    public static void writeLineFormat(ILineFormat lineFormat, LineProperties.Factory lnFactory)
    {
        writeLine(lineFormat, lnFactory);
    }

    /** The same as writeLine (the name the chart writers use). */
    public static void write(ILineFormat lineFormat, LineProperties.Factory lnFactory)
    {
        writeLine(lineFormat, lnFactory);
    }

    /** The same as writeLine (the name the chart writers use). */
    public static void serialize(ILineFormat lineFormat, LineProperties.Factory lnFactory)
    {
        writeLine(lineFormat, lnFactory);
    }

    public static void writeLineProperties(ILineFormat lineFormat, final LineProperties ln)
    {
        LineFormat format = (LineFormat) lineFormat;

        if (!Double.isNaN(format.getWidth()))
            ln.setWidth(format.getWidth());
        if (format.getCapStyle() != -1)
            ln.setCapType(format.getCapStyle());
        if (format.getStyle() != -1)
            ln.setCompound((byte) (format.getStyle() + 1));
        if (format.getAlignment() != -1)
            ln.setAlignment((byte) (format.getAlignment() + 1));

        LineFillXmlSerializer.writeXml(format.getFillFormat(), new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String localName)
            {
                return ln.getFillFactory().create(localName);
            }

            @Override
            public String getDelegateId()
            {
                return "LineFormatPPTXSerialization.fill";
            }
        });

        if (format.getDashStyle() == 11)
        {
            float[] pattern = format.getCustomDashPattern();
            StringBuilder xml = new StringBuilder("<a:custDash>");
            for (int i = 0; pattern != null && i + 1 < pattern.length; i += 2)
            {
                xml.append("<a:ds").append(ElementXml.attribute("d", toThousandthsOfPercent(pattern[i])))
                        .append(ElementXml.attribute("sp", toThousandthsOfPercent(pattern[i + 1]))).append("/>");
            }
            xml.append("</a:custDash>");
            ln.getDashFactory().create("custDash").setValue(new CustomDash(ElementXml.open(xml.toString())));
        }
        else if (format.getDashStyle() != -1)
        {
            ((ByteValueElement) ln.getDashFactory().create("prstDash").getValue()).setValue((byte) (format.getDashStyle() + 1));
        }

        if (format.getJoinStyle() != -1)
        {
            NamedValue join = ln.getJoinFactory().create(joinNames[format.getJoinStyle()]);
            if (format.getJoinStyle() == 2 && !Float.isNaN(format.getMiterLimit()))
                ((MiterJoin) join.getValueAsParsableElement()).setLimit(toThousandthsOfPercent(format.getMiterLimit()));
        }

        writeLineEnd(ln.getHeadEndFactory(), format.getBeginArrowheadStyle(), format.getBeginArrowheadWidth(), format.getBeginArrowheadLength());
        writeLineEnd(ln.getTailEndFactory(), format.getEndArrowheadStyle(), format.getEndArrowheadWidth(), format.getEndArrowheadLength());
    }

    private static void writeLineEnd(LineEndProperties.Factory factory, byte style, byte width, byte length)
    {
        if (style == LineArrowheadStyle.NotDefined && width == LineArrowheadWidth.NotDefined && length == LineArrowheadLength.NotDefined)
            return;
        LineEndProperties end = factory.create();
        if (style != LineArrowheadStyle.NotDefined)
            end.setType(lineEndTypeNames[style]);
        if (width != LineArrowheadWidth.NotDefined)
            end.setWidth(lineEndSizeNames[width]);
        if (length != LineArrowheadLength.NotDefined)
            end.setLength(lineEndSizeNames[length]);
    }

    private static String toThousandthsOfPercent(float value)
    {
        return Long.toString(Math.round(value * 100000.0));
    }

    /** Reads ln into the line format the getter gives; the getter is called only when ln is there. */
    public static void readLine(GetLineFormat getLineFormat, LineProperties ln)
    {
        if (ln == null)
            return;
        readLineProperties(getLineFormat.invoke(), ln);
    }

    /** The same as readLine (the name the shape reader uses). */
    public static void readLineFormat(GetLineFormat getLineFormat, LineProperties ln)
    {
        readLine(getLineFormat, ln);
    }

    /** The same as readLine (the name the SmartArt reader uses). */
    public static void read(GetLineFormat getLineFormat, LineProperties ln)
    {
        readLine(getLineFormat, ln);
    }

    /** Reads ln, when there is one, into a line format the caller has at hand (chart elements). */
    public static void readLineFormat(ILineFormat lineFormat, LineProperties ln)
    {
        if (ln == null)
            return;
        readLineProperties(lineFormat, ln);
    }

    public static void readLineProperties(ILineFormat lineFormat, LineProperties ln)
    {
        LineFormat format = (LineFormat) lineFormat;

        if (!Double.isNaN(ln.getWidth()))
            format.setWidth(ln.getWidth());
        if (ln.getCapType() != -1)
            format.setCapStyle(ln.getCapType());
        if (ln.getCompound() != -1)
            format.setStyle((byte) (ln.getCompound() - 1));
        if (ln.getAlignment() != -1)
            format.setAlignment((byte) (ln.getAlignment() - 1));

        LineFillXmlSerializer.readXml(format.getFillFormat(), ln.getFill());

        NamedValue dash = ln.getDashProperties();
        if (dash != null)
        {
            if ("custDash".equals(dash.getName()))
            {
                XmlElement custDash = ElementXml.toElement(dash.getValueAsParsableElement(), "custDash");
                java.util.ArrayList<Float> values = new java.util.ArrayList<Float>();
                for (XmlNode node = custDash.getFirstChild(); node != null; node = node.getNextSibling())
                {
                    if (node instanceof XmlElement && "ds".equals(node.getLocalName()))
                    {
                        values.add(fromThousandthsOfPercent(((XmlElement) node).getAttribute("d")));
                        values.add(fromThousandthsOfPercent(((XmlElement) node).getAttribute("sp")));
                    }
                }
                float[] pattern = new float[values.size()];
                for (int i = 0; i < pattern.length; i++)
                    pattern[i] = values.get(i);
                format.setDashStyle((byte) 11);
                format.setCustomDashPattern(pattern);
            }
            else
            {
                format.setDashStyle((byte) (((ByteValueElement) dash.getValue()).getValue() - 1));
            }
        }

        NamedValue join = ln.getJoinProperties();
        if (join != null)
        {
            for (byte i = 0; i < joinNames.length; i++)
            {
                if (joinNames[i].equals(join.getName()))
                    format.setJoinStyle(i);
            }
            if (join.getValueAsParsableElement() instanceof MiterJoin)
            {
                String limit = ((MiterJoin) join.getValueAsParsableElement()).getLimit();
                if (limit != null && limit.length() > 0)
                    format.setMiterLimit(fromThousandthsOfPercent(limit));
            }
        }

        LineEndProperties headEnd = ln.getHeadEnd();
        if (headEnd != null)
        {
            format.setBeginArrowheadStyle(parseCode(headEnd.getType(), lineEndTypeNames, LineArrowheadStyle.NotDefined));
            format.setBeginArrowheadWidth(parseCode(headEnd.getWidth(), lineEndSizeNames, LineArrowheadWidth.NotDefined));
            format.setBeginArrowheadLength(parseCode(headEnd.getLength(), lineEndSizeNames, LineArrowheadLength.NotDefined));
        }
        LineEndProperties tailEnd = ln.getTailEnd();
        if (tailEnd != null)
        {
            format.setEndArrowheadStyle(parseCode(tailEnd.getType(), lineEndTypeNames, LineArrowheadStyle.NotDefined));
            format.setEndArrowheadWidth(parseCode(tailEnd.getWidth(), lineEndSizeNames, LineArrowheadWidth.NotDefined));
            format.setEndArrowheadLength(parseCode(tailEnd.getLength(), lineEndSizeNames, LineArrowheadLength.NotDefined));
        }
    }

    private static float fromThousandthsOfPercent(String value)
    {
        return value == null || value.length() == 0 ? 0 : (float) (Long.parseLong(value) / 100000.0);
    }

    /** The code a line-end attribute holds (its place among the names, or a number); notDefined for none. */
    private static byte parseCode(String value, String[] names, byte notDefined)
    {
        if (value == null || value.length() == 0)
            return notDefined;
        for (byte i = 0; i < names.length; i++)
        {
            if (names[i].equals(value))
                return i;
        }
        for (int i = 0; i < value.length(); i++)
        {
            if (!Character.isDigit(value.charAt(i)))
                return notDefined;
        }
        return Byte.parseByte(value);
    }
}
