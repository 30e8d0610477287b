/*
 * Turns one shape's fill settings into a flat set of values that a renderer reads: the fill kind,
 * the fore and back colours, the gradient stops and geometry, the pattern style, or a rendered
 * picture with its crop, tiling and stretch bounds. Each constructor takes a render context for
 * the frame's rectangle, centre and outline path, and resets the fields to their "unset"
 * sentinels. It then reads one of several fill models: format objects resolved against the slide
 * and a colour context, effective-data snapshots, or line fills. It also records the rotation that
 * turns the fill back against the frame. Getters turn the sentinels into defaults, and static
 * helpers rebuild gradient stop lists into the padded or mirrored forms that brushes take.
 * cloneFields deep-copies the value fields but shares images and stop lists, and dispose releases
 * only the 16×16 placeholder image.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.EffectList;
import com.aspose.slides.internal.drawing2d.FillPath;
import com.aspose.slides.internal.drawing2d.GradientStopList;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.images.ErrorLog;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.internal.imaging.BrightnessKey;
import com.aspose.slides.internal.imaging.ImageKey;
import com.aspose.slides.internal.imaging.RenderedImage;
import com.aspose.slides.internal.imaging3.MetafileInfo;
import com.aspose.slides.internal.util.PlatformInfo;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Cloning goes through cloneT and copyFillData to cloneFields. Disposal releases the bitmap only
 * when it is the placeholder made by setDummyImage.
 */
final class ShapeRenderable implements IGenericCloneable, IDisposable, Cloneable
{
    /**
     * Fractions of the linear-light distance between two end colours. lightSteps[i] is the blend
     * placed at position alphaSteps[i], and 1 - lightSteps[i] is placed at 1 - alphaSteps[i]. For
     * example, index 2 puts a colour 9.6% of the way along at 0.2 and one 90.4% of the way along
     * at 0.8.
     */
    private static final float[] lightSteps = new float[] { 0.014f, 0.033f, 0.096f, 0.2f, 0.333f };
    /**
     * Stop positions paired index for index with lightSteps. Both arrays have five entries, so
     * splitGradientStops adds ten stops: five from 0.05 to 0.4 and their mirrors from 0.6 to 0.95.
     */
    private static final float[] alphaSteps = new float[] { 0.05f, 0.1f, 0.2f, 0.3f, 0.4f };
    /**
     * Converts a tile flip value into alphaValue. Keys 0 to 3 map to themselves and -1 maps to 0.
     * No other key is added, so only these five values can be looked up.
     */
    private static final Dictionary<Integer, Integer> angleIndexMap = new Dictionary<Integer, Integer>();
    /**
     * Degrees the fill is turned by. It is 0 when the fill rotates with the shape. Otherwise it is
     * the negated frame rotation, negated once more when exactly one of flipH and flipV is set.
     */
    private float rotation;
    private boolean flipH;
    /**
     * Image effects of an effective-data picture, set by applyRenderedImage. It is null for
     * format-based pictures, and then hasTransparency reports false.
     */
    private IImageTransformOperationCollection imageTransform;
    private boolean flipV;
    private IShape shape;
    /**
     * Set only when a picture fill's image has EMF bounds. getMetafileData and getMetafileVersion
     * throw InvalidOperationException while it is null, and getFillData returns null.
     */
    private MetafileInfo metafileData;
    /**
     * Set only by setupPictureFill, so it stays null for fills read from effective data.
     */
    private PictureFillFormat pictureFill;
    /**
     * Holds the fore colour only while hasForeColor is true. setForeColor copies into this
     * instance rather than replacing it, so references handed out by getPatternForeColor see later
     * changes.
     */
    private ArgbColor patternForeColor = new ArgbColor();
    /**
     * Back counterpart of patternForeColor, guarded by hasBackColor in the same way.
     */
    private ArgbColor patternBackColor = new ArgbColor();
    private PointF2 center = new PointF2();
    /**
     * The frame rectangle copied from the render context. applyStretch may shift and shrink it.
     * getTileRect, configureBrush, computeRotatedAngle and the setters that share this field all
     * work against it.
     */
    private RectangleF shapeBounds = new RectangleF();
    /**
     * Where the picture is drawn. It comes from the picture fill's computeFillRect applied to the
     * rendered image's pixel size, or is 16×16 at the origin for the placeholder.
     */
    private RectangleF fillBounds = new RectangleF();
    /**
     * Transforms the crop-enlarged rectangle in computeCropBounds and stores a gradient's fill
     * rectangle. The constructors replace it, so it is sometimes a fresh copy and sometimes the
     * instance the gradient data returned.
     */
    private Matrix2D gradientTransform = new Matrix2D();
    /**
     * Focus of a path gradient. The default (0.5, 0.5, 0, 0) is the single centre point that
     * getPatternBounds describes, and clampFillTransform keeps its last two values at or above 0.
     */
    private Matrix2D fillTransform = new Matrix2D(0.5F, 0.5F, 0.0F, 0.0F);
    private byte gradientShape = 0;
    private int stringIndex = -1;
    /**
     * Tile alignment from 0 to 8, which getTileRect uses to place the tile. 0, and any value not
     * handled there, keeps the shape's top-left corner.
     */
    private byte tileFlag = 0;
    /**
     * The tile flip value after mapping through angleIndexMap, so it is 0 to 3.
     */
    private int alphaValue = 0;
    /**
     * Tile scale factors that multiply the image's printed size in getTileRect. 1 leaves the size
     * unchanged.
     */
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;
    private EffectList effectList = new EffectList();
    /**
     * Tells getPatternForeColor whether patternForeColor holds a real colour. It is set by
     * setForeColor and cleared by every state reset.
     */
    private boolean hasForeColor;
    /**
     * 0 none, 1 solid, 2 gradient, 3 pattern, 4 picture. -1 means unset, and getFillType reports
     * it as 0.
     */
    private byte fillType;
    /**
     * Render context passed to the constructor. getFillArea reads its frame, and computeCropBounds
     * reads its owner's size.
     */
    private RenderContext owner;
    private EffectFormat effectFormat;
    /**
     * The outline path from the render context. getShadowSource, getOutlinePath and
     * getGradientPath all return it. It is null after the colour-only constructor.
     */
    private LineGeometry shadowSource;
    private boolean hasBackColor;
    /**
     * -1 until a gradient is read, then 3. getGradientMode reports -1 as 2, and the value 1 makes
     * resolveGradientStops derive a second colour.
     */
    private short gradientMode;
    /**
     * Darken or lighten degree for a one-colour gradient. -1 means unset and reads as 0 through
     * getColorIndex.
     */
    private short colorIndex;
    /**
     * Linear gradient angle after normalizeAngle, which adds 90. -1 means unset, and
     * getLinearAngle reports it as 0.
     */
    private short linearAngle;
    /**
     * -101 marks this field unset, because values from -100 up are returned as they are. Gradients
     * set it to 0, and resolveGradientStops divides it by 100 to get a fraction.
     */
    private short textureOffset;
    /**
     * Brush shape index: 1 linear, 2 to 5 corners, 6 centre. -1 means unset, and
     * getGradientAngleIndex reports it as 0.
     */
    private short gradientAngleIndex;
    private byte patternStyle;
    /**
     * Whether the last stretch matrix passed to applyStretch was the identity.
     */
    private boolean tileFlipped;
    /**
     * The rendered picture, the placeholder bitmap, or a brightness-adjusted copy taken from the
     * theme's image cache.
     */
    private RenderedImage renderedImage;
    /**
     * Key of renderedImage. "dummy" marks the placeholder that dispose is allowed to release.
     */
    private String sourceName;
    /**
     * Crop percentages divided by 100, packed as (left, right, top, bottom). For EMF-bounded
     * images it is replaced by the image's own crop computation.
     */
    private Matrix cropRect;
    /**
     * 1 stretch, 0 tile. It follows the picture fill mode.
     */
    private int pictureMode;
    private float offsetX;
    private float offsetY;
    /**
     * When true, computeRotatedAngle corrects the linear angle for the bounds' aspect ratio.
     */
    private boolean linearScaled;
    /**
     * Gradient stops keyed by position from 0 to 1. It is null until a gradient with stops is
     * read, and getGradientStops2 hands out copies of it.
     */
    private SortedList<Float, ArgbColor> gradientStops;

    /**
     * Fills angleIndexMap once per class load, before any constructor can read tile flips.
     */
    static
    {
        Integer directionIndex0 = 0;
        angleIndexMap.addItem(directionIndex0, directionIndex0);
        Integer directionIndex1 = 1;
        angleIndexMap.addItem(directionIndex1, directionIndex1);
        Integer directionIndex2 = 2;
        angleIndexMap.addItem(directionIndex2, directionIndex2);
        Integer directionIndex3 = 3;
        angleIndexMap.addItem(directionIndex3, directionIndex3);
        // An undefined flip (-1) is treated the same as flip 0.
        angleIndexMap.addItem(-1, directionIndex0);
    }

    /**
     * Builds a solid fill of the given colour with no render context. There is no owner, frame or
     * outline path.
     */
    public ShapeRenderable(ArgbColor foreColor)
    {
        // Resets the fields to their sentinels with zero-sized bounds and a null outline path, so
        // nothing here needs a frame.
        initFromBounds(new RectangleF(0.0F, 0.0F, 0.0F, 0.0F));
        hasForeColor = true;
        foreColor.copyTo(patternForeColor);
        // Marks the fill as solid; initFromBounds left fillType at -1.
        fillType = 1;
    }

    /**
     * Applies each source in order through applyFillSources, and keeps the effect format for
     * getEffectFormat.
     */
    public ShapeRenderable(RenderContext owner, EffectFormat effectFormat, IFillParamSource... fillParamSource)
    {
        this.owner = owner;
        this.effectFormat = effectFormat;
        applyFillSources(owner, fillParamSource);
    }

    /**
     * Rejects fillFlag 0. The values 2 to 5 darken or lighten colours and images (see
     * isBrightnessVariant); any other non-zero flag applies the fill unchanged.
     */
    public ShapeRenderable(RenderContext owner, IFillFormatEffectiveData fillFormat, byte fillFlag)
    {
        if (fillFlag == 0)
        {
            throw new ArgumentException();
        }

        this.owner = owner;
        applyFillFormat(owner, fillFormat, fillFlag);
    }

    public ShapeRenderable(RenderContext shapeRenderContext, IFillFormatEffectiveData fillFormat, byte fillFlag, EffectFormat effectFormat)
    {
        if (fillFlag == 0)
        {
            throw new ArgumentException();
        }

        owner = shapeRenderContext;
        this.effectFormat = effectFormat;
        applyFillFormat(shapeRenderContext, fillFormat, fillFlag);
    }

