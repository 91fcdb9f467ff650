/*
 * Paints a JTabbedPane as a row of wizard steps: each tab after the first begins with a 15-pixel
 * arrow tip, unselected tabs get a vertical gradient, and the selected tab merges into the content
 * area colour. installUI rejects any layout other than top placement with scroll tab layout, sets
 * the fixed insets and reads fonts and colours from UIManager keys built from getPropertyPrefix.
 * The paint overrides then draw from these fields, and uninstallUI clears them. The background and
 * border methods share one arrow shape, so a change to its geometry must be made in all of them.
 */
package za.co.sb.core.client.plaf.containers;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import za.co.sb.core.client.plaf.common.SBLafUtilities;

/**
 * Look and feel delegate for the wizard tab pane; the property prefix can be overridden so a
 * subclass reads its own UIManager keys.
 */
public class SBWizardTabbedPaneUI extends SBAbstractTabbedPaneUI {
    private static final String PROPERTY_PREFIX = "SBWizardTabbedPane";
    /**
     * Horizontal depth in pixels of the arrow tip drawn at the left edge of every tab except the
     * first.
     */
    private static final int ARROW_WIDTH = 15;

    private Color borderColour;
    protected Color contentAreaColour;
    protected Color contentAreaCenterColour;
    protected Color selectedTabColour;
    private Color unselectedTabTopColour;
    private Color unselectedTabBottomColour;

    protected SBWizardTabbedPaneUI() {
    }

    public static ComponentUI createUI(final JComponent component) {
        return new SBWizardTabbedPaneUI();
    }

    @Override
    public void installUI(final JComponent component) {
        // Both checks run before super.installUI, so an unsupported pane fails with nothing
        // installed on it.
        final JTabbedPane tabbedPane = (JTabbedPane) component;
        if (tabbedPane.getTabPlacement() != SwingConstants.TOP) {
            throw new SBLafUtilities.SBLafRuntimeException("Only JTabbedPane.TOP layout supported by Wizard");
        }
        if (tabbedPane.getTabLayoutPolicy() != JTabbedPane.SCROLL_TAB_LAYOUT) {
            throw new SBLafUtilities.SBLafRuntimeException("Only JTabbedPane.SCROLL_TAB_LAYOUT layout supported by Wizard");
        }

        // Mouse listener removal below must follow super.installUI, which is the call that
        // registers this UI as a listener.
        super.installUI(component);
        
        // Disable the mouse handling installed by the superclass
        component.removeMouseListener(this);
        component.removeMouseMotionListener(this);
        
        // Overrides the insets set by the superclass; the 40-pixel left and right tab padding
        // leaves room for the arrow tips and the text shift in paintText.
        tabRunOverlay = 0;
        tabAreaInsets = new Insets(1, 0, 1, 0);
        tabInsets = new Insets(5, 40, 5, 40);
        contentBorderInsets = new Insets(8, 8, 8, 8);
        selectedTabPadInsets = new Insets(0, 0, 0, 0);
        tabPadInsets = new Insets(0, 0, 0, 0);
        tabYShift = 0;

        // Keys are built from getPropertyPrefix, so the default prefix gives keys such as
        // "SBWizardTabbedPane.selectedFont".
        selectedFont = UIManager.getFont(getPropertyPrefix() + ".selectedFont");
        unselectedFont = UIManager.getFont(getPropertyPrefix() + ".unselectedFont");
        
        selectedFontColour = UIManager.getColor(getPropertyPrefix()+".selectedFontColour");
        unselectedFontColour = UIManager.getColor(getPropertyPrefix()+".unselectedFontColour");
        borderColour = UIManager.getColor(getPropertyPrefix()+".borderColour");
        contentAreaColour = UIManager.getColor(getPropertyPrefix()+".contentAreaColour");
        contentAreaCenterColour = UIManager.getColor(getPropertyPrefix()+".contentAreaCenterColour");
        selectedTabColour = UIManager.getColor(getPropertyPrefix()+".selectedTabColour");
        unselectedTabTopColour = UIManager.getColor(getPropertyPrefix()+".unselectedTabTopColour");
        unselectedTabBottomColour = UIManager.getColor(getPropertyPrefix()+".unselectedTabBottomColour");

        // Font metrics are taken once here from the two fonts; paintText uses them to measure
        // titles.
        selectedFontMetrics = tabPane.getFontMetrics(selectedFont);
        unselectedFontMetrics = tabPane.getFontMetrics(unselectedFont);
    }

