/*
 * Base Swing tabbed-pane look that splits the pane into a tab strip and a content area, and cuts
 * each into nine regions passed to empty hook methods for subclasses to paint. Every paint call
 * first rebuilds the tab rectangles in ensureCurrentLayout, then computes the tab-area size, then
 * the content-area size from it. It stores all four sizes in fields that the region painters and
 * the protected getters read, so those values are only current after a paint. Every tab is
 * measured with one set of font metrics, and after layout the unselected tabs are grown by
 * tabPadInsets. The class registers itself as mouse, motion and focus listener in installUI and
 * removes itself in uninstallUI, repainting when the hovered tab or the focus changes.
 */
package za.co.sb.core.client.plaf.containers;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Region hooks are named as if the tabs were on top: for every placement the north band is the one
 * lying against the tab area, and the other regions are named relative to it.
 */
public abstract class SBAbstractTabbedPaneUI extends BasicTabbedPaneUI implements MouseListener, MouseMotionListener, FocusListener {

	protected Font selectedFont = null, unselectedFont = null;
	protected Color selectedFontColour = null, unselectedFontColour = null;
	/**
	 * unselectedFontMetrics measures every tab's width, selected or not; see calculateTabWidth and
	 * calculateTabAreaWidth.
	 */
	protected FontMetrics selectedFontMetrics, unselectedFontMetrics;

	/**
	 * Index of the hovered tab when last checked, or -1 for none; set to -1 on install and
	 * uninstall, and restored by ensureCurrentLayout.
	 */
	protected int lastRolloverTab;

	/**
	 * Padding given as for top placement and rotated per placement. calculateTabHeight removes it
	 * from every unselected tab and ensureCurrentLayout adds it back around them; it is read with
	 * no null check, so it must be assigned before the first layout.
	 */
	protected Insets tabPadInsets;
	
	/**
	 * Label offsets applied to every tab, selected or not, in place of the inherited
	 * selection-dependent shift.
	 */
	protected int tabYShift, tabXShift;

	/**
	 * Set only by the calculate methods during paint, tab-area values before content-area ones,
	 * which subtract them; all are zero until the first paint.
	 */
	private int tabAreaWidth, tabAreaHeight, contentAreaWidth, contentAreaHeight;
	/**
	 * Single Insets object created lazily and reused by getContentBorderInsets on every call.
	 */
	private Insets currentContentBorderInsets;

	private static final boolean DEBUG_PAINT = false;
	
	private static final Color CENTER_BACKGROUND_COLOUR = new Color(255, 255, 0);
	private static final Color NORTH_BACKGROUND_COLOUR = new Color(255, 127, 127);
	private static final Color NORTHWEST_BACKGROUND_COLOUR = new Color(127, 127, 0);
	private static final Color WEST_BACKGROUND_COLOUR = new Color(255, 0, 127);
	private static final Color SOUTHWEST_BACKGROUND_COLOUR = new Color(127, 0, 0);
	private static final Color SOUTH_BACKGROUND_COLOUR = new Color(0, 127, 127);
	private static final Color SOUTHEAST_BACKGROUND_COLOUR = new Color(0, 127, 0);
	private static final Color EAST_BACKGROUND_COLOUR = new Color(0, 0, 127);
	private static final Color NORTHEAST_BACKGROUND_COLOUR = new Color(127, 255, 0);
	private static final Color OUTER_BORDER_COLOUR = new Color(255, 150, 0);
	private static final Color INNER_BORDER_COLOUR = new Color(0, 150, 255);
	private static final Color TAB_BORDER_COLOUR = new Color(150, 255, 150);
	private static final Color TAB_BACKGROUND_COLOUR = new Color(255, 255, 255);

	@Override
	public void installUI(JComponent comp) {
		// The inherited install runs first, so tabPane, which the listener methods read, is set
		// before any event can reach them.
		super.installUI(comp);
		comp.addMouseMotionListener(this);
		comp.addMouseListener(this);
		comp.addFocusListener(this);
		// No tab counts as hovered yet, so the first real rollover differs from -1 and causes a
		// repaint.
		lastRolloverTab = -1;
	}

	@Override
	public void uninstallUI(JComponent comp) {
		// Cleared here and in installUI, which is why ensureCurrentLayout saves the value before
		// the property change that can reinstall the UI.
		lastRolloverTab = -1;
		comp.removeFocusListener(this);
		comp.removeMouseListener(this);
		comp.removeMouseMotionListener(this);
		super.uninstallUI(comp);
	}
	
