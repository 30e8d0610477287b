/*
 * Keeps the files to be written for an export, each under a unique path, plus a second map that
 * binds arbitrary objects to one of those files. Each add overload checks its arguments, rejects a
 * path already in use, wraps the content in a matching output-file type, stores it under the path
 * and returns it. bindResource binds an object at most once and only to a file already stored;
 * getResourcePath later walks the path map to find where that file was put. Template files get a
 * context holding this Output and the storage, and EMF or WMF images are rasterized when they are
 * added.
 */
package com.aspose.slides;

import android.graphics.Bitmap;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FontStyle;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.imaging.MetafileStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.rendering.MetafileRenderOptions;
import com.aspose.slides.internal.metafile.MetafileRenderer;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Enums;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * 
 * Collects the output files (resources) by path. Allows you to add files once and bind
 * objects to them.
 * 
 */
public final class Output
{
	/**
	 * Path to file; each add overload checks containsKey before inserting, so paths stay unique.
	 */
	private final IGenericDictionary<String,IOutputFile> pathToFile;
	/**
	 * Object to file; filled only by register, with each object present at most once.
	 */
	private final IGenericDictionary<Object,IOutputFile> resourceToFile; 
	private final ITemplateEngine templateEngine;
	private final Storage storage;
	Output(ITemplateEngine engine, Storage storage)	
   	{
        pathToFile = new Dictionary<String, IOutputFile>();
        resourceToFile = new Dictionary<Object, IOutputFile>(); 
        templateEngine = engine;
        this.storage = storage;
   	}
    /**
     * Loads the binary data as a metafile stream and renders its bounds at its own resolution onto
     * the default background colour; the stream is disposed in finally even when rendering throws.
     * Null binary data yields a 1x1 bitmap instead.
     */
    private Bitmap2 renderImage(IPPImage imageData)
    {
        if (imageData.getBinaryData() != null)
        {
            MetafileStream imageStream = MetafileStream.load(new MemoryStream(imageData.getBinaryData()));
            try
            {
            	MetafileRenderOptions wmfRenderer = new MetafileRenderOptions(ArgbColor.DEFAULT_BACKGROUND.copy());
                wmfRenderer.setQualityLevel(new Nullable<Integer>(3));

                MetafileRenderer meta =
                    MetafileRenderer.create(imageStream, wmfRenderer);

                return meta.render(imageStream.getBounds(),
                    imageStream.getResolution());
            }
            finally
            {
                if (imageStream != null)
                    imageStream.dispose();
            }
        }
        else
        {
            return new Bitmap2(1, 1);
        }
    }
	/**
	 * Fails when obj is already bound or when the file is not stored under any path, so every
	 * bound file has a path for getPathOf to find.
	 */
	private void register(Object obj, IOutputFile file)	
   	{
        if (resourceToFile.containsKey(obj)) throw new InvalidOperationException();
        if (!containsFile(file)) throw new InvalidOperationException();
        resourceToFile.addItem(obj, file);
   	}
   	/**
   	 * Linear scan comparing each stored file with equals; the cost grows with the number of files.
   	 */
   	private boolean containsFile(IOutputFile file)	
   	{
   		Iterator iterator = pathToFile.iterator();
   		try
   		{
   			while (iterator.hasNext())
   				if (((IOutputFile)((KeyValuePair)iterator.next()).getValue()).equals(file)) return true;
   		}
   		finally
   		{
   			// the dictionary iterator may hold resources
   			if (TypeChecker.canCast(iterator, IDisposable.class))
   				((IDisposable)iterator).dispose();
   		}
   		return false;
   	}
   	/**
   	 * Reverse lookup: returns the first path whose file equals the argument, and throws
   	 * InvalidOperationException when none matches.
   	 */
   	private String getPathOf(IOutputFile file)
    {
        Iterator iterator = pathToFile.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair f = (KeyValuePair)iterator.next();
                if (((IOutputFile)f.getValue()).equals(file)) return (String)f.getKey();
            }
        }
        finally
        {
            if (TypeChecker.canCast(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        throw new InvalidOperationException();
    }
	
	 /**
	  * The platform bitmap is converted first; addImage then applies the path and duplicate
	  * checks.
	  */
	 public final IOutputFile add(String path, Bitmap bitmap) 
   	{
        return addImage(path, Bitmap2.fromBitmap(bitmap));
   	}
	
	/**
	 * Only OpenTypeFontData is accepted; fontStyles must also be a key of its style data,
	 * otherwise the InvalidOperationException names the style and the font.
	 */
	public final IOutputFile add(String path, IFontData fontData, int fontStyles)   	
   	{
		 
        if (path == null) throw new ArgumentNullException("path");
        if (fontData == null) throw new ArgumentNullException("fontData");
        if (pathToFile.containsKey(path)) throw new ArgumentException("Already added", "path");

        if (!TypeChecker.isOfType(fontData, OpenTypeFontData.class))
        	throw new NotImplementedException(StringUtil.concat("Export of ", ObjectComparer.getTypeOf(fontData), " type is not supported"));
        
        OpenTypeFontData opentypeFontData = (OpenTypeFontData)(fontData);

        if (!opentypeFontData.getStyleData().containsKey(fontStyles))
        	throw new InvalidOperationException(StringUtil.concatStrings(Enums.getName(FontStyle.class, fontStyles), 
        		" font style is not available for ",fontData.getFontName()," font"));

        FontOutputFile fontfile = new FontOutputFile(opentypeFontData, fontStyles);

        pathToFile.addItem(path, fontfile);

        return fontfile;
   	}
	
	public final IOutputFile add(String path, IPPImage image)
	{
        if (path == null) throw new ArgumentNullException("path");
        if (image == null) throw new ArgumentNullException("image");
        if (pathToFile.containsKey(path)) throw new ArgumentException("Already added", "path");

        AbstractOutputFile ppImageFile;
        // Content types other than EMF and WMF are stored as they are; those two are rendered to a
        // raster now through renderImage.
        if (!"image/x-emf".equals(image.getContentType()) && !"image/x-wmf".equals(image.getContentType()))
            ppImageFile = new PPImageOutputFile(image);
        else
            ppImageFile = new VectorImageFile(renderImage(image));

        pathToFile.addItem(path, ppImageFile);

        return ppImageFile;
	}
	public final IOutputFile add(String path, IVideo video)
	{
        if (path == null)
            throw new ArgumentNullException("path");
        if (video == null)
            throw new ArgumentNullException("video");
        if (pathToFile.containsKey(path))
            throw new ArgumentException("Already added", "path");

        VideoDataWriter file = new VideoDataWriter(video);

        pathToFile.addItem(path, file);

        return file;
	}
	public final IOutputFile add(String path, String textContent) 
    {

        if (path == null) throw new ArgumentNullException("path");
        // An empty string is rejected as well, also with ArgumentNullException.
        if (StringUtil.isNullOrEmpty(textContent)) throw new ArgumentNullException("textContent");
        if (pathToFile.containsKey(path)) throw new ArgumentException("Already added", "path");

        StringOutputFile stringOutputFileTemplate = new StringOutputFile(textContent);

        pathToFile.addItem(path, stringOutputFileTemplate);

        return stringOutputFileTemplate;
    }
	
	/**
	 * 
	 * Adds the file created by the template.
	 * 
	 */
	public final <TContextObject> IOutputFile add(String path, String templateKey, TContextObject contextObject) 
   	{
        if (path == null) throw new ArgumentNullException("path");
        if (templateKey == null) throw new ArgumentNullException("templateKey");
        if (contextObject == null) throw new ArgumentNullException("contextObject");
        if (pathToFile.containsKey(path)) throw new ArgumentException("Already added", "path");
        // The context carries the context object, this Output and the storage, and the template
        // name selects which template the engine runs.
        TemplateOutputFile templateOutputFileTemplate = new TemplateOutputFile<TContextObject>(templateEngine);
        templateOutputFileTemplate.setContext(new TemplateContext<TContextObject>(contextObject, this, storage));
        templateOutputFileTemplate.setTemplateName(templateKey);
        pathToFile.addItem(path, templateOutputFileTemplate);
        return templateOutputFileTemplate;
   	}

	/**
	 * obj is bound to a file returned by one of the add methods; register enforces the rules.
	 */
	public final void bindResource(IOutputFile outputFile, Object obj)
   	{
		register(obj, outputFile);
   	}

	/**
	 * Returns the dictionary itself, so changes made through it affect this Output.
	 */
	final IGenericDictionary<String,IOutputFile> getFilesByPath() 
   	{
		return pathToFile;
   	}

	IOutputFile addImage(String path, ImageSource imageFrame)   	
   	{
		if (path == null) throw new ArgumentNullException("path");
        if (imageFrame == null) throw new ArgumentNullException("image");
        if (pathToFile.containsKey(path)) throw new ArgumentException("Already added", "path");

        VectorImageFile file = new VectorImageFile(imageFrame);

        pathToFile.addItem(path, file);

        return file;        
   	}

	/**
	 * Two-step lookup: object to file through resourceToFile, then file to path through getPathOf.
	 * Example: a file added under "a.png" and bound to img makes getResourcePath(img) return
	 * "a.png".
	 */
	public final String getResourcePath(Object obj)   	
   	{		
		if (obj == null) throw new ArgumentNullException("obj");
        if (!resourceToFile.containsKey(obj)) throw new ArgumentException("Resource not found", "obj");
        return getPathOf(resourceToFile.get_Item(obj));
   	}

}
