/*
 * Builds a demonstration window that puts one instance of each themed Swing delegate into a
 * three-column grid. main hands the work to the event dispatch thread. There, showWindow first
 * copies the theme's entries into the look-and-feel defaults and only then creates the components.
 * Each component then gets its delegate from the class id that its getUIClassID returns. withTabs
 * fills each tabbed pane with four tabs, and icon draws the coloured circles that tell the toggle
 * button's states apart.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import za.co.sb.core.client.plaf.SBLookAndFeel;
import za.co.sb.core.client.plaf.containers.GroupedIndexInterface;
import za.co.sb.core.client.plaf.containers.SBScrollTabbedPaneUI;

/**
 * Shows every delegate of the SB theme in one window. Build first (mvn compile), then run
 * java -cp target/classes example/SBExample.java
 */
public class SBExample {
    /** A caller's tertiary tab pane that groups its middle tabs. */
    static class GroupedTabbedPane extends JTabbedPane implements GroupedIndexInterface {
        GroupedTabbedPane() {
            // Tabs sit on the left edge, the same placement the tertiary tabbed pane test uses for
            // its grouped pane.
            super(JTabbedPane.LEFT);
        }

        /**
         * Returning this key makes UIManager create the delegate registered under it instead of
         * the one for the default TabbedPaneUI key.
         */
        public String getUIClassID() { return "SBTertiaryNavigationTabbedPaneUI"; }

        /**
         * Tabs 1 and 2 ("Second" and "Third" once withTabs has run) form the group, which the
         * tertiary delegate paints darker, as SBTabbedPaneUITest checks.
         */
        public List<Integer> getIndexesOfGroupedTabs() {
            return Arrays.asList(1, 2);
        }
    }

    public static void main(final String[] args) {
        // Swing components have to be created on the event dispatch thread, so the window is built
        // there and not on the main thread.
        SwingUtilities.invokeLater(SBExample::showWindow);
    }

    private static void showWindow() {
        // This must run before any component below is constructed, because each component looks up
        // its delegate from these defaults at construction.
        SBLookAndFeel.populateUIDefaults(UIManager.getLookAndFeelDefaults());

        final JFrame frame = new JFrame("SB look and feel");
        // Zero rows with three columns lets GridLayout add rows as needed; the thirteen components
        // added below fill five rows.
        final JPanel grid = new JPanel(new GridLayout(0, 3, 8, 8));
        grid.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

        // A plain JTabbedPane keeps the TabbedPaneUI key, which the theme maps to its notebook
        // delegate, as SBLookAndFeelTest checks.
        grid.add(withTabs(new JTabbedPane()));
        grid.add(withTabs(new JTabbedPane() {
            public String getUIClassID() { return "SBSecondaryNavigationTabbedPaneUI"; }
        }));
        grid.add(withTabs(new JTabbedPane() {
            public String getUIClassID() { return "SBSecondaryNavigationTabbedPaneUIStyled"; }
        }));
        grid.add(withTabs(new GroupedTabbedPane()));
        // The wizard delegate needs top placement with the scroll layout; SBTabbedPaneUITest shows
        // it throwing for any other combination.
        grid.add(withTabs(new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT) {
            public String getUIClassID() { return "SBWizardTabbedPaneUI"; }
        }));
        final JTabbedPane scrollPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
        // This delegate is set directly rather than chosen through a class id; it paints the same
        // notebook look.
        scrollPane.setUI(new SBScrollTabbedPaneUI());
        grid.add(withTabs(scrollPane));

        grid.add(new JPanel() {
            public String getUIClassID() { return "SBAnimatedLoginPanelUI"; }
        });
        grid.add(new JPanel() {
            public String getUIClassID() { return "SBGradientPanelUI"; }
        });
        final JPanel dashboard = new JPanel() {
            public String getUIClassID() { return "SBDashboardPanelUI"; }
        };
        // The dashboard delegate draws the component's name as the title in its strip.
        dashboard.setName("Dashboard");
        grid.add(dashboard);
        final JPanel message = new JPanel() {
            public String getUIClassID() { return "SBMessagePanelUI"; }
        };
        message.add(new JLabel("A message panel"));
        grid.add(message);

        // The text is long enough that the toggle delegate has to wrap it onto more than one line
        // beside the icon.
        final JToggleButton toggle = new JToggleButton("A toggle button whose text is long enough to wrap onto a second line", icon(Color.GRAY)) {
            public String getUIClassID() { return "SBToggleButtonUI"; }
        };
        // Each state gets its own circle colour, so selection, pressing and rollover can be told
        // apart on screen.
        toggle.setSelectedIcon(icon(Color.ORANGE));
        toggle.setPressedIcon(icon(Color.DARK_GRAY));
        toggle.setRolloverIcon(icon(Color.WHITE));
        grid.add(toggle);

        // With the theme installed, a plain JLabel gets the antialiased label delegate.
        grid.add(new JLabel("An antialiased label"));
        final JButton button = new JButton("Show an option pane");
        // The dialog shows the icon that the theme registers for information messages.
        button.addActionListener(event -> JOptionPane.showMessageDialog(frame, "An option pane with the theme's icon.",
                "SB option pane", JOptionPane.INFORMATION_MESSAGE));
        grid.add(button);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(grid);
        frame.setSize(new Dimension(1200, 900));
        frame.setVisible(true);
    }

    /**
     * Adds four tabs, each holding a label, and returns the same pane so that the call can sit
     * inside grid.add.
     */
    private static JTabbedPane withTabs(final JTabbedPane tabs) {
        for (String title : new String[] {"First", "Second", "Third", "Fourth"}) {
            tabs.addTab(title, new JLabel(title + " tab's content"));
        }
        return tabs;
    }

    /** A filled circle, so each state of the toggle button shows its own icon. */
    private static ImageIcon icon(final Color colour) {
        // The ARGB type keeps the corners outside the circle transparent. The 28-pixel circle
        // starts 2 pixels in, so it leaves a 2-pixel margin on each side of the 32-pixel image.
        final BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g2 = image.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(colour);
        g2.fillOval(2, 2, 28, 28);
        // Disposing releases the Graphics once drawing is done, while the image keeps the pixels.
        g2.dispose();
        return new ImageIcon(image);
    }
}
