package za.co.sb.core.client.plaf.containers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import za.co.sb.core.client.plaf.common.SBLafUtilities;

/**
 * Login panel UI that applies the Swing look and feel to the
 * {@link SBLoginPanel} component.
 */
public class SBLoginPanelUI extends BasicPanelUI {
  // **************************************************************************
  // Constants.
  // **************************************************************************
  /**
   * The property prefix for the login panel UI. This constant is
   * used to access default values in the {@link javax.swing.UIManager}.
   */
  private static final String PROPERTY_PREFIX = "SBLoginPanel";
  /**
   * Render height for the login panel.
   */
  private static final int RENDER_HEIGHT = 320;
  /**
   * Current angle of rotation for area movement.
   */
  protected double angle = 0;
  // **************************************************************************
  // Point and path constants.
  // **************************************************************************
  /**
   * Offset to apply when calculating curve areas, so that adjacent areas
   * overlap slightly.
   */
  private static final float AREA_ERROR_OFFSET = 1;
  // **************************************************************************
  // Variables.
  // **************************************************************************
  /**
   * Width to use for last created areas.
   */
  private int width = -1;
  /**
   * Height to use for last created areas.
   */
  private int height = -1;
  // **************************************************************************
  // Areas and shapes.
  // **************************************************************************
  /**
   * Points used in paths.
   */
  private Point2D[] contentAreaPoints;
  /**
   * Top left content area as a path.
   */
  private Path2D topLeftContentArea;
  /**
   * Top right content area as a path.
   */
  private Path2D topRightContentArea;
  /**
   * Bottom content area as a path.
   */
  private Path2D bottonContentArea;
  /**
   * Middle content area as a path.
   */
  private Path2D middleContentArea;
  /**
   * Top left content area paint.
   */
  private LinearGradientPaint topLeftContentAreaPaint;
  /**
   * Top right content area paint.
   */
  private LinearGradientPaint topRightContentAreaPaint;
  /**
   * Bottom content area paint.
   */
  private LinearGradientPaint bottomContentAreaPaint;
  /**
   * Top left content area top colour.
   */
  private Color topLeftContentAreaTopColour;
  /**
   * Top left content area middle colour.
   */
  private Color topLeftContentAreaMiddleColour;
  /**
   * Top left content area bottom colour.
   */
  private Color topLeftContentAreaBottomColour;
  /**
   * Top right content area top colour.
   */
  private Color topRightContentAreaTopColour;
  /**
   * Top right content area middle colour.
   */
  private Color topRightContentAreaMiddleColour;
  /**
   * Top right content area bottom colour.
   */
  private Color topRightContentAreaBottomColour;
  /**
   * Bottom content area top colour.
   */
  private Color bottomContentAreaTopColour;
  /**
   * Bottom content area middle colour.
   */
  private Color bottomContentAreaMiddleColour;
  /**
   * Bottom content area bottom colour.
   */
  private Color bottomContentAreaBottomColour;
  /**
   * Middle content area top colour.
   */
  private Color middleContentAreaTopColour;
  /**
   * Middle content area middle colour.
   */
  private Color middleContentAreaMiddleColour;
  /**
   * Middle content area bottom colour.
   */
  private Color middleContentAreaBottomColour;
  // **************************************************************************
  // Colours
  // **************************************************************************
  /**
   * Colour for the border.
   */
  private Color borderColour;
  // **************************************************************************
  // Fonts and colours.
  // **************************************************************************
  /**
   * Font to use for displaying the greeting.
   */
  private Font greetingFont;
  /**
   * Colour to use for greeting.
   */
  private Color greetingFontColour;
  // **************************************************************************
  // Images.
  // **************************************************************************
  /**
   * Logo icon.
   */
  private ImageIcon logoIcon;
  // **************************************************************************
  // Constructors.
  // **************************************************************************
  /**
   * Creates a new login panel UI.
   */
  protected SBLoginPanelUI() {
  }
  // **************************************************************************
  // Public static methods (for Component UI).
  // **************************************************************************
  /**
   * Creates the UI using a login panel.
   * 
   * @param comp
   *          The component to create the UI for.
   * @return the created UI.
   */
  public static ComponentUI createUI(JComponent comp) {
    // A new instance is returned for every component, so each one keeps its own cached size,
    // points and paths.
    return new SBLoginPanelUI();
  }
  // **************************************************************************
  // Overridden methods in class javax.swing.plaf.PanelUI.
  // **************************************************************************
  /**
   * Installs the UI. This fetches a number of constants from the defaults.
   * 
   * @param comp
   *          The component to create the UI for.
   */
  @Override
  public void installUI(JComponent comp) {
    super.installUI(comp);
    // Create the points.
    contentAreaPoints = new Point2D[23];
    // The 23 points are allocated once and then moved with setLocation on every resize, so
    // createAreasAndShapes can use indices 0 to 22 without allocating.
    for (int i = 0; i < contentAreaPoints.length; i++)
      contentAreaPoints[i] = new Point2D.Float();
    // Create the areas using the shapes.
    topLeftContentArea = new Path2D.Float(Path2D.WIND_NON_ZERO);
    // These paths stay empty until paint finds the component size differs from the cached width
    // and height and calls createAreasAndShapes.
    topRightContentArea = new Path2D.Float(Path2D.WIND_NON_ZERO);
    bottonContentArea = new Path2D.Float(Path2D.WIND_NON_ZERO);
    middleContentArea = new Path2D.Float(Path2D.WIND_NON_ZERO);
    // Get paints and colours.
    topLeftContentAreaTopColour = UIManager.getColor(getPropertyPrefix() + ".topLeftContentAreaTopColour");
    // Every key is built from getPropertyPrefix, so a subclass overriding it reads a separate set
    // of defaults. Colours are read only here, but the paints are built from them at the next
    // resize.
    topLeftContentAreaMiddleColour = UIManager.getColor(getPropertyPrefix() + ".topLeftContentAreaMiddleColour");
    topLeftContentAreaBottomColour = UIManager.getColor(getPropertyPrefix() + ".topLeftContentAreaBottomColour");
    topRightContentAreaTopColour = UIManager.getColor(getPropertyPrefix() + ".topRightContentAreaTopColour");
    topRightContentAreaMiddleColour = UIManager.getColor(getPropertyPrefix() + ".topRightContentAreaMiddleColour");
    topRightContentAreaBottomColour = UIManager.getColor(getPropertyPrefix() + ".topRightContentAreaBottomColour");
    bottomContentAreaTopColour = UIManager.getColor(getPropertyPrefix() + ".bottomContentAreaTopColour");
    bottomContentAreaMiddleColour = UIManager.getColor(getPropertyPrefix() + ".bottomContentAreaMiddleColour");
    bottomContentAreaBottomColour = UIManager.getColor(getPropertyPrefix() + ".bottomContentAreaBottomColour");
    middleContentAreaTopColour = UIManager.getColor(getPropertyPrefix() + ".middleContentAreaTopColour");
    middleContentAreaMiddleColour = UIManager.getColor(getPropertyPrefix() + ".middleContentAreaMiddleColour");
    middleContentAreaBottomColour = UIManager.getColor(getPropertyPrefix() + ".middleContentAreaBottomColour");
    borderColour = UIManager.getColor(getPropertyPrefix() + ".borderColour");
    // Get fonts and colours.
    greetingFont = UIManager.getFont(getPropertyPrefix() + ".greetingFontSmall");
    greetingFontColour = UIManager.getColor(getPropertyPrefix() + ".greetingFontColour");
    // Get images.
    logoIcon = SBLafUtilities.loadImageIcon(this, "/icons/logo/sbLogoLarge.png");
  }
  /**
   * Uninstalls the UI and dereferences all objects.
   * 
   * @param comp
   *          The component to create the UI for.
   */
  @Override
  public void uninstallUI(JComponent comp) {
    // Dereference images.
    logoIcon = null;
    // Dereference fonts and colours.
    greetingFontColour = null;
    greetingFont = null;
    // Dereference colours.
    borderColour = null;
    // Dereference area colours.
    middleContentAreaBottomColour = null;
    middleContentAreaMiddleColour = null;
    middleContentAreaTopColour = null;
    bottomContentAreaBottomColour = null;
    bottomContentAreaMiddleColour = null;
    bottomContentAreaTopColour = null;
    topRightContentAreaBottomColour = null;
    topRightContentAreaMiddleColour = null;
    topRightContentAreaTopColour = null;
    topLeftContentAreaBottomColour = null;
    topLeftContentAreaMiddleColour = null;
    topLeftContentAreaTopColour = null;
    // Dereference areas and paths.
    middleContentArea = null;
    bottonContentArea = null;
    topRightContentArea = null;
    topLeftContentArea = null;
    // Dereference points.
    for (int i = 0; i < contentAreaPoints.length; i++)
      contentAreaPoints[i] = null;
    // This must follow installUI. The loop above reads contentAreaPoints.length, and that array is
    // null until installUI allocates it.
    contentAreaPoints = null;
    // The superclass is called last, after this UI's own references are dropped.
    super.uninstallUI(comp);
  }
  /**
   * Gets the property prefix used to look up defaults in the
   * {@link javax.swing.UIManager}.
   * 
   * @return the property prefix.
   */
  protected String getPropertyPrefix() {
    // Overriding this changes every key that installUI looks up.
    return PROPERTY_PREFIX;
  }
  // **************************************************************************
  // Helper methods.
  // **************************************************************************
  /**
   * Recreates the necessary areas and shapes when the width and height of
   * the component changes.
   * 
   * @param xInt
   *          Left side of rectangle holding the component.
   * @param yInt
   *          Top of rectangle holding the component.
   * @param wid
   *          Width of component.
   * @param hgt
   *          Height of component.
   */
  private void createAreasAndShapes(int xInt, int yInt, int wid, int hgt) {
    double theta0;
    double cosTheta0;
    double sinTheta0;
    double ra1;
    double ra2;
    // Bottom side rotation.
    theta0 = -0.03 * Math.PI;
    // The angle theta0 is -0.03π, about -5.4 degrees, so the line through point 0 rises slightly
    // to the right. Its sine is negative, so the y terms below change sign.
    cosTheta0 = Math.cos(theta0);
    sinTheta0 = Math.sin(theta0);
    // Control point radii.
    ra1 = 0.1*wid;
    // Points 1 and 2 lie on one straight line through point 0. This means the two quad curves
    // meeting at point 0 share a tangent and join without a kink. For wid 500, point 0 is (90,
    // 105.6), point 1 is about (40.2, 100.9) and point 2 is about (378.7, 132.9).
    ra2 = 0.58*wid;
    // Generate the points.
    contentAreaPoints[0].setLocation(xInt + 0.18*wid, yInt + 0.33*RENDER_HEIGHT);
    contentAreaPoints[1].setLocation(contentAreaPoints[0].getX() - ra1*cosTheta0, contentAreaPoints[0].getY() + ra1*sinTheta0);
    contentAreaPoints[2].setLocation(contentAreaPoints[0].getX() + ra2*cosTheta0, contentAreaPoints[0].getY() - ra2*sinTheta0);
    contentAreaPoints[3].setLocation(xInt + 0.52*wid, yInt + 0.29*RENDER_HEIGHT);
    // These y values scale with the fixed RENDER_HEIGHT of 320, not with hgt, so the top curves
    // keep the same height whatever the component height is. For example, 0.25 × 320 = 80.
    contentAreaPoints[4].setLocation(xInt, yInt + 0.25*RENDER_HEIGHT);    
    // Each run of three equal corner points makes its quadTo draw a square corner. Moving the
    // middle point of a run would round that corner.
    contentAreaPoints[5].setLocation(xInt, yInt);
    contentAreaPoints[6].setLocation(xInt, yInt);
    contentAreaPoints[7].setLocation(xInt, yInt);
    contentAreaPoints[8].setLocation(xInt + 0.62*wid, yInt);
    contentAreaPoints[9].setLocation(xInt + wid, yInt);
    contentAreaPoints[10].setLocation(xInt + wid, yInt);
    contentAreaPoints[11].setLocation(xInt + wid, yInt);
    contentAreaPoints[12].setLocation(xInt + wid, yInt + 0.32*RENDER_HEIGHT);
    contentAreaPoints[13].setLocation(xInt + wid, yInt + 0.43*RENDER_HEIGHT);
    contentAreaPoints[14].setLocation(xInt + 0.71*wid, yInt + 0.48*RENDER_HEIGHT);
    contentAreaPoints[15].setLocation(xInt + 0.18*wid, yInt + 0.28*RENDER_HEIGHT);
    contentAreaPoints[16].setLocation(xInt, yInt + 0.38*RENDER_HEIGHT);
    // Only these bottom corner points follow hgt.
    contentAreaPoints[17].setLocation(xInt + wid, yInt + hgt);
    contentAreaPoints[18].setLocation(xInt + wid, yInt + hgt);
    contentAreaPoints[19].setLocation(xInt + wid, yInt + hgt);
    contentAreaPoints[20].setLocation(xInt, yInt + hgt);
    contentAreaPoints[21].setLocation(xInt, yInt + hgt);
    contentAreaPoints[22].setLocation(xInt, yInt + hgt);
    // Set the top left content area (0,1,3-8).
    topLeftContentArea.reset();
    // The path was just reset, so appending this line starts with a moveTo. AREA_ERROR_OFFSET
    // pushes shared edges 1 pixel into the neighbouring area so anti-aliased seams leave no gap.
    topLeftContentArea.append(new Line2D.Float((float) contentAreaPoints[7].getX(), (float) contentAreaPoints[7].getY(), (float) contentAreaPoints[8].getX() + AREA_ERROR_OFFSET, (float) contentAreaPoints[8].getY()), true);
    topLeftContentArea.quadTo((float) contentAreaPoints[3].getX() + AREA_ERROR_OFFSET, (float) contentAreaPoints[3].getY(), (float) contentAreaPoints[0].getX() + AREA_ERROR_OFFSET, (float) contentAreaPoints[0].getY() + AREA_ERROR_OFFSET);
    // This lower edge is the middle area's upper edge, from point 4 through point 1 to point 0,
    // traced in reverse and shifted by the offset.
    topLeftContentArea.quadTo((float) contentAreaPoints[1].getX(), (float) contentAreaPoints[1].getY() + AREA_ERROR_OFFSET, (float) contentAreaPoints[4].getX(), (float) contentAreaPoints[4].getY() + AREA_ERROR_OFFSET);
    topLeftContentArea.lineTo((float) contentAreaPoints[5].getX(), (float) contentAreaPoints[5].getY());
    // No closePath is needed, because fill closes the open subpath back to its start.
    topLeftContentArea.quadTo((float) contentAreaPoints[6].getX(), (float) contentAreaPoints[6].getY(), (float) contentAreaPoints[7].getX(), (float) contentAreaPoints[7].getY());
    // Set the top right content area (0,2,3,8-11,12).
    topRightContentArea.reset();
    topRightContentArea.append(new Line2D.Float((float) contentAreaPoints[8].getX() - AREA_ERROR_OFFSET, (float) contentAreaPoints[8].getY(), (float) contentAreaPoints[9].getX(), (float) contentAreaPoints[9].getY()), true);
    topRightContentArea.quadTo((float) contentAreaPoints[10].getX(), (float) contentAreaPoints[10].getY(), (float) contentAreaPoints[11].getX(), (float) contentAreaPoints[11].getY());
    topRightContentArea.lineTo((float) contentAreaPoints[12].getX(), (float) contentAreaPoints[12].getY() + AREA_ERROR_OFFSET);
    // This follows the same curve as the middle area's edge from point 0 through point 2 to point
    // 12. The two areas sit on either side of it, 1 pixel apart in y.
    topRightContentArea.quadTo((float) contentAreaPoints[2].getX(), (float) contentAreaPoints[2].getY() + AREA_ERROR_OFFSET, (float) contentAreaPoints[0].getX() - AREA_ERROR_OFFSET, (float) contentAreaPoints[0].getY() + AREA_ERROR_OFFSET);
    topRightContentArea.quadTo((float) contentAreaPoints[3].getX() - AREA_ERROR_OFFSET, (float) contentAreaPoints[3].getY(), (float) contentAreaPoints[8].getX(), (float) contentAreaPoints[8].getY());    
    // Set the bottom content area (13,17-22,16,15,14).
    bottonContentArea.reset();
    bottonContentArea.append(new Line2D.Float((float) contentAreaPoints[13].getX(), (float) contentAreaPoints[13].getY() - AREA_ERROR_OFFSET, (float) contentAreaPoints[17].getX(), (float) contentAreaPoints[17].getY() - AREA_ERROR_OFFSET), true);
    bottonContentArea.quadTo((float) contentAreaPoints[18].getX(), (float) contentAreaPoints[18].getY() - AREA_ERROR_OFFSET, (float) contentAreaPoints[19].getX(), (float) contentAreaPoints[19].getY() - AREA_ERROR_OFFSET);
    bottonContentArea.lineTo((float) contentAreaPoints[20].getX(), (float) contentAreaPoints[20].getY());
    bottonContentArea.quadTo((float) contentAreaPoints[21].getX(), (float) contentAreaPoints[21].getY(), (float) contentAreaPoints[22].getX(), (float) contentAreaPoints[22].getY());
    bottonContentArea.lineTo((float) contentAreaPoints[16].getX(), (float) contentAreaPoints[16].getY() - AREA_ERROR_OFFSET);
    // This cubic traces the curve from point 13 through points 14 and 15 to point 16 in reverse,
    // shifted up by the offset.
    bottonContentArea.curveTo((float) contentAreaPoints[15].getX(), (float) contentAreaPoints[15].getY() - AREA_ERROR_OFFSET, (float) contentAreaPoints[14].getX(), (float) contentAreaPoints[14].getY() - AREA_ERROR_OFFSET, (float) contentAreaPoints[13].getX(), (float) contentAreaPoints[13].getY() - AREA_ERROR_OFFSET);
    // Set the middle content area (12,0,1,2,4,16,15,14,13).
    middleContentArea.reset();
    middleContentArea.append(new Line2D.Float((float) contentAreaPoints[16].getX(), (float) contentAreaPoints[16].getY() + AREA_ERROR_OFFSET, (float) contentAreaPoints[4].getX(), (float) contentAreaPoints[4].getY() - AREA_ERROR_OFFSET), true);
    middleContentArea.quadTo((float) contentAreaPoints[1].getX(), (float) contentAreaPoints[1].getY() - AREA_ERROR_OFFSET, (float) contentAreaPoints[0].getX(), (float) contentAreaPoints[0].getY() - AREA_ERROR_OFFSET);
    middleContentArea.quadTo((float) contentAreaPoints[2].getX(), (float) contentAreaPoints[2].getY() - AREA_ERROR_OFFSET, (float) contentAreaPoints[12].getX(), (float) contentAreaPoints[12].getY() - AREA_ERROR_OFFSET);
    middleContentArea.lineTo((float) contentAreaPoints[13].getX(), (float) contentAreaPoints[13].getY() + AREA_ERROR_OFFSET);
    middleContentArea.curveTo((float) contentAreaPoints[14].getX(), (float) contentAreaPoints[14].getY() + AREA_ERROR_OFFSET, (float) contentAreaPoints[15].getX(), (float) contentAreaPoints[15].getY() + AREA_ERROR_OFFSET, (float) contentAreaPoints[16].getX(), (float) contentAreaPoints[16].getY() + AREA_ERROR_OFFSET);
    // Create the paints.
    float[] dist0 = { 0.0f, 0.5f, 1.0f };
    Color[] mainColors0 = { topLeftContentAreaTopColour, topLeftContentAreaMiddleColour, topLeftContentAreaBottomColour };
    // The top gradients run over fixed pixel spans, 0 to 96 here and 0 to 112 below, whatever the
    // component height.
    topLeftContentAreaPaint = new LinearGradientPaint(0, 0, 0, 96, dist0, mainColors0);
    float[] dist1 = { 0.0f, 0.5f, 1.0f };
    Color[] mainColors1 = { topRightContentAreaTopColour, topRightContentAreaMiddleColour, topRightContentAreaBottomColour };
    topRightContentAreaPaint = new LinearGradientPaint(0, 0, 0, 112, dist1, mainColors1);
    float[] dist2 = { 0.0f, 0.5f, 1.0f };
    Color[] mainColors2 = { bottomContentAreaTopColour, bottomContentAreaMiddleColour, bottomContentAreaBottomColour };
    // This gradient runs from y 112 to the component height. LinearGradientPaint rejects equal
    // start and end points, so a height of exactly 112 throws here.
    bottomContentAreaPaint = new LinearGradientPaint(0, 112, 0, hgt, dist2, mainColors2);
    // Remember the width and the height of the component.
    this.width = wid;
    // The size is cached only after every shape and paint is built, so paint rebuilds nothing
    // until the size changes.
    this.height = hgt;
  }
  // **************************************************************************
  // Painting methods.
  // **************************************************************************
  /**
   * Paints the UI.
   * 
   * @param graphix
   *          Graphics context to paint with.
   * @param comp
   *          Component to be painted.
   */
  @Override
  public void paint(Graphics graphix, JComponent comp) {
    // This assumes the Graphics passed in is a Graphics2D.
    Graphics2D g2D = (Graphics2D) graphix;
    // Check if the component size has changed.
    if (width != comp.getWidth() || height != comp.getHeight())
      createAreasAndShapes(0, 0, comp.getWidth(), comp.getHeight());
    // Paint the gradient fill areas in turn.
    g2D.setPaint(topLeftContentAreaPaint); g2D.fill(topLeftContentArea);
    // The middle area is filled last, over the overlap these areas leave along shared edges.
    g2D.setPaint(topRightContentAreaPaint); g2D.fill(topRightContentArea);
    g2D.setPaint(bottomContentAreaPaint); g2D.fill(bottonContentArea);
    // Create the radial gradient paint for the middle area and fill it.
    double min0 = 0.2; double max0 = 0.6;
    // The two stop ranges do not overlap, since 0.6 < 0.65, and both stay inside 0 to 1. This
    // keeps the four stops strictly increasing, as RadialGradientPaint requires.
    double min1 = 0.65; double max1 = 0.9;
    // The angle is never changed in this class. With angle 0, cos is 1 and sin is 0.5.
    double cos = Math.cos(0.25*angle);
    double sin = 0.5*(Math.sin(0.25*angle)+1.0);
    double oneMinSin = 1.0-sin;
    // The gradient centre slides along the line from point 4 to point 13. At angle 0 it is their
    // midpoint, (wid/2, 108.8).
    float gradX = (float) (sin*contentAreaPoints[4].getX()+oneMinSin*contentAreaPoints[13].getX());
    float gradY = (float) (sin*contentAreaPoints[4].getY()+oneMinSin*contentAreaPoints[13].getY());
    // The stops move at different rates, 0.4 × angle and 0.775 × angle, the midpoints of the two
    // ranges. At angle 0 they sit at 0.4 and 0.775.
    float[] dist4 = { 0.0f, (float) (0.5*(max0-min0)*(Math.sin(angle*0.5*(max0+min0))+1)+min0), 
                             (float) (0.5*(max1-min1)*(Math.sin(angle*0.5*(max1+min1))+1)+min1), 1.0f };
    // The first and last colours are the same, so the REPEAT cycle restarts without a visible
    // edge.
    Color[] mainColours = { middleContentAreaTopColour, middleContentAreaMiddleColour, middleContentAreaBottomColour, middleContentAreaTopColour };
    // The radius varies from 0.15 × width to 0.65 × width. It is 0 for a zero width, which
    // RadialGradientPaint rejects.
    g2D.setPaint(new RadialGradientPaint(gradX, gradY, (float) ((0.15+(cos+1)*0.25)*comp.getWidth()), dist4, mainColours, MultipleGradientPaint.CycleMethod.REPEAT));
    g2D.fill(middleContentArea);
  }
  /**
   * Updates the UI.
   * 
   * @param graphix
   *          Graphics context to paint with.
   * @param comp
   *          Component to be painted.
   */
  @Override
  public void update(Graphics graphix, JComponent comp) {
    // The superclass update is not called, so no background fill is done before paint.
    Graphics2D g2D = (Graphics2D) graphix;
    // Set anti aliasing to on.
    g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Update parts in turn.
    paint(graphix, comp);
    // Adding 0.5 before the int cast rounds to the nearest pixel. For width 500, 68.2 becomes 68.
    logoIcon.paintIcon(comp, graphix, (int) (0.1364*comp.getWidth()+0.5), 20);
    g2D.setFont(greetingFont);
    g2D.setColor(greetingFontColour);
    // The text baseline is fixed at y 62 and its x position follows the width.
    g2D.drawString("Business Online", (int) (0.575*comp.getWidth()+0.5), 62);
    // Set anti aliasing to off.
    g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    // Draw the border.
    g2D.setColor(borderColour);
    // The 4-pixel stroke is centred on the rectangle outline. Inset by 2 and shrunk by 4, it
    // covers exactly the outer 4 pixels. For width 500, the outline runs from x 2 to 498 and the
    // stroke covers 0 to 500.
    int HALF_STROKE_THICKNESS =  2; int STROKE_THICKNESS =  2*HALF_STROKE_THICKNESS;
    // Anti-aliasing was switched off just before this, so the border's straight edges draw crisp.
    g2D.setStroke(new BasicStroke(STROKE_THICKNESS)); g2D.drawRect(HALF_STROKE_THICKNESS, HALF_STROKE_THICKNESS, comp.getWidth()-STROKE_THICKNESS, comp.getHeight()-STROKE_THICKNESS);
  }
}
