package com.aspose.slides;

import com.aspose.slides.internal.runtime.MulticastDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The transforms applied to a colour, in order. An operation type is the index of its name in
 * ColorConverter's transform names (0 tint, 1 shade, 2 comp, 3 inv, 4 gray, 5 alpha, ... 27
 * invGamma); the parameter is a fraction (0.25 for 25 percent), an angle for the hue
 * transforms, and 0 for the transforms that take no value.
 */
class ColorOperationCollection implements IColorOperationCollection
{
    /**
     * One transform: its type and parameter.
     */
    static final class Operation implements IColorOperation
    {
        private final int operationType;
        private final float parameter;

        Operation(int operationType, float parameter)
        {
            this.operationType = operationType;
            this.parameter = parameter;
        }

        @Override
        public int getOperationType()
        {
            return this.operationType;
        }

        @Override
        public float getParameter()
        {
            return this.parameter;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (!(obj instanceof Operation))
            {
                return false;
            }

            Operation other = (Operation)obj;
            return this.operationType == other.operationType && Float.compare(this.parameter, other.parameter) == 0;
        }

        @Override
        public int hashCode()
        {
            return this.operationType * 31 + Float.floatToIntBits(this.parameter);
        }
    }

    /**
     * Colour formats register here; every change of this collection runs all of them, as
     * ColorFormat's constructors expect.
     */
    final MulticastDelegate<ColorFormatCallback> formatChanged = new MulticastDelegate<ColorFormatCallback>()
    {
        {
            ColorOperationCollection.this.notifier = new ColorFormatCallback()
            {
                @Override
                public void handle()
                {
                    for (ColorFormatCallback handler : handlers)
                    {
                        handler.handle();
                    }
                }
            };
        }
    };

    // Set by the initializer of formatChanged.
    private ColorFormatCallback notifier;

    private final List<IColorOperation> operations = new ArrayList<IColorOperation>();

    ColorOperationCollection()
    {
    }

    private void raiseChanged()
    {
        ColorFormatCallback current = notifier;
        if (current != null && !formatChanged.isEmpty())
        {
            current.handle();
        }
    }

    @Override
    public final int size()
    {
        return this.operations.size();
    }

    @Override
    public final IColorOperation get_Item(int index)
    {
        return this.operations.get(index);
    }

    /**
     * Appends a transform and returns its index.
     */
    @Override
    public final int add(int operationType, float parameter)
    {
        this.operations.add(new Operation(operationType, parameter));
        raiseChanged();
        return this.operations.size() - 1;
    }

    @Override
    public final void insert(int index, int operationType, float parameter)
    {
        this.operations.add(index, new Operation(operationType, parameter));
        raiseChanged();
    }

    final void removeAt(int index)
    {
        this.operations.remove(index);
        raiseChanged();
    }

    @Override
    public final void clear()
    {
        if (!this.operations.isEmpty())
        {
            this.operations.clear();
            raiseChanged();
        }
    }

    /**
     * Replaces the transforms with those of source.
     */
    final void copyFrom(IColorOperationCollection source)
    {
        this.operations.clear();
        for (int i = 0; i < source.size(); i++)
        {
            IColorOperation operation = source.get_Item(i);
            this.operations.add(new Operation(operation.getOperationType(), operation.getParameter()));
        }

        raiseChanged();
    }

    @Override
    public final Iterator<IColorOperation> iterator()
    {
        return this.operations.iterator();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof ColorOperationCollection && this.operations.equals(((ColorOperationCollection)obj).operations);
    }

    @Override
    public int hashCode()
    {
        return this.operations.hashCode();
    }
}
