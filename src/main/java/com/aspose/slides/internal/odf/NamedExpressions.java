/*
 * Collects the named ranges and named expressions of an ODF table into one ordered list of
 * NamedValue entries, each pairing a child element's local name with the parsed NamedRange or
 * NamedExpression. readContent builds entries by handing the reader to those classes'
 * constructors, while createItem builds empty ones on request through the itemAdder delegate. Both
 * append to the same list, which createChildren must create first. writeContent replays the list
 * in order, dispatching on each stored name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class NamedExpressions extends
	ElementBase
{
	/**
	 * Unprefixed local names whose indices drive the switches in createItem, readContent and
	 * writeContent: 0 is a range and 1 is an expression, so the order here must match those cases.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable("named-range", "named-expression");
	private List<NamedValue> expressions;
	private NamedValue.CreateNamedValueDelegate itemAdder;
	
	public NamedExpressions()
	{
		initialize();
	}
	
	public NamedExpressions(XmlReader rdr)
	{
		load(rdr);
	}
	
	/**
	 * Makes an empty entry by name, adds it to the list and returns it. Any name other than the
	 * two in elementNames throws.
	 */
	private NamedValue createItem(String name)
	{
		NamedValue item;
		switch (elementNames.indexOf(name))
		{
			case 0:
				item = new NamedValue("named-range", new NamedRange());
				break;
			
			case 1:
				item = new NamedValue("named-expression", new NamedExpression());
				break;
			
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}
		
		expressions.addItem(item);
		return item;
	}
	
	private void readAttributes(XmlReader rdr)
	{
	}
	
	@Override
	protected void createChildren()
	{
		expressions = new List<NamedValue>();
	}
	
	@Override
	protected void readContent(XmlReader rdr)
	{
		String elementName = rdr.getName();
		readAttributes(rdr);
		if (rdr.isEmptyElement())
		{
			return;
		}
		
		// set after skip(), which already moves the reader to the next node
		boolean readAhead = false;
		while ((readAhead && !rdr.isEOF() || rdr.read()) && (rdr.getNodeType() != 15 || !StringExtensions.isEqual(rdr.getName(), elementName)))
		{
			readAhead = false;
			if (rdr.getNodeType() != 1)
			{
				continue;
			}
			
			NamedValue item = null;
			// Matched on local name, so the prefix is not checked. The child's own constructor
			// reads its element, and unrecognized elements are skipped with readAhead set.
			switch (elementNames.indexOf(rdr.getLocalName()))
			{
				case 0:
					item = new NamedValue("named-range", new NamedRange(rdr));
					break;
				
				case 1:
					item = new NamedValue("named-expression", new NamedExpression(rdr));
					break;
				
				default:
					rdr.skip();
					readAhead = true;
					break;
			}
			
			if (item != null)
			{
				expressions.addItem(item);
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, XmlWriter wr, String elementName)
	{
		wr.writeStartElement(prefix, elementName, null);
		Iterator iterator = expressions.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue expr = (NamedValue) iterator.next();
				// The stored name selects the cast. Children are always written with the "table"
				// prefix, whatever prefix this element was given, and an entry with an unknown
				// name writes nothing.
				switch (elementNames.indexOf(expr.getName()))
				{
					case 0:
						NamedRange exprElement1;
						exprElement1 = (NamedRange) expr.getValue();
						exprElement1.writeContent("table", wr, expr.getName());
						break;
					
					case 1:
						NamedExpression exprElement2;
						exprElement2 = (NamedExpression) expr.getValue();
						exprElement2.writeContent("table", wr, expr.getName());
						break;
					
					default:
						break;
				}
			}
		}
		finally
		{
			// Runs even if writing throws, and disposes the iterator only when it implements
			// IDisposable.
			if (TypeChecker.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		
		wr.writeEndElement();
	}
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		// Wraps createItem so that code holding only the delegate can add entries to this
		// collection's list.
		itemAdder = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return createItem(name);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData.AddRangesAndExpressionsInternal(System.String)";
			}
		};
	}
	
	public abstract static class ExpressionHandler
	extends Delegate
	{
		public abstract String getDelegateId();
	}

	
	public abstract static class ExpressionAdder
	extends Delegate
	{
		public abstract String getDelegateId();
	}
}
