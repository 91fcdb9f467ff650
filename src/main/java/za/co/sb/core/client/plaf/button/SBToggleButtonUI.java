package za.co.sb.core.client.plaf.button;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * PLAF toggle button UI with an icon area on the left and wrapped text on the right.
 * 
 */
public class SBToggleButtonUI extends BasicToggleButtonUI implements ChangeListener, FocusListener {
	/**
	 * All colours, fonts and the input map are read under this prefix, e.g.
	 * "SBToggleButton.borderColour".
	 */
	private static final String PROPERTY_PREFIX = "SBToggleButton";
	/**
	 * Overlap, in pixels, added on each side of the divider between the left and right areas.
	 */
	private static final float AREA_ERROR_OFFSET = 1f;
	private static final int ICON_PADDING = 5;
	private static final int CORNER_INSET = 6;
	private static final int FOCUS_INSET = 2;
	/**
	 * One pixel outside the normal area, so the rollover outline and shadow sit just beyond the
	 * resting button.
	 */
	private static final int MOUSE_OVER_CORNER_INSET = CORNER_INSET - 1;

	/**
	 * unknown is the state after uninstallUI. selected and unselected mirror the button's model.
	 */
	private enum State {
		unknown, selected, unselected
	}

	private static final int ARC_RADIUS = 8;

	/**
	 * -1 never matches a real size, so the first paint always builds the shapes and formats the
	 * text.
	 */
	private int width = -1;
	private int height = -1;

	private Point2D[] selectedPressedAreaPoints;
	private Path2D leftSelectedPressedArea;
	private Path2D rightSelectedPressedArea;
	private RoundRectangle2D.Float unselectedArea;
	private RoundRectangle2D.Float unselectedMouseOverArea;
	private RoundRectangle2D.Float focusShape;
	private Color[] leftSelectedAreaColours;
	private Color[] leftPressedAreaColours;
	private Color[] rightSelectedPressedAreaColours;
	private Color[] unselectedAreaColours;
	private Color unselectedMouseOverTopColour;
	private Color unselectedMouseOverBottomColour;
	private Color borderColour;
	private Color enabledFontColour;
	private Color disabledFontColour;
	private Color shadowColour;
	private Color focusColour;

	private Font selectedFont = null;
	private Font unselectedFont = null;

	private JToggleButton toggleButton;
	private State previousState;
    private LinearGradientPaint leftSelectedAreaPaint;
	private LinearGradientPaint leftPressedAreaPaint;
	private LinearGradientPaint rightSelectedPressedAreaPaint;
	private LinearGradientPaint unselectedAreaPaint;
	private GradientPaint unselectedMouseOverAreaPaint;

	/**
	 * One entry per wrapped line. Null means not yet formatted, and paint then draws nothing.
	 */
	protected String[] textArray;

	/**
	 * Construct a new instance of SBToggleButtonUI
	 */
	protected SBToggleButtonUI() {
	}

	/**
	 * Creates a new SBToggleButtonUI object
	 * 
	 * @param comp
	 *            JComponent
	 * @return New SBToggleButtonUI object
	 */
	public static ComponentUI createUI(JComponent comp) {
		return new SBToggleButtonUI();
	}

