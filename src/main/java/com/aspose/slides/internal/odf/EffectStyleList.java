/*
 * Holds an ordered list of effect-style entries. readContent turns each child whose local name is
 * effectStyle into an EffectStyleItemParser built from the reader, appends it, and skips every
 * other child. writeContent emits the wrapper element and then each entry, in list order, as
 * a:effectStyle. The add delegate lets outside code create an empty entry that is appended to the
 * same list. getEffectStyles returns the entries as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class EffectStyleList extends ElementBase {
	private static final FormatNameTable childNames;

	static {
		childNames = new FormatNameTable("effectStyle");
	}

	/**
	 * reset recreates this list empty. Both parsing and addEffectStyle append here, so entries
	 * keep document order, followed by any added later.
	 */
	private List<EffectStyleItemParser> effectStyles;
	private EffectStyleItemParser.EffectStyleItemSetter appendDelegate;
	private EffectStyleItemParser.EffectStyleItemFactory addDelegate;

	public EffectStyleList() {
		initialize();
	}

	public EffectStyleList(XmlReader reader) {
		load(reader);
	}

	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Called through addDelegate. The new item is appended before it is returned, so the caller
	 * fills in an entry that is already part of the list.
	 */
	private EffectStyleItemParser addEffectStyle() {
		EffectStyleItemParser effectStyle = new EffectStyleItemParser();
		effectStyles.addItem(effectStyle);
		return effectStyle;
	}

	@Override
	protected void reset() {
		effectStyles = new List<EffectStyleItemParser>();
	}

	@Override
	protected void readContent(XmlReader reader) {
		String parentName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// after skip() the reader already stands on the next node, so read() is only needed at the end of input
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), parentName))) {
			skipped = false;
			if (reader.getNodeType() != 1) {
				continue;
			}
			// Index 0 is effectStyle, the only name in the table. Any other name yields a
			// different index and falls through to skip.
			if (childNames.indexOf(reader.getLocalName()) == 0) {
				EffectStyleItemParser effectStyle = new EffectStyleItemParser(reader);
				effectStyles.addItem(effectStyle);
				// The child is handed to the item's reader-based constructor. skipped stays false,
				// so the next pass calls read().
				continue;
			}
			reader.skip();
			skipped = true;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String parentName) {
		writer.writeStartElement(prefix, parentName, null);
		Iterator<EffectStyleItemParser> iterator = effectStyles.iterator();
		try {
			while (iterator.hasNext()) {
				// Entries are always written with prefix a and name effectStyle, whatever prefix
				// the list itself uses.
				iterator.next().writeContent("a", writer, "effectStyle");
			}
		} finally {
			// The iterator is disposed in finally only if it implements IDisposable, so it is
			// released even when writing an entry fails.
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
		addDelegate = new EffectStyleItemParser.EffectStyleItemFactory() {
			@Override
			public EffectStyleItemParser create() {
				return addEffectStyle();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleListElementData.AddEffectStyleInternal()";
			}
		};
		appendDelegate = new EffectStyleItemParser.EffectStyleItemSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleListElementData.AppendEffectStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData)";
			}
		};
	}

	public final EffectStyleItemParser.EffectStyleItemFactory getAddDelegate() {
		return addDelegate;
	}

	public final EffectStyleItemParser[] getEffectStyles() {
		return effectStyles.toArray(new EffectStyleItemParser[0]);
	}
}
