/*
 * Paints a JTabbedPane as a notebook: flat fills for the content and tab areas, borders that stay
 * open on the side where tabs meet content, a coloured bar along the outer edge of the selected
 * tab, and vertical gradients for unselected and rolled-over tabs. installUI reads every font and
 * colour from UIManager under keys built from getPropertyPrefix() and sets the layout insets.
 * uninstallUI clears that state before handing over to super. The paint overrides all read these
 * shared fields, so installUI must run before any painting. The fill and border overrides draw
 * nothing when the width or height is not positive.
 */
package za.co.sb.core.client.plaf.containers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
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
 * The L&F object for rendering JTabbedPanes.
 */
public class SBNotebookTabbedPaneUI extends SBAbstractTabbedPaneUI
{
  /**
   * Root of every UIManager key read in installUI, for example
   * "SBNotebookTabbedPane.borderColour"; a subclass redirects all lookups by overriding
   * getPropertyPrefix.
   */
  private static final String PROPERTY_PREFIX                        = "SBNotebookTabbedPane";
  /**
   * Thickness in pixels of the bar painted along the outer edge of the selected tab.
   */
  private static final int    TAB_HILIGHT_SIZE                       = 3;
  /**
   * Gap in pixels between a tab's bounds and its dashed focus rectangle, on every side.
   */
  private static final int    FOCUS_INSET                            = 2;

  private Color               contentAreaColour;
  private Color               borderColour;
  private Color               tabAreaColour;
  private Color               tabSelectedHighlightColour;
  private Color               unselectedMouseOverTopColour;
  private Color               unselectedMouseOverBottomColour;           
  /**
   * Top and bottom stops of the unselected tab gradient; it must hold exactly two colours to match
   * the two fractions used in paintTabBackground.
   */
  private Color[]             unselectedAreaColours;
  private Color               focusColour;
  
  /**
   * Instances come from the static createUI, which Swing's UIManager calls for each component.
   */
  protected SBNotebookTabbedPaneUI()
  {
	super();  
  }

  public static ComponentUI createUI(JComponent comp)
  {
    // A new delegate is made per pane because the fields hold per-pane state such as font metrics
    // taken from tabPane.
    return new SBNotebookTabbedPaneUI();
  }
  
  /*************************************************************/
  /* Overrides of BasicTabbedPaneUI                            */
  /*************************************************************/

  public void installUI(JComponent comp)
  {
	// super runs first so tabPane is set before the font metrics are taken at the end of this
	// method.
	super.installUI(comp);
	
	// UIManager returns null for an absent key, so the look and feel must define every key read
	// here.
	selectedFont = UIManager.getFont(getPropertyPrefix() + ".selectedFont");
	unselectedFont = UIManager.getFont(getPropertyPrefix() + ".unselectedFont");
	selectedFontColour = UIManager.getColor(getPropertyPrefix() + ".selectedFontColour");
	unselectedFontColour = UIManager.getColor(getPropertyPrefix() + ".unselectedFontColour");
	contentAreaColour = UIManager.getColor(getPropertyPrefix() + ".contentAreaColour");
	borderColour = UIManager.getColor(getPropertyPrefix() + ".borderColour");
	tabAreaColour = UIManager.getColor(getPropertyPrefix() + ".tabAreaColour");
    tabSelectedHighlightColour = UIManager.getColor(getPropertyPrefix() + ".tabSelectedHighlightColour");
    unselectedMouseOverTopColour = UIManager.getColor(getPropertyPrefix() + ".unselectedMouseOverTopColour");
    unselectedMouseOverBottomColour = UIManager.getColor(getPropertyPrefix() + ".unselectedMouseOverBottomColour");
    unselectedAreaColours = new Color[2];
    unselectedAreaColours[0] = UIManager.getColor(getPropertyPrefix() + ".unselectedTopColour");
    unselectedAreaColours[1] = UIManager.getColor(getPropertyPrefix() + ".unselectedBottomColour");
    focusColour = UIManager.getColor(getPropertyPrefix() + ".focusColour");
    // No overlap between tab runs; the insets below set 3 pixels above and below each title and 13
    // pixels either side of it.
    tabRunOverlay = 0;
    tabAreaInsets = new Insets(0, 0, 1, 0);
    tabInsets = new Insets(3, 13, 3, 13);
    contentBorderInsets = new Insets(8, 8, 8, 8);
    // The -6 right pad narrows tabs by 6 pixels, and paintText halves it to -3 when centring the
    // title.
    selectedTabPadInsets = new Insets(0, 0, 0, -6);
    tabPadInsets = new Insets(0, 0, 0, -6);
    tabXShift = 0;
    tabYShift = 0;
      
    // Metrics are cached once from the installed fonts; paintText uses these instead of the
    // metrics it is passed.
    selectedFontMetrics = tabPane.getFontMetrics(selectedFont);
    unselectedFontMetrics = tabPane.getFontMetrics(unselectedFont);
  }

