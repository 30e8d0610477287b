/*
 * Returns the top object of a static stack shared by every instantiation, or null when the stack
 * is empty, while holding a lock.
 */
package com.aspose.slides;

class ObjectPool<T>
{
	private static com.aspose.slides.Collections.Generic.Stack pool = new com.aspose.slides.Collections.Generic.Stack();
	private static Object poolLock = new Object();

	public static <T> T acquire()
	{
		synchronized (poolLock)
		{
			return (T) ((pool.size() > 0) ? pool.pop() : null);
		}
	}
}
