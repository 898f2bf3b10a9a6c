package com.welnoza.module.videoplay;

/**
 * Gson model for one question asked about a course. created_at is "yyyy-MM-dd HH:mm:ss"; image is
 * empty when no picture is attached.
 */
public class QuestionModal {

    private String course_qa_id;
    private String course_chapter_id;
    private String name;
    private String profile_pic;
    private String question;
    private String description;
    private String image;
    private String response_count;
    private String created_at;

    public String getCourse_qa_id() {
        return course_qa_id;
    }

    public String getCourse_chapter_id() {
        return course_chapter_id;
    }

    public String getName() {
        return name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getQuestion() {
        return question;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getResponse_count() {
        return response_count;
    }

    public String getCreated_at() {
        return created_at;
    }
}
