// Stand-in for Umeng Share's BaseMediaObject: what a shared web page, video or music carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected BaseMediaObject(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
