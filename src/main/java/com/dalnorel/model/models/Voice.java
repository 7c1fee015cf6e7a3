/*
 * Represents a voice recording by its file URL, a voice_id or a separate fileId, an is_active
 * string and an isPlaying flag. The two filling constructors differ only in parameter order,
 * (String, String, boolean) and (String, boolean, String), and that order alone decides whether
 * the extra string is stored as fileId or as voiceId.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voice {

    private String fileId;

    /**
     * Leaves voiceId and isActive null, so an instance built this way has no voice_id value.
     */
    public Voice(String fileId, String fileUrl, boolean isPlaying) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.isPlaying = isPlaying;
    }


    public Voice(String fileUrl, boolean isPlaying,String voiceId) {
        this.voiceId = voiceId;
        this.fileUrl = fileUrl;
        this.isPlaying = isPlaying;
    }

    /**
     * Sets nothing; the caller fills the fields through the setters.
     */
    public Voice() {
    }

    @SerializedName("voice_id")
    @Expose
    private String voiceId;

    @SerializedName("file_url")
    @Expose
    private String fileUrl;
    @SerializedName("is_active")
    @Expose
    private String isActive;
    /**
     * Bound to no JSON key, like fileId, and false for an instance made with the no-argument
     * constructor.
     */
    private boolean isPlaying;

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
