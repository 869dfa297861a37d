package com.obtarel.widgets;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

/**
 * Toggle button that shows onText while selected and offText otherwise.
 */
public class ToggleButton extends JToggleButton implements ItemListener
{
	private String onText;
	private String offText;

	public ToggleButton(String onText, String offText)
	{
		this(onText, offText, false);
	}

	public ToggleButton(String onText, String offText, boolean selected)
	{
		// The starting text is picked here because the listener is added only afterwards, so no
		// item event sets it for the initial state.
		super(selected ? onText : offText, selected);
		this.onText = onText;
		this.offText = offText;
		addItemListener(this);
	}

	public void itemStateChanged(ItemEvent e)
	{
		setText(isSelected() ? onText : offText);
	}
}
