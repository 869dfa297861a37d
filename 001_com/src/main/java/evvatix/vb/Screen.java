package evvatix.vb;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Enumeration;

/**
 * Static functions for stuff related to the screen are in this class.  It also contains
 * the screen resolution variables.
 *
 * @see Form
 */
public class Screen {
    /**
     * Placeholder only: the static block replaces it with the toolkit's resolution before any
     * conversion runs.
     */
    public static int screenResolution = 120;

    /**
     * If using twips as a measure of screen space it is important to know how many pixels occur per twip.
     */
    public static double pixelsPerTwip;

    /**
     * This is the number of pixels per point.  A point is a typographical measure of text height.
     * One point equals one seventy-second of an inch.
     */
    public static double pixelsPerPoint;

    /**
     * This is the number of pixels per character in columns.  A character is assumed to be 120 twips wide.
     */
    public static double pixelsPerCharacterX;

    /**
     * This is the number of pixels per character in rows.  A character is assumed to be 240 twips high.
     */
    public static double pixelsPerCharacterY;

    public static double pixelsPerInch;

    public static double pixelsPerMillimeter;

    public static double pixelsPerCentimeter;

    public static int twipsPerPixel;

    //Defaults to Dialog, Plain, size 11
    protected static Font defaultFont = new Font("Dialog", Font.PLAIN, 11);

    static {
        screenResolution = Toolkit.getDefaultToolkit().getScreenResolution();
        // Worked example: at 96 dpi this is 96 / 1440 = 0.0667 pixels per twip, so 120 twips is 8
        // pixels.
        pixelsPerTwip = screenResolution / 1440.0;
        pixelsPerPoint = screenResolution / 72.0;
        pixelsPerCharacterX = pixelsPerTwip * 120;
        pixelsPerCharacterY = pixelsPerTwip * 240;
        pixelsPerInch = screenResolution;
        pixelsPerMillimeter = screenResolution / 25.4;
        pixelsPerCentimeter = screenResolution / 2.54;
        // Integer division truncates: 96 dpi gives exactly 15, but 100 dpi gives 14, not 14.4. Any
        // resolution above 1440 gives 0.
        twipsPerPixel = 1440 / screenResolution;
    }

    /**
     * This will take any measure specified in twips and convert it to pixels.
     * There are 1440 twips in an inch.
     */
    public static final int convertTwips(int twips) {
        // Truncates toward zero: 100 twips at 96 dpi is 6.67 pixels and returns 6.
        int pixels = (int) (twips * Screen.pixelsPerTwip);
        return pixels;
    }

    public static final int getTwipsPerPixelX() {
        return Screen.twipsPerPixel;
    }

    /**
     * Same value as the X direction; the screen resolution is treated as equal horizontally and
     * vertically.
     */
    public static final int getTwipsPerPixelY() {
        return Screen.twipsPerPixel;
    }

    public static Font getDefaultFont() {
        return defaultFont;
    }

    public static void setDefaultFont(Font newDefaultFont) {
        defaultFont = newDefaultFont;
    }

    /**
     * Applies the cursor to every form of the application. Does nothing when no application
     * exists, and null entries are skipped.
     */
    public static final void setCursor(final Cursor cursor) {
        if (Application.getApplication() == null) {
            return;
        }
        Enumeration forms = Application.getApplication().getForms();
        for (; forms.hasMoreElements();) {
            Form form = (Form) forms.nextElement();
            if (form != null) {
                form.setCursor(cursor);
            }
        }
    }

    /**
     * Reports the active form's cursor, which is not necessarily the one last passed to setCursor.
     * Null when no form is active.
     */
    public static final Cursor getCursor() {
        if (activeForm != null) {
            return activeForm.getCursor();
        }
        return null;
    }


    public static final int getWidth() {
        return Toolkit.getDefaultToolkit().getScreenSize().width;
    }

    public static final int getHeight() {
        return Toolkit.getDefaultToolkit().getScreenSize().height;
    }


    public static final Form getActiveForm() {
        return activeForm;
    }

    /**
     * Setting the form that is already active does nothing. activeForm is updated before
     * Form_Deactivate and Form_Activate run, so both handlers already see the new form from
     * getActiveForm.
     */
    public static final void setActiveForm(final Form form) {
        if (form != activeForm) {
            Form previousForm = activeForm;
            activeForm = form;
            if (previousForm != null) {
                previousForm.Form_Deactivate();
            }
            if (form != null) {
                form.Form_Activate();
                form.requestFocus();
            }
        }
    }

    public static final Component getActiveControl() {
        if (activeForm != null) {
            return activeForm.getActiveControl();
        }
        return null;
    }

    /**
     * Shared by all static methods here; null until a form is activated.
     */
    protected static Form activeForm = null;

    /**
     * Loads an image from the class loader resources.
     * Use to load icons and other design-time resources.
     */
    public static Image loadImage(String fileName) {
        Image image;
        Component observer;

        // Inside a running applet, the name is resolved against the applet's code base instead of
        // the class path.
        if (Application.getApplication() != null && Application.getApplication().isAppletRunning()) {
            Applet applet = Application.getApplication().getApplet();
            image = applet.getImage(applet.getCodeBase(), fileName);
            observer = applet;
        } else {
            URL url = ClassLoader.getSystemResource(fileName);
            if (url == null) {
                return null;
            }
            image = Toolkit.getDefaultToolkit().getImage(url);
            // May be null when no form is active; waitUntilImageLoaded then supplies a Canvas.
            observer = (Component) getActiveForm();
        }

        return waitUntilImageLoaded(image, observer, fileName);
    }

    /**
     * Blocks for up to 5 seconds. The image is returned even if loading timed out, failed or was
     * interrupted, so callers may get an incomplete image.
     */
    private static Image waitUntilImageLoaded(Image image, Component observer, Object fileName) {
        if (observer == null) {
            observer = new Canvas();
        }
        // use a media tracker to wait until the image is loaded
        // so it can be used or its size taken correctly
        if (image != null) {
            MediaTracker tracker = new MediaTracker(observer);
            tracker.addImage(image, 0);
            try {
                tracker.waitForID(0, 5000); // 5 sec
            } catch (InterruptedException e) {
                System.out.println("INTERRUPTED while loading image " + fileName);
            }
            // The tracker is only local, so removing the image just ends its tracking here.
            tracker.removeImage(image, 0);
        }

        return image;
    }

    /**
     * Loads an image based on the frm parameter's class resources.
     * Use to load non-icon image resources.
     */
    public static Image loadImage(Form frm, String fileName) {
        if (frm == null) {
            return loadImage(fileName);
        }
        Component c = (Component) frm;

        // Names are first resolved relative to the form's own class, then through the system class
        // loader.
        URL url = c.getClass().getResource(fileName);
        if (url == null) {
            url = ClassLoader.getSystemResource(fileName);
        }
        if (url == null) {
            return null;
        }
        Image image = Toolkit.getDefaultToolkit().getImage(url);

        return waitUntilImageLoaded(image, c, url);
    }

}
