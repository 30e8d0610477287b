/*
 * Keeps the ordered list of comment authors and round-trips it as a p element in the
 * PresentationML namespace. Reading builds one CommentAuthorElement per cmAuthor child through its
 * reader constructor and skips other children. Code that builds the list instead gets new authors
 * from the factory returned by getCmAuthorFactory, which appends them to the same list.
 * writeContent emits the authors in list order as p:cmAuthor elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CommentAuthorList extends ElementBase
{
	private static final FormatNameTable cmAuthorKey = new FormatNameTable("cmAuthor");

	/**
	 * Created in createChildren; readContent and addCmAuthor both append to this list.
	 */
	private List<CommentAuthorElement> cmAuthors;

	public final CommentAuthorElement[] getCmAuthorArray()
	{
		List<CommentAuthorElement> StructHack = cmAuthors;
		return StructHack.toArray(new CommentAuthorElement[0]);
	}

	/**
	 * Its get() calls addCmAuthor, so each call returns a new author that is already in the list,
	 * for the caller to fill in.
	 */
	private CommentAuthorElement.CommentAuthorExtLstFactory cmAuthorFactory;
	public final CommentAuthorElement.CommentAuthorExtLstFactory getCmAuthorFactory()
	{
		return cmAuthorFactory;
	}

	private CommentAuthorElement.CommentAuthorExtLstSetter cmAuthorAppender;

	public CommentAuthorList()
	{
		initialize();
	}

	public CommentAuthorList(XmlReader context)
	{
		load(context);
	}

	@Override
	protected void initDelegates()
	{
		cmAuthorFactory = new CommentAuthorElement.CommentAuthorExtLstFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentAuthorListElementData.AddCmAuthorInternal()";
			}

			@Override
			public CommentAuthorElement get()
			{
				return addCmAuthor();
			}
		};
		cmAuthorAppender = new CommentAuthorElement.CommentAuthorExtLstSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentAuthorListElementData.AppendCmAuthorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData)";
			}
		};
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void createChildren()
	{
		cmAuthors = new List<CommentAuthorElement>();
	}

	/**
	 * The author is added before it is returned, so whatever the caller sets on it later is
	 * written out with the list.
	 */
	private CommentAuthorElement addCmAuthor()
	{
		CommentAuthorElement result = new CommentAuthorElement();
		cmAuthors.addItem(result);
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

						// cmAuthor maps to 0; any other child name falls to default, is skipped
						// with its subtree, and sets skipRead so the next pass does not read past
						// the node that skip() landed on.
						switch (cmAuthorKey.indexOf(elementName))
						{
							case 0:
								{
									CommentAuthorElement tmpValue = new CommentAuthorElement(context);
									cmAuthors.addItem(tmpValue);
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
		// The prefix argument is ignored: the element is always written with prefix p and the
		// PresentationML namespace, and every child is named cmAuthor.
		context.writeStartElement("p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main");

		Iterator iterator = cmAuthors.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((CommentAuthorElement) iterator.next()).writeContent("p", context, "cmAuthor");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// runs even when writing a child throws.
			if (TypeUtil.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		context.writeEndElement();
	}
}
