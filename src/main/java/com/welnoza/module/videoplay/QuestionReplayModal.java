package com.welnoza.module.videoplay;

import java.util.List;

/**
 * Gson model for one reply to a course question. attachment holds image addresses, possibly none;
 * created_at is "yyyy-MM-dd HH:mm:ss".
 */
public class QuestionReplayModal {

    private String name;
    private String profile_pic;
    private String answer;
    private String created_at;
    private List<String> attachment;

    public String getName() {
        return name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<String> getAttachment() {
        return attachment;
    }
}
