/*
 * Builds one visual theme for a Swing client by writing fonts, colours, icons and UI delegate
 * class names into a UIDefaults table that the caller supplies. Shared FontUIResource and
 * ColorUIResource constants are reused across many keys, so one constant change restyles every
 * component role that names it. populateUIDefaults is the only public entry: it first runs
 * createIcons, which fills the static icon array and rescales it through
 * resizeAndConvertIconToImageIcon, then writes standard Swing keys and custom SB keys that the SB
 * UI delegates read. Within the method, a later put for the same key replaces the earlier value,
 * so the order of the puts decides what takes effect.
 */
package za.co.sb.core.client.plaf;

import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

import za.co.sb.core.client.plaf.button.SBToggleButtonUI;
import za.co.sb.core.client.plaf.common.SBLafUtilities;
import za.co.sb.core.client.plaf.containers.SBAnimatedLoginPanelUI;
import za.co.sb.core.client.plaf.containers.SBDashboardPanelUI;
import za.co.sb.core.client.plaf.containers.SBGradientPanelUI;
import za.co.sb.core.client.plaf.containers.SBMessagePanelUI;
import za.co.sb.core.client.plaf.containers.SBNotebookTabbedPaneUI;
import za.co.sb.core.client.plaf.containers.SBSecondaryNavigationTabbedPaneUI;
import za.co.sb.core.client.plaf.containers.SBSecondaryNavigationTabbedPaneUIStyled;
import za.co.sb.core.client.plaf.containers.SBTertiaryNavigationTabbedPaneUI;
import za.co.sb.core.client.plaf.containers.SBWizardTabbedPaneUI;
import za.co.sb.core.client.plaf.dialog.SBOptionPaneUI;
import za.co.sb.core.client.plaf.label.SBAntialiasedLabelUI;

/**
 * Holds only static members, so it is used through populateUIDefaults rather than by creating
 * instances.
 */
public class SBLookAndFeel {

	/**
	 * Taken from the default screen device when the class is initialised; in a headless
	 * environment getDefaultScreenDevice throws HeadlessException, so loading this class needs a
	 * display. It is used only to create images whose format suits that screen.
	 */
	private static final GraphicsConfiguration CONFIGURATION = GraphicsEnvironment.getLocalGraphicsEnvironment()
			.getDefaultScreenDevice().getDefaultConfiguration();
	
	//
	// Font Constants
	//
	
	private static final FontUIResource TAHOMA_11PT_NORMAL_FONT = new FontUIResource("Tahoma", Font.PLAIN, 11);
	private static final FontUIResource TAHOMA_11PT_BOLD_FONT = new FontUIResource("Tahoma", Font.BOLD, 11);
	private static final FontUIResource TAHOMA_26PT_NORMAL_FONT = new FontUIResource("Tahoma", Font.PLAIN, 26);
	
	/**
	 * Role names that point at the three base Tahoma fonts above, so changing one alias restyles
	 * one role without touching the others; for example SECONDARY_NAVIGATION_UNSELECTED_FONT is
	 * bold even though the primary unselected font is plain.
	 */
	private static final FontUIResource MENU_BAR_ITEMS_FONT = TAHOMA_11PT_NORMAL_FONT;
	private static final FontUIResource PRIMIARY_NAVIGATION_SELECTED_FONT = TAHOMA_11PT_BOLD_FONT;
	private static final FontUIResource PRIMIARY_NAVIGATION_UNSELECTED_FONT = TAHOMA_11PT_NORMAL_FONT;
	private static final FontUIResource SECONDARY_NAVIGATION_SELECTED_FONT = TAHOMA_11PT_BOLD_FONT;
	private static final FontUIResource SECONDARY_NAVIGATION_UNSELECTED_FONT = TAHOMA_11PT_BOLD_FONT;
	private static final FontUIResource TERTIARY_NAVIGATION_SELECTED_FONT = TAHOMA_11PT_BOLD_FONT;
	private static final FontUIResource TERTIARY_NAVIGATION_UNSELECTED_FONT = TAHOMA_11PT_BOLD_FONT;
	private static final FontUIResource NOTEBOOK_TAB_SELECTED_FONT = TAHOMA_11PT_BOLD_FONT;
	private static final FontUIResource NOTEBOOK_TAB_UNSELECTED_FONT = TAHOMA_11PT_NORMAL_FONT;
	private static final FontUIResource ACTION_BUTTON_FONT = TAHOMA_11PT_NORMAL_FONT;
	private static final FontUIResource TABLE_COLUMN_HEADER_FONT = TAHOMA_11PT_BOLD_FONT;
	private static final FontUIResource TABULATED_DATA_FONT = TAHOMA_11PT_NORMAL_FONT;
	
	//
	// Color Constants
	// 
	
	private static final ColorUIResource WARNING_COLOUR = new ColorUIResource(255, 0, 0);
	/**
	 * Colours are ColorUIResource rather than plain Color, so Swing treats them as look-and-feel
	 * values, which a later theme install may replace, not as colours the application set itself.
	 */
	private static final ColorUIResource  BLACK_COLOUR = new ColorUIResource(0, 0, 0);
	private static final ColorUIResource  WHITE_COLOUR = new ColorUIResource(255, 255, 255);
	private static final ColorUIResource  HIGHLIGHT_COLOUR = new ColorUIResource(255, 167, 0);
	private static final ColorUIResource  LIGHT_BLUE_COLOUR = new ColorUIResource(155, 198, 237);
	private static final ColorUIResource  DARK_BLUE_COLOUR = new ColorUIResource(41, 103, 160);
	private static final ColorUIResource  DARK_SAND_COLOUR = new ColorUIResource(203, 194, 156);
	private static final ColorUIResource  NAVY_BLUE_COLOUR = new ColorUIResource(3, 82, 156);	
	private static final ColorUIResource  SAND_COLOUR = new ColorUIResource(224, 214, 172);
	
