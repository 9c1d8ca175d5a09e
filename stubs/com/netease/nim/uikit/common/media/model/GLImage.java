// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.common.media.model.GLImage (a picked image, by path;
// passed in intents and stored as JSON by the app). Two GLImage are equal when their paths are.
package com.netease.nim.uikit.common.media.model;

import java.io.Serializable;

public class GLImage implements Serializable {
    private String path;

    public GLImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GLImage)) {
            return false;
        }
        String other = ((GLImage) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
