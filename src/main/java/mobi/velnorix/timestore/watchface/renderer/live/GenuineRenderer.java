/*
 * Live preview renderer for the Genuine face; its drawing and settings all go to a new
 * GenuineCore.
 */
package mobi.velnorix.timestore.watchface.renderer.live;

import mobi.velnorix.timestore.shared.common.watchfaces.GenuineCore;
import mobi.velnorix.timestore.watchface.renderer.live.base.LivePreviewRenderer;

public class GenuineRenderer extends LivePreviewRenderer {
    public GenuineRenderer() {
        super(new GenuineCore());
    }
}
