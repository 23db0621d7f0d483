// Stand-in for Umeng Share's UMWeb: a web page to share, by its URL.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
