package app.core.base.image.bean;

import java.io.Serializable;

/**
 * One picked image or video from the local gallery, handed back under "image_result".
 * path is the local file, cover a preview image of it, during the video length in ms (0 for images).
 */
public class Image implements Serializable {

    public String path;
    public String cover;
    public long during;

    public Image() {
    }

    public Image(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Image)) return false;
        Image other = (Image) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
