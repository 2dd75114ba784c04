/*
 * Relative paths to three font files of one typeface, at heavy, medium and light weights.
 */
package mobi.velnorix.timestore.shared.common;

public class Fonts {
    public static final String HELVETICA_HEAVY = "fonts/HelveticaNeueLTPro-Hv.otf";
    public static final String HELVETICA_MEDIUM = "fonts/HelveticaNeueLTPro-Md.otf";
    public static final String HELVETICA_LIGHT = "fonts/HelveticaNeueLTPro-Lt.otf";
}
