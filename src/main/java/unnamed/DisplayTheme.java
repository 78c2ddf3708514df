/*
 * A backdrop that follows the device theme. Its colors come straight from the Display, and it has
 * no image, no tiling and is never transparent, so Backdrop.paint only fills the clip with the
 * display's background color. getInstance keeps one instance per Display in a static table, so
 * every canvas on the same Display shares it.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DisplayTheme extends Backdrop {

    /**
     * Stores singleton instance per Display.
     */
    private static Hashtable instances = new Hashtable(1);

    /**
     * Operates on this Display.
     */
    private Display display;

    private DisplayTheme(Display display) {
        this.display = display;
    }

    public static DisplayTheme getInstance(Display display) {
        if (display == null) {
             throw new IllegalArgumentException("Display parameter cannot be null");
        }
        // The lookup is keyed by the Display object; the first call for a Display creates and
        // caches the instance.
        DisplayTheme backdrop = (DisplayTheme) instances.get(display);
        if (backdrop == null) {
             backdrop = new DisplayTheme(display);
             instances.put(display, backdrop);
        }
        return backdrop;
    }

    public int getColor(int colorSpecifier) {
       return display.getColor(colorSpecifier);
    }

    public Image getBackgroundImage() {
       return null;
    }

    public int getAlignment() {
       return Graphics.TOP | Graphics.LEFT;
    }

    public boolean isTiled() {
       return false;
    }

    public boolean isTransparent() {
       return false;
    }
}
