// Stand-in for com.example.jean.jcplayer.model.JcAudio (JcPlayer library), written from its callers
// (NewItemFragment, ViewItemFragment, AudioAdapter, AudioPlayerDialog): one track of a playlist, a
// title and the URL it plays from.
package com.example.jean.jcplayer.model;

import java.io.Serializable;

public class JcAudio implements Serializable {

    private final String title;
    private final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static JcAudio createFromURL(String title, String url) {
        return new JcAudio(title, url);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
