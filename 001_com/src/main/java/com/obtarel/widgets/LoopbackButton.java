package com.obtarel.widgets;

import javax.swing.JToggleButton;

/**
 * Button that shows whether a loopback is set; each press switches it on or off.
 */
public class LoopbackButton extends JToggleButton
{
	public LoopbackButton()
	{
		super("No Loopback");
		addItemListener(e -> setText(isSelected() ? "Loopback" : "No Loopback"));
	}
}
