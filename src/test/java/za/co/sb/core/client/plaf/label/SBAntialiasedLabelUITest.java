/*
 * Paints an opaque label with the theme installed and counts its distinct pixel colours. More than
 * two colours means some text edges were blended between the text and background colours.
 */
package za.co.sb.core.client.plaf.label;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import za.co.sb.core.client.plaf.SBTestSupport;

class SBAntialiasedLabelUITest {
    @Test
    void paintsTheTextWithBlendedEdges() {
        SBTestSupport.installTheme();
        final JLabel label = new JLabel("Antialiased text");
        // Opaque, so that every pixel is covered by either the background or the text.
        label.setOpaque(true);

        final BufferedImage image = SBTestSupport.paint(label, 120, 20);

        final Set<Integer> colours = new HashSet<Integer>();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                colours.add(image.getRGB(x, y));
            }
        }
        // Text drawn without antialiasing leaves only the background and the text colour.
        assertTrue(label.getUI() instanceof SBAntialiasedLabelUI);
        assertTrue(colours.size() > 2, "colours: " + colours.size());
    }
}