	/**
	 * Install the UI for the component
	 * 
	 * @param comp
	 *            JComponent
	 */
	@Override
	public void installUI(JComponent comp) {
		super.installUI(comp);

		// The keyboard bindings used while focused come from the look and feel's
		// SBToggleButton.focusInputMap entry.
		InputMap focusInputMap = (InputMap) UIManager.get(getPropertyPrefix() + ".focusInputMap");
		SwingUtilities.replaceUIInputMap(comp, JComponent.WHEN_FOCUSED, focusInputMap);

		selectedPressedAreaPoints = new Point2D[14];
		for (int i = 0; i < selectedPressedAreaPoints.length; i++) {
			selectedPressedAreaPoints[i] = new Point2D.Float();
		}
		leftSelectedPressedArea = new Path2D.Float(Path2D.WIND_NON_ZERO);
		rightSelectedPressedArea = new Path2D.Float(Path2D.WIND_NON_ZERO);
		leftSelectedAreaColours = new Color[5];
		leftSelectedAreaColours[0] = UIManager.getColor(getPropertyPrefix() + ".leftSelectedShadowColour");
		leftSelectedAreaColours[1] = UIManager.getColor(getPropertyPrefix() + ".leftSelectedPearlColour");
		leftSelectedAreaColours[2] = UIManager.getColor(getPropertyPrefix() + ".leftSelectedButtonColour");
		leftSelectedAreaColours[3] = UIManager.getColor(getPropertyPrefix() + ".leftSelectedButtonColour");
		leftSelectedAreaColours[4] = UIManager.getColor(getPropertyPrefix() + ".leftSelectedPearlColour");
		leftPressedAreaColours = new Color[5];
		leftPressedAreaColours[0] = UIManager.getColor(getPropertyPrefix() + ".leftPressedShadowColour");
		leftPressedAreaColours[1] = UIManager.getColor(getPropertyPrefix() + ".leftPressedPearlColour");
		leftPressedAreaColours[2] = UIManager.getColor(getPropertyPrefix() + ".leftPressedButtonColour");
		leftPressedAreaColours[3] = UIManager.getColor(getPropertyPrefix() + ".leftPressedButtonColour");
		leftPressedAreaColours[4] = UIManager.getColor(getPropertyPrefix() + ".leftPressedPearlColour");
		rightSelectedPressedAreaColours = new Color[5];
		rightSelectedPressedAreaColours[0] = UIManager.getColor(getPropertyPrefix() + ".rightSelectedShadowColour");
		rightSelectedPressedAreaColours[1] = UIManager.getColor(getPropertyPrefix() + ".rightSelectedPearlColour");
		rightSelectedPressedAreaColours[2] = UIManager.getColor(getPropertyPrefix() + ".rightSelectedButtonColour");
		rightSelectedPressedAreaColours[3] = UIManager.getColor(getPropertyPrefix() + ".rightSelectedButtonColour");
		rightSelectedPressedAreaColours[4] = UIManager.getColor(getPropertyPrefix() + ".rightSelectedPearlColour");
		unselectedAreaColours = new Color[2];
		unselectedAreaColours[0] = UIManager.getColor(getPropertyPrefix() + ".unselectedTopColour");
		unselectedAreaColours[1] = UIManager.getColor(getPropertyPrefix() + ".unselectedBottomColour");
		unselectedMouseOverTopColour = UIManager.getColor(getPropertyPrefix() + ".unselectedMouseOverTopColour");
		unselectedMouseOverBottomColour = UIManager.getColor(getPropertyPrefix() + ".unselectedMouseOverBottomColour");
		borderColour = UIManager.getColor(getPropertyPrefix() + ".borderColour");
		enabledFontColour = UIManager.getColor(getPropertyPrefix() + ".enabledFontColour");
		disabledFontColour = UIManager.getColor(getPropertyPrefix() + ".disabledFontColour");
		shadowColour = UIManager.getColor(getPropertyPrefix() + ".shadowColour");
		focusColour = UIManager.getColor(getPropertyPrefix() + ".focusColour");

		selectedFont = UIManager.getFont(getPropertyPrefix() + ".selectedFont");
		unselectedFont = UIManager.getFont(getPropertyPrefix() + ".unselectedFont");

		toggleButton = (JToggleButton) comp;

		// Seeding with the current selection means the first ChangeEvent reformats only if the
		// selection really changed.
		previousState = toggleButton.isSelected() ? State.selected : State.unselected;

		toggleButton.addChangeListener(this);
		toggleButton.addFocusListener(this);

		textArray = null;
	}

