package com.aspose.slides.internal.source;

import com.aspose.slides.internal.fonts.Face;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.MetricsFactory;
import com.aspose.slides.internal.measure.Spacing;
import com.aspose.slides.internal.sizing.SizeConstraint;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The source a run is built from: its text span, its formatting, the spacing, volume, direction
 * and padding it is laid out with, the flags and header attributes it carries and the limits of
 * its size. Formatting values may be given for single runs, so each run resolves its own.
 */
public class LayoutSource {
    /** A value with a general setting and settings for single runs. */
    public static final class Value<T> {
        private T general;
        private Map<Object, T> own;

        public Value(T general) {
            this.general = general;
        }

        /** The value for the run: its own setting when it has one, else the general one. */
        public T getValue(Object run) {
            if (own != null && run != null && own.containsKey(run)) {
                return own.get(run);
            }
            return general;
        }

        public void setValue(T value) {
            general = value;
        }

        public void setValue(Object run, T value) {
            if (own == null) {
                own = new IdentityHashMap<Object, T>();
            }
            own.put(run, value);
        }
    }

    /** The font settings of the source. */
    public static final class FontFormat {
        private final Value<Float> size = new Value<Float>(12f);

        /** The font size in points. */
        public Value<Float> getSize() {
            return size;
        }
    }

    /** The formatting of the source; the font settings may differ per run. */
    public static final class Formatting {
        private final FontFormat fonts = new FontFormat();
        private Map<Object, FontFormat> own;

        /** The font settings of the run: its own when it has them, else the general ones. */
        public FontFormat getFonts(Object run) {
            if (own != null && run != null) {
                FontFormat f = own.get(run);
                if (f != null) {
                    return f;
                }
            }
            return fonts;
        }

        /** Gives the run font settings of its own (created on first use). */
        public FontFormat getOwnFonts(Object run) {
            if (own == null) {
                own = new IdentityHashMap<Object, FontFormat>();
            }
            FontFormat f = own.get(run);
            if (f == null) {
                f = new FontFormat();
                own.put(run, f);
            }
            return f;
        }
    }

    /** Where the enabled flag of the runs comes from. */
    public static final class FlagSource {
        private boolean flag = true;

        public boolean getFlag() {
            return flag;
        }

        public void setFlag(boolean value) {
            flag = value;
        }
    }

    /** What the runs of a source are laid out with: the factory their font metrics come from. */
    public static final class Layout {
        private final MetricsFactory metrics;

        public Layout(MetricsFactory metrics) {
            this.metrics = metrics;
        }

        public MetricsFactory getMetrics() {
            return metrics;
        }
    }

    /**
     * The fonts a source is set in: the faces in order of preference (the first that is found
     * sets the metrics), and the face a single run may name instead of them (fontFaces).
     */
    public final class Context {
        private final List<FontFace> faces = new ArrayList<FontFace>();
        /** A face of its own for a run; null (the general value) keeps the context's faces. */
        public final Value<FontFace> fontFaces = new Value<FontFace>(null);

        public void addFace(FontFace face) {
            if (face != null) {
                faces.add(face);
            }
        }

        /** The faces at the source's font size, in order of preference. */
        public Face[] getFaces(MetricsFactory factory) {
            float size = getFormatting().getFonts(null).getSize().getValue(null);
            Face[] result = new Face[faces.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = factory.createFace(faces.get(i), size);
            }
            return result;
        }
    }

    private String text = "";
    private boolean enabled = true;
    private final Formatting formatting = new Formatting();
    private final FlagSource flagSource = new FlagSource();
    private final Spacing spacing = new Spacing();
    private int volume;
    private int direction;
    private int padding;
    private SizeConstraint limits = SizeConstraint.NONE;
    private final List<Object> flags = new ArrayList<Object>();
    private final Map<Object, Object> header = new LinkedHashMap<Object, Object>();
    private Layout layout = new Layout(new MetricsFactory());
    private final Context context = new Context();

    public LayoutSource() {
    }

    public LayoutSource(String text) {
        setText(text);
    }

    /** The text of the span; never null. */
    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value == null ? "" : value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public Formatting getFormatting() {
        return formatting;
    }

    public FlagSource getFlagSource() {
        return flagSource;
    }

    public Spacing getSpacing() {
        return spacing;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int value) {
        volume = value;
    }

    /** The reading direction: 0 left to right, 1 right to left. */
    public int getDirection() {
        return direction;
    }

    public void setDirection(int value) {
        direction = value;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int value) {
        padding = value;
    }

    /** The limits the size of the runs is kept within. */
    public SizeConstraint getLimits() {
        return limits;
    }

    public void setLimits(SizeConstraint value) {
        limits = value == null ? SizeConstraint.NONE : value;
    }

    /** The flags every run of the source carries. */
    public List<Object> getFlags() {
        return flags;
    }

    /** The attributes every run of the source starts with, in order. */
    public Map<Object, Object> getHeader() {
        return header;
    }

    /** The layout settings; by default a metrics factory of the source's own. */
    public Layout getLayout() {
        return layout;
    }

    public void setLayout(Layout value) {
        layout = value == null ? new Layout(new MetricsFactory()) : value;
    }

    /** The fonts the source is set in. */
    public Context getContext() {
        return context;
    }
}
