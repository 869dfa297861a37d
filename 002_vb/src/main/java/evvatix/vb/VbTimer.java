/*
 * Runs a background timer. A positive interval on an enabled timer starts a TimerThread, which
 * repeatedly sleeps that many milliseconds and then calls fireActionEvent. That method sends an
 * ActionEvent to every listener added through addActionListener. The thread loops only while its
 * volatile enabled flag is true and its interval is positive, and events fire on that thread.
 */
package evvatix.vb;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class VbTimer extends Component {
  private String data;
  private TimerThread thread = null;
  private ActionListener actionListener = null;
  private int interval = 0;

  private void startThread() {
    try {
      thread = new TimerThread(this, isEnabled(), interval);
      thread.start();
    } catch (Exception e) {
      System.out.println("VbTimer could not start thead: " + e);
    }
  }
  
  public String getData() { return data; }
  public void setData(String s) { data = s; }

  public int getInterval() { return interval; }
  /**
   * @property vbExtra="Category=Behavior"
   */
  public void setInterval(int i) {
    if (interval != i) {
      interval = i;
      // With no live thread, a new one is started. Otherwise the running thread takes the new
      // value after its current sleep; a non-positive value ends its loop, so the reference is
      // dropped and a later positive interval starts a new thread.
      if (interval > 0 && (thread == null || !thread.isAlive())) {
        startThread();
      }
      else if (thread != null) {
        thread.setInterval(i);
        if (interval <= 0) {
          thread = null;
        }
      }
    }
  }

  /**
   * @property vbDesc="If true then enable onActionPerformed events"
   */
  public void setEnabled(boolean enable) {
    if (isEnabled() != enable) {
      super.setEnabled(enable);
      // Enabling with no live thread starts one; if interval is still 0, that thread's loop exits
      // at once without firing.
      if (enable && (thread == null || !thread.isAlive())) {
        startThread();
      }
      else if (thread != null) {
        thread.setEnabled(enable);
        if (!enable) {
          thread = null;
        }
      }
    }
  }

  /**
   * @property vbExtra="Category=Event"
   */
  public void addActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  /**
   * @property vbExtra="Category=Event"
   */
  public void removeActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.remove(actionListener, l);
  }

  protected void fireActionEvent() {
    if (actionListener != null) {
      // The data string becomes the event's action command, so a null data gives a null command.
      actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, data));
    }
  }

  // The thread that implements the timer
  private static class TimerThread extends Thread {
    private VbTimer timer;
    private volatile boolean enabled = true;
    private volatile int interval = 0;

    public TimerThread(VbTimer t, boolean enabled, int interval) {
      this.timer = t;
      this.enabled = enabled;
      this.interval = interval;
    }

    public void setEnabled(boolean b) { enabled = b; }
    public void setInterval(int i) { interval = i; }

    public void run() {
      // The flags are read only before each sleep, so disabling during a sleep still lets one more
      // event fire.
      while (enabled && interval > 0) {
        try {
          Thread.sleep(interval);
        } catch (Exception ie) {
          // an interrupted sleep still fires the event
        }
        timer.fireActionEvent();
      }
    }
  }

}
