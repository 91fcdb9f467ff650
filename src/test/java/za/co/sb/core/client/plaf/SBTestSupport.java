package za.co.sb.core.client.plaf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Test helper: installs the theme as an application does and paints components into images.
 */
public final class SBTestSupport {
    private SBTestSupport() {
    }

    public static void installTheme() {
        SBLookAndFeel.populateUIDefaults(UIManager.getLookAndFeelDefaults());
    }

    /**
     * Lays the component out at the given size in a packed frame, which is never shown, and paints
     * it on the event thread. The frame stays, so the component keeps a Graphics of its own.
     */
    public static BufferedImage paint(final JComponent component, final int width, final int height) {
        final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        try {
            SwingUtilities.invokeAndWait(() -> {
                final JFrame frame = new JFrame();
                component.setPreferredSize(new Dimension(width, height));
                frame.add(component);
                frame.pack();
                final Graphics2D graphics = image.createGraphics();
                component.paint(graphics);
                graphics.dispose();
            });
        } catch (InterruptedException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        return image;
    }

    public static Color colourAt(final BufferedImage image, final int x, final int y) {
        return new Color(image.getRGB(x, y), true);
    }

    public static void assertNear(final Color expected, final Color actual, final int tolerance) {
        assertTrue(Math.abs(expected.getRed() - actual.getRed()) <= tolerance
                && Math.abs(expected.getGreen() - actual.getGreen()) <= tolerance
                && Math.abs(expected.getBlue() - actual.getBlue()) <= tolerance,
                "expected about " + expected + " but was " + actual);
    }
}
