/*
 * Holds an ordered list of build entries and moves it between XML and memory; each entry is a
 * ColorChoice that pairs one of four element names with a matching build object. Reading goes
 * through load into readContent, which turns each known child element into an entry. Writing goes
 * through writeContent, which emits the entries back in list order under prefix "p". The same
 * four-name table drives parsing, writing and addBuildInternal, which the delegate from
 * getItemFactory hands to callers that build the list by name. The list field is assigned only in
 * reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BuildListElement extends ElementBase2 {

	public static abstract class BuildListApplier extends Delegate {
		public abstract String getDelegateId();
		public abstract void apply(BuildListElement dst);

		/** As apply (the name callers use). */
		public final void set(BuildListElement value) {
			apply(value);
		}
	}

	public static abstract class BuildListFactory extends Delegate {
		public abstract String getDelegateId();
		public abstract BuildListElement get();

		/** As get (the name callers use). */
		public final BuildListElement create() {
			return get();
		}
	}

	/**
	 * Position matters: indexes 0 to 3 are the case labels in addBuildInternal, readContent and
	 * writeContent. Reordering or inserting a name here changes which class each switch builds or
	 * casts to.
	 */
	private static final FormatNameTable BUILD_TYPES
		= new FormatNameTable(
			"bldP",
			"bldDgm",
			"bldOleChart",
			"bldGraphic");

	private List<NamedValue> builds;
	private ColorChoice.ColorChoiceFactory addBuildDelegate;

	public BuildListElement() {
		initialize();
	}

	public BuildListElement(XmlReader reader) {
		load(reader);
	}

	/**
	 * Creates an empty build object for a known name, wraps it with that name and appends it. It
	 * returns the wrapper so the caller can fill it in; for example "bldDgm" gives index 1 and a
	 * new DiagramBuild. A name not in BUILD_TYPES throws and leaves the list unchanged.
	 */
	private ColorChoice addBuildInternal(String name) {
		Object value;
		String realName;

		switch (BUILD_TYPES.indexOf(name)) {
		case 0:
			realName = "bldP";
			value = new BuildParagraph();
			break;
		case 1:
			realName = "bldDgm";
			value = new DiagramBuild();
			break;
		case 2:
			realName = "bldOleChart";
			value = new BuildShapeData();
			break;
		case 3:
			realName = "bldGraphic";
			value = new GraphicalObjectBuild();
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}

		ColorChoice colorChoice = new ColorChoice(realName, value);
		builds.addItem(colorChoice);
		return colorChoice;
	}

	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void reset() {
		builds = new List<NamedValue>();
	}

	public final void addItem(NamedValue build) {
		builds.addItem(build);
	}

	/**
	 * Each child whose local name is in BUILD_TYPES is parsed by its own reader constructor and
	 * appended in document order. Any other child is skipped whole, and an empty element adds
	 * nothing.
	 */
	@Override
	protected void readContent(XmlReader reader) {
		String elementName = reader.getLocalName();

		boolean readNext_ = false;
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// after a skipped element the reader already stands on the next node
		while ((readNext_ && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != 15 || !StringUtil.isSame(reader.getLocalName(), elementName))) {
			readNext_ = false;
			if (reader.getNodeType() == 1) {
				switch (BUILD_TYPES.indexOf(reader.getLocalName())) {
				case 0:
					BuildParagraph paragraph = new BuildParagraph(reader);
					builds.addItem(new ColorChoice("bldP", paragraph));
					break;
				case 1:
					DiagramBuild diagram = new DiagramBuild(reader);
					builds.addItem(new ColorChoice("bldDgm", diagram));
					break;
				case 2:
					BuildShapeData shape = new BuildShapeData(reader);
					builds.addItem(new ColorChoice("bldOleChart", shape));
					break;
				case 3:
					GraphicalObjectBuild graphical = new GraphicalObjectBuild(reader);
					builds.addItem(new ColorChoice("bldGraphic", graphical));
					break;
				default:
					readNext_ = true;
					reader.skip();
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix,
		XmlWriter writer,
		String name) {
		writer.writeStartElement(prefix, name, null);

		// Entries are written in list order, each using its stored name as the element name. An
		// entry whose name is not in BUILD_TYPES, which addItem accepts, produces no output.
		Iterator it_ = builds.iterator();
		try {
			while (it_.hasNext()) {
				NamedValue build = (NamedValue) it_.next();

				switch (BUILD_TYPES.indexOf(build.getName())) {
				case 0:
					((BuildParagraph) build.getValue()).writeContent("p",
						writer,
						build.getName());
					break;
				case 1:
					((DiagramBuild) build.getValue()).writeContent("p", writer, build.getName());
					break;
				case 2:
					((BuildShapeData) build.getValue()).writeContent("p",
						writer,
						build.getName());
					break;
				case 3:
					((GraphicalObjectBuild) build.getValue()).writeContent("p",
						writer,
						build.getName());
					break;
				default:
					break;
				}
			}
		} finally {
			// The iterator is disposed even when a child's writeContent throws, but only if it
			// implements IDisposable.
			if (TypeUtil.isInstance(it_, IDisposable.class)) {
				((IDisposable) it_).dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {

		// Wraps addBuildInternal so the name-based add path can be handed out through
		// getItemFactory.
		addBuildDelegate = new ColorChoice.ColorChoiceFactory() {
			@Override
			public ColorChoice invoke(String name) {
				return addBuildInternal(name);
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BuildListElementData.AddBuildInternal(System.String)"; }
		};
	}

	public final ColorChoice.ColorChoiceFactory getItemFactory() {
		return addBuildDelegate;
	}

	/**
	 * The array is sized to the list by toArray, so an empty list gives a zero-length array.
	 */
	public final NamedValue[] getItems() {
		NamedValue[] buildArray = new NamedValue[0];
		return builds.toArray(buildArray);
	}
}