	/**
	 * Wrap the standard AWT greys so they carry the UIResource marker like the other theme
	 * colours.
	 */
	private static final ColorUIResource LIGHT_GRAY_COLOUR = new ColorUIResource(Color.LIGHT_GRAY);
	private static final ColorUIResource GRAY_COLOUR = new ColorUIResource(Color.GRAY);
    private static final ColorUIResource DARK_GRAY_COLOUR = new ColorUIResource(Color.DARK_GRAY);
	
	/**
	 * Text colours per role; three of the four resolve to black, and only table column headers use
	 * white.
	 */
	private static final ColorUIResource MENU_BAR_ITEMS_FONT_COLOUR = BLACK_COLOUR;
    private static final ColorUIResource ACTION_BUTTON_FONT_COLOUR = BLACK_COLOUR;
    private static final ColorUIResource TABLE_COLUMN_HEADER_FONT_COLOUR = WHITE_COLOUR;
    private static final ColorUIResource TABULATED_DATA_FONT_COLOUR = BLACK_COLOUR;
	
    /**
     * Base background reused for panels, frames, buttons, menus, scroll panes and several custom
     * panel areas, so changing it recolours most of the screen.
     */
    private static final ColorUIResource SCREEN_BACKGROUND_COLOUR = new ColorUIResource(246, 246, 238);
	private static final ColorUIResource HEADER_SECTION_GRADIENT_TOP_COLOUR = new ColorUIResource(238, 233, 213);
	private static final ColorUIResource HEADER_SECTION_GRADIENT_BOTTOM_COLOUR = new ColorUIResource(225, 218, 176);
	private static final ColorUIResource PRIMARY_NAVIGATION_UNSELECTED_GRADIENT_TOP_COLOUR = new ColorUIResource(251, 253, 248);
	private static final ColorUIResource PRIMARY_NAVIGATION_UNSELECTED_GRADIENT_BOTTOM_COLOUR = new ColorUIResource(217, 210, 168);
	private static final ColorUIResource FEEDBACK_LINE_COLOUR = new ColorUIResource(255, 255, 187);
	/**
	 * Table rows share the white constant, and the focused cell uses the same colour, so focus
	 * shows only through the highlight border.
	 */
	private static final ColorUIResource TABLE_ROW_COLOUR = WHITE_COLOUR;
	private static final ColorUIResource TABLE_SELECTED_ROW_COLOUR = new ColorUIResource(200, 219, 236); 
	
	/**
	 * The notebook border at 343 builds the same RGB value as a separate instance, so changing
	 * this constant does not change that border.
	 */
	private static final ColorUIResource DARK_SAND_BORDER_COLOUR = new ColorUIResource(209, 209, 173);
	private static final ColorUIResource BORDER_COLOUR = new ColorUIResource(158, 150, 124);

	//
	// Icons
	//
	
	private static Icon[] icons = new Icon[5];
	
	/**
	 * Fills the five slots of icons in a fixed order (error, information, question, warning,
	 * confirmation), which populateUIDefaults relies on when it writes the SBOptionPane icon keys.
	 * The method then scales every slot down to the height of the shortest icon present. It reads
	 * the currently installed UIManager defaults, so its result depends on which look and feel is
	 * active when it runs.
	 */
	private static void createIcons() {
		// The panel is used only as an argument to loadImageIcon for the fallback resources.
		JPanel panel = new JPanel();
		// use platform defaults or stock set
		icons[0] = UIManager.getIcon("OptionPane.errorIcon"); //$NON-NLS-1$
		// When the installed look and feel has no icon for this key, a bundled image from the
		// classpath fills the slot; the same pattern repeats for the next three slots.
		if(icons[0] == null) {			
			icons[0] = SBLafUtilities.loadImageIcon(panel, "/icons/message/defaultErrorIcon.png"); //$NON-NLS-1$
		}
		
		icons[1] = UIManager.getIcon("OptionPane.informationIcon"); //$NON-NLS-1$
		if(icons[1] == null) {			
			icons[1] = SBLafUtilities.loadImageIcon(panel, "/icons/message/defaultInformationIcon.png"); //$NON-NLS-1$
		}
		
		icons[2] = UIManager.getIcon("OptionPane.questionIcon"); //$NON-NLS-1$
		if(icons[2] == null) {			
			icons[2] = SBLafUtilities.loadImageIcon(panel, "/icons/message/defaultQuestionIcon.png"); //$NON-NLS-1$
		}
		
		icons[3] = UIManager.getIcon("OptionPane.warningIcon"); //$NON-NLS-1$
		if(icons[3] == null) {			
			icons[3] = SBLafUtilities.loadImageIcon(panel, "/icons/message/defaultWarningIcon.png"); //$NON-NLS-1$
		}
		
		// confirmation icon not in original ui manager defaults... if no error icon we dont have icons at all
		if(UIManager.getIcon("OptionPane.errorIcon") == null) { //$NON-NLS-1$
			// No standard key exists for a confirmation icon, so the choice is keyed off the error
			// icon: with no platform error icon, the default-styled bundled image is used so that
			// it matches the other fallbacks, otherwise the alternative image is used.
			icons[4] = SBLafUtilities.loadImageIcon(panel, "/icons/message/defaultConfirmationIcon.png"); //$NON-NLS-1$
		} else {
			icons[4] = SBLafUtilities.loadImageIcon(panel, "/icons/message/confirmationIcon.png"); //$NON-NLS-1$			
		}
		
		// scale to match shortest of provided dialog option icons if required
		int minHeight = Integer.MAX_VALUE;
		// Null slots are skipped, so if every slot is null minHeight stays at Integer.MAX_VALUE
		// and the next loop does nothing.
		for(int i=0; i<icons.length; i++) {
			if(icons[i] != null && icons[i].getIconHeight() < minHeight) {
				minHeight = icons[i].getIconHeight();
			}
		}
		
		// standardize all others to that size on the assumption they are all the same aspect ratio
		for(int i=0; i<icons.length; i++) {
			if(icons[i] != null) {
				int height = icons[i].getIconHeight();
				// Capping at 1.0 means icons are only ever shrunk, never enlarged; for heights 32
				// and 64 the minimum is 32, so the 64 icon gets scale 0.5 and the 32 icon keeps
				// 1.0.
				float scale = Math.min((float)minHeight / height, 1.0f);
				// Every non-null slot is replaced by a new ImageIcon, including those at scale
				// 1.0, so all stored icons are image-backed after this loop.
				icons[i] = resizeAndConvertIconToImageIcon(icons[i], scale);
			}
		}
		
	}
	
