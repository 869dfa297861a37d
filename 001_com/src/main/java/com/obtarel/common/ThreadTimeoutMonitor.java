/*
 * Counts down a number of ticks per thread and interrupts each thread whose count runs out,
 * removing it from the map. tick, addThread and removeThread share one lock, and because that lock
 * is reentrant, the addThread call inside tick does not block.
 */
package com.obtarel.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ThreadTimeoutMonitor
{
    Map threadTimeouts = new HashMap();

    public ThreadTimeoutMonitor()
    {
    }

    public synchronized void addThread(Thread thread, int timeoutSecs)
    {
        threadTimeouts.put(thread, new Integer(timeoutSecs));
    }

    public synchronized void removeThread(Thread thread)
    {
        threadTimeouts.remove(thread);
    }

    public synchronized void tick()
    {
        for(Iterator iter = threadTimeouts.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iter.next();
            Thread thread = (Thread) entry.getKey();
            int timeout = ((Integer) entry.getValue()).intValue() - 1;
            // A starting timeout of 1, or any value below 1, is interrupted on the first tick.
            if(timeout <= 0)
            {
                thread.interrupt();
                iter.remove();
            }
            else
            {
                addThread(thread, timeout); // to avoid ConcurrentModificationException, just replace the existing value
            }
        }
    }
}