	/**
	 * Uninstall the UI for the component
	 * 
	 * @param comp
	 *            JComponent
	 */
	@Override
	public void uninstallUI(JComponent comp) {
		// textArray is null if formatting never ran or had no Graphics.
		if (textArray != null) {
			for (int i = 0; i < textArray.length; i++) {
				textArray[i] = null;
			}
			textArray = null;
		}
		unselectedMouseOverAreaPaint = null;
		unselectedAreaPaint = null;
		rightSelectedPressedAreaPaint = null;
		leftPressedAreaPaint = null;
		leftSelectedAreaPaint = null;
		toggleButton.removeFocusListener(this);
		toggleButton.removeChangeListener(this);
		// unknown is only ever set here, once the component is detached.
		previousState = State.unknown;
		toggleButton = null;
		unselectedFont = null;
		selectedFont = null;
		focusColour = null;
		shadowColour = null;
		disabledFontColour = null;
		enabledFontColour = null;
		borderColour = null;
		unselectedMouseOverBottomColour = null;
		unselectedMouseOverTopColour = null;
		unselectedAreaColours[1] = null;
		unselectedAreaColours[0] = null;
		unselectedAreaColours = null;
		rightSelectedPressedAreaColours[4] = null;
		rightSelectedPressedAreaColours[3] = null;
		rightSelectedPressedAreaColours[2] = null;
		rightSelectedPressedAreaColours[1] = null;
		rightSelectedPressedAreaColours[0] = null;
		rightSelectedPressedAreaColours = null;
		leftPressedAreaColours[4] = null;
		leftPressedAreaColours[3] = null;
		leftPressedAreaColours[2] = null;
		leftPressedAreaColours[1] = null;
		leftPressedAreaColours[0] = null;
		leftPressedAreaColours = null;
		leftSelectedAreaColours[4] = null;
		leftSelectedAreaColours[3] = null;
		leftSelectedAreaColours[2] = null;
		leftSelectedAreaColours[1] = null;
		leftSelectedAreaColours[0] = null;
		leftSelectedAreaColours = null;
		focusShape = null;
		unselectedMouseOverArea = null;
		unselectedArea = null;
		rightSelectedPressedArea = null;
		leftSelectedPressedArea = null;
		for (int i = 0; i < selectedPressedAreaPoints.length; i++) {
			selectedPressedAreaPoints[i] = null;
		}
		selectedPressedAreaPoints = null;
		super.uninstallUI(comp);
	}

	/**
	 * Get the property prefix to use when retrieving resources
	 * 
	 * @return String - property prefix
	 */
	@Override
	protected String getPropertyPrefix() {
		return PROPERTY_PREFIX;
	}

	/**
	 * Respond to the button state change
	 * 
	 * @param event
	 *            ChangeEvent
	 */
	@Override
	public void stateChanged(ChangeEvent event) {
		State currentState = toggleButton.isSelected() ? State.selected : State.unselected;
		// Only a flip in selection reformats and repaints. Pressed and rollover changes also fire
		// ChangeEvents, but they do not alter the font or the line breaks.
		if (currentState != previousState) {
			previousState = currentState;
			formatText();
			toggleButton.repaint();
		}
	}

	/**
	 * Respond to focus gained
	 * 
	 * @param event
	 *            FocusEvent
	 */
	@Override
	public void focusGained(FocusEvent event) {
		toggleButton.repaint();
	}

	/**
	 * Respond to focus lost
	 * 
	 * @param event
	 *            FocusEvent
	 */
	@Override
	public void focusLost(FocusEvent event) {
		toggleButton.repaint();
	}

