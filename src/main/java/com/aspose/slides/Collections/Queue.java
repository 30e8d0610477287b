package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.DeepCloneable;

import java.util.Arrays;
import java.util.Iterator;

/** Represents a first-in, first-out collection of objects. */
public class Queue implements ICollection, IEnumerable, DeepCloneable
{
    /**
     * Circular buffer. The count elements start at head and wrap at items.length, and tail is the
     * next slot to write. version changes on every mutation so live enumerators can detect it.
     */
    private int head = 0;
    private int count = 0;
    private int tail = 0;
    private int growFactor;
    private int version = 0;
    private Object[] items;


    /** Initializes a new instance of the <see cref="T:System.Collections.Queue" /> class that is empty and has the default initial capacity. */
    public Queue()
    {
        // Default capacity is 32 slots, doubling when full.
        this( 32, 2.0f );
    }


    /** Initializes a new instance of the <see cref="T:System.Collections.Queue" /> class that is empty and has the specified initial capacity. */
    public Queue( int capacity )
    {
        this( capacity, 2.0f );
    }


    /** Initializes a new instance of the <see cref="T:System.Collections.Queue" /> class that is empty and has the specified initial capacity and grow factor. */
    public Queue( int capacity, float growFactor )
    {
        if ( capacity < 0 )
        {
            throw new ArgumentOutOfRangeException( "capacity", "Needs a non-negative number" );
        }

        // Written as a negated range test so that NaN is rejected too: every comparison with NaN
        // is false.
        if ( !( ( growFactor >= 1.0 ) && ( growFactor <= 10.0 ) ) )
        {
            throw new ArgumentOutOfRangeException( "growFactor", "Queue growth factor must be between 1.0 and 10.0, inclusive" );
        }

        this.items = new Object[capacity];
        // Stored as a whole percentage: 2.0 becomes 200 and 1.5 becomes 150.
        this.growFactor = (int) ( growFactor * 100 );
    }


    /** Initializes a new instance of the <see cref="T:System.Collections.Queue" /> class that contains elements copied from the specified collection and has sufficient capacity to accommodate the number of elements copied. */
    public Queue( ICollection col )
    {
        // Java requires this() to come first, so a null col gets 32 slots before the null check
        // throws.
        this( ( col == null ) ? 32 : col.size() );
        if ( col == null )
            throw new ArgumentNullException( "col" );
        Iterator en = col.iterator();
        while ( en.hasNext() )
            enqueue( en.next() );
    }

    private void grow()
    {
        // For example, 32 * 200 / 100 gives 64. The floor of length + 1 makes growth happen even
        // from capacity 0 or with factor 1.0.
        int newSize = items.length * growFactor / 100;
        if ( newSize < items.length + 1 )
            newSize = items.length + 1;
        Object[] newArray = new Object[newSize];
        // copyTo unwraps the elements to the front of the new buffer, so head becomes 0 and tail
        // becomes count.
        copyTo( Array.wrap( newArray ), 0 );
        items = newArray;
        head = 0;
        tail = ( head + count );
    }


    /** Returns a synchronized (thread safe) wrapper for the <see cref="T:System.Collections.Queue" />. */
    public static Queue sync( Queue queue )
    {
        if ( queue == null )
        {
            throw new ArgumentNullException( "queue" );
        }

        return new SyncQueue( queue );
    }

    /** Removes all objects from the <see cref="T:System.Collections.Queue" />. */
    public void clear()
    {
        // Nulling every slot releases references, and the version bump invalidates open
        // enumerators.
        version++;
        head = 0;
        count = 0;
        tail = 0;
        for ( int i = items.length - 1; i >= 0; i-- )
            items[i] = null;
    }


    /** Determines whether an element is in the <see cref="T:System.Collections.Queue" />. */
    public boolean contains( Object obj )
    {
        int index = head;
        int localCount = count;
        // Walks logical positions head to head + count - 1 and maps each into the buffer with a
        // modulo.
        int localTail = index + localCount;
        if ( obj == null )
        {
            while ( index < localTail )
            {
                if ( items[index % items.length] == null )
                {
                    return true;
                }

                index++;
            }
        }
        else
        {
            while ( index < localTail )
            {
                if ( obj.equals( items[index % items.length] ) )
                {
                    return true;
                }

                index++;
            }
        }

        return false;
    }


