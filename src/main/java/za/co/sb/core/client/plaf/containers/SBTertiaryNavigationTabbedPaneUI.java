/*
 * A Swing look-and-feel delegate that draws a JTabbedPane as a flat navigation strip. installUI
 * reads fonts and colours from UIManager keys built from one prefix and sets the inherited insets
 * and shifts; uninstallUI clears them again. The paint overrides fill the tab area, its west and
 * east end pieces and each tab. Selected and rollover tabs get a 4-pixel bar on the edge that
 * matches the tab placement. Label layout left-aligns the icon and text, paintText adjusts the
 * text position and colour by selection state, and LEFT or RIGHT placement enforces a minimum tab
 * width. installUI must run before any paint method, because this class's colour fields are null
 * until then.
 */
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

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.View;

/**
 * Tertiary navigation-style <code>JTabbedPane</code> UI.
 */
public class SBTertiaryNavigationTabbedPaneUI extends SBAbstractTabbedPaneUI {
    //#region Class-level constants

    private static final String PROPERTY_PREFIX = "SBTertiaryNavigationTabbedPane";
    /**
     * Minimum tab width for LEFT or RIGHT placement. calculateTabWidth takes the larger of this
     * and the superclass width, so a tab measured at 100 becomes 145 and one measured at 200 stays
     * 200.
     */
    private static final int TAB_WIDTH = 145;
    /**
     * Used twice: as the left and right tab insets in installUI, and in paintText as an extra
     * rightward text shift when tabs are placed LEFT or RIGHT.
     */
    private static final int TEXT_LEFT_PADDING = 15;
    /**
     * Thickness in pixels of the bar that paintTabBackground draws on selected and rollover tabs.
     */
    private static final int TAB_HILIGHT_SIZE = 4;
    /**
     * Gap on every side between the tab bounds and the dashed focus rectangle. A 145x30 tab at
     * (0,0) gets a focus rectangle at (3,3) sized 139x24.
     */
    private static final int FOCUS_INSET = 3;

    //#endregion

    //#region Class-level properties

    private Color contentAreaColour;
    private Color tabAreaColour;
    private Color tabSelectedHighlightColour;
    private Color focusColour;
    /**
     * Derived in installUI as a brighter tabAreaColour. It draws the left or top edge of
     * unselected tabs and the bar on the east end of the tab area.
     */
    private Color tabUnselectedBorderTopColour;
    /**
     * Derived in installUI as a darker tabAreaColour. It draws the right or bottom edge of
     * unselected tabs and the bar on the west end of the tab area.
     */
    private Color tabUnselectedBorderBottomColour;

    //#endregion

    //#region Constructor

    /** Constructor */
    protected SBTertiaryNavigationTabbedPaneUI() {
        super();
    }

    //#endregion

    //#region Class overrides

    public static ComponentUI createUI(JComponent comp) {
        return new SBTertiaryNavigationTabbedPaneUI();
    }

    /**
     * Installs this SBTertiaryNavigationTabbedPaneUI on the specified component
     * @param comp - The <code>JComponent</code> on which this <code>ComponentUI</code> will
     *  be installed
     */
    @Override
    public void installUI(JComponent comp) {
        super.installUI(comp);

        // Every key is built from getPropertyPrefix(), so a subclass that overrides it reads its
        // own set of UIManager entries.
        selectedFont = UIManager.getFont(getPropertyPrefix() + ".selectedFont");
        unselectedFont = UIManager.getFont(getPropertyPrefix() + ".unselectedFont");
        selectedFontColour = UIManager.getColor(getPropertyPrefix() + ".selectedFontColour");
        unselectedFontColour = UIManager.getColor(getPropertyPrefix() + ".unselectedFontColour");

        contentAreaColour = UIManager.getColor(getPropertyPrefix() + ".contentAreaColour");
        tabAreaColour = UIManager.getColor(getPropertyPrefix() + ".tabAreaColour");
        tabSelectedHighlightColour = UIManager.getColor(getPropertyPrefix() + ".tabSelectedHighlightColour");
        focusColour = UIManager.getColor(getPropertyPrefix() + ".focusColour");

        // tabAreaColour must be present under its key, or calling brighter() here throws a
        // NullPointerException.
        tabUnselectedBorderTopColour = tabAreaColour.brighter();

        tabUnselectedBorderBottomColour = tabAreaColour.darker();

        // Tab runs do not overlap, and the tab strip is inset 12 pixels from each end.
        tabRunOverlay = 0;
        tabAreaInsets = new Insets(0, 12, 0, 12);

        // Tabs get 4 pixels above and below the label and TEXT_LEFT_PADDING on each side.
        tabInsets = new Insets(4, TEXT_LEFT_PADDING, 4, TEXT_LEFT_PADDING);
        // The content border and pad insets are all zero, so selected tabs are not enlarged and
        // the content sits flush against the tabs.
        contentBorderInsets = new Insets(0, 0, 0, 0);
        selectedTabPadInsets = new Insets(0, 0, 0, 0);
        tabPadInsets = new Insets(0, 0, 0, 0);

        tabXShift = 0;
        tabYShift = 0;

        // The metrics are cached once, from the fonts just read, for paintText. This needs tabPane
        // and the fonts, so it must come after super.installUI and the lookups above.
        selectedFontMetrics = tabPane.getFontMetrics(selectedFont);
        unselectedFontMetrics = tabPane.getFontMetrics(unselectedFont);
    }

