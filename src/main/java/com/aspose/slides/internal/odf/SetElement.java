/*
 * Holds one ODF set animation node as a flat collection of target, timing and SMIL attributes,
 * with no child nodes. readContent fills the fields through readAttributes and skips any nested
 * elements until it reaches its own end tag. writeContent emits the attribute name, plus every
 * other attribute that is set or differs from its reset default, and the getters expose the parsed
 * values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlStreamReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SetElement extends ElementBase {
	/**
	 * writeContent() omits restart and restartDefault when they equal these values, so an explicit
	 * default does not survive a round trip.
	 */
	public static final int DEFAULT_RESTART = RestartDefaultConverter.fromName("default");
	public static final int DEFAULT_RESTART_DEFAULT = RestartConverter.fromName("inherit");
	/**
	 * Entry positions are the switch cases in readAttributes; for example, smil:to is index 3 and
	 * smil:additive is index 17, so inserting or reordering names shifts every case.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable("smil:targetElement",
		"anim:sub-item",
		"smil:attributeName",
		"smil:to",
		"smil:begin",
		"smil:end",
		"smil:dur",
		"smil:repeatDur",
		"smil:repeatCount",
		"smil:restart",
		"smil:restartDefault",
		"smil:fill",
		"smil:fillDefault",
		"smil:accelerate",
		"smil:decelerate",
		"smil:autoReverse",
		"smil:accumulate",
		"smil:additive");
	private int fillDefault;
	private String begin;
	private String end;
	private double accelerate;
	private String dur;
	private double decelerate;
	private boolean autoReverse;
	private String repeatDur;
	/**
	 * accumulate and additive are parsed with their converter's parse and written back with
	 * format; 0 means absent and is never written.
	 */
	private int accumulate;
	private int additive;
	private String targetElement;
	private String repeatCount;
	private String subItem;
	private int restart;
	private String attributeName;
	private int restartDefault;
	private String to;
	private int fill;
	public SetElement() {
		initialize();
	}

	/**
	 * Builds the node from a reader positioned on its start tag, which is how
	 * SeqElement.readContent creates set children.
	 */
	public SetElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		load(reader);
	}

	/**
	 * Stores every recognised attribute of the current element, skipping namespace declarations
	 * and ignoring unknown names. restart goes through RestartDefaultConverter and restartDefault
	 * through RestartConverter, matching the default constants above.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			// The name exactly as reported is tried first, so smil:restart gives index 9; only a
			// miss falls back to the name resolved by the base class.
			switch (attributeNames.indexOf(reader.getName())) {
				case 0:
					this.targetElement = reader.getValue();
					break;
				case 1:
					this.subItem = reader.getValue();
					break;
				case 2:
					this.attributeName = reader.getValue();
					break;
				case 3:
					this.to = reader.getValue();
					break;
				case 4:
					this.begin = reader.getValue();
					break;
				case 5:
					this.end = reader.getValue();
					break;
				case 6:
					this.dur = reader.getValue();
					break;
				case 7:
					this.repeatDur = reader.getValue();
					break;
				case 8:
					this.repeatCount = reader.getValue();
					break;
				case 9:
					this.restart = RestartDefaultConverter.fromName(reader.getValue());
					break;
				case 10:
					this.restartDefault = RestartConverter.fromName(reader.getValue());
					break;
				case 11:
					this.fill = FillConverter.fromName(reader.getValue());
					break;
				case 12:
					this.fillDefault = FillDefaultConverter.fromName(reader.getValue());
					break;
				case 13:
					this.accelerate = parseDouble(reader.getValue());
					break;
				case 14:
					this.decelerate = parseDouble(reader.getValue());
					break;
				case 15:
					this.autoReverse = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 16:
					this.accumulate = AccumulateConverter.parse(reader.getValue());
					break;
				case 17:
					this.additive = AdditiveConverter.parse(reader.getValue());
					break;
				default:
					handled = false;
					break;
			}
			if (!handled) {
				// Retry with the attribute name as resolved by the base class
				switch (attributeNames.indexOf(getQualifiedName(reader))) {
					case 0:
						this.targetElement = reader.getValue();
						break;
					case 1:
						this.subItem = reader.getValue();
						break;
					case 2:
						this.attributeName = reader.getValue();
						break;
					case 3:
						this.to = reader.getValue();
						break;
					case 4:
						this.begin = reader.getValue();
						break;
					case 5:
						this.end = reader.getValue();
						break;
					case 6:
						this.dur = reader.getValue();
						break;
					case 7:
						this.repeatDur = reader.getValue();
						break;
					case 8:
						this.repeatCount = reader.getValue();
						break;
					case 9:
						this.restart = RestartDefaultConverter.fromName(reader.getValue());
						break;
					case 10:
						this.restartDefault = RestartConverter.fromName(reader.getValue());
						break;
					case 11:
						this.fill = FillConverter.fromName(reader.getValue());
						break;
					case 12:
						this.fillDefault = FillDefaultConverter.fromName(reader.getValue());
						break;
					case 13:
						this.accelerate = parseDouble(reader.getValue());
						break;
					case 14:
						this.decelerate = parseDouble(reader.getValue());
						break;
					case 15:
						this.autoReverse = XmlValueConverter.toBoolean(reader.getValue());
						break;
					case 16:
						this.accumulate = AccumulateConverter.parse(reader.getValue());
						break;
					case 17:
						this.additive = AdditiveConverter.parse(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader back to the element node so readContent can test isEmptyElement.
		reader.moveToElement();
	}

	public final int getFill() {
		return this.fill;
	}

	public final String getTo() {
		return this.to;
	}

	public final String getBegin() {
		return this.begin;
	}

	public final int getFillDefault() {
		return this.fillDefault;
	}

	public final String getEnd() {
		return this.end;
	}

	public final double getAccelerate() {
		return this.accelerate;
	}

	public final double getDecelerate() {
		return this.decelerate;
	}

	/**
	 * Only enumerated, numeric and boolean fields are given the values writeContent omits; string
	 * fields keep whatever they hold.
	 */
	@Override
	protected void reset() {
		this.restart = DEFAULT_RESTART;
		this.restartDefault = DEFAULT_RESTART_DEFAULT;
		this.fill = 0;
		this.fillDefault = 0;
		this.accelerate = 0;
		this.decelerate = 0;
		this.autoReverse = false;
		this.accumulate = 0;
		this.additive = 0;
	}

	/**
	 * The local name is captured before the attributes are read so the loop can find the matching
	 * end tag. A self-closing element returns at once.
	 */
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// After a skip the reader already stands on the next node, so no read is needed
		boolean breakRead = false;
		// Loops until the end tag with this element's local name (node type 15), or until read
		// reports the end of input.
		while ((breakRead && !reader.isEof()) || reader.read()) {
			breakRead = false;
			if (reader.getNodeType() == 15) {
				if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), nodeName)) {
					return;
				}
			}
			switch (reader.getNodeType()) {
				case 1: {
					// Child elements are not supported and are skipped
					attributeNames.indexOf(reader.getLocalName());
					// skip consumes the whole unsupported subtree and leaves the reader on the
					// next node, so breakRead keeps the loop from reading past that node.
					reader.skip();
					breakRead = true;
					break;
				}
			}
		}
	}

	/**
	 * Opens the element, writes the attributes in a fixed order (each only when set or
	 * non-default), then closes it; a set node never writes children.
	 */
	@Override
	public void writeContent(String wrapperName, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
		writer.startElement(wrapperName, name, null);
		if (this.targetElement != null) {
			writer.writeAttribute("smil:targetElement", this.targetElement);
		}
		if (this.subItem != null) {
			writer.writeAttribute("anim:sub-item", this.subItem);
		}
		// Unlike the other attributes, this one has no null or default check and is written every
		// time.
		writer.writeAttribute("smil:attributeName", this.attributeName);
		if (this.to != null) {
			writer.writeAttribute("smil:to", this.to);
		}
		if (this.begin != null) {
			writer.writeAttribute("smil:begin", this.begin);
		}
		if (this.end != null) {
			writer.writeAttribute("smil:end", this.end);
		}
		if (this.dur != null) {
			writer.writeAttribute("smil:dur", this.dur);
		}
		if (this.repeatDur != null) {
			writer.writeAttribute("smil:repeatDur", this.repeatDur);
		}
		if (this.repeatCount != null) {
			writer.writeAttribute("smil:repeatCount", this.repeatCount);
		}
		if (this.restart != DEFAULT_RESTART) {
			writer.writeAttribute("smil:restart",
				RestartDefaultConverter.toName(this.restart));
		}
		if (this.restartDefault != DEFAULT_RESTART_DEFAULT) {
			writer.writeAttribute("smil:restartDefault", RestartConverter.toName(this.restartDefault));
		}
		if (this.fill != 0) {
			writer.writeAttribute("smil:fill", FillConverter.toName(this.fill));
		}
		if (this.fillDefault != 0) {
			writer.writeAttribute("smil:fillDefault",
				FillDefaultConverter.toName(this.fillDefault));
		}
		// Zero accelerate, decelerate, accumulate and additive are left out, so a parsed value of
		// 0 is not written back.
		if (this.accelerate != 0) {
			writer.writeAttribute("smil:accelerate", XmlValueConverter.toString(this.accelerate));
		}
		if (this.decelerate != 0) {
			writer.writeAttribute("smil:decelerate", XmlValueConverter.toString(this.decelerate));
		}
		// Only true is ever written here.
		if (this.autoReverse) {
			writer.writeAttribute("smil:autoReverse",
				this.autoReverse ? "true" : "false");
		}
		if (this.accumulate != 0) {
			writer.writeAttribute("smil:accumulate",
				AccumulateConverter.format(this.accumulate));
		}
		if (this.additive != 0) {
			writer.writeAttribute("smil:additive", AdditiveConverter.format(this.additive));
		}
		writer.endElement();
	}

	public final String getDur() {
		return this.dur;
	}

	public final boolean isAutoReverse() {
		return this.autoReverse;
	}

	public final int getAccumulate() {
		return this.accumulate;
	}

	@Override
	protected void createChildren() {
	}

	public final String getRepeatDur() {
		return this.repeatDur;
	}

	@Override
	protected void initDelegates() {
	}

	public final String getTargetElement() {
		return this.targetElement;
	}

	public final String getRepeatCount() {
		return this.repeatCount;
	}

	public final String getSubItem() {
		return this.subItem;
	}

	public final int getAdditive() {
		return this.additive;
	}

	/**
	 * Holds the value parsed through RestartDefaultConverter, or DEFAULT_RESTART when the
	 * attribute was absent and reset had run.
	 */
	public final int getRestart() {
		return this.restart;
	}

	public final String getAttributeName() {
		return this.attributeName;
	}

	public final int getRestartDefault() {
		return this.restartDefault;
	}
}
