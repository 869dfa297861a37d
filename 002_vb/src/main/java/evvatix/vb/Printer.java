package evvatix.vb;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.util.StringTokenizer;

/**
 * Support of printing. Allows only Print and EndDoc methods.
 */
public class Printer {
    /** the current X position */
    private static int currentX = 0;
    /** the current Y position */
    private static int currentY = 0;
    /** the foreground color to draw the text*/
    private static Color fgColor = Color.black;

    /**
     * Printing object.
     */
    private static PrintJob printJob = null;
    /**
     * Print graphics context object.
     */
    private static Graphics g = null;

    /**
     * Requests a graphics object via a print job to print.
     */
    private static boolean init() {
        // One print job is reused by every print call until endDoc. If no job is obtained, g stays
        // null, nothing is drawn, and the next call asks for a job again.
        if (printJob==null) {
            Frame printFrame = new Frame();
            printJob = Toolkit.getDefaultToolkit().getPrintJob(printFrame, "VB Printer", null);
            printFrame.dispose();
            if (printJob==null) {
                g = null;
            } else {
                g = printJob.getGraphics();
            }
        }
        if (g==null)
            return false;
        return true;
    }


    /** Print method. */
    public static void print(String str) {

    	// Check preconditions
    	if (!init())    return;

    	// Set up the environment
    	Color c = fgColor;
    	if (c == null)      c = Color.black;
    	g.setColor(c);
    	FontMetrics fm = g.getFontMetrics();

    	// calculate the starting position:
    	// leave a 20 pixel margin on the left and on the top
        final int margin = 20;
    	int x = currentX+margin;
    	// y is a text baseline, so the ascent keeps the first line inside the margin. Example:
    	// ascent 12 gives a first baseline at 32.
    	int y = currentY + fm.getAscent()+margin;

    	// Parse the text into lines and draw each one.
    	StringTokenizer tok = new StringTokenizer(str, "\n\r");
    	// Consecutive \n and \r delimiters collapse, so "\r\n" counts as one break and blank lines
    	// are skipped.
    	while (tok.hasMoreTokens()) {
    	    g.drawString(tok.nextToken(), x, y);
            currentX = 0;
            // currentY advances by the line height plus 1 per line, so the next print call
            // continues below the last line.
            currentY += fm.getHeight()+1;

            // + 1 for line spacing
    	    x = margin;
    	    y += fm.getHeight()+1;
    	}
    }

    /**
     * Ending the job and releasing its graphics makes the next print call start a new job.
     */
    public static void endDoc() {
        if (printJob!=null) {
    	    printJob.end();
    	    printJob = null;
       }
       if (g!=null) {
    	    g.dispose();
    	    g = null;
    	}
    }
}
