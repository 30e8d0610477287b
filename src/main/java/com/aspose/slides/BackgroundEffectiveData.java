/*
 * Works out the background a slide actually shows by inheriting it from the next level up. A slide
 * inherits from its layout, a notes slide from the notes master and a layout from its master,
 * while masters and unknown parents fall back to one shared default. loadFrom copies the local
 * background into tracked fields only when its type is defined. resolveStyledColors picks the
 * themed fill from the theme's format scheme by style index. getFillFormat returns the own fill or
 * the themed fill by fill type, so a Themed result is only set after resolveStyledColors has run.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;

class BackgroundEffectiveData extends AccessibleEffectiveData
		implements IBackgroundEffectiveData
	{
		/**
		 * Shared by every master and parentless background; its type is OwnBackground with a
		 * minimal solid fill, so getFillFormat on it returns that fill instead of throwing.
		 */
		private static final BackgroundEffectiveData defaultInstance = createDefault();

		/**
		 * styleFill is assigned only in resolveStyledColors for Themed backgrounds; defaultFill is
		 * the "none" fill used when the style index selects no theme entry.
		 */
		private AccessibleFillFormatEffectiveData solidFill, styleFill, defaultFill;
		private EffectFormatEffectiveData effectFormat;
		private TrackedReference<Byte> fillType = new TrackedReference<Byte>();
		private ColorResolver styleColor;
		private TrackedReference<Integer> styleIndex = new TrackedReference<Integer>();

		private IShape backgroundShape;

		BackgroundEffectiveData(Background local)
		{
			super(local);

			initialize();
		}

		private void initialize()
		{
			// The child effective data take this instance as owner; fillType starts NotDefined and
			// styleIndex 0 until loadFrom or copyFrom fills them.
			solidFill = new AccessibleFillFormatEffectiveData(this);
			defaultFill = AccessibleFillFormatEffectiveData.createNone();
			effectFormat = new EffectFormatEffectiveData(this);

			fillType = new TrackedReference<Byte>(BackgroundType.NotDefined);

			styleColor = new ColorResolver(this);

			styleIndex = new TrackedReference<Integer>(0);
		}

		private static BackgroundEffectiveData createDefault()
		{
			// Built with no local background; type and solid fill are overwritten next so the
			// default reads as an own background.
			BackgroundEffectiveData defaultEffectiveData = new BackgroundEffectiveData(null); //default

			defaultEffectiveData.fillType.setValue(BackgroundType.OwnBackground);
			defaultEffectiveData.solidFill = AccessibleFillFormatEffectiveData.createMinimal();

			return defaultEffectiveData;
		}
		final byte getFillType()
		{
			return fillType.getValue();
		}

		final ArgbColor getStyleColor()
		{
			return styleColor.getResolvedResult();
		}

		final IShape getShape()
		{
			return backgroundShape;
		}

		@Override
		AccessibleEffectiveData resolveFromParent(Object local)
		{
			return computeEffective((Background)local);
		}

		BackgroundEffectiveData computeEffective(Background local)
		{
			// Chooses which background's effective data this one inherits: a Slide gives its
			// layout's, a LayoutSlide its master's, and any master kind or unlisted parent gives
			// the shared default.
			IPresentationComponent parent = local.getParent_IPresentationComponent();
			BaseSlide baseSlide;
			if (TypeChecker.isInstanceOf(parent, Slide.class))
			{
				baseSlide = ((Slide)parent).getLayoutSlideField();
			}
			else if (TypeChecker.isInstanceOf(parent, NotesSlide.class))
			{
				baseSlide = (BaseSlide)((NotesSlide)parent).getPresentationInternal().getMasterNotesSlideManager()
						.getMasterNotesSlide();
			}
			else if (TypeChecker.isInstanceOf(parent, LayoutSlide.class))
			{
				baseSlide = (BaseSlide)((LayoutSlide)parent).getMasterSlide();
			}
			else if (TypeChecker.isInstanceOf(parent, MasterSlide.class)
					|| TypeChecker.isInstanceOf(parent, MasterNotesSlide.class)
					|| TypeChecker.isInstanceOf(parent, MasterHandoutSlide.class))
			{
				return getDefault();
			}
			else
			{
				baseSlide = null;
			}

			return baseSlide != null ? ((Background)baseSlide.getBackground()).getEffectiveData()
					: getDefault();
		}

		@Override
		boolean isEffectiveEqual(BaseEffectiveData obj)
		{
			return isEqualTo((BackgroundEffectiveData)obj);
		}

		void copyFrom(BackgroundEffectiveData obj)
		{
			// Fill type and style index take values from duplicates of the parent's references,
			// while backgroundShape shares the parent's shape object; styleFill and defaultFill
			// are left as they are.
			fillType.copyValueFrom(obj.fillType.duplicate());
			solidFill.copyFrom(obj.solidFill);
			effectFormat.copyFrom(obj.effectFormat);

			styleColor.inheritFrom(obj.styleColor);
			styleIndex.copyValueFrom(obj.styleIndex.duplicate());

			backgroundShape = obj.backgroundShape;
		}
		BackgroundEffectiveData getDefault()
		{
			return defaultInstance;
		}

		@Override
		AccessibleEffectiveData getEmptyEffective()
		{
			return getDefault();
		}

		@Override
		public final IEffectFormatEffectiveData getEffectFormat()
		{
			return effectFormat;
		}

		@Override
		public final IFillFormatEffectiveData getFillFormat()
		{
			// Only OwnBackground and Themed have a fill; NotDefined throws, which also happens in
			// isEqualTo when two NotDefined instances are compared.
			if (fillType.getValue() == BackgroundType.OwnBackground)
			{
				return solidFill;
			}
			else if (fillType.getValue() == BackgroundType.Themed)
			{
				// Stays null until resolveStyledColors has run on a Themed background.
				return styleFill;
			}
			else
			{
				throw new com.aspose.slides.exceptions.Exception(
						"Unknown/NotDefined effective background type.");
			}
		}

		void loadFrom(Background local)
		{
			super.onLocalDataSet(local);
			// Every assignment below is conditional on this, so a NotDefined local background
			// keeps the values already inherited.
			boolean localPresent = (local.getType() != BackgroundType.NotDefined);
			solidFill.assignIfChanged(localPresent, local,
					(FillFormat)local.getFillFormat());
			// Own backgrounds take their local effects, Themed ones a fresh EffectFormat of the
			// background; NotDefined leaves the inherited effects untouched.
			if (local.getType() == BackgroundType.OwnBackground)
			{
				effectFormat.loadFrom((EffectFormat)local.getEffectFormat());
			}
			else if (local.getType() == BackgroundType.Themed)
			{
				effectFormat.loadFrom(new EffectFormat(local));
			}
			fillType.setIf(localPresent, local, local.getType());
			styleColor.setColorIf(localPresent, (ColorFormat)local.getStyleColor());
			styleIndex.setIf(localPresent, local, local.getStyleIndex());

			if (localPresent)
			{
				backgroundShape = local.getShapeSource().getShape();
			}
		}

		@Override
		void setEffective(BaseEffectiveData d)
		{
			copyFrom((BackgroundEffectiveData)d);
		}

		/**
		 * Only fill type and the selected fill are compared; effects, style colour, style index
		 * and shape are ignored.
		 */
		boolean isEqualTo(BackgroundEffectiveData obj)
		{
			if (obj == null)
			{
				return false;
			}
			if (getFillType() != obj.getFillType())
			{
				return false;
			}
			return getFillFormat().equals(obj.getFillFormat());
		}

		@Override
		void onLocalDataSet(Object local)
		{
			loadFrom((Background)local);
		}

		@Override
		void resolveFontDatas(IBaseSlide slide)
		{
			effectFormat.resolveFontDatas(slide);
			solidFill.resolveFontDatas(slide);
		}

		@Override
		void resolveStyledColors(IBaseSlide slide, ColorKey ctx)
		{
			solidFill.resolveStyledColors(slide, ctx);
			effectFormat.resolveStyledColors(slide, ctx);

			// Resolved before the themed branch because the theme's fill lists below are built
			// from the resolved style colour.
			styleColor.resolve(slide, ctx);

			if (fillType.getValue() == BackgroundType.Themed)
			{
				// styleIndex is read as an unsigned 16-bit value and is 1-based. For example, 3
				// selects fill style item 2; from 1001 on it selects the background fill styles
				// (1001 is background fill style item 0), as a bgRef's idx does. A value of 0 or 1000
				// (a bgRef's "no background") falls back to defaultFill, which is created as a "none"
				// fill; 1000 asked for fill style item 999, out of every theme's range. So does an
				// index past the end of its list (bgRef idx="1009" with three background fill
				// styles), as a shape style's reference past the end gives no fill
				// (ThemeEffectiveData.getEffectAt).
				int index = styleIndex.getValue() & 0xFFFF;
				// The theme is looked up only for a positive index, so index 0 never touches the
				// slide's theme.
				FormatSchemeData formatScheme = index > 0
						? (FormatSchemeData)slide.createThemeEffective().getFormatScheme() : null;
				if (index > 1000 && index - 1001 >= formatScheme.bgFillStyles.size()
						|| index > 0 && index < 1000 && index > formatScheme.fillStyles.size())
				{
					index = 0;
				}
				if (index > 1000)
				{
					styleFill = (AccessibleFillFormatEffectiveData)((FormatSchemeData)slide
							.createThemeEffective().getFormatScheme()).getBackgroundFillList(
							styleColor.getResolvedResult()).get_Item(index - 1001);
				}
				else if (index > 0 && index != 1000)
				{
					styleFill = (AccessibleFillFormatEffectiveData)((FormatSchemeData)slide
							.createThemeEffective().getFormatScheme()).getFillFormatList(
							styleColor.getResolvedResult())
							.get_Item((styleIndex.getValue() & 0xFFFF) - 1);
				}
				else
				{
					styleFill = defaultFill;
					// Only defaultFill has its styled colours resolved here; theme entries are
					// already built with the resolved style colour passed in above.
					styleFill.resolveStyledColors(slide, ctx);
				}
			}
		}


		@Override
		void inheritLocal()
		{
			// Resets the local layer: children inherit again, type returns to NotDefined, index to
			// 0 and the style colour is reinitialized against this owner.
			solidFill.inheritLocal();
			defaultFill.inheritLocal();
			effectFormat.inheritLocal();

			fillType.setInitial(BackgroundType.NotDefined);
			styleColor.reinitialize(this);
			styleIndex.setInitial(0);
		}
	}
