package com.aspose.slides;

import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.GradientFill;
import com.aspose.slides.internal.odf.GradientStop2;
import com.aspose.slides.internal.odf.GradientStopList;
import com.aspose.slides.internal.odf.LinGradient;
import com.aspose.slides.internal.odf.PathShade;
import com.aspose.slides.internal.odf.RelativeRect;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Writes and reads the gradient part of a fill (a:gradFill): the stop list, the shade (a:lin for
 * shape 0; a:path for shapes 1 to 3, whose numbers are the path types of PathShadeTypeConverter:
 * rect, circle, shape), the tile flip and the tile rectangle. rotWithShape is left to FillFormatXml.
 *
 * Stop positions run 0 to 1 in the format and in percent in the element; the linear angle is in
 * degrees in the format and in 60000ths of a degree in a:lin. a:lin keeps its content as raw XML,
 * so it is built from XML text and looked into through its XML (see ElementXml).
 */
class GradientFormatXml
{
    public static void writeGradient(IGradientFormat gradientFormat, GradientFill gradientFill)
    {
        GradientFormat format = (GradientFormat) gradientFormat;

        IGradientStopCollection stops = format.getGradientStops();
        if (stops.size() > 0)
        {
            GradientStopList stopList = gradientFill.getGsLstFactory().create();
            for (int i = 0; i < stops.size(); i++)
            {
                IGradientStop stop = stops.get_Item(i);
                GradientStop2 element = stopList.getGradientStopFactory().create();
                element.setPosition(stop.getPosition() * 100.0F);
                ColorConverter.writeColorElement(stop.getColor(), element.getColorFactory().toNamedValueFactory());
            }
        }

        byte shape = format.getGradientShape();
        if (shape == 0)
        {
            StringBuilder xml = new StringBuilder("<a:lin");
            if (!Float.isNaN(format.getLinearGradientAngle()))
                xml.append(ElementXml.attribute("ang", Long.toString(Math.round(format.getLinearGradientAngle() * 60000.0))));
            if (format.getLinearGradientScaled() != NullableBool.NotDefined)
                xml.append(ElementXml.attribute("scaled", format.getLinearGradientScaled() == NullableBool.True ? "1" : "0"));
            xml.append("/>");
            ColorChoice lin = gradientFill.getShadePropertiesFactory().invoke("lin");
            lin.setValue(new LinGradient(ElementXml.open(xml.toString())));
        }
        else if (shape > 0)
        {
            PathShade path = (PathShade) gradientFill.getShadePropertiesFactory().invoke("path").getValueAsParsableElement();
            path.setPathType(shape);
            // the format keeps the path rectangle as the fractions rectangle (x, y, width,
            // height) that GradientFillEffectiveData makes a Matrix2D of; fillToRect holds the
            // insets from the shape's edges in percent
            RelativeRect fillToRect = path.getAddFillToRectDelegate().invoke();
            fillToRect.setLeft(format.getPathRectLeft() * 100.0F);
            fillToRect.setTop(format.getPathRectTop() * 100.0F);
            fillToRect.setRight((1.0F - format.getPathRectLeft() - format.getPathRectRight()) * 100.0F);
            fillToRect.setBottom((1.0F - format.getPathRectTop() - format.getPathRectBottom()) * 100.0F);
        }

        gradientFill.setFlip(format.getTileFlip());

        if (format.getTileLeft() != 0 || format.getTileTop() != 0 || format.getTileRight() != 0 || format.getTileBottom() != 0)
        {
            RelativeRect tileRect = gradientFill.getTileRectFactory().invoke();
            tileRect.setLeft(format.getTileLeft());
            tileRect.setTop(format.getTileTop());
            tileRect.setRight(format.getTileRight());
            tileRect.setBottom(format.getTileBottom());
        }
    }

    public static void readGradient(IGradientFormat gradientFormat, GradientFill gradientFill)
    {
        GradientFormat format = (GradientFormat) gradientFormat;

        format.getGradientStops().clear();
        if (gradientFill.getGradientStopList() != null)
        {
            for (GradientStop2 element : gradientFill.getGradientStopList().getGradientStops())
            {
                IGradientStop stop = ((GradientStopCollection) format.getGradientStops()).addNewStop();
                stop.setPosition(element.getPosition() / 100.0F);
                ColorConverter.readColorElement(stop.getColor(), element.getColor());
            }
            // the stops alone (no lin, path or flip) are the gradient's data: the effective fill reads it
            format.getTracker().markDirty();
        }

        ColorChoice shade = gradientFill.getShadeProperties();
        if (shade != null)
        {
            if ("lin".equals(shade.getName()))
            {
                format.setGradientShape((byte) 0);
                XmlElement lin = ElementXml.toElement((LinGradient) shade.getValueAsParsableElement(), "lin");
                String ang = lin.getAttribute("ang");
                format.setLinearGradientAngle(ang.length() == 0 ? Float.NaN : (float) (Long.parseLong(ang) / 60000.0));
                String scaled = lin.getAttribute("scaled");
                format.setLinearGradientScaled(scaled.length() == 0 ? NullableBool.NotDefined
                        : ("1".equals(scaled) || "true".equals(scaled)) ? NullableBool.True : NullableBool.False);
            }
            else
            {
                PathShade path = (PathShade) shade.getValueAsParsableElement();
                format.setGradientShape((byte) path.getPathType());
                RelativeRect fillToRect = path.getFillToRect();
                // insets in percent -> the fractions rectangle (x, y, width, height) the format keeps
                if (fillToRect != null)
                {
                    // with the direction the model shades from, so that a rect or shape path takes it
                    format.setFocusRect(fillToRect.getLeft() / 100.0F, fillToRect.getTop() / 100.0F,
                            1.0F - (fillToRect.getLeft() + fillToRect.getRight()) / 100.0F,
                            1.0F - (fillToRect.getTop() + fillToRect.getBottom()) / 100.0F);
                }
            }
        }

        format.setTileFlip(gradientFill.getFlip());

        RelativeRect tileRect = gradientFill.getTileRect();
        if (tileRect != null)
            format.setTileRect(tileRect.getLeft(), tileRect.getTop(), tileRect.getRight(), tileRect.getBottom());
    }
}