	/**
	 * Create the various areas and shapes used within the UI
	 * 
	 * @param xOffset
	 *            int - x offset
	 * @param yOffset
	 *            int - y offset
	 * @param width
	 *            int - width
	 * @param height
	 *            int - height
	 */
	private void createAreasAndShapes(int xOffset, int yOffset, int width, int height) {
		// Create the rounded corners - ensure they do not become too
		// large as the buttons become smaller
		int arcRadius = Math.min((Math.min(width, height) / 2) - CORNER_INSET, ARC_RADIUS);
		// Corner radius rounded into halves, e.g. a 100x40 button gives arcRadius min(20 - 6, 8) =
		// 8 and halfArcRadius (int) (8.5 * 0.5) = 4. A radius of 7 gives 3. The half-radius is how
		// far each straight edge stops short of a corner before the curve begins.
		int halfArcRadius = (int) ((arcRadius + 0.5d) * 0.5d);
		// The divider between the left and right areas sits just right of the icon slot. For a
		// 32-pixel icon it is 6 + 32 + 10 = 48. The button's default icon must be a non-null
		// ImageIcon, or this cast fails.
		double midpoint = CORNER_INSET + ((ImageIcon) toggleButton.getIcon()).getIconWidth() + (ICON_PADDING * 2);

		// Create the point cache used to create the selected/pressed areas
		selectedPressedAreaPoints[0].setLocation(xOffset + midpoint, yOffset + CORNER_INSET);
		selectedPressedAreaPoints[1].setLocation(xOffset + midpoint, yOffset + height - CORNER_INSET);
		selectedPressedAreaPoints[2].setLocation(xOffset + CORNER_INSET + halfArcRadius, yOffset + height - CORNER_INSET);
		selectedPressedAreaPoints[3].setLocation(xOffset + CORNER_INSET, yOffset + height - CORNER_INSET);
		selectedPressedAreaPoints[4].setLocation(xOffset + CORNER_INSET, yOffset + height - CORNER_INSET - halfArcRadius);
		selectedPressedAreaPoints[5].setLocation(xOffset + CORNER_INSET, yOffset + CORNER_INSET + halfArcRadius);
		selectedPressedAreaPoints[6].setLocation(xOffset + CORNER_INSET, yOffset + CORNER_INSET);
		selectedPressedAreaPoints[7].setLocation(xOffset + CORNER_INSET + halfArcRadius, yOffset + CORNER_INSET);
		selectedPressedAreaPoints[8].setLocation(xOffset + width - CORNER_INSET - halfArcRadius, yOffset + CORNER_INSET);
		selectedPressedAreaPoints[9].setLocation(xOffset + width - CORNER_INSET, yOffset + CORNER_INSET);
		selectedPressedAreaPoints[10].setLocation(xOffset + width - CORNER_INSET, yOffset + CORNER_INSET + halfArcRadius);
		selectedPressedAreaPoints[11].setLocation(xOffset + width - CORNER_INSET, yOffset + height - CORNER_INSET - halfArcRadius);
		selectedPressedAreaPoints[12].setLocation(xOffset + width - CORNER_INSET, yOffset + height - CORNER_INSET);
		selectedPressedAreaPoints[13].setLocation(xOffset + width - CORNER_INSET - halfArcRadius, yOffset + height - CORNER_INSET);

		// Create the left selected/pressed background area; the left area is
		// one pixel larger on the right boundary to take into account
		// imprecise line rendering
		leftSelectedPressedArea.reset();
		// The left path ends one pixel right of the divider and the right path starts one pixel
		// left of it. The two fills therefore overlap by two pixels, so no background gap shows
		// along the divider.
		leftSelectedPressedArea.append(new Line2D.Float((float) selectedPressedAreaPoints[0].getX() + AREA_ERROR_OFFSET,
				(float) selectedPressedAreaPoints[0].getY(), (float) selectedPressedAreaPoints[1].getX() + AREA_ERROR_OFFSET,
				(float) selectedPressedAreaPoints[1].getY()), true);
		leftSelectedPressedArea.lineTo((float) selectedPressedAreaPoints[2].getX(), (float) selectedPressedAreaPoints[2].getY());
		// Using the corner itself as the control point bends the edge through the corner region
		// instead of meeting at a sharp angle.
		leftSelectedPressedArea.quadTo((float) selectedPressedAreaPoints[3].getX(), (float) selectedPressedAreaPoints[3].getY(),
				(float) selectedPressedAreaPoints[4].getX(), (float) selectedPressedAreaPoints[4].getY());
		leftSelectedPressedArea.lineTo((float) selectedPressedAreaPoints[5].getX(), (float) selectedPressedAreaPoints[5].getY());
		leftSelectedPressedArea.quadTo((float) selectedPressedAreaPoints[6].getX(), (float) selectedPressedAreaPoints[6].getY(),
				(float) selectedPressedAreaPoints[7].getX(), (float) selectedPressedAreaPoints[7].getY());
		leftSelectedPressedArea.lineTo((float) selectedPressedAreaPoints[0].getX() + AREA_ERROR_OFFSET,
				(float) selectedPressedAreaPoints[0].getY());
		rightSelectedPressedArea.reset();

		// The following similarly is also one pixel larger in the left boundary
		rightSelectedPressedArea.append(
				new Line2D.Float((float) selectedPressedAreaPoints[0].getX() - AREA_ERROR_OFFSET, (float) selectedPressedAreaPoints[0]
						.getY(), (float) selectedPressedAreaPoints[8].getX(), (float) selectedPressedAreaPoints[8].getY()), true);
		rightSelectedPressedArea.quadTo((float) selectedPressedAreaPoints[9].getX(), (float) selectedPressedAreaPoints[9].getY(),
				(float) selectedPressedAreaPoints[10].getX(), (float) selectedPressedAreaPoints[10].getY());
		rightSelectedPressedArea.lineTo((float) selectedPressedAreaPoints[11].getX(), (float) selectedPressedAreaPoints[11].getY());
		rightSelectedPressedArea.quadTo((float) selectedPressedAreaPoints[12].getX(), (float) selectedPressedAreaPoints[12].getY(),
				(float) selectedPressedAreaPoints[13].getX(), (float) selectedPressedAreaPoints[13].getY());
		rightSelectedPressedArea.lineTo((float) selectedPressedAreaPoints[1].getX() - AREA_ERROR_OFFSET,
				(float) selectedPressedAreaPoints[1].getY());
		rightSelectedPressedArea.lineTo((float) selectedPressedAreaPoints[0].getX() - AREA_ERROR_OFFSET,
				(float) selectedPressedAreaPoints[0].getY());

		// Create the unselected background area
		unselectedArea = new RoundRectangle2D.Float(xOffset + CORNER_INSET, yOffset + CORNER_INSET, width - (CORNER_INSET * 2), height
				- (CORNER_INSET * 2), arcRadius, arcRadius);

		// Create the unselected background area when the mouse is over it;
		// it needs to be larger than the unselected background area to allow
		// for the shadow effect which is drawn behind the area and directly
		// overwritten by it
		unselectedMouseOverArea = new RoundRectangle2D.Float(xOffset + MOUSE_OVER_CORNER_INSET, yOffset + MOUSE_OVER_CORNER_INSET, width
				- (MOUSE_OVER_CORNER_INSET * 2), height - (MOUSE_OVER_CORNER_INSET * 2), arcRadius, arcRadius);

		// Create a shape to be displayed as the focus indicator
		focusShape = new RoundRectangle2D.Float(xOffset + CORNER_INSET + FOCUS_INSET, yOffset + CORNER_INSET + FOCUS_INSET, width
				- ((CORNER_INSET + FOCUS_INSET) * 2), height - ((CORNER_INSET + FOCUS_INSET) * 2), arcRadius, arcRadius);

		// Stop fractions must be ascending within 0 to 1. There must be exactly as many as the
		// five-entry colour arrays built in installUI, or LinearGradientPaint rejects them.
		final float[] SELECTED_PRESSED_DIST = { 0.0f, 0.12f, 0.47f, 0.82f, 1.0f };

		// Create the left selected paint
		leftSelectedAreaPaint = new LinearGradientPaint(0, CORNER_INSET, 0, height - (CORNER_INSET * 2), SELECTED_PRESSED_DIST,
				leftSelectedAreaColours);

		// Create the left pressed paint
		leftPressedAreaPaint = new LinearGradientPaint(0, CORNER_INSET, 0, height - (CORNER_INSET * 2), SELECTED_PRESSED_DIST,
				leftPressedAreaColours);

		rightSelectedPressedAreaPaint = new LinearGradientPaint(0, CORNER_INSET, 0, height - (CORNER_INSET * 2), SELECTED_PRESSED_DIST,
				rightSelectedPressedAreaColours);

		final float[] UNSELECTED_DIST = { 0.0f, 1.0f };

		// Create the unselected background paint
		unselectedAreaPaint = new LinearGradientPaint(0, CORNER_INSET, 0, height - (CORNER_INSET * 2), UNSELECTED_DIST,
				unselectedAreaColours);

		// Create the unselected background paint used when the mouse is
		// over it
		unselectedMouseOverAreaPaint = new GradientPaint(0, 0, unselectedMouseOverTopColour, 0, height, unselectedMouseOverBottomColour);

		// Cache the current dimensions
		this.width = width;
		this.height = height;
	}

