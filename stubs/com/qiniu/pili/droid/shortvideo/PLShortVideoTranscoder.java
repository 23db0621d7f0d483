// Stand-in for Qiniu short video's PLShortVideoTranscoder (com.qiniu.pili.droid.shortvideo, served by no
// registry here): names a source video and where its transcoded copy goes. The app only constructs it.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
    }
}
