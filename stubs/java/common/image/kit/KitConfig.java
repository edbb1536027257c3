/* Stand-in for the image kit's config (common.image.kit.KitConfig): the folder under Pictures for saved images. */
package common.image.kit;

public class KitConfig {

    private static final KitConfig INSTANCE = new KitConfig();

    public static KitConfig getInstance() {
        return INSTANCE;
    }

    public String getFolderName() {
        return "shijie";
    }
}
