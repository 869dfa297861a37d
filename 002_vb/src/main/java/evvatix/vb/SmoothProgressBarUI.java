/*
 * Makes the Windows progress bar fill without gaps by setting cell spacing to zero; turning
 * smoothing off restores the spacing from UIManager.
 */
package evvatix.vb;

import javax.swing.UIManager;

public class SmoothProgressBarUI extends com.sun.java.swing.plaf.windows.WindowsProgressBarUI
{
    public SmoothProgressBarUI()	// make the progressbar smoothly scroll
    {
        setCellSpacing(0);
    }

    public void setSmoothScrolling(boolean smooth) {
        if(smooth) {
            setCellSpacing(0);
        } else {
            // system default
            setCellSpacing(UIManager.getInt("ProgressBar.cellSpacing"));
        }
    }

    public boolean isSmoothScrolling() {
        // Zero spacing reads as smooth even when the UIManager default is also zero.
        if (getCellSpacing() == 0) {
            return true;
        }
        return false;
    }

}
