package com.obtarel.jem.util;

import java.awt.Color;

/**
 * A number that carries the color a chart draws its point in.
 */
public class ColoredDouble extends Number
{
	private final double value;
	private final Color color;

	public ColoredDouble(double value, Color color)
	{
		this.value = value;
		this.color = color;
	}

	public Color getColor()
	{
		return color;
	}

	public int intValue()
	{
		return (int)value;
	}

	public long longValue()
	{
		return (long)value;
	}

	public float floatValue()
	{
		return (float)value;
	}

	public double doubleValue()
	{
		return value;
	}

	public String toString()
	{
		return String.valueOf(value);
	}
}
