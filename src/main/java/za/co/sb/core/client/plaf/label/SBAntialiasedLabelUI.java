/*
 * Swaps in a label delegate that turns on text antialiasing on the Graphics and then lets the
 * basic delegate paint the label, so label text is drawn with blended edges.
 */
package za.co.sb.core.client.plaf.label;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Paints JLabel text antialiased.
 */
public class SBAntialiasedLabelUI extends BasicLabelUI {
    protected SBAntialiasedLabelUI() {
    }

    public static ComponentUI createUI(final JComponent component) {
        // Swing calls this static factory for each label, and every call returns a new instance.
        return new SBAntialiasedLabelUI();
    }

    @Override
    public void paint(final Graphics graphics, final JComponent component) {
        ((Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paint(graphics, component);
    }
}
