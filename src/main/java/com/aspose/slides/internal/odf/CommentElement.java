/*
 * Keeps one comment and moves it between XML and memory: author id, index, a position child, text,
 * an optional extension list, and a date value held in textBuffer. load leads to readContent,
 * which calls readAttributes for authorId, dt and idx and then reads the pos, text and extLst
 * children. writeContent writes them back with prefix "p". reset appends EMPTY_TEXT to textBuffer,
 * and writeContent compares textBuffer against EMPTY_TEXT to decide whether to write dt.
 * createChildren supplies a default pos, which writeContent always emits.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommentElement extends ElementBase2 {

	public static abstract class CommentExtLstFactory extends Delegate {
		public abstract String getDelegateId();
		public abstract CommentElement get();
	}

	public static abstract class CommentExtLstSetter extends Delegate {
		public abstract String getDelegateId();
	}

	/**
	 * A separate copy of ConvertTarget.EMPTY; reset and writeContent both use it as the reference
	 * value for textBuffer.
	 */
	public static final ConvertTarget EMPTY_TEXT = ConvertTarget.EMPTY.copy();
	/**
	 * Indexes 0 to 2 name child elements handled in readContent, and 3 to 5 name attributes
	 * handled in readAttributes.
	 */
	private static final FormatNameTable ATTRIBUTE_NAMES
		= new FormatNameTable(
			"pos",
			"text",
			"extLst",
			"authorId",
			"dt",
			"idx");

	private ExtLstHolder.ExtLstFactory extLstFactory;
	private ExtLstHolder.ExtLstSetter extLstSetter;
	private CommentExtList extLst;
	private long idx;
	private long authorId;
	private CommentPos pos;
	private String text;
	/**
	 * Receives the parsed dt attribute, appendText values and EMPTY_TEXT from reset. It is created
	 * with the object, so it is never null.
	 */
	private ConvertTarget textBuffer = new ConvertTarget();

	public CommentElement() {
		initialize();
	}

	public CommentElement(XmlReader reader) {
		load(reader);
	}

	private void setExtLstInternal(ExtLstHolder extLst) {
		this.extLst = (CommentExtList) extLst;
	}

	/**
	 * Refuses a second list, including one already read from an extLst child.
	 */
	private ExtLstHolder addExtLstInternal() {
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new CommentExtList();
		return extLst;
	}

	/**
	 * Uses the same two-step lookup as the other elements: first by getName, then through
	 * getQualifiedName on a miss. xmlns attributes are skipped and unknown ones ignored.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean readNext_ = true;

			// unsigned values are kept in a long
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
			case 3:
				authorId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 4:
				// The dt value is parsed into a ConvertTarget and appended into textBuffer rather
				// than stored in a field of its own.
				ConvertTarget.parse(reader.getValue(),
					StringUtils.getEncoding(),
					16)
					.appendTo(textBuffer);
				break;
			case 5:
				idx = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			default:
				readNext_ = false;
				break;
			}

			if (readNext_)
				continue;
			// not matched by its full name, try the local name
			switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader))) {
			case 3:
				authorId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 4:
				ConvertTarget.parse(reader.getValue(),
					StringUtils.getEncoding(),
					16)
					.appendTo(textBuffer);
				break;
			case 5:
				idx = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			}
		}
		reader.moveToElement();
	}

	public final long getIdx() {
		return idx;
	}

	public final CommentPos getPos() {
		return pos;
	}

	public final String getText() {
		return text;
	}

	@Override
	protected void reset() {
		EMPTY_TEXT.appendTo(textBuffer);
	}

	public final void setAuthorId(long value) {
		authorId = value;
	}

	/**
	 * A pos or extLst child replaces any existing value. Unknown children are skipped whole.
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
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				case 0:
					pos = new CommentPos(reader);
					break;
				case 1:
					// The text starts from readString. Unless the element was empty, the reader
					// then keeps reading and appending each further readString result until it
					// stands on a node of type 15.
					text = reader.readString();
					if (!reader.isEmptyElement()) {
						while (reader.getNodeType() != 15) {
							reader.read();
							text = StringUtil.append(text,
								reader.readString());
						}
					}
					break;
				case 2:
					extLst = new CommentExtList(reader);
					break;
				default:
					readNext_ = true;
					reader.skip();
				}
			}
		}
	}

	/**
	 * Adds value into textBuffer through appendTo; how it combines with what is already there is
	 * decided by ConvertTarget.
	 */
	public final void appendText(ConvertTarget value) {
		value.appendTo(textBuffer);
	}

	public final void setText(String value) {
		text = value;
	}

	@Override
	public void writeContent(String prefix,
		XmlWriter writer,
		String name) {
		writer.writeStartElement(prefix, name, null);
		writer.writeAttribute("authorId", XmlConvert.toString(authorId));
		// dt is written only when ConvertTarget.isSet reports true for textBuffer against
		// EMPTY_TEXT. It is formatted from textBuffer.copy() with a pattern of seven
		// fractional-second digits followed by the K zone specifier.
		if (ConvertTarget.isSet(textBuffer, EMPTY_TEXT)) {
			writer.writeAttribute("dt",
				XmlConvert.formatDateTime(textBuffer.copy(),
					"yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		writer.writeAttribute("idx", XmlConvert.toString(idx));
		// pos is written with no null check, so it depends on createChildren or a pos child having
		// set it. text goes through writeTextElement with the last argument false.
		pos.writeContent("p", writer, "pos");
		writeTextElement("p",
			writer,
			"text",
			text,
			false);
		if (extLst != null) {
			extLst.writeContent("p",
				writer,
				"extLst");
		}
		writer.writeEndElement();
	}

	public final ExtLstHolder getExtLst() {
		return extLst;
	}

	@Override
	protected void createChildren() {
		pos = new CommentPos();
	}

	@Override
	protected void initDelegates() {
		// Both delegates route to the private extLst handlers; the setter is reachable through
		// getExtLstSetterDelegate.
		extLstFactory = new ExtLstHolder.ExtLstFactory() {
			@Override
			public ExtLstHolder create() { return addExtLstInternal(); }
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData.AddExtLstInternal()"; }
		};
		extLstSetter = new ExtLstHolder.ExtLstSetter() {
			@Override
			public void assign(ExtLstHolder value) { setExtLstInternal(value); }
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }
		};
	}

	public final void setIdx(long value) {
		idx = value;
	}

	public final ExtLstHolder.ExtLstSetter getExtLstSetterDelegate() {
		return extLstSetter;
	}

	public final long getAuthorId() {
		return authorId;
	}

	/**
	 * Returns the field itself, so changes the caller makes to it affect what writeContent emits.
	 */
	public final ConvertTarget getTextBuffer() {
		return textBuffer;
	}
}
