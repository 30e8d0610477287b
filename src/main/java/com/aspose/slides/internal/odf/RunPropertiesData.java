/*
 * Reads a run-properties XML element into one list per known child name, and writes those lists
 * back out in a fixed order. A static name table turns each child's local name into an index.
 * readContent switches on that index to build the matching element object from the reader and
 * append it to that name's list; any name the table lacks is skipped. writeContent walks the lists
 * in table order, so this class sets the output order, not the input. createChildren must have
 * allocated every list before either method runs, and initDelegates fills a pair of delegate
 * fields for each of the 39 child names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Keeps a list per child name rather than a single field, so repeated occurrences of the same
 * child are all kept. The list an item sits in, not the item's type, decides which element name it
 * is written under later.
 */
public class RunPropertiesData extends ElementBase2
{
	/**
	 * Each name's position in this table is the case number readContent switches on. The table,
	 * the switch cases, the lists in createChildren and the write blocks must therefore stay in
	 * the same order. Inserting a name in the middle shifts every later index and sends elements
	 * into the wrong lists.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable runPropertyNames;
	/**
	 * Runs once when the class loads, so all instances share one table; the code here only ever
	 * calls indexOf on it.
	 */
	static
	{
		// There are 39 names, indexed 0 to 38: rStyle is 0 and goes to rStyles, sz is 23 and goes
		// to szList, oMath is 38 and goes to oMathList. The entry w at index 20 is a child element
		// name, distinct from the w prefix that writeContent puts on every child.
		runPropertyNames = new com.aspose.slides.internal.util.FormatNameTable(
			"rStyle",
			"rFonts",
			"b",
			"bCs",
			"i",
			"iCs",
			"caps",
			"smallCaps",
			"strike",
			"dstrike",
			"outline",
			"shadow",
			"emboss",
			"imprint",
			"noProof",
			"snapToGrid",
			"vanish",
			"webHidden",
			"color",
			"spacing",
			"w",
			"kern",
			"position",
			"sz",
			"szCs",
			"highlight",
			"u",
			"effect",
			"bdr",
			"shd",
			"fitText",
			"vertAlign",
			"rtl",
			"cs",
			"em",
			"lang",
			"eastAsianLayout",
			"specVanish",
			"oMath");
	}

	/**
	 * Used when there is no XML to read: setup goes through the inherited initialize instead of
	 * load. Neither constructor touches the child lists directly.
	 */
	public RunPropertiesData()
	{
		initialize();
	}

	/**
	 * Builds the object from XML through the inherited load rather than initialize. The reader is
	 * passed on unchanged, so its current position is what the reading code starts from.
	 */
	public RunPropertiesData(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		load(xmlReader);
	}

	private void readHeader(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
	}

	/**
	 * Gives every child name its own empty list, 39 in all. readContent appends to these with
	 * addItem and writeContent iterates over them, so a list left null here would throw as soon as
	 * its name is read or the object is written. Adding a child name needs a list here as well as
	 * a table entry, a switch case, a write block and fields.
	 */
	@Override
	protected void createChildren()
	{
		// rStyle is the only name stored as ValueElement.
		rStyles = new com.aspose.slides.Collections.Generic.List<ValueElement>();
		rFonts = new com.aspose.slides.Collections.Generic.List<RFontsElement>();
		// From here, DirtyAwareElement serves twenty names: b through webHidden, then rtl, cs,
		// specVanish and oMath. These lists hold the same type, so moving an item between them
		// changes only the element name it is written under.
		bs = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		bCsList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		iList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		iCsList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		capsList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		smallCapsList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		strikeList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		dstrikeList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		outlineList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		shadowList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		embossList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		imprintList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		noProofList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		snapToGridList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		vanishList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		webHiddenList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		// From color onward, most names get their own element type.
		colorList = new com.aspose.slides.Collections.Generic.List<ColorElement>();
		spacingList = new com.aspose.slides.Collections.Generic.List<SpacingElement>();
		wList = new com.aspose.slides.Collections.Generic.List<TextScaleElement>();
		// kern, sz and szCs share HalfPointElement, so only their lists keep them apart.
		kernList = new com.aspose.slides.Collections.Generic.List<HalfPointElement>();
		// position is the only name kept as SignedHpsMeasureElement.
		positionList = new com.aspose.slides.Collections.Generic.List<SignedHpsMeasureElement>();
		szList = new com.aspose.slides.Collections.Generic.List<HalfPointElement>();
		szCsList = new com.aspose.slides.Collections.Generic.List<HalfPointElement>();
		highlightList = new com.aspose.slides.Collections.Generic.List<HighlightElement>();
		uList = new com.aspose.slides.Collections.Generic.List<UnderlineElement>();
		effectList = new com.aspose.slides.Collections.Generic.List<TextEffectElement>();
		bdrList = new com.aspose.slides.Collections.Generic.List<BorderElement>();
		shdList = new com.aspose.slides.Collections.Generic.List<ShdElement>();
		fitTextList = new com.aspose.slides.Collections.Generic.List<IdElement>();
		vertAlignList = new com.aspose.slides.Collections.Generic.List<VerticalAlignElement>();
		rtlList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		csList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		// em is kept as IntegerValueElementData and eastAsianLayout as EastAsianLayoutData; their
		// delegate fields use matching AdderDelegate and OptionSetterDelegate types.
		emList = new com.aspose.slides.Collections.Generic.List<IntegerValueElementData>();
		langList = new com.aspose.slides.Collections.Generic.List<LanguageElement>();
		eastAsianLayoutList = new com.aspose.slides.Collections.Generic.List<EastAsianLayoutData>();
		specVanishList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
		oMathList = new com.aspose.slides.Collections.Generic.List<DirtyAwareElement>();
	}

