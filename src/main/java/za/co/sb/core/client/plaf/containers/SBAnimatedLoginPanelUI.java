package za.co.sb.core.client.plaf.containers;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import za.co.sb.core.client.plaf.animation.SBAnimationController;

/**
* Provides an animated login page.
*/

public class SBAnimatedLoginPanelUI extends SBLoginPanelUI
{
    /**
     * Animation
     */
    private SBAnimationController animationController;

    /**
     * Constructor!
     */
    protected SBAnimatedLoginPanelUI()
    {
        super();

        animationController = new SBAnimationController(42, 0.1f);
    }

    /**
     * Returns a new instance of <code>SBAnimatedLoginPanelUI</code>.
     * @param comp the component for which this UI delegate is being created
     * @return an instance of <code>SBAnimatedLoginPanelUI</code>
     */
    public static ComponentUI createUI(JComponent comp)
    {
        return new SBAnimatedLoginPanelUI();
    }

    /**
     * Installs this UI into the specified component and starts the animation.
     * @param comp a <code>JComponent</code> object to install the UI delegate
     */
    public void installUI(JComponent comp)
    {
        super.installUI(comp);

        // The controller is installed after the base UI and started last. uninstallUI undoes these
        // steps in reverse order.
        animationController.installUI(comp);
        animationController.start();
    }

    /**
     * Stops the animation and uninstalls this UI.
     * @param comp the component from which the UI delegate is being removed;
     * this argument is often ignored, but might be used if the UI object is
     * stateless and shared by multiple components
     */
    public void uninstallUI(JComponent comp)
    {
        // Stop, then uninstall, then remove the base UI: the reverse of installUI.
        animationController.stop();
        animationController.uninstallUI(comp);

        super.uninstallUI(comp);
    }

    /**
     * Paints the component.
     */
    public void update(Graphics graphix, JComponent comp)
    {
        // The inherited angle is refreshed before super.update, so each repaint draws the
        // controller's current value.
        angle = animationController.getAngle();
        super.update(graphix, comp);
    }
}
