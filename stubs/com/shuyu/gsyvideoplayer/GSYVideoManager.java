// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, served by no registry here): keeps
// the players that have a video and releases them all at once.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final List<StandardGSYVideoPlayer> players = new ArrayList<>();

    /** Called by a player once it was given a video. */
    public static void register(StandardGSYVideoPlayer player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public static void releaseAllVideos() {
        List<StandardGSYVideoPlayer> all = new ArrayList<>(players);
        players.clear();
        for (StandardGSYVideoPlayer player : all) {
            player.release();
        }
    }
}
