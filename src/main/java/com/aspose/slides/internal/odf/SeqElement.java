/*
 * Holds one ODF animation sequence node: its timing and preset attributes plus an ordered list of
 * child animation nodes. Each child is stored as a NamedValue that pairs the element name with a
 * typed element object. readContent first pulls the attributes through readAttributes, then walks
 * the child elements up to its own end tag, building each known child from the reader and skipping
 * unknown ones. createChild, reached through the delegate set in initDelegates, instead appends an
 * empty child of the named kind. writeContent emits only the attributes that differ from the reset
 * defaults, then writes each child in list order under the anim wrapper.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlStreamReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class SeqElement extends ElementBase {
	/**
	 * These four defaults are the values writeContent() leaves out. An attribute that spells out one of
	 * them is read in, but it is not written back.
	 */
	public static final int NODE_TYPE_DEFAULT = AnimationTriggerMap.fromName("default");
	public static final int PRESET_CLASS_CUSTOM = AnimationPresetMap.fromName("custom");
	/**
	 * restart is parsed and written through RestartDefaultConverter, and restartDefault through
	 * RestartConverter, so each default constant here is resolved by the same converter its field
	 * uses.
	 */
	public static final int RESTART_DEFAULT = RestartDefaultConverter.fromName("default");
	public static final int RESTART_DEFAULT_INHERIT = RestartConverter.fromName("inherit");
	/**
	 * Positions in this table are used directly as switch cases: entries 0 to 10 are child element
	 * names and entries 11 to 30 are attribute names. Inserting or reordering an entry shifts
	 * every case in createChild, readAttributes, readContent and writeContent.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("animate",
		"set",
		"animateMotion",
		"animateColor",
		"animateTransform",
		"transitionFilter",
		"par",
		"seq",
		"iterate",
		"audio",
		"command",
		"presentation:node-type",
		"presentation:preset-id",
		"presentation:preset-sub-type",
		"presentation:preset-class",
		"presentation:master-element",
		"presentation:group-id",
		"anim:id",
		"smil:endsync",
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
		"smil:autoReverse");
	private String dur;
	private String presetSubType;
	private int presetClass;
	private String repeatDur;
	private String masterElement;
	private String repeatCount;
	private int restart;
	/**
	 * Child nodes in document order, shared by createChild, readContent, writeContent and
	 * getChildArray; reset replaces the list with a new empty one.
	 */
	private List<NamedValue> children;
	private String groupId;
	private int restartDefault;
	private int fill;
	private String animId;
	/**
	 * Assigned by initDelegates; it forwards a child element name to createChild on this instance.
	 */
	private NamedValue.CreateNamedValueDelegate elementFactory;
	private int endSync;
	private int nodeType;
	private int fillDefault;
	private double accelerate;
	private String begin;
	private double decelerate;
	private String presetId;
	private String end;
	private boolean autoReverse;
	/**
	 * createChild uses this form to add an empty nested seq.
	 */
	public SeqElement() {
		initialize();
	}

	/**
	 * Builds the node from a reader positioned on its start tag, which is how readContent creates
	 * nested seq children.
	 */
	public SeqElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		load(reader);
	}

	/**
	 * Maps a child element name to a new empty element of the matching type, appends it to
	 * children and returns it so the caller can fill it. Only table entries 0 to 10 are accepted;
	 * any other name throws. For example, createChild("smil:dur") falls to default because its
	 * index is 21.
	 */
	private NamedValue createChild(String name) {
		NamedValue child;
		switch (elementNames.indexOf(name)) {
			case 0: child =
				new NamedValue("animate", new AnimateElement());
				break;
			case 1: child =
				new NamedValue("set", new SetElement());
				break;
			case 2: child =
				new NamedValue("animateMotion", new AnimateMotionElement());
				break;
			case 3: child =
				new NamedValue("animateColor", new AnimateColorElement());
				break;
			// animateTransform is paired with AnimationBehavior here, and readContent and
			// writeContent use the same pairing, so all three must change together.
			case 4: child =
				new NamedValue("animateTransform", new AnimationBehavior());
				break;
			case 5: child =
				new NamedValue("transitionFilter", new TransitionFilterElement());
				break;
			case 6: child =
				new NamedValue("par", new ParAnimation());
				break;
			case 7: child =
				new NamedValue("seq", new SeqElement());
				break;
			case 8: child =
				new NamedValue("iterate", new IterateElement());
				break;
			case 9: child =
				new NamedValue("audio", new AudioElement());
				break;
			case 10: child =
				new NamedValue("command", new CommandElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}
		// The child is appended only after the switch, so a rejected name leaves the list
		// unchanged.
		this.children.addItem(child);
		return child;
	}

	/**
	 * Walks every attribute of the current element and stores those named in table entries 11 to
	 * 30. Enumerated values go through their converters and numbers through parseDouble. Namespace
	 * declarations are skipped, and unknown attributes are ignored without error.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			// The first lookup uses the name exactly as the reader reports it, prefix included; an
			// attribute reported as smil:dur hits index 21 and sets dur.
			switch (elementNames.indexOf(reader.getName())) {
				case 11:
					this.nodeType = AnimationTriggerMap.fromName(reader.getValue());
					break;
				case 12:
					this.presetId = reader.getValue();
					break;
				case 13:
					this.presetSubType = reader.getValue();
					break;
				case 14:
					this.presetClass = AnimationPresetMap.fromName(reader.getValue());
					break;
				case 15:
					this.masterElement = reader.getValue();
					break;
				case 16:
					this.groupId = reader.getValue();
					break;
				case 17:
					this.animId = reader.getValue();
					break;
				case 18:
					this.endSync = EndSyncConverter.fromName(reader.getValue());
					break;
				case 19:
					this.begin = reader.getValue();
					break;
				case 20:
					this.end = reader.getValue();
					break;
				case 21:
					this.dur = reader.getValue();
					break;
				case 22:
					this.repeatDur = reader.getValue();
					break;
				case 23:
					this.repeatCount = reader.getValue();
					break;
				case 24:
					this.restart = RestartDefaultConverter.fromName(reader.getValue());
					break;
				case 25:
					this.restartDefault = RestartConverter.fromName(reader.getValue());
					break;
				case 26:
					this.fill = FillConverter.fromName(reader.getValue());
					break;
				case 27:
					this.fillDefault = FillDefaultConverter.fromName(reader.getValue());
					break;
				case 28:
					this.accelerate = parseDouble(reader.getValue());
					break;
				case 29:
					this.decelerate = parseDouble(reader.getValue());
					break;
				case 30:
					this.autoReverse = XmlValueConverter.toBoolean(reader.getValue());
					break;
				default:
					handled = false;
					break;
			}
			// Only attributes that missed the first lookup are retried, and a second miss leaves
			// them ignored.
			if (!handled) {
				// Retry with the attribute name as resolved by the base class
				switch (elementNames.indexOf(getQualifiedName(reader))) {
					case 11:
						this.nodeType = AnimationTriggerMap.fromName(reader.getValue());
						break;
					case 12:
						this.presetId = reader.getValue();
						break;
					case 13:
						this.presetSubType = reader.getValue();
						break;
					case 14:
						this.presetClass = AnimationPresetMap.fromName(reader.getValue());
						break;
					case 15:
						this.masterElement = reader.getValue();
						break;
					case 16:
						this.groupId = reader.getValue();
						break;
					case 17:
						this.animId = reader.getValue();
						break;
					case 18:
						this.endSync = EndSyncConverter.fromName(reader.getValue());
						break;
					case 19:
						this.begin = reader.getValue();
						break;
					case 20:
						this.end = reader.getValue();
						break;
					case 21:
						this.dur = reader.getValue();
						break;
					case 22:
						this.repeatDur = reader.getValue();
						break;
					case 23:
						this.repeatCount = reader.getValue();
						break;
					case 24:
						this.restart = RestartDefaultConverter.fromName(reader.getValue());
						break;
					case 25:
						this.restartDefault = RestartConverter.fromName(reader.getValue());
						break;
					case 26:
						this.fill = FillConverter.fromName(reader.getValue());
						break;
					case 27:
						this.fillDefault = FillDefaultConverter.fromName(reader.getValue());
						break;
					case 28:
						this.accelerate = parseDouble(reader.getValue());
						break;
					case 29:
						this.decelerate = parseDouble(reader.getValue());
						break;
					case 30:
						this.autoReverse = XmlValueConverter.toBoolean(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which readContent needs
		// before it calls isEmptyElement.
		reader.moveToElement();
	}

	/**
	 * Puts every enumerated, numeric and boolean field back to the value writeContent treats as
	 * absent, and starts a fresh empty child list. String fields are not touched here.
	 */
	@Override
	protected void reset() {
		this.nodeType = NODE_TYPE_DEFAULT;
		this.presetClass = PRESET_CLASS_CUSTOM;
		this.endSync = 0;
		this.restart = RESTART_DEFAULT;
		this.restartDefault = RESTART_DEFAULT_INHERIT;
		this.fill = 0;
		this.fillDefault = 0;
		this.accelerate = 0;
		this.decelerate = 0;
		this.autoReverse = false;
		this.children = new List<NamedValue>();
	}

	/**
	 * The local name is captured before the attributes are read so that the loop can recognise its
	 * own end tag. A self-closing element returns right after its attributes, with no children.
	 */
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean found;
		// After a skip the reader already stands on the next node, so no read is needed
		boolean breakRead = false;
		// The loop ends at the matching end tag, or when read returns false at the end of input.
		while ((breakRead && !reader.isEof()) || reader.read()) {
			breakRead = false;
			// Node type 15 is an end element. Only an end tag whose local name equals this
			// element's ends the loop, and the comparison ignores the prefix.
			if (reader.getNodeType() == 15) {
				if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), nodeName)) {
					return;
				}
			}
			switch (reader.getNodeType()) {
				// A start element is dispatched by its local name alone, so its prefix is not
				// checked. Each known child is built from the reader and appended in document
				// order.
				case 1: {
					found = true;
					switch (elementNames.indexOf(reader.getLocalName())) {
						case 0: {
							AnimateElement el = new AnimateElement(reader);
							this.children.addItem(new NamedValue("animate", el));
							break;
						}
						case 1: {
							SetElement el = new SetElement(reader);
							this.children.addItem(new NamedValue("set", el));
							break;
						}
						case 2: {
							AnimateMotionElement el = new AnimateMotionElement(reader);
							this.children.addItem(new NamedValue("animateMotion", el));
							break;
						}
						case 3: {
							AnimateColorElement el = new AnimateColorElement(reader);
							this.children.addItem(new NamedValue("animateColor", el));
							break;
						}
						case 4: {
							AnimationBehavior el = new AnimationBehavior(reader);
							this.children.addItem(new NamedValue("animateTransform", el));
							break;
						}
						case 5: {
							TransitionFilterElement el = new TransitionFilterElement(reader);
							this.children.addItem(new NamedValue("transitionFilter", el));
							break;
						}
						case 6: {
							ParAnimation el = new ParAnimation(reader);
							this.children.addItem(new NamedValue("par", el));
							break;
						}
						case 7: {
							SeqElement el = new SeqElement(reader);
							this.children.addItem(new NamedValue("seq", el));
							break;
						}
						case 8: {
							IterateElement el = new IterateElement(reader);
							this.children.addItem(new NamedValue("iterate", el));
							break;
						}
						case 9: {
							AudioElement el = new AudioElement(reader);
							this.children.addItem(new NamedValue("audio", el));
							break;
						}
						case 10: {
							CommandElement el = new CommandElement(reader);
							this.children.addItem(new NamedValue("command", el));
							break;
						}
						default:
							found = false;
							break;
					}
					// Unknown children are skipped together with their whole subtree. For example,
					// in <seq><foo/><par/></seq> the skip of foo lands on par; without breakRead,
					// the next read would step past par and lose it.
					if (!found) {
						reader.skip();
						breakRead = true;
					}
					break;
				}
			}
		}
	}

	/**
	 * Opens the element with the given wrapper and name, writes each attribute that is set or
	 * non-default in a fixed order, writes the children, and closes the element. A node with null
	 * strings, reset values elsewhere and no children writes only the bare element.
	 */
	@Override
	public void writeContent(String wrapperName, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
		writer.startElement(wrapperName, name, null);
		if (this.nodeType != NODE_TYPE_DEFAULT) {
			writer.writeAttribute("presentation:node-type",
				AnimationTriggerMap.toName(this.nodeType));
		}
		if (this.presetId != null) {
			writer.writeAttribute("presentation:preset-id", this.presetId);
		}
		if (this.presetSubType != null) {
			writer.writeAttribute("presentation:preset-sub-type", this.presetSubType);
		}
		if (this.presetClass != PRESET_CLASS_CUSTOM) {
			writer.writeAttribute("presentation:preset-class",
				AnimationPresetMap.toName(this.presetClass));
		}
		if (this.masterElement != null) {
			writer.writeAttribute("presentation:master-element", this.masterElement);
		}
		if (this.groupId != null) {
			writer.writeAttribute("presentation:group-id", this.groupId);
		}
		if (this.animId != null) {
			writer.writeAttribute("anim:id", this.animId);
		}
		if (this.endSync != 0) {
			writer.writeAttribute("smil:endsync", EndSyncConverter.toName(this.endSync));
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
		if (this.restart != RESTART_DEFAULT) {
			writer.writeAttribute("smil:restart",
				RestartDefaultConverter.toName(this.restart));
		}
		if (this.restartDefault != RESTART_DEFAULT_INHERIT) {
			writer.writeAttribute("smil:restartDefault", RestartConverter.toName(this.restartDefault));
		}
		if (this.fill != 0) {
			writer.writeAttribute("smil:fill", FillConverter.toName(this.fill));
		}
		if (this.fillDefault != 0) {
			writer.writeAttribute("smil:fillDefault",
				FillDefaultConverter.toName(this.fillDefault));
		}
		// Zero accelerate or decelerate is never written, so an explicit 0 in the input is dropped
		// on output.
		if (this.accelerate != 0) {
			writer.writeAttribute("smil:accelerate", XmlValueConverter.toString(this.accelerate));
		}
		if (this.decelerate != 0) {
			writer.writeAttribute("smil:decelerate", XmlValueConverter.toString(this.decelerate));
		}
		// autoReverse is written only when true, so the value emitted here is always true.
		if (this.autoReverse) {
			writer.writeAttribute("smil:autoReverse",
				this.autoReverse ? "true" : "false");
		}
		// Each child is cast to the type its stored name selects, so a name must stay paired with
		// the type that createChild and readContent gave it. A name outside entries 0 to 10
		// matches no case, and that child is left out of the output.
		Iterator iterator = this.children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue item = (NamedValue) iterator.next();
				switch (elementNames.indexOf(item.getName())) {
					case 0:
						((AnimateElement) item.getValue()).writeContent("anim", writer, item.getName());
						break;
					case 1:
						((SetElement) item.getValue()).writeContent("anim", writer, item.getName());
						break;
					case 2:
						((AnimateMotionElement) item.getValue()).writeContent("anim", writer, item.getName());
						break;
					case 3:
						((AnimateColorElement) item.getValue()).writeContent("anim", writer, item.getName());
						break;
					case 4:
						((AnimationBehavior) item.getValue()).writeContent("anim", writer, item.getName());
						break;
					case 5:
						((TransitionFilterElement) item.getValue()).writeContent("anim", writer, item.getName());
						break;
					case 6:
						((ParAnimation) item.getValue()).writeContent("anim", writer, item.getName());
						break;
					case 7:
						((SeqElement) item.getValue()).writeContent("anim", writer, item.getName());
						break;
					case 8:
						((IterateElement) item.getValue()).writeContent("anim", writer, item.getName());
						break;
					case 9:
						((AudioElement) item.getValue()).writeContent("anim", writer, item.getName());
						break;
					case 10:
						((CommandElement) item.getValue()).writeContent("anim", writer, item.getName());
						break;
				}
			}
		} finally {
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// runs even when a child write throws.
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.endElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
		// getDelegateId returns a fixed identifier string, and invoke hands the name to
		// createChild.
		this.elementFactory = new NamedValue.CreateNamedValueDelegate() { @Override public NamedValue invoke(String obj) { return createChild(obj); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_SeqElementData.AddAnimationElementsInternal(System.String)"; } };
	}

	public final int getNodeType() {
		return this.nodeType;
	}

	/**
	 * Returns the children as an array in list order.
	 */
	public final NamedValue[] getChildArray() {
		return this.children.toArray(new NamedValue[0]);
	}
}
