/*
 * Paints each themed panel delegate into an image and checks sampled pixels. The tests cover the
 * login panel's border and greeting, and the animated login panel's animation across install,
 * uninstall and reinstall. They also cover the gradient's two ends, the dashboard's title strip
 * and its too-short case, and the message panel's rounded fill. Panels get their delegate from
 * IdPanel's class id, except the login panel, whose delegate is set directly.
 */
package za.co.sb.core.client.plaf.containers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.plaf.SBTestSupport.assertNear;
import static za.co.sb.core.client.plaf.SBTestSupport.colourAt;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JPanel;
import javax.swing.plaf.PanelUI;
import javax.swing.plaf.basic.BasicPanelUI;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.plaf.SBTestSupport;

class SBPanelUITest {
    @BeforeAll
    static void installTheme() {
        SBTestSupport.installTheme();
    }

    /** A caller's panel that returns the given UI class id. */
    static class IdPanel extends JPanel {
        /**
         * getUIClassID reads this field, but the JPanel constructor calls it before the field is
         * set, so null then selects the plain PanelUI key.
         */
        private final String id;

        IdPanel(final String id) {
            this.id = id;
            // Called again once the id is set, so the requested delegate replaces the one
            // installed during construction.
            updateUI();
        }

        @Override
        public String getUIClassID() {
            return id == null ? "PanelUI" : id;
        }
    }

    /**
     * Counts pixels in the half-open rectangle from (x0, y0) to (x1, y1) that match the colour
     * exactly; both sides are ARGB values, so alpha must match too.
     */
    private static int countPixels(final BufferedImage image, final Color colour, final int x0, final int y0, final int x1, final int y1) {
        int count = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                if (image.getRGB(x, y) == colour.getRGB()) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    void loginPanelDrawsItsBorderAndGreeting() {
        final JPanel panel = new JPanel();
        panel.setUI((PanelUI) SBLoginPanelUI.createUI(panel));

        final BufferedImage image = SBTestSupport.paint(panel, 500, 320);

        final Color border = new Color(41, 103, 160);
        // The border is 4 pixels wide. Insets 0 to 3 are sampled at the middle of each edge, where
        // 250 and 160 are half of 500 and 320.
        for (int inset = 0; inset < 4; inset++) {
            assertEquals(border, colourAt(image, 250, inset));
            assertEquals(border, colourAt(image, inset, 160));
            assertEquals(border, colourAt(image, 499 - inset, 160));
            assertEquals(border, colourAt(image, 250, 319 - inset));
        }
        // More than 20 white pixels in the band from x 287 and y 40 to 65 show that greeting text
        // was drawn there, without depending on exact glyph shapes.
        assertTrue(countPixels(image, Color.WHITE, 287, 40, 500, 66) > 20, "greeting text");
    }

    @Test
    void animatedLoginPanelAdvancesWhileInstalledStopsWhenUninstalledAndRestartsWhenReinstalled() throws Exception {
        final AtomicInteger repaints = new AtomicInteger();
        final JPanel panel = new IdPanel("SBAnimatedLoginPanelUI") {
            @Override
            public void repaint(final long time, final int x, final int y, final int width, final int height) {
                repaints.incrementAndGet();
            }
        };
        final SBAnimatedLoginPanelUI ui = (SBAnimatedLoginPanelUI) panel.getUI();
        SBTestSupport.paint(panel, 500, 320);
        final double firstAngle = ui.angle;

        // The 300 ms wait gives the animation time to advance the angle between the two paints.
        Thread.sleep(300);
        SBTestSupport.paint(panel, 500, 320);

        assertTrue(ui.angle > firstAngle, "angle " + firstAngle + " -> " + ui.angle);
        assertTrue(repaints.get() > 2, "repaints: " + repaints.get());
        // Replacing the delegate uninstalls the animated one. After 100 ms for requests already
        // queued, the count must stay unchanged for a further 300 ms.
        panel.setUI(new BasicPanelUI());
        Thread.sleep(100);
        final int afterUninstall = repaints.get();
        Thread.sleep(300);
        assertEquals(afterUninstall, repaints.get());

        // Reinstalling the same instance must restart the animation, so the angle is read right
        // after installation to compare against.
        panel.setUI(ui);
        final double restartAngle = ui.angle;
        Thread.sleep(300);
        SBTestSupport.paint(panel, 500, 320);
        assertTrue(ui.angle > restartAngle, "angle after reinstall " + restartAngle + " -> " + ui.angle);
    }

    @Test
    void gradientPanelRunsFromTheTopColourToTheBottomColour() {
        final BufferedImage image = SBTestSupport.paint(new IdPanel("SBGradientPanelUI"), 100, 50);

        // Row 0 is exactly the top colour, while the last row only comes within 2 per channel of
        // the bottom colour.
        assertEquals(new Color(238, 233, 213), colourAt(image, 50, 0));
        assertNear(new Color(225, 218, 176), colourAt(image, 50, 49), 2);
    }

    @Test
    void dashboardPanelDrawsTitleStripBorderAndName() {
        final JPanel panel = new IdPanel("SBDashboardPanelUI");
        panel.setName("Dashboard");

        final BufferedImage image = SBTestSupport.paint(panel, 200, 100);

        // The samples fall inside the white title strip, on the strip's top rows in the border
        // colour, and at the corner pixel, which keeps the panel's background.
        assertEquals(Color.WHITE, colourAt(image, 150, 12));
        assertEquals(new Color(225, 218, 176), colourAt(image, 100, 2));
        assertEquals(panel.getBackground(), colourAt(image, 0, 0));
        // More than 20 black pixels in the strip's left part show that the name was drawn as the
        // title.
        assertTrue(countPixels(image, Color.BLACK, 4, 3, 100, 23) > 20, "title text");
    }

    @Test
    void dashboardPanelTooShortForItsTitlePaintsOnlyItsBackground() {
        final JPanel panel = new IdPanel("SBDashboardPanelUI");
        // At 24 pixels high, the panel is too short for its title, so all 200 × 24 = 4800 pixels
        // must be background.
        final BufferedImage image = SBTestSupport.paint(panel, 200, 24);

        assertEquals(200 * 24, countPixels(image, panel.getBackground(), 0, 0, 200, 24));
    }

    @Test
    void messagePanelFillsItsRoundedAreaInsideTheBorder() {
        final BufferedImage image = SBTestSupport.paint(new IdPanel("SBMessagePanelUI"), 200, 60);

        // The centre holds the fill colour, row 1 the border colour, and the corner outside the
        // rounded area a third colour.
        assertEquals(new Color(255, 255, 187), colourAt(image, 100, 30));
        assertEquals(new Color(219, 220, 142), colourAt(image, 100, 1));
        assertEquals(new Color(246, 246, 238), colourAt(image, 0, 0));
    }
}
