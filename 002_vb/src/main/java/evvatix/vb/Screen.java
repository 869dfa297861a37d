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
 * Contains the current screen resolution and the current cursor and active form.
 */
public class Screen {
	/** The number of pixels per inch for the screen, such as 96 or 120 */
	public static int screenResolution = 120;
	/** The number of pixels in a horizontal twip (1/1440 inch) */
	public static double pixelsPerTwip;
	/** The number of pixels in a horizontal point (1/72 inch) */
	public static double pixelsPerPoint;
	/** The number of pixels in a character (1/12 inch) */
	public static double pixelsPerCharacterX;
	/** The number of pixels in a character (1/6 inch) */
	public static double pixelsPerCharacterY;
	/** The number of pixels in an inch */
	public static double pixelsPerInch;
	/** The number of pixels in a millimeter */
	public static double pixelsPerMillimeter;
	/** The number of pixels in a centimeter */
	public static double pixelsPerCentimeter;
	/** The number of twips in a pixel */
	public static int twipsPerPixel;

	protected static Form activeForm = null;
	protected static Font defaultFont = new Font("Dialog", Font.PLAIN, 11);
	
	static {
		// The real resolution replaces the default of 120. In a headless environment this call
		// throws, and the class fails to initialize. At 96 dpi: pixelsPerTwip about 0.0667,
		// pixelsPerPoint about 1.333, character 8 by 16 pixels, twipsPerPixel 15.
		screenResolution = Toolkit.getDefaultToolkit().getScreenResolution();

		pixelsPerTwip = (double)screenResolution / 1440;
		pixelsPerPoint = (double)screenResolution / 72;
		pixelsPerCharacterX = pixelsPerTwip * 120;
		pixelsPerCharacterY = pixelsPerTwip * 240;
		pixelsPerInch = (double)screenResolution;
		pixelsPerMillimeter = (double)screenResolution / 25.4;
		pixelsPerCentimeter = (double)screenResolution / 2.54;
		// Integer division truncates, so 100 dpi gives 14 rather than 14.4.
		twipsPerPixel = (int)(1440 / screenResolution);
	}

	/**
	 * Converts twips to pixels using the screen resolution.
	 * @param twips the number of twips to be converted.
	 * @return the converted number of pixels
	 */
	public static final int convertTwips(int twips) {
		// The result truncates, so at 96 dpi 1440 twips give 96 pixels and 10 twips give 0.
		int pixels = (int)(twips * pixelsPerTwip);
		return pixels;
	}

	/** Gets the number of twips per X pixel for the screen */
	public static final int getTwipsPerPixelX() {
		// X and Y share the single horizontal figure, which assumes square pixels.
		return twipsPerPixel;
	}

	/** Gets the number of twips per Y pixel for the screen */
	public static final int getTwipsPerPixelY() {
		return twipsPerPixel;
	}

	/**
	 * Returns the default font for controls.
	 * Set to Font("Dialog", Font.PLAIN, 11).
	 */
	public static Font getDefaultFont() {
		return defaultFont;
	}

	/**
	 * Sets the default font for controls.
	 * @param f The new font to use.
	 */
	public static void setDefaultFont(Font f) {
		defaultFont = f;
	}

	/** Gets/sets the cursor */
	public static final void setCursor(Cursor cursor) {
		// Does nothing when there is no application. Otherwise every form gets the cursor;
		// getCursor reads only the active form and returns null when there is none.
		if (Application.getApplication() == null)
			return;
		for (Enumeration e = Application.getApplication().getForms(); e.hasMoreElements(); ) {
			Form form = (Form)e.nextElement();
			if (form != null)
				form.setCursor(cursor);
		}
	}

	public static final Cursor getCursor() {
		if (activeForm != null)
			return activeForm.getCursor();
		else
			return null;
	}

	public static final Form getActiveForm() {
		return activeForm;
	}

	/**
	 * The old form is deactivated before the new one is activated and focused. Passing the current
	 * form does nothing, and null only deactivates.
	 */
	public static final void setActiveForm(Form form) {
		if (form != activeForm) {
			if (activeForm != null)
				activeForm.Form_Deactivate();
			activeForm = form;
			if (form != null) {
				form.Form_Activate();
				form.requestFocus();
			}
		}
	}

	public static final Component getActiveControl() {
		if (activeForm != null)
			return activeForm.getActiveControl();
		else
			return null;
	}

	/** Returns the width of the screen in pixels */
	public static final int getWidth() {
		return Toolkit.getDefaultToolkit().getScreenSize().width;
	}

	/** Returns the height of the screen in pixels */
	public static final int getHeight() {
		return Toolkit.getDefaultToolkit().getScreenSize().height;
	}

	/**
	 * Returns an Image from the specified image file in your app.
	 * 
	 * @param fileName the name of the image file
	 */
	public static Image loadImage(String fileName) {
		Image image;
		Component observer;
		// Under an applet the name is resolved against the code base, otherwise on the system
		// class path. Returns null when the resource is not found.
		if (Application.getApplication()!=null && Application.getApplication().isAppletRunning()) {
			Applet applet = Application.getApplication().getApplet();
			image = applet.getImage(applet.getCodeBase(), fileName);
			observer = applet;
		} else {
			URL url = ClassLoader.getSystemResource(fileName);
			if (url == null) return null;
			image = Toolkit.getDefaultToolkit().getImage(url);
			observer = (Component)getActiveForm();
		}
		return waitUntilImageLoaded(image, observer, fileName);
	}

	/**
	 * MediaTracker needs a component, so a throwaway Canvas stands in when there is no observer.
	 * Waits at most 5 seconds; after a timeout the image may be only partly loaded.
	 */
	private static Image waitUntilImageLoaded(Image image, Component observer,
			Object fileName) {
		if (observer == null)
			observer = new Canvas();
		if (image != null) {
			MediaTracker tracker = new MediaTracker(observer);

			tracker.addImage(image, 0);
			try {
				tracker.waitForID(0, 5000);
			} catch (InterruptedException e) {
				System.out.println("INTERRUPTED while loading image " + fileName);
			}
			tracker.removeImage(image, 0);
		}
		return image;
	}

	/**
	 * Returns an Image from the specified image file in your app's classpath.
	 * 
	 * @param frm the form that will use the image
	 * @param fileName the name of the image file
	 */
	public static Image loadImage(Form frm, String fileName) {
		if (frm == null)
			return loadImage(fileName);

		Component c = (Component)frm;
		// Resolved relative to the form class's package unless the name starts with "/".
		URL url = c.getClass().getResource(fileName);
		// fall back to the system class loader
		if (url == null)
			url = ClassLoader.getSystemResource(fileName);
		if (url == null)
			return null;

		Image image = Toolkit.getDefaultToolkit().getImage(url);
		return waitUntilImageLoaded(image, c, url);
	}

}
