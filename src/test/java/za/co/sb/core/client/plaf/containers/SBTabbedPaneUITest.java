/*
 * Paints each themed tabbed pane delegate into an image and samples pixels inside tab bounds read
 * back from the pane after layout. It covers the notebook look in top and bottom placement and
 * through the scroll delegate set directly. It also covers the secondary and styled secondary
 * tabs, the tertiary delegate's grouped and wide side tabs, and the wizard delegate, including its
 * refusal of other placements or layouts. The last test shows a visible scroll-layout pane stops
 * repainting once it has been painted.
 */
package za.co.sb.core.client.plaf.containers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.plaf.SBTestSupport.assertNear;
import static za.co.sb.core.client.plaf.SBTestSupport.colourAt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.plaf.SBTestSupport;
import za.co.sb.core.client.plaf.common.SBLafUtilities.SBLafRuntimeException;

class SBTabbedPaneUITest {
    /**
     * The selection highlight colour, expected exactly on the notebook and secondary tabs.
     */
    private static final Color HIGHLIGHT = new Color(255, 167, 0);
    /**
     * These are the ends of the unselected tab gradient, compared within 10 per channel; the
     * wizard test uses the top end as well.
     */
    private static final Color NOTEBOOK_TOP = new Color(251, 253, 248);
    private static final Color NOTEBOOK_BOTTOM = new Color(217, 210, 168);

    @BeforeAll
    static void installTheme() {
        SBTestSupport.installTheme();
    }

    /** A caller's pane that returns the given UI class id. */
    static class IdTabbedPane extends JTabbedPane {
        /**
         * Set after the JTabbedPane constructor has already asked for the class id, so updateUI
         * runs again once it holds the wanted key.
         */
        private final String id;

        IdTabbedPane(final String id, final int placement, final int layout) {
            super(placement, layout);
            this.id = id;
            updateUI();
        }

        @Override
        public String getUIClassID() {
            // The field is still null during the superclass constructor, so the default key is
            // used until updateUI runs again.
            return id == null ? "TabbedPaneUI" : id;
        }
    }

    static class GroupedTabbedPane extends IdTabbedPane implements GroupedIndexInterface {
        GroupedTabbedPane() {
            // Left placement with the wrap layout, so the side tabs' width can be checked.
            super("SBTertiaryNavigationTabbedPaneUI", JTabbedPane.LEFT, JTabbedPane.WRAP_TAB_LAYOUT);
        }

        public List<Integer> getIndexesOfGroupedTabs() {
            return Arrays.asList(1, 2);
        }
    }

    /**
     * The generic return type lets callers keep the subclass type, such as GroupedTabbedPane,
     * without a cast.
     */
    private static <T extends JTabbedPane> T withTabs(final T pane) {
        for (String title : new String[] {"One", "Two", "Three", "Four"}) {
            pane.addTab(title, new JLabel(title));
        }
        return pane;
    }

    /**
     * Index 0 is the selected tab because the first tab added becomes selected. The highlight is
     * sampled 2 rows below the selected tab's top at its centre, and the gradient ends near the
     * unselected tab's top and bottom rows.
     */
    private static void assertNotebookLook(final JTabbedPane pane) {
        final BufferedImage image = SBTestSupport.paint(pane, 300, 120);
        // Tab bounds are valid here because paint packed the frame and laid out the pane first.
        final Rectangle selected = pane.getBoundsAt(0);
        final Rectangle unselected = pane.getBoundsAt(1);

        assertEquals(HIGHLIGHT, colourAt(image, selected.x + selected.width / 2, selected.y + 2));
        assertNear(NOTEBOOK_TOP, colourAt(image, unselected.x + 3, unselected.y + 1), 10);
        assertNear(NOTEBOOK_BOTTOM, colourAt(image, unselected.x + 3, unselected.y + unselected.height - 2), 10);
    }

    @Test
    void notebookMarksTheSelectedTabOnTheEdgeAwayFromTheContent() {
        assertNotebookLook(withTabs(new JTabbedPane()));

        final JTabbedPane bottom = withTabs(new JTabbedPane(JTabbedPane.BOTTOM));
        final BufferedImage image = SBTestSupport.paint(bottom, 300, 120);
        final Rectangle selected = bottom.getBoundsAt(0);
        // With bottom placement, the highlight moves to the tab's bottom edge, away from the
        // content, and the selected tab's top is white.
        assertEquals(HIGHLIGHT, colourAt(image, selected.x + selected.width / 2, selected.y + selected.height - 3));
        assertEquals(Color.WHITE, colourAt(image, selected.x + 3, selected.y + 1));
    }

    @Test
    void scrollTabbedPaneUIPaintsTheNotebookLook() {
        final JTabbedPane pane = withTabs(new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT));
        // setUI replaces the delegate that the TabbedPaneUI key installed at construction.
        pane.setUI(new SBScrollTabbedPaneUI());

