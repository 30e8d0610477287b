package com.aspose.slides;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.ooxml.CellValueType;
import com.aspose.slides.internal.runtime.Conversions;
import com.aspose.slides.internal.runtime.ValueTypeBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A tagged value for cell calculation. type selects how value is read: a Boolean for 0, a Double
 * for 1, a String for 2 and a NodeResolver for 3. A null value counts as empty for every type.
 */
class CellValue extends ValueTypeBase 
{
	private Object value;
	// 0 boolean, 1 number, 2 string, 3 reference
	private int type;
	
	public CellValue()
	{
		value = null;
		// Type 0 with a null value, which the converters read as false, 0 and "".
		type = 0;		
	}
	
	/// <summary>
	/// Creates a new instance of the <see cref="T:CellValue"/>
	/// class from the specified reference resolver.
	/// </summary>
	/// <param name="resolver">The resolver with the data.</param>
	public CellValue(NodeResolver resolver)
	{
        this.value = resolver;
        this.type = 3;
    }

	/// <summary>
	/// Creates a new instance of the <see cref="T:CellValue" /> class from the specified string
	/// </summary>
	/// <param name="value_">value</param>
	public CellValue(String value_)
	{
        this.value = value_;
        this.type = 2;
    }
	
	/**
	 * Creates a new instance of the class from the specified number.
	 * 
	 * @param value The number.
	 */
	public CellValue(double value)
	{
        this.value = value;
        this.type = 1;
    }
	
	/**
     * Creates a new instance of the class from the boolean value.
     * 
     * @param value The boolean value.
     */
	public CellValue(boolean value)
	{
	    this.value = value;
        this.type = 0;
	}
	
	private CellValue(Object value, int type)
	{
        this.value = value;
        this.type = type;
    }

	/// <summary>
	/// Gets the type of the result value for the specified cell kind.
	/// </summary>
	/// <returns>The result type.</returns>
	public static int resultKindOf(byte kind)
	{
	    // Maps a cell kind to a result type: 0 to 0, 1 to 1, and 3, 4 and 5 all to 2. It never
	    // returns 3, so a value built from a cell result is never a reference.
	    switch (kind)
	    {
	        case 0:
	            return 0;
	        case 1:
	            return 1;
	        // kind 2 is an error value
	        case 2:
	            throw new CellEvaluationException("#VALUE!");
	        case 3:
	        case 4:
	        case 5:
	            return 2;
	        default:
                throw new CellUnsupportedDataException(StringUtil.format("Unknown cell type '{0}' is encountered in calculation.", EnumHelper.getName(CellValueType.class, kind)));
	    }
	}

	/// <summary>
	/// Creates a new <see cref="T:CellValue" /> instance from the specified <see cref="T:DataNode" /> instance.
	/// </summary>
	/// <param name="node">The <see cref="T:DataNode" /> instance from which to create the <see cref="T:CellValue" /> instance.</param>
	/// <returns>The new <see cref="T:CellValue" /> instance.</returns>
	public static CellValue fromCellResult(DataNode node)
	{
	    // The node's value is stored without conversion. A node of kind 2 throws here instead of
	    // producing a value.
	    return new CellValue(node.getValue(), resultKindOf(node.getKind()));
	}
	
	private DataNode resolveName(DataNode root, NodeResolver resolver)
	{
		// Returns null when the resolver has no mapping; every caller turns that into #VALUE!.
		CellAddress address = resolver.getMapped(root.getStyle());
		if (address == null)
			return null;

		return root.getTable().getNodeAt(address.getRow().getIndex(), address.getColumn().getIndex());
	}
	
	public static CellValue blank()
	{
	    return new CellValue(null, 1);
	}
	
	private boolean valueEquals(CellValue resolver)
	{
        // Both the payload and the tag must match, so true (type 0) and 1.0 (type 1) are not
        // equal.
        return ObjectComparer.areEqual(resolver.value, value) && resolver.type == type;
    }
	
	public Object Clone()
	{
	    return copy();
	}

	public void CloneTo(Object target)
	{
	    copyTo((CellValue)target);
	}

	public Object clone()
	{
	    return copy();
	}

	public final Object getValue()
	{
		return this.value;
    }

    public void copyTo(CellValue target)
    {
        // Shallow copy: the target references the same value object, including a shared
        // NodeResolver.
        target.value = value;
		target.type = type;
    }

