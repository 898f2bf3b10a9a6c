package com.welnoza.module.support;

/**
 * Gson model for one support question with its answer.
 */
public class SupportModel {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
