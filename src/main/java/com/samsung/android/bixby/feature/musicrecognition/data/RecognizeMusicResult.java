/*
 * Adds the song list, the player map and the on-device flag to the state and description inherited
 * from ActionResult. The setters store the given references as they are; the list and map start
 * null and the flag starts false.
 */
package com.samsung.android.bixby.feature.musicrecognition.data;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The recognized songs, the media players seen while listening and whether the song was playing
 * on this device.
 */
public class RecognizeMusicResult extends ActionResult {
    private List<MetaMusic> musicList;
    /**
     * Declaring LinkedHashMap rather than Map keeps the entries in insertion order.
     */
    private LinkedHashMap<String, Integer> playerInfo;
    private boolean playingOnDevice;

    public List<MetaMusic> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MetaMusic> musicList) {
        this.musicList = musicList;
    }

    public LinkedHashMap<String, Integer> getPlayerInfo() {
        return playerInfo;
    }

    public void setPlayerInfo(LinkedHashMap<String, Integer> playerInfo) {
        this.playerInfo = playerInfo;
    }

    public boolean isPlayingOnDevice() {
        return playingOnDevice;
    }

    public void setPlayingOnDevice(boolean playingOnDevice) {
        this.playingOnDevice = playingOnDevice;
    }
}
