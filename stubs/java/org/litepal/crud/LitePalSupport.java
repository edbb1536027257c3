/* Stand-in for LitePal's model base (org.litepal.crud.LitePalSupport): save() inserts a row and sets the model's
   id field; update(id) writes the model's fields into that row. Holds no state, so models stay serializable. */
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        long id = LitePal.db(getClass()).insert(LitePal.table(getClass()), null, values());
        if (id == -1) return false;
        try {
            Field f = getClass().getDeclaredField("id");
            f.setAccessible(true);
            f.setLong(this, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    public int update(long id) {
        return LitePal.db(getClass()).update(LitePal.table(getClass()), values(), "id = ?", new String[]{String.valueOf(id)});
    }

    private ContentValues values() {
        ContentValues v = new ContentValues();
        try {
            for (Field f : LitePal.columns(getClass())) {
                if (f.getName().equals("id")) continue;
                Object value = f.get(this);
                if (value instanceof Boolean) v.put(f.getName(), (Boolean) value ? 1 : 0);
                else if (value instanceof Double) v.put(f.getName(), (Double) value);
                else if (value instanceof Number) v.put(f.getName(), ((Number) value).longValue());
                else v.put(f.getName(), (String) value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }
}
