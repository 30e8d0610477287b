package com.aspose.slides;

import java.util.HashMap;
import java.util.Map;

/**
 * What a template of a web export is compiled against: the object it renders, the output the
 * export writes to, the storage of values global to the whole export, and local values that the
 * template and the templates it calls share.
 *
 * @param <TObject> the type of the rendered object
 */
public class TemplateContext<TObject>
{
    private final TObject object;
    private final Output output;
    private final Storage global;
    private final Map<String, Object> local;

    public TemplateContext(TObject contextObject, Output output, Storage global)
    {
        this(contextObject, output, global, new HashMap<String, Object>());
    }

    private TemplateContext(TObject contextObject, Output output, Storage global, Map<String, Object> local)
    {
        this.object = contextObject;
        this.output = output;
        this.global = global;
        this.local = local;
    }

    /** The object the template renders. */
    public final TObject getObject()
    {
        return object;
    }

    /** The output of the export, where resources are added and found. */
    public final Output getOutput()
    {
        return output;
    }

    /** The values shared by all templates of the export. */
    public final Storage getGlobal()
    {
        return global;
    }

    /** The local values of this template, which the templates it calls start from. */
    public final Map<String, Object> getLocal()
    {
        return local;
    }

    /**
     * A context for a part of the object, such as a shape of a slide: the same output and global
     * values, and a copy of the local values, so the part's template sees them while what it
     * sets stays its own.
     */
    public final <TModel> TemplateContext<TModel> subModel(TModel model)
    {
        return new TemplateContext<TModel>(model, output, global, new HashMap<String, Object>(local));
    }
}
