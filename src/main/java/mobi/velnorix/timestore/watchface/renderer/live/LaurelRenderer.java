/*
 * Live preview renderer for the Laurel face; its drawing and settings all go to a new LaurelCore.
 */
package mobi.velnorix.timestore.watchface.renderer.live;

import mobi.velnorix.timestore.shared.common.watchfaces.LaurelCore;
import mobi.velnorix.timestore.watchface.renderer.live.base.LivePreviewRenderer;

public class LaurelRenderer extends LivePreviewRenderer {
    public LaurelRenderer() {
        super(new LaurelCore());
    }
}