    @Override
    public void uninstallUI(final JComponent component) {
        // Clears the fields set in installUI in reverse order before handing back to the
        // superclass.
        unselectedFontMetrics = null;
        selectedFontMetrics = null;
        tabYShift = 0;
        tabPadInsets = null;
        selectedTabPadInsets = null;
        contentBorderInsets = null;
        tabInsets = null;
        tabAreaInsets = null;
        tabRunOverlay = 0;
        unselectedTabBottomColour = null;
        unselectedTabTopColour = null;
        selectedTabColour = null;
        contentAreaCenterColour = null;
        contentAreaColour = null;
        borderColour = null;
        unselectedFontColour = null;
        selectedFontColour = null;
        unselectedFont = null;
        selectedFont = null;
        super.uninstallUI(component);
    }

    /**
     * Overridable so a subclass can read a different set of UIManager keys with the same painting
     * code.
     */
    protected String getPropertyPrefix() {
        return PROPERTY_PREFIX;
    }

    @Override
    protected void paintContentAreaBackground(final Graphics g, final int x, final int y, final int width, final int height) {
        // Fills the whole area with the content colour, then an inner rectangle inset by
        // contentBorderInsets with the centre colour; with width 100 and insets of 8 the inner
        // width is 100 - 1 - 8 - 8 = 83.
        if (width <= 0 || height <= 0) return;

        g.setColor(contentAreaColour);
        // The last column and row are not filled, leaving the pixels on which the border lines are
        // drawn.
        g.fillRect(x, y, width - 1, height - 1);
        
        g.setColor(contentAreaCenterColour);
        g.fillRect(x + contentBorderInsets.left, y + contentBorderInsets.top, width - 1 - contentBorderInsets.left - contentBorderInsets.right, height - 1 - contentBorderInsets.top - contentBorderInsets.bottom);
    }

    @Override
    protected void paintContentAreaOuterBorder(final Graphics g, final int x, final int y, final int width, final int height) {
        // Draws only the left, bottom and right edges; the top edge is not drawn.
        if (width <= 0 || height <= 0) return;

        g.setColor(borderColour);
        
        final int x2 = x + width - 1;
        final int y2 = y + height - 1;
        
        g.drawLine(x, y, x, y2); // left side
        g.drawLine(x, y2, x2, y2); // bottom
        g.drawLine(x2, y2, x2, y); // right side
    }

    @Override
    protected void paintContentAreaInnerBorder(final Graphics g, final int x, final int y, final int width, final int height) {
        if (width <= 0 || height <= 0) return;

        g.setColor(borderColour);
        g.drawRect(x, y, width - 1, height - 1);
    }

    @Override
    protected void paintTabAreaBackground(final Graphics g, final int x, final int y, final int width, final int height) {
        // The full tab area strip is filled with the content colour before the superclass paints
        // over it.
        g.setColor(contentAreaColour);
        g.fillRect(x, y, width, height);
        super.paintTabAreaBackground(g, x, y, width, height);
    }

    @Override
    protected void paintTabAreaBackgroundEast(final Graphics g, final int x, final int y, final int width, final int height) {
        if (width <= 0 || height <= 0) return;

        ((Graphics2D) g).setPaint(new GradientPaint(x, y, unselectedTabTopColour, x, y + height, unselectedTabBottomColour));
        g.fillRect(x, y, width, height);
    }

    @Override
    protected void paintTabAreaOuterBorder(final Graphics g, final int x, final int y, final int width, final int height) {
        if (width <= 0 || height <= 0) return;

        g.setColor(borderColour);
        g.drawRect(x, y, width - 1, height - 1);
    }

