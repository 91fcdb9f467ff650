package za.co.sb.core.client.plaf.containers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
* Paints a dashboard panel with a title area and a gradient content area.
*/

public class SBDashboardPanelUI extends BasicPanelUI
{
    /**
     * Static data
     */
    private static final String PROPERTY_PREFIX = "SBDashboardPanel";
    /**
     * The top fill reaches 1 px below the title line and the bottom fill starts 1 px above it, so
     * they overlap and no seam shows.
     */
    private static final float AREA_ERROR_OFFSET = 1.0f;    //used to stop area clipping
    private static final int CORNER_INSET = 2;
    private static final int ARC_RADIUS = 8;
    private static final int TOP_AREA_HEIGHT = 21;
    private static final int GRADIENT_HEIGHT = 15;

    /**
     * Size of this UI
     */
    private int width = -1;
    /**
     * -1 never matches a real size, so the first update always builds the shapes.
     */
    private int height = -1;

    /**
     * Points used to adjust the painted areas of the UI
     */
    private Point2D[] areaPoints;

    /**
     * Border used
     */
    private RoundRectangle2D.Float border;

    /**
     * Top area used for the tab heading.
     */
    private Color topAreaColour;
    private Path2D topArea;

    /**
     * Bottom area used for the tab content.
     */
    private Color[] bottomAreaColours;
    private LinearGradientPaint bottomAreaPaint;
    private Path2D bottomArea;

    /**
     * Border colour
     */
    private Color borderColour;

    /**
     * Font used to draw the title.
     */
    private Font font = null;
    private Color fontColour;

    /**
     * Constructor!
     */
    protected SBDashboardPanelUI()
    {
        super();
    }

    /**
     * Returns a new instance of <code>SBDashboardPanelUI</code>.
     * @param comp the component for which this UI delegate is being created
     * @return an instance of <code>SBDashboardPanelUI</code>
     */
    public static ComponentUI createUI(JComponent comp)
    {
        return new SBDashboardPanelUI();
    }

    /**
     * Installs this UI into the specified component.
     * @param comp a <code>JComponent</code> object to install the UI delegate
     */
    public void installUI(JComponent comp)
    {
        super.installUI(comp);

        // Fourteen outline points, clockwise from the left edge at the foot of the title strip.
        // Points 2, 5, 9 and 12 are the corners and serve only as curve control points.
        areaPoints = new Point2D[14];
        for(int i = 0; i < areaPoints.length; i++)
        {
            areaPoints[i] = new Point2D.Float();
        }

        topArea = new Path2D.Float(Path2D.WIND_NON_ZERO);
        bottomArea = new Path2D.Float(Path2D.WIND_NON_ZERO);

        topAreaColour = UIManager.getColor(getPropertyPrefix() + ".topColour");

        bottomAreaColours = new Color[4];
        bottomAreaColours[0] = UIManager.getColor(getPropertyPrefix() + ".bottomAreaTopColour");
        bottomAreaColours[1] = UIManager.getColor(getPropertyPrefix() + ".bottomAreaMiddleTopColour");
        bottomAreaColours[2] = UIManager.getColor(getPropertyPrefix() + ".bottomAreaMiddleBottomColour");
        bottomAreaColours[3] = UIManager.getColor(getPropertyPrefix() + ".bottomAreaBottomColour");

        borderColour = UIManager.getColor(getPropertyPrefix() + ".borderColour");

        fontColour = UIManager.getColor(getPropertyPrefix() + ".fontColour");
        font = UIManager.getFont(getPropertyPrefix() + ".font");
    }

    /**
     * Uninstalls this UI.
     * @param comp the component from which the UI delegate is being removed;
     * this argument is often ignored, but might be used if the UI object is
     * stateless and shared by multiple components
     */
    public void uninstallUI(JComponent comp)
    {
        bottomAreaPaint = null;

        font = null;
        fontColour = null;
        borderColour = null;
        for(int i = 0; i < bottomAreaColours.length; i++)
        {
            bottomAreaColours[i] = null;
        }
        bottomAreaColours = null;
        topAreaColour = null;

        border = null;

        bottomArea = null;
        topArea = null;

        for(int i = 0; i < areaPoints.length; i++)
        {
            areaPoints[i] = null;
        }
        areaPoints = null;

        super.uninstallUI(comp);
    }

