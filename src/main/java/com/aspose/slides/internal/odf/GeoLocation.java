/*
 * Holds three float values that come from the lat, lon and rev attributes of an element, where
 * they are stored as whole numbers scaled by 60000. readAttributes divides each integer attribute
 * by 60000, and writeContent multiplies by 60000 and rounds half to even, so 1.5 is written as
 * 90000. reset sets all three values to NaN. Child elements carry no data, and every one is
 * skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class GeoLocation extends ElementBase {
    private static final FormatNameTable locationTags = new FormatNameTable(
            "lat",
            "lon",
            "rev"
    );

    public abstract static class AddGeoLocationDelegate extends com.aspose.slides.ms.System.SimpleDelegate
    {
        public abstract GeoLocation invoke();
    }

    public abstract static class SetGeoLocationDelegate extends com.aspose.slides.ms.System.SimpleDelegate
    {}

    private float latitude;
    private float longitude;
    private float reverse;

    public GeoLocation()
    {
        initialize();
    }

    public GeoLocation(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        boolean isAttr;
        String attrNameFromTag, attrName;

        // Visits each attribute of the current element and passes over namespace declarations,
        // whose prefix is xmlns.
        while (reader.nextAttribute())
        {
            attrName = reader.attrPrefix();

            if ("xmlns".equals(attrName))
                continue;

            isAttr = true;
            // The local name is matched first, and indexes 0, 1 and 2 map to lat, lon and rev in
            // the order of locationTags. For example, lat="5400000" gives 5400000 / 60000 = 90.0.
            switch(locationTags.indexOf(reader.attrLocalName()))
            {
                case 0:
                {
                    latitude = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()) / 60000.0f;
                    break;
                }
                case 1:
                {
                    longitude = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()) / 60000.0f;
                    break;
                }
                case 2:
                {
                    reverse = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()) / 60000.0f;
                    break;
                }
                default:
                {
                    isAttr = false;
                    break;
                }
            }
            // When the local name matches no entry, the qualified name from getQualifiedName is
            // tried against the same table with the same scaling. A name that matches in neither
            // lookup is ignored.
            if (!isAttr)
            {
                attrNameFromTag = getQualifiedName(reader);
                switch(locationTags.indexOf(attrNameFromTag))
                {
                    case 0:
                    {
                        latitude = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()) / 60000.0f;
                        break;
                    }
                    case 1:
                    {
                        longitude = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()) / 60000.0f;
                        break;
                    }
                    case 2:
                    {
                        reverse = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()) / 60000.0f;
                        break;
                    }
                }
            }
        }

        // Puts the reader back on the element after the attribute walk, so that readContent can
        // test isSelfClosing and then walk the children.
        reader.returnToElement();
    }

    @Override
    protected void reset()
    {
        // NaN is used instead of 0, so a coordinate of 0 stays distinct from one that was never
        // set.
        latitude = Float.NaN;
        longitude = Float.NaN;
        reverse = Float.NaN;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String currentElement = reader.currentLocalName();

        readAttributes(reader);

        // An element such as <x lat="0" lon="0" rev="0"/> has attributes but no children, so
        // reading stops here.
        if (reader.isSelfClosing()) return;

        String nameFromTag;
        // Set after skipping an element, since the reader then already stands on the next node
        boolean wasStarted = false;

        // Stops on the end tag of the entry element; after a skip, hasReachedEnd stands in for
        // nextNode because the reader has already moved past the skipped subtree.
        while (((wasStarted && !reader.hasReachedEnd()) || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), currentElement)))
        {
            wasStarted = false;

            if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
                continue;

            // This element has no child elements; every one found is skipped
            nameFromTag = reader.currentLocalName();
            locationTags.indexOf(nameFromTag);
            reader.skipSubtree();
            wasStarted = true;
        }
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() {}

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Converts each value back to its stored integer form, for example 90.0f * 60000 =
        // 5400000. roundHalfEven settles float error, so a product of 5399999.5 becomes the even
        // neighbour 5400000 before the cast.
        int latValue = TypeChecker.castToInt(com.aspose.slides.ms.System.RoundingMath.roundHalfEven(latitude * 60000), 14);
        int lonValue = TypeChecker.castToInt(com.aspose.slides.ms.System.RoundingMath.roundHalfEven(longitude * 60000), 14);
        int revValue = TypeChecker.castToInt(com.aspose.slides.ms.System.RoundingMath.roundHalfEven(reverse * 60000), 14);

        // All three attributes are written on every call, whether or not they were present when
        // the element was read.
        writer.writeAttributeString("lat", com.aspose.slides.ms.System.Xml.XmlConvertOps.numberText(latValue));
        writer.writeAttributeString("lon", com.aspose.slides.ms.System.Xml.XmlConvertOps.numberText(lonValue));
        writer.writeAttributeString("rev", com.aspose.slides.ms.System.Xml.XmlConvertOps.numberText(revValue));
        writer.writeEndElement();
    }

    /**
     * The setters store the value unchanged, in degrees rather than sixtieths of a thousandth; the
     * scaling happens only in readAttributes and writeContent.
     */
    public final void setLatitude(float value)
    {
        latitude = value;
    }

    public final void setLongitude(float value)
    {
        longitude = value;
    }

    public final void setReverse(float value)
    {
        reverse = value;
    }

    public final float getLatitude()
    {
        return latitude;
    }

    public final float getLongitude()
    {
        return longitude;
    }

    public final float getReverse()
    {
        return reverse;
    }
}
