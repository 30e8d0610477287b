/*
 * Holds the ordered list of schemaRef children of a data store item's schemaRefs element. Reading
 * creates a SchemaRef for each schemaRef child and skips the others. Code can instead get new
 * entries, already in the list, from the factory returned by getSchemaRefFactory. writeContent
 * emits the list in order, each entry as ds:schemaRef inside the outer element. The nested
 * delegate types are the ones DataStoreItem uses for its own schemaRefs child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SchemaRefs extends ElementBase
{
	private static final FormatNameTable schemaRefKey = new FormatNameTable("schemaRef");

	/**
	 * Created in reset, not in createChildren; readContent and addSchemaRef both append to it.
	 */
	private List<SchemaRef> schemaRefList;

	public final SchemaRef[] getSchemaRefArray()
	{
		List<SchemaRef> StructHack = schemaRefList;
		return StructHack.toArray(new SchemaRef[0]);
	}

	private SchemaRef.SchemaRefAppender schemaRefAppender;

	/**
	 * Its get() calls addSchemaRef, so each call yields a fresh SchemaRef that is already in the
	 * list.
	 */
	private SchemaRef.SchemaRefFactory schemaRefFactory;
	public final SchemaRef.SchemaRefFactory getSchemaRefFactory()
	{
		return schemaRefFactory;
	}

	public SchemaRefs()
	{
		initialize();
	}

	public SchemaRefs(XmlReader context)
	{
		load(context);
	}

	@Override
	protected void initDelegates()
	{
		schemaRefFactory = new SchemaRef.SchemaRefFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefsElementData.AddSchemaRefInternal()";
			}

			@Override
			public SchemaRef get()
			{
				return addSchemaRef();
			}
		};
		schemaRefAppender = new SchemaRef.SchemaRefAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefsElementData.AppendSchemaRefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void reset()
	{
		schemaRefList = new List<SchemaRef>();
	}

	/**
	 * The entry is appended before it is returned, so the URI the caller sets on it afterwards is
	 * written out with the list.
	 */
	private SchemaRef addSchemaRef()
	{
		SchemaRef result = new SchemaRef();
		schemaRefList.addItem(result);
		return result;
	}

	private void parseAttributes(XmlReader context)
	{
	}

	@Override
	protected void readContent(XmlReader context)
	{
		String startElementName = context.getLocalName();

		parseAttributes(context);

		if (context.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so no read is needed then.
		boolean skipRead = false;
		while ((skipRead && !context.isEOF()) || context.read())
		{
			skipRead = false;

			switch (context.getNodeType())
			{
				case 1:
					{
						String elementName = context.getLocalName();

						// schemaRef is index 0. Other names skip their subtree and set skipRead,
						// so the next pass does not read past the node that skip() landed on.
						switch (schemaRefKey.indexOf(elementName))
						{
							case 0:
								{
									SchemaRef tmpValue = new SchemaRef(context);
									schemaRefList.addItem(tmpValue);
								}
								break;
							default:
								{
									context.skip();
									skipRead = true;
								}
								break;
						}
					}
					break;
				case 15:
					{
						String endElementName = context.getLocalName();
						if (StringUtil.areEqual(endElementName, startElementName))
						{
							return;
						}
					}
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter context, String elementName)
	{
		// The outer element takes the caller's prefix, while its children are always written with
		// ds.
		context.writeStartElement(prefix, elementName, null);

		Iterator iterator = schemaRefList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((SchemaRef) iterator.next()).writeContent("ds", context, "schemaRef");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable; the finally block runs
			// even if a child's write throws.
			if (TypeUtil.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		context.writeEndElement();
	}

	/**
	 * Carries only an id; DataStoreItem holds one instance of it.
	 */
	public abstract static class SchemaRefsAppender extends Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * DataStoreItem's implementation of get creates the single SchemaRefs, and it throws if one
	 * already exists.
	 */
	public abstract static class SchemaRefsFactory extends Delegate
	{
		public abstract String getDelegateId();
		public abstract SchemaRefs get();
	}
}
