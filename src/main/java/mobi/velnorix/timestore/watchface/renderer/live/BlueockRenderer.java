/*
 * Live preview renderer for the Blueock face; its drawing and settings all go to a new
 * BlueockCore.
 */
package mobi.velnorix.timestore.watchface.renderer.live;

import mobi.velnorix.timestore.shared.common.watchfaces.BlueockCore;
import mobi.velnorix.timestore.watchface.renderer.live.base.LivePreviewRenderer;

public class BlueockRenderer extends LivePreviewRenderer {
    public BlueockRenderer() {
        super(new BlueockCore());
    }
}
