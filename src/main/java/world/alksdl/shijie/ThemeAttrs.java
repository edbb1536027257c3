package world.alksdl.shijie;

/**
 * Attribute ids of a styleable resource.
 */
public final class ThemeAttrs {

    /**
     * Public shared array; each attribute keeps its position by index.
     */
    public static final int[] attrIds = {
            16842976
            , 16843049
            , 16843685
            , 2130903359};
}