    /**
     * Returns the prefix used to lookup properties owned by this class.
     * @return "SBDashboardPanel".
     */
    protected String getPropertyPrefix()
    {
        return PROPERTY_PREFIX;
    }

    /**
     * When the size of this UI changes,the outline of the areas have to be adjusted
     * accordingly.  This is done here.
     */
    private void createAreasAndShapes(int xInt, int yInt, int wid, int hgt)
    {
        // The radius is capped at ARC_RADIUS and at half the shorter side less the inset. 100x40
        // gives min(18, 8) = 8, and 10x30 gives min(3, 8) = 3.
        final int arcRadius = Math.min(Math.min(wid, hgt)/2 - CORNER_INSET, ARC_RADIUS);
        // Truncated half of the radius: 8 gives 4 (from 4.25) and 3 gives 1 (from 1.75). The
        // corner curves run this far along each edge.
        final int halfArcRadius = (int)((arcRadius + 0.5)*0.5);

        //set up the points
        areaPoints[0].setLocation(xInt + CORNER_INSET, yInt + CORNER_INSET + TOP_AREA_HEIGHT);
        areaPoints[1].setLocation(xInt + CORNER_INSET, yInt + CORNER_INSET + halfArcRadius);
        areaPoints[2].setLocation(xInt + CORNER_INSET, yInt + CORNER_INSET);
        areaPoints[3].setLocation(xInt + CORNER_INSET + halfArcRadius, yInt + CORNER_INSET);
        areaPoints[4].setLocation(xInt + wid - CORNER_INSET - halfArcRadius, yInt + CORNER_INSET);
        areaPoints[5].setLocation(xInt + wid - CORNER_INSET, yInt + CORNER_INSET);
        areaPoints[6].setLocation(xInt + wid - CORNER_INSET, yInt + CORNER_INSET + halfArcRadius);
        areaPoints[7].setLocation(xInt + wid - CORNER_INSET, yInt + CORNER_INSET + TOP_AREA_HEIGHT);
        areaPoints[8].setLocation(xInt + wid - CORNER_INSET, yInt + hgt - CORNER_INSET - halfArcRadius);
        areaPoints[9].setLocation(xInt + wid - CORNER_INSET, yInt + hgt - CORNER_INSET);
        areaPoints[10].setLocation(xInt + wid - CORNER_INSET - halfArcRadius, yInt + hgt - CORNER_INSET);
        areaPoints[11].setLocation(xInt + CORNER_INSET + halfArcRadius, yInt + hgt - CORNER_INSET);
        areaPoints[12].setLocation(xInt + CORNER_INSET, yInt + hgt - CORNER_INSET);
        areaPoints[13].setLocation(xInt + CORNER_INSET, yInt + hgt - CORNER_INSET - halfArcRadius);

        //create the painted areas
        topArea.reset();
        // Top fill: up the left edge, round the top-left corner, across, round the top-right
        // corner, down to point 7, then back to point 0.
        topArea.append(new Line2D.Float((float)areaPoints[0].getX(), (float)areaPoints[0].getY() + AREA_ERROR_OFFSET, (float)areaPoints[1].getX(), (float)areaPoints[1].getY()), true);
        topArea.quadTo((float)areaPoints[2].getX(), (float)areaPoints[2].getY(), (float)areaPoints[3].getX(), (float)areaPoints[3].getY());
        topArea.lineTo((float)areaPoints[4].getX(), (float)areaPoints[4].getY());
        topArea.quadTo((float)areaPoints[5].getX(), (float)areaPoints[5].getY(), (float)areaPoints[6].getX(), (float)areaPoints[6].getY());
        topArea.lineTo((float)areaPoints[7].getX(), (float)areaPoints[7].getY() + AREA_ERROR_OFFSET);
        topArea.lineTo((float)areaPoints[0].getX(), (float)areaPoints[0].getY() + AREA_ERROR_OFFSET);

        bottomArea.reset();
        // Bottom fill: down the right edge, round both bottom corners, up to point 0, then back to
        // point 7.
        bottomArea.append(new Line2D.Float((float)areaPoints[7].getX(), (float)areaPoints[7].getY() - AREA_ERROR_OFFSET, (float)areaPoints[8].getX(), (float)areaPoints[8].getY()), true);
        bottomArea.quadTo((float)areaPoints[9].getX(), (float)areaPoints[9].getY(), (float)areaPoints[10].getX(), (float)areaPoints[10].getY());
        bottomArea.lineTo((float)areaPoints[11].getX(), (float)areaPoints[11].getY());
        bottomArea.quadTo((float)areaPoints[12].getX(), (float)areaPoints[12].getY(), (float)areaPoints[13].getX(), (float)areaPoints[13].getY());
        bottomArea.lineTo((float)areaPoints[0].getX(), (float)areaPoints[0].getY() - AREA_ERROR_OFFSET);
        bottomArea.lineTo((float)areaPoints[7].getX(), (float)areaPoints[7].getY() - AREA_ERROR_OFFSET);

        // Arc width and height are diameters, so the border's corners span about arcRadius/2,
        // close to the halfArcRadius used by the fills.
        border = new RoundRectangle2D.Float((float)areaPoints[2].getX(), (float)areaPoints[2].getY(), wid - 2*CORNER_INSET, hgt - 2*CORNER_INSET, arcRadius, arcRadius);

        //create the gradient
        float dist = Math.min((float)GRADIENT_HEIGHT/(hgt - 2*CORNER_INSET - TOP_AREA_HEIGHT), 0.4f);       //clamp at 40% of height of painted area
        float[] gradDist = {0.0f, dist, 1.0f - dist, 1.0f};
        try
        {
            // The y values are in component space and assume the shapes were built from (0, 0). At
            // hgt 27 the start and end y are both 23, which LinearGradientPaint rejects.
            bottomAreaPaint = new LinearGradientPaint(0, CORNER_INSET + TOP_AREA_HEIGHT, 0, hgt - 2*CORNER_INSET, gradDist, bottomAreaColours);
        }
        catch(IllegalArgumentException ex)
        {
            //the panel's height is too small in order for the gradient to fit
            //set the paint to null and the update method will handle simple painting
            bottomAreaPaint = null;
        }
        width = wid;
        height = hgt;
    }