  public void uninstallUI(JComponent comp)
  {
    unselectedFontMetrics = null;
    selectedFontMetrics = null;
    
    tabYShift = 0;
    tabXShift = 0;
    tabPadInsets = null;
    selectedTabPadInsets = null;
    contentBorderInsets = null;
    tabInsets = null;
    tabAreaInsets = null;
    tabRunOverlay = 0;
    
    focusColour = null;
    
    // Entries are cleared before the array reference is dropped.
    for(int i = 0; i < unselectedAreaColours.length; i++)
      unselectedAreaColours[i] = null;
    unselectedAreaColours = null;
    
    unselectedMouseOverBottomColour = null;
    unselectedMouseOverTopColour = null;
    tabSelectedHighlightColour = null;
    tabAreaColour = null;
    contentAreaColour = null;
    unselectedFontColour = null;
    selectedFontColour = null;
    unselectedFont = null;
    selectedFont = null;
    
    super.uninstallUI(comp);
  }

  /*************************************************************/
  /* Methods that subclasses are most likely to need to access */
  /*************************************************************/

  protected String getPropertyPrefix()
  {
	return PROPERTY_PREFIX;
  }  
  
  /*************************************************************/
  /* Overrides of SBAbstractTabbedPaneUI                       */
  /*************************************************************/

  protected void paintContentAreaBackground(Graphics graphics, int x, int y, int width, int height)
  {
    if(width > 0 && height > 0)
    {
      graphics.setColor(contentAreaColour);
      graphics.fillRect(x, y, width, height);
    } /* End of if(width > 0 && height > 0) */
  }

  /**
   * Draws three sides of the content rectangle and leaves out the side facing the tabs, which
   * paintTabAreaOuterBorder supplies: TOP omits the top edge, LEFT the left, BOTTOM the bottom and
   * RIGHT the right.
   */
  protected void paintContentAreaOuterBorder(Graphics graphics, int x, int y, int width, int height)
  {
    if(width > 0 && height > 0)
    {    
      graphics.setColor(borderColour);
   
      switch(tabPane.getTabPlacement())
      {
        case JTabbedPane.TOP:
        {
          // x2 and y2 are the last pixels inside the rectangle, for example x=0 and width=100 give
          // x2=99.
          int x2 = x + width - 1;
          int y2 = y + height - 1;
          
          graphics.drawLine(x, y, x, y2);
          graphics.drawLine(x, y2, x2, y2);          
          graphics.drawLine(x2, y2, x2, y);                                
          break;
        } /* End of case JTabbedPane.TOP: */
        case JTabbedPane.LEFT:
        {
          int x2 = x + width - 1;
          int y2 = y + height - 1;
          
          graphics.drawLine(x2, y, x, y);
          graphics.drawLine(x, y2, x2, y2);          
          graphics.drawLine(x2, y2, x2, y);                                
          break;
        } /* End of case JTabbedPane.LEFT: */
        case JTabbedPane.BOTTOM:
        {
          int x2 = x + width - 1;
          int y2 = y + height - 1;

          graphics.drawLine(x2, y, x, y);                    
          graphics.drawLine(x, y, x, y2);         
          graphics.drawLine(x2, y2, x2, y);          
          break;
        } /* End of case JTabbedPane.BOTTOM: */
        case JTabbedPane.RIGHT:
        // Any placement value other than the three above is drawn as RIGHT.
        default:
        {
          int x2 = x + width - 1;
          int y2 = y + height - 1;

          graphics.drawLine(x2, y, x, y);                    
          graphics.drawLine(x, y, x, y2);
          graphics.drawLine(x, y2, x2, y2);         
          break;
        } /* End of case JTabbedPane.RIGHT: & default: */
      } /* End of switch(tabPane.getTabPlacement()) */
    } /* End of if(width > 0 && height > 0) */
  }

