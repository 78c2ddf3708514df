package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BaseCanvas extends Canvas {

    /** Displays this Displayable.*/
    public Display display;
    /** Canvas image  */
    private Image image;
    /** Message drawn just above the centre of the canvas.*/
    private String text;
    /**Default Font*/
    private Font defaultFont = Font.getFont(Font.FONT_STATIC_TEXT);
    /**Current font is set to default font*/
    public Font font = defaultFont;
    /** The Displayable will be shown after the task is finished and the Alert is acknowledged.*/
    private Displayable nextDisplayable;
    /** Reference to the Alert to be shown after the task is completed.*/
    private Alert alert;
    /** Current displayable*/
    private Displayable currentDisplayable;
    /** reference to the command listener*/
    public CommandListener commandListener;
    /**The current background used to draw the Canvas*/
    public Backdrop background;

    public BaseCanvas(Display display) throws IllegalArgumentException {
        this(display, null);
    }

    /**
     * Creates a new BaseCanvas instance.
     *
     * @param display the Display to operate on
     * @param backdrop the background for this canvas
     * @throws IllegalArgumentException when the display is null.
     */

    public BaseCanvas(Display display, Backdrop backdrop) {
        if (display == null) {
            throw new IllegalArgumentException("Display parameter cannot be null.");
        }
        this.display = display;
        initBackground(display, backdrop);
    }

    /**
     * Sets the command listener for this BaseCanvas.
     * @param listener the CommandListener to be registered.
     */

    public void setCommandListener(CommandListener listener) {
        // MIDP offers no getter for the listener, so a copy is kept for TaskScreen to notify.
        super.setCommandListener(listener);
        this.commandListener = listener;
    }

    /**
     * Paints the background, image and text of this BaseCanvas into the Graphics object.
     *
     * @param g the Graphics object to paint into
     */
    public void paint(Graphics g) {
        // background is never null here, because both constructors go through initBackground.
        background.paint(g, true);
        g.setColor(background.getColor(Display.COLOR_FOREGROUND));
        g.setFont(font);

        // Centre of the clip area, not of the whole canvas.
        int cx = g.getClipWidth() / 2 + g.getClipX();
        int cy = g.getClipHeight() / 2 + g.getClipY();
        // Draw the image, if any
        if (image != null) {
            g.drawImage(image, cx, cy, Graphics.VCENTER | Graphics.HCENTER);
        }
         if (text != null) {
             // Anchored at the bottom, so the text sits just above the centre point and the image
             // is centred on that point.
             g.drawString(text, cx, cy, Graphics.HCENTER | Graphics.BOTTOM);
         }
    }

    /**
     * Called when the size of this BaseCanvas has changed.
     * @param w the width of this BaseCanvas
     * @param h the height of this BaseCanvas
     * @see #getHeight()
     */
    public void sizeChanged(int w, int h) {
        repaint();
    }

    /**
     * Shows the next Displayable (with the Alert, if any), or else restores
     * the Displayable that was current before this BaseCanvas was shown.
     */

    public final void restoreDisplayable() {
        // A pending next screen takes priority over going back. Nothing happens if neither is set.
        if (nextDisplayable != null) {
              showScreen(display, alert, nextDisplayable);
        } else if (currentDisplayable != null) {
              // otherwise go back to the Displayable remembered in showNotify()
              display.setCurrent(currentDisplayable);
        }
    }

    public static void showScreen(Display display, Alert alert, Displayable next) {
        // A null next screen is ignored, even if an alert is given.
        if (next != null) {
            if (alert != null) {
                display.setCurrent(alert, next);
            } else {
                display.setCurrent(next);
            }
        }
    }
    /**
     * Overrides the inherited method
     * and remembers the Displayable that is current before this BaseCanvas is shown.
     */
    public void showNotify() {
        // Captured before the superclass call so restoreDisplayable can return here.
        currentDisplayable = display.getCurrent();
        super.showNotify();
    }

    /**
     * Initializes the background for this BaseCanvas
     */
    private void initBackground(Display display, Backdrop backdrop) {
        if (backdrop != null) {
            background = backdrop;
        } else {
            // With no backdrop given, canvases on the same Display share one DisplayTheme.
            background = DisplayTheme.getInstance(display);
        }

    }
}
