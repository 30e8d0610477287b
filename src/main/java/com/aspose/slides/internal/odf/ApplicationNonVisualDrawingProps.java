/*
 * Holds a drawing element's non-visual application properties: two boolean attributes isPhoto and
 * userDrawn, an optional ph child, at most one media child chosen from five kinds, an optional
 * custDataLst and an optional extLst. An instance is filled in one of two ways. The reader
 * constructor's readContent walks the element's attributes and children. Alternatively, the
 * factory objects set up in initDelegates call add methods that create each child once and throw
 * on a second call. writeContent then emits the element, attributes first and children in a fixed
 * order, and the shared childNames positions tie the switch cases of all these paths together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ApplicationNonVisualDrawingProps extends ElementBase
{
	/**
	 * Positions in this table are the case labels used in every switch below: 0 is ph, 1 to 5 are
	 * the media kinds, 6 custDataLst, 7 extLst, and 8 and 9 the two attributes, so inserting or
	 * reordering a name remaps every switch at once.
	 */
	private static final FormatNameTable childNames = new com.aspose.slides.internal.util.FormatNameTable("ph", "audioCd", "wavAudioFile", "audioFile", "videoFile", "quickTimeFile", "custDataLst", "extLst", "isPhoto", "userDrawn");

	/**
	 * Assigned in initDelegates, where it forwards each call to addMedia.
	 */
	private ColorChoice.ColorChoiceFactory mediaAdder;

	public final ColorChoice.ColorChoiceFactory getMediaAdder()
	{
		return mediaAdder;
	}

	/** Makes the media, as getMediaAdder (the name the media writers use). */
	public final ColorChoice.ColorChoiceFactory getMediaChoice()
	{
		return getMediaAdder();
	}

	private PhElement ph;

	public final PhElement getPh()
	{
		return ph;
	}

	private PhElement.Factory phAdder;

	public final PhElement.Factory getPhAdder()
	{
		return phAdder;
	}

	private boolean photo;

	public final boolean isPhoto()
	{
		return photo;
	}

	public final void setPhoto(boolean value)
	{
		photo = value;
	}

	private CustDataLstElement.Factory custDataLstAdder;

	public final CustDataLstElement.Factory getCustDataLstAdder()
	{
		return custDataLstAdder;
	}

	private ColorChoice media;

	public final ColorChoice getMedia()
	{
		return media;
	}

	public final void setMedia(ColorChoice value)
	{
		media = value;
	}

	private CustDataLstElement custDataLst;

	public final CustDataLstElement getCustDataLst()
	{
		return custDataLst;
	}

	private ExtLstHolder.ExtLstSetter extLstSetter;

	public final ExtLstHolder.ExtLstSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtLstHolder.ExtLstFactory extLstAdder;

	public final ExtLstHolder.ExtLstFactory getExtLstAdder()
	{
		return extLstAdder;
	}

	private ExtLst extLst;

	public final ExtLstHolder getExtLst()
	{
		return extLst;
	}

	/** extLst, as getExtLst (the name the media writers use); null when absent. */
	public final ExtLstHolder getExtensionList()
	{
		return getExtLst();
	}

	private boolean userDrawn;

	public final boolean isUserDrawn()
	{
		return userDrawn;
	}

	public final void setUserDrawn(boolean value)
	{
		userDrawn = value;
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each factory forwards to a private add method, so code that holds only the factory still
		// goes through that method's once-only check.
		phAdder = new PhElement.Factory()
		{
			@Override
			public PhElement invoke()
			{
				return addPh();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddPhInternal()";
			}
		};
		phSetter = new PhElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetPhInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PlaceholderElementData)";
			}
		};
		mediaAdder = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return addMedia(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddMediaInternal(System.String)";
			}
		};
		custDataLstAdder = new CustDataLstElement.Factory()
		{
			@Override
			public CustDataLstElement invoke()
			{
				return addCustDataLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddCustDataLstInternal()";
			}
		};
		custDataLstSetter = new CustDataLstElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetCustDataLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData)";
			}
		};
		extLstAdder = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public ExtLstHolder create()
			{
				return addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder value)
			{
				setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	private PhElement.Setter phSetter;

	/**
	 * Creates the ph child on the first call and throws on any later call while ph is set, so a
	 * second ph can never replace the first through this path.
	 */
	private PhElement addPh()
	{
		if (ph != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <ph> element can be added.");
		}

		ph = new PhElement();
		return ph;
	}

	/**
	 * Maps a child element name to a new empty media value by its position in childNames; for
	 * example, "videoFile" is position 4 and yields a VideoFileElement, while "ph", "custDataLst"
	 * or an unknown name reaches default and throws. It also throws when media is already set, so
	 * only one media kind can be built this way.
	 */
	private ColorChoice addMedia(String name)
	{
		if (media != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Media already is initialized.");
		}

		ColorChoice colChoice;
		switch (childNames.indexOf(name))
		{
			case 1:
			{
				colChoice = new ColorChoice("audioCd", new AudioCdElement());
				break;
			}

			case 2:
			{
				colChoice = new ColorChoice("wavAudioFile", new EmbedReference());
				break;
			}

			case 3:
			{
				colChoice = new ColorChoice("audioFile", new AudioFileElementData());
				break;
			}

			case 4:
			{
				colChoice = new ColorChoice("videoFile", new VideoFileElement());
				break;
			}

			case 5:
			{
				colChoice = new ColorChoice("quickTimeFile", new QuickTimeFile());
				break;
			}

			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}

		media = colChoice;
		return media;
	}

	private CustDataLstElement.Setter custDataLstSetter;

	/**
	 * Same once-only rule as addPh, applied to custDataLst.
	 */
	private CustDataLstElement addCustDataLst()
	{
		if (custDataLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <custDataLst> element can be added.");
		}

		custDataLst = new CustDataLstElement();
		return custDataLst;
	}

	/**
	 * Once-only like addPh; replacing an existing list goes through setExtLst, which has no such
	 * check.
	 */
	private ExtLstHolder addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtLst();
		return extLst;
	}

	private void setExtLst(ExtLstHolder val)
	{
		// A holder that is not an ExtLst fails the cast with ClassCastException; null
		// clears the list.
		extLst = (ExtLst)val;
	}

	public ApplicationNonVisualDrawingProps()
	{
		initialize();
	}

	public ApplicationNonVisualDrawingProps(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void createChildren()
	{
		// Both flags start false, matching writeContent, which leaves out each attribute while it
		// is false.
		photo = false;
		userDrawn = false;
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		// The element's own local name is kept so the loop below can stop at the node of type 15
		// that carries this name.
		String rootName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children, so only its attributes are taken.
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node, so it is read again only at the end of input
		boolean end = false;
		while (((end && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), rootName)))
		{
			end = false;
			// Only nodes of type 1 are dispatched; every other node is passed over by the next
			// read.
			if (reader.getNodeType() == 1)
			{
				ColorChoice colChoice;
				switch (childNames.indexOf(reader.getLocalName()))
				{
					// ph, custDataLst and extLst are stored directly and use continue, skipping
					// the media assignment after the switch; unlike the add methods, a repeated
					// child here simply replaces the earlier one.
					case 0:
					{
						ph = new PhElement(reader);
						continue;
					}

					case 1:
					{
						colChoice = new ColorChoice("audioCd", new AudioCdElement(reader));
						break;
					}

					case 2:
					{
						colChoice = new ColorChoice("wavAudioFile", new EmbedReference(reader));
						break;
					}

					case 3:
					{
						colChoice = new ColorChoice("audioFile", new AudioFileElementData(reader));
						break;
					}

					case 4:
					{
						colChoice = new ColorChoice("videoFile", new VideoFileElement(reader));
						break;
					}

					case 5:
					{
						colChoice = new ColorChoice("quickTimeFile", new QuickTimeFile(reader));
						break;
					}

					case 6:
					{
						custDataLst = new CustDataLstElement(reader);
						continue;
					}

					case 7:
					{
						extLst = new ExtLst(reader);
						continue;
					}

					// Unknown children, including isPhoto or userDrawn met as elements, are
					// skipped together with their content.
					default:
					{
						reader.skip();
						end = true;
						continue;
					}
				}

				// Reached only by cases 1 to 5, with no duplicate check, so the last media child
				// in the input wins.
				media = colChoice;
			}
		}
	}

	/**
	 * Reads isPhoto and userDrawn from the element's attributes; namespace declarations are passed
	 * over, and names at child positions 0 to 7 match no case and are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean found = true;
			switch (childNames.indexOf(reader.getName()))
			{
				case 8:
				{
					photo = XmlConvert.toBoolean(reader.getValue());
					break;
				}

				case 9:
				{
					userDrawn = XmlConvert.toBoolean(reader.getValue());
					break;
				}

				default:
					found = false;
					break;
			}

			// not matched by its name: look the attribute up once more by its local name
			if (!found)
			{
				switch (childNames.indexOf(getQualifiedName(reader)))
				{
					case 8:
					{
						photo = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 9:
					{
						userDrawn = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					default:
						break;
				}
			}
		}

		// Returns the reader from its last attribute to the element, so readContent's
		// isEmptyElement check and child reads start from the element.
		reader.moveToElement();
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		// Children are written in a fixed order (ph, media, custDataLst, extLst), whatever order
		// they were read or added in.
		writer.writeStartElement(prefix, elementName, null);
		// Each flag is written only when true, so its value is always "1"; false is left implicit,
		// matching the false that createChildren sets.
		if (photo)
		{
			writer.writeAttribute("isPhoto", photo ? "1" : "0");
		}

		if (userDrawn)
		{
			writer.writeAttribute("userDrawn", userDrawn ? "1" : "0");
		}

		if (ph != null)
		{
			// ph, custDataLst and extLst go out with prefix p, media with prefix a.
			ph.writeContent("p", writer, "ph");
		}

		if (media != null)
		{
			// The stored name picks both the cast and the element name; for example, a choice
			// named "audioFile" is position 3, is cast to AudioFileElementData and is written as
			// a:audioFile, while a name outside positions 1 to 5 matches no case and writes
			// nothing.
			switch (childNames.indexOf(media.getName()))
			{
				case 1:
				{
					((AudioCdElement)media.getValue()).writeContent("a", writer, media.getName());
					break;
				}

				case 2:
				{
					((EmbedReference)media.getValue()).writeContent("a", writer, media.getName());
					break;
				}

				case 3:
				{
					((AudioFileElementData)media.getValue()).writeContent("a", writer, media.getName());
					break;
				}

				case 4:
				{
					((VideoFileElement)media.getValue()).writeContent("a", writer, media.getName());
					break;
				}

				case 5:
				{
					((QuickTimeFile)media.getValue()).writeContent("a", writer, media.getName());
					break;
				}
			}
		}

		if (custDataLst != null)
		{
			custDataLst.writeContent("p", writer, "custDataLst");
		}

		if (extLst != null)
		{
			extLst.writeContent("p", writer, "extLst");
		}

		writer.writeEndElement();
	}
}
