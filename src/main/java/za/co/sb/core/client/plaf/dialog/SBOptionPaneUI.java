/*
 * Supplies option pane icons from UIManager keys with an "SBOptionPane." prefix, chosen by message
 * type and looked up for the pane's locale.
 */
package za.co.sb.core.client.plaf.dialog;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

public class SBOptionPaneUI extends BasicOptionPaneUI {
    protected SBOptionPaneUI() {
    }

    public static ComponentUI createUI(final JComponent component) {
        return new SBOptionPaneUI();
    }

    @Override
    protected Icon getIconForType(final int messageType) {
        // Values outside -1 to 4 return null at once; 4 passes this check but matches no case, so
        // it also returns null.
        if (messageType < -1 || messageType > 4) return null;

        String propertyName = null;
        switch (messageType) {
            // Plain messages map to the confirmation icon key.
            case JOptionPane.PLAIN_MESSAGE: {
                propertyName = "SBOptionPane.confirmationIcon";
                break;
            }

            case JOptionPane.ERROR_MESSAGE: {
                propertyName = "SBOptionPane.errorIcon";
                break;
            }

            case JOptionPane.INFORMATION_MESSAGE: {
                propertyName = "SBOptionPane.informationIcon";
                break;
            }

            case JOptionPane.WARNING_MESSAGE: {
                propertyName = "SBOptionPane.warningIcon";
                break;
            }

            case JOptionPane.QUESTION_MESSAGE: {
                propertyName = "SBOptionPane.questionIcon";
                break;
            }
        }

        if (propertyName != null) {
            // The lookup uses the option pane's locale, so per-locale icon entries take part in
            // the search.
            return (Icon) UIManager.get(propertyName, optionPane.getLocale());
        }

        return null;
    }
}
