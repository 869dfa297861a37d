package com.obtarel.jem.util;

import org.jfree.chart.axis.ValueTick;
import org.jfree.ui.TextAnchor;

/**
 * A ValueTick with a label; it adds no state or behavior of its own, only a public constructor.
 */
public class MNILabelTick extends ValueTick {
    
    /**
     * Creates a new tick.
     *
     * @param value   the value.
     * @param label   the label for the tick.
     * @param textAnchor  the text anchor.
     * @param rotationAnchor  the rotation anchor.
     * @param angle  the angle (in radians).
     */
    public MNILabelTick(double value, String label, TextAnchor textAnchor,
            TextAnchor rotationAnchor, double angle) {
        super(value, label, textAnchor, rotationAnchor, angle);
    }
    
}
