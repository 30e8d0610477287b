package com.aspose.slides;

import com.aspose.slides.internal.odf.BoolValueElement;
import com.aspose.slides.internal.odf.ColorElementData;
import com.aspose.slides.internal.odf.FloatValueElement;
import com.aspose.slides.internal.odf.IntValueElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.SetBehaviorData;
import com.aspose.slides.internal.odf.StringValueElement;
import com.aspose.slides.internal.odf.VariantValueElement;

/**
 * A set behaviour (p:set): sets a property of the target to the value of its p:to, for example
 * style.visibility to "visible". The value is read from and written to the node.
 */
public class SetEffect extends Behavior implements ISetEffect
{
    private final SetBehaviorData node;

    SetEffect(String name, SetBehaviorData node)
    {
        super(name, node, node.getCommonBehavior());
        this.node = node;
    }

    /**
     * The value as its kind gives it: a Boolean (boolVal), an Integer (intVal), a Float (fltVal), a
     * String (strVal) or an IColorFormat (clrVal); null when the node has none.
     */
    public final Object getTo()
    {
        if (node.getTo() == null || node.getTo().getValue() == null)
            return null;

        Object value = node.getTo().getValue().getValue();
        if (value instanceof BoolValueElement)
            return ((BoolValueElement) value).getValue();
        if (value instanceof IntValueElement)
            return ((IntValueElement) value).getValue();
        if (value instanceof FloatValueElement)
            return ((FloatValueElement) value).getValue();
        if (value instanceof StringValueElement)
            return ((StringValueElement) value).getValue();
        if (value instanceof ColorElementData)
        {
            ColorFormat color = new ColorFormat(null);
            ColorConverter.readColorFormat(color, (ColorElementData) value);
            return color;
        }
        return null;
    }

    /**
     * Replaces the node's value by one of the value's kind (see getTo); any other object is set as
     * its string; null removes the value.
     */
    public final void setTo(Object value)
    {
        if (value == null)
        {
            node.setTo(null);
            return;
        }

        VariantValueElement variant = new VariantValueElement();
        if (value instanceof Boolean)
        {
            NamedValue item = variant.getValueFactory().createElement("boolVal");
            ((BoolValueElement) item.getValue()).setValue((Boolean) value);
        }
        else if (value instanceof Integer)
        {
            NamedValue item = variant.getValueFactory().createElement("intVal");
            ((IntValueElement) item.getValue()).setValue((Integer) value);
        }
        else if (value instanceof Float)
        {
            NamedValue item = variant.getValueFactory().createElement("fltVal");
            ((FloatValueElement) item.getValue()).setValue((Float) value);
        }
        else if (value instanceof IColorFormat)
        {
            NamedValue item = variant.getValueFactory().createElement("clrVal");
            ColorConverter.writeColor((IColorFormat) value, (ColorElementData) item.getValue());
        }
        else
        {
            NamedValue item = variant.getValueFactory().createElement("strVal");
            ((StringValueElement) item.getValue()).setValue(value.toString());
        }
        node.setTo(variant);
    }
}
