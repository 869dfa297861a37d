package com.obtarel.widgets;

import evvatix.vb.CommandButton;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Image button of the toggle forms (equipped, loopback, backup and restore source). Its line
 * border is black while it has the focus and gray otherwise, drawn around the default border.
 */
public class ToggleCommandButton extends CommandButton
{
	private Border defaultBorder = null;

	public ToggleCommandButton()
	{
		defaultBorder = getBorder();
	}

	/** Sets the border drawn inside the focus line; null for none. */
	public void setDefaultBorder(Border border)
	{
		defaultBorder = border;
	}

	public void setBlackBorder()
	{
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), defaultBorder));
	}

	public void setGrayBorder()
	{
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray), defaultBorder));
	}
}
