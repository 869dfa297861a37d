package evvatix.vb;

import com.sun.java.swing.plaf.windows.WindowsProgressBarUI;

import javax.swing.JProgressBar;

/**
 * A Swing progress bar, but in VB, a progress bar is like a VBControl.
 * Sets the default font and supports the tag property.
 */
public class ProgressBar extends JProgressBar {
    private String tag;
    public ProgressBar() {
        setFont(Screen.getDefaultFont());
    }

    /**
     * Returns used-defined information about the component.
     * Typically this information describes the component or gives some global identification
     * that can be used in code to take some specific action.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Sets user-defined information about the component.
     * Typically this information describes the component or gives some global identification
     * that can be used in code to take some specific action.
     */
    public void setTag(String s) {
        tag = s;
    }

    /**
     * Overrides JProgressBar so the bar gets painted immediately.
     */
    public void setValue(int val) {
        // An unchanged value causes no repaint.
        if (val != getValue()) {
            super.setValue(val);
            // Painting immediately lets the bar update while work runs on the event thread, where
            // a queued repaint would wait until that work ends.
            paintImmediately(0,0,getWidth(),getHeight());
        }
    }

    public boolean isSmoothScrolling() {
        if (getUI() instanceof SmoothProgressBarUI) {
            SmoothProgressBarUI ui = (SmoothProgressBarUI)getUI();
            return ui.isSmoothScrolling();
        }
        return false;
    }
    public void setSmoothScrolling(boolean smooth) {
        // Smoothing can only be switched on over the Windows UI; under other look and feels the
        // call has no effect. Switching it off keeps SmoothProgressBarUI installed, with smoothing
        // disabled.
        if (smooth && getUI() instanceof WindowsProgressBarUI) {
            SmoothProgressBarUI ui = new SmoothProgressBarUI();
            setUI(ui);
            ui.setSmoothScrolling(true);
        } else if (getUI() instanceof SmoothProgressBarUI) {
            SmoothProgressBarUI ui = (SmoothProgressBarUI)getUI();
            ui.setSmoothScrolling(smooth);
        }
    }
}
