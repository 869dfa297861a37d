package com.obtarel.jem.util;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.axis.Axis;
import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleEdge;

/** An XYPlot whose data area is split vertically: the upper part holds the
 * main data, the lower part (its share given by the proportion) holds the
 * event data plotted along the bottom.
 */
public class MNIXYPlot extends XYPlot {
    
    /**
     * Default constructor.
     */
    public MNIXYPlot() {
        super();
    }
    
    /**
     * Constructs a new plot.  Note that the axes for the plot (if any) are not
     * registered with the plot by this constructor.
     *
     * @param rslDataset the dataset for the plot (<code>null</code> permitted).
     * @param boolDataset the dataset drawn in the lower part of the plot.
     * @param domainAxis the axis for the x-values (<code>null</code> permitted).
     * @param rangeAxis the axis for the y-values (<code>null</code> permitted).
     * @param renderer the renderer (<code>null</code> permitted).
     */
    public MNIXYPlot(XYDataset rslDataset, XYDataset boolDataset,
            ValueAxis domainAxis, ValueAxis rangeAxis,
            XYItemRenderer renderer) {
        
        super(rslDataset, domainAxis, rangeAxis, renderer);
        setDataset(1, boolDataset);
    }
    
    /**
     * Constructs a new plot.  Note that the axes for the plot (if any) are not
     * registered with the plot by this constructor.
     *
     * @param rslDataset the dataset for the plot (<code>null</code> permitted).
     * @param boolDataset the dataset drawn in the lower part of the plot.
     * @param domainAxis the axis for the x-values (<code>null</code> permitted).
     * @param rangeAxis the axis for the y-values (<code>null</code> permitted).
     * @param renderer the renderer (<code>null</code> permitted).
     * @param proportion the share of the height used by the lower part.
     */
    public MNIXYPlot(XYDataset rslDataset, XYDataset boolDataset,
            ValueAxis domainAxis, ValueAxis rangeAxis,
            XYItemRenderer renderer, double proportion) {
        
        super(rslDataset, domainAxis, rangeAxis, renderer);
        setDataset(1, boolDataset);
        this.proportion = proportion;
    }
    
    /**
     * Fraction of the data area height given to the lower band. It is not checked; the arithmetic
     * expects a value from 0 to 1.
     */
    private double proportion = 0.5;
    
    public void setProportion(double proportion) {
        this.proportion = proportion;
    }
    
    public double getProportion() {
        return proportion;
    }
    
    /**
     * Null until the first drawAxes call; the renderer falls back to it when no PlotRenderingInfo
     * is given.
     */
    private Rectangle2D _plotArea = null;
    
    public Rectangle2D getPlotArea() {
        return _plotArea;
    }
    
    
    
    /**
     * Draws the axes for the plot.
     *
     * @param g2 the graphics device.
     * @param fullPlotArea the area within which the axes must be drawn.
     * @param fullDataArea the area within which the data AND THE BOOL DATA is drawn.
     * @param plotState collects information about the plot.
     *
     * @return A map containing the state for each axis drawn.
     */
    protected Map drawAxes(Graphics2D g2,
            Rectangle2D fullPlotArea, Rectangle2D fullDataArea, PlotRenderingInfo plotState) {
        
        // Recorded first so the renderer can compute the same band split.
        _plotArea = fullPlotArea;
        
        // Upper band: the top (1 - proportion) of the height. Example: height 400 and proportion
        // 0.25 give 300.
        Rectangle2D dataArea =
                new java.awt.geom.Rectangle2D.Double(
                fullDataArea.getX(),
                fullDataArea.getY(),
                fullDataArea.getWidth(),
                fullDataArea.getHeight() * (1 - this.proportion));
        
        Rectangle2D plotArea =
                new java.awt.geom.Rectangle2D.Double(
                fullPlotArea.getX(),
                fullPlotArea.getY(),
                fullPlotArea.getWidth(),
                fullPlotArea.getHeight() * (1 - this.proportion));
        
        AxisSpace axisSpace = new AxisSpace();
        // The domain axis space below the upper band becomes the gap between the bands, where the
        // domain axis is drawn.
        axisSpace = calculateDomainAxisSpace(g2, plotArea, axisSpace);
        
        // Lower band, placed below the upper band plus that gap. Example: y 0, height 400,
        // proportion 0.25, bottom space 30 gives y 330 and height 70.
        java.awt.geom.Rectangle2D boolDataArea =
                new java.awt.geom.Rectangle2D.Double(
                fullDataArea.getX(),
                fullDataArea.getY() + fullDataArea.getHeight() * (1 - this.proportion) + axisSpace.getBottom(),
                fullDataArea.getWidth(),
                fullDataArea.getHeight() * (this.proportion) - axisSpace.getBottom());
        java.awt.geom.Rectangle2D boolPlotArea =
                new java.awt.geom.Rectangle2D.Double(
                fullPlotArea.getX(),
                fullPlotArea.getY() + fullDataArea.getHeight() * (1 - this.proportion) + axisSpace.getBottom(),
                fullPlotArea.getWidth(),
                fullPlotArea.getHeight() * (this.proportion) - axisSpace.getBottom());
        
        
        Map axisStateMap = new HashMap();
        
        // The domain axis starts just below the upper band rather than at the bottom of the full
        // area.
        double cursor = dataArea.getMaxY() + getAxisOffset().calculateBottomOutset(
                fullDataArea.getHeight());
        
        ValueAxis axis = getDomainAxis();
        if (axis != null) {
            AxisState info = axis.draw(
                    g2, cursor, plotArea, fullDataArea, RectangleEdge.BOTTOM, plotState);
            cursor = info.getCursor();
            axisStateMap.put(axis, info);
        }
        
        cursor = dataArea.getMinX() - getAxisOffset().calculateLeftOutset(
                dataArea.getWidth());
        ValueAxis yAxis = getRangeAxis();
        if (yAxis != null) {
            // The primary range axis covers only the upper band.
            AxisState info = yAxis.draw(
                    g2, cursor, plotArea, dataArea, RectangleEdge.LEFT, plotState);
            axisStateMap.put(yAxis, info);
        }
        
        //Draw the left axis for the "bool" dataset in boolPlotArea
        cursor = dataArea.getMinX() - getAxisOffset().calculateLeftOutset(
                dataArea.getWidth());
        // Range axis 1 belongs to the dataset in the lower band and is drawn there at the same
        // left position.
        yAxis = getRangeAxis(1);
        if (yAxis != null) {
            AxisState info = yAxis.draw(
                    g2, cursor, boolPlotArea, boolDataArea, RectangleEdge.LEFT, plotState);
            axisStateMap.put(yAxis, info);
        }
        
        int rangeAxisCount = getRangeAxisCount();
        
        // Further axes are spaced evenly between x = 0 and the cursor. Example: cursor 60 and 4
        // axes give an offset of 20, putting axis 2 at 40 and axis 3 at 20. With fewer than three
        // axes the loop does not run.
        double rangeAxisOffset = cursor / (double) (rangeAxisCount - 1);
        for (int i = 2; i < getRangeAxisCount(); i++) {
            cursor = rangeAxisOffset * (rangeAxisCount - i);
            yAxis = getRangeAxis(i);
            // Axes from index 2 on are drawn against the upper band.
            AxisState info = yAxis.draw(
                    g2, cursor, plotArea, dataArea, RectangleEdge.LEFT, plotState);
            axisStateMap.put(yAxis, info);
        }
        
        return axisStateMap;
        
    }

