/*
 * Models a tracked-changes container of an ODF table: an optional track-changes flag and an
 * ordered list of change records, each a NamedValue pairing an element name with a
 * CellContentChange, InsertionChange, DeletionChange or MovementChange. readContent reads the flag
 * from the attributes and then builds records by passing the reader to the matching constructor,
 * skipping other child elements. createItem, reached through the itemAdder delegate, appends empty
 * records instead. createChildren must run first, because it clears the flag and creates the list
 * both paths append to. writeContent writes the flag when set and replays the records in list
 * order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TrackedChanges extends
	ElementBase
{
	/**
	 * One table serves two uses: indices 0 to 3 are child element local names, and index 4 is the
	 * prefixed attribute name. readAttributes reacts only to 4 and the element switches only to 0
	 * to 3, so a child element named like entry 4 is skipped on read.
	 */
	private static final FormatNameTable changeTypeLookup = new FormatNameTable("cell-content-change", "insertion", "deletion", "movement", "table:track-changes");
	private boolean trackChanges;
	private NamedValue.CreateNamedValueDelegate itemAdder;
	private List<NamedValue> items;
	
	public TrackedChanges()
	{
		initialize();
	}
	
	public TrackedChanges(XmlReader rdr)
	{
		load(rdr);
	}
	
	/**
	 * Builds an empty record for one of the four change names and appends it. Any other name
	 * throws, including the attribute entry at index 4.
	 */
	private NamedValue createItem(String name)
	{
		NamedValue item;
		switch (changeTypeLookup.indexOf(name))
		{
			case 0:
				item = new NamedValue("cell-content-change", new CellContentChange());
				break;
			
			case 1:
				item = new NamedValue("insertion", new InsertionChange());
				break;
			
			case 2:
				item = new NamedValue("deletion", new DeletionChange());
				break;
			
			case 3:
				item = new NamedValue("movement", new MovementChange());
				break;
			
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}
		
		items.addItem(item);
		return item;
	}
	
	private void readAttributes(XmlReader rdr)
	{
		while (rdr.moveToNextAttribute())
		{
			if ("xmlns".equals(rdr.getPrefix()))
			{
				continue;
			}
			
			boolean handled = false;
			// Only the track-changes attribute is recognized, first by local name and then by
			// qualified name, and its text is converted with XmlConvert.toBoolean.
			switch (changeTypeLookup.indexOf(rdr.getLocalName()))
			{
				case 4:
					trackChanges = XmlConvert.toBoolean(rdr.getValue());
					handled = true;
					break;
				
				default:
					break;
			}
			
			if (!handled)
			{
				switch (changeTypeLookup.indexOf(getQualifiedName(rdr)))
				{
					case 4:
						trackChanges = XmlConvert.toBoolean(rdr.getValue());
						break;
					
					default:
						break;
				}
			}
		}
		
		// Returns to the element so that the isEmptyElement test in readContent sees the element.
		rdr.moveToElement();
	}
	
	@Override
	protected void createChildren()
	{
		trackChanges = false;
		items = new List<NamedValue>();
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
		// The loop ends at the end tag carrying this element's name. readAhead covers the node
		// that skip() already moved to, so it is not read past.
		while ((readAhead && !rdr.isEOF() || rdr.read()) && (rdr.getNodeType() != 15 || !StringExtensions.isEqual(rdr.getName(), elementName)))
		{
			readAhead = false;
			if (rdr.getNodeType() != 1)
			{
				continue;
			}
			
			NamedValue item = null;
			// Each recognized child is parsed by its own constructor from the current reader
			// position and appended in document order, so records are written out in the order
			// they were read.
			switch (changeTypeLookup.indexOf(rdr.getLocalName()))
			{
				case 0:
					item = new NamedValue("cell-content-change", new CellContentChange(rdr));
					break;
				
				case 1:
					item = new NamedValue("insertion", new InsertionChange(rdr));
					break;
				
				case 2:
					item = new NamedValue("deletion", new DeletionChange(rdr));
					break;
				
				case 3:
					item = new NamedValue("movement", new MovementChange(rdr));
					break;
				
				default:
					rdr.skip();
					readAhead = true;
					break;
			}
			
			if (item != null)
			{
				items.addItem(item);
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, XmlWriter wr, String elementName)
	{
		wr.writeStartElement(prefix, elementName, null);
		// Written only when true. False is the value createChildren sets, and it is left out of
		// the output.
		if (trackChanges)
		{
			wr.writeAttributeString("table:track-changes", trackChanges ? "true" : "false");
		}
		
		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue item = (NamedValue) iterator.next();
				// The stored name picks the cast and is reused as the child element name under the
				// fixed "table" prefix. Unknown names write nothing.
				switch (changeTypeLookup.indexOf(item.getName()))
				{
					case 0:
						CellContentChange changeElement1;
						changeElement1 = (CellContentChange) item.getValue();
						changeElement1.writeContent("table", wr, item.getName());
						break;
					
					case 1:
						InsertionChange changeElement2;
						changeElement2 = (InsertionChange) item.getValue();
						changeElement2.writeContent("table", wr, item.getName());
						break;
					
					case 2:
						DeletionChange changeElement3;
						changeElement3 = (DeletionChange) item.getValue();
						changeElement3.writeContent("table", wr, item.getName());
						break;
					
					case 3:
						MovementChange changeElement4;
						changeElement4 = (MovementChange) item.getValue();
						changeElement4.writeContent("table", wr, item.getName());
						break;
					
					default:
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator only if it implements IDisposable, and does so even when
			// writing throws.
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
		// Wraps createItem so that code holding only the delegate can add change records to this
		// list.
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TrackedChangesElementData.AddItemsInternal(System.String)";
			}
		};
	}
	
	public abstract static class ChangeHandler
	extends Delegate
	{
		public abstract String getDelegateId();
	}

	
	public abstract static class ChangeAdder
	extends Delegate
	{
		public abstract String getDelegateId();
	}
}
