package za.co.sb.core.client.plaf.containers;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * UI class that looks and feels the message panel component.
 */
public class SBMessagePanelUI extends BasicPanelUI {
  // **************************************************************************
  // Constants.
  // **************************************************************************
  /**
   * The property prefix for the message panel UI. This constant is used to
   * access default values in the {@link javax.swing.UIManager}.
   */
  private static final String PROPERTY_PREFIX = "SBMessagePanel";
  /**
   * Inset that the main fill is painted at.
   */
  private static final int CORNER_INSET = 1;
  /**
   * Radius to use for the arc corners.
   */
  private static final int ARC_RADIUS = 8;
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
  /**
   * Filled area as a rounded rectangle.
   */
  private RoundRectangle2D fillArea;
  /**
   * Background colour for when the item is opaque, but not painted fully
   * by the current component.
   */
  private Color backgroundColour;
  /**
   * Fill colour for the rounded main area.
   */
  private Color fillAreaColour;
  /**
   * Border colour around the entire component.
   */
  private Color borderColour;
  // **************************************************************************
  // Constructors.
  // **************************************************************************
  /**
   * Creates a new message panel UI.
   */
  protected SBMessagePanelUI() {
  }
  // **************************************************************************
  // Public static methods (for Component UI).
  // **************************************************************************
  /**
   * Creates the UI using a message panel.
   * 
   * @param comp
   *          The component to create the UI for.
   * @return the created UI.
   */
  public static ComponentUI createUI(JComponent comp) {
    // A new instance is returned for every component, so each one keeps its own fill shape.
    return new SBMessagePanelUI();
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
    // Get the background, content and border colours.
    backgroundColour = UIManager.getColor(getPropertyPrefix() + ".backgroundColour");
    // These colours are read once, at install time, using the key prefix from getPropertyPrefix.
    fillAreaColour = UIManager.getColor(getPropertyPrefix() + ".fillAreaColour");
    borderColour = UIManager.getColor(getPropertyPrefix() + ".borderColour");
  }
  /**
   * Uninstalls the UI and dereferences all objects.
   * 
   * @param comp
   *          The component to create the UI for.
   */
  @Override
  public void uninstallUI(JComponent comp) {
    // Dereference background, content and border colours.
    borderColour = null;
    fillAreaColour = null;
    backgroundColour = null;
    // Dereference the fill area.
    fillArea = null;
    // Call super method.
    super.uninstallUI(comp);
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
    // Calculate the arc radius.
    int arcRadius = Math.min(Math.min(wid, hgt)/2-CORNER_INSET, ARC_RADIUS);
    // Generate the fill areas.
    fillArea = new RoundRectangle2D.Float(xInt+CORNER_INSET, yInt+CORNER_INSET, wid-2*CORNER_INSET, hgt-2*CORNER_INSET, arcRadius, arcRadius);
  }
  // **************************************************************************
  // Property prefix.
  // **************************************************************************
  /**
   * Gets the property prefix used to look up defaults in the
   * {@link javax.swing.UIManager}.
   * 
   * @return the property prefix.
   */
  protected String getPropertyPrefix() {
    return PROPERTY_PREFIX;
  }
  // **************************************************************************
  // Overridden methods in class javax.swing.plaf.PanelUI.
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
  public void update(Graphics graphix, JComponent comp) {
    // The superclass update is not called. The opaque fill below uses the UIManager background
    // colour instead of the component's own background.
    Graphics2D g2D = (Graphics2D) graphix;
    // Check if the component size has changed.
    if (width != comp.getWidth() || height != comp.getHeight())
      createAreasAndShapes(0, 0, comp.getWidth(), comp.getHeight());
    // Check if the component is opaque. If so, fill the entire component background.
    if (comp.isOpaque()) {
      // This covers the corners left outside the rounded fill area.
      g2D.setColor(backgroundColour); g2D.fillRect(0, 0, comp.getWidth(), comp.getHeight());
    }
    // Draw the fill shape.
    g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // The fill area sits 1 pixel inside each edge. Its corner arc is capped at 8 and at half the
    // shorter side less 1. For example, 200 × 10 gives an arc of 4, and 200 × 200 gives 8.
    g2D.setColor(fillAreaColour); g2D.fill(fillArea);
    // The border is drawn after the fill so it lies on top. With a 1-pixel stroke, the 1-pixel
    // inset keeps the outline inside the component.
    g2D.setColor(borderColour); g2D.draw(fillArea);
    // Anti-aliasing is switched off explicitly here rather than restored to its previous value.
    g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
  }
}
