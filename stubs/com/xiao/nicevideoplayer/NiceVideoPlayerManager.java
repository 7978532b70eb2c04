// Stand-in for the player manager of the NiceVideoPlayer library (com.xiao.nicevideoplayer),
// which no registry serves. Written from this app's calls.
package com.xiao.nicevideoplayer;

/** Keeps the one player that plays now; the calls below act on it. */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;

    private NiceVideoPlayer currentPlayer;
    /** Whether the current player was paused by {@link #suspendNiceVideoPlayer()}. */
    private boolean suspended;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return currentPlayer;
    }

    /** Makes player the current one; a different player that was current is released. */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (currentPlayer != player) {
            NiceVideoPlayer old = currentPlayer;
            currentPlayer = player;
            suspended = false;
            if (old != null && player != null) {
                old.release();
            }
        }
    }

    /** Pauses the current player if it plays, so that {@link #resumeNiceVideoPlayer()} goes on. */
    public void suspendNiceVideoPlayer() {
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            currentPlayer.pause();
            suspended = true;
        }
    }

    /** Goes on with a player paused by {@link #suspendNiceVideoPlayer()}. */
    public void resumeNiceVideoPlayer() {
        // Only a player this stub paused goes on here; the library's manager restarts any paused
        // current player.
        if (currentPlayer != null && suspended) {
            suspended = false;
            if (currentPlayer.isPaused()) {
                currentPlayer.restart();
            }
        }
    }

    /** Releases the current player; there is none afterwards. */
    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer player = currentPlayer;
        currentPlayer = null;
        suspended = false;
        if (player != null) {
            player.release();
        }
    }
}