  protected void paintTabAreaBackground(Graphics graphics, int x, int y, int width, int height)
  {
    if(width > 0 && height > 0)
    {
      graphics.setColor(tabAreaColour);
      graphics.fillRect(x, y, width, height);  
    } /* End of if(width > 0 && height > 0) */
  }

  /**
   * Draws one line on the side of the tab strip that faces the content (bottom for TOP, right for
   * LEFT, top for BOTTOM, left for RIGHT), closing the gap left by paintContentAreaOuterBorder.
   */
  protected void paintTabAreaOuterBorder(Graphics graphics, int x, int y, int width, int height)
  {
    if(width > 0 && height > 0)
    {
      graphics.setColor(borderColour);
      
      switch(tabPane.getTabPlacement())
      {
        case JTabbedPane.TOP:
        {
          graphics.drawLine(x, y + height - 1, x + width - 1, y + height - 1);         
          break;
        } /* End of case JTabbedPane.TOP: */
        case JTabbedPane.LEFT:
        {
          graphics.drawLine(x + width - 1, y, x + width - 1, y + height - 1);   
          break;
        } /* End of case JTabbedPane.LEFT: */
        case JTabbedPane.BOTTOM:
        {
          graphics.drawLine(x, y, x + width - 1, y);         
          break;
        } /* End of case JTabbedPane.BOTTOM: */
        case JTabbedPane.RIGHT:
        default:
        {        
          graphics.drawLine(x, y, x, y + height - 1);         
          break;
        } /* End of case JTabbedPane.RIGHT: & default: */
        
      } /* End of switch(tabPane.getTabPlacement()) */
    } /* End of if(width > 0 && height > 0) */
  }

