/*
 * Checks that populating the UI defaults maps TabbedPaneUI to the notebook delegate and registers
 * five option pane icons 32 pixels high. It also checks that a taller look-and-feel icon is scaled
 * down with its shape kept, and that bundled icons are used when the look and feel has none. Each
 * test changes global UIManager state, so it puts back what it altered.
 */
package za.co.sb.core.client.plaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.plaf.containers.SBNotebookTabbedPaneUI;

class SBLookAndFeelTest {
    /**
     * These four keys come from the look and feel under the OptionPane prefix; the theme adds
     * confirmationIcon, which appears only in SB_ICON_KEYS.
     */
    private static final String[] OPTION_PANE_KEYS = {"errorIcon", "informationIcon", "questionIcon", "warningIcon"};
    private static final String[] SB_ICON_KEYS = {"errorIcon", "informationIcon", "questionIcon", "warningIcon", "confirmationIcon"};

    @AfterEach
    void restoreOptionPaneIcons() {
        // Putting null drops the developer-level override set by the scaling test, so later tests
        // see the look-and-feel icon again.
        UIManager.put("OptionPane.errorIcon", null);
    }

    @Test
    void registersTheDelegatesAndTheOptionPaneIconsAtOneHeight() {
        SBTestSupport.installTheme();

        assertEquals(SBNotebookTabbedPaneUI.class.getName(), UIManager.get("TabbedPaneUI"));
        assertTrue(new JTabbedPane().getUI() instanceof SBNotebookTabbedPaneUI);
        for (String key : SB_ICON_KEYS) {
            final Icon icon = UIManager.getIcon("SBOptionPane." + key);
            assertNotNull(icon, key);
            assertEquals(32, icon.getIconHeight(), key);
        }
    }

    @Test
    void scalesATallerIconDownToTheShortestKeepingItsShape() {
        // The 40 by 48 icon is taller than the others, so it is scaled to 32 high. The expected
        // width of 26 is 40 × 32 / 48 ≈ 26.7 with the fraction dropped.
        UIManager.put("OptionPane.errorIcon", new ImageIcon(new BufferedImage(40, 48, BufferedImage.TYPE_INT_ARGB)));
        // A fresh UIDefaults keeps the result out of the global defaults, yet population still
        // sees the override put into UIManager above.
        final UIDefaults defaults = new UIDefaults();

        SBLookAndFeel.populateUIDefaults(defaults);

        final Icon error = defaults.getIcon("SBOptionPane.errorIcon");
        assertEquals(32, error.getIconHeight());
        assertEquals(26, error.getIconWidth());
        assertEquals(32, defaults.getIcon("SBOptionPane.informationIcon").getIconHeight());
    }

    @Test
    void fallsBackToTheBundledIconsWhenTheLookAndFeelHasNone() {
        final UIDefaults lafDefaults = UIManager.getLookAndFeelDefaults();
        final Object[] saved = new Object[OPTION_PANE_KEYS.length];
        for (int i = 0; i < OPTION_PANE_KEYS.length; i++) {
            // remove returns the old value, which is kept so that the finally block can restore
            // every key even when an assertion fails.
            saved[i] = lafDefaults.remove("OptionPane." + OPTION_PANE_KEYS[i]);
        }
        try {
            final UIDefaults defaults = new UIDefaults();
            SBLookAndFeel.populateUIDefaults(defaults);
            for (String key : SB_ICON_KEYS) {
                assertEquals(32, defaults.getIcon("SBOptionPane." + key).getIconHeight(), key);
            }
        } finally {
            for (int i = 0; i < OPTION_PANE_KEYS.length; i++) {
                lafDefaults.put("OptionPane." + OPTION_PANE_KEYS[i], saved[i]);
            }
        }
    }
}