    /**
     * Reads an effective fill snapshot without a brightness flag. It resets to the sentinels,
     * copies the frame's rectangle and centre, then branches on the fill type. Rotation is not
     * read here, so it stays 0.
     */
    public ShapeRenderable(RenderContext context, AccessibleFillFormatEffectiveData fillFormat)
    {
        owner = context;
        shadowSource = context.path;
        hasForeColor = false;
        hasBackColor = false;
        gradientMode = -1;
        colorIndex = -1;
        linearAngle = -1;
        textureOffset = -101;
        gradientAngleIndex = -1;
        patternStyle = -1;
        stringIndex = -1;
        ((ShapeFrame)context.frame).getRectangle().copyTo(shapeBounds);
        center = new PointF2(context.frame.getCenterX(), context.frame.getCenterY());
        byte type = fillFormat.getFillType();
        // An undefined type trips the Debug check and leaves the reset state. This constructor
        // does not set fillType to -1, so it keeps Java's default of 0.
        if (type == -1)
        {
            Debug.fail("Must be defined");
            return;
        }

        if (type == 0)
        {
            fillType = 0;
            return;
        }

        if (type == 1)
        {
            fillType = 1;
            setForeColor(fillFormat.getSolidColorValue().copy());
            return;
        }

        if (type == 2)
        {
            GradientFillEffectiveData gradient = (GradientFillEffectiveData)fillFormat.getGradientFormat();
            // A gradient needs at least two stops. With fewer, the code after this block fills
            // with the first stop's colour.
            if (gradient.getGradientStops().size() >= 2)
            {
                fillType = 2;
                byte shapeKind = gradient.getGradientShape();
                // Kind 0 gets angle index 1 and a copy of the fill rectangle. Kinds 1 and 2 take
                // their index from the gradient direction. Kind 3 stores the outline path again.
                // Any other kind leaves the transform at its default.
                if (shapeKind == 0)
                {
                    gradientAngleIndex = 1;
                    gradientTransform = new Matrix2D(gradient.getFillRect());
                }
                else if (shapeKind == 1 || shapeKind == 2)
                {
                    gradientTransform = gradient.getFillRect();
                    applyGradientDirection(gradient.getGradientDirection());
                }
                else if (shapeKind == 3)
                {
                    gradientTransform = gradient.getFillRect();
                    shadowSource = context.path;
                }

                // Replacing the -101 sentinel with 0 makes resolveGradientStops keep or reverse
                // the stops according to the angle index alone.
                textureOffset = 0;
                // A NaN angle leaves linearAngle at -1, which getLinearAngle reports as 0.
                if (!FloatHelper.isNaN(gradient.getLinearGradientAngle()))
                {
                    linearAngle = normalizeAngle(gradient.getLinearGradientAngle());
                }

                linearScaled = gradient.getLinearGradientScaled();
                gradientShape = gradient.getGradientShape();
                gradientStops = new SortedList<Float, ArgbColor>();
                Iterator iterator = gradient.getGradientStops().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        IGradientStopEffectiveData stopData = (IGradientStopEffectiveData)iterator.next();
                        // Only the first stop at a position is kept. For example, red then blue at
                        // 0.5 keeps red.
                        if (!gradientStops.containsKey(stopData.getPosition()))
                        {
                            gradientStops.addItem(Float.valueOf(stopData.getPosition()),
                                    ((GradientStopEffectiveData)stopData).getArgbColor().copy());
                        }
                    }
                }
                finally
                {
                    // The iterator is disposed in finally whenever it implements IDisposable, even
                    // if reading a stop throws.
                    if (Operators.canCast(iterator, IDisposable.class))
                    {
                        ((IDisposable)iterator).dispose();
                    }
                }

                gradientMode = 3;
                return;
            }

