/*
 * For each message type, builds a JOptionPane and checks that its icon label holds the very icon
 * registered under the matching SBOptionPane key. A plain message maps to the confirmation icon.
 */
package za.co.sb.core.client.plaf.dialog;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import za.co.sb.core.client.plaf.SBTestSupport;

class SBOptionPaneUITest {
    @Test
    void givesEachMessageTypeItsThemeIcon() {
        SBTestSupport.installTheme();
        final int[] types = {JOptionPane.ERROR_MESSAGE, JOptionPane.INFORMATION_MESSAGE, JOptionPane.WARNING_MESSAGE,
                JOptionPane.QUESTION_MESSAGE, JOptionPane.PLAIN_MESSAGE};
        final String[] keys = {"errorIcon", "informationIcon", "warningIcon", "questionIcon", "confirmationIcon"};

        for (int i = 0; i < types.length; i++) {
            final JOptionPane pane = new JOptionPane("Message", types[i]);
            // assertSame requires the exact instance from the defaults, not just an equal icon.
            assertSame(UIManager.getIcon("SBOptionPane." + keys[i]), iconLabel(pane).getIcon(), keys[i]);
        }
    }

    /**
     * Searches the component tree depth-first for the label named OptionPane.iconLabel and returns
     * null when no such label exists.
     */
    private static JLabel iconLabel(final Container container) {
        for (Component child : container.getComponents()) {
            if ("OptionPane.iconLabel".equals(child.getName())) {
                return (JLabel) child;
            }
            if (child instanceof Container) {
                final JLabel found = iconLabel((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