  /**
   * A selected tab gets the highlight bar on its outer edge, and the rest of it is filled with the
   * content colour so the tab blends into the content. A rolled-over tab on an enabled pane gets
   * the mouse-over gradient. Every other tab gets the two-stop gradient.
   */
  protected void paintTabBackground(Graphics graphics, int tabPlacement, int index, int x, int y, int width, int height, boolean isSelected)
  {
    if(width > 0 && height > 0)
    {
      if(isSelected)
      {
        switch(tabPane.getTabPlacement())
        {
          case JTabbedPane.TOP:
          {
            graphics.setColor(tabSelectedHighlightColour);         
            // With y=0 and height=20, the bar covers rows 1 to 3 and the fill covers rows 4 to 21,
            // which is two rows past the tab's last row, 19.
            graphics.fillRect(x + 1, y + 1, width - 1, TAB_HILIGHT_SIZE);
            graphics.setColor(contentAreaColour);
            graphics.fillRect(x + 1, y + 1 + TAB_HILIGHT_SIZE, width - 1, height - TAB_HILIGHT_SIZE + 1);             
            break;
          } /* End of case JTabbedPane.TOP: */
          case JTabbedPane.RIGHT:
          default:
          {
            graphics.setColor(tabSelectedHighlightColour);                   
            // With x=100 and width=60, the bar covers columns 156 to 158 and the fill starts one
            // column left of the tab at 99 and ends at 155.
            graphics.fillRect(x + width - TAB_HILIGHT_SIZE - 1, y + 1, TAB_HILIGHT_SIZE, height - 1);        
            graphics.setColor(contentAreaColour);
            graphics.fillRect(x - 1, y + 1, width - TAB_HILIGHT_SIZE, height - 1);         
            break;
          } /* End of case JTabbedPane.RIGHT: & default: */
          case JTabbedPane.BOTTOM:
          {
            graphics.setColor(tabSelectedHighlightColour);         
            graphics.fillRect(x + 1, y + height - TAB_HILIGHT_SIZE - 1, width - 1, TAB_HILIGHT_SIZE);
            graphics.setColor(contentAreaColour);
            // With y=0 and height=20, the fill starts one row above the tab at -1 and runs to row
            // 15, and the bar covers rows 16 to 18.
            graphics.fillRect(x + 1, y - 1 , width - 1, height - TAB_HILIGHT_SIZE);             
            break;
          } /* End of case JTabbedPane.BOTTOM: */
          case JTabbedPane.LEFT:
          {
            graphics.setColor(tabSelectedHighlightColour);           
            graphics.fillRect(x + 1, y + 1, TAB_HILIGHT_SIZE, height - 1); 
            graphics.setColor(contentAreaColour);
            // With x=0 and width=60, the bar covers columns 1 to 3 and the fill runs from 4 to 61,
            // which is two columns past the tab.
            graphics.fillRect(x + TAB_HILIGHT_SIZE + 1, y + 1, width - TAB_HILIGHT_SIZE + 1, height - 1);
            break;
          } /* End of case JTabbedPane.LEFT: */
        } /* End of switch(tabPane.getTabPlacement()) */
      } /* End of if(isSelected) */   
      else if(index == getRolloverTab() && tabPane.isEnabled())
      {
        ((Graphics2D)graphics).setPaint(new GradientPaint(0, y, unselectedMouseOverTopColour, 0, y + height, unselectedMouseOverBottomColour));
        // The gradient runs from this tab's top to its bottom; both x coordinates are 0, so the
        // colour varies only vertically.
        graphics.fillRect(x, y, width, height);        
      } /* End of else if(index == getRolloverTab() && tabPane.isEnabled()) */
      else
      {
        // Fractions 0 and 1 put the two colours at the tab's top and bottom; LinearGradientPaint
        // requires as many fractions as colours.
        float[] UNSELECTED_DIST = { 0, 1.0f };
        ((Graphics2D)graphics).setPaint(new LinearGradientPaint(0, y, 0, y + height, UNSELECTED_DIST, unselectedAreaColours));
        graphics.fillRect(x, y, width, height);         
      } /* End of else */ 
    } /* End of if(width > 0 && height > 0) */
  }