            fillType = 1;
            // Fallback for fewer than two stops: a solid fill in the first stop's colour.
            setForeColor(((GradientStopEffectiveData)gradient.getGradientStops().get_Item(0)).getArgbColor().copy());
            return;
        }

        if (type == 3)
        {
            fillType = 3;
            setForeColor(((PatternFillEffectiveData)fillFormat.getPatternFormat()).getForeColorValue().copy());
            setBackColor(((PatternFillEffectiveData)fillFormat.getPatternFormat()).getBackColorValue().copy());
            patternStyle = fillFormat.getPatternFormat().getPatternStyle();
            return;
        }

        if (type != 4)
        {
            return;
        }

        PictureFillEffectiveData pictureFill = (PictureFillEffectiveData)fillFormat.getPictureFillFormat();
        if (pictureFill.getPicture().getImage() != null)
        {
            // Left plus right crop and top plus bottom crop, in percent. The visible fraction is
            // what remains; for example, 10 + 15 gives 0.75. A total of exactly 100 uses 0.99 so
            // that the divisions below never divide by zero.
            float fX = pictureFill.getCropRight() + pictureFill.getCropLeft();
            float fY = pictureFill.getCropBottom() + pictureFill.getCropTop();
            float rX = fX == 100.0F ? 0.99F : 1.0F - fX / 100.0F;
            float rY = fY == 100.0F ? 0.99F : 1.0F - fY / 100.0F;
            // Stretch mode resizes shapeBounds first, so the render size below follows the
            // stretched area.
            if (pictureFill.getPictureFillMode() == 1)
            {
                applyStretch(pictureFill.getStretchRect());
            }

            // The uncropped picture is sized so that its visible part covers the bounds. For
            // example, a 120-wide shape with 0.75 visible asks for 160.
            RectangleF rect = new RectangleF(0.0F, 0.0F, shapeBounds.getWidth() / rX, shapeBounds.getHeight() / rY);
            renderedImage = ((PictureEffectiveData)pictureFill.getPicture()).renderImage(context.layout,
                    gradientTransform.transform(rect.copy()).getSize().copy(), context.theme);
            // The pixel size of the rendered image, not the requested size, decides fillBounds.
            pictureFill.computeFillRect(renderedImage.getImage().getWidth(), renderedImage.getImage().getHeight())
                    .copyTo(fillBounds);
            sourceName = renderedImage.getKey();
            // Crop percentages are stored as fractions, so 25 becomes 0.25.
            cropRect = new Matrix(pictureFill.getCropLeft() / 100.0, pictureFill.getCropRight() / 100.0,
                    pictureFill.getCropTop() / 100.0, pictureFill.getCropBottom() / 100.0);
        }
        else
        {
            // With no image, a blank 16×16 bitmap keys the fill as "dummy".
            setDummyImage();
        }

        stringIndex = -1;
        if (pictureFill.getPictureFillMode() == 1)
        {
            fillType = 4;
            pictureMode = 1;
            return;
        }

        fillType = 4;
        pictureMode = 0;
        // Alignment -1 means undefined and keeps the previous tileFlag, which is 0 unless already
        // set.
        if (pictureFill.getTileAlignmentValue() != -1)
        {
            tileFlag = pictureFill.getTileAlignmentValue();
        }

        // The flip value is mapped through angleIndexMap, so -1 becomes 0.
        alphaValue = angleIndexMap.get_Item(pictureFill.getTileFlipValue()).intValue();
        offsetX = (float)pictureFill.getTileOffsetXValue();
        offsetY = (float)pictureFill.getTileOffsetYValue();
        scaleX = pictureFill.getTileScaleXValue();
        scaleY = pictureFill.getTileScaleYValue();
    }

    /**
     * Reads a line's effective fill. The type handling matches the previous constructor except for
     * how duplicate gradient positions are treated, and there is no picture branch.
     */
    public ShapeRenderable(RenderContext owner, LineFillEffectiveData lineFill, int rotWithShape)
    {
        this.owner = owner;
        shadowSource = owner.path;
        hasForeColor = false;
        hasBackColor = false;
        gradientMode = -1;
        colorIndex = -1;
        linearAngle = -1;
        textureOffset = -101;
        gradientAngleIndex = -1;
        patternStyle = -1;
        stringIndex = -1;
        ((ShapeFrame)owner.frame).getRectangle().copyTo(shapeBounds);
        center = new PointF2(owner.frame.getCenterX(), owner.frame.getCenterY());
        byte type = lineFill.getFillType();
        if (type == -1)
        {
            Debug.fail("Must be defined");
            return;
        }

        if (type == 0)
        {
            fillType = 0;
            return;
        }

        if (type == 1)
        {
            fillType = 1;
            setForeColor(lineFill.getSolidFillColorValue().copy());
            return;
        }

        if (type == 2)
        {
            GradientFillEffectiveData gradient = (GradientFillEffectiveData)lineFill.getGradientFormat();
            if (gradient.getGradientStops().size() >= 2)
            {
                fillType = 2;
                byte shapeKind = gradient.getGradientShape();
                if (shapeKind == 0)
                {
                    gradientAngleIndex = 1;
                    gradientTransform = new Matrix2D(gradient.getFillRect());
                }
                else if (shapeKind == 1 || shapeKind == 2)
                {
                    gradientTransform = gradient.getFillRect();
                    applyGradientDirection(gradient.getGradientDirection());
                }
                else if (shapeKind == 3)
                {
                    shadowSource = owner.path;
                    gradientTransform = gradient.getFillRect();
                }

                textureOffset = 0;
                if (!FloatHelper.isNaN(gradient.getLinearGradientAngle()))
                {
                    linearAngle = normalizeAngle(gradient.getLinearGradientAngle());
                }

                linearScaled = gradient.getLinearGradientScaled();
                gradientShape = gradient.getGradientShape();
                gradientStops = new SortedList<Float, ArgbColor>();
                Iterator iterator = gradient.getGradientStops().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        IGradientStopEffectiveData stopData = (IGradientStopEffectiveData)iterator.next();
                        if (gradientStops.containsKey(stopData.getPosition()))
                        {
                            // Near the start (within 1e-5), a later stop replaces the colour of
                            // the earlier one rather than being dropped.
                            if (stopData.getPosition() <= 1e-05)
                            {
                                gradientStops.set_Item(stopData.getPosition(),
                                        ((GradientStopEffectiveData)stopData).getArgbColor().copy());
                                continue;
                            }

                            // a differing colour at an inner duplicate position becomes a sharp edge
                            if (stopData.getPosition() == 0.0F || stopData.getPosition() == 1.0F
                                    || !ArgbColor.notEquals(gradientStops.get_Item(stopData.getPosition()),
                                    ((GradientStopEffectiveData)stopData).getArgbColor()))
                            {
                                // At 1.0, and for a duplicate with the same colour, the later stop
                                // is dropped. Position 0 has already been handled by the check
                                // above.
                                continue;
                            }

                            // For example, red then blue at 0.5 gives red at 0.5 and blue just
                            // above it, so the two colours meet without a blend.
                            gradientStops.addItem(stopData.getPosition() + 1e-07F,
                                    ((GradientStopEffectiveData)stopData).getArgbColor().copy());
                            continue;
                        }

                        gradientStops.addItem(stopData.getPosition(),
                                ((GradientStopEffectiveData)stopData).getArgbColor().copy());
                    }
                }
                finally
                {
                    if (Operators.canCast(iterator, IDisposable.class))
                    {
                        ((IDisposable)iterator).dispose();
                    }
                }

                gradientMode = 3;
                return;
            }

            fillType = 1;
            setForeColor(((GradientStopEffectiveData)gradient.getGradientStops().get_Item(0)).getArgbColor().copy());
            return;
        }

        // Type 4 and any other type leave fillType at Java's default of 0.
        if (type != 3)
        {
            return;
        }

        fillType = 3;
        setForeColor(((PatternFillEffectiveData)lineFill.getPatternFormat()).getForeColorValue().copy());
        setBackColor(((PatternFillEffectiveData)lineFill.getPatternFormat()).getBackColorValue().copy());
        patternStyle = lineFill.getPatternFormat().getPatternStyle();
    }

    /**
     * Same as the effect-format constructor but without an effect format.
     */
    public ShapeRenderable(RenderContext owner, IFillParamSource... fillFormats)
    {
        this.owner = owner;
        applyFillSources(owner, fillFormats);
    }

    /**
     * Maps directions 0 to 4 onto the angle indices 2 to 6. Any other direction leaves
     * gradientAngleIndex unchanged.
     */
    private void applyGradientDirection(int direction)
    {
        switch (direction)
        {
            case 0:
                gradientAngleIndex = 2;
                break;
            case 1:
                gradientAngleIndex = 3;
                break;
            case 2:
                gradientAngleIndex = 4;
                break;
            case 3:
                gradientAngleIndex = 5;
                break;
            case 4:
                gradientAngleIndex = 6;
                break;
            default:
                break;
        }
    }

    /**
     * Moves and resizes shapeBounds by fractions read from the stretch matrix. Every value is
     * computed from the old bounds before the field is replaced. For example, bounds (0, 0, 200,
     * 100) with getLeadingScaleX 0.1, getShearYAlt 0.2, getTranslateX 0.8 and getScaleY 0.6 give
     * (20, 20, 160, 60).
     */
    private void applyStretch(Matrix2D matrixData)
    {
        float fillRectWidth = shapeBounds.getWidth() * matrixData.getTranslateX();
        float fillRectHeight = shapeBounds.getHeight() * matrixData.getScaleY();
        shapeBounds = new RectangleF(shapeBounds.getX() + matrixData.getLeadingScaleX() * shapeBounds.getWidth(),
                shapeBounds.getY() + matrixData.getShearYAlt() * shapeBounds.getHeight(),
                fillRectWidth, fillRectHeight);
        tileFlipped = matrixData.isIdentity();
    }

    /**
     * Raises to 1/2.2, the inverse of gammaDecode, to return a linear-light value to gamma space.
     */
    private static float gammaEncode(float a)
    {
        return (float)MathHelper.pow(a, 0.45454543828964233);
    }

    /**
     * Returns the stops a brush uses. A null list is built from two colours when flag is true, and
     * returns null when it is false. The list is then reversed or mirrored by the angle index
     * (varian3) and the offset percentage (variant4), and finally padded and enriched by
     * splitGradientStops. Positions are written with set_Item, so a later write to the same
     * position wins.
     */
    public static SortedList<Float, ArgbColor> resolveGradientStops(boolean flag,
                                                                    SortedList<Float, ArgbColor> sortedList,
                                                                    ArgbColor color, ArgbColor color2, int variant,
                                                                    int variant2, int varian3, int variant4)
    {
        if (sortedList == null)
        {
            if (!flag)
            {
                return null;
            }

            ArgbColor color3 = color.copy();
            ArgbColor color4 = color2.copy();
            // Mode 1 is a one-colour gradient. The second colour is the first one darkened (degree
            // 0 to 9) or lightened (10 and up), and it keeps color2's alpha.
            if (variant == 1)
            {
                int red;
                int green;
                int blue;
                // Darkening scales each channel by degree/9 using integer maths. For example, red
                // 200 at degree 3 gives 200*3/9 = 66.
                if (variant2 < 10)
                {
                    red = (color3.getR() & 255) * variant2 / 9;
                    green = (color3.getG() & 255) * variant2 / 9;
                    blue = (color3.getB() & 255) * variant2 / 9;
                }
                else
                {
                    // Lightening moves each channel (degree - 9)/10 of the way toward 255. For
                    // example, red 200 at degree 14 gives 200 + 55*5/10 = 227.
                    red = (255 - (color3.getR() & 255)) * (variant2 - 9) / 10 + (color3.getR() & 255);
                    green = (255 - (color3.getG() & 255)) * (variant2 - 9) / 10 + (color3.getG() & 255);
                    blue = (color3.getB() & 255) + (255 - (color3.getB() & 255)) * (variant2 - 9) / 10;
                }

                ArgbColor.fromArgb(color2.getA() & 255, red, green, blue).copyTo(color4);
            }

            SortedList<Float, ArgbColor> twoStops = new SortedList<Float, ArgbColor>(2);
            twoStops.set_Item(0.0f, color3.copy());
            twoStops.set_Item(1.0f, color4.copy());
            sortedList = twoStops;
        }

        // The offset percentage becomes a fraction, which is flipped to 1 - fraction unless the
        // angle index is 1 or 6. With the usual offset of 0, indices 1 and 6 reverse the stops and
        // other indices keep them.
        float fraction = variant4 / 100f;
        if (varian3 != 1 && varian3 != 6)
        {
            fraction = 1.0f - fraction;
        }

        SortedList<Float, ArgbColor> extraStops;
        if (fraction != 1.0f)
        {
            int midIndex = sortedList.size();
            // Only the part after the decimal point matters; in Java, -0.5 % 1 stays -0.5.
            float prev = fraction % 1.0f;
            int index = 0;
            // A whole fraction reverses the stops: each position k moves to 1 - k.
            if (prev == 0.0f)
            {
                extraStops = new SortedList<Float, ArgbColor>(midIndex);
                for (; index < midIndex; index++)
                {
                    extraStops.set_Item(1.0f - sortedList.getKeys().get_Item(index),
                            sortedList.getValues().get_Item(index).copy());
                }
            }
            else
            {
                extraStops = new SortedList<Float, ArgbColor>(midIndex * 2);
                // A positive part mirrors the stops around it. For prev 0.5 with A at 0 and B at
                // 1, A lands at 0 and 1 and B at 0.5, giving A-B-A.
                if (prev > 0.0f)
                {
                    for (; index < midIndex; index++)
                    {
                        extraStops.set_Item(sortedList.getKeys().get_Item(index) * prev,
                                sortedList.getValues().get_Item(index).copy());
                        extraStops.set_Item((1.0f - sortedList.getKeys().get_Item(index)) * (1.0f - prev) + prev,
                                sortedList.getValues().get_Item(index).copy());
                    }
                }
                else
                {
                    // A negative part mirrors the other way round. For -0.5 the shift is 0.5, so A
                    // lands at 0.5 and B at 0 and 1, giving B-A-B.
                    float shifted = prev + 1.0f;
                    for (; index < midIndex; index++)
                    {
                        extraStops.set_Item((1.0f - sortedList.getKeys().get_Item(index)) * shifted,
                                sortedList.getValues().get_Item(index).copy());
                        extraStops.set_Item(sortedList.getKeys().get_Item(index) * (1.0f - shifted) + shifted,
                                sortedList.getValues().get_Item(index).copy());
                    }
                }
            }
        }
        else
        {
            extraStops = sortedList;
        }

        // A fraction of exactly 1 skips the rewrite and passes the caller's list on.
        return splitGradientStops(extraStops);
    }

    /**
     * Widens a rectangle outward to whole units. For example, (1.2, 3.7, 2.5, 1.0) has edges 1.2,
     * 3.7, 3.7 and 4.7, and floors and ceilings them to (1, 3, 3, 2).
     */
    public static RectangleF roundBounds(RectangleF bounds)
    {
        int left = Operators.convertToInt32(MathHelper.floor(bounds.getLeft()), 14);
        int top = Operators.convertToInt32(MathHelper.floor(bounds.getTop()), 14);
        int right = Operators.convertToInt32(MathHelper.ceiling(bounds.getRight()), 14);
        int bottom = Operators.convertToInt32(MathHelper.ceiling(bounds.getBottom()), 14);
        float x = left;
        float y = top;
        return new RectangleF(x, y, right - x, bottom - y);
    }

    /**
     * Flags 2 and 3 keep 60% or 80% of each channel's distance to 255, which lightens it; for
     * example, 100 becomes 255 - 155*6/10 = 162. Flags 4 and 5 keep 60% or 80% of the channel
     * itself, which darkens it; for example, 100 becomes 60. Alpha is kept, and any other flag
     * returns the same instance.
     */
    static ArgbColor applyBrightness(ArgbColor color, byte brightness)
    {
        switch (brightness)
        {
            case 2:
                return ArgbColor.fromArgb(color.getA() & 255,
                        255 - (255 - (color.getR() & 255)) * 6 / 10,
                        255 - (255 - (color.getG() & 255)) * 6 / 10,
                        255 - (255 - (color.getB() & 255)) * 6 / 10);

            case 3:
                return ArgbColor.fromArgb(color.getA() & 255,
                        255 - (255 - (color.getR() & 255)) * 8 / 10,
                        255 - (255 - (color.getG() & 255)) * 8 / 10,
                        255 - (255 - (color.getB() & 255)) * 8 / 10);

            case 4:
                return ArgbColor.fromArgb(color.getA() & 255, (color.getR() & 255) * 6 / 10,
                        (color.getG() & 255) * 6 / 10, (color.getB() & 255) * 6 / 10);

            case 5:
                return ArgbColor.fromArgb(color.getA() & 255, (color.getR() & 255) * 8 / 10,
                        (color.getG() & 255) * 8 / 10, (color.getB() & 255) * 8 / 10);

            default:
                return color;
        }
    }

    /**
     * The image's own size is used only when dpi0 is 0. Otherwise the size of the shape bounds is
     * used.
     */
    private SizeF getPictureSize(IPPImage img, int dpi0)
    {
        return img != null && dpi0 == 0 ? new SizeF(img.getWidth(), img.getHeight()) : shapeBounds.getSize();
    }

    private SizeF getPictureSizeFromData(IPictureEffectiveData data, int dpi0)
    {
        return getPictureSize(data.getImage(), dpi0);
    }

    private SizeF getPictureSizeFromPicture(ISlidesPicture picture, int dpi)
    {
        return getPictureSize(picture.getImage(), dpi);
    }

    /**
     * Sizes a picture render. When both crop totals are under 101, the base size is enlarged so
     * the visible part fills it; for example, 300 wide with 25% cropped gives 400. Otherwise a 1×1
     * rectangle is used. The result goes through gradientTransform and is scaled to dpi.
     */
    private SizeF computeCropBounds(SizeF defaultSize, float fX, float fX2, float fY, float fY2, int dpi)
    {
        float fX3 = fX + fX2;
        float fY3 = fY + fY2;
        RectangleF rect = new RectangleF(0.0F, 0.0F, 1.0F, 1.0F);
        if (fX3 < 101.0f && fY3 < 101.0f)
        {
            float rX = fX3 == 100.0F ? 0.99f : 1.0f - fX3 / 100f;
            float rY = fY3 != 100.0F ? 1.0f - fY3 / 100f : 0.99f;
            rect = new RectangleF(0.0F, 0.0F, defaultSize.getWidth() / rX, defaultSize.getHeight() / rY);
        }

        RectangleF transformed = gradientTransform.transform(rect.copy()).copy();
        SizeF scaled = ImageUtils.scaleToDpi(dpi, transformed.getSize().copy()).copy();
        // At 96 dpi or less, a scaled size larger than the owner's area in both directions falls
        // back to the unscaled size.
        if (dpi <= 96)
        {
            RenderContext context = this.owner;
            if (context != null && context.owner != null && scaled.getWidth() > this.owner.owner.getWidth()
                    && scaled.getHeight() > this.owner.owner.getHeight())
            {
                return transformed.getSize();
            }
        }

        return scaled;
    }

    /**
     * Converts stops into a blend whose positions run from 0 to 1. A missing end repeats the
     * nearest colour; for example, stops at 0.2 (A) and 0.7 (B) give 0 A, 0.2 A, 0.7 B, 1 B.
     */
    static ColorBlend createColorBlend(SortedList<Float, ArgbColor> sortedList)
    {
        if (sortedList == null)
        {
            return null;
        }

        int count = sortedList.size();
        IGenericList<Float> keys = sortedList.getKeys();
        int index = 0;
        int total;
        int offset;
        // A first stop after 0 reserves slot 0 and shifts the rest of the stops by one.
        if (keys.get_Item(0).floatValue() > 0.0F)
        {
            total = count + 1;
            offset = 1;
        }
        else
        {
            total = count;
            offset = 0;
        }

        // A last stop before 1 adds one trailing slot.
        int lastIndex = count - 1;
        if (keys.get_Item(lastIndex).floatValue() < 1.0F)
        {
            total++;
        }

        ColorBlend blend = new ColorBlend(total);
        if (offset > 0)
        {
            blend.getPositions()[0] = 0.0F;
            sortedList.getValues().get_Item(0).copyTo(blend.getColors()[0]);
        }

        for (; index < count; index++)
        {
            float[] positions = blend.getPositions();
            int target = offset + index;
            positions[target] = sortedList.getKeys().get_Item(index);
            sortedList.getValues().get_Item(index).copyTo(blend.getColors()[target]);
        }

        // end is the first slot after the copied stops. It is smaller than total only when a
        // trailing 1.0 slot was reserved.
        int end = offset + count;
        if (end < total)
        {
            blend.getPositions()[end] = 1.0F;
            sortedList.getValues().get_Item(lastIndex).copyTo(blend.getColors()[end]);
        }

        return blend;
    }

    /**
     * The stops as a gradient stop list: the colours and positions createColorBlend gives, so end
     * colours are repeated at 0 and 1 where the stops do not reach them. Null for a null list.
     */
    static GradientStopList buildGradientGeometry(SortedList<Float, ArgbColor> sortedList)
    {
        ColorBlend blend = createColorBlend(sortedList);
        if (blend == null)
        {
            return null;
        }

        return new GradientStopList(blend.getColors(), blend.getPositions());
    }

    /**
     * Renders a format-based picture fill. The resolution is 72 without a theme, otherwise the
     * theme's dpi, lowered to the image's own resolution for EMF-bounded images. The image is
     * rendered with the colour context, the render size is clamped to at least 1×1, and fillBounds
     * and sourceName are then set.
     */
    private void setupPictureFill(PictureFillFormat pictureFill, RenderContext render,
                                  ColorFormatContext colorFormatContext, boolean flag)
    {
        int num;
        if (render.theme == null)
        {
            num = 72;
        }
        else
        {
            num = render.theme.getDpi();
        }

        // An EMF-bounded image whose resolution is below the target renders at its own resolution
        // instead.
        int dpi = ((PPImage)pictureFill.getPicture().getImage()).hasEmfBounds()
                && ((PPImage)pictureFill.getPicture().getImage()).getDimensions().getResolution() < num
                ? Operators.convertToInt32(Float.valueOf(((PPImage)pictureFill.getPicture().getImage())
                .getDimensions().getResolution()), 13) : num;
        SizeF size = computeCropBounds(getPictureSizeFromPicture(pictureFill.getPicture(), dpi).copy().copy(),
                pictureFill.getCropLeft(), pictureFill.getCropRight(),
                pictureFill.getCropBottom(), pictureFill.getCropTop(), dpi).copy();
        // Sizes under one unit are raised to 1, so the render never asks for an empty bitmap.
        if (size.getWidth() < 1.0f)
        {
            size.setWidth(1.0f);
        }

        if (size.getHeight() < 1.0f)
        {
            size.setHeight(1.0f);
        }

        Picture picture = (Picture)pictureFill.getPicture();
        this.pictureFill = pictureFill;
        // flag tells the picture renderer whether a crop rectangle is present.
        renderedImage = picture.renderImage(render, size.copy(), render.theme, render.slide, colorFormatContext, flag);
        applyRenderedImage(pictureFill.computeFillRect(renderedImage.getImage().getWidth(),
                renderedImage.getImage().getHeight()).copy(), null);
    }

    /**
     * Effective-data version of setupPictureFill. It picks the resolution the same way but renders
     * through the layout matrix, and it keeps the picture's image transform.
     */
    private void setupPictureFillAfx(PictureFillEffectiveData pictureFill, AffineMatrix matrix,
                                     FormatContext themeColorMap)
    {
        int num;
        if (themeColorMap == null)
        {
            num = 72;
        }
        else
        {
            num = themeColorMap.getDpi();
        }

        int dpi = ((PPImage)pictureFill.getPicture().getImage()).hasEmfBounds()
                && ((PPImage)pictureFill.getPicture().getImage()).getDimensions().getResolution() < num
                ? Operators.convertToInt32(Float.valueOf(((PPImage)pictureFill.getPicture().getImage())
                .getDimensions().getResolution()), 13) : num;
        SizeF size = computeCropBounds(getPictureSizeFromData(pictureFill.getPicture(), dpi).copy().copy(),
                pictureFill.getCropLeft(), pictureFill.getCropRight(),
                pictureFill.getCropBottom(), pictureFill.getCropTop(), dpi).copy();

        PictureEffectiveData picture = (PictureEffectiveData)pictureFill.getPicture();
        renderedImage = picture.renderImage(matrix, size.copy(), themeColorMap);
        applyRenderedImage(pictureFill.computeFillRect(renderedImage.getImage().getWidth(),
                renderedImage.getImage().getHeight()).copy(), picture.getImageTransform());
    }

    /**
     * Records the drawn rectangle, the image key and the image effects of the rendered picture.
     * renderedImage must already be set.
     */
    private void applyRenderedImage(RectangleF rect, IImageTransformOperationCollection imageTransform)
    {
        rect.copyTo(fillBounds);
        sourceName = renderedImage.getKey();
        this.imageTransform = imageTransform;
    }

    /**
     * Shared body of the brightness-flag constructors. It resets to the sentinels, branches on the
     * fill type, applies darken or lighten flags to colours or the rendered image, and finally
     * sets rotation and flips from rotateWithShape.
     */
    private void applyFillFormat(RenderContext context, IFillFormatEffectiveData fillFormat, byte fillFlag)
    {
        shadowSource = context.path;
        hasForeColor = false;
        hasBackColor = false;
        gradientMode = -1;
        colorIndex = -1;
        linearAngle = -1;
        textureOffset = -101;
        gradientAngleIndex = -1;
        patternStyle = -1;
        stringIndex = -1;
        ((ShapeFrame)context.frame).getRectangle().copyTo(shapeBounds);
        center = new PointF2(context.frame.getCenterX(), context.frame.getCenterY());
        byte type = fillFormat.getFillType();
        // Undefined fills keep the reset state, but the rotation code at the end is skipped as
        // well.
        if (type == -1)
        {
            Debug.fail("Must be defined");
            return;
        }

        if (type == 0)
        {
            fillType = 0;
        }
        else if (type == 1 || type == 2 && fillFormat.getGradientFormat().getGradientStops().size() == 1)
        {
            // A gradient of one stop fills with that stop's colour, as a line's does.
            fillType = 1;
            setForeColor(type == 1 ? ((AccessibleFillFormatEffectiveData)fillFormat).getSolidColorValue().copy()
                    : ((GradientStopEffectiveData)fillFormat.getGradientFormat().getGradientStops().get_Item(0)).getArgbColor().copy());
            // Brightness is applied after the base colour is stored, because applyBrightness reads
            // it back through getPatternForeColor.
            if (isBrightnessVariant(fillFlag))
            {
                setForeColor(applyBrightness(getPatternForeColor().copy(), fillFlag).copy());
            }
        }
        else if (type == 2)
        {
            GradientFillEffectiveData gradient = (GradientFillEffectiveData)fillFormat.getGradientFormat();
            fillType = 2;
            setGradientShape(gradient.getGradientShape());
            // Kinds 1, 2 and 3 also take the tile rectangle as the focus; kind 0 keeps the default
            // centre point.
            byte shapeKind = gradient.getGradientShape();
            if (shapeKind == -1)
            {
                Debug.fail("Must be defined");
            }
            else if (shapeKind == 0)
            {
                gradientAngleIndex = 1;
                gradientTransform = new Matrix2D(gradient.getFillRect());
            }
            else if (shapeKind == 1 || shapeKind == 2)
            {
                gradientAngleIndex = 6;
                gradientTransform = new Matrix2D(gradient.getFillRect());
                fillTransform = new Matrix2D(gradient.getTileRect());
            }
            else if (shapeKind == 3)
            {
                shadowSource = context.path;
                gradientAngleIndex = 6;
                gradientTransform = new Matrix2D(gradient.getFillRect());
                fillTransform = new Matrix2D(gradient.getTileRect());
            }

            // The gradient's tile rectangle can be negative, so it is clamped before use.
            clampFillTransform();
            textureOffset = 0;
            if (!FloatHelper.isNaN(gradient.getLinearGradientAngle()))
            {
                linearAngle = normalizeAngle(gradient.getLinearGradientAngle());
            }

            linearScaled = gradient.getLinearGradientScaled();
            // getColorStops supplies the stops. With a brightness flag, each colour is replaced in
            // place at its own position.
            if (gradient.getGradientStops().size() != 0)
            {
                gradientStops = gradient.getColorStops();
                if (isBrightnessVariant(fillFlag))
                {
                    for (int i = 0; i < gradientStops.size(); i++)
                    {
                        gradientStops.set_Item(gradientStops.getKeys().get_Item(i),
                                applyBrightness(gradientStops.getValues().get_Item(i).copy(), fillFlag).copy());
                    }
                }
            }

            // A lone stop is given a second one at position 0 in the same colour, so later steps
            // see at least two positions.
            if (gradientStops != null && gradientStops.size() == 1)
            {
                gradientStops.addItem(Float.valueOf(0.0f), gradientStops.getValues().get_Item(0).copy());
            }

            gradientMode = 3;
        }
        else if (type == 3)
        {
            fillType = 3;
            setForeColor(((PatternFillEffectiveData)fillFormat.getPatternFormat()).getForeColorValue().copy());
            setBackColor(((PatternFillEffectiveData)fillFormat.getPatternFormat()).getBackColorValue().copy());
            if (isBrightnessVariant(fillFlag))
            {
                setForeColor(applyBrightness(getPatternForeColor().copy(), fillFlag).copy());
                setBackColor(applyBrightness(getBackColor().copy(), fillFlag).copy());
            }

            patternStyle = fillFormat.getPatternFormat().getPatternStyle();
        }
        else if (type == 4)
        {
            PictureFillEffectiveData pictureFill = (PictureFillEffectiveData)fillFormat.getPictureFillFormat();
            if (pictureFill.getPicture().getImage() != null)
            {
                if (pictureFill.getPictureFillMode() == 1)
                {
                    applyStretch(pictureFill.getStretchRect());
                }

                cropRect = new Matrix(pictureFill.getCropLeft() / 100.0, pictureFill.getCropRight() / 100.0,
                        pictureFill.getCropTop() / 100.0, pictureFill.getCropBottom() / 100.0);
                PPImage image = (PPImage)pictureFill.getPicture().getImage();
                // For EMF-bounded images, the image recomputes the crop and the raw bytes are kept
                // as metafile data.
                if (image.hasEmfBounds())
                {
                    cropRect = image.computeCropRect(pictureFill, cropRect);
                    metafileData = new MetafileInfo(image.getBinaryData());
                }

                setupPictureFillAfx(pictureFill, context.layout, context.theme);
            }
            else
            {
                setDummyImage();
            }

            // Brightness replaces renderedImage through the theme's image cache. This needs a
            // theme, and it also runs on the placeholder image.
            if (isBrightnessVariant(fillFlag))
            {
                applyImageBrightness(context.theme, fillFlag);
            }

            stringIndex = -1;
            int pictureFillMode = pictureFill.getPictureFillMode();
            fillType = 4;
            if (pictureFillMode == 1)
            {
                pictureMode = 1;
            }
            else
            {
                pictureMode = 0;
                if (pictureFill.getTileAlignmentValue() != -1)
                {
                    tileFlag = pictureFill.getTileAlignmentValue();
                }

                alphaValue = angleIndexMap.get_Item(pictureFill.getTileFlipValue()).intValue();
                offsetX = (float)pictureFill.getTileOffsetXValue();
                offsetY = (float)pictureFill.getTileOffsetYValue();
                scaleX = pictureFill.getTileScaleXValue();
                scaleY = pictureFill.getTileScaleYValue();
            }
        }

        // A fill that rotates with the shape needs no correction. Otherwise the frame's rotation
        // is undone; for example, a frame at 30° gives -30°.
        if (fillFormat.getRotateWithShape())
        {
            rotation = 0.0F;
        }
        else
        {
            rotation = !FloatHelper.isNaN(context.frame.getRotation()) ? -context.frame.getRotation() : 0.0F;
            flipH = context.frame.getFlipH() == 1;
            flipV = context.frame.getFlipV() == 1;
            // With exactly one flip the sign is inverted, so 30° with flipH only gives 30°.
            if (flipH ^ flipV)
            {
                rotation = -rotation;
            }
        }
    }

    // Darkens or lightens the rendered picture, reusing a cached result when there is one.
    private void applyImageBrightness(FormatContext theme, byte fillFlag)
    {
        ImageSource image = getImage();
        ImageKey key = theme.getImageKey(image);
        // An image the theme holds no key for is left unchanged.
        if (key == null)
        {
            return;
        }

        int factor;
        // Negative factors lighten and positive ones darken, matching applyBrightness for the same
        // flag.
        switch (fillFlag)
        {
            case 2:
                factor = -6;
                break;
            case 3:
                factor = -8;
                break;
            case 4:
                factor = 6;
                break;
            case 5:
                factor = 8;
                break;
            default:
                throw new InvalidOperationException("Fill source must be darker/lighter");
        }

        // The cache key combines the image's key with the factor, so each flag's result is cached
        // separately.
        ImageKey adjustedKey = ImageKey.combine(key, new BrightnessKey(factor));
        RenderedImage[] cached = { null };
        boolean missing = !theme.getImageCache().tryGetValue(adjustedKey, cached);
        RenderedImage result = cached[0];
        if (missing)
        {
            // A non-bitmap source is first drawn into a new bitmap.
            Bitmap2 bitmap = Operators.as(image, Bitmap2.class);
            ImageData pixels = ImageData.fromBitmap(bitmap == null ? new Bitmap2(image) : bitmap);
            // Darkening divides before multiplying, so 255 at factor 6 gives 25*6 = 150. Only the
            // first three bytes of each four-byte pixel change.
            if (factor > 0)
            {
                for (int i = 0; i < pixels.getPixels().length; i += 4)
                {
                    pixels.getPixels()[i + 2] = (byte)((pixels.getPixels()[i + 2] & 0xff) / 10 * factor);
                    pixels.getPixels()[i + 1] = (byte)((pixels.getPixels()[i + 1] & 0xff) / 10 * factor);
                    pixels.getPixels()[i] = (byte)((pixels.getPixels()[i] & 0xff) / 10 * factor);
                }
            }
            else
            {
                // Lightening keeps step/10 of each channel's distance to 255 in the same way. For
                // example, 100 with step 6 gives 255 - 15*6 = 165.
                int step = -factor;
                for (int i = 0; i < pixels.getPixels().length; i += 4)
                {
                    pixels.getPixels()[i + 2] = (byte)(255 - (255 - (pixels.getPixels()[i + 2] & 0xff)) / 10 * step);
                    pixels.getPixels()[i + 1] = (byte)(255 - (255 - (pixels.getPixels()[i + 1] & 0xff)) / 10 * step);
                    pixels.getPixels()[i] = (byte)(255 - (255 - (pixels.getPixels()[i] & 0xff)) / 10 * step);
                }
            }

            // The adjusted bitmap is cached, so a later fill with the same image and flag reuses
            // it.
            result = new RenderedImage(pixels.toBitmap());
            theme.getImageCache().put(adjustedKey, result);
        }

        renderedImage = result;
        sourceName = result.getKey();
    }

    /**
     * Raises negative third and fourth values to 0. For example, (0.2, 0.3, -0.1, 0.5) becomes
     * (0.2, 0.3, 0, 0.5). A null transform, or one with no negative among those values, is kept.
     */
    private void clampFillTransform()
    {
        Matrix2D transform = this.fillTransform;
        if (transform != null && (transform.getTranslateX() < 0.0F || this.fillTransform.getScaleY() < 0.0F))
        {
            this.fillTransform = new Matrix2D(this.fillTransform.getScaleX(), this.fillTransform.getShearY(),
                    MathHelper.max(this.fillTransform.getTranslateX(), 0.0F),
                    MathHelper.max(this.fillTransform.getScaleY(), 0.0F));
        }
    }

    /**
     * Resets to the sentinels with fillType -1, then applies the sources in order, so later
     * sources overwrite what earlier ones set.
     */
    private void applyFillSources(RenderContext context, IFillParamSource... fillFormats)
    {
        shadowSource = context.path;
        hasForeColor = false;
        hasBackColor = false;
        gradientMode = -1;
        colorIndex = -1;
        linearAngle = -1;
        textureOffset = -101;
        gradientAngleIndex = -1;
        patternStyle = -1;
        stringIndex = -1;
        fillType = -1;
        ((ShapeFrame)context.frame).getRectangle().copyTo(shapeBounds);
        center = new PointF2(context.frame.getCenterX(), context.frame.getCenterY());
        ColorFormatContext colorCtx = null;
        for (IFillParamSource fillSource : fillFormats)
        {
            // The colour context travels through a one-element array, so a colour set by a
            // ColoredFillParamSource carries on to the next sources.
            ColorFormatContext[] ref = new ColorFormatContext[] { colorCtx };
            applyFillSource(context, ref, fillSource);
            colorCtx = ref[0];
        }
    }

    /**
     * Stands in for a missing image. The "dummy" key lets dispose free only this bitmap.
     */
    private void setDummyImage()
    {
        renderedImage = new RenderedImage(new Bitmap2(16, 16));
        fillBounds = new RectangleF(0.0F, 0.0F, 16.0F, 16.0F);
        sourceName = "dummy";
    }

    /**
     * Pads and enriches a stop list. It returns null for fewer than two stops. Otherwise it copies
     * the stops, adds a stop at 1 in the last stop's colour if the list ends early, and gives a
     * two-stop gradient from 0 to 1 with different colours ten extra stops blended in linear
     * light.
     */
    static SortedList<Float, ArgbColor> splitGradientStops(SortedList<Float, ArgbColor> sortedList)
    {
        if (sortedList.size() < 2)
        {
            return null;
        }

        SortedList<Float, ArgbColor> list = new SortedList<Float, ArgbColor>();
        float num = -1f;
        ArgbColor color = ArgbColor.DEFAULT_COLOR.copy();
        Iterator floatEnumerator = sortedList.getKeys().iterator();
        try
        {
            while (floatEnumerator.hasNext())
            {
                float item = Operators.unbox(floatEnumerator.next(), float.class).floatValue();
                if (!list.containsKey(item))
                {
                    list.addItem(Float.valueOf(item), sortedList.get_Item(Float.valueOf(item)).copy());
                }

                // Keys arrive in ascending order, so color ends as the colour of the largest
                // position.
                if (item >= num)
                {
                    sortedList.get_Item(item).copyTo(color);
                    num = item;
                }
            }
        }
        finally
        {
            if (Operators.canCast(floatEnumerator, IDisposable.class))
            {
                ((IDisposable)floatEnumerator).dispose();
            }
        }

        // Only the end at 1 is padded; a first stop after 0 is left where it is.
        if (list.getKeys().get_Item(list.size() - 1) < 1.0f)
        {
            list.addItem(Float.valueOf(1.0f), color.copy());
        }

        if (sortedList.size() == 2 && list.size() == 2)
        {
            IGenericList<Float> keys = list.getKeys();
            if (keys.get_Item(0).floatValue() == 0.0F && list.getKeys().get_Item(1).floatValue() == 1.0f)
            {
                ColorFormatContext fc0 = new ColorFormatContext(list.getValues().get_Item(0).copy());
                ColorFormatContext fc1 = new ColorFormatContext(list.getValues().get_Item(1).copy());
                if (!fc1.sameAs(fc0))
                {
                    // extra stops interpolated in linear light near both ends of a two-colour gradient
                    float a0 = gammaDecode(fc0.alpha);
                    // Each channel is decoded to linear light so the blends below interpolate
                    // physical intensity.
                    float a1 = gammaDecode(fc0.red);
                    float a2 = gammaDecode(fc0.green);
                    float a3 = gammaDecode(fc0.blue);
                    float b0 = gammaDecode(fc1.alpha);
                    float b1 = gammaDecode(fc1.red);
                    float b2 = gammaDecode(fc1.green);
                    float b3 = gammaDecode(fc1.blue);
                    // Twelve slots: the two ends plus five pairs.
                    list.setCapacity(lightSteps.length * 2 + 2);
                    for (int idx = 0; idx < lightSteps.length; ++idx)
                    {
                        Float position = alphaSteps[idx];
                        float d0 = b0 - a0;
                        float d1 = b1 - a1;
                        float d2 = b2 - a2;
                        float d3 = b3 - a3;
                        list.addItem(position,
                                new ColorFormatContext(
                                        gammaEncode(lightSteps[idx] * d0 + a0),
                                        gammaEncode(a1 + lightSteps[idx] * d1),
                                        gammaEncode(a2 + lightSteps[idx] * d2),
                                        gammaEncode(a3 + lightSteps[idx] * d3)
                                ).toArgbColor().copy());
                        list.addItem(Float.valueOf(1.0f - alphaSteps[idx]),
                                new ColorFormatContext(
                                        gammaEncode(d0 * (1.0f - lightSteps[idx]) + a0),
                                        gammaEncode(d1 * (1.0f - lightSteps[idx]) + a1),
                                        gammaEncode(a2 + d2 * (1.0f - lightSteps[idx])),
                                        gammaEncode(a3 + d3 * (1.0f - lightSteps[idx]))
                                ).toArgbColor().copy());
                    }
                }
            }
        }

        return list;
    }

    /**
     * Resets everything to the sentinels with the given bounds. The centre is the middle of the
     * bounds; for example, (10, 20, 100, 50) gives (60, 45).
     */
    private void initFromBounds(RectangleF bounds)
    {
        bounds.copyTo(shapeBounds);
        float midX = bounds.getX() + bounds.getWidth() / 2.0f;
        float midY = bounds.getY() + bounds.getHeight() / 2.0f;
        center = new PointF2(midX, midY);

        shadowSource = null;
        hasForeColor = false;
        hasBackColor = false;
        gradientMode = -1;
        colorIndex = -1;
        linearAngle = -1;
        textureOffset = -101;
        // This is the only reset that turns on aspect correction of the linear angle.
        linearScaled = true;
        gradientAngleIndex = -1;
        patternStyle = -1;
        stringIndex = -1;
        fillType = -1;
        gradientStops = null;
    }

    /**
     * Raises to 2.2 to move a gamma-encoded value into linear light.
     */
    private static float gammaDecode(float f)
    {
        return (float)MathHelper.pow(f, 2.200000047683716);
    }

    public final boolean hasMetafileData()
    {
        return metafileData != null;
    }

    public final RectangleF getShapeBounds()
    {
        return shapeBounds;
    }

    public final int getMetafileVersion()
    {
        MetafileInfo metafile = this.metafileData;
        if (metafile == null)
        {
            throw new InvalidOperationException("Source image is not a metafile");
        }

        return metafile.getVersion();
    }

    public final PictureFillFormat getPictureFill()
    {
        return pictureFill;
    }

    /**
     * The picture fill applied, as getPictureFill gives it.
     */
    public final PictureFillFormat getPictureFillFormat()
    {
        return pictureFill;
    }

    public final float getOffsetY()
    {
        return offsetY;
    }

    /**
     * Reports the unset value -1 as 0.
     */
    public final int getGradientAngleIndex()
    {
        short index = this.gradientAngleIndex;
        if (index >= 0)
        {
            return index;
        }

        return 0;
    }

    public final byte[] getMetafileData()
    {
        MetafileInfo metafile = this.metafileData;
        if (metafile == null)
        {
            throw new InvalidOperationException("Source image is not a metafile");
        }

        return metafile.getBytes();
    }

    /**
     * Returns a copy, so callers can change the result without touching the stored stops.
     */
    public final SortedList<Float, ArgbColor> getGradientStops2()
    {
        SortedList<Float, ArgbColor> stops = this.gradientStops;
        if (stops != null)
        {
            return new SortedList<Float, ArgbColor>(stops);
        }

        return null;
    }

    public final byte getTileFlagValue()
    {
        return tileFlag;
    }

    public final byte getGradientShape2()
    {
        return gradientShape;
    }

    public final IImageTransformOperationCollection getImageTransform()
    {
        return imageTransform;
    }

    @Override
    public Object cloneT()
    {
        return copyFillData();
    }

    /**
     * A non-negative stringIndex is formatted as hex (26 gives "1a"); otherwise the image key is
     * returned.
     */
    public final String getSourceName()
    {
        int index = this.stringIndex;
        if (index >= 0)
        {
            return Int32Helper.format(index, "x");
        }

        return sourceName;
    }

    public final LineGeometry getShadowSourceRef()
    {
        return shadowSource;
    }

    public final ShapeRenderable copyFillData()
    {
        return (ShapeRenderable)cloneFields();
    }

    public final IShape getShape()
    {
        return shape;
    }

    /**
     * Only the placeholder bitmap is freed; shared rendered images are left alone.
     */
    @Override
    public final void dispose()
    {
        RenderedImage image = this.renderedImage;
        if (image != null && image.isDisposable() && "dummy".equals(sourceName))
        {
            this.renderedImage.getImage().dispose();
            this.renderedImage = null;
        }
    }

    /**
     * Feeds the stored state into resolveGradientStops, with defaults for unset sentinels (mode 2,
     * degree 0, index 0, offset 0).
     */
    public final SortedList<Float, ArgbColor> getResolvedGradientStops(boolean flag)
    {
        return resolveGradientStops(flag, getGradientStops2(), getPatternForeColor().copy(), getBackColor().copy(),
                getGradientMode(), getColorIndex(), getGradientAngleIndex(), getTextureOffset());
    }

    /**
     * Returns the stored instance when it is set, so callers copy it before changing it. When it
     * is unset, a fresh empty colour is returned.
     */
    public final ArgbColor getPatternForeColor()
    {
        if (hasForeColor)
        {
            return patternForeColor;
        }

        return ArgbColor.empty().copy();
    }

    /**
     * Returns the same deep copy that copyFillData gives.
     */
    public final ShapeRenderable cloneForFrame(IShapeFrame frame)
    {
        return copyFillData();
    }

    /**
     * Adds 90 and truncates to an int. Only negative results are wrapped: 45 gives 135 and -120
     * gives 330.
     */
    public final short normalizeAngle(float angle)
    {
        int value = Operators.castToInt32(angle + 90.0F, 13);
        if (value < 0)
        {
            value += 360;
            value = (short)value;
        }

        return (short)value;
    }

    public final void setGradientShape(byte value)
    {
        gradientShape = value;
    }

    public final void setFillLocation(float x, float y)
    {
        fillBounds.setX(x);
        fillBounds.setY(y);
    }

    public final void setGradientAngleIndex(int index)
    {
        gradientAngleIndex = (short)index;
    }

    public final void setShape(IShape shape)
    {
        this.shape = shape;
    }

    /**
     * Copies into the existing colour object and marks the fore colour as set.
     */
    public final void setForeColor(ArgbColor color)
    {
        hasForeColor = true;
        color.copyTo(patternForeColor);
    }

    /**
     * Centres the brush on the shape. The focus scales are the larger gap between the shape and
     * the bounds, as a fraction of the bounds. For example, bounds (0, 0, 100, 50) and a shape at
     * (10, 5) sized 80×40 give dx = max(10, 20) = 20, dy = max(5, 10) = 10, so the scales are
     * (0.2, 0.2).
     */
    public final void configureBrush(FillPath brush)
    {
        float centerX = getShape().getX() + getShape().getWidth() / 2.0F;
        float centerY = getShape().getY() + getShape().getHeight() / 2.0F;
        PointF2 centerPoint = new PointF2(centerX, centerY);
        float dx = MathHelper.max(getShape().getX() - shapeBounds.getX(),
                shapeBounds.getWidth() - getShape().getWidth());
        float dy = MathHelper.max(getShape().getY() - shapeBounds.getY(),
                shapeBounds.getHeight() - getShape().getHeight());
        float ratioX = dx / shapeBounds.getWidth();
        float ratioY = dy / shapeBounds.getHeight();
        brush.setFocusScales(new PointF2(ratioX, ratioY));
        brush.setCenterPoint(centerPoint.copy());
    }

    /**
     * Stores a copy, or an empty list for null, so getEffectList never meets null.
     */
    public final void setEffectList(EffectList list)
    {
        effectList = list == null ? new EffectList() : Operators.as(list.copy(), EffectList.class);
    }

    /**
     * Applies one source. Instance checks run in a fixed order and the first match handles the
     * source. Nested gradient, picture and coloured sources recurse with the same colour context.
     */
    public final void applyFillSource(RenderContext context, ColorFormatContext[] colorContext, IFillParamSource source)
    {
        if (source == null)
        {
            return;
        }

        // Format-based fill. Gradient and picture types delegate to their sub-format; the rest set
        // their fields directly.
        if (Operators.isInstance(source, IFillFormat.class))
        {
            FillFormat format = (FillFormat)source;
            byte type = format.getFillType();
            if (type == -1)
            {
                return;
            }

            if (type == 0)
            {
                fillType = 0;
            }
            else if (type == 1)
            {
                fillType = 1;
                setForeColor(((ColorFormat)format.getSolidFillColor()).resolveColor(context.slide, colorContext[0])
                        .toArgbColor().copy());
            }
            else if (type == 2)
            {
                applyFillSource(context, colorContext, format.getGradientFormat());
            }
            else if (type == 3)
            {
                fillType = 3;
                setForeColor(((ColorFormat)format.getPatternFormat().getForeColor()).resolveColor(context.slide, colorContext[0])
                        .toArgbColor().copy());
                setBackColor(((ColorFormat)format.getPatternFormat().getBackColor()).resolveColor(context.slide, colorContext[0])
                        .toArgbColor().copy());
                patternStyle = format.getPatternFormat().getPatternStyle();
            }
            else if (type == 4)
            {
                applyFillSource(context, colorContext, format.getPictureFillFormat());
            }

            // An undefined rotate-with-shape flag (-1) leaves rotation as it is.
            if (format.getRotateWithShape() == -1)
            {
                return;
            }

            if (format.getRotateWithShape() == 1)
            {
                rotation = 0.0F;
                return;
            }

            applyShapeRotation(context);
            return;
        }

        // Effective snapshot. The branches mirror the format case, with colours already resolved.
        if (Operators.isInstance(source, AccessibleFillFormatEffectiveData.class))
        {
            AccessibleFillFormatEffectiveData fillData = (AccessibleFillFormatEffectiveData)source;
            byte type = fillData.getFillType();
            if (type == 0)
            {
                fillType = 0;
            }
            else if (type == 1)
            {
                fillType = 1;
                setForeColor(fillData.getSolidColorValue().copy());
            }
            else if (type == 2)
            {
                applyFillSource(context, colorContext, (GradientFillEffectiveData)fillData.getGradientFormat());
            }
            else if (type == 3)
            {
                fillType = 3;
                setForeColor(((PatternFillEffectiveData)fillData.getPatternFormat()).getForeColorValue().copy());
                setBackColor(((PatternFillEffectiveData)fillData.getPatternFormat()).getBackColorValue().copy());
                patternStyle = fillData.getPatternFormat().getPatternStyle();
            }
            else if (type == 4)
            {
                applyFillSource(context, colorContext, fillData.getPictureFillFormat());
            }

            if (fillData.getRotateWithShape())
            {
                rotation = 0.0F;
                return;
            }

            applyShapeRotation(context);
            return;
        }

        // Line fill. It sets no rotation, and picture and other types return without changing
        // fillType.
        if (Operators.isInstance(source, ILineFillFormat.class))
        {
            LineFillFormat format = (LineFillFormat)source;
            byte type = format.getFillType();
            if (type == -1)
            {
                return;
            }

            if (type == 0)
            {
                fillType = 0;
                return;
            }

            if (type == 1)
            {
                fillType = 1;
                ArgbColor color = ((ColorFormat)format.getSolidFillColor()).resolveColor(context.slide, colorContext[0])
                        .toArgbColor();
                setForeColor(color.copy());
                return;
            }

            if (type == 2)
            {
                // At least two stops make a gradient; otherwise the fill is solid in the first
                // stop's colour.
                if (format.getGradientFormat().getGradientStops().size() >= 2)
                {
                    fillType = 2;
                    byte shapeKind = format.getGradientFormat().getGradientShape();
                    if (shapeKind == -1 || shapeKind == 0)
                    {
                        gradientAngleIndex = 1;
                    }
                    else if (shapeKind == 1 || shapeKind == 2)
                    {
                        applyGradientDirection(format.getGradientFormat().getGradientDirection());
                    }
                    else if (shapeKind == 3)
                    {
                        shadowSource = context.path;
                    }

                    textureOffset = 0;
                    if (!FloatHelper.isNaN(format.getGradientFormat().getLinearGradientAngle()))
                    {
                        linearAngle = normalizeAngle(format.getGradientFormat().getLinearGradientAngle());
                    }

                    // The scaled flag is stored as a number here and counts as set when it is
                    // positive.
                    linearScaled = format.getGradientFormat().getLinearGradientScaled() > 0;
                    gradientStops = new SortedList<Float, ArgbColor>();
                    Iterator iterator = format.getGradientFormat().getGradientStops().iterator();
                    try
                    {
                        while (iterator.hasNext())
                        {
                            IGradientStop stop = (IGradientStop)iterator.next();
                            if (gradientStops.containsKey(stop.getPosition()))
                            {
                                continue;
                            }

                            gradientStops.addItem(Float.valueOf(stop.getPosition()),
                                    ((ColorFormat)stop.getColor()).resolveColor(context.slide, colorContext[0])
                                    .toArgbColor().copy());
                        }
                    }
                    finally
                    {
                        if (Operators.canCast(iterator, IDisposable.class))
                        {
                            ((IDisposable)iterator).dispose();
                        }
                    }

                    gradientMode = 3;
                    return;
                }

                fillType = 1;
                ArgbColor color = ((ColorFormat)format.getGradientFormat().getGradientStops().get_Item(0).getColor())
                        .resolveColor(context.slide, colorContext[0]).toArgbColor();
                setForeColor(color.copy());
                return;
            }

            if (type != 3)
            {
                return;
            }

            fillType = 3;
            setForeColor(((ColorFormat)format.getPatternFormat().getForeColor()).resolveColor(context.slide, colorContext[0])
                    .toArgbColor().copy());
            setBackColor(((ColorFormat)format.getPatternFormat().getBackColor()).resolveColor(context.slide, colorContext[0])
                    .toArgbColor().copy());
            patternStyle = format.getPatternFormat().getPatternStyle();
            return;
        }

        // A bare colour sets only the fore colour; fillType is not touched.
        if (Operators.isInstance(source, IColorFormat.class))
        {
            ColorFormat colorFormat = (ColorFormat)source;
            if (colorFormat.getColorType() == -1)
            {
                return;
            }

            ColorFormatContext resolved = colorFormat.resolveColor(context.slide, colorContext[0]);
            setForeColor(resolved.toArgbColor().copy());
            return;
        }

        if (Operators.isInstance(source, IGradientFormat.class))
        {
            GradientFormat format = (GradientFormat)source;
            fillType = 2;
            // An undefined shape is stored as 0 but still selects angle index 1 below.
            setGradientShape(format.getGradientShape() != -1 ? format.getGradientShape() : (byte)0);
            byte shapeKind = format.getGradientShape();
            if (shapeKind == -1 || shapeKind == 0)
            {
                gradientAngleIndex = 1;
                gradientTransform = format.getFillRect();
            }
            else if (shapeKind == 1 || shapeKind == 2)
            {
                gradientAngleIndex = 6;
                gradientTransform = format.getFillRect();
                fillTransform = new Matrix2D(format.getTileLeft(), format.getTileTop(), format.getTileRight(),
                        format.getTileBottom());
            }
            else if (shapeKind == 3)
            {
                shadowSource = context.path;
                gradientAngleIndex = 6;
                gradientTransform = format.getFillRect();
                fillTransform = new Matrix2D(format.getTileLeft(), format.getTileTop(), format.getTileRight(),
                        format.getTileBottom());
            }

            clampFillTransform();
            textureOffset = 0;
            if (!FloatHelper.isNaN(format.getLinearGradientAngle()))
            {
                linearAngle = normalizeAngle(format.getLinearGradientAngle());
            }

            linearScaled = format.getLinearGradientScaled() > 0;
            // The stops are resolved against the slide and the current colour context. An empty
            // list keeps the previous stops.
            if (format.getGradientStops().size() != 0)
            {
                gradientStops = format.getResolvedStops(context.slide, colorContext[0]);
            }

            gradientMode = 3;
            return;
        }

        if (Operators.isInstance(source, GradientFillEffectiveData.class))
        {
            GradientFillEffectiveData gradient = (GradientFillEffectiveData)source;
            fillType = 2;
            setGradientShape(gradient.getGradientShape() != -1 ? gradient.getGradientShape() : (byte)0);
            byte shapeKind = gradient.getGradientShape();
            if (shapeKind == -1 || shapeKind == 0)
            {
                gradientAngleIndex = 1;
                gradientTransform = new Matrix2D(gradient.getFillRect());
            }
            else if (shapeKind == 1 || shapeKind == 2)
            {
                gradientAngleIndex = 6;
                gradientTransform = gradient.getFillRect();
                fillTransform = gradient.getTileRect();
            }
            else if (shapeKind == 3)
            {
                shadowSource = context.path;
                gradientAngleIndex = 6;
                gradientTransform = gradient.getFillRect();
                fillTransform = gradient.getTileRect();
            }

            clampFillTransform();
            textureOffset = 0;
            if (!FloatHelper.isNaN(gradient.getLinearGradientAngle()))
            {
                linearAngle = normalizeAngle(gradient.getLinearGradientAngle());
            }

            linearScaled = gradient.getLinearGradientScaled();
            if (gradient.getGradientStops().size() != 0)
            {
                gradientStops = gradient.getColorStops();
            }

            gradientMode = 3;
            return;
        }

        if (Operators.isInstance(source, IPictureFillFormat.class))
        {
            PictureFillFormat format = (PictureFillFormat)source;
            // A linked picture with no loaded image is loaded from its link path first.
            if (!StringHelper.isNullOrEmpty(format.getPicture().getLinkPathLong())
                    && format.getPicture().getImage() == null)
            {
                format.getPicture().setImage(((ImageCollection)format.getPicture().getPresentation().getImages())
                        .loadLinkedImage(format.getPicture().getLinkPathLong(), null));
            }

            if (format.getPicture().getImage() != null)
            {
                // A picture with SVG data gets its SVG image attached before rendering.
                if (!StringHelper.isNullOrEmpty(((Picture)format.getPicture()).getSvgData().getImageId()))
                {
                    format.getPicture().getImage().setSvgImage(((ImageCollection)format.getPicture().getPresentation()
                            .getImages()).getSvgImage(((Picture)format.getPicture()).getSvgData().getImageId()));
                }

                if (format.getPictureFillMode() == 1)
                {
                    applyStretch(format.getTileSettings().getStretchRect());
                }

                cropRect = new Matrix(format.getCropLeft() / 100.0, format.getCropRight() / 100.0,
                        format.getCropTop() / 100.0, format.getCropBottom() / 100.0);
                PPImage image = (PPImage)format.getPicture().getImage();
                if (image.hasEmfBounds())
                {
                    cropRect = image.computePictureFillCrop(format, cropRect);
                    metafileData = new MetafileInfo(image.getBinaryData());
                }

                // The rendered image is told whether a crop rectangle is present.
                setupPictureFill(format, context, colorContext[0], !cropRect.isEmpty());
            }
            else
            {
                setDummyImage();
            }

            stringIndex = -1;
            if (format.getPictureFillMode() == 1)
            {
                fillType = 4;
                pictureMode = 1;
                return;
            }

            fillType = 4;
            pictureMode = 0;
            if (format.getTileSettings().getAlignment() != -1)
            {
                tileFlag = format.getTileSettings().getAlignment();
            }

            // Tile settings are read only in tile mode; stretch mode returns earlier.
            alphaValue = angleIndexMap.get_Item(format.getTileSettings().getFlip()).intValue();
            offsetX = (float)format.getTileSettings().getOffsetX();
            offsetY = (float)format.getTileSettings().getOffsetY();
            scaleX = (float)format.getTileSettings().getScaleX();
            scaleY = (float)format.getTileSettings().getScaleY();
            return;
        }

        if (Operators.isInstance(source, PictureFillEffectiveData.class))
        {
            PictureFillEffectiveData pictureData = (PictureFillEffectiveData)source;
            if (pictureData.getPicture().getImage() != null)
            {
                if (pictureData.getPictureFillMode() == 1)
                {
                    applyStretch(pictureData.getStretchRect());
                }

                cropRect = new Matrix(pictureData.getCropLeft() / 100.0, pictureData.getCropRight() / 100.0,
                        pictureData.getCropTop() / 100.0, pictureData.getCropBottom() / 100.0);
                PPImage image = (PPImage)pictureData.getPicture().getImage();
                if (image.hasEmfBounds())
                {
                    cropRect = image.computeCropRect(pictureData, cropRect);
                    metafileData = new MetafileInfo(image.getBinaryData());
                }

                setupPictureFillAfx(pictureData, context.layout, context.theme);
            }
            else
            {
                setDummyImage();
            }

            stringIndex = -1;
            if (pictureData.getPictureFillMode() == 1)
            {
                fillType = 4;
                pictureMode = 1;
                return;
            }

            fillType = 4;
            pictureMode = 0;
            if (pictureData.getTileAlignmentValue() != -1)
            {
                tileFlag = pictureData.getTileAlignmentValue();
            }

            alphaValue = angleIndexMap.get_Item(pictureData.getTileFlipValue()).intValue();
            offsetX = (float)pictureData.getTileOffsetXValue();
            offsetY = (float)pictureData.getTileOffsetYValue();
            scaleX = pictureData.getTileScaleXValue();
            scaleY = pictureData.getTileScaleYValue();
            return;
        }

        if (Operators.isInstance(source, ColorFormatContext.class))
        {
            ColorFormatContext colorSource = (ColorFormatContext)source;
            setForeColor(colorSource.toArgbColor().copy());
            return;
        }

        // The wrapper's colour, when present, replaces the context for this source and for any
        // sources applied after it.
        if (Operators.isInstance(source, ColoredFillParamSource.class))
        {
            ColoredFillParamSource colored = (ColoredFillParamSource)source;
            if (colored.color != null)
            {
                colorContext[0] = colored.color;
            }

            applyFillSource(context, colorContext, colored.source);
        }
    }

    /**
     * Undoes the frame's rotation (NaN counts as 0) and inverts the sign when exactly one flip is
     * set.
     */
    private void applyShapeRotation(RenderContext context)
    {
        if (FloatHelper.isNaN(context.frame.getRotation()))
        {
            rotation = 0.0F;
        }
        else
        {
            rotation = -context.frame.getRotation();
        }

        flipH = context.frame.getFlipH() == 1;
        flipV = context.frame.getFlipV() == 1;
        if (flipH ^ flipV)
        {
            rotation = -rotation;
        }
    }

    public final Matrix2D getFillTransform()
    {
        return fillTransform;
    }

    /**
     * Starts from a shallow clone, then gives the copy its own colours, centre, rectangles,
     * matrices and effect list. The shape, owner, rendered image, stops, crop and metafile are
     * still shared.
     */
    protected Object cloneFields()
    {
        try
        {
            ShapeRenderable copy = (ShapeRenderable)super.clone();
            if (patternForeColor != null)
            {
                copy.patternForeColor = patternForeColor.copy();
            }

            if (patternBackColor != null)
            {
                copy.patternBackColor = patternBackColor.copy();
            }

            if (center != null)
            {
                copy.center = center.copy();
            }

            if (shapeBounds != null)
            {
                copy.shapeBounds = shapeBounds.copy();
            }

            if (fillBounds != null)
            {
                copy.fillBounds = fillBounds.copy();
            }

            if (gradientTransform != null)
            {
                // The Matrix2D is rebuilt from its four values rather than shared.
                copy.gradientTransform = new Matrix2D(gradientTransform.getScaleX(), gradientTransform.getShearY(),
                        gradientTransform.getTranslateX(), gradientTransform.getScaleY());
            }

            if (fillTransform != null)
            {
                copy.fillTransform = new Matrix2D(fillTransform.getScaleX(), fillTransform.getShearY(),
                        fillTransform.getTranslateX(), fillTransform.getScaleY());
            }

            if (effectList != null)
            {
                copy.effectList = effectList.copy();
            }

            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public final LineGeometry getShadowSource()
    {
        return shadowSource;
    }

    public final byte[] getPictureBytes()
    {
        RenderedImage image = getRenderedImage();
        return image != null ? image.getBytes() : null;
    }

    /**
     * Reports the unset value -1 as 0 (no fill).
     */
    public final byte getFillType()
    {
        byte type = this.fillType;
        if (type != -1)
        {
            return type;
        }

        return 0;
    }

    public final boolean isFlipH()
    {
        return flipH;
    }

    public final int getPictureMode()
    {
        return pictureMode;
    }

    /**
     * Reports the unset value -1 as 2.
     */
    public final int getGradientMode()
    {
        short mode = this.gradientMode;
        if (mode >= 0)
        {
            return mode;
        }

        return 2;
    }

    /**
     * The gradient's colour type, as getGradientMode gives it: 1 is a one-colour gradient whose
     * second colour is the first one darkened or lightened by getGradientDegree.
     */
    public final int getGradientColorType()
    {
        return getGradientMode();
    }

    public final void setRotation(float rotation)
    {
        this.rotation = rotation;
    }

    /**
     * The argument is the source: its values are copied into fillBounds.
     */
    public final void copyFillBoundsTo(RectangleF target)
    {
        target.copyTo(fillBounds);
    }

    /**
     * Sets the fill bounds to a copy of value; the same as copyFillBoundsTo.
     */
    public final void applyFillBounds(RectangleF value)
    {
        copyFillBoundsTo(value);
    }

    /**
     * Flags 2 and 3 lighten, and 4 and 5 darken.
     */
    final boolean isBrightnessVariant(byte fillFlag)
    {
        return fillFlag == 4 || fillFlag == 5 || fillFlag == 2 || fillFlag == 3;
    }

    public final byte getPatternStyle2()
    {
        return patternStyle;
    }

    /**
     * Adds 90 degrees. When scaled, the angle is corrected for the bounds' shape through
     * atan2(sin·width, cos·height). For example, 135° on 200×100 bounds gives atan2(0.707·200,
     * -0.707·100) ≈ 116.6°. Negative results gain 360.
     */
    public final float computeRotatedAngle(int value)
    {
        float angle = value + 90.0F;
        if (!linearScaled)
        {
            return angle;
        }

        double radians = angle / 180.0F * 3.141592653589793;
        double cos = MathHelper.cos(radians);
        double sin = MathHelper.sin(radians);
        double scaledCos = cos * shapeBounds.getHeight();
        float result = (float)(MathHelper.atan2(sin * shapeBounds.getWidth(), scaledCos) * 180.0
                / 3.141592653589793);
        return result < 0.0F ? result + 360.0F : result;
    }

    public final RectangleF getTileRect(float scale)
    {
        // The returned image is not used; renderedImage must be set before the size below is read.
        getImage();
        float x = shapeBounds.getX();
        float y = shapeBounds.getY();
        // The tile size is the pixels times scale over dpi times the tile scale. For example, 200
        // pixels, scale 72, 96 dpi and scale 1 give 150.
        float height = renderedImage.getImage().getHeight() * scale / PlatformInfo.getDpiY(renderedImage.getImage())
                * scaleY;
        float width = renderedImage.getImage().getWidth() * scale / PlatformInfo.getDpiX(renderedImage.getImage())
                * scaleX;
        // 1 and 2 are top centre and top right; 3 to 5 are middle left, centre and right; 6 to 8
        // are bottom left, centre and right. Other values keep the top-left corner.
        switch (tileFlag)
        {
            case 1:
                x = (shapeBounds.getWidth() - width) / 2.0F + shapeBounds.getLeft();
                break;
            case 2:
                x = shapeBounds.getRight() - width;
                break;
            case 3:
                y = (shapeBounds.getHeight() - height) / 2.0F + shapeBounds.getTop();
                break;
            case 4:
                x = (shapeBounds.getWidth() - width) / 2.0F + shapeBounds.getLeft();
                y = (shapeBounds.getHeight() - height) / 2.0F + shapeBounds.getTop();
                break;
            case 5:
                x = shapeBounds.getRight() - width;
                y = (shapeBounds.getHeight() - height) / 2.0F + shapeBounds.getTop();
                break;
            case 6:
                y = shapeBounds.getBottom() - height;
                break;
            case 7:
                x = (shapeBounds.getWidth() - width) / 2.0F + shapeBounds.getLeft();
                y = shapeBounds.getBottom() - height;
                break;
            case 8:
                x = shapeBounds.getRight() - width;
                y = shapeBounds.getBottom() - height;
                break;
            default:
                break;
        }

        return new RectangleF(x, y, width, height);
    }

    /**
     * Returns the stored instance when it is set, otherwise a fresh empty colour.
     */
    public final ArgbColor getBackColor()
    {
        if (hasBackColor)
        {
            return patternBackColor;
        }

        return ArgbColor.empty().copy();
    }

    /**
     * The pattern back colour, as getBackColor gives it.
     */
    public final ArgbColor getPatternBackColor()
    {
        return getBackColor();
    }

    public final void setFillType(byte fillType)
    {
        this.fillType = fillType;
    }

    /**
     * The argument is the source: its values are copied into shapeBounds.
     */
    public final void copyShapeBoundsTo(RectangleF target)
    {
        target.copyTo(shapeBounds);
    }

    /**
     * Sets the shape bounds to a copy of value; the same as copyShapeBoundsTo.
     */
    public final void copyShapeBounds(RectangleF value)
    {
        copyShapeBoundsTo(value);
    }

    /**
     * Sets the shape bounds, which a gradient spans, to a copy of value; the same as
     * copyShapeBoundsTo.
     */
    public final void applyShapeBounds(RectangleF value)
    {
        copyShapeBoundsTo(value);
    }

    /**
     * Sets the bounds a gradient spans (the shape bounds) to a copy of value; the same as
     * copyShapeBoundsTo.
     */
    public final void setGradientBounds(RectangleF value)
    {
        copyShapeBoundsTo(value);
    }

    /**
     * Copies into the existing colour object and marks the back colour as set.
     */
    public final void setBackColor(ArgbColor color)
    {
        hasBackColor = true;
        color.copyTo(patternBackColor);
    }

    public final RenderContext getOwner()
    {
        return owner;
    }

    public final boolean isTileFlipped()
    {
        return tileFlipped;
    }

    /**
     * Returns a copy, so changes do not reach the stored effects.
     */
    public final EffectList getEffectList()
    {
        return Operators.as(effectList.copy(), EffectList.class);
    }

    public final int getColorIndex()
    {
        short index = this.colorIndex;
        if (index >= 0)
        {
            return index;
        }

        return 0;
    }

    /**
     * How far a one-colour gradient darkens (0 to 9) or lightens (10 and up) its colour, as
     * getColorIndex gives it.
     */
    public final int getGradientDegree()
    {
        return getColorIndex();
    }

    /**
     * Changes the shared shapeBounds instance, so getBounds callers see the new width.
     */
    public final void setBoundsWidth(float value)
    {
        shapeBounds.setWidth(value);
    }

    /**
     * The argument is the source; same as copyShapeBoundsTo.
     */
    public final void copyBoundsTo(RectangleF target)
    {
        target.copyTo(shapeBounds);
    }

    public final float getTileOffsetY()
    {
        return offsetY;
    }

    public final float getScaleX()
    {
        return scaleX;
    }

    public final int getAlphaValue()
    {
        return alphaValue;
    }

    public final int getLinearAngle()
    {
        short angle = this.linearAngle;
        if (angle >= 0)
        {
            return angle;
        }

        return 0;
    }

    public final void setBoundsHeight(float value)
    {
        shapeBounds.setHeight(value);
    }

    public final boolean isFlipV()
    {
        return flipV;
    }

    public final float getRotation()
    {
        return rotation;
    }

    public final byte getTileFlag()
    {
        return tileFlag;
    }

    public final PointF2 getCenter()
    {
        return center;
    }

    public final float getRotationAngle()
    {
        return rotation;
    }

    /**
     * The rotation in degrees, as the SVG export names it.
     */
    public final float getRotationDegrees()
    {
        return rotation;
    }

    /**
     * The rotation the fill's image is turned back by, in degrees: the fill's rotation.
     */
    public final float getReturnRotation()
    {
        return rotation;
    }

    /**
     * The path the fill fills, as getShadowSource gives it.
     */
    public final LineGeometry getOutlinePath()
    {
        return shadowSource;
    }

    /**
     * The focus rectangle of a path gradient (the fill transform) as fractions of the shape:
     * left, top, width and height. By default a point at the center (0.5, 0.5, 0, 0).
     */
    public final RectangleF getPatternBounds()
    {
        return fillTransform.transform(new RectangleF(0.0F, 0.0F, 1.0F, 1.0F));
    }

    /**
     * The bounds of the fill's image, as getFillBounds gives them (the live rectangle).
     */
    public final RectangleF getImageBounds()
    {
        return fillBounds;
    }

    /**
     * The fore colour, as getPatternForeColor gives it (the solid colour of a solid fill).
     */
    public final ArgbColor getForeColor()
    {
        return getPatternForeColor();
    }

    public final byte getPatternStyle()
    {
        return getPatternStyle2();
    }

    /**
     * The gradient's shape as the brush builders read it: the angle index (getGradientAngleIndex),
     * 1 linear, 2 to 5 centred on a corner (top-left, top-right, bottom-left, bottom-right), 6 on
     * the centre. The kind of path a path gradient follows is getGradientShape2.
     */
    public final byte getGradientShape()
    {
        return (byte)getGradientAngleIndex();
    }

    /**
     * A copy of the gradient stops, as getGradientStops2 gives it.
     */
    public final SortedList<Float, ArgbColor> getGradientStops()
    {
        return getGradientStops2();
    }

    /**
     * The linear gradient's angle plus 90 degrees, corrected for the bounds' aspect ratio when
     * scaled (getEffectiveLinearAngle).
     */
    public final float getGradientAngle()
    {
        return getEffectiveLinearAngle();
    }

    /**
     * The path the fill fills, which a path gradient follows.
     */
    public final LineGeometry getGradientPath()
    {
        return shadowSource;
    }

    /**
     * The picture fill mode (0 tile, 1 stretch).
     */
    public final int getPictureFillMode()
    {
        return pictureMode;
    }

    /**
     * The picture fill mode, as getPictureFillMode.
     */
    public final int getFillMode()
    {
        return pictureMode;
    }

    public final float getTileScaleX()
    {
        return scaleX;
    }

    public final float getTileScaleY()
    {
        return scaleY;
    }

    /**
     * The source image of a picture fill, as getImage gives it.
     */
    public final ImageSource getPatternFillSource()
    {
        return getImage();
    }

    public final RectangleF getBounds()
    {
        return shapeBounds;
    }

    /**
     * A copy of the shape bounds, which later changes to this object do not move.
     */
    public final RectangleF getBoundsCopy()
    {
        return shapeBounds.copy();
    }

    /**
     * Valid only for pattern fills; other types throw. A deep copy of the current image has its
     * 8×8 pixels recoloured: back-marker pixels take the back colour and all others the fore
     * colour. With no image, or if recolouring fails, a new pattern image is built from the style
     * and colours.
     */
    public final ImageSource getPatternImage()
    {
        if (getFillType() != 3)
        {
            throw new InvalidOperationException(StringHelper.concat("GetPatternImage for ",
                    EnumHelper.getName(FillType.class, getFillType()), " filling called"));
        }

        Bitmap2 bitmap;
        try
        {
            bitmap = (Bitmap2)getImage();
            if (bitmap != null)
            {
                bitmap = (Bitmap2)bitmap.deepClone();
                ArgbColor backColor = getBackColor().copy();
                ArgbColor foreColor = getPatternForeColor().copy();
                for (int x = 0; x < 8; x++)
                {
                    for (int y = 0; y < 8; y++)
                    {
                        bitmap.setPixel(x, y,
                                bitmap.getPixel(x, y).toArgb() == ArgbColor.getPatternBackMarker().toArgb()
                                ? backColor.copy() : foreColor.copy());
                    }
                }
            }
        }
        catch (RuntimeException e)
        {
            // Failures are logged and fall through to building a fresh pattern image.
            ErrorLog.trace(e);
            bitmap = null;
        }

        return bitmap == null
                ? PatternFormat.createPatternImage(false, patternStyle, getBackColor().copy(), getPatternForeColor().copy())
                : bitmap;
    }

    public final Matrix getCropRect()
    {
        return cropRect;
    }

    final Matrix getCropRectInternal()
    {
        return cropRect;
    }

    public final RenderedImage getRenderedImage()
    {
        return renderedImage;
    }

    public final float getEffectiveLinearAngle()
    {
        return computeRotatedAngle(getLinearAngle());
    }

    public final float getScaleY()
    {
        return scaleY;
    }

    public final RectangleF getFillBounds()
    {
        return fillBounds;
    }

    /**
     * The frame the fill covers, as its render context holds it: position, size and rotation.
     */
    public final IShapeFrame getFillArea()
    {
        return owner.frame;
    }

    public final ImageSource getImage()
    {
        RenderedImage image = getRenderedImage();
        return image != null ? image.getImage() : null;
    }

    public final EffectFormat getEffectFormat()
    {
        return effectFormat;
    }

    /**
     * Reports the unset value -101 as 0.
     */
    public final int getTextureOffset()
    {
        short offset = this.textureOffset;
        if (offset >= -100)
        {
            return offset;
        }

        return 0;
    }

    public final float getOffsetX()
    {
        return offsetX;
    }

    public final float getTileOffsetX()
    {
        return offsetX;
    }

    public final Matrix2D getGradientTransform()
    {
        return gradientTransform;
    }

    /**
     * The matrix a linear gradient brush takes on after its span and angle are set: the shape's flips
     * about its center, which the angle does not carry. Identity when the shape is not flipped.
     */
    public final Matrix getGradientMatrix()
    {
        float sx = flipH ? -1.0F : 1.0F;
        float sy = flipV ? -1.0F : 1.0F;
        // Flips about the centre. For example, a centre of (50, 20) with flipH gives (-1, 0, 0, 1,
        // 100, 0).
        return new Matrix(sx, 0.0F, 0.0F, sy, center.getX() - sx * center.getX(), center.getY() - sy * center.getY());
    }

    /**
     * The metafile of the picture fill as a render reads it: its type, 1 WMF, 2 placeable WMF,
     * 3 EMF, 4 EMF+ only, 5 EMF+ dual.
     */
    static final class FillData
    {
        final int type;

        FillData(MetafileInfo metafile)
        {
            this.type = metafile.getVersion();
        }
    }

    /**
     * The metafile of the picture fill, or null when the fill's image is not a metafile.
     */
    public final FillData getFillData()
    {
        // A new wrapper is built on each call; it is null when the picture is not a metafile.
        return metafileData == null ? null : new FillData(metafileData);
    }

    /**
     * Whether the picture's image effects change its transparency (any alpha operation).
     */
    public final boolean hasTransparency()
    {
        if (imageTransform == null)
        {
            return false;
        }

        for (int i = 0; i < imageTransform.size(); i++)
        {
            IImageTransformOperation op = imageTransform.get_Item(i);
            // Only operations that expose effective effect data are checked; others count as
            // opaque.
            IEffectEffectiveData effect = op instanceof IEffectSource ? ((IEffectSource)op).getEffective() : null;
            if (effect instanceof IAlphaBiLevelEffectiveData || effect instanceof IAlphaCeilingEffectiveData
                    || effect instanceof IAlphaFloorEffectiveData || effect instanceof IAlphaInverseEffectiveData
                    || effect instanceof IAlphaModulateEffectiveData || effect instanceof IAlphaModulateFixedEffectiveData
                    || effect instanceof IAlphaReplaceEffectiveData)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * The fill bounds (the tile of a picture fill) scaled by the given factor, as a new rectangle.
     */
    public final RectangleF getBoundsScaled(float scale)
    {
        // Position and size are both multiplied. For example, (10, 20, 30, 40) scaled by 2 gives
        // (20, 40, 60, 80).
        return new RectangleF(fillBounds.getX() * scale, fillBounds.getY() * scale,
                fillBounds.getWidth() * scale, fillBounds.getHeight() * scale);
    }
}
