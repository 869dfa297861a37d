package com.obtarel.jem.util;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;

public class MNIXYLineAndShapeRenderer extends XYLineAndShapeRenderer {
    
    /**
     *
     * Constructs a new renderer that draws both lines and shapes.
     * The series are not shown in the legend.
     */
    public MNIXYLineAndShapeRenderer() {
        super();
        // The unmodified default shape is kept here because drawSecondaryPass replaces the series
        // shape. Each reshape starts from this original, so widths do not build up from item to
        // item.
        standardXYPlotShape = getItemShape(0, 0);
        //keep the series out of the legend
        setSeriesVisibleInLegend(new Boolean(false));
    }
    
    /**
     *
     * Constructs a new renderer.
     * The series are not shown in the legend.
     * @param lines  draw lines?
     * @param shapes  draw shapes?
     */
    public MNIXYLineAndShapeRenderer(boolean lines, boolean shapes) {
        super(lines, shapes);
        standardXYPlotShape = getItemShape(0, 0);
        //keep the series out of the legend
        setSeriesVisibleInLegend(new Boolean(false));
    }
    
    /**
     * Alignment values for reshapeAsFullyExtendedRectangle. Any value other than CENTER is drawn
     * as LEFT.
     */
    public static final int CENTER = 1;
    public static final int LEFT = 2;
    
    /**
     * Draws the visual representation of a single data item.
     *
     * @param g2  the graphics device.
     * @param state  the renderer state.
     * @param dataArea  the area within which the data is being drawn.
     * @param info  collects information about the drawing.
     * @param plot  the plot (can be used to obtain standard color information
     *              etc).
     * @param domainAxis  the domain axis.
     * @param rangeAxis  the range axis.
     * @param dataset  the dataset.
     * @param series  the series index.
     * @param item  the item index.
     * @param crosshairState  crosshair information for the plot
     *                        (<code>null</code> permitted).
     * @param pass  the pass index.
     */
    public void drawItem(Graphics2D g2,
            XYItemRendererState state,
            Rectangle2D dataArea,
            PlotRenderingInfo info,
            XYPlot plot,
            ValueAxis domainAxis,
            ValueAxis rangeAxis,
            XYDataset dataset,
            int series,
            int item,
            CrosshairState crosshairState,
            int pass) {
        
        java.awt.geom.Rectangle2D plotArea = null;
        
        AxisSpace axisSpace = new AxisSpace();
        
        // Requires the plot to be an MNIXYPlot. Without PlotRenderingInfo, the area recorded by
        // its last drawAxes call is used; if that is still null, the axis space stays empty.
        if (info != null) {
            plotArea = info.getPlotArea();
        } else {
            plotArea = ((MNIXYPlot) plot).getPlotArea();
        }
        if (plotArea != null) {
            axisSpace = ((MNIXYPlot) plot).calculateDomainAxisSpace(g2, plotArea, axisSpace);
        }
        
        // Items are drawn in the lower band, which uses the same formula as MNIXYPlot.drawAxes so
        // they line up with its axis. Example: y 0, height 400, proportion 0.25, bottom axis space
        // 30 gives y 330 and height 70.
        Rectangle2D resizedDataArea =
                new java.awt.geom.Rectangle2D.Double(
                dataArea.getX(),
                dataArea.getY() + dataArea.getHeight() * (1 - ((MNIXYPlot) plot).getProportion()) + axisSpace.getBottom(),
                dataArea.getWidth(),
                dataArea.getHeight() * (((MNIXYPlot) plot).getProportion()) - axisSpace.getBottom());
        
        super.drawItem(g2, state, resizedDataArea, info, plot, domainAxis,
                rangeAxis, dataset, series, item, crosshairState, pass);
    }
    
