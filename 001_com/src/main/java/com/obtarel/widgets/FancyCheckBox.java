package com.obtarel.widgets;

import java.awt.Color;

import javax.swing.JCheckBox;

/**
 * Check box whose background turns green while it is checked.
 */
public class FancyCheckBox extends JCheckBox
{
	private Color uncheckedBackground;

	public FancyCheckBox()
	{
		setOpaque(true);
		uncheckedBackground = getBackground();
		addItemListener(e -> setBackground(isSelected() ? Color.green : uncheckedBackground));
	}
}