	/**
	 * Calculate how the text should be formatted as an array of strings; one
	 * array position per line
	 */
	protected void formatText() {
		// getGraphics yields null while the button is not displayable. textArray stays null, and
		// paint draws nothing until a later resize or selection change formats it again.
		Graphics2D g2 = (Graphics2D) toggleButton.getGraphics();
		if (g2 == null) {
			textArray = null;
			return;
		}

		// Line breaks depend on the font, and the selected and unselected fonts may differ in
		// width. This is why a change in selection reformats the text.
		if (toggleButton.isSelected()) {
			g2.setFont(selectedFont);
		} else {
			g2.setFont(unselectedFont);
		}

		FontRenderContext context = g2.getFontRenderContext();
		StringTokenizer tok;

		// Get a tokenizer to split the text into words
		tok = new StringTokenizer(toggleButton.getText());
		Stack<String> stack = new Stack<String>();

		// Store the words in a stack
		while (tok.hasMoreTokens()) {
			stack.push(tok.nextToken());
		}

		// Reverse the stack so that first word is at the top
		Stack<String> reversedStack = new Stack<String>();
		while (stack.size() > 0) {
			reversedStack.push(stack.pop());
		}
		stack = reversedStack;

		// Create a list of final lines to display
		ArrayList<String> words = new ArrayList<String>();

		// While there are more words, place the words into a line until the
		// width becomes larger than the available text width
		while (stack.size() > 0) {
			String word = stack.pop();
			// Wrapping width is the button width minus the icon, both corner insets, ICON_PADDING
			// and 5. A 200-pixel button with a 32-pixel icon leaves 200 - 32 - 12 - 5 - 5 = 146. A
			// single word wider than that still gets a line of its own and is never split.
			Rectangle2D bounds = g2.getFont().getStringBounds(word, context);

			// Retrieve the next word
			while ((stack.size() > 0)
			 && (bounds.getWidth() < (toggleButton.getWidth() - ((ImageIcon) toggleButton.getIcon()).getIconWidth() - (CORNER_INSET * 2)
					- ICON_PADDING - 5))) {
				// The loop always ends: either the next word is popped, or bounds now holds a
				// joined width at or over the limit, which fails the loop test.
				bounds = g2.getFont().getStringBounds(word + " " + stack.peek(), context);
				if (bounds.getWidth() < (toggleButton.getWidth() - ((ImageIcon) toggleButton.getIcon()).getIconWidth() - (CORNER_INSET * 2)
						- ICON_PADDING - 5)) {
					// The word fits on this line; thus add it to the current
					// line
					word = word + " " + stack.pop();
				}
			}

			// The next word does not fit (or there are no more words); store
			// the current line
			words.add(word);
		}

		// Now let's create the final array used to store the paragraph as
		// individual lines
		textArray = new String[words.size()];
		for (int i = 0; i < words.size(); i++) {
			textArray[i] = words.get(i);
		}
		g2.dispose();
	}

