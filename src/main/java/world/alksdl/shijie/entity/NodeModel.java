package world.alksdl.shijie.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One note, stored by LitePal; id is set when the note is first saved.
 */
public class NodeModel extends LitePalSupport implements Serializable {

    private long id;
    private String content;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
