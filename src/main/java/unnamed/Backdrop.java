package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Backdrop defines the background of the BaseCanvas.
 * Backdrop can contain a color, an image or both.
 */

public abstract class Backdrop {

    /**
     * Returns a specific color component (foreground or background)
     * of the background.
     */

    public abstract int getColor(int colorSpecifier);

    /**
     * Returns the Background Image.
     */
    public abstract Image getBackgroundImage();

    /**
     * Returns the Image alignment.
     */
    public abstract int getAlignment();


    /**
     * Returns if the image should be tiled in the background.
     */
    public abstract boolean isTiled();

    /**
     * Returns if the backdrop is transparent for this form.
     * If it is, the background color is not filled.
     */
    public abstract boolean isTransparent();

    /**
     * Paints over the current clip only. The caller's colour is restored afterwards.
     */
    public final void paint(Graphics g, boolean paintImage) {

         if (g == null) {
             throw new IllegalArgumentException("Graphics parameter cannot be null");
         }

         int oldColor = g.getColor();
         int cx = g.getClipX();
         int cy = g.getClipY();
         int cw = g.getClipWidth();
         int ch = g.getClipHeight();

         // A transparent backdrop leaves the existing pixels where no image is drawn.
         if (!isTransparent()) {
             g.setColor(getColor(Display.COLOR_BACKGROUND));
             g.fillRect(cx, cy, cw, ch);
         }

         Image bgImage = getBackgroundImage();

         if (bgImage != null) {
             if (paintImage) {
               if (isTiled()) {
                 int imgWidth = bgImage.getWidth();
                 int imgHeight = bgImage.getHeight();

                 // Tiles sit on a grid from the origin. The loops run from the tile under the clip's
                 // corner to the one under its far edge, inclusive. Example: clip x 50, clip width
                 // 100 and image width 30 give tiles at 30, 60, 90, 120 and 150.
                 int CX = (cx + cw) / imgWidth;
                 int CY = (cy + ch) / imgHeight;
                 System.out.println("CX = " + CX + "CY =" + CY);
                 for (int i = cx / imgWidth; i <= CX; i++) {
                     for (int j = cy / imgHeight; j <= CY; j++) {
                         g.drawImage(bgImage, i * imgWidth, j * imgHeight, Graphics.LEFT | Graphics.TOP);
                     }
                 }
             }
             else {
                 int alignment = getAlignment();
                 int xDst = 0;
                 int yDst = 0;

                 // Anchor points are taken from the clip size and passed with the same anchor
                 // flags. Centre is checked after right and bottom, so it wins. Example: width 240
                 // with HCENTER puts the image's centre at 120.
                 xDst = (alignment & Graphics.RIGHT) > 0     ? cw : xDst;
                 xDst = (alignment & Graphics.HCENTER) > 0   ? cw / 2 : xDst;
                 yDst = (alignment & Graphics.BOTTOM)  > 0   ? ch : yDst;
                 yDst = (alignment & Graphics.VCENTER) > 0   ? ch / 2 : yDst;

                 g.drawImage(bgImage, xDst, yDst, alignment);
             }
           }
         }
         g.setColor(oldColor);
     }
}
