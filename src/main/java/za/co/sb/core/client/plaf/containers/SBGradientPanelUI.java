package za.co.sb.core.client.plaf.containers;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
* Paints a panel with a vertical gradient background.
*/

public class SBGradientPanelUI extends BasicPanelUI
{
    /**
     * Static data
     */
    private static final String PROPERTY_PREFIX = "SBGradientPanel";

    /**
     * Gradient colours
     */
    private Color topColour;
    private Color bottomColour;

    /**
     * Constructor!
     */
    protected SBGradientPanelUI()
    {
        super();

        // These stay null until installUI reads them from UIManager.
        topColour = null;
        bottomColour = null;
    }

    /**
     * Returns a new instance of <code>SBGradientPanelUI</code>.
     * @param comp the component for which this UI delegate is being created
     * @return an instance of <code>SBGradientPanelUI</code>
     */
    public static ComponentUI createUI(JComponent comp)
    {
        return new SBGradientPanelUI();
    }

    /**
     * Installs this UI into the specified component.
     * @param comp a <code>JComponent</code> object to install the UI delegate
     */
    public void installUI(JComponent comp)
    {
        super.installUI(comp);

        topColour = UIManager.getColor(getPropertyPrefix() + ".topColour");
        bottomColour = UIManager.getColor(getPropertyPrefix() + ".bottomColour");
    }

    /**
     * Uninstalls this UI.
     * @param comp the component from which the UI delegate is being removed;
     * this argument is often ignored, but might be used if the UI object is
     * stateless and shared by multiple components
     */
    public void uninstallUI(JComponent comp)
    {
        bottomColour = null;
        topColour = null;

        super.uninstallUI(comp);
    }

    /**
     * Paints the component.
     */
    public void update(Graphics graphix, JComponent comp)
    {
        // Overrides update, so the inherited background fill and paint() are skipped. The gradient
        // alone covers the whole bounds, whether the component is opaque or not.
        Graphics2D g2D = (Graphics2D)graphix;

        final int wid = comp.getWidth();
        final int hgt = comp.getHeight();

        // The paint is rebuilt on every call, so it follows the current height: the top colour is
        // at y 0 and the bottom colour at the bottom edge. A missing UIManager colour is null
        // here, and GradientPaint throws NullPointerException.
        g2D.setPaint(new GradientPaint(0.0f, 0.0f, topColour, 0, hgt, bottomColour));
        g2D.fillRect(0, 0, wid, hgt);
    }

    /**
     * Returns the prefix used to lookup properties owned by this class.
     * @return "SBGradientPanel".
     */
    protected String getPropertyPrefix()
    {
        return PROPERTY_PREFIX;
    }
}
