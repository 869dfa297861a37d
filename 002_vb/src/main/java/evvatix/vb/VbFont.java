/*
 * Holds a font description as a name, a size and bold and italic flags, and builds an AWT Font
 * from them on each call to getFont. Equality and hashing also go through that Font. Static
 * helpers set a component's font, or switch one style bit while keeping its name and size.
 */
package evvatix.vb;

import java.awt.Component;
import java.awt.Font;

public class VbFont {
	String Name = "Dialog";
	int Size = 10;
	boolean Bold;
	boolean Italic;

	/**
	 * Returns the AWT Font object associated with this VB font.
	 * 
	 * @return Font the AWT Font
	 */
	public Font getFont() {
		int style = Font.PLAIN;
		if (Bold)
			style |= Font.BOLD;
		if (Italic)
			style |= Font.ITALIC;
		return new Font(Name, style, Size);
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getSize() {
		return Size;
	}

	public void setSize(int size) {
		Size = size;
	}

	public boolean isBold() {
		return Bold;
	}

	public void setBold(boolean bold) {
		Bold = bold;
	}

	public boolean isItalic() {
		return Italic;
	}

	public void setItalic(boolean italic) {
		Italic = italic;
	}

	/**
	 * Weight maps bold to 700 and plain to 400. setWeight treats 700 and above as bold, so 600
	 * clears Bold.
	 */
	public int getWeight() {
		return Bold ? 400 + 300 : 400;
	}

	public void setWeight(int weight) {
		Bold = (weight >= 400 + 300);
	}

	public boolean equals(Object fontOther) {
		if (!(fontOther instanceof VbFont))
			return false;
		return getFont().equals(((VbFont) fontOther).getFont());
	}

	public int hashCode() {
		return getFont().hashCode();
	}

	public static void setFont(Component obj, Font awtFont) {
		if (obj == null)
			return;
		obj.setFont(awtFont);
	}

	public static void setFont(Component obj, VbFont vbFont) {
		if (obj == null)
			return;
		obj.setFont(vbFont.getFont());
	}

	/**
	 * Clears the given style bit, then sets it again if asked: BOLD|ITALIC (3) with BOLD off gives
	 * ITALIC (2).
	 */
	private static Font newFontStyle(Font f, int style, boolean styleOnOrOff) {
		int s = f.getStyle() & ~style;
		if (styleOnOrOff)
			s |= style;
		return new Font(f.getName(), s, f.getSize());
	}

	public static void setFontBold(Component obj, boolean bold) {
		if (obj == null)
			return;
		obj.setFont(newFontStyle(obj.getFont(), Font.BOLD, bold));
	}

	public static void setFontItalic(Component obj, boolean italic) {
		if (obj == null)
			return;
		obj.setFont(newFontStyle(obj.getFont(), Font.ITALIC, italic));
	}

}
