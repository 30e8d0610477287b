/*
 * Reads and writes a colour element that carries an integer "val" attribute and an ordered list of
 * named colour-transform children. readContent reads "val" first, then turns each recognised child
 * into a NamedValue and appends it to transforms in document order; unknown children are skipped.
 * writeContent writes "val" when it is non-zero, then writes each stored transform back as an
 * "a"-prefixed child in list order. Transforms can also be added through the delegate built in
 * initDelegates, which calls createTransform. All three paths pick the concrete type from the same
 * index table, so they must agree on its order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PresetColorElement extends ElementBase {
	/**
	 * Indexes 0 to 27 are the transform child names and index 28 is the "val" attribute. Every
	 * numeric case in createTransform, readContent and writeContent depends on this order, so
	 * inserting a name shifts all of them. For example, indexOf("satMod") is 13, which selects a
	 * ValueTransform.
	 */
	private static final FormatNameTable transformNames = new FormatNameTable("tint", "shade", "comp", "inv", "gray",
			"alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff",
			"lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod",
			"gamma", "invGamma", "val");
	/**
	 * Zero doubles as "not set": reset stores 0 and writeContent leaves out "val" when it is 0.
	 */
	private int value;
	/**
	 * Null until initDelegates runs; once set it wraps createTransform.
	 */
	private NamedValue.CreateNamedValueDelegate transformFactory;
	/**
	 * Keeps insertion order, which is also the order writeContent emits; reset replaces it with a
	 * new empty list.
	 */
	private List<NamedValue> transforms;

	public PresetColorElement() {
		initialize();
	}

	public PresetColorElement(XmlReader xmlReader) {
		load(xmlReader);
	}

	/**
	 * Builds an empty holder of the type that matches the name, appends it to transforms and
	 * returns it. "val" (index 28) and any unlisted name reach the default branch and throw "Wrong
	 * element: " followed by the name. For example, "hueOff" gives index 9, so a MinutesValue is
	 * created.
	 */
	private NamedValue createTransform(String elementName) {
		NamedValue namedValue;
		switch (transformNames.indexOf(elementName)) {
		case 0:
			namedValue = new NamedValue("tint", new ValueTransform());
			break;
		case 1:
			namedValue = new NamedValue("shade", new ValueTransform());
			break;
		case 2:
			// comp, inv, gray, gamma and invGamma each get their own modifier type, and the cast
			// in writeContent has to match the type chosen here.
			namedValue = new NamedValue("comp", new CompModifier());
			break;
		case 3:
			namedValue = new NamedValue("inv", new InvModifier());
			break;
		case 4:
			namedValue = new NamedValue("gray", new GrayModifier());
			break;
		case 5:
			namedValue = new NamedValue("alpha", new ValueTransform());
			break;
		case 6:
			namedValue = new NamedValue("alphaOff", new ValueTransform());
			break;
		case 7:
			namedValue = new NamedValue("alphaMod", new ValueTransform());
			break;
		case 8:
			// hue and hueOff use MinutesValue, while hueMod at index 10 uses ValueTransform like
			// the other numeric transforms.
			namedValue = new NamedValue("hue", new MinutesValue());
			break;
		case 9:
			namedValue = new NamedValue("hueOff", new MinutesValue());
			break;
		case 10:
			namedValue = new NamedValue("hueMod", new ValueTransform());
			break;
		case 11:
			namedValue = new NamedValue("sat", new ValueTransform());
			break;
		case 12:
			namedValue = new NamedValue("satOff", new ValueTransform());
			break;
		case 13:
			namedValue = new NamedValue("satMod", new ValueTransform());
			break;
		case 14:
			namedValue = new NamedValue("lum", new ValueTransform());
			break;
		case 15:
			namedValue = new NamedValue("lumOff", new ValueTransform());
			break;
		case 16:
			namedValue = new NamedValue("lumMod", new ValueTransform());
			break;
		case 17:
			namedValue = new NamedValue("red", new ValueTransform());
			break;
		case 18:
			namedValue = new NamedValue("redOff", new ValueTransform());
			break;
		case 19:
			namedValue = new NamedValue("redMod", new ValueTransform());
			break;
		case 20:
			namedValue = new NamedValue("green", new ValueTransform());
			break;
		case 21:
			namedValue = new NamedValue("greenOff", new ValueTransform());
			break;
		case 22:
			namedValue = new NamedValue("greenMod", new ValueTransform());
			break;
		case 23:
			namedValue = new NamedValue("blue", new ValueTransform());
			break;
		case 24:
			namedValue = new NamedValue("blueOff", new ValueTransform());
			break;
		case 25:
			namedValue = new NamedValue("blueMod", new ValueTransform());
			break;
		case 26:
			namedValue = new NamedValue("gamma", new GammaModifier());
			break;
		case 27:
			namedValue = new NamedValue("invGamma", new InvGammaModifier());
			break;
		default:
			throw new Exception(StringUtil.concat("Wrong element: ", elementName));
		}
		// The item is appended only after the switch, so a name that throws leaves transforms
		// unchanged.
		transforms.addItem(namedValue);
		return namedValue;
	}

	/**
	 * Only index 28, "val", is an attribute; it is matched by local name first and then by
	 * qualified name, and xmlns declarations are ignored.
	 */
	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getAttributePrefix())) {
				continue;
			}
			boolean flag2 = false;
			if (28 == transformNames.indexOf(xmlReader.getLocalName())) {
				value = IntConverter.parse(xmlReader.getAttributeValue());
				flag2 = true;
			}
			if (flag2 || 28 != transformNames.indexOf(getQualifiedName(xmlReader))) {
				continue;
			}
			value = IntConverter.parse(xmlReader.getAttributeValue());
		}
		// Moves back to the element so the isEmptyElement call in readContent tests the element
		// itself.
		xmlReader.moveToElement();
	}

	@Override
	protected void reset() {
		value = 0;
		// Creating a new list here means a reset element drops any transforms it read or was given
		// earlier.
		transforms = new List<NamedValue>();
	}

	public final void setValue(int value) {
		this.value = value;
	}

	@Override
	protected void readContent(XmlReader xmlReader) {
		// Shared across loop passes; every matched case assigns it before it is appended, so no
		// stale value is added.
		NamedValue namedValue = null;
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		boolean flag = false;
		do {
			if ((flag && !xmlReader.isAtEnd()) || xmlReader.readNext()) {
				// only a skipped node leaves the reader already on the next node
				flag = false;
				// The loop ends at node type 15 with the element's own name, or when readNext
				// returns false.
				if (xmlReader.getNodeType() != 15 || !StringUtil.isEqual(xmlReader.getName(), name)) {
					if (xmlReader.getNodeType() != 1)
						continue;
					// Matching on the local name means the child's prefix does not affect which
					// transform type is chosen.
					switch (transformNames.indexOf(xmlReader.getLocalName())) {
					case 0: {
						// Each child constructor reads its own data from the reader while it sits
						// on that child. flag stays false, so the next pass calls readNext.
						ValueTransform data = new ValueTransform(xmlReader);
						namedValue = new NamedValue("tint", data);
						break;
					}
					case 1: {
						ValueTransform data2 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("shade", data2);
						break;
					}
					case 2: {
						CompModifier data3 = new CompModifier(xmlReader);
						namedValue = new NamedValue("comp", data3);
						break;
					}
					case 3: {
						InvModifier data4 = new InvModifier(xmlReader);
						namedValue = new NamedValue("inv", data4);
						break;
					}
					case 4: {
						GrayModifier data5 = new GrayModifier(xmlReader);
						namedValue = new NamedValue("gray", data5);
						break;
					}
					case 5: {
						ValueTransform data6 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("alpha", data6);
						break;
					}
					case 6: {
						ValueTransform data7 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("alphaOff", data7);
						break;
					}
					case 7: {
						ValueTransform data8 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("alphaMod", data8);
						break;
					}
					case 8: {
						MinutesValue data9 = new MinutesValue(xmlReader);
						namedValue = new NamedValue("hue", data9);
						break;
					}
					case 9: {
						MinutesValue data10 = new MinutesValue(xmlReader);
						namedValue = new NamedValue("hueOff", data10);
						break;
					}
					case 10: {
						ValueTransform data11 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("hueMod", data11);
						break;
					}
					case 11: {
						ValueTransform data12 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("sat", data12);
						break;
					}
					case 12: {
						ValueTransform data13 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("satOff", data13);
						break;
					}
					case 13: {
						ValueTransform data14 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("satMod", data14);
						break;
					}
					case 14: {
						ValueTransform data15 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("lum", data15);
						break;
					}
					case 15: {
						ValueTransform data16 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("lumOff", data16);
						break;
					}
					case 16: {
						ValueTransform data17 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("lumMod", data17);
						break;
					}
					case 17: {
						ValueTransform data18 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("red", data18);
						break;
					}
					case 18: {
						ValueTransform data19 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("redOff", data19);
						break;
					}
					case 19: {
						ValueTransform data20 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("redMod", data20);
						break;
					}
					case 20: {
						ValueTransform data21 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("green", data21);
						break;
					}
					case 21: {
						ValueTransform data22 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("greenOff", data22);
						break;
					}
					case 22: {
						ValueTransform data23 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("greenMod", data23);
						break;
					}
					case 23: {
						ValueTransform data24 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("blue", data24);
						break;
					}
					case 24: {
						ValueTransform data25 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("blueOff", data25);
						break;
					}
					case 25: {
						ValueTransform data26 = new ValueTransform(xmlReader);
						namedValue = new NamedValue("blueMod", data26);
						break;
					}
					case 26: {
						GammaModifier data27 = new GammaModifier(xmlReader);
						namedValue = new NamedValue("gamma", data27);
						break;
					}
					case 27: {
						InvGammaModifier data28 = new InvGammaModifier(xmlReader);
						namedValue = new NamedValue("invGamma", data28);
						break;
					}
					// Unrecognised children, including a child named "val", are skipped without
					// being stored. Setting flag tells the next pass that the reader is already on
					// the following node.
					default:
						xmlReader.skipNode();
						flag = true;
						continue;
					}
					// Appended in document order: for example, a lumMod child followed by a lumOff
					// child gives the list [lumMod, lumOff], and writeContent later emits them in
					// that same order.
					transforms.addItem(namedValue);
					continue;
				}
			}
			break;
		} while (true);
	}

	@Override
	public void writeContent(String namespaceUri, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
		writer.writeStartElement(namespaceUri, name, null);
		// Because of this check, a colour whose value is 0 is written without a "val" attribute.
		if (value != 0) {
			writer.writeAttribute("val", IntConverter.format(value));
		}
		Iterator<NamedValue> iterator = transforms.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue item = iterator.next();
				// Dispatches on the stored name, so the cast follows whatever type createTransform
				// or readContent chose for that index. There is no default case, so a name outside
				// indexes 0 to 27 writes nothing.
				switch (transformNames.indexOf(item.getName())) {
				case 0: {
					ValueTransform valueTransform10 = (ValueTransform) item.getValue();
					// Each transform is written with prefix "a", using its stored name as the
					// element name.
					valueTransform10.writeContent("a", writer, item.getName());
					break;
				}
				case 1: {
					ValueTransform valueTransform3 = (ValueTransform) item.getValue();
					valueTransform3.writeContent("a", writer, item.getName());
					break;
				}
				case 2: {
					CompModifier complementTransform = (CompModifier) item.getValue();
					complementTransform.writeContent("a", writer, item.getName());
					break;
				}
				case 3: {
					InvModifier emptyElementDataB = (InvModifier) item.getValue();
					emptyElementDataB.writeContent("a", writer, item.getName());
					break;
				}
				case 4: {
					GrayModifier grayTransform = (GrayModifier) item.getValue();
					grayTransform.writeContent("a", writer, item.getName());
					break;
				}
				case 5: {
					ValueTransform valueTransform9 = (ValueTransform) item.getValue();
					valueTransform9.writeContent("a", writer, item.getName());
					break;
				}
				case 6: {
					ValueTransform valueTransform5 = (ValueTransform) item.getValue();
					valueTransform5.writeContent("a", writer, item.getName());
					break;
				}
				case 7: {
					ValueTransform valueTransform11 = (ValueTransform) item.getValue();
					valueTransform11.writeContent("a", writer, item.getName());
					break;
				}
				case 8: {
					MinutesValue minutesValue5 = (MinutesValue) item.getValue();
					minutesValue5.writeContent("a", writer, item.getName());
					break;
				}
				case 9: {
					MinutesValue minutesValue4 = (MinutesValue) item.getValue();
					minutesValue4.writeContent("a", writer, item.getName());
					break;
				}
				case 10: {
					ValueTransform valueTransform2 = (ValueTransform) item.getValue();
					valueTransform2.writeContent("a", writer, item.getName());
					break;
				}
				case 11: {
					ValueTransform valueTransform20 = (ValueTransform) item.getValue();
					valueTransform20.writeContent("a", writer, item.getName());
					break;
				}
				case 12: {
					ValueTransform valueTransform16 = (ValueTransform) item.getValue();
					valueTransform16.writeContent("a", writer, item.getName());
					break;
				}
				case 13: {
					ValueTransform valueTransform18 = (ValueTransform) item.getValue();
					valueTransform18.writeContent("a", writer, item.getName());
					break;
				}
				case 14: {
					ValueTransform valueTransform12 = (ValueTransform) item.getValue();
					valueTransform12.writeContent("a", writer, item.getName());
					break;
				}
				case 15: {
					ValueTransform valueTransform7 = (ValueTransform) item.getValue();
					valueTransform7.writeContent("a", writer, item.getName());
					break;
				}
				case 16: {
					ValueTransform valueTransform14 = (ValueTransform) item.getValue();
					valueTransform14.writeContent("a", writer, item.getName());
					break;
				}
				case 17: {
					ValueTransform valueTransform19 = (ValueTransform) item.getValue();
					valueTransform19.writeContent("a", writer, item.getName());
					break;
				}
				case 18: {
					ValueTransform valueTransform15 = (ValueTransform) item.getValue();
					valueTransform15.writeContent("a", writer, item.getName());
					break;
				}
				case 19: {
					ValueTransform valueTransform17 = (ValueTransform) item.getValue();
					valueTransform17.writeContent("a", writer, item.getName());
					break;
				}
				case 20: {
					ValueTransform valueTransform13 = (ValueTransform) item.getValue();
					valueTransform13.writeContent("a", writer, item.getName());
					break;
				}
				case 21: {
					ValueTransform valueTransform6 = (ValueTransform) item.getValue();
					valueTransform6.writeContent("a", writer, item.getName());
					break;
				}
				case 22: {
					ValueTransform valueTransform8 = (ValueTransform) item.getValue();
					valueTransform8.writeContent("a", writer, item.getName());
					break;
				}
				case 23: {
					ValueTransform valueTransform = (ValueTransform) item.getValue();
					valueTransform.writeContent("a", writer, item.getName());
					break;
				}
				case 24: {
					ValueTransform valueTransform3 = (ValueTransform) item.getValue();
					valueTransform3.writeContent("a", writer, item.getName());
					break;
				}
				case 25: {
					ValueTransform valueTransform10 = (ValueTransform) item.getValue();
					valueTransform10.writeContent("a", writer, item.getName());
					break;
				}
				case 26: {
					GammaModifier gammaTransform = (GammaModifier) item.getValue();
					gammaTransform.writeContent("a", writer, item.getName());
					break;
				}
				case 27: {
					InvGammaModifier emptyElementDataA = (InvGammaModifier) item.getValue();
					emptyElementDataA.writeContent("a", writer, item.getName());
					break;
				}
				}
			}
		} finally {
			// Only an iterator that implements IDisposable is disposed; any other iterator is left
			// as it is.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		// Closed only after all the transforms, so they are nested inside this element.
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
		// Each invoke call goes through createTransform, so it appends to this element's
		// transforms and throws on an unknown name.
		transformFactory = new NamedValue.CreateNamedValueDelegate() {
			@Override
			public NamedValue invoke(String elementName) {
				return createTransform(elementName);
			}

			@Override
			public String getDelegateId() {
				// Returns a fixed identifier string for this delegate.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetColorElementData.AddColorTransformInternal(System.String)";
			}
		};
	}

	/**
	 * Returns null if initDelegates has not run yet.
	 */
	public final NamedValue.CreateNamedValueDelegate getTransformFactory() {
		return transformFactory;
	}

	public final int getValue() {
		return value;
	}

	/**
	 * Elements appear in the same order as the transforms list.
	 */
	public final NamedValue[] getTransformArray() {
		return transforms.toArray(new NamedValue[0]);
	}
}
