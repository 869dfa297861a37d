/*
 * Wraps a javax.swing.Timer, so ticks arrive on the event dispatch thread. The component is itself
 * the Timer's listener, and it forwards each tick to its own multicast listeners. Changing the
 * interval starts a timer when the value is positive and none is running; otherwise it updates the
 * delay and stops the timer at zero or below. setEnabled starts or restarts the timer, or stops it
 * and drops it.
 */
package evvatix.vb;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class VbTimer extends Component implements java.awt.event.ActionListener
{
    private String data;
    private Timer swingTimerThread = null;
    private ActionListener actionListener = null;
    private int interval = 0;
    private String name = null;
    
    /** Creates a new instance of VbTimer */
    public VbTimer(String name) {
    	this.name = name;
    }
    
    @Override
    public String getName() {
    	return name;
    }
    
    /** 
     * Create the Swing Timer instance and start it 
     */
    private void startThread() {
        try {
        	// The current interval serves as both the first delay and the repeat delay.
        	swingTimerThread = new Timer(interval, this);
            swingTimerThread.start();
        } catch (Exception e) {
            System.out.println("VbTimer could not start thead: " + e);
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
            // Example: on a fresh object, setInterval(500) creates and starts a new 500 ms timer.
            // A later setInterval(0) takes the else branch, which sets the delay to 0 and stops
            // the timer.
            if (interval > 0 && (swingTimerThread == null || ! swingTimerThread.isRunning())) {
                startThread();
            }
            else if (swingTimerThread != null) {
                swingTimerThread.setDelay(i);
                if (interval <= 0)
                	swingTimerThread.stop();
            }
    	}
    }


    @Override
    public void setEnabled(boolean enable) {
    	if (isEnabled() != enable) {
    		super.setEnabled(enable);
            if (enable) {
                if (swingTimerThread == null)
                    startThread();
                else
                	swingTimerThread.restart();
            }
            else if (swingTimerThread != null) {
                swingTimerThread.stop();

                // Waits until the timer reports it has stopped before dropping it, so the next
                // enable builds a new Timer.
                while (swingTimerThread.isRunning()) {
                		try {
                			Thread.sleep(100);
                		} catch (Exception ex) {}
                }
                swingTimerThread = null;
            }
    	}
    }
    
    public void addActionListener(ActionListener l) {
    	actionListener = AWTEventMulticaster.add(actionListener, l);
    }
    
    public void removeActionListener(ActionListener l)  {
        actionListener = AWTEventMulticaster.remove(actionListener, l);
    }
    
    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
        // Each tick sends a new event whose source is this component and whose command string is
        // data.
        if (actionListener != null)
            actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, data));
    }
}
