// Stand-in for com.sun.java.swing.plaf.windows.WindowsProgressBarUI, which Linux JDKs lack
// (evvatix.vb.SmoothProgressBarUI extends it): a progress-bar UI on Swing's basic one.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicProgressBarUI;

public class WindowsProgressBarUI extends BasicProgressBarUI {
}
