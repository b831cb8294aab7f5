package com.lansarix.developers_kit.model;

/**
 * An interview question from the "InterviewQuestions" node. Filled from the node's keys.
 */
public class interViewQuestions {
    private String question;

    public interViewQuestions() {
    }

    public String getQuestion() {
        return question;
    }
}
