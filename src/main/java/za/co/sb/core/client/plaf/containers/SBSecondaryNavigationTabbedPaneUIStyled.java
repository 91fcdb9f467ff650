package za.co.sb.core.client.plaf.containers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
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
public class SBSecondaryNavigationTabbedPaneUIStyled extends SBAbstractTabbedPaneUI
{
   //----------------------------------------------------------------------
   // constants
   //----------------------------------------------------------------------

   private static final String PROPERTY_PREFIX      = "SBSecondaryNavigationTabbedPaneStyled";

   /**
    * Thickness in pixels of the selection strip, and of the bar drawn under TOP selected tabs and
    * under rollover tabs.
    */
   private static final int TAB_HILIGHT_SIZE        = 3;

   /**
    * Inset in pixels from each side of the tab to the ends of that bar. A 100-pixel-wide tab gets
    * a bar starting at x + 10 that is 80 pixels long.
    */
   private static final int TAB_HILIGHT_GAP         = 10;

   /**
    * Gap between the tab bounds and the dotted focus rectangle. A 100 x 30 tab at (0, 0) gets one
    * at (2, 2) sized 96 x 26.
    */
   private static final int FOCUS_INSET             = 2;


   //----------------------------------------------------------------------
   // class members
   //----------------------------------------------------------------------

   private Color contentAreaColour;
   private Color tabSelectedHighlightColour;
   private Color tabUnselectedColour;
   private Color tabRolloverColour;
   private Color focusColour;


   //----------------------------------------------------------------------
   // constructor
   //----------------------------------------------------------------------