    /**
     * Uninstalls this SBTertiaryNavigationTabbedPaneUI from the specified component
     * @param comp - The <code>JComponent</code> on which this <code>ComponentUI</code> will
     *  be uninstalled
     */
    @Override
    public void uninstallUI(JComponent comp) {
        // Drops each reference that installUI set, then delegates to the superclass last.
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
        tabUnselectedBorderBottomColour = null;
        tabUnselectedBorderTopColour = null;
        focusColour = null;
        tabAreaColour = null;
        contentAreaColour = null;
        unselectedFontColour = null;
        selectedFontColour = null;
        unselectedFont = null;
        selectedFont = null;

        super.uninstallUI(comp);
    }

    /**
     * Override to return the correct property prefix for this renderer
     * @return Correct prefix
     */
    protected String getPropertyPrefix() {
        return PROPERTY_PREFIX;
    }

    /**
     * Paint content area background
     */
    @Override
    protected void paintContentAreaBackground(Graphics graphics, int x, int y, int width, int height) {
        // Empty or negative areas are skipped here and in every other paint override.
        if (width <= 0 || height <= 0) {
            return;
        }

        graphics.setColor(contentAreaColour);
        graphics.fillRect(x, y, width, height);
    }

    /**
     * Paints tab area background
     */
    @Override
    protected void paintTabAreaBackgroundCenter(Graphics graphics, int x, int y, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }

