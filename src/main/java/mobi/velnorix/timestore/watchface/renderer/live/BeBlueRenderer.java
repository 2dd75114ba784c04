/*
 * Live preview renderer for the BeBlue face; its drawing and settings all go to a new BeBlueCore.
 */
package mobi.velnorix.timestore.watchface.renderer.live;

import mobi.velnorix.timestore.shared.common.watchfaces.BeBlueCore;
import mobi.velnorix.timestore.watchface.renderer.live.base.LivePreviewRenderer;

public class BeBlueRenderer extends LivePreviewRenderer {
    public BeBlueRenderer() {
        super(new BeBlueCore());
    }
}
