/*
 * Holds one list entry (cover image, title, video address and view type) for a multi-item adapter,
 * which picks a layout from getItemType. Being Serializable lets an entry be placed in an Android
 * Bundle or Intent extra.
 */
package world.alksdl.shijie.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Tab3Model implements Serializable, MultiItemEntity {

    public Tab3Model(String img, String title, String url, int type) {
        this.img = img;
        this.title = title;
        this.url = url;
        this.type = type;
    }

    public int type;
    public String img;
    public String title;
    public String url;

    /**
     * Builds a new, empty list on every call, so callers get zero entries and can add to it
     * freely.
     */
    public static List<Tab3Model> getOccupationData() {
        return new ArrayList<>();
    }

    @Override
    public int getItemType() {
        return type;
    }
}
