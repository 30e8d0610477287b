/*
 * Remembers patterns built from image brushes (brush type 2, cast to Image2) so that an equal
 * image drawn with an equal matrix can reuse one pattern. A key combines the image's data digest,
 * transform, lowest value, matrix, state and palette with the drawing matrix. Keys are compared
 * first by a precomputed hash and then field by field. add refuses duplicate keys, get returns
 * null for misses, and contains and get throw NotSupportedException for other brush types, so
 * callers should check isSupported first.
 */
package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.BrushType;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.hashing.HashAlgorithm;
import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ByteUtil;
import com.aspose.slides.ms.System.EnumUtil;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IntUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class PatternCache
{
	/**
	 * Routes equals to matches, which gets null when the other object is not a BaseKey.
	 */
	private abstract static class BaseKey
	{
		protected abstract boolean matches(BaseKey other);

		@Override
		public boolean equals(Object o)
		{
			return matches(TypeChecker.castTo(o, BaseKey.class));
		}
	}

	private static class CacheKey extends BaseKey
	{
		private Image2 source;
		private AffineMatrix matrix;
		private int hash;

		/**
		 * The hash is computed once here, so the image and matrix must not change while the key is
		 * in the cache, or lookups miss.
		 */
		public CacheKey(Image2 source, AffineMatrix matrix)
		{
			this.source = source;
			this.matrix = matrix;
			int thash = source.getTransform().hashCode();
			int dhash;
			HashAlgorithm hash_alg = new HashAlgorithm();
			try
			{
				dhash = 137;
				// Folds the digest bytes as dhash = dhash * 13 ^ byte, starting at 137, so the
				// image bytes enter the hash without being folded one by one.
				for (byte b : hash_alg.computeHash(source.getData()))
				{
					dhash = dhash * 13 ^ ByteUtil.toInt(b);
				}
			}
			finally
			{
				hash_alg.dispose();
			}

			int low = FloatChecks.getHashCode(source.getLowestValue());

			int fhash = source.getMatrix().hashCode();
			int mhash = matrix.hashCode();
			int ssize_hash = EnumUtil.getHashCode(source.getState());
			// -1 stands for a missing palette and keeps it apart from an empty one, which hashes
			// to 137.
			int palette_hash = -1;
			if (source.getPalette() != null)
			{
				palette_hash = 137;
				for (ColorValue color : source.getPalette())
				{
					palette_hash = palette_hash * 13 ^ color.hashCode();
				}
			}
			// Each part is folded the same way, as (hash * 13) XOR part; for example the first
			// step gives 1781 ^ thash.
			hash = 137;
			hash = hash * 13 ^ thash;
			hash = hash * 13 ^ dhash;
			hash = hash * 13 ^ low;
			hash = hash * 13 ^ fhash;
			hash = hash * 13 ^ mhash;
			hash = hash * 13 ^ ssize_hash;
			hash = hash * 13 ^ palette_hash;

		}

		@Override
		protected boolean matches(BaseKey other)
		{
			CacheKey key = TypeChecker.castTo(other, CacheKey.class);

			if (ObjectComparer.referenceEquals(null, key))
				return false;

			// Keys match only when their combined hashes are equal and the hashed parts of the images
			// and the matrices are equal as well.
			return IntUtil.areEqual(hash, key.hash) && sameImage(source, key.source) && matrix.equals(key.matrix);
		}

		/**
		 * Compares the image fields that went into the hash; the same instance matches at once.
		 */
		private static boolean sameImage(Image2 a, Image2 b)
		{
			return a == b || (java.util.Arrays.equals(a.getData(), b.getData()) && a.getTransform().equals(b.getTransform())
				&& Float.compare(a.getLowestValue(), b.getLowestValue()) == 0 && a.getMatrix().equals(b.getMatrix())
				&& a.getState() == b.getState() && java.util.Arrays.equals(a.getPalette(), b.getPalette()));
		}

		@Override
		public int hashCode()
		{
			return hash;
		}
	}

	/**
	 * Holds the pattern together with its key; equality accepts either a bare key or another
	 * entry.
	 */
	private static class CacheEntry
	{
		private BaseKey key;
		private AbstractPattern value;

		public CacheEntry(BaseKey key, AbstractPattern value)
		{
			this.key = key;
			this.value = value;
		}

		public final AbstractPattern getValue()
		{
			return value;
		}

		@Override
		public boolean equals(Object other)
		{
			BaseKey key = TypeChecker.castTo(other, BaseKey.class);
			if (!(ObjectComparer.referenceEquals(null, key)))
				return getKey().equals(key);

			CacheEntry entry = TypeChecker.castTo(other, CacheEntry.class);
			if (!(ObjectComparer.referenceEquals(null, entry)))
				return getKey().equals(entry.getKey());

			return false;
		}

		@Override
		public int hashCode()
		{
			return key.hashCode();
		}

		public final BaseKey getKey()
		{
			return key;
		}
	}

	private final Dictionary<BaseKey, CacheEntry> cache = new Dictionary<BaseKey, CacheEntry>();

	/**
	 * Callers use this to avoid the NotSupportedException that createKey throws for brushes other
	 * than type 2.
	 */
	public static boolean isSupported(Brush brush)
	{
		return 2 == brush.getBrushType();
	}

	private static BaseKey createKey(Brush brush, AffineMatrix matrix)
	{
		if (2 != brush.getBrushType())
		{
			throw new NotSupportedException(StringUtil.format("{0} is not supported for caching.", EnumUtil.getName(BrushType.class, brush.getBrushType())));
		}

		return new CacheKey((Image2)brush, matrix);
	}

	public final void clear()
	{
		cache.clear();
	}

	/**
	 * The type is checked here before the key is made; a second add with an equal image and matrix
	 * throws ArgumentException and leaves the existing entry in place.
	 */
	public final void add(Brush brush, AbstractPattern pattern, AffineMatrix matrix)
	{
		if (2 != brush.getBrushType())
		{
			throw new NotSupportedException(StringUtil.format("{0} is not supported for caching.", EnumUtil.getName(BrushType.class, brush.getBrushType())));
		}

		BaseKey key = createKey(brush, matrix);

		if (cache.containsKey(key))
		{
			throw new ArgumentException("An element with the same key already exists.");
		}

		cache.addItem(key, new CacheEntry(key, pattern));
	}

	public final boolean contains(Brush brush, AffineMatrix matrix)
	{
		return cache.containsKey(createKey(brush, matrix));
	}

	/**
	 * Returns the cached pattern, or null when no equal key was added since the last clear.
	 */
	public final AbstractPattern get(Brush brush, AffineMatrix matrix)
	{
		BaseKey key = createKey(brush, matrix);

		CacheEntry[] value = new CacheEntry[] { null };
		boolean found = cache.tryGetValue(key, value);
		CacheEntry entry = value[0];

		if (found)
		{
			return entry.getValue();
		}
		return null;
	}

}
