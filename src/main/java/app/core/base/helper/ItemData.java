/*
 * A loose holder for one list entry: a name plus an optional code, type, payload, tag, flag and
 * extra. Callers pick whichever constructor matches the fields they need and read them back
 * through plain getters.
 */
package app.core.base.helper;

public class ItemData {
    public String name;
    public int code;
    public int type;
    public Object data;
    public String tag;
    public boolean flag;
    /**
     * No constructor sets extra, so it stays null unless written directly.
     */
    public Object extra;

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public boolean isFlag() {
        return flag;
    }

    public ItemData(String name, int type, int code) {
        this.name = name;
        this.type = type;
        this.code = code;
    }

    /**
     * Fields a constructor does not take keep Java defaults: null, 0 or false.
     */
    public ItemData(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public ItemData(String name, Object data) {
        this.name = name;
        this.data = data;
    }
    public ItemData(String name,Object data,int type) {
        this.name = name;
        this.data = data;
         this.type = type;
    }
    /**
     * The fourth argument is stored as the tag.
     */
    public ItemData(String name,Object data,int type,String str) {
        this.name = name;
        this.data = data;
        this.type = type;
        this.tag = str;
    }

    public ItemData(String name, int type, boolean flag) {
        this.name = name;
        this.type = type;
        this.flag = flag;
    }

    public ItemData(String name) {
        this.name = name;
    }
}
