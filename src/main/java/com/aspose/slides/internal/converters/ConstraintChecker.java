/*
 * Checks a DateTime value against the range and enumeration facets stored in a datatype's
 * restrictions. checkValueFacets converts the raw value through the datatype's converter and
 * passes it to checkDateValue. checkDateValue tests each facet whose bit is set in the flags, in a
 * fixed order, and returns the first failure as an exception object instead of throwing it. It
 * returns null when every enabled facet passes. checkObjectValue and checkListValue route into
 * these same paths.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringUtil;

public class ConstraintChecker extends FacetValidator
{
    /**
     * Linear scan using DateTime.compare equal to zero as the match test; an empty enumeration
     * list always yields false.
     */
    private boolean containsValue(DateTime value, ArrayList enumeration)
    {
        for (int i = 0; i < enumeration.size(); i++)
            if (DateTime.compare(value.copy(),
                    Operators.unbox(enumeration.get_Item(i), DateTime.class).copy()) == 0)
                return true;

        return false;
    }

    public com.aspose.slides.exceptions.Exception checkValueFacets(Object value, SchemaDatatype dtype)
    {
        Object unwrappedValue = dtype.converter().convert(value, Operators.typeOf(DateTime.class));
        DateTime dateValue = Operators.unbox(unwrappedValue, DateTime.class);
        return checkDateValue(dateValue.copy().copy(), dtype);
    }

    @Override
    public com.aspose.slides.exceptions.Exception checkDateValue(DateTime value, SchemaDatatype dtype)
    {
        RestrictionSet fv = dtype.restrictions();
        // With no restriction set the flags are 0, so no facet test runs and the method returns
        // null.
        int xsdType = fv != null ? fv.flags : 0;

        if ((xsdType & 0x40) != 0)
        {
            // Inclusive bound: with a maximum of 10:00, the value 10:00 passes here, while the
            // exclusive test below rejects the same value because it fails on equality (>= 0).
            if (DateTime.compare(value.copy(),
                    Operators.unbox(fv.maxInclusive, DateTime.class).copy()) > 0)
                return new XmlSchemaException("The MaxInclusive constraint failed.", StringUtil.EMPTY);
        }

        if ((xsdType & 0x80) != 0)
        {
            if (DateTime.compare(value.copy(),
                    Operators.unbox(fv.maxExclusive, DateTime.class).copy()) >= 0)
                return new XmlSchemaException("The MaxExclusive constraint failed.", StringUtil.EMPTY);
        }

        if ((xsdType & 0x100) != 0)
        {
            if (DateTime.compare(value.copy(),
                    Operators.unbox(fv.minInclusive, DateTime.class).copy()) < 0)
                return new XmlSchemaException("The MinInclusive constraint failed.", StringUtil.EMPTY);
        }

        if ((xsdType & 0x200) != 0)
        {
            // Exclusive lower bound: a value equal to minExclusive gives compare 0, which fails
            // this test.
            if (DateTime.compare(value.copy(),
                    Operators.unbox(fv.minExclusive, DateTime.class).copy()) <= 0)
                return new XmlSchemaException("The MinExclusive constraint failed.", StringUtil.EMPTY);
        }

        if ((xsdType & 0x10) != 0)
        {
            // Runs after all range checks, so a value that breaks both a range facet and the
            // enumeration reports only the range failure.
            if (!containsValue(value.copy(), fv.enumeration))
                return new XmlSchemaException("The Enumeration constraint failed.", StringUtil.EMPTY);
        }

        return null;
    }

    @Override
    public boolean checkListValue(Object values, ArrayList enumeration, SchemaDatatype dtype)
    {
        // The values object is unboxed as a single DateTime and only its enumeration membership is
        // tested; the range facets are not applied here.
        return containsValue(Operators.unbox(values, DateTime.class).copy(), enumeration);
    }

    @Override
    public RuntimeException checkObjectValue(Object value, SchemaDatatype xsdType)
    {
        // Returns the failure as a value; callers decide whether to throw it.
        return checkValueFacets(value, xsdType);
    }
}
