package com.welnoza.module.quize;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for a course quiz and, after submitting, its result. The percentages are numbers kept as
 * text; quiz_required_for_certificate is "1" when the quiz must be passed for the certificate.
 */
public class QuizListModal {

    private String id;
    private String pass_percentage;
    private String result_percentage;
    private String quiz_required_for_certificate;
    private List<Questions> questions;

    public String getId() {
        return id;
    }

    public String getPass_percentage() {
        return pass_percentage;
    }

    public String getResult_percentage() {
        return result_percentage;
    }

    public String getQuiz_required_for_certificate() {
        return quiz_required_for_certificate;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    /**
     * One question with its answer options; right_answer is the text of the correct option.
     */
    public static class Questions {

        private String id;
        private String question;
        private String right_answer;
        private ArrayList<String> options;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getRight_answer() {
            return right_answer;
        }

        public ArrayList<String> getOptions() {
            return options;
        }
    }
}
