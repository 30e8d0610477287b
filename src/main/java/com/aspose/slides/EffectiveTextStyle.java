/*
 * Computes the effective, fully inherited paragraph formatting of a text style as ten
 * ParagraphEffectiveData slots: slot 0 holds the default paragraph format and slots 1 to 9 hold
 * outline levels 0 to 8. resolve picks the parent effective style a TextStyle inherits from by
 * walking up its owning text frame, shape, slide and master. assignLevels copies the parent's
 * slots into this object, and applyStyle then overlays the style's own non-null level formats. A
 * shared empty ParagraphEffectiveData sentinel marks unset slots and is compared by identity, so
 * it is replaced rather than loaded into. Four prebuilt styles serve as fixed parents for masters,
 * charts and notes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ValueComparer;
import com.aspose.slides.ms.System.ObjectComparer;

class EffectiveTextStyle extends AccessibleEffectiveData implements ITextStyleEffectiveData
{
	/**
	 * Prebuilt parent styles, created once during class initialisation; each builder starts from
	 * the constructor's all-empty slots and then sets every one of the ten slots.
	 */
	private static final EffectiveTextStyle defaultStyle = buildDefault();
	private static final EffectiveTextStyle emptyStyle = buildEmpty();
	private static final EffectiveTextStyle chartStyle = buildMaster();
	private static final EffectiveTextStyle notesStyle = buildNotes();
	/**
	 * Used as the receiver of getOrCreate in forStyle; its slots stay the empty sentinel set by
	 * initLevels.
	 */
	private static final EffectiveTextStyle nullStyle = new EffectiveTextStyle(null);

	/**
	 * Index 0 is the default paragraph format, and indexes 1 to 9 are levels 0 to 8, as mapped by
	 * getLevelAt.
	 */
	private ParagraphEffectiveData[] levelStyles;

	EffectiveTextStyle(TextStyle styleSp)
	{
		super(styleSp);

		initLevels();
	}

	private static EffectiveTextStyle newBlank()
	{
		return new EffectiveTextStyle(null);
	}

	/**
	 * Returns a copy of slot idx owned by style, or the shared empty sentinel itself when the slot
	 * is unset. Keeping the sentinel's identity lets applyStyle still detect the unset slot after
	 * inheritance.
	 */
	private ParagraphEffectiveData inheritLevel(int idx, EffectiveTextStyle style)
	{
		if (levelStyles[idx] != ParagraphEffectiveData.getEmpty())
		{
			ParagraphEffectiveData pd = new ParagraphEffectiveData(style);
			pd.copyFrom(levelStyles[idx]);
			return pd;
		}
		else
		{
			return ParagraphEffectiveData.getEmpty();
		}
	}

	private void initLevels()
	{
		// Every slot starts as the empty sentinel, which marks it as unset for applyStyle and
		// inheritLevel.
		levelStyles = new ParagraphEffectiveData[10];

		for (int i = 0; i < levelStyles.length; i++)
		{
			levelStyles[i] = ParagraphEffectiveData.getEmpty();
		}
	}

	/**
	 * Looks up or creates the effective data for parentStyle through getOrCreate on nullStyle,
	 * passing a factory that builds a blank style whose slots are all the empty sentinel.
	 */
	static EffectiveTextStyle forStyle(TextStyle parentStyle)
	{
		return (EffectiveTextStyle) nullStyle.getOrCreate(parentStyle,
		new EffectiveDataCache.CreateEmptyEffective()
		{
			public EffectiveTextStyle createEmpty()
			{
				return newBlank();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.TextStyleEffectiveData.CreateEmpty()";
			}

			@Override
			public Object invoke()
			{
				return createEmpty();
			}


		}, 0);
	}

	private static EffectiveTextStyle buildDefault()
	{
		EffectiveTextStyle es = new EffectiveTextStyle((TextStyle)null);
		ParagraphEffectiveData pd = new ParagraphEffectiveData((ParagraphFormat)null);
		{
			for (int i = 0; i < es.levelStyles.length; i++)
			{
				es.levelStyles[i] = pd.getEmptyInstance();
			}
		}
		return es;
	}

	private static EffectiveTextStyle buildEmpty()
	{
		EffectiveTextStyle es = new EffectiveTextStyle((TextStyle)null);
		{
			for (int i = 0; i < es.levelStyles.length; i++)
			{
				es.levelStyles[i] = ParagraphEffectiveData.getEmpty();
			}
		}
		return es;
	}

	private static EffectiveTextStyle buildMaster()
	{
		EffectiveTextStyle es = new EffectiveTextStyle((TextStyle)null);
		{
			for (int i = 0; i < es.levelStyles.length; i++)
			{
				es.levelStyles[i] = ParagraphEffectiveData.createInherited();
			}
		}
		return es;
	}

	private static EffectiveTextStyle buildNotes()
	{
		EffectiveTextStyle es = new EffectiveTextStyle((TextStyle)null);
		{
			for (int i = 0; i < es.levelStyles.length; i++)
			{
				es.levelStyles[i] = ParagraphEffectiveData.createDefaultsFromBase();
				{
					// Slots 0 and 1 get a left margin of 0, and each further slot adds 36: slot 2
					// (level 1) gets 36, slot 3 gets 72, and slot 9 (level 8) gets 288.
					es.levelStyles[i].marginLeft.setValue((float)((i > 0 ? i - 1 : 0) * 36));
				}
			}
		}
		return es;
	}

	EffectiveTextStyle getDefaultStyle()
	{
		return defaultStyle;
	}

	final EffectiveTextStyle getEmptyStyle()
	{
		return emptyStyle;
	}

	@Override
	AccessibleEffectiveData resolveFromParent(Object parameter)
	{
		return resolve((TextStyle)parameter);
	}

	/**
	 * Maps a public level 0..8 to slot idx + 1, skipping the default slot 0; level 0 reads slot 1
	 * and level 8 reads slot 9, while -1 or 9 throw.
	 */
	final ParagraphEffectiveData getLevelAt(int idx)
	{
		if (idx < 0 || idx > 8)
			throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");

		return levelStyles[idx + 1];
	}

	/**
	 * For a text frame this tries, in order, the source shape's own text frame, the master slide
	 * style matching the placeholder type, and, on a notes master without a master slide, its
	 * notes style. If all give null, it falls back to chartStyle inside a chart, notesStyle inside
	 * a notes master, or else the presentation's default text style.
	 */
	EffectiveTextStyle resolve(TextStyle style){
        IPresentationComponent parentPC = style.getParent_IPresentationComponent();
        EffectiveTextStyle resultDt = null;

        if (TypeChecker.isInstance(parentPC, TextFrame.class)) {
            TextFrame thisTf = (TextFrame)parentPC;
            if (TypeChecker.isInstance(thisTf.getParent_Immediate(), GeometryShape.class)) {
                GeometryShape thisShape = (GeometryShape)thisTf.getParent_Immediate();

                // tryCast leaves layoutShape null when there is no source shape or it is not a
                // GeometryShape, which skips straight to the master lookup.
                GeometryShape layoutShape = TypeChecker.tryCast(thisShape.getSourceShape(),
                        GeometryShape.class);
                TextFrame layoutTf = null;
                if (layoutShape != null) {
                    // Only AutoShape and SmartArtShape sources supply a text frame here; any other
                    // geometry shape leaves layoutTf null.
                    if (TypeChecker.isInstance(layoutShape, AutoShape.class)) {
                        layoutTf = ((AutoShape)layoutShape).getOwnTextFrame();
                    } else if (TypeChecker.isInstance(layoutShape, SmartArtShape.class)) {
                        layoutTf = ((SmartArtShape)layoutShape).getInternalTextFrame();
                    }

                    if (layoutTf != null) {
                        resultDt = ((TextStyle)layoutTf.styleHolder.getTextStyle()).getEffectiveData();
                    }
                }

                if (resultDt == null) {
                    BaseSlide thisSlide = (BaseSlide) (thisTf.getSlide());

                    {
                        MasterSlide pres = thisSlide.getMasterSlide();

                        if (pres != null) {
                            IPlaceholder tfPh = thisShape.getPlaceholder();
                            if (tfPh != null) {
                                ITextStyle txtStyle;
                                // Kind 0 falls into default and leaves resultDt null, as does a
                                // shape with no placeholder, so the fallback chain below decides.
                                // For example, placeholder type 4 maps to kind 3 and takes the
                                // master's other style.
                                switch (masterStyleKind(tfPh.getType())) {
                                    case 1:
                                        txtStyle = pres.getTitleStyle();
                                        resultDt = ((TextStyle)txtStyle).getEffectiveData();
                                        break;
                                    case 2:
                                        txtStyle = pres.getBodyStyle();
                                        resultDt = ((TextStyle)txtStyle).getEffectiveData();
                                        break;
                                    case 3:
                                        txtStyle = pres.getOtherStyle();
                                        resultDt = ((TextStyle)txtStyle).getEffectiveData();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        else if (TypeChecker.isInstance(thisSlide, MasterNotesSlide.class)) {
                            MasterNotesSlide nSlide = (MasterNotesSlide)thisSlide;

                            if (nSlide.getNotesStyle() != null) {
                                resultDt = ((TextStyle)nSlide.getNotesStyle()).getEffectiveData();
                            }
                        }
                    }
                }
            }
            else if (TypeChecker.isInstance(thisTf.getParent_Immediate(), Cell.class)) {
                // Table cell text takes the master's other style; with no master slide it stays
                // null and the fallback chain below applies.
                MasterSlide mp = ((BaseSlide) (thisTf.getSlide())).getMasterSlide();
                if (mp != null) {
                    resultDt = ((TextStyle)mp.getOtherStyle()).getEffectiveData();
                } else {
                    resultDt = null;
                }
            }
            else if (TypeChecker.isInstance(thisTf.getParent_Immediate(), IOverridableText.class)) {
                ((BaseSlide)((Chart)((IOverridableText)thisTf.getParent_Immediate()).getChart()).getSlide())
                        .getMasterSlide();
                resultDt = null;
            }
            // Fallback shared by the text-frame branches: a chart ancestor is tested first, then a
            // notes master, and the presentation default text style is the last resort.
            if (resultDt == null) {
                Chart[] charts = {null};
                if (ComponentResolver.resolve(Chart.class, thisTf, charts)) {
                    resultDt = chartStyle;
                } else {
                    MasterNotesSlide[] notesSlides = {null};
                    if (ComponentResolver.resolve(MasterNotesSlide.class, thisTf, notesSlides)) {
                        //notes master
                        resultDt = notesStyle;
                    } else {
                        resultDt =  ((TextStyle)((Presentation)thisTf.getPresentation()).getDefaultTextStyle()).getEffectiveData();
                    }
                }
            }
            return resultDt;

        }
        else if (TypeChecker.isInstance(parentPC, IFormattedTextContainer.class)) {
            ((BaseSlide)((Chart)((IFormattedTextContainer)parentPC).getChart()).getSlide()).getMasterSlide();
            // Formatted text containers inherit directly from the presentation's default text
            // style.
            return ((TextStyle)((Presentation)parentPC.getPresentation()).getDefaultTextStyle()).getEffectiveData();
        }
        else if (TypeChecker.isInstance(parentPC, MasterSlide.class)) {
            // Master slides and the presentation sit at the top of the chain and inherit from the
            // prebuilt defaultStyle; notes masters inherit from notesStyle instead.
            return getDefaultStyle();
        }
        else if (TypeChecker.isInstance(parentPC, MasterNotesSlide.class)) {
            return notesStyle;
        }
        else if (TypeChecker.isInstance(parentPC, Presentation.class)) {
            return getDefaultStyle();
        }
        else {
            throw new NotImplementedException();
        }
    }

	/**
	 * Replaces each slot with the parent's slot, either copied and owned by this object or the
	 * shared empty sentinel when the parent slot is unset. A null parent acts like emptyStyle, so
	 * every slot becomes unset.
	 */
	void assignLevels(EffectiveTextStyle style)
	{
		if (style == null)
			style = getEmptyStyle();

		for (int i = 0; i < levelStyles.length; i++)
		{
			levelStyles[i] = style.inheritLevel(i, this);
		}
	}

	@Override
	boolean isEffectiveEqual(BaseEffectiveData otherData)
	{
		return isEqualTo((EffectiveTextStyle)otherData);
	}

	@Override
	AccessibleEffectiveData getEmptyEffective()
	{
		// The empty effective value of a text style is defaultStyle, not emptyStyle.
		return getDefaultStyle();
	}

	@Override
	public final IParagraphFormatEffectiveData getDefaultParagraphFormat()
	{
		// Slot 0 is the default paragraph format and lies outside the level range served by
		// getLevel.
		return levelStyles[0];
	}

	@Override
	public final IParagraphFormatEffectiveData getLevel(int level)
	{
		return getLevelAt(level);
	}

	@Override
	void setEffective(BaseEffectiveData otherData)
	{
		final EffectiveTextStyle srcTyped = (EffectiveTextStyle)otherData;
		assignLevels(srcTyped);
	}

	/**
	 * super.onLocalDataSet is called directly because this class's own onLocalDataSet forwards
	 * back here, which would recurse. A slot holding the shared empty sentinel gets a fresh
	 * ParagraphEffectiveData owned by this before loading, so the sentinel itself is never
	 * changed. Null level formats keep the inherited slot, and styleSp must expose at least ten
	 * level formats.
	 */
	void applyStyle(TextStyle styleSp)
	{
		super.onLocalDataSet(styleSp);

		for (int i = 0; i < levelStyles.length; i++)
		{
			if (styleSp.getLevelFormats()[i] != null)
			{
				if (levelStyles[i] == ParagraphEffectiveData.getEmpty())
				{
					levelStyles[i] = new ParagraphEffectiveData(this);
					levelStyles[i].loadFromFormat(styleSp.getLevelFormats()[i]);
				}
				else
				{
					levelStyles[i].loadFromFormat(styleSp.getLevelFormats()[i]);
				}
			}
		}
	}

	/**
	 * Equal when it is the same object, or when all ten slots compare equal with ValueComparer;
	 * null is never equal.
	 */
	boolean isEqualTo(EffectiveTextStyle other)
	{
		if (ObjectComparer.referenceEquals(this, other))
			return true;

		if (other == null)
			return false;

		for (int i = 0; i < levelStyles.length; i++)
		{
			if (!(ValueComparer.areEqual(levelStyles[i], other.levelStyles[i])))
				return false;
		}

		return true;
	}

	@Override
	void resolveFontDatas(IBaseSlide slide)
	{
		for (int i = 0; i < levelStyles.length; i++)
		{
			levelStyles[i].resolveFontDatas(slide);
		}
	}

	@Override
	void resolveStyledColors(IBaseSlide slide, ColorKey ap)
	{
		for (int i = 0; i < levelStyles.length; i++)
		{
			levelStyles[i].resolveStyledColors(slide, ap);
		}
	}

	/**
	 * Drops inherited and local data by resetting every slot to the empty sentinel.
	 */
	@Override
	void inheritLocal()
	{
		for (int i = 0; i < levelStyles.length; i++)
		{
			levelStyles[i] = ParagraphEffectiveData.getEmpty();
		}
	}

	@Override
	void onLocalDataSet(Object local)
	{
		applyStyle((TextStyle)local);
	}

	/**
	 * Which master style a placeholder type takes: 1 the title style (title 0, centred title 2),
	 * 2 the body style (body 1, subtitle 3, object 8 and the other content placeholders: chart 9,
	 * table 10, clip art 11, diagram 12, media 13, picture 15), 3 the other style (date 4, slide
	 * number 5, footer 6, header 7); 0 none (slide image 14).
	 */
	private static int masterStyleKind(byte placeholderType)
	{
		switch (placeholderType)
		{
			case 0: case 2: return 1;
			case 1: case 3: case 8: case 9: case 10: case 11: case 12: case 13: case 15: return 2;
			case 4: case 5: case 6: case 7: return 3;
			// Types outside 0..15 also return 0, which leaves resolve to its fallbacks.
			default: return 0;
		}
	}
}