	/**
	 * Collects the children of the element the reader stands on, stopping at the end tag whose
	 * local name equals that start tag's name. The name is taken from the reader before anything
	 * is read, so the reader must be on the run-properties start element when this is called.
	 * Children are matched by local name alone, so a child's namespace prefix does not change
	 * which list it joins.
	 */
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		// Taken up front because the reader moves away from the start tag. Comparing against this
		// name is the only way the loop recognises its own end tag.
		String elemName = xmlReader.getLocalName();
		readHeader(xmlReader);
		// A self-closing element has no children and no end tag. Entering the loop would read into
		// whatever follows and keep collecting until some later end tag with the same local name
		// turned up.
		boolean isEmpty = xmlReader.isEmptyElement();
		if (isEmpty)
		{
			return;
		}

		// newItem is reset at every start element, so a skipped name adds nothing. currentList
		// keeps whatever list the last known child used and is read only when newItem is set.
		ElementBase2 newItem = null;
		com.aspose.slides.Collections.Generic.List currentList = null;
		// True only for the one pass right after a skip; the next pass clears it again.
		boolean unknownElement = false;
		while (true)
		{
			// After skipping an unknown element the reader already stands on the next node, so it is not read again
			if ((!unknownElement || xmlReader.isEof())
				&& !xmlReader.read())
			{
				// read() returned false, meaning input ran out before the matching end tag. The
				// loop stops and keeps every child appended so far. When a skip lands at end of
				// input, read() is still called, and its false result ends the loop here as well.
				break;
			}
			// Cleared straight after the read decision, so one skip spares only one read.
			unknownElement = false;
			// 15: end element
			if (xmlReader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elemName))
			{
				// Only an end element carrying the run-properties name ends the loop. End tags
				// with other names, text, whitespace and comment nodes all fall through the two
				// checks and have no effect.
				break;
			}

