package evvatix.vb;

import java.awt.Color;
import java.awt.Paint;
import java.awt.SystemColor;

/**
 * Converts between VB style colors (red in the low byte, blue in bits 16-23) and java.awt colors.
 */
public class VbColor {

	public static final Color navy = new Color(0, 0, 0x80); // color does not exist in
														// java.awt.Color

	public static Color QBColor(int color) {
		// Only 0 to 15 are mapped; any other value returns black.
		switch (color) {
			case 0:
				return Color.black;
			case 1:
				return new Color(0, 0, 0x80); // navy
			case 2:
				return new Color(0, 0x80, 0); // dark green
			case 3:
				return new Color(0, 0x80, 0x80); // cyan (dark)
			case 4:
				return new Color(0x80, 0, 0); // dark red
			case 5:
				return new Color(0x80, 0, 0x80); // magenta (dark)
			case 6:
				return new Color(0x80, 0x80, 0);
			case 7:
				return Color.lightGray;
			case 8:
				return Color.gray;
			case 9:
				return Color.blue;
			case 10:
				return Color.green;
			case 11:
				return Color.cyan;
			case 12:
				return Color.red;
			case 13:
				return Color.magenta;
			case 14:
				return Color.yellow;
			case 15:
				return Color.white;
		}
		return Color.black;
	}

	/**
	 * Returns a numeric value for specifying an RGB color.
	 * 
	 * @param red
	 *            red 0-255
	 * @param green
	 *            green 0-255
	 * @param blue
	 *            blue 0-255
	 * @return rgb color
	 */
	public static int RGB(int red, int green, int blue) {
		// Example: RGB(255, 128, 0) = 0x0080FF. Arguments are not masked, so values outside 0-255
		// spill into the neighbouring bytes.
		return red | (green << 8) | (blue << 16);
	}

	/**
	 * Returns a numeric value for specifying a VB style RGB color.
	 * 
	 * @param c
	 *            a Java color
	 * @return RGB
	 */
	public static int vbColor(Color c) {
		// null yields 0, the same value as black.
		if (c == null)
			return 0;
		return c.getRed() | (c.getGreen() << 8) | (c.getBlue() << 16);
	}

	public static int vbColor(Paint p) {
		// A non-Color Paint, such as a gradient, also yields 0.
		if (p == null || !(p instanceof Color))
			return 0;
		Color c = (Color) p;
		return c.getRed() | (c.getGreen() << 8) | (c.getBlue() << 16);
	}

	/**
	 * Returns a Java color for a VB style RGB color.
	 * 
	 * @param color
	 *            a VB style RGB color or system color
	 * @return the Java color
	 */
	public static Color javaColor(int color) {
		// A top byte of exactly 0x80 marks a system color, with its index in the low bits; indices
		// past 0x18 give gray. Any other value has its low 24 bits reordered for Java, so 0x0080FF
		// becomes (255, 128, 0). The top byte is ignored in that case.
		if ((color & ~0xffffff) == 0x80000000) {
			switch (color) {
				case 0x80000000:
					return SystemColor.scrollbar;
				case 0x80000001:
					return SystemColor.desktop;
				case 0x80000002:
					return SystemColor.activeCaption;
				case 0x80000003:
					return SystemColor.inactiveCaption;
				case 0x80000004:
					return SystemColor.menu;
				case 0x80000005:
					return SystemColor.window;
				case 0x80000006:
					return SystemColor.windowBorder;
				case 0x80000007:
					return SystemColor.menuText;
				case 0x80000008:
					return SystemColor.windowText;
				case 0x80000009:
					return SystemColor.activeCaptionText;
				case 0x8000000A:
					return SystemColor.activeCaptionBorder;
				case 0x8000000B:
					return SystemColor.inactiveCaptionBorder;
				case 0x8000000C:
					return SystemColor.menu;
				case 0x8000000D:
					return SystemColor.textHighlight;
				case 0x8000000E:
					return SystemColor.textHighlightText;
				case 0x8000000F:
					return SystemColor.menu;
				case 0x80000010:
					return SystemColor.controlShadow;
				case 0x80000011:
					return SystemColor.textInactiveText;
				case 0x80000012:
					return SystemColor.controlText;
				case 0x80000013:
					return SystemColor.inactiveCaptionText;
				case 0x80000014:
					return SystemColor.controlHighlight;
				case 0x80000015:
					return SystemColor.controlDkShadow;
				case 0x80000016:
					return SystemColor.controlLtHighlight;
				case 0x80000017:
					return SystemColor.infoText;
				case 0x80000018:
					return SystemColor.info;
				default :
					return Color.gray;
			}
		} else {
			// spin RGB to BGR
			return new Color((color & 255) << 16 | (color & 0xFF00) | ((color & 0xFF0000) >> 16));
		}
	}
}