    /* Overridden so that MNIXYLineAndShapeRenderer, in the same package,
     * can call it.
     */
    protected AxisSpace calculateDomainAxisSpace(Graphics2D g2, Rectangle2D plotArea,
            AxisSpace space) {
        return super.calculateDomainAxisSpace(g2, plotArea, space);
    }
    
    /**
     * Every range axis reserves space on the left edge, whatever its location.
     */
    protected AxisSpace calculateRangeAxisSpace(Graphics2D g2, Rectangle2D plotArea, AxisSpace space) {
     
        // A fixed space supplies only left and right widths.
        if (this.getFixedRangeAxisSpace() != null) {
            if (space == null) {
                space = new AxisSpace();
            }
            space.ensureAtLeast(
                    this.getFixedRangeAxisSpace().getLeft(),
                    RectangleEdge.LEFT);
            space.ensureAtLeast(
                    this.getFixedRangeAxisSpace().getRight(),
                    RectangleEdge.RIGHT);
            return space;
        }
     
        // reserve some space for the range axes...
        for (int i = 0; i < getRangeAxisCount(); i++) {
            Axis axis = getRangeAxis(i);
            if (axis == null) {
                continue;
            }
            AxisSpace usageTemp = new AxisSpace();
            usageTemp = axis.reserveSpace(g2, this, plotArea, RectangleEdge.LEFT,
                    usageTemp);
            if (i < 2) {
                if (space.getLeft() < usageTemp.getLeft()) {
                    space = usageTemp;
                }
            } else {
                space.setLeft(space.getLeft() + usageTemp.getLeft());
            }
        }
     
        return space;
     
    }
     
     /**
      * Draws the range gridlines in the upper part of the area only.
      *
      * @param g2 the graphics device.
      * @param dataArea the area inside the axes.
      * @param ticks  the ticks.
      */
     protected void drawRangeGridlines(Graphics2D g2, Rectangle2D dataArea, List ticks) {
        // Range gridlines are limited to the upper band, the top (1 - proportion) of the height.
        Rectangle2D _dataArea = new Rectangle2D.Double(
                dataArea.getX(), dataArea.getY(), dataArea.getWidth(),
                dataArea.getHeight() * (1 - this.proportion));
        super.drawRangeGridlines(g2, _dataArea, ticks);
     }

     
        /**
         * Calculates the space required for the axes. Only the range axes
         * reserve space here; the domain axis is placed within drawAxes().
         *
         * @param g2 the graphics device.
         * @param plotArea the plot area.
         */
        protected AxisSpace calculateAxisSpace(Graphics2D g2, Rectangle2D plotArea) {
         
           // No domain axis space is reserved here, because drawAxes places that axis between the
           // bands inside the data area.
           AxisSpace space = new AxisSpace();
         
           space = calculateRangeAxisSpace(g2, plotArea, space);
         
           return space;
        }
         
        
        
}
