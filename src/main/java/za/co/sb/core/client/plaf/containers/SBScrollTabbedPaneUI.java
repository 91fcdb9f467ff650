/*
 * Notebook tabs whose layout step lets the layout manager compute the tab rectangles, then applies
 * the tab pad insets, rotated for the placement, to every unselected tab. The hovered tab index is
 * kept across this recalculation.
 */
package za.co.sb.core.client.plaf.containers;

import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The L&F object for rendering JTabbedPanes.
 */
public class SBScrollTabbedPaneUI extends SBNotebookTabbedPaneUI
{
  /**************************************************************/
  /* Overrides of SBAbstractTabbedPaneUI                        */
  /*************************************************************/
  protected void ensureCurrentLayout() 
  {
    // Saved here and restored at the end, so the hovered tab survives the relayout.
    int oldRollover = lastRolloverTab;
    
    if(!tabPane.isValid()) 
    {
      tabPane.validate();
    } /* End of if (!tabPane.isValid()) */
    
    // The pane's layout must be a BasicTabbedPaneUI.TabbedPaneLayout, or the cast throws.
    BasicTabbedPaneUI.TabbedPaneLayout manager = (BasicTabbedPaneUI.TabbedPaneLayout)(tabPane.getLayout());

    manager.calculateLayoutInfo();

    // Apply the tab pad insets to every tab except the selected one
    final int tabCount = tabPane.getTabCount();
    final int selectedIndex = tabPane.getSelectedIndex();
    for (int i = 0; i < tabCount; i++) 
    {
      if (i != selectedIndex) 
      {
        Rectangle rect = rects[i];
        Insets insets = new Insets(0, 0, 0, 0);
        rotateInsets(tabPadInsets, insets, tabPane.getTabPlacement());
        rect.x -= insets.left;
        // With TOP and a right pad of -6, an 80-pixel tab becomes 74 wide; Math.max keeps sizes
        // from going negative.
        rect.width = Math.max(rect.width + insets.left + insets.right, 0);
        rect.y -= insets.top;
        rect.height = Math.max(rect.height + insets.top + insets.bottom, 0);
      }
    }
    lastRolloverTab = oldRollover;    
    setRolloverTab(lastRolloverTab);
  }
}
