/*
 * Tests the themed toggle button delegate through a caller's button with blank icons. The button
 * is painted into an image through SBTestSupport and toggled by running its own key bindings. The
 * tests check the unselected gradient, the selected fill, and how a long text is split into lines
 * that fit beside the icon.
 */
package za.co.sb.core.client.plaf.button;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.plaf.SBTestSupport.assertNear;
import static za.co.sb.core.client.plaf.SBTestSupport.colourAt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.plaf.SBTestSupport;

class SBToggleButtonUITest {
    @BeforeAll
    static void installTheme() {
        SBTestSupport.installTheme();
    }

    /** A caller's toggle button with a blank ImageIcon for each state the delegate paints. */
    private static JToggleButton toggleButton(final String text) {
        // Overriding the class id makes UIManager create the delegate registered under
        // SBToggleButtonUI.
        final JToggleButton button = new JToggleButton(text, blankIcon()) {
            @Override
            public String getUIClassID() {
                return "SBToggleButtonUI";
            }
        };
        // Blank icons keep icon pixels out of the sampled colours while still giving the delegate
        // a 32-pixel-wide icon to lay the text around.
        button.setSelectedIcon(blankIcon());
        button.setPressedIcon(blankIcon());
        button.setRolloverIcon(blankIcon());
        return button;
    }

    private static ImageIcon blankIcon() {
        return new ImageIcon(new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB));
    }

    /**
     * Looks up the action bound to the key stroke in the component's focused input map and runs it
     * directly, so no focus or real key event is needed.
     */
    private static void typeInto(final JComponent component, final String keyStroke) {
        final Object action = component.getInputMap().get(KeyStroke.getKeyStroke(keyStroke));
        component.getActionMap().get(action).actionPerformed(new ActionEvent(component, ActionEvent.ACTION_PERFORMED, null));
    }

    @Test
    void spaceTogglesTheButtonFromTheUnselectedGradientToTheSelectedColour() {
        final JToggleButton button = toggleButton("Toggle");
        BufferedImage image = SBTestSupport.paint(button, 200, 60);
        // Rows 7 and 52 of the 60-pixel height sample near the top and the bottom of the
        // unselected gradient, within 3 per channel.
        assertNear(new Color(251, 253, 248), colourAt(image, 20, 7), 3);
        assertNear(new Color(217, 210, 168), colourAt(image, 20, 52), 3);

        // A basic toggle button changes state on release: the press arms the model and the release
        // selects it, so both strokes are needed.
        typeInto(button, "SPACE");
        typeInto(button, "released SPACE");

        assertTrue(button.isSelected());
        image = SBTestSupport.paint(button, 200, 60);
        assertEquals(new Color(254, 162, 12), colourAt(image, 20, 30));
    }

    @Test
    void wrapsALongTextIntoLinesThatFitBesideTheIcon() {
        final JToggleButton button = toggleButton("A toggle button whose text is long enough to wrap onto several lines");

        SBTestSupport.paint(button, 200, 60);

        // The wrapped lines are read from the delegate's field after painting has computed them.
        final String[] lines = ((SBToggleButtonUI) button.getUI()).textArray;
        final Font font = UIManager.getFont("SBToggleButton.unselectedFont");
        // getGraphics returns a Graphics here because SBTestSupport.paint leaves the button in a
        // packed frame.
        final Graphics2D graphics = (Graphics2D) button.getGraphics();
        assertTrue(lines.length > 1);
        for (String line : lines) {
            // Each line must be narrower than 200 - 32 - 12 - 5 - 5 = 146 pixels, which is the
            // button width less the 32-pixel icon and fixed spacings of 12, 5 and 5 pixels.
            assertTrue(font.getStringBounds(line, graphics.getFontRenderContext()).getWidth() < 200 - 32 - 12 - 5 - 5, line);
        }
        // Joining with single spaces must give back the original text, so wrapping splits only at
        // spaces and loses no words.
        assertEquals(button.getText(), String.join(" ", lines));
    }
}
