/*
 * Holds one chart data cell's content: a plain value or a formula in A1 or R1C1 notation, with the
 * last result and its numeric form cached. Evaluation is lazy: getKind runs it when nothing is
 * cached, value reads run it each time the table's context is open, and recalculate runs it when
 * forced; while it runs, any read of this cell throws a circular-reference exception. Cells
 * sharing a formula form a group: members keep the head in parent and render its R1C1 text at
 * their own address, while the head lists the members in dependents.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.odf.SharedFormula;
import com.aspose.slides.ms.System.BooleanUtil;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class FormulaCellValue implements DataNode
{
	// Formula notations: A1 references and relative R1C1 references.
	private static final int KIND_A1 = 0;
	private static final int KIND_R1C1 = 1;

	private DataNodeTable worksheet;
	
	/**
	 * Set only on the head of a shared-formula group; null once it has no members.
	 */
	List<DataNode> dependents;
	
	/**
	 * Last result or assigned value; when both this and numericValue are null, nothing is cached
	 * yet.
	 */
	Object value;
	private Double numericValue;
	
	String formula;
	SharedFormula sharedFormula;
	private int kind;
	
	/**
	 * Head of the shared-formula group this cell belongs to, set by insertChild; null for a head
	 * or a standalone cell.
	 */
	DataNode parent;
	
	private int row, column;
	/**
	 * Kind code returned by getKind: Boolean values give 0, ordinary strings 3, strings in
	 * ReservedNames 2, anything else 1; evaluation sets 2 on error and 4 for its result type 2.
	 */
	byte resultType;
	
	/**
	 * True only inside evaluate; the reading accessors check it to detect circular references.
	 */
	private boolean evaluating;
	boolean isDirty;

	FormulaCellValue(DataNodeTable worksheet)
	{
		Debug.assertTrue(worksheet != null);
		setWorksheet(worksheet);
		resultType = 1;
	}
	
	private void clearCachedValue()
	{
		value = null;
		numericValue = null;
		resultType = 1;
	}
	
	
	/**
	 * listsRef is a one-slot out parameter for the references the parser collects. A null parse
	 * result becomes an invalid-formula exception naming this cell in A1 form with its table.
	 */
	private CellExpression parseFormula(String formula, int kind, IGenericList<NodeResolver>[] listsRef)
	{
		List<LexRule> rules = new List<LexRule>();
		rules.addRange(kind == KIND_A1 ? FormulaRuleSets.getA1Rules() : FormulaRuleSets.getR1C1Rules());
		rules.addRange(FormulaRuleSets.getTokenRules());
		
		FormulaTokenList tokens = new FormulaTokenList(rules, formula);

		FormulaParser parser = new FormulaParser(tokens, getIndex(), getCount(), kind);

		CellExpression expression = parser.parse();
		if (expression == null)
			throw new CellInvalidFormulaException(parser.getErrorMessage(), getFormattedString(KIND_A1, true));

		listsRef[0] = parser.getReferences();
		return expression;
	}
	
	private void setWorksheet(DataNodeTable worksheet)
	{
		this.worksheet = worksheet;
	}
	
	private void evaluate()
	{
		if (StringUtil.isNullOrEmpty(getFormulaText())) return;
		
		clearCachedValue();

		evaluating = true;
		// The flag is cleared however the evaluation ends, so a formula that fails to parse or
		// evaluate is not taken for a circular reference on the next read.
		try
		{
			IGenericList<NodeResolver>[] listsRef = new IGenericList[]{null};
			CellExpression expression = parseFormula(getFormulaText(), getKind2(), listsRef);
			IGenericList<NodeResolver> lists = listsRef[0];
		
			// References are registered with the context's name settings, keyed by table name and
			// this cell's address; detachFromParent removes the same entry.
			if (lists != null && lists.size() > 0)
				getTable().getContext().getSettings().defineName(getTable().getName(), getStyle(), lists);
		
			CellValue result = new CellValue(0d);
		
			boolean error = false;
			try
			{
				CellValue r = expression.evaluate(new EvaluationContext(this));
				r.copyTo(result);
			}
			catch (CellEvaluationException e)
			{
				// An evaluation error becomes the cell's value as its message text, with kind 2.
				value = e.getMessage();
				resultType = 2;
				error = true;
			}

			if (!error)
			{
				// Result type 3 holds a reference that is resolved to the referenced cell below.
				if (result.getType() != 3)
					value = result.getValue();

				switch (result.getType())
				{
					case 0: 
						resultType = 0;
						break;
					case 1: 
						resultType = 1;
						break;
					case 2: 
						resultType = 4;
						break;
					case 3:
						NodeResolver node = (NodeResolver)result.getValue();
					
						Debug.assertTrue(node.isValid());				
						// The reference is mapped relative to this cell's address; a null mapping
						// yields "#VALUE!" with kind 2.
						CellAddress address = node.getMapped(getStyle());
					
						if (address == null)
						{
							value = "#VALUE!";
							resultType = 2;
						}
						else
						{
							DataNode referencedNode = getTable().getNodeAt(address.getRow().getIndex(), address.getColumn().getIndex());
						
							// The referenced cell's value and kind are copied, with a null value
							// stored as integer 0.
							value = referencedNode.getValue() == null ? Integer.valueOf(0) : referencedNode.getValue();
							resultType = referencedNode.getKind();
						}
						break;
					default: 
						Debug.assertTrue(false, "Unknown result type.");
						break;
				}
			}
		}
		finally
		{
			evaluating = false;
		}
	}
	
	/**
	 * A group member just leaves its head's dependents list; a head instead calls clear on its
	 * first member, which takes over the formula and the other members. That call must come before
	 * formula is nulled, because clear reads the text through this cell's getStringAt.
	 */
	private void detachFromParent()
	{
		boolean hadFormula = !StringUtil.isNullOrEmpty(getFormulaText());
		
		DataNode parent = this.parent;
		if (parent != null)
		{
			parent.setParent(this);
			this.parent = null;
		}
		else if (hasDependents())
		{
			dependents.get_Item(0).clear();
			dependents = null;
		}
		
		formula = null;
		sharedFormula = null;
		
		if (hadFormula)
			getTable().getContext().getSettings().removeName(getTable().getName(), getStyle());
	}
	
	/**
	 * A cell carrying a shared formula object cannot be evaluated; the exception names the cell in
	 * its own notation with the table.
	 */
	private void checkSharedFormulaSupported()
	{
		if (sharedFormula != null)
		{
			String position = getFormattedString(getKind2(), true);
			throw new CellUnsupportedDataException(StringUtil.format("The cell {0} contains an unsupported formula.", position));
		}
	}
	
	private void refreshResultType()
	{
		if (value == null)
		{
			resultType = 1;
			return;
		}

		byte kind;

		if (TypeChecker.isOfType(value, String.class))
		{
			kind = ReservedNames.getInstance().containsItem((String)value) ? (byte)2 : (byte)3;
		}
		else
		{
			if (!TypeChecker.isOfType(value, Boolean.class))
			{
				resultType = 1;
				return;
			}
			kind = 0;
		}

		resultType = kind;
	}
	
	private void refreshValueFromObject()
	{
		if (numericValue == null)
		{
			value = null;
			return;
		}
		
		// With kind 0 the number is turned back into a Boolean, e.g. 2.0 gives true and 0.0 false;
		// otherwise the Double itself becomes the value.
		value = resultType == 0 ? Boolean.valueOf(numericValue.doubleValue() != 0) : numericValue;
	}
	
	private void refreshNumericValue()
	{
		if (value == null)
		{
			numericValue = Double.valueOf((0));
			return;
		}
		
		numericValue = null;
		
		Double result;
		
		// Kind 2 and other codes leave numericValue null, so getWeight returns null for them.
		switch (getKind())
		{
			case 0: 
				result = Double.valueOf(((boolean) value) ? 1 : 0);
				break;
			case 1: 
				result = Double.valueOf((Convert.toDouble(value)));
				break;
			case 3: 
			case 4:
			case 5:
				result = NumberParser.parse((String)value, getTable().getContext());
				break;
			default: return;
		}
		
		numericValue = result;
	}
	
	/**
	 * Called only for a member without its own text; the result is stored in formula, so it runs
	 * once. R1C1 cells copy the head's text; A1 cells parse it as R1C1 and render it at their own
	 * address.
	 */
	private void resolveSharedFormula()
	{
		String formula = parent.getStringAt(KIND_R1C1);
		
		if (getKind2() == KIND_R1C1)
		{
			this.formula = formula;
			return;
		}

		IGenericList<NodeResolver>[] listsRef = new IGenericList[]{null};
		CellExpression expression = parseFormula(formula, KIND_R1C1, listsRef );
		IGenericList<NodeResolver> lists = listsRef[0];
		this.formula = expression.toFormulaString(getStyle());
		
	}
	
	public final boolean isDependent()
	{
		return parent != null || hasDependents();
	}
	
	@Override
	public final String getText()
	{
		if (evaluating) throw new CellCircularReferenceException("", getFormattedString(KIND_A1, true));
		
		if (getValue() == null) return "";
		
		switch (getKind())
		{
			case 0: 
				return StringUtil.toUpper(getValue().toString());
			case 1: 
				return FloatingPointChecks.format((double)TypeChecker.unbox(getValue(), double.class), StringUtils.getFormatProvider());
			case 3: 
			case 4:
			case 5:
				return (String)getValue();
			default:
				return null;
		}
		
	}
	
	@Override
	public final byte getKind()
	{
		if (evaluating)
			throw new CellCircularReferenceException("", getFormattedString(KIND_A1, true));
		
		// Evaluation happens here only when neither cache holds anything, and shared formulas are
		// refused before that.
		if (value == null && numericValue == null)
		{
			checkSharedFormulaSupported();
			evaluate();
		}
		
		return resultType;
	}
	
	public final String getDependentRangeText()
	{				
		if (!hasDependents()) return null;
		
		// The bounds start at this cell and widen over each member; the row bounds become the
		// letter part and the column bounds the number part of the text.
		int minColumn = getIndex(), maxColumn = getIndex(), minRow = getCount(), maxRow = getCount();

		Iterator iterator = dependents.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataNode node = (DataNode)iterator.next();

				if (node.getIndex() < minColumn)
					minColumn = node.getIndex();
					
				else if (node.getIndex() > maxColumn)
					maxColumn = node.getIndex();

				if (node.getCount() < minRow)
					minRow = node.getCount();
				
				else if (node.getCount() > maxRow)
					maxRow = node.getCount();
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		return StringUtil.concat(StringUtil.concat(ColumnName.toLetters(minRow), IntegerUtil.toString(minColumn)), ":", StringUtil.concat(ColumnName.toLetters(maxRow), IntegerUtil.toString(maxColumn)));
	}
	
	@Override
	public final CellAddress getStyle()
	{
		return new CellAddress(getIndex(), getCount());
	}
	
	/**
	 * A shared formula object takes precedence over the text field; a group member without its own
	 * text resolves it from the head first.
	 */
	String getFormulaText()
	{
		if (this.sharedFormula != null) 
			return this.sharedFormula.getFormula();
		
		if (StringUtil.isNullOrEmpty(formula) && parent != null)
			resolveSharedFormula();
	
		return formula;
	}
	
	@Override
	public final DataNodeTable getTable()
	{
		return worksheet;
	}
	
	@Override
	public final String getStringAt(int _style)
	{
		// The stored text is returned when the notation matches; otherwise it is parsed in its own
		// notation and rendered either as A1 at this cell's address or as R1C1 text.
		if (getKind2() == _style)
			return getFormulaText();

		if (StringUtil.isNullOrEmpty(getFormulaText()))
			return null;
		
		IGenericList<NodeResolver>[] listsRef = new IGenericList[]{null};
		CellExpression expression = parseFormula(getFormulaText(), getKind2(), listsRef);
		IGenericList<NodeResolver> lists = listsRef[0];

		return _style == KIND_A1 ? expression.toFormulaString(getStyle()) : expression.toString();
	}
	
	@Override
	public final String getFormattedString(int _style, boolean includeTableName)
	{
		String position;

		if (_style == KIND_A1)
			position = StringUtil.concat(ColumnName.toLetters(getCount()), IntegerUtil.toString(getIndex()));
		else
			position = StringUtil.format("", getIndex(), getCount());

		return includeTableName ? StringUtil.format("'{0}'!{1}", getTable().getName(), position) : position;
	}
	
	@Override
	public final void setParent(DataNode value)
	{
		if (dependents == null) return;
		
		dependents.removeItem(value);
	}
	
	public final void setValue(Object value)
	{
		// Only the same object short-circuits; an equal but distinct object still resets the
		// caches.
		if (this.value == value) return;
		
		clearCachedValue();
		
		this.value = value;
		refreshResultType();
	}
	
	public final void setFormula(String formula, int kind)
	{
		if (formula != null) 
			formula = StringUtil.trim(formula);

		// Text is trimmed before comparing, so "A1 " against a stored "A1" in the same notation is
		// a no-op.
		if (getKind2() == kind && StringUtil.areEqual(this.formula, formula))
			return;

		// Leaving the group and dropping the registered name both happen before the new text is
		// stored.
		detachFromParent();
		this.formula = formula;
		this.kind = kind;
	}
	
	public final void recalculate(boolean force)
	{
		checkSharedFormulaSupported();
		
		if (force)
			evaluate();
	}
	
	/**
	 * Makes this member the new head: it takes the head's R1C1 formula and member list, removes
	 * itself, and becomes the parent of each remaining member; an empty list is dropped.
	 */
	@Override
	public final void clear()
	{
		Debug.assertTrue(this.parent != null);
		
		this.formula = this.parent.getStringAt(KIND_R1C1);
		
		this.kind = KIND_R1C1;
		
		dependents = new List<DataNode>(parent.getChildNodes());
		
		Debug.assertTrue(dependents != null && dependents.size() > 0);
		
		this.parent = null;
		dependents.removeItem(this);
		
		Iterator iterator = dependents.iterator();
		try
		{
			while (iterator.hasNext())
				((DataNode)iterator.next()).insertChild(this);
		}
		finally
		{
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		if (dependents.size() == 0)
			dependents = null;
	}
	
	@Override
	public final int getCount()
	{
		return row;
	}
	
	final void setRow(int value)
	{
		this.row = value;
	}
	
	@Override
	public final IGenericEnumerable<DataNode> getChildNodes()
	{
		return dependents;
	}
	
	@Override
	public final int getIndex()
	{
		return column;
	}
	
	final void setColumn(int value)
	{
		this.column = value;
	}
	
	@Override
	public final void insertChild(DataNode node)
	{
		Debug.assertTrue(node != null);
		parent = node;
	}
	
	@Override
	public final Object getValue()
	{
		if (getTable().getContext().isOpen())
		{
			if (evaluating)
				throw new CellCircularReferenceException("", getFormattedString(KIND_A1, true));
			
			evaluate();
		}
		
		if (value != null) return value;
		
		if (numericValue != null)
			refreshValueFromObject();
		else if (value == null)
			refreshValueFromObject();
		
		return value;
		
	}
	
	public final void setKind(int value)
	{
		kind = value;
	}
	
	public final int getKind2()
	{
		return kind;
	}
	
	@Override
	public final Boolean getFlag()
	{
		if (evaluating)
			throw new CellCircularReferenceException("", getFormattedString(KIND_A1, true));
		
		if (getValue() == null)
			return Boolean.valueOf(false);
		
		switch (getKind())
		{
			case 0:
				return (Boolean)getValue();
			case 1: 
				return Boolean.valueOf(TypeChecker.unbox(getValue(), double.class) == 0 ? false : true);
			case 3: 
			case 4:
			case 5:
				// Text is parsed as a Boolean; text that does not parse, and kind 2, yield null.
				boolean[] result = new boolean[]{false};
				boolean success = BooleanUtil.tryParse((String)getValue(), result);
				boolean value = result[0];
				if (success)
					return Boolean.valueOf(value);
				break;
		}
		
		return null;	
	}
	
	public final boolean isBlank()
	{
		return value == null && numericValue == null && StringUtil.isNullOrEmpty(formula) && parent == null && sharedFormula == null;
	}
	
	@Override
	public final Double getWeight()
	{
		if (getTable().getContext().isOpen())
		{
			if (evaluating)
				throw new CellCircularReferenceException("", getFormattedString(KIND_A1, true));
			
			evaluate();
		}
		
		if (numericValue != null)
			return numericValue;
		
		if (value != null)
			refreshNumericValue();
		else if (numericValue == null)
			refreshNumericValue();
		
		return numericValue;
	}
	
	public final boolean hasDependents()
	{
		return dependents != null && dependents.size() > 0;
	}
}
