// Stand-in for Umeng Share's UMusic: music to share, by its URL, with the page it links to.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    public UMusic(String url) {
        super(url);
    }

    public void setmTargetUrl(String targetUrl) {
    }
}