	/**
	 * Repaints the whole pane only when the hovered index differs from the last one seen, so moves
	 * within one tab cost nothing. Example: moving from tab 2 to empty strip space turns 2 into -1
	 * and repaints once; further moves there change nothing.
	 */
	private void checkRepaint() {
		int currentRolloverTab = getRolloverTab();
		if (currentRolloverTab != lastRolloverTab) {
			lastRolloverTab = currentRolloverTab;
			tabPane.repaint();
		}
	}
	
	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
		checkRepaint();
	}

	public void mouseExited(MouseEvent e) {
		checkRepaint();
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
		checkRepaint();
	}

	/**
	 * Focus changes repaint without checking, since the focus indicator depends on focus rather
	 * than on hover.
	 */
	public void focusGained(FocusEvent e) {
		tabPane.repaint();
	}

	public void focusLost(FocusEvent e) {
		tabPane.repaint();
	}
	
	/**
	 * For top or bottom tabs the width is the sum of all tab widths, capped at the pane width
	 * inside the left and right tab-area insets. For left or right tabs it is the widest tab,
	 * widened by the inherited run-count formula in wrap layout. Example: three 80-wide tabs in a
	 * 200-wide pane with insets 2 and 3 give min(240, 195) = 195.
	 */
	private void calculateTabAreaWidth() {
		switch (tabPane.getTabPlacement()) {
		case TOP:
		case BOTTOM:
			tabAreaWidth = 0;
			// Each tab goes through the calculateTabWidth override below, so the sum does not
			// change with the selection.
			for (int tabIndex=0;tabIndex<tabPane.getTabCount();tabIndex++)
				tabAreaWidth += calculateTabWidth(tabPane.getTabPlacement(), tabIndex, unselectedFontMetrics);
			tabAreaWidth = Math.min(tabAreaWidth, tabPane.getWidth()-tabAreaInsets.left-tabAreaInsets.right);
			break;
		case LEFT:
		case RIGHT:
		default:
			tabAreaWidth = calculateMaxTabWidth(tabPane.getTabPlacement());
			if (tabPane.getTabLayoutPolicy() == JTabbedPane.WRAP_TAB_LAYOUT)
				tabAreaWidth = calculateTabAreaWidth(tabPane.getTabPlacement(), getTabRunCount(tabPane), tabAreaWidth);
			if (tabPane.getTabLayoutPolicy() == JTabbedPane.SCROLL_TAB_LAYOUT)
				tabAreaWidth += tabAreaInsets.top+tabAreaInsets.bottom; // TODO: Figure out why we have to compensate here!?!?!
			break;
		}
	}
	
	/**
	 * For top or bottom tabs the height is the tallest tab, or in wrap layout the run total from
	 * the inherited width formula less the left and right insets; the top and bottom tab-area
	 * insets are then added. For side tabs it is all tabs stacked, capped at the pane height less
	 * tabAreaInsets.left and .right. Example: 5 tabs of 24 in a 100-high pane with insets 2 and 3
	 * give min(120, 95) = 95.
	 */
	private void calculateTabAreaHeight() {
		switch (tabPane.getTabPlacement()) {
		case TOP:
		case BOTTOM:
			tabAreaHeight = calculateMaxTabHeight(tabPane.getTabPlacement());
			if (tabPane.getTabLayoutPolicy() == JTabbedPane.WRAP_TAB_LAYOUT)
				tabAreaHeight = calculateTabAreaWidth(tabPane.getTabPlacement(), getTabRunCount(tabPane), tabAreaHeight)-tabAreaInsets.left-tabAreaInsets.right;
			tabAreaHeight = tabAreaHeight+tabAreaInsets.top+tabAreaInsets.bottom;
			break;
		case LEFT:
		case RIGHT:
		default:
			tabAreaHeight = Math.min((tabPane.getTabCount()*calculateMaxTabHeight(tabPane.getTabPlacement())), tabPane.getHeight()-tabAreaInsets.left-tabAreaInsets.right);
			break;
		}
	}

	/**
	 * Content takes the full width when tabs sit above or below, otherwise what the tab strip
	 * leaves; tabAreaWidth must already be current.
	 */
	private void calculateContentAreaWidth() {
		switch (tabPane.getTabPlacement()) {
		case TOP:
		case BOTTOM:
			contentAreaWidth = tabPane.getWidth();
			break;
		case LEFT:
		case RIGHT:
		default:
			contentAreaWidth = tabPane.getWidth()-tabAreaWidth;
			break;
		}
	}

	/**
	 * Content takes the full height for side tabs, otherwise what the tab strip leaves;
	 * tabAreaHeight must already be current.
	 */
	private void calculateContentAreaHeight() {
		switch (tabPane.getTabPlacement()) {
		case TOP:
		case BOTTOM:
			contentAreaHeight = tabPane.getHeight()-tabAreaHeight;
			break;
		case LEFT:
		case RIGHT:
		default:
			contentAreaHeight = tabPane.getHeight();
			break;
		}
	}
		
	/**
	 * Puts a strip of the stored tab-area size against the edge named by the placement and
	 * stretches it over the pane's other dimension. Example: BOTTOM, 400x300 pane, tabAreaHeight
	 * 30 gives (0, 270, 400, 30).
	 */
	private Rectangle getTabAreaBounds() {
		int boundsX, boundsY, width, height;
		switch (tabPane.getTabPlacement()) {
		case TOP:
			boundsX = 0;
			boundsY = 0;
			width = tabPane.getWidth();
			height = tabAreaHeight;
			break;
		case LEFT:
			boundsX = 0;
			boundsY = 0;
			width = tabAreaWidth;
			height = tabPane.getHeight();
			break;
		case BOTTOM:
			boundsX = 0;
			boundsY = tabPane.getHeight()-tabAreaHeight;
			width = tabPane.getWidth();
			height = tabAreaHeight;
			break;
		case RIGHT:
		default:
			boundsX = tabPane.getWidth()-tabAreaWidth;
			boundsY = 0;
			width = tabAreaWidth;
			height = tabPane.getHeight();
			break;
		}
		return new Rectangle(boundsX, boundsY, width, height);
	}
	
	/**
	 * Returns the part of the pane not covered by getTabAreaBounds, so the two rectangles tile the
	 * pane. Example: TOP, 400x300, tabAreaHeight 30 gives (0, 30, 400, 270); LEFT with
	 * tabAreaWidth 90 gives (90, 0, 310, 300).
	 */
	private Rectangle getContentAreaBounds() {
		int boundsX, boundsY, width, height;
		switch (tabPane.getTabPlacement()) {
		case TOP:
			boundsX = 0;
			boundsY = tabAreaHeight;
			width = tabPane.getWidth();
			height = tabPane.getHeight()-tabAreaHeight;
			break;
		case LEFT:
			boundsX = tabAreaWidth;
			boundsY = 0;
			width = tabPane.getWidth()-tabAreaWidth;
			height = tabPane.getHeight();
			break;
		case BOTTOM:
			boundsX = 0;
			boundsY = 0;
			width = tabPane.getWidth();
			height = tabPane.getHeight()-tabAreaHeight;
			break;
		case RIGHT:
		default:
			boundsX = 0;
			boundsY = 0;
			width = tabPane.getWidth()-tabAreaWidth;
			height = tabPane.getHeight();
			break;
		}
		return new Rectangle(boundsX, boundsY, width, height);
	}
		
	/**
	 * Shrinks a rectangle by insets given as (top, left, bottom, right). Example: (10, 20, 100,
	 * 50) with Insets(5, 3, 2, 4) gives (13, 25, 93, 43). Width or height goes negative when the
	 * insets exceed the size, and the region painters pass such values on unchecked.
	 */
	private Rectangle getChildBounds(Rectangle containerBounds, Insets insets) {
		return new Rectangle(containerBounds.x+insets.left, containerBounds.y+insets.top, containerBounds.width-insets.left-insets.right, containerBounds.height-insets.top-insets.bottom);
	}

	protected void ensureCurrentLayout()  {
		// Saved because the property change below can reinstall the UI, and both installUI and
		// uninstallUI set lastRolloverTab to -1.
		int rolloverTab = lastRolloverTab;
		int tabLayoutPolicy = tabPane.getTabLayoutPolicy();
		// WRAP_TAB_LAYOUT is 0 and SCROLL_TAB_LAYOUT is 1, so the old value is always the other
		// policy. For example, policy 0 is sent with old value 1. Property changes with equal old
		// and new values are dropped, so this guarantees the event is delivered. The event makes
		// the basic UI reinstall itself; in SCROLL_TAB_LAYOUT that replaces the scroll components,
		// whose layout repaints the pane, so it is fired in wrap layout only.
		if (tabLayoutPolicy == JTabbedPane.WRAP_TAB_LAYOUT)
			tabPane.firePropertyChange("tabLayoutPolicy", (tabLayoutPolicy + 1) % 2, tabLayoutPolicy); // This call forces a recalculation of rects
		// Validates only when the pane is invalid, so the children are laid out before the tab
		// rectangles are recomputed.
		if (!tabPane.isValid())
			tabPane.validate();
		// The cast expects the inherited layout manager; a layout of another type would throw
		// ClassCastException.
		TabbedPaneLayout layout = (TabbedPaneLayout) tabPane.getLayout();
		layout.calculateLayoutInfo();
		int tabCount = tabPane.getTabCount();
		int selectedIndex = tabPane.getSelectedIndex();
		Insets insets;
		Rectangle rect;
		// The selected tab is skipped and keeps the height that calculateTabHeight cut by
		// selectedTabPadInsets. Each other tab gets back the top and bottom that
		// calculateTabHeight removed and is also widened by left and right, growing outward.
		// Example: rect (10, 2, 80, 20) with insets top 2, left 1, bottom 1, right 1 becomes (9,
		// 0, 82, 23).
		for (int index=0;index<tabCount;index++) {
			if (index != selectedIndex) {
				// rects is the inherited array, so the rectangles are edited in place and the
				// change reaches both tab painting and tab lookup.
				rect = rects[index];
				insets = new Insets(0,0,0,0);
				rotateInsets(tabPadInsets, insets, tabPane.getTabPlacement());
				rect.x = rect.x-insets.left;
				// Clamped at zero so that negative insets cannot produce a negative size.
				rect.width = Math.max(rect.width+insets.left+insets.right, 0);
				rect.y = rect.y-insets.top;
				rect.height = Math.max(rect.height+insets.top+insets.bottom, 0);
			}
		}
		// Puts back the hovered tab that a reinstall would have cleared, both here and in the
		// inherited rollover state, so the highlight survives the forced relayout.
		lastRolloverTab = rolloverTab;		
		setRolloverTab(lastRolloverTab);
	}

	@Override
	public void paint(Graphics graphix, JComponent comp) {
		
		// Order matters: layout first, then tab-area sizes, then content sizes, which subtract the
		// tab-area ones; both bounds methods read all four.
		ensureCurrentLayout();
		calculateTabAreaWidth();
		calculateTabAreaHeight();
		calculateContentAreaWidth();
		calculateContentAreaHeight();
		
		Rectangle contentAreaBounds = getContentAreaBounds();
		Rectangle tabAreaBounds = getTabAreaBounds();
		
		// Content is painted before the tab area, so where the two overlap the tab area and its
		// tabs are drawn on top.
		paintContentAreaBackground(graphix, contentAreaBounds.x, contentAreaBounds.y, contentAreaBounds.width, contentAreaBounds.height);
		paintContentAreaBorder(graphix, contentAreaBounds.x, contentAreaBounds.y, contentAreaBounds.width, contentAreaBounds.height);
		paintTabAreaBackground(graphix, tabAreaBounds.x, tabAreaBounds.y, tabAreaBounds.width, tabAreaBounds.height);
		paintTabAreaBorder(graphix, tabAreaBounds.x, tabAreaBounds.y, tabAreaBounds.width, tabAreaBounds.height);

		// In scroll layout the tabs are not painted from here; only in wrap layout are they drawn
		// onto this Graphics.
		if (tabPane.getTabLayoutPolicy() == JTabbedPane.WRAP_TAB_LAYOUT)
			paintTabArea(graphix, tabPane.getTabPlacement(), tabPane.getSelectedIndex());
	}
	
	/**
	 * Cuts the content area into a centre and eight surrounding bands whose thickness comes from
	 * the rotated contentBorderInsets, then hands each to its hook; an empty area paints nothing.
	 * Example: TOP with bounds (0, 30, 400, 270) and insets (2, 2, 3, 3) gives centre (2, 32, 395,
	 * 265), north (2, 30, 395, 2) and north-west (0, 30, 2, 2).
	 */
	protected void paintContentAreaBackground(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
		if ((boundsWidth > 0) && (boundsHeight > 0)) {
			Rectangle parentBounds = new Rectangle(boundsX, boundsY, boundsWidth, boundsHeight);
			int width, height;
			// The top and bottom cases size bands from the stored content size and the side cases
			// mostly from the given bounds; when called from paint both are equal.
			int areaWidth = contentAreaWidth;
			int areaHeight = contentAreaHeight;
			Insets insets = new Insets(0,0,0,0);
			rotateInsets(contentBorderInsets, insets, tabPane.getTabPlacement());
			Rectangle centerBounds, northBounds, northWestBounds, westBounds, southWestBounds, southBounds, southEastBounds, eastBounds, northEastBounds;
			
			switch (tabPane.getTabPlacement()) {
			case TOP:
				height = areaHeight;
				width = areaWidth;
				centerBounds			= getChildBounds(parentBounds, new Insets(insets.top, insets.left, insets.bottom, insets.right));
				northBounds				= getChildBounds(parentBounds, new Insets(0, insets.left, height-insets.top, insets.right));
				northWestBounds			= getChildBounds(parentBounds, new Insets(0, 0, height-insets.top, boundsWidth-insets.left));
				westBounds				= getChildBounds(parentBounds, new Insets(insets.top, 0, insets.bottom, boundsWidth-insets.left));
				southWestBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, 0, 0, boundsWidth-insets.left));
				southBounds				= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, insets.left, 0, insets.right));
				southEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, width-insets.right, 0, 0));
				eastBounds				= getChildBounds(parentBounds, new Insets(insets.top, width-insets.right, insets.bottom, 0));
				northEastBounds			= getChildBounds(parentBounds, new Insets(0, width-insets.right, height-insets.top, 0));
				break;
			case LEFT:
				height = boundsHeight;
				width = boundsWidth;
				centerBounds			= getChildBounds(parentBounds, new Insets(insets.top, insets.left, insets.bottom, insets.right));
				northBounds				= getChildBounds(parentBounds, new Insets(insets.top, 0, insets.bottom, boundsWidth-insets.left));
				northWestBounds			= getChildBounds(parentBounds, new Insets(0, 0, height-insets.top, boundsWidth-insets.left));
				westBounds				= getChildBounds(parentBounds, new Insets(0, insets.left, height-insets.top, insets.right));
				southWestBounds			= getChildBounds(parentBounds, new Insets(0, width-insets.right, height-insets.top, 0));
				southBounds				= getChildBounds(parentBounds, new Insets(insets.top, width-insets.right, insets.bottom, 0));
				southEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, width-insets.right, 0, 0));
				eastBounds				= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, insets.left, 0, insets.right));
				northEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, 0, 0, boundsWidth-insets.left));
				break;
			case BOTTOM:
				height = areaHeight;
				width = areaWidth;
				centerBounds			= getChildBounds(parentBounds, new Insets(insets.top, insets.left, insets.bottom, insets.right));
				northBounds				= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, insets.left, 0, insets.right));
				northWestBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, 0, 0, boundsWidth-insets.left));
				westBounds				= getChildBounds(parentBounds, new Insets(insets.top, 0, insets.bottom, boundsWidth-insets.left));
				southWestBounds			= getChildBounds(parentBounds, new Insets(0, 0, height-insets.top, boundsWidth-insets.left));
				southBounds				= getChildBounds(parentBounds, new Insets(0, insets.left, height-insets.top, insets.right));
				southEastBounds			= getChildBounds(parentBounds, new Insets(0, width-insets.right, height-insets.top, 0));
				eastBounds				= getChildBounds(parentBounds, new Insets(insets.top, width-insets.right, insets.bottom, 0));
				northEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, width-insets.right, 0, 0));
				break;
			case RIGHT:
			default:
				height = boundsHeight;
				width = boundsWidth;
				centerBounds			= getChildBounds(parentBounds, new Insets(insets.top, insets.left, insets.bottom, insets.right));
				northBounds				= getChildBounds(parentBounds, new Insets(insets.top, width-insets.right, insets.bottom, 0));
				northWestBounds			= getChildBounds(parentBounds, new Insets(0, width-insets.right, height-insets.top, 0));
				westBounds				= getChildBounds(parentBounds, new Insets(0, insets.left, height-insets.top, insets.right));
				southWestBounds			= getChildBounds(parentBounds, new Insets(0, 0, height-insets.top, boundsWidth-insets.left));
				southBounds				= getChildBounds(parentBounds, new Insets(insets.top, 0, insets.bottom, boundsWidth-insets.left));
				southEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, 0, 0, boundsWidth-insets.left));
				eastBounds				= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, insets.left, 0, insets.right));
				northEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, width-insets.right, 0, 0));
				break;
			}
			// Every hook is called even for bands of zero or negative size, so hooks must check
			// sizes themselves.
			paintContentAreaBackgroundCenter(graphix, centerBounds.x, centerBounds.y, centerBounds.width, centerBounds.height);
			paintContentAreaBackgroundNorth(graphix, northBounds.x, northBounds.y, northBounds.width, northBounds.height);
			paintContentAreaBackgroundNorthWest(graphix, northWestBounds.x, northWestBounds.y, northWestBounds.width, northWestBounds.height);
			paintContentAreaBackgroundWest(graphix, westBounds.x, westBounds.y, westBounds.width, westBounds.height);
			paintContentAreaBackgroundSouthWest(graphix, southWestBounds.x, southWestBounds.y, southWestBounds.width, southWestBounds.height);
			paintContentAreaBackgroundSouth(graphix, southBounds.x, southBounds.y, southBounds.width, southBounds.height);
			paintContentAreaBackgroundSouthEast(graphix, southEastBounds.x, southEastBounds.y, southEastBounds.width, southEastBounds.height);
			paintContentAreaBackgroundEast(graphix, eastBounds.x, eastBounds.y, eastBounds.width, eastBounds.height);
			paintContentAreaBackgroundNorthEast(graphix, northEastBounds.x, northEastBounds.y, northEastBounds.width, northEastBounds.height);
		}
	}
	
	/**
	 * Region hooks draw nothing here; subclasses override the ones they need.
	 */
	protected void paintContentAreaBackgroundCenter(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintContentAreaBackgroundNorth(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintContentAreaBackgroundNorthWest(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintContentAreaBackgroundWest(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintContentAreaBackgroundSouthWest(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintContentAreaBackgroundSouth(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintContentAreaBackgroundSouthEast(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintContentAreaBackgroundEast(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintContentAreaBackgroundNorthEast(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	/**
	 * The outer hook gets the whole content area, and the inner hook gets the centre region grown
	 * by one pixel on each side, so a one-pixel frame drawn along its edges sits just outside the
	 * centre. Example: centre (2, 32, 395, 265) becomes (1, 31, 397, 267).
	 */
	protected void paintContentAreaBorder(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
		if ((boundsWidth > 0) && (boundsHeight > 0)) {
			paintContentAreaOuterBorder(graphix, boundsX, boundsY, boundsWidth, boundsHeight);
			Insets insets = new Insets(0,0,0,0);
			rotateInsets(contentBorderInsets, insets, tabPane.getTabPlacement());
			Rectangle parentBounds = new Rectangle(boundsX, boundsY, boundsWidth, boundsHeight);
			Rectangle innerBounds = getChildBounds(parentBounds, insets);
			paintContentAreaInnerBorder(graphix, innerBounds.x-1, innerBounds.y-1, innerBounds.width+2, innerBounds.height+2);
		}
	}
	
	protected void paintContentAreaOuterBorder(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintContentAreaInnerBorder(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	/**
	 * Uses the same nine-way split with the rotated tabAreaInsets, except that along the strip the
	 * centre spans only the tabs' extent (tabAreaWidth or tabAreaHeight), and the east band takes
	 * the remaining strip beyond the tabs. Example: TOP with bounds (0, 0, 400, 30), tabAreaWidth
	 * 250 and insets (2, 2, 3, 3) gives centre (2, 2, 250, 25) and east (252, 2, 148, 25).
	 */
	protected void paintTabAreaBackground(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
		if ((boundsWidth > 0) && (boundsHeight > 0)) {
			Rectangle parentBounds = new Rectangle(boundsX, boundsY, boundsWidth, boundsHeight);
			int width, height;
			int areaWidth = tabAreaWidth;
			int areaHeight = tabAreaHeight;
			Insets insets = new Insets(0,0,0,0);
			rotateInsets(tabAreaInsets, insets, tabPane.getTabPlacement());
			Rectangle centerBounds, northBounds, northWestBounds, westBounds, southWestBounds, southBounds, southEastBounds, eastBounds, northEastBounds;
			switch (tabPane.getTabPlacement()) {
			case TOP:
				height = areaHeight;
				width = areaWidth;
				centerBounds			= getChildBounds(parentBounds, new Insets(insets.top, insets.left, insets.bottom, boundsWidth-width-insets.left));
				northBounds				= getChildBounds(parentBounds, new Insets(0, insets.left, height-insets.top, boundsWidth-width-insets.left));
				northWestBounds			= getChildBounds(parentBounds, new Insets(0, 0, height-insets.top, boundsWidth-insets.left));
				westBounds				= getChildBounds(parentBounds, new Insets(insets.top, 0, insets.bottom, boundsWidth-insets.left));
				southWestBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, 0, 0, boundsWidth-insets.left));
				southBounds				= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, insets.left, 0, boundsWidth-width-insets.left));
				southEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, width+insets.left, 0, 0));
				eastBounds				= getChildBounds(parentBounds, new Insets(insets.top, width+insets.left, insets.bottom, 0));
				northEastBounds			= getChildBounds(parentBounds, new Insets(0, width+insets.left, height-insets.top, 0));
				break;
			case LEFT:
				height = boundsHeight;
				width = boundsWidth;
				centerBounds			= getChildBounds(parentBounds, new Insets(insets.top, insets.left, boundsHeight-areaHeight-insets.top, insets.right));
				northBounds				= getChildBounds(parentBounds, new Insets(insets.top, 0, boundsHeight-areaHeight-insets.top, boundsWidth-insets.left));
				northWestBounds			= getChildBounds(parentBounds, new Insets(0, 0, height-insets.top, boundsWidth-insets.left));
				westBounds				= getChildBounds(parentBounds, new Insets(0, insets.left, height-insets.top, insets.right));
				southWestBounds			= getChildBounds(parentBounds, new Insets(0, width-insets.right, height-insets.top, 0));
				southBounds				= getChildBounds(parentBounds, new Insets(insets.top, width-insets.right, boundsHeight-areaHeight-insets.top, 0));
				southEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight+insets.top, width-insets.right, 0, 0));
				eastBounds				= getChildBounds(parentBounds, new Insets(areaHeight+insets.top, insets.left, 0, insets.right));
				northEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight+insets.top, 0, 0, boundsWidth-insets.left));
				break;
			case BOTTOM:
				height = areaHeight;
				width = areaWidth;
				centerBounds			= getChildBounds(parentBounds, new Insets(insets.top, insets.left, insets.bottom, boundsWidth-width-insets.left));
				northBounds				= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, insets.left, 0, boundsWidth-width-insets.left));
				northWestBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, 0, 0, boundsWidth-insets.left));
				westBounds				= getChildBounds(parentBounds, new Insets(insets.top, 0, insets.bottom, boundsWidth-insets.left));
				southWestBounds			= getChildBounds(parentBounds, new Insets(0, 0, height-insets.top, boundsWidth-insets.left));
				southBounds				= getChildBounds(parentBounds, new Insets(0, insets.left, height-insets.top, boundsWidth-width-insets.left));
				southEastBounds			= getChildBounds(parentBounds, new Insets(0, width+insets.left, height-insets.top, 0));
				eastBounds				= getChildBounds(parentBounds, new Insets(insets.top, width+insets.left, insets.bottom, 0));
				northEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight-insets.bottom, width+insets.left, 0, 0));
				break;
			case RIGHT:
			default:
				height = boundsHeight;
				width = boundsWidth;
				centerBounds			= getChildBounds(parentBounds, new Insets(insets.top, insets.left, height-areaHeight-insets.top, insets.right));
				northBounds				= getChildBounds(parentBounds, new Insets(insets.top, width-insets.right, height-areaHeight-insets.top, 0));
				northWestBounds			= getChildBounds(parentBounds, new Insets(0, width-insets.right, height-insets.top, 0));
				westBounds				= getChildBounds(parentBounds, new Insets(0, insets.left, height-insets.top, insets.right));
				southWestBounds			= getChildBounds(parentBounds, new Insets(0, 0, height-insets.top, boundsWidth-insets.left));
				southBounds				= getChildBounds(parentBounds, new Insets(insets.top, 0, height-areaHeight-insets.top, boundsWidth-insets.left));
				southEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight+insets.top, 0, 0, boundsWidth-insets.left));
				eastBounds				= getChildBounds(parentBounds, new Insets(areaHeight+insets.top, insets.left, 0, insets.right));
				northEastBounds			= getChildBounds(parentBounds, new Insets(areaHeight+insets.top, width-insets.right, 0, 0));
				break;
			}
			paintTabAreaBackgroundCenter(graphix, centerBounds.x, centerBounds.y, centerBounds.width, centerBounds.height);
			paintTabAreaBackgroundNorth(graphix, northBounds.x, northBounds.y, northBounds.width, northBounds.height);
			paintTabAreaBackgroundNorthWest(graphix, northWestBounds.x, northWestBounds.y, northWestBounds.width, northWestBounds.height);
			paintTabAreaBackgroundWest(graphix, westBounds.x, westBounds.y, westBounds.width, westBounds.height);
			paintTabAreaBackgroundSouthWest(graphix, southWestBounds.x, southWestBounds.y, southWestBounds.width, southWestBounds.height);
			paintTabAreaBackgroundSouth(graphix, southBounds.x, southBounds.y, southBounds.width, southBounds.height);
			paintTabAreaBackgroundSouthEast(graphix, southEastBounds.x, southEastBounds.y, southEastBounds.width, southEastBounds.height);
			paintTabAreaBackgroundEast(graphix, eastBounds.x, eastBounds.y, eastBounds.width, eastBounds.height);
			paintTabAreaBackgroundNorthEast(graphix, northEastBounds.x, northEastBounds.y, northEastBounds.width, northEastBounds.height);
		}
	}

	protected void paintTabAreaBackgroundCenter(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintTabAreaBackgroundNorth(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintTabAreaBackgroundNorthWest(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintTabAreaBackgroundWest(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintTabAreaBackgroundSouthWest(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintTabAreaBackgroundSouth(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintTabAreaBackgroundSouthEast(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintTabAreaBackgroundEast(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintTabAreaBackgroundNorthEast(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}
	
	/**
	 * Works like the content border, but before it is grown by one pixel on each side the inner
	 * rectangle is cut to the tabs' extent, matching the tab-area centre region.
	 */
	protected void paintTabAreaBorder(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
		if ((boundsWidth > 0) && (boundsHeight > 0)) {
			paintTabAreaOuterBorder(graphix, boundsX, boundsY, boundsWidth, boundsHeight);
			Insets insets = new Insets(0,0,0,0);
			rotateInsets(tabAreaInsets, insets, tabPane.getTabPlacement());
			Rectangle parentBounds = new Rectangle(boundsX, boundsY, boundsWidth, boundsHeight);
			Rectangle innerBounds;
			switch (tabPane.getTabPlacement()) {
			case TOP:
			case BOTTOM:
				innerBounds = getChildBounds(parentBounds, new Insets(insets.top, insets.left, insets.bottom, boundsWidth-tabAreaWidth-insets.left));
				break;
			case LEFT:
			case RIGHT:
			default:
				innerBounds = getChildBounds(parentBounds, new Insets(insets.top, insets.left, boundsHeight-tabAreaHeight-insets.top, insets.right));
				break;
			}
			paintTabAreaInnerBorder(graphix, innerBounds.x-1, innerBounds.y-1, innerBounds.width+2, innerBounds.height+2);
		}
	}
	
	protected void paintTabAreaOuterBorder(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	protected void paintTabAreaInnerBorder(Graphics graphix, int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
	}

	/**
	 * These overrides keep the inherited painting and exist as override points for subclasses.
	 */
	@Override
	protected void paintTabArea(Graphics graphix, int tabPlacement, int selectedIndex) {
		super.paintTabArea(graphix, tabPlacement, selectedIndex);
	}

	@Override
	protected void paintTab(Graphics graphix, int tabPlacement, Rectangle[] rects, int index, Rectangle iconRect, Rectangle textRect) {
		super.paintTab(graphix, tabPlacement, rects, index, iconRect, textRect);
	}

	/**
	 * Left empty, so the inherited code draws no tab background; subclasses draw it.
	 */
	@Override
	protected void paintTabBackground(Graphics graphix, int tabPlacement, int tabIndex, int boundsX, int boundsY, int boundsWidth, int boundsHeight, boolean isSelected) {
	}
	
	/**
	 * Left empty, so the inherited code draws no tab border; subclasses draw it.
	 */
	@Override
	protected void paintTabBorder(Graphics graphix, int tabPlacement, int tabIndex, int boundsX, int boundsY, int boundsWidth, int boundsHeight, boolean isSelected) {
	}

	@Override
	protected void paintText(Graphics graphix, int tabPlacement, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect, boolean isSelected) {
		super.paintText(graphix, tabPlacement, font, metrics, tabIndex, title, textRect, isSelected);
	}

	/**
	 * Draws nothing, so tab icons are not shown unless a subclass overrides this, while the
	 * inherited size calculations still count them.
	 */
	@Override
	protected void paintIcon(Graphics graphix, int tabPlacement, int tabIndex, Icon icon, Rectangle iconRect, boolean isSelected) {
	}
	
	@Override
	protected void paintFocusIndicator(Graphics graphix, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect, Rectangle textRect, boolean isSelected) {
		super.paintFocusIndicator(graphix, tabPlacement, rects, tabIndex, iconRect, textRect, isSelected);
	}

	@Override
	protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
		return super.calculateTabWidth(tabPlacement, tabIndex, unselectedFontMetrics);
	}

	@Override
	protected int calculateTabHeight(int tabPlacement, int tabIndex, int fontHeight) {
		Insets insets = new Insets(0,0,0,0);
		rotateInsets((tabIndex == tabPane.getSelectedIndex()) ? selectedTabPadInsets : tabPadInsets, insets, tabPlacement);
		return super.calculateTabHeight(tabPlacement, tabIndex, fontHeight)-(insets.top+insets.bottom);
	}

	@Override
	protected int getTabLabelShiftY(int tabPlacement, int tabIndex, boolean isSelected) {
		return tabYShift;
	}

	@Override
	protected int getTabLabelShiftX(int tabPlacement, int tabIndex, boolean isSelected) {
		return tabXShift;
	}

	@Override
	protected Insets getContentBorderInsets(int tabPlacement) {
		if (currentContentBorderInsets == null)
			currentContentBorderInsets = new Insets(0,0,0,0);
		rotateInsets(contentBorderInsets, currentContentBorderInsets, tabPlacement);
		return currentContentBorderInsets;
	}
	
	/**
	 * These getters return values stored by the last paint; they are zero before the first paint
	 * and can lag a resize until the next one.
	 */
	protected int getContentAreaHeight() {
		return contentAreaHeight;
	}

	protected int getContentAreaWidth() {
		return contentAreaWidth;
	}

	protected int getTabAreaHeight() {
		return tabAreaHeight;
	}

	protected int getTabAreaWidth() {
		return tabAreaWidth;
	}
	
}
