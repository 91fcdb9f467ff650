package za.co.sb.core.client.plaf.containers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Secondary Navigation TabbedPane UI delegate.
 */
public class SBSecondaryNavigationTabbedPaneUI
                                   extends SBAbstractTabbedPaneUI
{
   //----------------------------------------------------------------------
   // constants
   //----------------------------------------------------------------------

   private static final String PROPERTY_PREFIX      = "SBSecondaryNavigationTabbedPane";

   /**
    * Thickness in pixels of the solid strip painted along the outer edge of the selected tab. The
    * rest of that tab takes the content area colour.
    */
   private static final int TAB_HILIGHT_SIZE        = 4;

   /**
    * Gap in pixels between each side of the selected tab's bounds and its dotted focus rectangle.
    * A 100 x 30 tab at (0, 0) gets a focus rectangle at (3, 3) sized 94 x 24.
    */
   private static final int FOCUS_INSET             = 3;

   /** Used in tabUnselectedColours and tabRollover colours **/
   private static final float[] TAB_GRADIENT_DIST   =
                                       new float[] {0.0f, 0.5f, 1.0f};


   //----------------------------------------------------------------------
   // class members
   //----------------------------------------------------------------------

   private Color contentAreaColour;
   private Color tabSelectedHighlightColour;
   /**
    * Three gradient stops (top, middle and bottom) that pair one for one with TAB_GRADIENT_DIST.
    * LinearGradientPaint rejects arrays of different lengths.
    */
   private Color[] tabUnselectedColours;
   private Color[] tabRolloverColours;
   private Color tabRolloverBorderColour;
   private Color focusColour;
   /**
    * These edge colours are derived from the gradient stops in installUI rather than read from
    * UIManager.
    */
   private Color tabUnselectedBorderTopColour;
   private Color tabUnselectedBorderBottomColour;
   private Color tabUnselectedBorderLeftColour;
   private Color tabUnselectedBorderRightColour;


   //----------------------------------------------------------------------
   // constructor
   //----------------------------------------------------------------------

   /**
    * Constructor.
    */
   protected SBSecondaryNavigationTabbedPaneUI()
   {
   }


   /**
    * Creates the pluggable UI.
    *
    * @param comp JComponent
    *
    * @return ComponentUI
    */
   public static ComponentUI createUI(JComponent comp)
   {
      return new SBSecondaryNavigationTabbedPaneUI();
   }


   /**
    * Installs the specified component.
    *
    * @param comp JComponent
    */
   public void installUI(JComponent comp)
   {
      super.installUI(comp);

      // Every key is the property prefix plus a suffix, so a subclass returning another prefix
      // from getPropertyPrefix reads its own set of entries. A key that is absent leaves its field
      // null.
      selectedFont             = UIManager.getFont(getPropertyPrefix() + ".selectedFont");
      unselectedFont           = UIManager.getFont(getPropertyPrefix() + ".unselectedFont");
      selectedFontColour       = UIManager.getColor(getPropertyPrefix() + ".selectedFontColour");
      unselectedFontColour     = UIManager.getColor(getPropertyPrefix() + ".unselectedFontColour");
      contentAreaColour        = UIManager.getColor(getPropertyPrefix() + ".contentAreaColour");
      tabSelectedHighlightColour = UIManager.getColor(getPropertyPrefix() + ".tabSelectedHighlightColour");
      tabUnselectedColours     = new Color[3];
      tabUnselectedColours[0]  = UIManager.getColor(getPropertyPrefix() + ".tabUnselectedTopColour");
      tabUnselectedColours[1]  = UIManager.getColor(getPropertyPrefix() + ".tabUnselectedMiddleColour");
      tabUnselectedColours[2]  = UIManager.getColor(getPropertyPrefix() + ".tabUnselectedBottomColour");
      tabRolloverColours       = new Color[3];
      tabRolloverColours[0]    = UIManager.getColor(getPropertyPrefix() + ".tabRolloverTopColour");
      tabRolloverColours[1]    = UIManager.getColor(getPropertyPrefix() + ".tabRolloverMiddleColour");
      tabRolloverColours[2]    = UIManager.getColor(getPropertyPrefix() + ".tabRolloverBottomColour");
      tabRolloverBorderColour  = UIManager.getColor(getPropertyPrefix() + ".tabRolloverBorderColour");
      focusColour              = UIManager.getColor(getPropertyPrefix() + ".focusColour");
      // UIManager.getColor returns null for an absent key, so the three unselected gradient
      // entries must be defined or these darker() and brighter() calls throw NullPointerException
      // during install. The top edge is darker than the top stop and the bottom edge brighter than
      // the bottom stop. The left edge is brighter and the right edge darker than the middle stop.
      tabUnselectedBorderTopColour   = tabUnselectedColours[0].darker();
      tabUnselectedBorderBottomColour = tabUnselectedColours[2].brighter();
      tabUnselectedBorderLeftColour = tabUnselectedColours[1].brighter();
      tabUnselectedBorderRightColour = tabUnselectedColours[1].darker();

      // No overlap between tab runs when tabs wrap onto several lines.
      tabRunOverlay            = 0;

      tabAreaInsets            = new Insets(0, 0, 0, 0);
      // Six pixels above and below the label, and fifteen to its left and right.
      tabInsets                = new Insets(6, 15, 6, 15);
      contentBorderInsets      = new Insets(0, 0, 0, 0);
      selectedTabPadInsets     = new Insets(0, 0, 0, 0);
      tabPadInsets             = new Insets(0, 0, 0, 0);

      tabXShift                = 0;
      tabYShift                = 0;

      // Metrics are taken once from the fonts just read, so this must follow the font lookups. A
      // font changed later in UIManager is not picked up until the UI is reinstalled.
      selectedFontMetrics      = tabPane.getFontMetrics(selectedFont);
      unselectedFontMetrics    = tabPane.getFontMetrics(unselectedFont);
   }


   /**
    * Uninstalls the component.
    *
    * @param comp JComponent
    */
   public void uninstallUI(JComponent comp)
   {
      // State is cleared in the reverse order of installUI, and super is called last.
      unselectedFontMetrics   = null;
      selectedFontMetrics     = null;

      tabYShift               = 0;
      tabXShift               = 0;

      tabPadInsets            = null;
      selectedTabPadInsets    = null;
      contentBorderInsets     = null;
      tabInsets               = null;
      tabAreaInsets           = null;

      tabRunOverlay           = 0;

      tabUnselectedBorderRightColour
                              = null;
      tabUnselectedBorderLeftColour
                              = null;
      tabUnselectedBorderBottomColour
                              = null;
      tabUnselectedBorderTopColour
                              = null;
      focusColour             = null;
      tabRolloverBorderColour = null;

      // If installUI has not run, these arrays are null and this loop throws NullPointerException.
      for (int i = 0; i < tabRolloverColours.length; i++)
      {
         tabRolloverColours[i] = null;
      }
      tabRolloverColours      = null;

      for (int i = 0; i < tabUnselectedColours.length; i++)
      {
         tabUnselectedColours[i] = null;
      }
      tabUnselectedColours    = null;

      tabSelectedHighlightColour = null;
      contentAreaColour       = null;
      unselectedFontColour    = null;
      selectedFontColour      = null;

      unselectedFont          = null;
      selectedFont            = null;

      super.uninstallUI(comp);
   }


   /**
    * Gets the property prefix.
    *
    * @return String
    */
   protected String getPropertyPrefix()
   {
      return PROPERTY_PREFIX;
   }


   /**
    * Paints the contents area background.
    *
    * @param graphix Graphics
    * @param x int
    * @param y int
    * @param width int
    * @param height int
    */
   protected void paintContentAreaBackground(Graphics graphix, int x, int y,
                                             int width, int height)
   {
      // Nothing is painted for an empty or negative area.
      if ((width <= 0) || (height <= 0))
      {
         return;
      }

      graphix.setColor(contentAreaColour);
      graphix.fillRect(x, y, width, height);
   }


   /**
    * Paints the tab area background.
    * Only drawn when the tab pane uses the scroll tab layout.
    *
    * @param graphics Graphics
    * @param x int
    * @param y int
    * @param width int
    * @param height int
    */
   protected void paintTabAreaBackgroundCenter(Graphics graphics, int x, int y, int width, int height)
   {
      if ((width <= 0) || (height <= 0))
      {
         return;
      }

      // In wrap layout this method paints nothing.
      if (tabPane.getTabLayoutPolicy() == JTabbedPane.SCROLL_TAB_LAYOUT)
      {
         Graphics2D g2D            = (Graphics2D) graphics;
         // The gradient always runs top to bottom, whatever the tab placement: the top stop at y,
         // the middle stop halfway and the bottom stop at y + height. For a height of 30 the
         // middle colour lands at y + 15.
         LinearGradientPaint gradient
                                   = new LinearGradientPaint(x, y, x, y + height,
                                                      TAB_GRADIENT_DIST, tabUnselectedColours);
         g2D.setPaint(gradient);
         graphics.fillRect(x, y, width, height);

         // One-pixel edges on the first and last rows. x + width - 1 is the last column inside the
         // area.
         graphics.setColor(tabUnselectedBorderTopColour);
         graphics.drawLine(x, y, x + width - 1, y);
         graphics.setColor(tabUnselectedBorderBottomColour);
         graphics.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
      }
   }


   /**
    * Paints the tab area background.
    *
    * @param graphix Graphics
    * @param x int
    * @param y int
    * @param width int
    * @param height int
    */
   protected void paintTabAreaBackgroundEast(Graphics graphix, int x, int y, int width, int height)
   {
      if ((width <= 0) || (height <= 0))
      {
         return;
      }

      Graphics2D g2D               = (Graphics2D) graphix;
      LinearGradientPaint gradient
                                   = new LinearGradientPaint(x, y, x, y + height,
                                               TAB_GRADIENT_DIST, tabUnselectedColours);
      g2D.setPaint(gradient);
      graphix.fillRect(x, y, width, height);

      graphix.setColor(tabUnselectedBorderTopColour);
      graphix.drawLine(x, y, x + width - 1, y);
      graphix.setColor(tabUnselectedBorderBottomColour);
      graphix.drawLine(x, y + height - 1, x + width - 1, y + height - 1);

      // Side edges are added only when tabs sit on the left or right.
      if ((tabPane.getTabPlacement() == JTabbedPane.LEFT) ||
          (tabPane.getTabPlacement() == JTabbedPane.RIGHT))
      {
         graphix.setColor(tabUnselectedBorderLeftColour);
         graphix.drawLine(x, y, x, y + height - 1);
         graphix.setColor(tabUnselectedBorderRightColour);
         graphix.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
      }
   }


   /**
    * Paints the background for the specified tab.
    *
    * @param graphics Graphics
    * @param tabPlacement int
    * @param tabIndex int
    * @param x int
    * @param y int
    * @param width int
    * @param height int
    * @param isSelected boolean
    */
   protected void paintTabBackground(Graphics graphics, int tabPlacement,
                                         int tabIndex, int x, int y,
                                         int width, int height, boolean isSelected)
   {
      if ((width <= 0) || (height <= 0))
      {
         return;
      }

      if (isSelected)
      {
         // Placement is read from the pane, not from the tabPlacement argument. For a
         // 30-pixel-high TOP tab the strip covers rows y to y + 3, and the content colour fills
         // the 26 rows below it.
         switch (tabPane.getTabPlacement())
         {
            case JTabbedPane.LEFT:
               graphics.setColor(tabSelectedHighlightColour);
               graphics.fillRect(x, y, TAB_HILIGHT_SIZE, height);
               graphics.setColor(contentAreaColour);
               graphics.fillRect(x + TAB_HILIGHT_SIZE, y, width - TAB_HILIGHT_SIZE, height);
               break;
            case JTabbedPane.BOTTOM:
               graphics.setColor(tabSelectedHighlightColour);
               graphics.fillRect(x, y + height - TAB_HILIGHT_SIZE, width, TAB_HILIGHT_SIZE);
               graphics.setColor(contentAreaColour);
               graphics.fillRect(x, y, width, height - TAB_HILIGHT_SIZE);
               break;
            case JTabbedPane.TOP:
               graphics.setColor(tabSelectedHighlightColour);
               graphics.fillRect(x, y, width, TAB_HILIGHT_SIZE);
               graphics.setColor(contentAreaColour);
               graphics.fillRect(x, y + TAB_HILIGHT_SIZE, width, height - TAB_HILIGHT_SIZE);
               break;
            case JTabbedPane.RIGHT:
            // RIGHT and any unrecognised placement both put the strip on the right edge.
            default:
               graphics.setColor(tabSelectedHighlightColour);
               graphics.fillRect(x + width - TAB_HILIGHT_SIZE, y, TAB_HILIGHT_SIZE, height);
               graphics.setColor(contentAreaColour);
               graphics.fillRect(x, y, width - TAB_HILIGHT_SIZE, height);
               break;
         }
      }
      else
      {
         // A disabled pane shows the plain unselected gradient even under the mouse.
         if ((tabIndex == getRolloverTab()) && tabPane.isEnabled())
         {
            Graphics2D g2D            = (Graphics2D) graphics;
            LinearGradientPaint gradient
                                      = new LinearGradientPaint(x, y, x, y + height,
                                               TAB_GRADIENT_DIST, tabRolloverColours);
            g2D.setPaint(gradient);
            graphics.fillRect(x, y, width, height);
         }
         else
         {
            Graphics2D g2D            = (Graphics2D) graphics;
            LinearGradientPaint gradient
                                      = new LinearGradientPaint(x, y, x, y + height,
                                               TAB_GRADIENT_DIST, tabUnselectedColours);
            g2D.setPaint(gradient);
            graphics.fillRect(x, y, width, height);
         }
      }
   }


   /**
    * Paints the border for the specified tab.
    *
    * @param graphics Graphics
    * @param tabPlacement int
    * @param tabIndex int
    * @param x int
    * @param y int
    * @param width int
    * @param height int
    * @param isSelected boolean
    */
   protected void paintTabBorder(Graphics graphics, int tabPlacement,
                                 int tabIndex, int x, int y, int width, int height,
                                 boolean isSelected)
   {
      if ((width <= 0) || (height <= 0))
      {
         return;
      }

      if (isSelected)
      {
         // A selected tab gets no border, so it blends into the content area whose colour it
         // shares.
         return;
      }

      if ((tabIndex == getRolloverTab()) && tabPane.isEnabled())
      {
         graphics.setColor(tabRolloverBorderColour);
         // The horizontal lines stop one pixel short at each end, so the corner pixels are drawn
         // only once, by the vertical lines.
         graphics.drawLine(x, y, x, y + height - 1);
         graphics.drawLine(x + 1, y, x + width - 2, y);
         graphics.drawLine(x + 1, y + height - 1, x + width - 2, y + height - 1);
         graphics.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
      }
      else
      {
         graphics.setColor(tabUnselectedBorderLeftColour);
         graphics.drawLine(x, y, x, y + height - 1);

         // Handle possible issues with vertical lines when multiple tab lines exist
         if ((tabIndex == (tabPane.getTabCount() - 1))
              && ((tabPane.getTabPlacement() == JTabbedPane.TOP) || (tabPane.getTabPlacement() == JTabbedPane.BOTTOM))
              && (getTabAreaHeight()
                  <= calculateTabHeight(tabPlacement, tabIndex, unselectedFontMetrics.getHeight())))
         {
            // This branch is taken for the last tab of a horizontal pane whose tab area is no
            // taller than one tab, which means a single run. Top and bottom edges reach the last
            // column and no right edge is drawn.
            graphics.setColor(tabUnselectedBorderTopColour);
            graphics.drawLine(x + 1, y, x + width - 1, y);
            graphics.setColor(tabUnselectedBorderBottomColour);
            graphics.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
         }
         else
         {
            // Otherwise the tab gets a right edge at its last column, and its top and bottom edges
            // stop just before it.
            graphics.setColor(tabUnselectedBorderTopColour);
            graphics.drawLine(x + 1, y, x + width - 2, y);
            graphics.setColor(tabUnselectedBorderBottomColour);
            graphics.drawLine(x + 1, y + height - 1, x + width - 2, y + height - 1);
            graphics.setColor(tabUnselectedBorderRightColour);
            graphics.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
         }
      }
   }


   /**
    * Paints the text for the specified tab.
    *
    * Secondary navigation tabs has different font weights when selected and not.
    * The font is selected prior to drawing.
    *
    * @param graphics          The graphics instance which will perform the drawing functions.
    * @param tabPlacement      An integer value to indicate the tab placement eg: left, right top etc.
    * @param font              The font to be used to draw the text.
    * @param metrics           The FontMetrics object containing the line heights for the font instance.
    * @param tabIndex          The index of the tab which is being painted.
    * @param title             The title of the tab which is beiung painted.
    * @param textRect          The bounding rectangle used to draw the text.
    * @param isSelected        A boolean value indicating if the tab is selected or not.
    */
   protected void paintText(Graphics graphics, int tabPlacement, Font font, FontMetrics metrics,
                            int tabIndex, String title, Rectangle textRect, boolean isSelected)
   {
      if (isSelected)
      {
         // The text colour is stored on the tab itself through setForegroundAt on every paint,
         // while the font and metrics are passed straight to super. The font and metrics arguments
         // of this method are not used.
         tabPane.setForegroundAt(tabIndex, selectedFontColour);

         // When selected, the font needs to be bolder than when it's not.
         // The bold font, however is 'wider' than the normal font. When the font
         // switches, this can create a disjointed effect.
         //
         // To overcome this, the tab is made to shift to the left by half the width
         // difference between the normal font and the bold font
         int vDifference         = (int)selectedFontMetrics.getStringBounds(title, graphics).getWidth()
                                      - textRect.width;
         // textRect is changed in place, so the caller's rectangle keeps the shift. A measured
         // width of 84 in an 80-wide rect gives a difference of 4 and moves x 2 left. A narrower
         // string gives a negative difference and moves x right. Integer division truncates toward
         // zero, so 5 gives 2 and -3 gives -1.
         textRect.x             -= (vDifference / 2);

         super.paintText(graphics, tabPlacement, selectedFont, selectedFontMetrics, tabIndex, title, textRect, isSelected);
      }
      else
      {
         tabPane.setForegroundAt(tabIndex, unselectedFontColour);
         // See comment above
         int vDifference         = (int)unselectedFontMetrics.getStringBounds(title, graphics).getWidth() - textRect.width;
         textRect.x             -= (vDifference / 2);

         super.paintText(graphics, tabPlacement, unselectedFont, unselectedFontMetrics, tabIndex, title, textRect, isSelected);
      }
   }


    /**
    * Paints the tab focus.
    *
    * @param graphix Graphics
    * @param tabPlacement int
    * @param rects Rectangle[]
    * @param tabIndex int
    * @param iconRect Rectangle
    * @param textRect Rectangle
    * @param isSelected boolean
    */
   protected void paintFocusIndicator(Graphics graphix, int tabPlacement, Rectangle[] rects,
                                      int tabIndex, Rectangle iconRect, Rectangle textRect,
                                      boolean isSelected)
   {
      // Only the selected tab of a focused pane gets a focus rectangle.
      if (!tabPane.hasFocus() || !isSelected)
      {
         return;
      }
      Graphics2D g2D             = (Graphics2D) graphix;
      // Antialiasing is switched off so the one-pixel dashes fall on whole pixels. The hint,
      // stroke and colour set here stay on graphix after return.
      g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

      // rects must hold an entry for tabIndex.
      int x                      = rects[tabIndex].x;
      int y                      = rects[tabIndex].y;
      int width                  = rects[tabIndex].width;
      int height                 = rects[tabIndex].height;

      // This value is added to FOCUS_INSET on every side. At 0 the inset is FOCUS_INSET alone.
      int CORNER_INSET           = 0;

      Rectangle2D.Float focusShape
                                 = new Rectangle2D.Float(x + CORNER_INSET + FOCUS_INSET,
                                                         y + CORNER_INSET + FOCUS_INSET,
                                                         width  - 2 * (CORNER_INSET + FOCUS_INSET),
                                                         height - 2 * (CORNER_INSET + FOCUS_INSET));

      // A single 1.0 entry draws one pixel and skips one, giving a dotted line.
      float[] dash               = {1.0f};
      BasicStroke dashed         = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f);

      g2D.setStroke(dashed);

      g2D.setColor(focusColour);

      g2D.draw(focusShape);

      focusShape                 = null;
   }
}