   /**
    * Constructor.
    */
   protected SBSecondaryNavigationTabbedPaneUIStyled()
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
      return new SBSecondaryNavigationTabbedPaneUIStyled();
   }


   /**
    * Installs the specified component.
    *
    * @param comp JComponent
    */
   public void installUI(JComponent comp)
   {
      super.installUI(comp);

      // Keys are the property prefix plus a suffix, and an absent key leaves its field null. No
      // colours are derived from these values here.
      selectedFont             = UIManager.getFont(getPropertyPrefix() + ".selectedFont");
      unselectedFont           = UIManager.getFont(getPropertyPrefix() + ".unselectedFont");
      selectedFontColour       = UIManager.getColor(getPropertyPrefix() + ".selectedFontColour");
      unselectedFontColour     = UIManager.getColor(getPropertyPrefix() + ".unselectedFontColour");
      contentAreaColour        = UIManager.getColor(getPropertyPrefix() + ".contentAreaColour");
      tabSelectedHighlightColour = UIManager.getColor(getPropertyPrefix() + ".tabSelectedHighlightColour");
      tabUnselectedColour      = UIManager.getColor(getPropertyPrefix() + ".tabUnselectedColour");
      tabRolloverColour        = UIManager.getColor(getPropertyPrefix() + ".tabRolloverColour");
      focusColour              = UIManager.getColor(getPropertyPrefix() + ".focusColour");

      // No overlap between tab runs.
      tabRunOverlay            = 0;

      tabAreaInsets            = new Insets(0, 0, 0, 0);
      // Label padding is six pixels above and below, and fifteen to the left and right.
      tabInsets                = new Insets(6, 15, 6, 15);
      contentBorderInsets      = new Insets(0, 0, 0, 0);
      selectedTabPadInsets     = new Insets(0, 0, 0, 0);
      tabPadInsets             = new Insets(0, 0, 0, 0);

      tabXShift                = 0;
      tabYShift                = 0;

      // This must follow the font lookups. The metrics are not refreshed until the UI is
      // reinstalled.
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

      focusColour             = null;
      tabRolloverColour       = null;
      tabUnselectedColour     = null;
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
         graphics.setColor(tabUnselectedColour);
         graphics.fillRect(x, y, width, height);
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

      graphix.setColor(tabUnselectedColour);
      graphix.fillRect(x, y, width, height);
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
         // Placement is read from the pane, not the tabPlacement argument. TOP differs from the
         // others: the whole tab takes the content colour first, and the inset bar is then drawn
         // over its bottom edge, so swapping the two fills would hide the bar. The other
         // placements put a full-length strip on the outer edge.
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
               graphics.setColor(contentAreaColour);
               graphics.fillRect(x, y, width, height);
               graphics.setColor(tabSelectedHighlightColour);
               // For a 100 x 30 tab the bar covers columns x + 10 to x + 89 on rows y + 27 to y +
               // 29.
               graphics.fillRect(x + TAB_HILIGHT_GAP, y + height - TAB_HILIGHT_SIZE,
                                 width  - 2 * TAB_HILIGHT_GAP, TAB_HILIGHT_SIZE);
               break;
            case JTabbedPane.RIGHT:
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
         // A disabled pane shows the plain unselected fill even under the mouse. The rollover bar
         // uses the same inset geometry at the bottom edge for every placement.
         if ((tabIndex == getRolloverTab()) && tabPane.isEnabled())
         {
            graphics.setColor(tabUnselectedColour);
            graphics.fillRect(x, y, width, height);
            graphics.setColor(tabRolloverColour);
            graphics.fillRect(x + TAB_HILIGHT_GAP, y + height - TAB_HILIGHT_SIZE,
                              width  - 2 * TAB_HILIGHT_GAP, TAB_HILIGHT_SIZE);
         }
         else
         {
            graphics.setColor(tabUnselectedColour);
            graphics.fillRect(x, y, width, height);
         }
      }
   }


   /**
    * Paints the border for the specified tab. Tabs in this style have no border.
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
      // The colour goes onto the tab through setForegroundAt on every paint, while the font and
      // metrics are passed straight to super. This method's own font and metrics arguments are not
      // used.
      if (isSelected)
      {
         tabPane.setForegroundAt(tabIndex, selectedFontColour);

         // When selected, the font needs to be bolder than when it's not.
         // The bold font, however is 'wider' than the normal font. When the font
         // switches, this can create a disjointed effect.
         //
         // To overcome this, the tab is made to shift to the left by half the width
         // difference between the normal font and the bold font
         int vDifference         = (int)selectedFontMetrics.getStringBounds(title, graphics).getWidth()
                                      - textRect.width;
         // textRect is changed in place. A measured width of 84 in an 80-wide rect gives a
         // difference of 4 and moves x 2 left. A narrower string moves x right. Integer division
         // truncates toward zero.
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
      // The antialiasing hint, dashed stroke and colour set here stay on graphix after return.
      g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

      int x                      = rects[tabIndex].x;
      int y                      = rects[tabIndex].y;
      int width                  = rects[tabIndex].width;
      int height                 = rects[tabIndex].height;

      int CORNER_INSET           = 0;

      Rectangle2D.Float focusShape
                                 = new Rectangle2D.Float(x + CORNER_INSET + FOCUS_INSET,
                                                         y + CORNER_INSET + FOCUS_INSET,
                                                         width  - 2 * (CORNER_INSET + FOCUS_INSET),
                                                         height - 2 * (CORNER_INSET + FOCUS_INSET));

      // One pixel is drawn and one skipped, giving a dotted line.
      float[] dash               = {1.0f};
      BasicStroke dashed         = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f);

      g2D.setStroke(dashed);

      g2D.setColor(focusColour);

      g2D.draw(focusShape);

      focusShape                 = null;
   }


   /**
    * Overridden to include min height for secondary tabs
    *
    * @param tabPlacement    Location of the tab (top, bottom, etc).
    * @param tabIndex        Index of the tab.
    * @param fontHeight      Height of text.
    */
   protected int calculateTabHeight(int tabPlacement, int tabIndex, int fontHeight)
   {
      // Enforce a minimum height over the superclass height calc
      int height              = super.calculateTabHeight(tabPlacement, tabIndex, fontHeight);

      // A tab is never shorter than 34 pixels: a computed 28 becomes 34, and a computed 40 stays
      // 40.
      return Math.max(height, 34);
   }
}
