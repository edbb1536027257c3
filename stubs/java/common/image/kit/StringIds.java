/* Stand-in for the image kit's string ids (common.image.kit.StringIds): the kit's toast texts. */
package common.image.kit;

public class StringIds {

    public static final int saveFailed = R.string.kit_save_failed;
    public static final int loadMessage = R.string.kit_load_message;
    public static final int savedTo = R.string.kit_saved_to;
}
