/*
 * Live preview renderer for the Sunshine face; all of its drawing and settings go to a new
 * SunshineCore.
 */
package mobi.velnorix.timestore.watchface.renderer.live;

import mobi.velnorix.timestore.shared.common.watchfaces.SunshineCore;
import mobi.velnorix.timestore.watchface.renderer.live.base.LivePreviewRenderer;

public class SunshineRenderer extends LivePreviewRenderer {
    public SunshineRenderer() {
        super(new SunshineCore());
    }
}
