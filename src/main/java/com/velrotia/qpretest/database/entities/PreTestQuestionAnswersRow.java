/*
 * Records one answer entry within a pre-test: its own id, the pre-test question it belongs to, the
 * pre-test id, whether it is correct, and a cluster id. It can be built empty, with a cluster id,
 * or without one.
 */
package com.velrotia.qpretest.database.entities;

public class PreTestQuestionAnswersRow {

    private int ClusterId;
    private String PreTestQuestionAnswersId;
    private String PreTestQuestionId;
    private String PreTestId;
    /**
     * Primitive boolean, so an answer whose correctness was never set reads as incorrect (false)
     * rather than unknown.
     */
    private boolean Correct;

    public PreTestQuestionAnswersRow() {
    }

    public PreTestQuestionAnswersRow(int clusterId, String preTestQuestionAnswersId, String preTestQuestionId, String preTestId, boolean correct) {
        ClusterId = clusterId;
        PreTestQuestionAnswersId = preTestQuestionAnswersId;
        PreTestQuestionId = preTestQuestionId;
        PreTestId = preTestId;
        Correct = correct;
    }

    /**
     * Omits the cluster id, which keeps its default 0. Call setClusterId afterwards if another
     * value is needed.
     */
    public PreTestQuestionAnswersRow(String preTestQuestionAnswersId, String preTestQuestionId, String preTestId, boolean correct) {
        PreTestQuestionAnswersId = preTestQuestionAnswersId;
        PreTestQuestionId = preTestQuestionId;
        PreTestId = preTestId;
        Correct = correct;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public String getPreTestQuestionAnswersId() {
        return PreTestQuestionAnswersId;
    }

    public void setPreTestQuestionAnswersId(String preTestQuestionAnswersId) {
        PreTestQuestionAnswersId = preTestQuestionAnswersId;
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

    public boolean getCorrect() {
        return Correct;
    }

    public void setCorrect(boolean correct) {
        Correct = correct;
    }

}