    /// <summary>
	/// Converts the <see cref="P:CellValue.Value" /> property to a boolean value if possible.
	/// </summary>
	/// <returns>
	/// The boolean representation of the value.
	/// </returns>
	/// <exception cref="CellEvaluationException">The value cannot be converted to boolean.</exception>
	/// <exception cref="CellUnsupportedDataException">Unknown type.</exception>
	public final boolean toBoolean(EvaluationContext context)
	{
		Object obj = getValue();
		// This check runs before the type switch, so a null value never throws, whatever its type.
		if (obj == null)
			return false;
		
		switch (getType())
		{
			case 0:
				return Conversions.unboxTo(getValue(), boolean.class);
			case 1:
                // Any value that compares unequal to zero is true. For example, 0.5 gives true,
                // and -0.0 gives false because -0.0 != 0.0 is false.
                return Conversions.unboxTo(getValue(), double.class).doubleValue() != 0.0;
			case 2:
                // The match ignores case, so "True" gives true. Any other text, including "",
                // raises #VALUE!.
                String caseStr = StringUtil.toUpperCase((String)getValue());
                if ("FALSE".equals(caseStr))
                    return false;
                if (!"TRUE".equals(caseStr))
                    throw new CellEvaluationException("#VALUE!");
                return true;
			case 3:
			    DataNode node = resolveName(context.getRootNode(), (NodeResolver)getValue());
                if (node == null)
                    throw new CellEvaluationException("#VALUE!");
                // A referenced error cell passes on its own error text instead of #VALUE!.
                if (node.getKind() == 2)
                    throw new CellEvaluationException(node.getValue().toString());
                // A null flag means the referenced cell has no boolean form.
                if (node.getFlag() == null)
                    throw new CellEvaluationException("#VALUE!");

			    return node.getFlag();
			default:
	            throw new CellUnsupportedDataException(StringUtil.format("Unknown result type '{0}' is encountered in calculation.", EnumHelper.getName(CellResultType.class, getType())));
		}
	}
	
