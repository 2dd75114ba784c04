/*
 * Lists the available watch face designs, one constant each; ordinals follow declaration order, so
 * inserting or reordering constants shifts the ordinals of those after them.
 */
package mobi.velnorix.timestore.shared.common;

public enum WatchFaceType {
    ANALOG,
    ANALOG_BG_AS_SECOND,
    ANALOG_DATA_RIGHT,
    CHACCKA_DATA,
    BLACK_CHROME,
    ATLANTO,
    BROWNEY,
    CLASSCO,
    ELISABETH,
    GRAYS,
    WILLIAM,
    WINDSOR,
    BIT8,
    SMASHES,
    GREENOO,
    PHOSPHORE,
    EiGHTEEN,
    BLACKDIAMOND,
    BELLO,
    PIGMEY,
    TINERDARK,
    TINERLIGHT,
    OLIVER,
    TITTAN,
    FLATOS,
    SUNSHINE,
    GENUINE,
    LAUREL,
    BLUEOCK,
    BEBLUE
}
