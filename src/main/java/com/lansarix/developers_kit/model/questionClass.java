package com.lansarix.developers_kit.model;

/**
 * A quiz question from the "questions" node; its options come from the "options" node, whose
 * id is the question's set followed by its id.
 */
public class questionClass {
    private String id, set, question, answer;

    public questionClass() {
    }

    public String getId() {
        return id;
    }

    public String getSet() {
        return set;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public static class optionsClass {
        private String id, op1, op2, op3, op4;

        public optionsClass() {
        }

        public String getOp1() {
            return op1;
        }

        public String getOp2() {
            return op2;
        }

        public String getOp3() {
            return op3;
        }

        public String getOp4() {
            return op4;
        }
    }
}
