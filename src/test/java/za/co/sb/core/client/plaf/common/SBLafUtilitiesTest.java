/*
 * Tests the shared helpers: colour interpolation and its range check, loading a resource and a
 * class by name, and rendering a component into an image the component's size.
 */
package za.co.sb.core.client.plaf.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import za.co.sb.core.client.plaf.SBTestSupport;
import za.co.sb.core.client.plaf.common.SBLafUtilities.SBLafRuntimeException;
import za.co.sb.core.client.plaf.containers.SBGradientPanelUI;

class SBLafUtilitiesTest {
    @Test
    void lerpBlendsEachChannelAndRefusesAlphaOutsideZeroToOne() {
        // At 0.5, a channel going from 0 to 255 gives 127, which is 127.5 with the fraction
        // dropped. Alpha is blended the same way.
        assertEquals(new Color(127, 127, 127, 127), SBLafUtilities.lerp(new Color(0, 0, 0, 0), new Color(255, 255, 255, 255), 0.5f));
        assertEquals(new Color(10, 20, 30), SBLafUtilities.lerp(new Color(10, 20, 30), Color.WHITE, 0f));
        // Fractions outside 0 to 1 throw the theme's runtime exception instead of being clamped.
        assertThrows(SBLafRuntimeException.class, () -> SBLafUtilities.lerp(Color.BLACK, Color.WHITE, -0.1f));
        assertThrows(SBLafRuntimeException.class, () -> SBLafUtilities.lerp(Color.BLACK, Color.WHITE, 1.1f));
    }

    @Test
    void loadImageIconFindsAResourceNamedWithALeadingSlash() {
        // Object's own class cannot see the resource, so the lookup goes on to the class loader.
        assertEquals(32, SBLafUtilities.loadImageIcon(new Object(), "/icons/message/confirmationIcon.png").getIconWidth());
    }

    @Test
    void loadClassFindsAClassByName() throws Exception {
        // A known name yields the already loaded Class object itself, while an unknown name throws
        // the checked ClassNotFoundException.
        assertSame(SBGradientPanelUI.class, SBLafUtilities.loadClass(SBGradientPanelUI.class.getName()));
        assertThrows(ClassNotFoundException.class, () -> SBLafUtilities.loadClass("za.co.sb.Missing"));
    }

    @Test
    void renderComponentToImagePaintsTheComponentAtItsSize() {
        SBTestSupport.installTheme();
        final JPanel panel = new JPanel() {
            @Override
            public String getUIClassID() {
                return "SBGradientPanelUI";
            }
        };
        panel.setSize(40, 20);
        // The 1 by 1 image only supplies a Graphics. The result's size comes from the panel, 40 by
        // 20.
        final BufferedImage seed = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);

        // The empty anonymous subclass provides the instance on which renderComponentToImage is
        // called.
        final BufferedImage image = new SBLafUtilities() { }.renderComponentToImage(seed.createGraphics(), panel);

        assertEquals(40, image.getWidth());
        assertEquals(20, image.getHeight());
        // Row 0 holds the gradient panel's top colour, the same value SBPanelUITest expects at the
        // top.
        assertEquals(new Color(238, 233, 213), new Color(image.getRGB(20, 0)));
    }
}