			// 1: start element
			if (xmlReader.getNodeType() == 1)
			{
				// Clearing it here keeps an item built for an earlier child from being appended a
				// second time when this child turns out to be unknown.
				newItem = null;
				// For example, a child named sz gives index 23, so a HalfPointElement is built
				// from the reader and appended to szList. A second sz later in the same element is
				// appended too, leaving szList with two items in input order; neither overwrites
				// the other.
				switch (runPropertyNames.indexOf(xmlReader.getLocalName()))
				{
				case 0:
					// Each element constructor gets the reader while it stands on that child's
					// start tag. What the child reads, and where it leaves the reader, is decided
					// by that element type.
					newItem = new ValueElement(xmlReader);
					currentList = rStyles;
					break;
				case 1:
					newItem = new RFontsElement(xmlReader);
					currentList = rFonts;
					break;
				// Indexes 2 through 17 all build a DirtyAwareElement; only the target list
				// differs, and that list alone records which name was read.
				case 2:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = bs;
					break;
				case 3:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = bCsList;
					break;
				case 4:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = iList;
					break;
				case 5:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = iCsList;
					break;
				case 6:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = capsList;
					break;
				case 7:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = smallCapsList;
					break;
				case 8:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = strikeList;
					break;
				case 9:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = dstrikeList;
					break;
				case 10:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = outlineList;
					break;
				case 11:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = shadowList;
					break;
				case 12:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = embossList;
					break;
				case 13:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = imprintList;
					break;
				case 14:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = noProofList;
					break;
				case 15:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = snapToGridList;
					break;
				case 16:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = vanishList;
					break;
				case 17:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = webHiddenList;
					break;
				// From index 18 on, most names have their own element type. The exceptions are
				// kern, sz and szCs, which share HalfPointElement, and rtl, cs, specVanish and
				// oMath, which go back to DirtyAwareElement.
				case 18:
					newItem = new ColorElement(xmlReader);
					currentList = colorList;
					break;
				case 19:
					newItem = new SpacingElement(xmlReader);
					currentList = spacingList;
					break;
				// Index 20 is the child element named w, not the namespace prefix of the same
				// spelling.
				case 20:
					newItem = new TextScaleElement(xmlReader);
					currentList = wList;
					break;
				case 21:
					newItem = new HalfPointElement(xmlReader);
					currentList = kernList;
					break;
				// position uses SignedHpsMeasureElement, while kern, sz and szCs use
				// HalfPointElement.
				case 22:
					newItem = new SignedHpsMeasureElement(xmlReader);
					currentList = positionList;
					break;
				case 23:
					newItem = new HalfPointElement(xmlReader);
					currentList = szList;
					break;
				case 24:
					newItem = new HalfPointElement(xmlReader);
					currentList = szCsList;
					break;
				case 25:
					newItem = new HighlightElement(xmlReader);
					currentList = highlightList;
					break;
				case 26:
					newItem = new UnderlineElement(xmlReader);
					currentList = uList;
					break;
				case 27:
					newItem = new TextEffectElement(xmlReader);
					currentList = effectList;
					break;
				case 28:
					newItem = new BorderElement(xmlReader);
					currentList = bdrList;
					break;
				case 29:
					newItem = new ShdElement(xmlReader);
					currentList = shdList;
					break;
				case 30:
					newItem = new IdElement(xmlReader);
					currentList = fitTextList;
					break;
				case 31:
					newItem = new VerticalAlignElement(xmlReader);
					currentList = vertAlignList;
					break;
				case 32:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = rtlList;
					break;
				case 33:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = csList;
					break;
				case 34:
					newItem = new IntegerValueElementData(xmlReader);
					currentList = emList;
					break;
				case 35:
					newItem = new LanguageElement(xmlReader);
					currentList = langList;
					break;
				case 36:
					newItem = new EastAsianLayoutData(xmlReader);
					currentList = eastAsianLayoutList;
					break;
				case 37:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = specVanishList;
					break;
				case 38:
					newItem = new DirtyAwareElement(xmlReader);
					currentList = oMathList;
					break;
				// Any index without a case, including whatever indexOf returns for a name missing
				// from the table, lands here. skip() moves past the whole element with its
				// subtree, so unknown children are dropped and never reach writeContent's output.
				default:
					xmlReader.skip();
					unknownElement = true;
					break;
				}

				// Unknown names leave newItem null, which keeps the stale currentList from
				// receiving anything.
				if (newItem != null)
				{
					currentList.addItem(newItem);
				}
			}
		}
	}

	/**
	 * Writes a start element with the caller's prefix and name, then every stored child in table
	 * order, then the end element. Children always get the prefix w, whatever namespacePrefix is,
	 * and each gets its element name from the block that writes its list. Because order comes from
	 * the blocks, input holding i followed by b is written as b then i. Empty lists write nothing.
	 */
	@Override
	public void writeContent(String namespacePrefix, com.aspose.slides.internal.xml.XmlWriter xmlWriter, String elementName)
	{
		// The caller chooses the outer prefix and element name, so the same data can be written
		// under any element name. No namespace URI is given to the writer.
		xmlWriter.writeStartElement(namespacePrefix, elementName, null);

		// rStyle is written first, matching its index 0 in the name table.
		Iterator rStyleIterator = rStyles.iterator();
		try
		{
			while (rStyleIterator.hasNext())
			{
				((ValueElement) rStyleIterator.next()).writeContent("w", xmlWriter, "rStyle");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable; otherwise the finally
			// block does nothing. The finally block also runs when a child's writeContent throws,
			// and the exception then leaves this method before the outer end element is written.
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(rStyleIterator, IDisposable.class))
			{
				((IDisposable) rStyleIterator).dispose();
			}
		}

		// rFonts follows rStyle, as it does in the table. The cast in each block must match the
		// type readContent puts into that list, or writing throws ClassCastException as soon as
		// the list is non-empty.
		Iterator rFontsIterator = rFonts.iterator();
		try
		{
			while (rFontsIterator.hasNext())
			{
				((RFontsElement) rFontsIterator.next()).writeContent("w", xmlWriter, "rFonts");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(rFontsIterator, IDisposable.class))
			{
				((IDisposable) rFontsIterator).dispose();
			}
		}

		// The twenty DirtyAwareElement lists each need a block of their own. The literal name
		// passed to writeContent is all that tells b apart from i or caps in the output.
		Iterator bIterator = bs.iterator();
		try
		{
			while (bIterator.hasNext())
			{
				((DirtyAwareElement) bIterator.next()).writeContent("w", xmlWriter, "b");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(bIterator, IDisposable.class))
			{
				((IDisposable) bIterator).dispose();
			}
		}

		Iterator bCsIterator = bCsList.iterator();
		try
		{
			while (bCsIterator.hasNext())
			{
				((DirtyAwareElement) bCsIterator.next()).writeContent("w", xmlWriter, "bCs");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(bCsIterator, IDisposable.class))
			{
				((IDisposable) bCsIterator).dispose();
			}
		}

		// A list with several items writes all of them in a row. Two i children read from input
		// both come out here, before any iCs.
		Iterator iIterator = iList.iterator();
		try
		{
			while (iIterator.hasNext())
			{
				((DirtyAwareElement) iIterator.next()).writeContent("w", xmlWriter, "i");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iIterator, IDisposable.class))
			{
				((IDisposable) iIterator).dispose();
			}
		}

		Iterator iCsIterator = iCsList.iterator();
		try
		{
			while (iCsIterator.hasNext())
			{
				((DirtyAwareElement) iCsIterator.next()).writeContent("w", xmlWriter, "iCs");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iCsIterator, IDisposable.class))
			{
				((IDisposable) iCsIterator).dispose();
			}
		}

		Iterator capsIterator = capsList.iterator();
		try
		{
			while (capsIterator.hasNext())
			{
				((DirtyAwareElement) capsIterator.next()).writeContent("w", xmlWriter, "caps");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(capsIterator, IDisposable.class))
			{
				((IDisposable) capsIterator).dispose();
			}
		}

		Iterator smallCapsIterator = smallCapsList.iterator();
		try
		{
			while (smallCapsIterator.hasNext())
			{
				((DirtyAwareElement) smallCapsIterator.next()).writeContent("w", xmlWriter, "smallCaps");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(smallCapsIterator, IDisposable.class))
			{
				((IDisposable) smallCapsIterator).dispose();
			}
		}

		// strike and dstrike share a type but keep separate lists and blocks, so each keeps its
		// own element name and count.
		Iterator strikeIterator = strikeList.iterator();
		try
		{
			while (strikeIterator.hasNext())
			{
				((DirtyAwareElement) strikeIterator.next()).writeContent("w", xmlWriter, "strike");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(strikeIterator, IDisposable.class))
			{
				((IDisposable) strikeIterator).dispose();
			}
		}

		Iterator dstrikeIterator = dstrikeList.iterator();
		try
		{
			while (dstrikeIterator.hasNext())
			{
				((DirtyAwareElement) dstrikeIterator.next()).writeContent("w", xmlWriter, "dstrike");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(dstrikeIterator, IDisposable.class))
			{
				((IDisposable) dstrikeIterator).dispose();
			}
		}

		Iterator outlineIterator = outlineList.iterator();
		try
		{
			while (outlineIterator.hasNext())
			{
				((DirtyAwareElement) outlineIterator.next()).writeContent("w", xmlWriter, "outline");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(outlineIterator, IDisposable.class))
			{
				((IDisposable) outlineIterator).dispose();
			}
		}

		Iterator shadowIterator = shadowList.iterator();
		try
		{
			while (shadowIterator.hasNext())
			{
				((DirtyAwareElement) shadowIterator.next()).writeContent("w", xmlWriter, "shadow");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(shadowIterator, IDisposable.class))
			{
				((IDisposable) shadowIterator).dispose();
			}
		}

		Iterator embossIterator = embossList.iterator();
		try
		{
			while (embossIterator.hasNext())
			{
				((DirtyAwareElement) embossIterator.next()).writeContent("w", xmlWriter, "emboss");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(embossIterator, IDisposable.class))
			{
				((IDisposable) embossIterator).dispose();
			}
		}

		Iterator imprintIterator = imprintList.iterator();
		try
		{
			while (imprintIterator.hasNext())
			{
				((DirtyAwareElement) imprintIterator.next()).writeContent("w", xmlWriter, "imprint");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(imprintIterator, IDisposable.class))
			{
				((IDisposable) imprintIterator).dispose();
			}
		}

		Iterator noProofIterator = noProofList.iterator();
		try
		{
			while (noProofIterator.hasNext())
			{
				((DirtyAwareElement) noProofIterator.next()).writeContent("w", xmlWriter, "noProof");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(noProofIterator, IDisposable.class))
			{
				((IDisposable) noProofIterator).dispose();
			}
		}

		Iterator snapToGridIterator = snapToGridList.iterator();
		try
		{
			while (snapToGridIterator.hasNext())
			{
				((DirtyAwareElement) snapToGridIterator.next()).writeContent("w", xmlWriter, "snapToGrid");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(snapToGridIterator, IDisposable.class))
			{
				((IDisposable) snapToGridIterator).dispose();
			}
		}

		// vanish is written in its table position, sixteenth, regardless of where it appeared
		// among its siblings in the input.
		Iterator vanishIterator = vanishList.iterator();
		try
		{
			while (vanishIterator.hasNext())
			{
				((DirtyAwareElement) vanishIterator.next()).writeContent("w", xmlWriter, "vanish");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(vanishIterator, IDisposable.class))
			{
				((IDisposable) vanishIterator).dispose();
			}
		}

		Iterator webHiddenIterator = webHiddenList.iterator();
		try
		{
			while (webHiddenIterator.hasNext())
			{
				((DirtyAwareElement) webHiddenIterator.next()).writeContent("w", xmlWriter, "webHidden");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(webHiddenIterator, IDisposable.class))
			{
				((IDisposable) webHiddenIterator).dispose();
			}
		}

		// color opens the run of names with dedicated element types; each block casts to the type
		// readContent builds for that index.
		Iterator colorIterator = colorList.iterator();
		try
		{
			while (colorIterator.hasNext())
			{
				((ColorElement) colorIterator.next()).writeContent("w", xmlWriter, "color");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(colorIterator, IDisposable.class))
			{
				((IDisposable) colorIterator).dispose();
			}
		}

		Iterator spacingIterator = spacingList.iterator();
		try
		{
			while (spacingIterator.hasNext())
			{
				((SpacingElement) spacingIterator.next()).writeContent("w", xmlWriter, "spacing");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(spacingIterator, IDisposable.class))
			{
				((IDisposable) spacingIterator).dispose();
			}
		}

		// Here w is both the prefix argument and the child's element name.
		Iterator wIterator = wList.iterator();
		try
		{
			while (wIterator.hasNext())
			{
				((TextScaleElement) wIterator.next()).writeContent("w", xmlWriter, "w");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(wIterator, IDisposable.class))
			{
				((IDisposable) wIterator).dispose();
			}
		}

		// kern, sz and szCs all hold HalfPointElement items; the literal names kern, sz and szCs
		// are all that set their output apart.
		Iterator kernIterator = kernList.iterator();
		try
		{
			while (kernIterator.hasNext())
			{
				((HalfPointElement) kernIterator.next()).writeContent("w", xmlWriter, "kern");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(kernIterator, IDisposable.class))
			{
				((IDisposable) kernIterator).dispose();
			}
		}

		Iterator positionIterator = positionList.iterator();
		try
		{
			while (positionIterator.hasNext())
			{
				((SignedHpsMeasureElement) positionIterator.next()).writeContent("w", xmlWriter, "position");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(positionIterator, IDisposable.class))
			{
				((IDisposable) positionIterator).dispose();
			}
		}

		// sz comes before szCs in the table, so all sz items are written before any szCs item.
		Iterator szIterator = szList.iterator();
		try
		{
			while (szIterator.hasNext())
			{
				((HalfPointElement) szIterator.next()).writeContent("w", xmlWriter, "sz");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(szIterator, IDisposable.class))
			{
				((IDisposable) szIterator).dispose();
			}
		}

		Iterator szCsIterator = szCsList.iterator();
		try
		{
			while (szCsIterator.hasNext())
			{
				((HalfPointElement) szCsIterator.next()).writeContent("w", xmlWriter, "szCs");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(szCsIterator, IDisposable.class))
			{
				((IDisposable) szCsIterator).dispose();
			}
		}

		Iterator highlightIterator = highlightList.iterator();
		try
		{
			while (highlightIterator.hasNext())
			{
				((HighlightElement) highlightIterator.next()).writeContent("w", xmlWriter, "highlight");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(highlightIterator, IDisposable.class))
			{
				((IDisposable) highlightIterator).dispose();
			}
		}

		Iterator uIterator = uList.iterator();
		try
		{
			while (uIterator.hasNext())
			{
				((UnderlineElement) uIterator.next()).writeContent("w", xmlWriter, "u");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(uIterator, IDisposable.class))
			{
				((IDisposable) uIterator).dispose();
			}
		}

		Iterator effectIterator = effectList.iterator();
		try
		{
			while (effectIterator.hasNext())
			{
				((TextEffectElement) effectIterator.next()).writeContent("w", xmlWriter, "effect");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(effectIterator, IDisposable.class))
			{
				((IDisposable) effectIterator).dispose();
			}
		}

		Iterator bdrIterator = bdrList.iterator();
		try
		{
			while (bdrIterator.hasNext())
			{
				((BorderElement) bdrIterator.next()).writeContent("w", xmlWriter, "bdr");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(bdrIterator, IDisposable.class))
			{
				((IDisposable) bdrIterator).dispose();
			}
		}

		Iterator shdIterator = shdList.iterator();
		try
		{
			while (shdIterator.hasNext())
			{
				((ShdElement) shdIterator.next()).writeContent("w", xmlWriter, "shd");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(shdIterator, IDisposable.class))
			{
				((IDisposable) shdIterator).dispose();
			}
		}

		// fitText items were read as IdElement and are cast back to that type here.
		Iterator fitTextIterator = fitTextList.iterator();
		try
		{
			while (fitTextIterator.hasNext())
			{
				((IdElement) fitTextIterator.next()).writeContent("w", xmlWriter, "fitText");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(fitTextIterator, IDisposable.class))
			{
				((IDisposable) fitTextIterator).dispose();
			}
		}

		Iterator vertAlignIterator = vertAlignList.iterator();
		try
		{
			while (vertAlignIterator.hasNext())
			{
				((VerticalAlignElement) vertAlignIterator.next()).writeContent("w", xmlWriter, "vertAlign");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(vertAlignIterator, IDisposable.class))
			{
				((IDisposable) vertAlignIterator).dispose();
			}
		}

		// rtl and cs go back to DirtyAwareElement after the dedicated types. They are written
		// between vertAlign and em, not beside the other on/off names.
		Iterator rtlIterator = rtlList.iterator();
		try
		{
			while (rtlIterator.hasNext())
			{
				((DirtyAwareElement) rtlIterator.next()).writeContent("w", xmlWriter, "rtl");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(rtlIterator, IDisposable.class))
			{
				((IDisposable) rtlIterator).dispose();
			}
		}

		Iterator csIterator = csList.iterator();
		try
		{
			while (csIterator.hasNext())
			{
				((DirtyAwareElement) csIterator.next()).writeContent("w", xmlWriter, "cs");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(csIterator, IDisposable.class))
			{
				((IDisposable) csIterator).dispose();
			}
		}

		Iterator emIterator = emList.iterator();
		try
		{
			while (emIterator.hasNext())
			{
				((IntegerValueElementData) emIterator.next()).writeContent("w", xmlWriter, "em");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(emIterator, IDisposable.class))
			{
				((IDisposable) emIterator).dispose();
			}
		}

		// lang is written after em and before eastAsianLayout, in table order.
		Iterator langIterator = langList.iterator();
		try
		{
			while (langIterator.hasNext())
			{
				((LanguageElement) langIterator.next()).writeContent("w", xmlWriter, "lang");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(langIterator, IDisposable.class))
			{
				((IDisposable) langIterator).dispose();
			}
		}

		Iterator eastAsianLayoutIterator = eastAsianLayoutList.iterator();
		try
		{
			while (eastAsianLayoutIterator.hasNext())
			{
				((EastAsianLayoutData) eastAsianLayoutIterator.next()).writeContent("w", xmlWriter, "eastAsianLayout");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(eastAsianLayoutIterator, IDisposable.class))
			{
				((IDisposable) eastAsianLayoutIterator).dispose();
			}
		}

		Iterator specVanishIterator = specVanishList.iterator();
		try
		{
			while (specVanishIterator.hasNext())
			{
				((DirtyAwareElement) specVanishIterator.next()).writeContent("w", xmlWriter, "specVanish");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(specVanishIterator, IDisposable.class))
			{
				((IDisposable) specVanishIterator).dispose();
			}
		}

		// oMath is written last, matching index 38. A new name appended to the table would need
		// its block after this one to keep the table order.
		Iterator oMathIterator = oMathList.iterator();
		try
		{
			while (oMathIterator.hasNext())
			{
				((DirtyAwareElement) oMathIterator.next()).writeContent("w", xmlWriter, "oMath");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(oMathIterator, IDisposable.class))
			{
				((IDisposable) oMathIterator).dispose();
			}
		}

		// Closes the element opened at the start. It is reached only when no child write threw, so
		// an exception leaves the output without the closing tag.
		xmlWriter.writeEndElement();
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * Creates an adder and an appender for each of the 39 child names and stores them in the
	 * fields below. Each is an anonymous subclass of a delegate type nested in the element class
	 * of that name's list, and overrides only getDelegateId to return a fixed qualified string.
	 * Every adder's string ends in an empty parameter list, and every appender's string names a
	 * single parameter type.
	 */
	@Override
	protected void initDelegates()
	{
		// Returns the same constant on every call. The adder for rStyle pairs with the appender
		// built next, whose string adds a parameter type.
		rStyleAdder = new ValueElement.ContentDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddRStyleInternal()";
			}
		};

		rStyleAppender = new ValueElement.WriteDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendRStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
			}
		};

		// rFonts uses the delegate types nested in RFontsElement, following the same adder and
		// appender pattern.
		rFontsAdder = new RFontsElement.RFontsAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddRFontsInternal()";
			}
		};

		rFontsAppender = new RFontsElement.RFontsAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendRFontsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FontsElementData)";
			}
		};

		// b through webHidden, and later rtl, cs, specVanish and oMath, all use AddDirtyDelegate
		// paired with OnOffAppender. This matches their DirtyAwareElement lists; only the returned
		// strings differ, and each appender string names the same parameter type.
		bAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddBInternal()";
			}
		};

		bAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendBInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		bCsAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddBCsInternal()";
			}
		};

		bCsAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendBCsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		iAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddIInternal()";
			}
		};

		iAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendIInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		iCsAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddICsInternal()";
			}
		};

		iCsAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendICsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		capsAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddCapsInternal()";
			}
		};

		capsAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendCapsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		smallCapsAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSmallCapsInternal()";
			}
		};

		smallCapsAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSmallCapsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		strikeAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddStrikeInternal()";
			}
		};

		strikeAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendStrikeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		dstrikeAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddDstrikeInternal()";
			}
		};

		dstrikeAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendDstrikeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		outlineAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddOutlineInternal()";
			}
		};

		outlineAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendOutlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		shadowAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddShadowInternal()";
			}
		};

		shadowAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendShadowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		embossAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddEmbossInternal()";
			}
		};

		embossAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendEmbossInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		imprintAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddImprintInternal()";
			}
		};

		imprintAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendImprintInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		noProofAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddNoProofInternal()";
			}
		};

		noProofAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendNoProofInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		snapToGridAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSnapToGridInternal()";
			}
		};

		snapToGridAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSnapToGridInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		vanishAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddVanishInternal()";
			}
		};

		vanishAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendVanishInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		webHiddenAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddWebHiddenInternal()";
			}
		};

		webHiddenAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendWebHiddenInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		// From color on, each name uses the delegate types nested in its own element class,
		// mirroring the types chosen in readContent.
		colorAdder = new ColorElement.ColorAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddColorInternal()";
			}
		};

		colorAppender = new ColorElement.ColorAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ColorElementData)";
			}
		};

		spacingAdder = new SpacingElement.SpacingAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSpacingInternal()";
			}
		};

		spacingAppender = new SpacingElement.SpacingAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSpacingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SignedTwipsMeasureElementData)";
			}
		};

		wAdder = new TextScaleElement.TextScaleAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddWInternal()";
			}
		};

		wAppender = new TextScaleElement.TextScaleAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendWInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_TextScaleElementData)";
			}
		};

		// kern, sz and szCs share the HalfPointElement types HpsMeasureAdder and
		// HpsMeasureAppender, just as they share that element type in their lists.
		kernAdder = new HalfPointElement.HpsMeasureAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddKernInternal()";
			}
		};

		kernAppender = new HalfPointElement.HpsMeasureAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendKernInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_HpsMeasureElementData)";
			}
		};

		// position takes its delegate types from SignedHpsMeasureElement, matching the only list
		// of that type.
		positionAdder = new SignedHpsMeasureElement.SignedHpsMeasureAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddPositionInternal()";
			}
		};

		positionAppender = new SignedHpsMeasureElement.SignedHpsMeasureAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendPositionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SignedHpsMeasureElementData)";
			}
		};

		szAdder = new HalfPointElement.HpsMeasureAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSzInternal()";
			}
		};

		szAppender = new HalfPointElement.HpsMeasureAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSzInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_HpsMeasureElementData)";
			}
		};

		szCsAdder = new HalfPointElement.HpsMeasureAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSzCsInternal()";
			}
		};

		szCsAppender = new HalfPointElement.HpsMeasureAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSzCsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_HpsMeasureElementData)";
			}
		};

		highlightAdder = new HighlightElement.HighlightAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddHighlightInternal()";
			}
		};

		highlightAppender = new HighlightElement.HighlightAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendHighlightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_HighlightElementData)";
			}
		};

		uAdder = new UnderlineElement.UnderlineAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddUInternal()";
			}
		};

		uAppender = new UnderlineElement.UnderlineAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendUInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_UnderlineElementData)";
			}
		};

		effectAdder = new TextEffectElement.TextEffectAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddEffectInternal()";
			}
		};

		effectAppender = new TextEffectElement.TextEffectAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendEffectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_TextEffectElementData)";
			}
		};

		bdrAdder = new BorderElement.BorderAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddBdrInternal()";
			}
		};

		bdrAppender = new BorderElement.BorderAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendBdrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_BorderElementData)";
			}
		};

		shdAdder = new ShdElement.ShdAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddShdInternal()";
			}
		};

		shdAppender = new ShdElement.ShdAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendShdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ShdElementData)";
			}
		};

		// fitText pairs IdElement.Adder with IdElement.Setter. The setter is still stored in a
		// field named fitTextAppender.
		fitTextAdder = new IdElement.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddFitTextInternal()";
			}
		};

		fitTextAppender = new IdElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendFitTextInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FitTextElementData)";
			}
		};

		vertAlignAdder = new VerticalAlignElement.VerticalAlignAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddVertAlignInternal()";
			}
		};

		vertAlignAppender = new VerticalAlignElement.VerticalAlignAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendVertAlignInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_VerticalAlignRunElementData)";
			}
		};

		// rtl and cs return to the DirtyAwareElement delegate types used by the earlier on/off
		// names.
		rtlAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddRtlInternal()";
			}
		};

		rtlAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendRtlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		csAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddCsInternal()";
			}
		};

		csAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendCsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		// em uses AdderDelegate with OptionSetterDelegate from IntegerValueElementData, and
		// eastAsianLayout below uses the same-named pair from EastAsianLayoutData.
		emAdder = new IntegerValueElementData.AdderDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddEmInternal()";
			}
		};

		emAppender = new IntegerValueElementData.OptionSetterDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendEmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_EmElementData)";
			}
		};

		langAdder = new LanguageElement.LanguageAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddLangInternal()";
			}
		};

		langAppender = new LanguageElement.LanguageAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendLangInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_LanguageElementData)";
			}
		};

		eastAsianLayoutAdder = new EastAsianLayoutData.AdderDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddEastAsianLayoutInternal()";
			}
		};

		eastAsianLayoutAppender = new EastAsianLayoutData.OptionSetterDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendEastAsianLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_EastAsianLayoutElementData)";
			}
		};

		// specVanish and oMath end the sequence with the DirtyAwareElement pair, matching their
		// list types and the last two table entries.
		specVanishAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSpecVanishInternal()";
			}
		};

		specVanishAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSpecVanishInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		oMathAdder = new DirtyAwareElement.AddDirtyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddOMathInternal()";
			}
		};

		oMathAppender = new DirtyAwareElement.OnOffAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendOMathInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
	}

	// Child element lists and their delegates

	private List<ValueElement> rStyles;
	/**
	 * Each child name has three fields: its list, and the adder and appender that initDelegates
	 * assigns. readContent fills the list and writeContent reads it in order. The delegates are
	 * set once by initDelegates and left as they are by both methods.
	 */
	private ValueElement.ContentDelegate rStyleAdder;
	private ValueElement.WriteDelegate rStyleAppender;

	/**
	 * rFonts and bs, like rStyles, have no List suffix but play the same role as the other lists.
	 */
	private List<RFontsElement> rFonts;
	private RFontsElement.RFontsAdder rFontsAdder;
	private RFontsElement.RFontsAppender rFontsAppender;

	/**
	 * Holds every b child read, duplicates included, in input order.
	 */
	private List<DirtyAwareElement> bs;
	private DirtyAwareElement.AddDirtyDelegate bAdder;
	private DirtyAwareElement.OnOffAppender bAppender;

	private List<DirtyAwareElement> bCsList;
	private DirtyAwareElement.AddDirtyDelegate bCsAdder;
	private DirtyAwareElement.OnOffAppender bCsAppender;

	private List<DirtyAwareElement> iList;
	private DirtyAwareElement.AddDirtyDelegate iAdder;
	private DirtyAwareElement.OnOffAppender iAppender;

	private List<DirtyAwareElement> iCsList;
	private DirtyAwareElement.AddDirtyDelegate iCsAdder;
	private DirtyAwareElement.OnOffAppender iCsAppender;

	private List<DirtyAwareElement> capsList;
	private DirtyAwareElement.AddDirtyDelegate capsAdder;
	private DirtyAwareElement.OnOffAppender capsAppender;

	private List<DirtyAwareElement> smallCapsList;
	private DirtyAwareElement.AddDirtyDelegate smallCapsAdder;
	private DirtyAwareElement.OnOffAppender smallCapsAppender;

	private List<DirtyAwareElement> strikeList;
	private DirtyAwareElement.AddDirtyDelegate strikeAdder;
	private DirtyAwareElement.OnOffAppender strikeAppender;

	private List<DirtyAwareElement> dstrikeList;
	private DirtyAwareElement.AddDirtyDelegate dstrikeAdder;
	private DirtyAwareElement.OnOffAppender dstrikeAppender;

	private List<DirtyAwareElement> outlineList;
	private DirtyAwareElement.AddDirtyDelegate outlineAdder;
	private DirtyAwareElement.OnOffAppender outlineAppender;

	private List<DirtyAwareElement> shadowList;
	private DirtyAwareElement.AddDirtyDelegate shadowAdder;
	private DirtyAwareElement.OnOffAppender shadowAppender;

	private List<DirtyAwareElement> embossList;
	private DirtyAwareElement.AddDirtyDelegate embossAdder;
	private DirtyAwareElement.OnOffAppender embossAppender;

	private List<DirtyAwareElement> imprintList;
	private DirtyAwareElement.AddDirtyDelegate imprintAdder;
	private DirtyAwareElement.OnOffAppender imprintAppender;

	private List<DirtyAwareElement> noProofList;
	private DirtyAwareElement.AddDirtyDelegate noProofAdder;
	private DirtyAwareElement.OnOffAppender noProofAppender;

	private List<DirtyAwareElement> snapToGridList;
	private DirtyAwareElement.AddDirtyDelegate snapToGridAdder;
	private DirtyAwareElement.OnOffAppender snapToGridAppender;

	private List<DirtyAwareElement> vanishList;
	private DirtyAwareElement.AddDirtyDelegate vanishAdder;
	private DirtyAwareElement.OnOffAppender vanishAppender;

	private List<DirtyAwareElement> webHiddenList;
	private DirtyAwareElement.AddDirtyDelegate webHiddenAdder;
	private DirtyAwareElement.OnOffAppender webHiddenAppender;

	private List<ColorElement> colorList;
	private ColorElement.ColorAdder colorAdder;
	private ColorElement.ColorAppender colorAppender;

	private List<SpacingElement> spacingList;
	private SpacingElement.SpacingAdder spacingAdder;
	private SpacingElement.SpacingAppender spacingAppender;

	/**
	 * List for the child element named w, read at index 20.
	 */
	private List<TextScaleElement> wList;
	private TextScaleElement.TextScaleAdder wAdder;
	private TextScaleElement.TextScaleAppender wAppender;

	private List<HalfPointElement> kernList;
	private HalfPointElement.HpsMeasureAdder kernAdder;
	private HalfPointElement.HpsMeasureAppender kernAppender;

	private List<SignedHpsMeasureElement> positionList;
	private SignedHpsMeasureElement.SignedHpsMeasureAdder positionAdder;
	private SignedHpsMeasureElement.SignedHpsMeasureAppender positionAppender;

	/**
	 * szList and szCsList hold the same item type; only the name each is written under differs.
	 */
	private List<HalfPointElement> szList;
	private HalfPointElement.HpsMeasureAdder szAdder;
	private HalfPointElement.HpsMeasureAppender szAppender;

	private List<HalfPointElement> szCsList;
	private HalfPointElement.HpsMeasureAdder szCsAdder;
	private HalfPointElement.HpsMeasureAppender szCsAppender;

	private List<HighlightElement> highlightList;
	private HighlightElement.HighlightAdder highlightAdder;
	private HighlightElement.HighlightAppender highlightAppender;

	private List<UnderlineElement> uList;
	private UnderlineElement.UnderlineAdder uAdder;
	private UnderlineElement.UnderlineAppender uAppender;

	private List<TextEffectElement> effectList;
	private TextEffectElement.TextEffectAdder effectAdder;
	private TextEffectElement.TextEffectAppender effectAppender;

	private List<BorderElement> bdrList;
	private BorderElement.BorderAdder bdrAdder;
	private BorderElement.BorderAppender bdrAppender;

	private List<ShdElement> shdList;
	private ShdElement.ShdAdder shdAdder;
	private ShdElement.ShdAppender shdAppender;

	/**
	 * fitText's second delegate is an IdElement.Setter, unlike the appender types the other names
	 * use.
	 */
	private List<IdElement> fitTextList;
	private IdElement.Adder fitTextAdder;
	private IdElement.Setter fitTextAppender;

	private List<VerticalAlignElement> vertAlignList;
	private VerticalAlignElement.VerticalAlignAdder vertAlignAdder;
	private VerticalAlignElement.VerticalAlignAppender vertAlignAppender;

	private List<DirtyAwareElement> rtlList;
	private DirtyAwareElement.AddDirtyDelegate rtlAdder;
	private DirtyAwareElement.OnOffAppender rtlAppender;

	private List<DirtyAwareElement> csList;
	private DirtyAwareElement.AddDirtyDelegate csAdder;
	private DirtyAwareElement.OnOffAppender csAppender;

	private List<IntegerValueElementData> emList;
	private IntegerValueElementData.AdderDelegate emAdder;
	private IntegerValueElementData.OptionSetterDelegate emAppender;

	private List<LanguageElement> langList;
	private LanguageElement.LanguageAdder langAdder;
	private LanguageElement.LanguageAppender langAppender;

	private List<EastAsianLayoutData> eastAsianLayoutList;
	private EastAsianLayoutData.AdderDelegate eastAsianLayoutAdder;
	private EastAsianLayoutData.OptionSetterDelegate eastAsianLayoutAppender;

	private List<DirtyAwareElement> specVanishList;
	private DirtyAwareElement.AddDirtyDelegate specVanishAdder;
	private DirtyAwareElement.OnOffAppender specVanishAppender;

	/**
	 * oMath's fields come last, matching its last place in the table, the switch and the write
	 * sequence.
	 */
	private List<DirtyAwareElement> oMathList;
	private DirtyAwareElement.AddDirtyDelegate oMathAdder;
	private DirtyAwareElement.OnOffAppender oMathAppender;
}
