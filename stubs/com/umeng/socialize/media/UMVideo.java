// Stand-in for Umeng Share's UMVideo: a video to share, by its URL.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