  /**
   * Draws three sides of each tab and leaves open the side facing the content. For TOP and BOTTOM
   * the right edge sits at x+width, one column outside the tab's rectangle, and for RIGHT the top
   * and bottom lines start at x-1.
   */
  protected void paintTabBorder(Graphics graphics, int tabPlacement, int index, int x, int y, int width, int height, boolean isSelected)
  { 
    if(width > 0 && height > 0)
    {
      graphics.setColor(borderColour); 
      switch(tabPane.getTabPlacement())
      {
        case JTabbedPane.TOP:
        {           
          graphics.drawLine(x, y, x, y + height - 1);                    
          graphics.drawLine(x + 1, y, x + width - 1, y);         
          graphics.drawLine(x + width, y, x + width, y + height - 1);
          break;
        } /* End of case JTabbedPane.TOP: */
        case JTabbedPane.LEFT:
        {           
          graphics.drawLine(x, y, x, y + height - 1);         
          graphics.drawLine(x + 1, y, x + width, y);
          graphics.drawLine(x + 1, y + height - 1, x + width, y + height - 1);          
          break;
        } /* End of case JTabbedPane.LEFT: */
        case JTabbedPane.BOTTOM:
        {
          graphics.drawLine(x, y, x, y + height - 1);          
          graphics.drawLine(x + width, y, x + width, y + height - 1);                    
          graphics.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);         
          break;
        } /* End of case JTabbedPane.BOTTOM: */
        case JTabbedPane.RIGHT:
        default:
        {           
          graphics.drawLine(x - 1, y, x + width, y);
          graphics.drawLine(x + width, y, x + width, y + height - 1);
          graphics.drawLine(x - 1, y + height - 1, x + width, y + height - 1);
          break;
        } /* End of case JTabbedPane.RIGHT: & default: */
      } /* End of switch(tabPane.getTabPlacement())*/
    } /* End of if(width > 0 && height > 0) */
  }

  /**
   * Ignores the font and metrics it is passed and uses the selected or unselected set instead,
   * then shifts textRect before delegating. For example, for an unselected tab the offset is
   * -6/2=-3; a title 50 pixels wide in a 44-pixel textRect gives vDifference=6-3=3, so x moves
   * left by 3/2=1.
   */
  protected void paintText(Graphics graphics, int tabPlacement, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect, boolean isSelected)
  {
    Font tabFont = isSelected ? selectedFont : unselectedFont;
    FontMetrics fontMetrics = isSelected ? selectedFontMetrics : unselectedFontMetrics;
    Color fontColour = isSelected ? selectedFontColour : unselectedFontColour;
    
  // Center offset justifies the text
    int offset = (isSelected ? selectedTabPadInsets.right : tabPadInsets.right) / 2;

    // The colour is stored as the tab's foreground on the pane itself, so it persists after
    // painting and replaces any foreground set on that tab elsewhere.
    tabPane.setForegroundAt(tabIndex, fontColour);
    int vDifference = ((int)fontMetrics.getStringBounds(title, graphics).getWidth() - textRect.width) + offset;   
    // Integer division truncates an odd difference, and a negative difference moves the text
    // right.
    textRect.x -= (vDifference/2);
    super.paintText(graphics, tabPlacement, tabFont, fontMetrics, tabIndex, title, textRect, isSelected);   
  }

  /**
   * Only the selected tab of a focused pane gets the dashed rectangle, inset FOCUS_INSET on every
   * side; a tab at (10,0,80,24) gives a rectangle at (12,2,76,20).
   */
  protected void paintFocusIndicator(Graphics graphics, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect, Rectangle textRect, boolean isSelected)
  {    
    if(tabPane.hasFocus() && isSelected)
    {
      Graphics2D g2D = (Graphics2D) graphics;

      // Antialiasing is turned off so the one-pixel dashes fall on whole pixels.
      g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

      int x = rects[tabIndex].x;
      int y = rects[tabIndex].y;
      int width = rects[tabIndex].width;
      int height = rects[tabIndex].height;

      // Zero adds nothing to the inset.
      final int CORNER_INSET = 0;
      Rectangle2D.Float focusShape = new Rectangle2D.Float(x + CORNER_INSET + FOCUS_INSET, y + CORNER_INSET  + FOCUS_INSET, width - 2 * (CORNER_INSET + FOCUS_INSET), height - 2 * (CORNER_INSET + FOCUS_INSET));
        
      // Dash style: real, empty, real, empty, etc.
      float[] dash = {1.0f};

      // A single dash length of 1 gives alternating one-pixel on and off segments, starting at
      // phase 0.
      BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,10.0f, dash, 0.0f);

      g2D.setStroke(dashed); 

      g2D.setColor(focusColour);

      g2D.draw(focusShape);

      focusShape = null;
    } /* End of if(tabPane.hasFocus() && isSelected) */
  	
  }
}