    @Override
    protected void paintTabBackground(final Graphics g, final int tabPlacement, final int tabIndex, final int x, final int y, final int width, final int height, final boolean isSelected) {
        // Each tab paints its own left arrow tip over its left edge, so the colour of that tip
        // depends on whether the tab before it is selected.
        if (width <= 0 || height <= 0) return;
        
        // The selected tab is filled with the content area colour
        if (isSelected) {
            g.setColor(contentAreaColour);
            
            //Paint selected tab
            if (tabIndex == 0) {
                // The first tab starts one pixel in, keeping the left border column clear; height
                // + 1 paints one row below the tab.
                g.fillRect(x + 1, y, width - 1, height + 1);
            }
            else {
                g.fillRect(x, y, width, height + 1);
            }
        
            // Paint the arrow tip of the preceding unselected tab on the left
            if (tabIndex > 0) {
                final Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                final Polygon arrow = new Polygon();
                arrow.addPoint(x, y);
                // The tip's middle point is rounded to the nearest pixel; for height 25, 25 / 2f +
                // 0.5f = 13, so the point is at y + 13.
                arrow.addPoint(x + ARROW_WIDTH, y + (int) (height / 2f + 0.5f));
                arrow.addPoint(x, y + height);
                
                g2.setPaint(new GradientPaint(x, y, unselectedTabTopColour, x, y + height, unselectedTabBottomColour));
                
                g2.fill(arrow);
                // Antialiasing is set to off here, not back to whatever it was before this call.
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            }
        } 
        
        // Paint the unselected tab with its gradient
        else {
            ((Graphics2D) g).setPaint(new GradientPaint(x, y, unselectedTabTopColour, x, y + height, unselectedTabBottomColour));
            if (tabIndex == 0) {
                // first tab
                g.fillRect(x+1, y, width-1, height);
            }
            else {
                g.fillRect(x, y, width, height);
                
                // When the preceding tab is selected, its arrow tip is painted in the content area colour
                if (tabPane.getSelectedIndex() == tabIndex - 1) {
                    final Graphics2D g2 = (Graphics2D)g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                    final Polygon arrow = new Polygon();
                    arrow.addPoint(x, y);
                    arrow.addPoint(x + ARROW_WIDTH, y + (int) (height / 2f + 0.5f));
                    arrow.addPoint(x, y + height);
                    g.setColor(contentAreaColour);
                    g2.fill(arrow);
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
                }
            }
        }
    }

    @Override
    protected void paintTabBorder(final Graphics g, final int tabPlacement, final int tabIndex, final int x, final int y, final int width, final int height, final boolean isSelected) {
        // The first tab draws no border of its own; each later tab draws the two edges of its left
        // arrow tip, using the same rounded midpoint as paintTabBackground.
        if (width <= 0 || height <= 0) return;

        if (tabIndex > 0) {
            final Graphics2D g2 = (Graphics2D)g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            
            g.setColor(borderColour);
            g.drawLine(x, y, x + ARROW_WIDTH, y + (int) (height / 2f + 0.5f)); //upper arrow edge
            g.drawLine(x + ARROW_WIDTH, y + (int) (height / 2f + 0.5f), x, y + height); //bottom arrow edge
            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            
            // Only the last tab draws a right edge, at x + width.
            if (tabIndex == (tabPane.getTabCount() - 1)) {
                g.drawLine(x + width, y, x + width, y + height); //right side of last tab
            }
        }
    }

    @Override
    protected void paintText(final Graphics g, final int tabPlacement, final Font font, final FontMetrics metrics, final int tabIndex, final String title, final Rectangle textRect, final boolean isSelected) {
        final Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        if (isSelected) {
            // The tab's foreground is set to the configured colour on every paint before the
            // superclass draws the title.
            tabPane.setForegroundAt(tabIndex, selectedFontColour);
            
            // Centre the text within the painted region
            final int vDifference = (int) selectedFontMetrics.getStringBounds(title, g).getWidth() - textRect.width;
            textRect.x -= vDifference / 2;
            textRect.x += 5;
            
            super.paintText(g, tabPlacement, selectedFont, selectedFontMetrics, tabIndex, title, textRect, isSelected);
        }
        
        else {
            tabPane.setForegroundAt(tabIndex, unselectedFontColour);
            
            // Centre the text within the painted region
            final int vDifference = (int) unselectedFontMetrics.getStringBounds(title, g).getWidth() - textRect.width;
            textRect.x -= vDifference / 2;
            textRect.x += 5;
            
            super.paintText(g, tabPlacement, unselectedFont, unselectedFontMetrics, tabIndex, title, textRect, isSelected);
        }
        // Text antialiasing is switched off after drawing, not restored to its earlier value.
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    }

    @Override
    protected void paintFocusIndicator(final Graphics g, final int tabPlacement, final Rectangle[] rectangles, final int tabIndex, final Rectangle iconRect, final Rectangle textRect, final boolean isSelected) {
        // There is no focus indicator for wizard panes
    }
}