        graphics.setColor(tabAreaColour);
        graphics.fillRect(x, y, width, height);
    }

    /**
     * Paints the west part of the tab area background
     */
    @Override
    protected void paintTabAreaBackgroundWest(Graphics graphics, int x, int y, int width, int height) {
        // West end piece of the tab area, drawn with the darker border colour.
        if (width <= 0 || height <= 0) {
            return;
        }

        // Filler
        graphics.setColor(tabAreaColour);
        graphics.fillRect(x, y, width, height);

        // 1 pixel bar
        graphics.setColor(tabUnselectedBorderBottomColour);

        // For TOP or BOTTOM the bar is the rightmost column, next to the first tab. For LEFT or
        // RIGHT it is the bottom row.
        switch (tabPane.getTabPlacement()) {
            case JTabbedPane.TOP:
            case JTabbedPane.BOTTOM:
                graphics.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
                break;

            default:
                graphics.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        }
    }

    /**
     * Paints the east part of the tab area background
     */
    @Override
    protected void paintTabAreaBackgroundEast(Graphics graphics, int x, int y, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }

        // Filler
        graphics.setColor(tabAreaColour);
        graphics.fillRect(x, y, width, height);

        // 1 pixel bar
        graphics.setColor(tabUnselectedBorderTopColour);

        // Mirrors the west piece with the brighter colour: the leftmost column for TOP or BOTTOM,
        // otherwise the top row.
        switch (tabPane.getTabPlacement()) {
            case JTabbedPane.TOP:
            case JTabbedPane.BOTTOM:
                graphics.drawLine(x, y, x, y + height - 1);
                break;

            default:
                graphics.drawLine(x, y, x + width - 1, y);
        }
    }

    /**
     * Paints background for the specified tab
     */
    @Override
    protected void paintTabBackground(Graphics graphics, int tabPlacement, int tabIndex, int x, int y, int width, int height, boolean isSelected) {
        if (width <= 0 || height <= 0) {
            return;
        }

        // A tab counts as grouped only when the pane implements GroupedIndexInterface and that
        // interface's index list contains this tab.
        boolean isGrouped = false;
        if (tabPane instanceof GroupedIndexInterface) {
            if (((GroupedIndexInterface) tabPane).getIndexesOfGroupedTabs().contains(tabIndex)) {
                isGrouped = true;
            }
        }

        // Grouped tabs use the same darker colour for both the rollover bar and the fill, so their
        // rollover shows no separate bar. Selected tabs ignore grouping.
        Color temporaryTabAreaColour = isGrouped ? tabAreaColour.darker() : tabAreaColour;
        Color temporaryTabSelectionHighlightColour = isGrouped ? tabAreaColour.darker() : tabSelectedHighlightColour;

        // The selected tab gets the highlight bar on the edge named by the placement, and the rest
        // is filled with the content colour so the tab merges into the content area. For example,
        // a TOP tab 145x30 at y=0 gets the bar in rows 0 to 3 and content fill from y=4 with
        // height 26. The default case covers RIGHT and puts the bar on the right edge.
        if (isSelected) {
            switch (tabPane.getTabPlacement()) {
                case JTabbedPane.TOP:
                    graphics.setColor(tabSelectedHighlightColour);
                    graphics.fillRect(x, y, width, TAB_HILIGHT_SIZE);
                    graphics.setColor(contentAreaColour);
                    graphics.fillRect(x, y + TAB_HILIGHT_SIZE, width, height - TAB_HILIGHT_SIZE);
                    break;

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

                default:
                    graphics.setColor(tabSelectedHighlightColour);
                    graphics.fillRect(x + width - TAB_HILIGHT_SIZE, y, TAB_HILIGHT_SIZE, height);
                    graphics.setColor(contentAreaColour);
                    graphics.fillRect(x, y, width - TAB_HILIGHT_SIZE, height);
                    break;
            }
        } else if (tabIndex == getRolloverTab() && tabPane.isEnabled()) {
            switch (tabPane.getTabPlacement()) {
                case JTabbedPane.TOP:
                    graphics.setColor(temporaryTabSelectionHighlightColour);
                    graphics.fillRect(x, y, width, TAB_HILIGHT_SIZE);
                    graphics.setColor(temporaryTabAreaColour);
                    graphics.fillRect(x, y + TAB_HILIGHT_SIZE, width, height - TAB_HILIGHT_SIZE);
                    break;

                case JTabbedPane.LEFT:
                    graphics.setColor(temporaryTabSelectionHighlightColour);
                    graphics.fillRect(x, y, TAB_HILIGHT_SIZE, height);
                    graphics.setColor(temporaryTabAreaColour);
                    graphics.fillRect(x + TAB_HILIGHT_SIZE, y, width - TAB_HILIGHT_SIZE, height);
                    break;

                case JTabbedPane.BOTTOM:
                    graphics.setColor(temporaryTabSelectionHighlightColour);
                    graphics.fillRect(x, y + height - TAB_HILIGHT_SIZE, width, TAB_HILIGHT_SIZE);
                    graphics.setColor(temporaryTabAreaColour);
                    graphics.fillRect(x, y, width, height - TAB_HILIGHT_SIZE);
                    break;

                default:
                    graphics.setColor(temporaryTabSelectionHighlightColour);
                    graphics.fillRect(x + width - TAB_HILIGHT_SIZE, y, TAB_HILIGHT_SIZE, height);
                    graphics.setColor(temporaryTabAreaColour);
                    graphics.fillRect(x, y, width - TAB_HILIGHT_SIZE, height);
                    break;
            }
        } else {
            // A plain unselected tab. Its height is reduced by one, so the bottom pixel row is
            // left unpainted whatever the placement.
            graphics.setColor(temporaryTabAreaColour);
            graphics.fillRect(x, y, width, height - 1);
        }
    }

    /**
     * Paints border around the specified tab (unselected tabs only)
     */
    @Override
    protected void paintTabBorder(Graphics graphics, int tabPlacement, int tabIndex, int x, int y, int width, int height, boolean isSelected) {
        if (width <= 0 || height <= 0) {
            return;
        }

        // Selected tabs get no border and blend into the content area.
        if (isSelected) {
            return;
        }

        // Orientation
        switch (tabPane.getTabPlacement()) {
            // For horizontal strips the brighter colour goes on the left column and the darker on
            // the right column, giving neighbouring tabs a groove between them. For vertical
            // strips the same pair goes on the top and bottom rows.
            case JTabbedPane.TOP:
            case JTabbedPane.BOTTOM:
                graphics.setColor(tabUnselectedBorderTopColour);
                graphics.drawLine(x, y, x, y + height - 1);

                graphics.setColor(tabUnselectedBorderBottomColour);
                graphics.drawLine(x + width - 1, y, x + width - 1, y + height - 1);

                break;

            default:
                graphics.setColor(tabUnselectedBorderTopColour);
                graphics.drawLine(x, y, x + width - 1, y);

                graphics.setColor(tabUnselectedBorderBottomColour);
                graphics.drawLine(x, y + height - 1, x + width - 1, y + height - 1);

                break;
        }
    }

    /**
     * Layout tab label (icon and text) within the area of the specified tab
     */
    @Override
    protected void layoutLabel(int tabPlacement, FontMetrics metrics, int tabIndex, String title, Icon icon, Rectangle tabRect, Rectangle iconRect, Rectangle textRect, boolean isSelected) {
        // layoutCompoundLabel writes the positions, so both rectangles start at the origin before
        // the call.
        textRect.x = textRect.y = iconRect.x = iconRect.y = 0;

        // An HTML title's View is placed under the "html" client property so that
        // layoutCompoundLabel measures the rendered HTML. It is removed right after the call so
        // that it does not affect other labels on the pane.
        View view = getTextViewForTab(tabIndex);
        if (view != null) {
            tabPane.putClientProperty("html", view);
        }

        // The label is centred vertically and left-aligned, with the text placed after the icon in
        // reading order and textIconGap pixels apart.
        SwingUtilities.layoutCompoundLabel(
            tabPane,
            metrics,
            title,
            icon,
            SwingUtilities.CENTER,
            SwingUtilities.LEFT,
            SwingUtilities.CENTER,
            SwingUtilities.LEADING,
            tabRect,
            iconRect,
            textRect,
            textIconGap
        );

        tabPane.putClientProperty("html", null);

        // The shifts from the inherited label-shift methods are applied equally to the icon and
        // the text, so the two stay aligned.
        int xNudge = getTabLabelShiftX(tabPlacement, tabIndex, isSelected);
        int yNudge = getTabLabelShiftY(tabPlacement, tabIndex, isSelected);
        iconRect.x += xNudge;
        iconRect.y += yNudge;
        textRect.x += xNudge;
        textRect.y += yNudge;
    }

    /**
     * Paints the text for the specified tab
     */
    @Override
    protected void paintText(Graphics graphics, int tabPlacement, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect, boolean isSelected) {
        // The font and metrics passed in are replaced with the cached ones for the selection
        // state.
        Font tabFont = isSelected ? selectedFont : unselectedFont;
        FontMetrics fontMetrics = isSelected ? selectedFontMetrics : unselectedFontMetrics;
        Color fontColour = isSelected ? selectedFontColour : unselectedFontColour;

        if (tabPane.getTabPlacement() == JTabbedPane.LEFT || tabPane.getTabPlacement() == JTabbedPane.RIGHT) {
            // Vertical tabs move the text a further 15 pixels to the right of the layout position.
            textRect.x += TEXT_LEFT_PADDING;
        } else {
            // Horizontal tabs move the text by half the difference between its measured width and
            // textRect. For example, a width of 80 against 70 moves it left by 5; a width of 60
            // against 70 moves it right by 5. Integer division truncates, so a difference of 5
            // moves it by 2.
            int vDifference = (int) fontMetrics.getStringBounds(title, graphics).getWidth() - textRect.width;
            textRect.x -= vDifference / 2;
        }

        // The tab's foreground is set before delegating, so the text is drawn in the colour for
        // its selection state.
        tabPane.setForegroundAt(tabIndex, fontColour);
        super.paintText(graphics, tabPlacement, tabFont, fontMetrics, tabIndex, title, textRect, isSelected);
    }

    /**
     * Paints the focus indicator for the selected tab
     * (the tab that contains the focused component, if there is one)
     */
    @Override
    protected void paintFocusIndicator(Graphics graphics, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect, Rectangle textRect, boolean isSelected) {
        // The indicator appears only when the tab pane itself owns focus, and only on the selected
        // tab.
        if (tabPane.hasFocus() && isSelected) {
            Graphics2D g2d = (Graphics2D) graphics;
            // Antialiasing is turned off so the 1-pixel dashes stay sharp.
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

            int x = rects[tabIndex].x;
            int y = rects[tabIndex].y;
            int width = rects[tabIndex].width;
            int height = rects[tabIndex].height;

            // With cornerInset at zero, only FOCUS_INSET shrinks the rectangle.
            int cornerInset = 0;

            Rectangle2D.Float focusShape = new Rectangle2D.Float(x + cornerInset + FOCUS_INSET, y + cornerInset + FOCUS_INSET, width - 2 * (cornerInset + FOCUS_INSET), height - 2 * (cornerInset + FOCUS_INSET));

            // A single-entry dash array of 1 alternates one pixel on and one pixel off, giving a
            // dotted outline.
            float[] dash = new float[] { 1f };
            BasicStroke dashed = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dash, 0.0f);

            g2d.setStroke(dashed);
            g2d.setColor(focusColour);

            g2d.draw(focusShape);

            focusShape = null;
        }
    }

    /**
     * Returns the width for the specified tab
     */
    @Override
    protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
        // Only LEFT or RIGHT placement enforces the TAB_WIDTH minimum. TOP and BOTTOM keep the
        // superclass width.
        if (tabPane.getTabPlacement() == JTabbedPane.LEFT || tabPane.getTabPlacement() == JTabbedPane.RIGHT) {
            return Math.max(TAB_WIDTH, super.calculateTabWidth(tabPlacement, tabIndex, metrics));
        } else {
            return super.calculateTabWidth(tabPlacement, tabIndex, metrics);
        }
    }

    //#endregion
}