	public boolean equals(Object obj)
	{
        if (ObjectComparer.referenceEquals(null, obj))
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof CellValue))
            return false;

        return valueEquals((CellValue)obj);
    }
	
	/// <summary>
	/// Converts the <see cref="P:CellValue.Value" /> property to a double-precision floating point number if possible.
	/// </summary>
	/// <returns>
	/// The double-precision floating point number value of the cell.
	/// </returns>
	/// <exception cref="CellEvaluationException">The value cannot be converted to a number.</exception>
	/// <exception cref="CellUnsupportedDataException">Unknown type.</exception>
	public final double toDouble(EvaluationContext context)
	{
		Object obj = getValue();
		if (obj == null)
			return 0;

		switch (getType())
		{
			case 0:				
				// true becomes 1 and false becomes 0.
				return Conversions.unboxTo(getValue(), boolean.class).booleanValue() ? 1 : 0;
			case 1:
				return Conversions.unboxTo(getValue(), double.class);
			case 2:
                // Parsing uses the table reached from the root node; a null result means the text
                // is not a number.
                Double result = NumberParser.parse((String)getValue(), context.getRootNode().getTable().getContext());
                if (result == null)
                    throw new CellEvaluationException("#VALUE!");

                return result.doubleValue();
			case 3:
			    DataNode node = resolveName(context.getRootNode(), (NodeResolver)getValue());
			    if (node == null)
	                throw new CellEvaluationException("#VALUE!");
                if (node.getKind() == 2)
                    throw new CellEvaluationException(node.getValue().toString());
                // Checked before returning because unboxing a null weight would throw
                // NullPointerException.
                if (node.getWeight() == null)
                    throw new CellEvaluationException("#VALUE!");
			    return node.getWeight();
			default:
	            throw new CellUnsupportedDataException(StringUtil.format("Unknown result type '{0}' is encountered in calculation.", EnumHelper.getName(CellResultType.class, getType())));
		}
	}
	
	/// <summary>
	/// Gets the type of <see cref="P:CellValue.Value" /> property.
	/// </summary>
	/// <returns>
	/// The type of <see cref="P:CellValue.Value" /> property.
	/// </returns>
	public final int getType()
    {
        return type;
    }

	/// <summary>
	/// Converts the <see cref="P:CellValue.Value" /> property to an integer if possible.
	/// </summary>
	/// <returns>
	/// The integer representation of the value.
	/// </returns>
	/// <exception cref="CellEvaluationException">The value cannot be converted to a number.</exception>
	/// <exception cref="CellUnsupportedDataException">Unknown type.</exception>
	public final int toInt(EvaluationContext context)
	{
		if (getValue() == null)
			return 0;

		return Conversions.castToInt32(toDouble(context), 14);
	}


	/// <summary>
	/// Resolves the reference if possible.
	/// </summary>
	/// <param name="root">The root data node used to resolve the references.</param>
	/// <returns>The <see cref="T:CellValue" /> instance with value resolved or <see langword="this" /> if the value is not a reference.</returns>
	/// <exception cref="CellEvaluationException">The reference cannot be resolved.</exception>
	public final CellValue evaluate(DataNode root)
	{
	    // Returns this same instance, not a copy, for every type other than a reference.
	    if (getType() != 3)
	        return this;

	    DataNode result = resolveName(root, (NodeResolver)getValue());
	    if (result == null)
	        throw new CellEvaluationException("#VALUE!");

        // An empty numeric cell becomes 0.0, so the result is a number rather than blank. Empty
        // cells of other kinds keep a null value, and an error cell throws in resultKindOf.
        Object val = result.getValue() == null && result.getKind() == 1 ? Double.valueOf(0) : result.getValue();
        return new CellValue(val, resultKindOf(result.getKind()));
    }

	/**
	 * Creates a copy of cell value
	 * @return the copy of cell value
	 */
	public CellValue copy()
	{
		CellValue obj = new CellValue();
		copyTo(obj);
		return obj;
	}

	/// <summary>
	/// Converts the <see cref="P:CellValue.Value" /> property to a string if possible.
	/// </summary>
	/// <returns>
	/// The string representation of the value.
	/// </returns>
	/// <exception cref="CellEvaluationException">The value cannot be converted to a string.</exception>
	/// <exception cref="CellUnsupportedDataException">Unknown type.</exception>
	public final String toText(EvaluationContext context)
	{
	    // A null value gives "" for every type, including a reference that was never resolved.
	    String result = StringUtil.EMPTY;
	    if (getValue() == null)
	        return result;

		switch (getType())
		{
			case 0:
				// Produces "TRUE" or "FALSE" from the boxed Boolean's text.
				return StringUtil.toUpperCase(getValue().toString());
			case 1:
				// The invariant culture keeps the decimal separator the same on every locale, so
				// 1.5 always formats with '.'.
				return DoubleHelper.format(Conversions.unboxTo(getValue(), double.class).doubleValue(), StringUtils.getInvariantCulture());
			case 2:
				return (String)getValue();
			case 3:
			    DataNode node = resolveName(context.getRootNode(), (NodeResolver)getValue());
			    if (node == null)
	                throw new CellEvaluationException("#VALUE!");
                if (node.getKind() == 2)
                    throw new CellEvaluationException(node.getValue().toString());
			    return node.getText();
			default:
	            throw new CellUnsupportedDataException(StringUtil.format("Unknown result type '{0}' is encountered in calculation.", EnumHelper.getName(CellResultType.class, getType())));
		}
	}

	/// <summary>
	/// Gets the reference that is used to iterate the <see cref="P:CellValue.Value" />.
	/// </summary>
	/// <param name="context">The context used to resolve the reference.</param>
	/// <returns>
	/// The reference.
	/// </returns>
	/// <exception cref="CellEvaluationException">The value cannot be used as a reference.</exception>
	/// <exception cref="CellUnsupportedDataException">Unknown type.</exception>
	public final ValueReference toReference(EvaluationContext context)
	{
		if (getType() != 3)
		{
	        // Anything that is not a reference, including a null value, is iterated from a copy,
	        // so later changes to this instance do not affect the iteration.
	        return new DoubleValueIterator(copy(), context);
		}

		RangeResolver resolver = new RangeResolver(context.getRootNode().getTable());
		// The reference resolves against the table of the context's root node, not the table of
		// the cell that holds the value.
		DataNodeCollection range = ((NodeResolver)getValue()).resolve(resolver);
		return new RangeValueEnumerator(range, context);
	}
}