        assertNotebookLook(pane);
    }

    @Test
    void secondaryTabsStripTheSelectedTabAndShadeTheOthersBlue() {
        final JTabbedPane pane = withTabs(new IdTabbedPane("SBSecondaryNavigationTabbedPaneUI", JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT));

        final BufferedImage image = SBTestSupport.paint(pane, 300, 120);

        final Rectangle selected = pane.getBoundsAt(0);
        final Rectangle unselected = pane.getBoundsAt(1);
        assertEquals(HIGHLIGHT, colourAt(image, selected.x + selected.width / 2, selected.y + 1));
        // Both the bottom of the selected tab and the far corner of the content area show the
        // panel background colour.
        assertEquals(new Color(246, 246, 238), colourAt(image, selected.x + 3, selected.y + selected.height - 2));
        assertEquals(new Color(246, 246, 238), colourAt(image, 290, 110));
        // The unselected tab's middle row is shaded close to this blue.
        assertNear(new Color(41, 103, 160), colourAt(image, unselected.x + 3, unselected.y + unselected.height / 2), 10);
    }

    @Test
    void styledSecondaryTabsUnderlineTheSelectedTabAndKeepTheirMinimumHeight() {
        final JTabbedPane pane = withTabs(new IdTabbedPane("SBSecondaryNavigationTabbedPaneUIStyled", JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT));

        final BufferedImage image = SBTestSupport.paint(pane, 300, 120);

        final Rectangle selected = pane.getBoundsAt(0);
        final int barRow = selected.y + selected.height - 2;
        // The bar colour is found at the tab's centre but not 3 pixels in from its left edge, so
        // the underline is narrower than the tab.
        assertEquals(new Color(0, 170, 221), colourAt(image, selected.x + selected.width / 2, barRow));
        assertEquals(Color.WHITE, colourAt(image, selected.x + 3, barRow));
        for (int i = 0; i < pane.getTabCount(); i++) {
            // Every tab must be at least 34 pixels high, whatever its label text needs.
            assertTrue(pane.getBoundsAt(i).height >= 34, "tab " + i);
        }
    }

    @Test
    void tertiaryTabsDarkenTheGroupAndKeepSideTabsWide() {
        final GroupedTabbedPane pane = withTabs(new GroupedTabbedPane());

        final BufferedImage image = SBTestSupport.paint(pane, 400, 200);

        final Color tabArea = new Color(225, 218, 176);
        final Rectangle grouped = pane.getBoundsAt(2);
        final Rectangle other = pane.getBoundsAt(3);
        // Tab 2 is in the group and gets darker() of the tab area colour, while tab 3 is outside
        // it and keeps the plain colour.
        assertEquals(tabArea.darker(), colourAt(image, grouped.x + 3, grouped.y + 3));
        assertEquals(tabArea, colourAt(image, other.x + 3, other.y + 3));
        for (int i = 0; i < pane.getTabCount(); i++) {
            // Every side tab must be at least 145 pixels wide, even with short titles.
            assertTrue(pane.getBoundsAt(i).width >= 145, "tab " + i);
        }
    }

    @Test
    void wizardPaintsTopScrollPanesAndRefusesOtherLayouts() {
        final JTabbedPane pane = withTabs(new IdTabbedPane("SBWizardTabbedPaneUI", JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT));

        final BufferedImage image = SBTestSupport.paint(pane, 500, 120);

        final Rectangle selected = pane.getBoundsAt(0);
        final Rectangle unselected = pane.getBoundsAt(1);
        assertEquals(Color.WHITE, colourAt(image, selected.x + 3, selected.y + 3));
        assertNear(NOTEBOOK_TOP, colourAt(image, unselected.x + unselected.width - 3, unselected.y + 1), 10);
        // The delegate exposes its selected tab colour as a field, which matches the white sampled
        // above.
        assertEquals(Color.WHITE, ((SBWizardTabbedPaneUI) pane.getUI()).selectedTabColour);
        // The constructor's updateUI installs the delegate, so a pane with left placement or the
        // wrap layout throws during construction.
        assertThrows(SBLafRuntimeException.class,
                () -> new IdTabbedPane("SBWizardTabbedPaneUI", JTabbedPane.LEFT, JTabbedPane.SCROLL_TAB_LAYOUT));
        assertThrows(SBLafRuntimeException.class,
                () -> new IdTabbedPane("SBWizardTabbedPaneUI", JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT));
    }

    @Test
    void aScrollLayoutPaneInAWindowStopsRepaintingOncePainted() throws Exception {
        // Counts paintComponent calls on a pane shown in a real window.
        final AtomicInteger paints = new AtomicInteger();
        final JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            final JTabbedPane pane = withTabs(new IdTabbedPane("SBWizardTabbedPaneUI", JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT) {
                @Override
                protected void paintComponent(final Graphics graphics) {
                    paints.incrementAndGet();
                    super.paintComponent(graphics);
                }
            });
            frame.add(pane);
            frame.setSize(400, 150);
            frame.setVisible(true);
        });
        try {
            Thread.sleep(500);
            final int settled = paints.get();
            Thread.sleep(500);
            // A count above zero proves the window did paint, so a quiet second half second is not
            // passed trivially.
            assertNotEquals(0, settled);
            // Fewer than 3 paints in the second half second show that painting does not keep
            // scheduling more painting.
            assertTrue(paints.get() - settled < 3, "paints in half a second: " + (paints.get() - settled));
        } finally {
            // Disposing on the event thread in finally closes the window even when an assertion
            // fails.
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }
}
