package evvatix.vb;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The VbOffEDTTimer control represents a timer that executes itself on an independent
 * thread using Thread.sleep in the run() method, so its action listeners are not
 * called on the EDT (Event Dispatch Thread).
 */
public class VbOffEDTTimer extends Component
{
    /** helper thread that runs the timer */
    private static class TimerThread extends Thread {
    	/**
    	 * The loop in run() ends once enabled is false or interval is zero or less. The thread
    	 * then exits and is never reused.
    	 */
    	private boolean enabled = true;
    	private int interval = 0;
    	private VbOffEDTTimer timer;
        public TimerThread(VbOffEDTTimer t, boolean enabled, int interval) {
            super("TimerThread-" + t.getName());
        	timer = t;
        	this.enabled = enabled;
        	this.interval = interval;
        }
        public void setEnabled(boolean b) { enabled = b; }
        public void setInterval(int i) { interval = i; }
    	@Override
    	public void run() {
        	while (enabled && interval > 0) {
                try {
                    // An interrupt ends the sleep early, but the event below is still fired before
                    // the loop condition is checked again.
                    sleep(interval); // sleep interval ms
                } catch (Exception e) {}
                timer.fireActionEvent();
        	} // while (enabled && interval > 0)
     	} // run()
    } // TimerThread class
    
    private String data;
    private TimerThread thread = null;
    private ActionListener actionListener = null;
    private int interval = 0;
    private String name = null;
    
    /** Creates a new instance of VbOffEDTTimer */
    public VbOffEDTTimer(String name) {
    	this.name = name;
    }
    
    @Override
    public String getName() {
    	return name;
    }
    
    /** 
     * Create the TimerThread instance and start it 
     */
    private void startThread() {
        try {
        	// Each start builds a fresh thread from the current enabled state and interval,
        	// because a finished Thread cannot be restarted.
        	thread = new TimerThread(this, isEnabled(), interval);
            thread.start();
        } catch (Exception e) {
            System.out.println("VbOffEDTTimer could not start thead: " + e);
        }
    }
    
    /** Returns the value of the <b>data</b> property */
    public String getData() {
        return data;
    }

    /** Sets the value of the <b>data</b> property */
    public void setData(String s) {
        data = s;
    }

    /** Returns the value of the <b>interval</b> property */
    public int getInterval() {
        return interval;
    }

    /** Sets the value of the <b>interval</b> property */
    public void setInterval(int i) {
    	if (interval != i) {
    		interval = i;
            // A positive interval starts a thread when none is alive. Otherwise the running thread
            // gets the new value on its next sleep. A zero or negative interval lets its loop end,
            // and the reference is dropped.
            if (interval > 0 && (thread == null || ! thread.isAlive())) {
                startThread();
            }
            else if (thread != null) {
                thread.setInterval(i);
                if (interval <= 0)
                	thread = null;
            }
    	}
    }


    @Override
    public void setEnabled(boolean enable) {
    	if (isEnabled() != enable) {
    		super.setEnabled(enable);
            if (enable && (thread == null || ! thread.isAlive())) {
                startThread();
            }
            else if (thread != null) {
                thread.setEnabled(enable);

                // After the interrupt, this polls every 100 ms until the thread has ended, so no
                // tick runs once setEnabled(false) returns.
                if (!enable) {
                	// stop the thread and wait until it has finished
                	thread.interrupt();
                	while (thread.isAlive()) {
                		try {
                			Thread.sleep(100);
                		} catch (Exception ex) {}
                	}
                	thread = null;
                }
            }
    	}
    }
    
    public void addActionListener(ActionListener l) {
    	actionListener = AWTEventMulticaster.add(actionListener, l);
    }
    
    public void removeActionListener(ActionListener l)  {
        actionListener = AWTEventMulticaster.remove(actionListener, l);
    }
    
    /**
     * This runs on the timer thread, not the EDT. The command string of the event is the data
     * property.
     */
    protected void fireActionEvent() {
        if (actionListener != null)
            actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, data));
    }
}
