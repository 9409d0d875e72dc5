/*
 * Places one question in a pre-test by pairing a pre-test question id with the pre-test id and the
 * question id. It gives the question's position through QuestionOrder and also carries a cluster
 * id, with getters and setters for all fields.
 */
package com.velrotia.qpretest.database.entities;

public class PreTestQuestionsRow {

    private int ClusterId;
    /**
     * Boxed Integer that is null when not supplied, so code that sorts or compares rows by order
     * must handle a missing value.
     */
    private Integer QuestionOrder;
    private String PreTestQuestionId;
    private String PreTestId;
    private String QuestionId;

    public PreTestQuestionsRow() {
    }

    public PreTestQuestionsRow(int clusterId, Integer questionOrder, String preTestQuestionId, String preTestId, String questionId) {
        ClusterId = clusterId;
        QuestionOrder = questionOrder;
        PreTestQuestionId = preTestQuestionId;
        PreTestId = preTestId;
        QuestionId = questionId;

    }

    /**
     * Same as the five-argument constructor without the cluster id, which stays 0.
     */
    public PreTestQuestionsRow(Integer questionOrder, String preTestQuestionId, String preTestId, String questionId) {
        QuestionOrder = questionOrder;
        PreTestQuestionId = preTestQuestionId;
        PreTestId = preTestId;
        QuestionId = questionId;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public Integer getQuestionOrder() {
        return QuestionOrder;
    }

    public void setQuestionOrder(Integer questionOrder) {
        QuestionOrder = questionOrder;
    }

    public String getPreTestQuestionId() {
        return PreTestQuestionId;
    }

    public void setPreTestQuestionId(String preTestQuestionId) {
        PreTestQuestionId = preTestQuestionId;
    }

    public String getPreTestId() {
        return PreTestId;
    }

    public void setPreTestId(String preTestId) {
        PreTestId = preTestId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }
}
