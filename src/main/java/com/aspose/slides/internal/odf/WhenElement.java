/*
 * Holds one conditional branch of a diagram layout definition: string and integer attributes plus
 * an ordered list of child nodes (alg, shape, presOf, constrLst, ruleLst, forEach, layoutNode,
 * choose, extLst), each wrapped in a ColorChoice tagged with its element name. reset fills the
 * attribute defaults and creates the child list, readAttributes overwrites attributes from the
 * reader, and readContent appends children in document order. addChildNode appends empty children
 * through the delegate from initDelegates. writeContent writes only attributes that differ from
 * the reset defaults, except func, op and val, which it always writes, and then every child in
 * list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class WhenElement extends ElementBase
{

	/**
	 * Children in document or insertion order; the list is created in reset, so addChildNode and
	 * readContent need reset to have run before they append.
	 */
	private List<ColorChoice> children;

	private String name;

	public static abstract class WhenElementFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class WhenElementSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Indices 0 to 8 are child element names used by addChildNode, readContent and writeContent;
	 * indices 9 to 19 are attribute names used by readAttributes, so inserting an entry shifts
	 * every case label.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable childNames =
		new com.aspose.slides.internal.util.FormatNameTable(new String[]{
			"alg",
			"shape",
			"presOf",
			"constrLst",
			"ruleLst",
			"forEach",
			"layoutNode",
			"choose",
			"extLst",
			"name",
			"axis",
			"ptType",
			"hideLastTrans",
			"st",
			"cnt",
			"step",
			"func",
			"arg",
			"op",
			"val",
		});

	public WhenElement()
	{
		initialize();
	}

	public WhenElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}
	
	private ColorChoice.ColorChoiceFactory childNodeFactory;

	/**
	 * Maps a child name to a new empty element of the matching type, appends it and returns it;
	 * addChildNode("ruleLst") finds index 4 and appends a RuleList choice. Any name outside 0 to
	 * 8, attribute names such as axis included, throws "Wrong element: " followed by that name.
	 * Repeated names are allowed and accumulate.
	 */
	private ColorChoice addChildNode(String ns)
	{
		ColorChoice result = null;

		switch (childNames.indexOf(ns))
		{
			case 0:
				{
					result  = new ColorChoice("alg", new AlgorithmElement());
					break;
				}
			case 1:
				{
					result = new ColorChoice("shape", new ShapeElement3());
					break;
				}
			case 2:
				{
					result = new ColorChoice("presOf", new PresOfElement());
					break;
				}
			case 3:
				{
					result = new ColorChoice("constrLst", new ConstrList());
					break;
				}
			case 4:
				{
					result = new ColorChoice("ruleLst", new RuleList());
					break;
				}
			case 5:
				{
					result = new ColorChoice("forEach", new ForEachElementData());
					break;
				}
			case 6:
				{
					result = new ColorChoice("layoutNode", new LayoutNodeElementData());
					break;
				}
			case 7:
				{
					result = new ColorChoice("choose", new ChooseElementData());
					break;
				}
			case 8:
				{
					result = new ColorChoice("extLst", new ExtLst());
					break;
				}
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", ns));
		}

		children.addItem(result);
		return result;
	}

	private String axis;

	private String ptType;

	private String hideLastTrans;

	private String st;

	private String cnt;

	/**
	 * op and func hold integer codes from OpConverter and FuncConverter; the other attributes keep
	 * their raw text.
	 */
	private int op;

	private int func;

	private String arg;

	private String val;

	private String step;

	/**
	 * Stores each recognized attribute, with func and op passed through their converters and all
	 * others kept as read. The first lookup uses the reader's name, the second the key from
	 * getQualifiedName, and attributes matching neither are dropped.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Skip name space definitions.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			switch (childNames.indexOf(reader.getName()))
			{
				case 9:
					this.name = reader.getValue();
					break;

				case 10:
					this.axis = reader.getValue();
					break;

				case 11:
					this.ptType = reader.getValue();
					break;

				case 12:
					this.hideLastTrans = reader.getValue();
					break;

				case 13:
					this.st = reader.getValue();
					break;

				case 14:
					this.cnt = reader.getValue();
					break;

				case 15:
					this.step = reader.getValue();
					break;

				case 16:
					this.func = FuncConverter.parse(reader.getValue());
					break;

				case 17:
					this.arg = reader.getValue();
					break;

				case 18:
					this.op = OpConverter.parse(reader.getValue());
					break;

				case 19:
					this.val = reader.getValue();
					break;

				default:
					handled = false;
					break;
			}

			// Retry with the attribute key when the name was not recognized.
			if (!handled)
			{
				switch (childNames.indexOf(getQualifiedName(reader)))
				{
					case 9:
						this.name = reader.getValue();
						break;

					case 10:
						this.axis = reader.getValue();
						break;

					case 11:
						this.ptType = reader.getValue();
						break;

					case 12:
						this.hideLastTrans = reader.getValue();
						break;

					case 13:
						this.st = reader.getValue();
						break;

					case 14:
						this.cnt = reader.getValue();
						break;

					case 15:
						this.step = reader.getValue();
						break;

					case 16:
						this.func = FuncConverter.parse(reader.getValue());
						break;

					case 17:
						this.arg = reader.getValue();
						break;

					case 18:
						this.op = OpConverter.parse(reader.getValue());
						break;

					case 19:
						this.val = reader.getValue();
						break;

					default:
						break;
				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void initDelegates()
	{
		childNodeFactory = new ColorChoice.ColorChoiceFactory(){@Override public ColorChoice invoke(String ns){return addChildNode(ns);}
@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_WhenElementData.AddChildNodeInternal(System.String)";}
};
	}

	/**
	 * These defaults are what writeContent compares against, so changing one here without its
	 * check there makes writeContent emit or omit the wrong attributes; val gets no default here.
	 */
	@Override
	protected void reset()
	{
		this.name = "";
		this.axis = "none";
		this.ptType = "all";
		this.hideLastTrans = "true";
		this.st = "1";
		this.cnt = "0";
		this.step = "1";
		this.func = 0;
		this.arg = "none";
		this.op = 0;
		this.children = new List<>();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String endElement = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After a skip the reader already stands on the next node.
		boolean skipped = false;
		// The skipped flag lets the node left behind by skip() be handled without another read().
		while ((skipped && !reader.isEof()) || reader.read())
		{
			// 15: end element
			if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), endElement))
			{
				break;
			}

			skipped = false;

			// 1: element
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// Each recognized child is appended in document order, so repeated and interleaved
			// children are kept; names at indices 9 to 19 fall to default and are skipped with
			// their subtree.
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case (1 - 1):
					children.addItem(new ColorChoice("alg",new AlgorithmElement(reader)));
					break;

				case (2 - 1):
					children.addItem(new ColorChoice("shape", new ShapeElement3(reader)));
					break;

				case (3 - 1):
					children.addItem(new ColorChoice("presOf", new PresOfElement(reader)));
					break;

				case (4 - 1):
					children.addItem(new ColorChoice("constrLst", new ConstrList(reader)));
					break;

				case (5 - 1):
					children.addItem(new ColorChoice("ruleLst", new RuleList(reader)));
					break;

				case (6 - 1):
					children.addItem(new ColorChoice("forEach", new ForEachElementData(reader)));
					break;

				case (7 - 1):
					children.addItem(new ColorChoice("layoutNode", new LayoutNodeElementData(reader)));
					break;

				case (8 - 1):
					children.addItem(new ColorChoice("choose", new ChooseElementData(reader)));
					break;

				case (9 - 1):
					children.addItem(new ColorChoice("extLst", new ExtLst(reader)));
					break;

				default:
					reader.skip();
					skipped = true;
					break;
			}

		}
	}

	/**
	 * Attributes equal to their reset default are omitted: axis "none" is not written, while axis
	 * "ch" is.
	 */
	@Override
	public void writeContent(String prefix,com.aspose.slides.internal.xml.XmlWriter writer,String tag)
	{
		writer.writeStartElement(prefix, tag, null);

		if(!"".equals(name)) writer.writeAttributeString("name", name);
		if(!"none".equals(axis)) writer.writeAttributeString("axis", axis);
		if(!"all".equals(ptType)) writer.writeAttributeString("ptType", ptType);
		if(!"true".equals(hideLastTrans)) writer.writeAttributeString("hideLastTrans", hideLastTrans);
		if(!"1".equals(st)) writer.writeAttributeString("st", st);
		if(!"0".equals(cnt)) writer.writeAttributeString("cnt", cnt);
		if(!"1".equals(step)) writer.writeAttributeString("step", step);

		// func and op are always written through their converters, even at the default 0.
		writer.writeAttributeString("func", FuncConverter.format(func));
		if(!"none".equals(arg)) writer.writeAttributeString("arg", arg);
		writer.writeAttributeString("op", OpConverter.format(op));

		// val is written whatever its value, since it has no default to compare against.
		writer.writeAttributeString("val", val);

		// Children are written in list order, each cast back to the type its tag names; a tag
		// outside indices 0 to 8 writes nothing.
		Iterator<ColorChoice> iterator = this.children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice choice = iterator.next();
				switch (childNames.indexOf(choice.getName()))
				{
					case 0:
						{
							((AlgorithmElement)choice.getValue()).writeContent("dgm", writer, choice.getName());
							break;
						}
					case 1:
						{
							((ShapeElement3)choice.getValue()).writeContent("dgm", writer, choice.getName());
							break;
						}
					case 2:
						{
							((PresOfElement)choice.getValue()).writeContent("dgm", writer, choice.getName());
							break;
						}
					case 3:
						{
							((ConstrList)choice.getValue()).writeContent("dgm", writer, choice.getName());
							break;
						}
					case 4:
						{
							((RuleList)choice.getValue()).writeContent("dgm", writer, choice.getName());
							break;
						}
					case 5:
						{
							((ForEachElementData)choice.getValue()).writeContent("dgm", writer, choice.getName());
							break;
						}
					case 6:
						{
							((LayoutNodeElementData)choice.getValue()).writeContent("dgm", writer, choice.getName());
							break;
						}
					case 7:
						{
							((ChooseElementData)choice.getValue()).writeContent("dgm", writer, choice.getName());
							break;
						}
					case 8:
						{
							((ExtLst)choice.getValue()).writeContent("dgm", writer, choice.getName());
							break;
						}
				}
			}
		}
		finally
		{
			// Disposes the iterator when it implements IDisposable, even if a child's write
			// throws.
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * Integer code from FuncConverter.parse, or 0 after reset.
	 */
	public final int getFunc()
	{
		return func;
	}

	public final String getArg()
	{
		return arg;
	}

	public final int getOp()
	{
		return op;
	}

	public final String getAxis()
	{
		return axis;
	}

	public final String getPtType()
	{
		return ptType;
	}

	public final String getHideLastTrans()
	{
		return hideLastTrans;
	}

	public final String getSt()
	{
		return st;
	}

	public final String getCnt()
	{
		return cnt;
	}

	public final String getStep()
	{
		return step;
	}

	public final String getVal()
	{
		return val;
	}

	/**
	 * Returns the children as an array built from the list.
	 */
	public final ColorChoice[] getChildren()
	{
		return children.toArray(new ColorChoice[0]);
	}
}