    /** Copies the <see cref="T:System.Collections.Queue" /> elements to an existing one-dimensional <see cref="T:System.Array" />, starting at the specified array index. */
    public void copyTo( Array array, int arrayIndex )
    {
        if ( array == null )
        {
            throw new ArgumentNullException( "array" );
        }

        if ( arrayIndex < 0 )
        {
            throw new ArgumentOutOfRangeException( "index" );
        }

        // Rejects multidimensional arrays, a start index past the end (index 0 is allowed on an
        // empty array) and too little room after arrayIndex.
        if ( ( array.getRank() > 1 ) || ( arrayIndex != 0 && arrayIndex >= array.getLength() ) || ( count > array.getLength() - arrayIndex ) )
        {
            throw new ArgumentException();
        }

        // Copies in two parts when the elements wrap. With length 8, head 6 and count 4, slots 6
        // and 7 are copied, then slots 0 and 1.
        int itemsTail = items.length - head;
        Array.copy( Array.wrap( items ), head, array, arrayIndex, Math.min( count, itemsTail ) );
        if ( count > itemsTail )
        {
            Array.copy( Array.wrap( items ), 0, array, arrayIndex + itemsTail, count - itemsTail );
        }
    }


    @Override
    public Object deepClone()
    {
        // The clone gets its own buffer of the same length and starts at version 0.
        Queue q = new Queue( items.length );
        q.growFactor = growFactor;
        Array.copyElements( items, 0, q.items, 0, items.length );
        q.head = head;
        q.count = count;
        q.tail = tail;

        return q;
    }


    /** Removes and returns the object at the beginning of the <see cref="T:System.Collections.Queue" />. */
    public Object dequeue()
    {
        // The version is bumped before the empty check, so even a failed dequeue invalidates
        // enumerators.
        version++;
        if ( count < 1 )
        {
            throw new InvalidOperationException();
        }

        Object value = items[head];
        // Clearing the slot stops the queue from holding a reference to the removed element.
        items[head] = null;

        head = ( head + 1 ) % items.length;
        count--;
        return value;
    }


    /** Adds an object to the end of the <see cref="T:System.Collections.Queue" />. */
    public void enqueue( Object element )
    {
        version++;
        // A full buffer grows first; afterwards tail equals count, which is inside the larger
        // buffer.
        if ( count == items.length )
        {
            grow();
        }

        items[tail] = element;
        tail = ( tail + 1 ) % items.length;
        count++;
    }


    /** Gets a value indicating whether access to the <see cref="T:System.Collections.Queue" /> is synchronized (thread safe). */
    public boolean isSynchronized()
    {
        return false;
    }

    /** Gets an object that can be used to synchronize access to the <see cref="T:System.Collections.Queue" />. */
    public Object getSyncRoot()
    {
        return this;
    }


    /** Returns an enumerator that iterates through the <see cref="T:System.Collections.Queue" />. */
    public IEnumerator iterator()
    {
        return new QueueEnumerator( this );
    }


    /** Returns the object at the beginning of the <see cref="T:System.Collections.Queue" /> without removing it. */
    public Object peek()
    {
        if ( count < 1 )
        {
            throw new InvalidOperationException();
        }

        return items[head];
    }

    /** Gets the number of elements contained in the <see cref="T:System.Collections.Queue" />. */
    public int size()
    {
        return count;
    }


    /** Copies the <see cref="T:System.Collections.Queue" /> elements to a new array. */
    public <T> T[] toArray( T[] a )
    {
        // A too-short array is replaced by a copy of the right length and the same component type.
        // In a longer array, null marks the end.
        T[] result = a.length < count ? Arrays.copyOf( a, count ) : a;
        // The stored elements may wrap around the end of the buffer
        int firstPart = Math.min( count, items.length - head );
        System.arraycopy( items, head, result, 0, firstPart );
        // Copies zero elements when the contents do not wrap.
        System.arraycopy( items, 0, result, firstPart, count - firstPart );
        if ( result.length > count )
        {
            result[count] = null;
        }
        return result;
    }