    /**
     * Stretches the shape into a rectangle reaching from this item to the
     * next one. Returns null for the last item of the series.
     *
     * shape may be translated to any arbitrary location relative to the
     *     graphing area.
     * @param alignment determines whether shapes are centered or to the left
     *     on the time values.
     */
    private java.awt.Shape reshapeAsFullyExtendedRectangle(
            java.awt.Shape shape,
            org.jfree.chart.plot.XYPlot plot,
            org.jfree.data.xy.XYDataset dataset,
            org.jfree.chart.axis.ValueAxis domainAxis,
            java.awt.geom.Rectangle2D dataArea,
            org.jfree.chart.axis.ValueAxis rangeAxis,
            int alignment,
            int series,
            int item) {
        
        // The last item, or an empty series, has no next item to reach, so null is returned and
        // the series shape is left as it was.
        if (item >= (dataset.getItemCount(series) - 1)) {
            return null;
        }
        
        double xn1 = dataset.getXValue(series, item);
        double yn1 = dataset.getYValue(series, item);
        double xn2 = dataset.getXValue(series, (item + 1));
        double yn2 = dataset.getYValue(series, (item + 1));
        org.jfree.ui.RectangleEdge xAxisLocation = plot.getDomainAxisEdge();
        org.jfree.ui.RectangleEdge yAxisLocation = plot.getRangeAxisEdge();
        
        double trans1x1 = domainAxis.valueToJava2D(xn1, dataArea, xAxisLocation);
        double trans1y1 = rangeAxis.valueToJava2D(yn1, dataArea, yAxisLocation);
        double trans2x1 = domainAxis.valueToJava2D(xn2, dataArea, xAxisLocation);
        double trans2y1 = rangeAxis.valueToJava2D(yn2, dataArea, yAxisLocation);
        
        java.awt.Shape translatedTrimmedShape1 =
                org.jfree.util.ShapeUtilities.createTranslatedShape(shape, trans1x1, trans1y1);
        java.awt.Shape translatedTrimmedShape2 =
                org.jfree.util.ShapeUtilities.createTranslatedShape(shape, trans2x1, trans2y1);
        
        double newX1 = translatedTrimmedShape1.getBounds().getX();
        double newX2 = translatedTrimmedShape2.getBounds().getX();
        
        // Half the pixel gap to the next item; getBounds rounds to whole pixels. Example: x at 100
        // and 140 gives 20, so the rectangle is 40 wide.
        double dX2 = (newX2 - newX1) / 2;
        // If x does not increase, half the shape's height is used as the half-width instead.
        if (dX2 <= 0) {
            dX2 = shape.getBounds().getHeight() / 2;
        }
        
        // CENTER spans from -dX2 to +dX2 around the item; LEFT spans from the item to the next
        // one. Both keep the original shape's y offset and height.
        if (alignment == CENTER) {
            return new java.awt.geom.Rectangle2D.Double(
                    (0 - dX2),
                    shape.getBounds().getY(),
                    (2 * dX2),
                    shape.getBounds().getHeight());
        } else {
            return new java.awt.geom.Rectangle2D.Double(
                    0,
                    shape.getBounds().getY(),
                    (2 * dX2),
                    shape.getBounds().getHeight());
        }
    }
    
    private java.awt.Shape standardXYPlotShape = null;
    private java.awt.Shape reshapedShape = null;
    private boolean shapeChanged = false;
    
    /**
     * Draws the item as a left aligned rectangle reaching to the next item,
     * colored by the value if it is a ColoredDouble.
     * @param g2  the graphics device.
     * @param plot  the plot.
     * @param dataset  the dataset.
     * @param pass  the pass.
     * @param series  the series index.
     * @param item  the item index.
     * @param domainAxis  the domain axis.
     * @param rangeAxis  the range axis.
     * @param dataArea  the area in which the plot is being drawn.
     */
    protected void drawSecondaryPass(
            Graphics2D g2,
            XYPlot plot,
            XYDataset dataset,
            int pass,
            int series,
            int item,
            ValueAxis domainAxis,
            Rectangle2D dataArea,
            ValueAxis rangeAxis,
            CrosshairState crosshairState,
            EntityCollection entities) {
        
        
        
        java.awt.Shape newShape = reshapeAsFullyExtendedRectangle(
                standardXYPlotShape,
                plot,
                dataset,
                domainAxis,
                dataArea,
                rangeAxis,
                LEFT,
                series,
                item);
        
        // Updated before the zero check, so it can hold null or the shape of a skipped item.
        reshapedShape = newShape;
        
        double yn1 = dataset.getYValue(series, item);
        
        // An exact equality test; only a y of exactly 0 is skipped.
        if (yn1 == 0) {
            //items with a 0 y-axis value are not drawn
            return;
        }
        
        if (newShape != null) {
            // The shape applies to the whole series and is replaced before each item is drawn.
            // Passing false avoids firing a change event during drawing.
            setSeriesShape(
                    series,
                    reshapedShape,
                    false);
        }
        
        Number yValueNumber = dataset.getY(series, item);
        // The paint is set without a change event and stays in effect for later items that are not
        // ColoredDouble.
        if (yValueNumber instanceof ColoredDouble) {
            setPaint(((ColoredDouble) yValueNumber).getColor(), false);
        }
        
        super.drawSecondaryPass(g2, plot, dataset, pass, series, item,
                domainAxis, dataArea, rangeAxis, crosshairState, entities);
    }
    
}