	/**
	 * Paint the component
	 * 
	 * @param graphics
	 *            Graphics
	 * @param comp
	 *            JComponent
	 */
	@Override
	public void paint(Graphics graphics, JComponent comp) {
		Graphics2D g2 = (Graphics2D) graphics;

		// If the size has changed, create the various areas and shapes
		// required for the specified size
		if ((width != comp.getWidth()) || (height != comp.getHeight())) {
			createAreasAndShapes(0, 0, comp.getWidth(), comp.getHeight());

			// Format the text
			formatText();
		}

		// Only paint if the text has been successfully formatted
		if (textArray == null) {
			return;
		}

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		ButtonModel buttonModel = toggleButton.getModel();
		// A selected button keeps the selected background even when disabled; only the icon and
		// text colour switch to the disabled form.
		if (buttonModel.isSelected()) {
			paintSelectedPressedBackground(g2, true);
			if (buttonModel.isEnabled()) {
				// Each state icon used here must be an ImageIcon, because paintForeground reads
				// its dimensions.
				paintForeground(g2, (ImageIcon) toggleButton.getSelectedIcon(), enabledFontColour, selectedFont);
			} else {
				// Use the disabled icon
				paintForeground(g2, (ImageIcon) toggleButton.getDisabledIcon(), disabledFontColour, selectedFont);
			}
			paintBorder(g2, unselectedArea);
		} else if (buttonModel.isEnabled()) {
			// While the unselected button is pressed, paint the pressed
			// background until the button is released
			if (buttonModel.isPressed()) {
				paintSelectedPressedBackground(g2, false);
				paintForeground(g2, (ImageIcon) toggleButton.getPressedIcon(), enabledFontColour, unselectedFont);
				paintBorder(g2, unselectedArea);
			} else if (buttonModel.isRollover()) {
				// Paint the shadow when the mouse is over
				paintShadow(g2, unselectedMouseOverArea, shadowColour);
				paintUnselectedBackground(g2, unselectedMouseOverArea, unselectedMouseOverAreaPaint);
				paintForeground(g2, (ImageIcon) toggleButton.getRolloverIcon(), enabledFontColour, unselectedFont);
				paintBorder(g2, unselectedMouseOverArea);
			} else {
				paintUnselectedBackground(g2, unselectedArea, unselectedAreaPaint);
				paintForeground(g2, (ImageIcon) toggleButton.getIcon(), enabledFontColour, unselectedFont);
				paintBorder(g2, unselectedArea);
			}
		} else {
			paintUnselectedBackground(g2, unselectedArea, unselectedAreaPaint);
			paintForeground(g2, (ImageIcon) toggleButton.getDisabledIcon(), disabledFontColour, unselectedFont);
			paintBorder(g2, unselectedArea);
		}
		// Drawn last so the dashed focus outline sits on top of the border.
		if (toggleButton.isFocusPainted() && toggleButton.isFocusOwner()) {
			paintFocusIndicator(g2);
		}
		// Antialiasing is switched off afterwards rather than restored to whatever the Graphics
		// held before.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	/**
	 * Paint a shadow around the button indicating that the mouse is rolled over
	 * the button
	 * 
	 * @param g2
	 *            Graphics2D
	 * @param area
	 *            RoundRectangle2D.Float
	 * @param colour
	 *            Color
	 */
	private void paintShadow(Graphics2D g2, RoundRectangle2D.Float area, Color colour) {
		int shadowSize = 8;

		// Double the number of shadow levels; we increment by two to ensure
		// that the shapes overlap: this is because it is not desirable to have
		// non-shadowed region between overlapping sections
		shadowSize *= 2;

		// With shadowSize 16, i runs 15, 13, ..., 1, giving eight strokes. The alpha is ((1 - i /
		// 15) * 0.4)^2, so the 15-pixel stroke is fully transparent and the 1-pixel stroke is
		// about 0.14. Narrow strokes drawn later add up to a darker core near the outline.
		for (int i = (shadowSize - 1); i >= 0; i -= 2) {
			float ratio = (1.0f - ((float) i / (shadowSize - 1))) * 0.4f;
			ratio *= ratio;

			// Create the shadow; the wider strokes are drawn more transparent
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, ratio));
			g2.setColor(colour);
			g2.setStroke(new BasicStroke(i));
			g2.draw(area);
		}
		// Leaves the composite at SRC_ATOP with full alpha for the remaining painting in this
		// pass.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, 1.0f));
	}

	/**
	 * Paint the left button selected/pressed background
	 * 
	 * @param g2
	 *            Graphics2D
	 * @param selected
	 *            boolean
	 */
	private void paintSelectedPressedBackground(Graphics2D g2, boolean selected) {
		if (selected) {
			g2.setPaint(leftSelectedAreaPaint);
		} else {
			g2.setPaint(leftPressedAreaPaint);
		}
		g2.fill(leftSelectedPressedArea);

		// Paint the right background
		g2.setPaint(rightSelectedPressedAreaPaint);
		g2.fill(rightSelectedPressedArea);
	}

	/**
	 * Paint a background
	 * 
	 * @param g2
	 *            Graphics2D
	 * @param area
	 *            RoundRectangle2D.Float
	 * @param paint
	 *            Paint
	 */
	private void paintUnselectedBackground(Graphics2D g2, RoundRectangle2D.Float area, Paint paint) {
		g2.setPaint(paint);
		g2.fill(area);
	}

	/**
	 * Paint the foreground data, which includes the text and the icon
	 * 
	 * @param g2
	 *            Graphics2D
	 * @param icon
	 *            ImageIcon
	 * @param fontColour
	 *            Color
	 * @param font
	 *            Font
	 */
	private void paintForeground(Graphics2D g2, ImageIcon icon, Color fontColour, Font font) {
		int height = toggleButton.getHeight();

		// This offset ensures that the icon always has the same origin - this
		// is important, since there could be more than one icon (different
		// states) and the icons may be of different dimensions
		int iconX = CORNER_INSET + ICON_PADDING
				+ ((((ImageIcon) toggleButton.getIcon()).getIconWidth() - icon.getIconWidth()) / 2);
		// For a 40-pixel button and a 32-pixel icon, y = 4.
		int iconY = (int) ((height - icon.getIconHeight()) / 2 + 0.5d);
		icon.paintIcon(toggleButton, g2, iconX, iconY);

		// Paint the text
		g2.setColor(fontColour);
		g2.setFont(font);
		FontRenderContext context = g2.getFontRenderContext();

		Rectangle2D[] textBounds = new Rectangle2D[textArray.length];
		for (int i = 0; i < textArray.length; i++) {
			textBounds[i] = g2.getFont().getStringBounds(textArray[i], context);
		}

		// The text starts 10 pixels right of the icon slot, e.g. 6 + 32 + 5 + 10 = 53 for a
		// 32-pixel icon.
		int textX = CORNER_INSET + ((ImageIcon) toggleButton.getIcon()).getIconWidth() + ICON_PADDING + 10;
		int textY = height;

		for (int i = 0; i < textArray.length; i++) {
			// textY ends as the height left over after all line heights. Halving it below gives
			// the top margin. For a 60-pixel button with two 15-pixel lines and descent 3, the
			// margin is 30 / 2 - 3 = 12 and the baselines are 27 and 42.
			textY -= (int) textBounds[i].getHeight();
		}

		// Vertically center the text; we subtract the descent because it will
		// be added by default (we specify the y location for the text)
		textY = (textY / 2) - g2.getFontMetrics().getDescent();

		for (int i = 0; i < textArray.length; i++) {
			textY += (int) textBounds[i].getHeight();
			g2.drawString(textArray[i], textX, textY);
		}
	}

	/**
	 * Paint the focus indicator if the component has focus
	 * 
	 * @param g2
	 *            Graphics2D
	 */
	private void paintFocusIndicator(Graphics2D g2) {
		// A single-entry dash array draws and skips alternately, each FOCUS_INSET pixels long.
		float[] dash = { FOCUS_INSET };
		BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f);
		g2.setStroke(dashed);
		g2.setColor(focusColour);
		g2.draw(focusShape);
	}

	/**
	 * Paint the border
	 * 
	 * @param g2
	 *            Graphics2D
	 * @param area
	 *            RoundRectangle2D.Float
	 */
	private void paintBorder(Graphics2D g2, RoundRectangle2D.Float area) {
		g2.setColor(borderColour);
		g2.draw(area);
	}
}