    /** Sets the capacity to the actual number of elements in the <see cref="T:System.Collections.Queue" />. */
    public void trimToSize()
    {
        version++;
        // With count 0 this leaves a zero-length buffer, and the next enqueue grows it to 1.
        Object[] newArray = new Object[count];
        copyTo( Array.wrap( newArray ), 0 );
        items = newArray;
        head = 0;
        // The buffer is now exactly full, so the next write slot wraps to 0.
        tail = 0;
    }


    /**
     * index is -1 before the first hasNext. hasNext advances and next only reads, so call hasNext
     * exactly once per next; a second hasNext skips an element.
     */
    private static class QueueEnumerator implements IEnumerator, DeepCloneable
    {
        private Queue queue;
        private int index;
        private int version;


        QueueEnumerator( Queue q )
        {
            queue = q;
            version = queue.version;
            index = -1;
        }


        @Override
        public Object deepClone()
        {
            QueueEnumerator e = new QueueEnumerator( queue );
            e.version = version;
            e.index = index;

            return e;
        }


        @Override
        public boolean hasNext()
        {
            if ( version != queue.version )
            {
                throw new InvalidOperationException();
            }

            if ( index >= queue.count - 1 )
            {
                // If the user keeps calling this, we don't want to overflow
                index = Integer.MAX_VALUE;
                return false;
            }

            index++;
            return true;
        }


        @Override
        public Object next()
        {
            // Throws after any mutation of the queue, before the first hasNext, or past the last
            // element.
            if ( ( version != queue.version ) || index < 0 || index >= queue.count )
            {
                throw new InvalidOperationException();
            }

            return queue.items[( queue.head + index ) % queue.items.length];
        }


        @Override
        public void remove()
        {
            throw new NotImplementedException();
        }


        @Override
        public void reset()
        {
            if ( version != queue.version )
            {
                throw new InvalidOperationException();
            }

            index = -1;
        }
    }

    /**
     * Every call locks the wrapped queue. The returned enumerator is not locked while iterating;
     * only its creation is.
     */
    private static class SyncQueue extends Queue
    {
        private final Queue queue;

        SyncQueue( Queue q )
        {
            queue = q;
        }

        public void clear()
        {
            synchronized ( queue )
            {
                queue.clear();
            }
        }

        public boolean contains( Object obj )
        {
            synchronized ( queue )
            {
                return queue.contains( obj );
            }
        }

        public void copyTo( Array array, int arrayIndex )
        {
            synchronized ( queue )
            {
                queue.copyTo( array, arrayIndex );
            }
        }

        public Object deepClone()
        {
            synchronized ( queue )
            {
                return new SyncQueue( (Queue) queue.deepClone() );
            }
        }

        public Object dequeue()
        {
            synchronized ( queue )
            {
                return queue.dequeue();
            }
        }

        public void enqueue( Object value )
        {
            synchronized ( queue )
            {
                queue.enqueue( value );
            }
        }

        public Object getSyncRoot()
        {
            // Callers that lock on the sync root use the same monitor as the wrapper's own
            // methods.
            return queue.getSyncRoot();
        }

        public boolean isSynchronized()
        {
            return true;
        }

        public IEnumerator iterator()
        {
            synchronized ( queue )
            {
                return queue.iterator();
            }
        }

        public Object peek()
        {
            synchronized ( queue )
            {
                return queue.peek();
            }
        }

        public int size()
        {
            synchronized ( queue )
            {
                return queue.size();
            }
        }

        public <T> T[] toArray( T[] a )
        {
            synchronized ( queue )
            {
                return queue.toArray( a );
            }
        }

        public void trimToSize()
        {
            synchronized ( queue )
            {
                queue.trimToSize();
            }
        }
    }
}