	/**
	 * Writes the whole theme into the given table, starting with createIcons so the icon slots are
	 * current before they are stored. Puts for the same key are deliberately repeated in places,
	 * and the last one wins. Near its end the method also maps MultiThumbSliderUI to a class name
	 * given as a string, so that class is resolved only when a component asks for it rather than
	 * when this class loads.
	 */
	public static void populateUIDefaults(UIDefaults uiDefaults) {
			
		// Must run before the option pane icon puts further down, which read the slots it fills.
		createIcons();
		
		//
		// Initialize standard UIManager Defaults
	    //
		
		uiDefaults.put("TableHeader.font", new Font("Arial", Font.BOLD, 11));
		// Table.gridColor and Table.font are written again in the table section further down, and
		// those later values are the ones that remain in the table.
		uiDefaults.put("Table.gridColor", new Color(228, 228, 228));
		uiDefaults.put("Table.font", new Font("Arial", Font.PLAIN, 11));
		
		// guarantee that most fonts are 11pt normal (Defaults aren't very consistent)
		uiDefaults.put("CheckBox.font", TAHOMA_11PT_NORMAL_FONT);
		// One shared FontUIResource instance is stored under every key in this block, which keeps
		// the text components at the same 11pt plain face.
		uiDefaults.put("CheckBoxMenuItem.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("ComboBox.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("EditorPane.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("FormattedTextField.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("List.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("OptionPane.buttonFont", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("OptionPane.messageFont", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("Panel.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("PasswordField.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("PopupMenu.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("ProgressBar.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("RadioButton.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("RadioButtonMenuItem.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("ScrollPane.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("Slider.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("Spinner.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("TabbedPane.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("TextField.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("TextPane.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("ToggleButton.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("ToolBar.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("Tree.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("Viewport.font", TAHOMA_11PT_NORMAL_FONT);
		
		//  Initialize component UI Name Strings for Swing 
		
		uiDefaults.put("SBAnimatedLoginPanelUI", SBAnimatedLoginPanelUI.class.getName());
		// Swing resolves a component's UI delegate by looking up the string its getUIClassID
		// returns, so these SB keys are reached only by components that report these IDs, and each
		// named class must offer the static createUI(JComponent) factory that lookup calls.
		uiDefaults.put("SBGradientPanelUI", SBGradientPanelUI.class.getName());
		uiDefaults.put("SBWizardTabbedPaneUI", SBWizardTabbedPaneUI.class.getName());
		uiDefaults.put("SBSecondaryNavigationTabbedPaneUI", SBSecondaryNavigationTabbedPaneUI.class.getName());
		uiDefaults.put("SBSecondaryNavigationTabbedPaneUIStyled", SBSecondaryNavigationTabbedPaneUIStyled.class.getName());
		uiDefaults.put("SBTertiaryNavigationTabbedPaneUI", SBTertiaryNavigationTabbedPaneUI.class.getName());
		// TabbedPaneUI, LabelUI and OptionPaneUI are the standard IDs of JTabbedPane, JLabel and
		// JOptionPane, so these three entries swap the delegate of every instance of those
		// components, not just SB ones.
		uiDefaults.put("TabbedPaneUI", SBNotebookTabbedPaneUI.class.getName());
		uiDefaults.put("SBDashboardPanelUI", SBDashboardPanelUI.class.getName());
		uiDefaults.put("SBToggleButtonUI", SBToggleButtonUI.class.getName());
		uiDefaults.put("SBMessagePanelUI", SBMessagePanelUI.class.getName());
		uiDefaults.put("LabelUI", SBAntialiasedLabelUI.class.getName());
		uiDefaults.put("OptionPaneUI", SBOptionPaneUI.class.getName());
		
		// generic SB theme
		uiDefaults.put("Button.font", ACTION_BUTTON_FONT);
		// Buttons share the screen background so they blend into panels rather than using the
		// platform button colour.
		uiDefaults.put("Button.background", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("Button.foreground", ACTION_BUTTON_FONT_COLOUR);
		uiDefaults.put("Label.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("TextArea.font", TAHOMA_11PT_NORMAL_FONT);
		
		uiDefaults.put("Panel.background", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("Frame.background", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("OptionPane.font", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("OptionPane.background", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("OptionPane.foreground", BLACK_COLOUR);
		
		// Same red instance as SBPasswordFieldError.background below.
		uiDefaults.put("SBLoginPanel.background", WARNING_COLOUR);
		
		// context sensitive defaults (non-standard)
		uiDefaults.put("SBTextFieldError.background", new ColorUIResource(240, 198, 198));
		// The text field error background uses a pale red, while the password field error
		// background uses the full red of WARNING_COLOUR.
		uiDefaults.put("TextField.errorColour", new ColorUIResource(Color.RED));
		uiDefaults.put("SBPasswordFieldError.background", WARNING_COLOUR);
		
		// initialize SB LAF controlled defaults
		uiDefaults.put("SBGradientPanel.topColour", HEADER_SECTION_GRADIENT_TOP_COLOUR);
		// Top and bottom pair for the gradient painted by SBGradientPanelUI; the pair reuses the
		// header section constants, so they stay in step with the dashboard and tertiary tab area
		// keys that also read them.
		uiDefaults.put("SBGradientPanel.bottomColour", HEADER_SECTION_GRADIENT_BOTTOM_COLOUR);

		// static colour controlled defaults
		
		uiDefaults.put("SBLoginPanel.topLeftContentAreaTopColour", NAVY_BLUE_COLOUR);
		// Each login panel area gets a top, middle and bottom colour; the top-left and top-right
		// areas use the same three blues in reverse order, navy to light on the left and light to
		// navy on the right.
		uiDefaults.put("SBLoginPanel.topLeftContentAreaMiddleColour", DARK_BLUE_COLOUR);
		uiDefaults.put("SBLoginPanel.topLeftContentAreaBottomColour", LIGHT_BLUE_COLOUR);
		uiDefaults.put("SBLoginPanel.topRightContentAreaTopColour", LIGHT_BLUE_COLOUR);
		uiDefaults.put("SBLoginPanel.topRightContentAreaMiddleColour", DARK_BLUE_COLOUR);
		uiDefaults.put("SBLoginPanel.topRightContentAreaBottomColour", NAVY_BLUE_COLOUR);
		uiDefaults.put("SBLoginPanel.bottomContentAreaTopColour", WHITE_COLOUR);
		uiDefaults.put("SBLoginPanel.bottomContentAreaMiddleColour", WHITE_COLOUR);
		uiDefaults.put("SBLoginPanel.bottomContentAreaBottomColour", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("SBLoginPanel.middleContentAreaTopColour", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("SBLoginPanel.middleContentAreaMiddleColour", DARK_SAND_COLOUR);
		uiDefaults.put("SBLoginPanel.middleContentAreaBottomColour", SAND_COLOUR);
		uiDefaults.put("SBLoginPanel.borderColour", DARK_BLUE_COLOUR);
		uiDefaults.put("SBLoginPanel.greetingFontBig", TAHOMA_26PT_NORMAL_FONT);
		// The only login font not taken from a shared constant; it is two points smaller than the
		// 26pt big greeting font.
		uiDefaults.put("SBLoginPanel.greetingFontSmall", new FontUIResource("Tahoma", Font.PLAIN, 24));
		uiDefaults.put("SBLoginPanel.greetingFontColour", WHITE_COLOUR);
	
		// Wizard tabs show selection by weight only, bold against plain, because both states use
		// black text.
		uiDefaults.put("SBWizardTabbedPane.selectedFont", TAHOMA_11PT_BOLD_FONT);
		uiDefaults.put("SBWizardTabbedPane.unselectedFont", TAHOMA_11PT_NORMAL_FONT);
		uiDefaults.put("SBWizardTabbedPane.selectedFontColour", BLACK_COLOUR);
		uiDefaults.put("SBWizardTabbedPane.unselectedFontColour", BLACK_COLOUR);
		uiDefaults.put("SBWizardTabbedPane.borderColour", DARK_SAND_BORDER_COLOUR);
		uiDefaults.put("SBWizardTabbedPane.contentAreaColour", WHITE_COLOUR);
		uiDefaults.put("SBWizardTabbedPane.contentAreaCenterColour", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("SBWizardTabbedPane.selectedTabColour", WHITE_COLOUR);
		uiDefaults.put("SBWizardTabbedPane.unselectedTabTopColour", PRIMARY_NAVIGATION_UNSELECTED_GRADIENT_TOP_COLOUR);
		uiDefaults.put("SBWizardTabbedPane.unselectedTabBottomColour", PRIMARY_NAVIGATION_UNSELECTED_GRADIENT_BOTTOM_COLOUR);
		
		// The left and right keys hold separate selected colours (orange for left, grey-white for
		// right), while unselected and mouse-over states share one top and bottom pair.
		uiDefaults.put("SBToggleButton.leftSelectedShadowColour", new ColorUIResource(221, 172, 105));
		uiDefaults.put("SBToggleButton.leftSelectedPearlColour", new ColorUIResource(255, 200, 119));
		uiDefaults.put("SBToggleButton.leftSelectedButtonColour", new ColorUIResource(254, 162, 12));
		uiDefaults.put("SBToggleButton.leftPressedShadowColour", new ColorUIResource(222, 212, 202));
		uiDefaults.put("SBToggleButton.leftPressedPearlColour", new ColorUIResource(250, 250, 250));
		uiDefaults.put("SBToggleButton.leftPressedButtonColour", PRIMARY_NAVIGATION_UNSELECTED_GRADIENT_BOTTOM_COLOUR);
		uiDefaults.put("SBToggleButton.rightSelectedShadowColour", new ColorUIResource(222, 212, 202));
		uiDefaults.put("SBToggleButton.rightSelectedPearlColour", new ColorUIResource(255, 255, 255));
		uiDefaults.put("SBToggleButton.rightSelectedButtonColour", new ColorUIResource(222, 222, 222));
		uiDefaults.put("SBToggleButton.unselectedTopColour", PRIMARY_NAVIGATION_UNSELECTED_GRADIENT_TOP_COLOUR);
		uiDefaults.put("SBToggleButton.unselectedBottomColour", PRIMARY_NAVIGATION_UNSELECTED_GRADIENT_BOTTOM_COLOUR);
		uiDefaults.put("SBToggleButton.unselectedMouseOverTopColour", WHITE_COLOUR);
		uiDefaults.put("SBToggleButton.unselectedMouseOverBottomColour", new ColorUIResource(236, 159, 11));
		uiDefaults.put("SBToggleButton.borderColour", BORDER_COLOUR);
		uiDefaults.put("SBToggleButton.enabledFontColour", BLACK_COLOUR);
		uiDefaults.put("SBToggleButton.disabledFontColour", GRAY_COLOUR);
    	uiDefaults.put("SBToggleButton.shadowColour", DARK_GRAY_COLOUR);
    	uiDefaults.put("SBToggleButton.focusColour", GRAY_COLOUR);
    	uiDefaults.put("SBToggleButton.selectedFont", PRIMIARY_NAVIGATION_SELECTED_FONT);
		uiDefaults.put("SBToggleButton.unselectedFont", PRIMIARY_NAVIGATION_UNSELECTED_FONT);
		
    	// Entries alternate keystroke and action name, so SPACE and ENTER both send pressed then
    	// released; Enter therefore toggles the button just as Space does. The map is built only
    	// when first requested.
    	uiDefaults.put("SBToggleButton.focusInputMap", new UIDefaults.LazyInputMap(new Object[] { "SPACE", "pressed",
                "released SPACE", "released", "ENTER", "pressed", "released ENTER", "released",}));

    	
    	// Standard ToggleButton key, separate from the SBToggleButton keys above, so plain
    	// JToggleButtons also take the screen background.
    	uiDefaults.put("ToggleButton.background", SCREEN_BACKGROUND_COLOUR);
    	
    	// Unselected secondary tabs use white text on a light-to-navy blue gradient, while the
    	// selected tab uses black text and the orange highlight.
    	uiDefaults.put("SBSecondaryNavigationTabbedPane.selectedFont", SECONDARY_NAVIGATION_SELECTED_FONT);
		uiDefaults.put("SBSecondaryNavigationTabbedPane.unselectedFont", SECONDARY_NAVIGATION_UNSELECTED_FONT);
		uiDefaults.put("SBSecondaryNavigationTabbedPane.selectedFontColour", BLACK_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPane.unselectedFontColour", WHITE_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPane.contentAreaColour", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPane.tabSelectedHighlightColour", HIGHLIGHT_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPane.tabUnselectedTopColour", LIGHT_BLUE_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPane.tabUnselectedMiddleColour", DARK_BLUE_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPane.tabUnselectedBottomColour", NAVY_BLUE_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPane.tabRolloverTopColour", WHITE_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPane.tabRolloverMiddleColour", new ColorUIResource(236, 159, 11));
		uiDefaults.put("SBSecondaryNavigationTabbedPane.tabRolloverBottomColour", new ColorUIResource(255, 102, 51));
		uiDefaults.put("SBSecondaryNavigationTabbedPane.tabRolloverBorderColour", new ColorUIResource(158, 150, 124));
		uiDefaults.put("SBSecondaryNavigationTabbedPane.focusColour", GRAY_COLOUR);
		
		// The Styled variant reads its own key prefix, with single flat colours for unselected and
		// rollover tabs instead of three-stop gradients, so editing the plain secondary keys does
		// not affect it.
		uiDefaults.put("SBSecondaryNavigationTabbedPaneStyled.selectedFont", SECONDARY_NAVIGATION_SELECTED_FONT);
		uiDefaults.put("SBSecondaryNavigationTabbedPaneStyled.unselectedFont", SECONDARY_NAVIGATION_UNSELECTED_FONT);
		uiDefaults.put("SBSecondaryNavigationTabbedPaneStyled.selectedFontColour", new ColorUIResource(0, 51, 170));
		uiDefaults.put("SBSecondaryNavigationTabbedPaneStyled.unselectedFontColour", GRAY_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPaneStyled.contentAreaColour", WHITE_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPaneStyled.tabSelectedHighlightColour", new ColorUIResource(0, 170, 221));
		uiDefaults.put("SBSecondaryNavigationTabbedPaneStyled.tabUnselectedColour", WHITE_COLOUR);
		uiDefaults.put("SBSecondaryNavigationTabbedPaneStyled.tabRolloverColour", new ColorUIResource(100, 200, 255));
		uiDefaults.put("SBSecondaryNavigationTabbedPaneStyled.tabRolloverBorderColour", new ColorUIResource(255, 255, 255));
		uiDefaults.put("SBSecondaryNavigationTabbedPaneStyled.focusColour", GRAY_COLOUR);
		
		// context sensitive panel
		uiDefaults.put("SBDashboardPanel.topColour", WHITE_COLOUR);
		// The dashboard's bottom area runs from the header sand colour through the screen
		// background, twice, to white.
		uiDefaults.put("SBDashboardPanel.bottomAreaTopColour", HEADER_SECTION_GRADIENT_BOTTOM_COLOUR);
		uiDefaults.put("SBDashboardPanel.bottomAreaMiddleTopColour", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("SBDashboardPanel.bottomAreaMiddleBottomColour", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("SBDashboardPanel.bottomAreaBottomColour", WHITE_COLOUR);
		uiDefaults.put("SBDashboardPanel.borderColour", HEADER_SECTION_GRADIENT_BOTTOM_COLOUR);
		uiDefaults.put("SBDashboardPanel.fontColour", BLACK_COLOUR);
		uiDefaults.put("SBDashboardPanel.font", TAHOMA_11PT_BOLD_FONT);
		// Standard Swing TitledBorder keys, set here next to the dashboard font so bordered titles
		// match its bold black text.
		uiDefaults.put("TitledBorder.font", TAHOMA_11PT_BOLD_FONT);
		uiDefaults.put("TitledBorder.titleColor", BLACK_COLOUR);
		
		// option pane icons (scaled)
		uiDefaults.put("SBOptionPane.errorIcon", icons[0]);
		// UIDefaults.put removes a key when the value is null, so a slot that stayed null in
		// createIcons leaves that SBOptionPane key absent rather than mapped to null.
		uiDefaults.put("SBOptionPane.informationIcon", icons[1]);
		uiDefaults.put("SBOptionPane.questionIcon", icons[2]);
		uiDefaults.put("SBOptionPane.warningIcon", icons[3]);
		uiDefaults.put("SBOptionPane.confirmationIcon", icons[4]);
		
		// Tertiary tabs use bold text in both states and black text in both, so only the highlight
		// and tab fill tell them apart.
		uiDefaults.put("SBTertiaryNavigationTabbedPane.selectedFont", TERTIARY_NAVIGATION_SELECTED_FONT);
		uiDefaults.put("SBTertiaryNavigationTabbedPane.unselectedFont", TERTIARY_NAVIGATION_UNSELECTED_FONT);
		uiDefaults.put("SBTertiaryNavigationTabbedPane.selectedFontColour", BLACK_COLOUR);
		uiDefaults.put("SBTertiaryNavigationTabbedPane.unselectedFontColour", BLACK_COLOUR);
		uiDefaults.put("SBTertiaryNavigationTabbedPane.contentAreaColour", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("SBTertiaryNavigationTabbedPane.tabAreaColour", HEADER_SECTION_GRADIENT_BOTTOM_COLOUR);
		uiDefaults.put("SBTertiaryNavigationTabbedPane.tabSelectedHighlightColour", HIGHLIGHT_COLOUR);
		uiDefaults.put("SBTertiaryNavigationTabbedPane.focusColour", GRAY_COLOUR);
		
		// Because TabbedPaneUI is mapped to the notebook delegate above, these keys style every
		// JTabbedPane, not only SB ones.
		uiDefaults.put("SBNotebookTabbedPane.selectedFont", NOTEBOOK_TAB_SELECTED_FONT);
		uiDefaults.put("SBNotebookTabbedPane.unselectedFont", NOTEBOOK_TAB_UNSELECTED_FONT);
		uiDefaults.put("SBNotebookTabbedPane.selectedFontColour", BLACK_COLOUR);
		uiDefaults.put("SBNotebookTabbedPane.unselectedFontColour", BLACK_COLOUR);
		uiDefaults.put("SBNotebookTabbedPane.contentAreaColour", WHITE_COLOUR);
		uiDefaults.put("SBNotebookTabbedPane.borderColour", new ColorUIResource(209, 209, 173));
		uiDefaults.put("SBNotebookTabbedPane.tabAreaColour", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("SBNotebookTabbedPane.tabSelectedHighlightColour", HIGHLIGHT_COLOUR);
		uiDefaults.put("SBNotebookTabbedPane.unselectedMouseOverTopColour", WHITE_COLOUR);
		uiDefaults.put("SBNotebookTabbedPane.unselectedMouseOverBottomColour", new ColorUIResource(236, 159, 11));
		uiDefaults.put("SBNotebookTabbedPane.unselectedTopColour", PRIMARY_NAVIGATION_UNSELECTED_GRADIENT_TOP_COLOUR);
		uiDefaults.put("SBNotebookTabbedPane.unselectedBottomColour", PRIMARY_NAVIGATION_UNSELECTED_GRADIENT_BOTTOM_COLOUR);
		uiDefaults.put("SBNotebookTabbedPane.focusColour", GRAY_COLOUR);
		
		// The fill uses the same pale yellow as tooltips, so messages and tooltips share a
		// feedback colour.
		uiDefaults.put("SBMessagePanel.backgroundColour", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("SBMessagePanel.fillAreaColour", FEEDBACK_LINE_COLOUR);
		uiDefaults.put("SBMessagePanel.borderColour", new ColorUIResource(219, 220, 142));
		
		// Splash colours run in three vertical areas; the left area reuses the login panel's
		// blues, and the centre area is flat sand because all three stops are the same.
		uiDefaults.put("SBSplashScreen.leftContentAreaTopColour", LIGHT_BLUE_COLOUR);
		uiDefaults.put("SBSplashScreen.leftContentAreaMiddleColour", DARK_BLUE_COLOUR);
		uiDefaults.put("SBSplashScreen.leftContentAreaBottomColour", NAVY_BLUE_COLOUR);
		uiDefaults.put("SBSplashScreen.centerContentAreaTopColour", SAND_COLOUR);
		uiDefaults.put("SBSplashScreen.centerContentAreaMiddleColour", SAND_COLOUR);
		uiDefaults.put("SBSplashScreen.centerContentAreaBottomColour", SAND_COLOUR);
		uiDefaults.put("SBSplashScreen.rightAreaTopColour", WHITE_COLOUR);
		uiDefaults.put("SBSplashScreen.rightAreaMiddleColour", WHITE_COLOUR);
		uiDefaults.put("SBSplashScreen.rightAreaBottomColour", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("SBSplashScreen.borderColour", DARK_BLUE_COLOUR);
		uiDefaults.put("SBSplashScreen.primaryFontBig", new FontUIResource("Tahoma", Font.PLAIN, 30));
		uiDefaults.put("SBSplashScreen.secondaryFontBig", new FontUIResource("Tahoma", Font.PLAIN, 18));
		uiDefaults.put("SBSplashScreen.primaryFontSmall", new FontUIResource("Tahoma", Font.PLAIN, 26));
		uiDefaults.put("SBSplashScreen.secondaryFontSmall", new FontUIResource("Tahoma", Font.PLAIN, 17));
		uiDefaults.put("SBSplashScreen.primaryFontColour", NAVY_BLUE_COLOUR);
		uiDefaults.put("SBSplashScreen.secondaryFontColour", NAVY_BLUE_COLOUR);
		
		// tables
		
		// setup baseline defaults
		uiDefaults.put("Table.font", TABULATED_DATA_FONT);
		// Selected rows keep black text and change only the background to the pale blue, so the
		// text colour does not change on selection.
		uiDefaults.put("Table.foreground", TABULATED_DATA_FONT_COLOUR);
		uiDefaults.put("Table.background", TABLE_ROW_COLOUR);
		uiDefaults.put("Table.selectionForeground", TABULATED_DATA_FONT_COLOUR);
		uiDefaults.put("Table.selectionBackground", TABLE_SELECTED_ROW_COLOUR);
		// Replaces the grid colour put at the start of the method, and Table.font just above
		// replaces the Arial font put there, so the start-of-method values for both keys no longer
		// apply.
		uiDefaults.put("Table.gridColor", new ColorUIResource(224, 229, 233));
		uiDefaults.put("Table.focusCellBackground", TABLE_ROW_COLOUR);
		uiDefaults.put("Table.focusCellForeground", TABULATED_DATA_FONT_COLOUR);
		// The orange line border marks the focused cell, since its background and text match every
		// other row.
		uiDefaults.put("Table.focusCellHighlightBorder", new BorderUIResource.LineBorderUIResource(HIGHLIGHT_COLOUR));		
		
		uiDefaults.put("Table.sortIconColor", HIGHLIGHT_COLOUR);
		uiDefaults.put("ScrollPane.background", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("Viewport.background", WHITE_COLOUR);
		// A null value removes this key from the table instead of storing null, so components look
		// up no cell border under it from these defaults.
		uiDefaults.put("TableHeader.cellBorder", null);
		
		// tooltips
		uiDefaults.put("ToolTip.font", TAHOMA_11PT_NORMAL_FONT);
		// Tooltips share the feedback-line yellow with the message panel fill.
		uiDefaults.put("ToolTip.background", FEEDBACK_LINE_COLOUR);
		uiDefaults.put("ToolTip.foreground", BLACK_COLOUR);
		
		// table headers
		uiDefaults.put("SBTableHeader.unselectedFont", TABLE_COLUMN_HEADER_FONT);
		// Every header state uses the same bold font; only the disabled state changes colour, to
		// light grey.
		uiDefaults.put("SBTableHeader.unselectedFontColour", TABLE_COLUMN_HEADER_FONT_COLOUR);
		uiDefaults.put("SBTableHeader.rolloverFont", TABLE_COLUMN_HEADER_FONT);
		uiDefaults.put("SBTableHeader.rolloverFontColour", TABLE_COLUMN_HEADER_FONT_COLOUR);
		uiDefaults.put("SBTableHeader.pressedFont", TABLE_COLUMN_HEADER_FONT);
		uiDefaults.put("SBTableHeader.pressedFontColour", TABLE_COLUMN_HEADER_FONT_COLOUR);
		uiDefaults.put("SBTableHeader.disabledFont", TABLE_COLUMN_HEADER_FONT);
		uiDefaults.put("SBTableHeader.disabledFontColour", LIGHT_GRAY_COLOUR);
		
		uiDefaults.put("SBTableHeader.unselectedTopColour", new ColorUIResource(153, 186, 217));
		uiDefaults.put("SBTableHeader.unselectedMiddleColour", new ColorUIResource(110, 154, 194));
		uiDefaults.put("SBTableHeader.unselectedBottomColour", new ColorUIResource(68, 122, 171));
		// light blue/teal colour scheme for table headers
		uiDefaults.put("SBTableHeader.unselectedTopColour", new ColorUIResource(153, 186, 217));
		// Each of these header colour keys is written three times in a row, and only the third
		// group is left in the table.
		uiDefaults.put("SBTableHeader.unselectedMiddleColour", new ColorUIResource(48, 85, 120));
		uiDefaults.put("SBTableHeader.unselectedBottomColour", new ColorUIResource(68, 122, 171));
		// dark blue/lighter blue colour scheme for table headers
		uiDefaults.put("SBTableHeader.unselectedTopColour", new ColorUIResource(155, 198, 237));
		// These final values are the ones in effect: light blue at the top, navy in the middle and
		// teal at the bottom.
		uiDefaults.put("SBTableHeader.unselectedMiddleColour", new ColorUIResource(2, 80, 152));
		uiDefaults.put("SBTableHeader.unselectedBottomColour", new ColorUIResource(45, 150, 190));
		
		uiDefaults.put("SBTableHeader.rolloverTopColour", WHITE_COLOUR);
		uiDefaults.put("SBTableHeader.rolloverMiddleColour", new ColorUIResource(236, 159, 11));
		uiDefaults.put("SBTableHeader.rolloverBottomColour", new ColorUIResource(255, 102, 51));
		// The second rollover set replaces the first, leaving a pale yellow top and the orange
		// stops in the order red-orange then amber.
		uiDefaults.put("SBTableHeader.rolloverTopColour", new ColorUIResource(255, 255, 200));
		uiDefaults.put("SBTableHeader.rolloverMiddleColour", new ColorUIResource(255, 102, 51));
		uiDefaults.put("SBTableHeader.rolloverBottomColour", new ColorUIResource(236, 159, 11));
		
		// A pressed header is a flat single blue because all three stops are the same value.
		uiDefaults.put("SBTableHeader.pressedTopColour", new ColorUIResource(68, 122, 171));
		uiDefaults.put("SBTableHeader.pressedMiddleColour", new ColorUIResource(68, 122, 171));
		uiDefaults.put("SBTableHeader.pressedBottomColour", new ColorUIResource(68, 122, 171));
		
		uiDefaults.put("SBTableHeader.sortArrowColour", HIGHLIGHT_COLOUR);
		
		// menu bars
		uiDefaults.put("MenuBar.font", MENU_BAR_ITEMS_FONT);
		// Menu bars, menus and menu items share one font, one background and one text colour,
		// including accelerator text.
		uiDefaults.put("MenuBar.background", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("MenuBar.foreground", MENU_BAR_ITEMS_FONT_COLOUR);
		
		uiDefaults.put("Menu.font", MENU_BAR_ITEMS_FONT);
		uiDefaults.put("Menu.acceleratorFont", MENU_BAR_ITEMS_FONT);
		uiDefaults.put("Menu.background", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("Menu.foreground", MENU_BAR_ITEMS_FONT_COLOUR);
		
		uiDefaults.put("MenuItem.font", MENU_BAR_ITEMS_FONT);
		uiDefaults.put("MenuItem.acceleratorFont", MENU_BAR_ITEMS_FONT);
		uiDefaults.put("MenuItem.background", SCREEN_BACKGROUND_COLOUR);
		uiDefaults.put("MenuItem.foreground", MENU_BAR_ITEMS_FONT_COLOUR);
		
		// components that are defined elsewhere
		uiDefaults.put("MultiThumbSliderUI", "za.co.sb.core.client.components.mutislider.BasicMultiThumbSliderUI");
	}
	
	/**
	 * Returns an ImageIcon of the icon scaled by the given factor; callers pass a factor of at
	 * most 1.0, so the result is never larger than the source.
	 */
	private static ImageIcon resizeAndConvertIconToImageIcon(Icon icon, float scale) {
		// The canvas is created at the icon's original size, and scaling happens afterwards on the
		// image; TRANSLUCENT keeps the icon's alpha so transparent edges survive the copy.
		BufferedImage newImageCanvas = CONFIGURATION.createCompatibleImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TRANSLUCENT);
		// The icon is painted at the origin with no component; only the Graphics of the new canvas
		// is supplied.
		icon.paintIcon(null, newImageCanvas.getGraphics(), 0, 0);
		// The new width and height are cut down to whole pixels, so a 64 by 64 icon at scale 0.5
		// becomes 32 by 32. SCALE_SMOOTH is chosen for quality over speed.
		return new ImageIcon(newImageCanvas.getScaledInstance((int)(scale * icon.getIconWidth()), (int)(scale * icon.getIconHeight()), Image.SCALE_SMOOTH));
	}
}
