/*
 * Static helpers for the look and feel: resource lookup, image loading built on that lookup,
 * linear colour blending, and painting a component into an offscreen image. loadImageIcon wraps
 * loadImage, which calls getURL once more without the leading slash when the first lookup fails;
 * getURL tries the object's class before the context class loader.
 */
package za.co.sb.core.client.plaf.common;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public abstract class SBLafUtilities
{
    public static class SBLafRuntimeException extends RuntimeException
    {
        public SBLafRuntimeException(String message)
        {
            super(message);
        }
    }

    public static class SBLafException extends Exception
    {
        public SBLafException(String message)
        {
            super(message);
        }
    }

    /**
     * Initialises the class and resolves it through the current thread's context class loader, not
     * the loader of this class.
     */
    public static Class loadClass(String className)throws ClassNotFoundException
    {
        return Class.forName(className, true, Thread.currentThread().getContextClassLoader());
    }

    public static ImageIcon loadImageIcon(Object obj, String iconName)
    {
        return new ImageIcon(loadImage(obj, iconName));
    }

    public static Image loadImage(Object obj, String iconName)
    {
        URL url = getURL(obj, iconName);
        // Class loader lookups take names without a leading slash, so "/icons/a.png" is retried as
        // "icons/a.png".
        if(url == null && iconName.startsWith("/"))
        {
            //try again without the leading slash
            url = getURL(obj, iconName.substring(1));
        }
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    private static URL getURL(Object obj, String iconName)
    {
        //try loading from classpath of the application
        URL url = obj.getClass().getResource(iconName);

        if(url == null)
        {   //try to load iconName from classpath of the laf
            url = Thread.currentThread().getContextClassLoader().getResource(iconName);
        }
        return url;
    }

    public static Color lerp(Color startColour, Color endColour, float alpha)
    {
        // At alpha 0 the result has startColour's components, and at 1 endColour's.
        if(alpha < 0.0f || alpha > 1.0f)
        {
            throw new SBLafRuntimeException("\"alpha\" out of range [0.0f, 1.0f] in " + SBLafUtilities.class.getName() + ".lerp(...)");
        }

        // The int cast truncates, so blending red 0 and 255 at alpha 0.5 gives 127.5, stored as
        // 127.
        int newRed = (int)((1.0f - alpha) * startColour.getRed() + alpha * endColour.getRed());
        int newGre = (int)((1.0f - alpha) * startColour.getGreen() + alpha * endColour.getGreen());
        int newBlu = (int)((1.0f - alpha) * startColour.getBlue() + alpha * endColour.getBlue());
        int newAlp = (int)((1.0f - alpha) * startColour.getAlpha() + alpha * endColour.getAlpha());

        return new Color(newRed, newGre, newBlu, newAlp);
    }

    public BufferedImage renderComponentToImage(Graphics graphix, JComponent comp)
    {
        // The cast needs graphix to be a Graphics2D.
        GraphicsConfiguration grConfig = ((Graphics2D)graphix).getDeviceConfiguration();

        //create a BufferedImage object to render the JComponent into
        BufferedImage img = grConfig.createCompatibleImage( comp.getWidth(),
                                                            comp.getHeight(),
                                                            Transparency.OPAQUE);

        //render the JComponent into the BufferedImage object
        Graphics2D imgGraphix = img.createGraphics();
        // The image is opaque, with no alpha channel, so any transparent parts of comp come out in
        // the configuration's default fill.
        comp.paint(imgGraphix);
        // Releases only the image's drawing context; the returned image keeps the painted pixels.
        imgGraphix.dispose();

        return img;
    }
}