    /**
     * Paints the component.
     */
    public void update(Graphics graphix, JComponent comp)
    {
        // The inherited update fills an opaque panel's background; its paint() draws nothing.
        super.update(graphix, comp);

        final int wid = comp.getWidth();
        final int hgt = comp.getHeight();

        // Below 25 px the title strip and the insets do not fit, so only the background is drawn
        // and the shapes are not rebuilt.
        if(hgt < (TOP_AREA_HEIGHT + 2*CORNER_INSET))
        {
            return;
        }

        Graphics2D g2d = (Graphics2D)graphix;

        if(width != wid || height != hgt)
        {
            createAreasAndShapes(0, 0, wid, hgt);
        }

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setColor(topAreaColour);
        g2d.fill(topArea);

        // This is null when the gradient could not be built, and the content area is then left
        // unfilled.
        if(bottomAreaPaint != null)
        {
            g2d.setPaint(bottomAreaPaint);
            g2d.fill(bottomArea);
        }

        //paint the border
        g2d.setColor(borderColour);
        g2d.draw(border);

        //paint the title
        String text = comp.getName();
        // The title is the component's name. With no name set, only the shapes are drawn.
        if(text != null)
        {
            g2d.setFont(font);
            g2d.setColor(fontColour);

            FontRenderContext context = g2d.getFontRenderContext();
            Rectangle2D textBounds = g2d.getFont().getStringBounds(text, context);
            int textX = 2*CORNER_INSET + 5;
            // The baseline sits one pixel below the inset plus the full string-bounds height.
            int textY = CORNER_INSET + 1 + (int)textBounds.getHeight();

            g2d.drawString(text, textX, textY);
        }
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }
}
