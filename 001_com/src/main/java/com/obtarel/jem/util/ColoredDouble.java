package com.obtarel.jem.util;

import java.awt.Color;

/**
 * A number that carries the color a chart draws its point in.
 */
public abstract class ColoredDouble extends Number
{
	public abstract Color getColor();
}
