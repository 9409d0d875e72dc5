/*
 * Summarises one pre-test for a category: Integer totals of questions and answers, a score, a
 * finished flag, a nullable public flag and a cluster id. Two constructors take all values, with
 * or without the cluster id, and every field has a getter and a setter. Nothing here derives the
 * score or the totals from one another.
 */
package com.velrotia.qpretest.database.entities;

public class PreTestRow {

    private int ClusterId;
    /**
     * TotalQuestions, TotalAnswers and PreTestScore are stored exactly as given. No check ties the
     * answer count to the question count or bounds the score.
     */
    private Integer TotalQuestions;
    private Integer TotalAnswers;
    private Integer PreTestScore;
    private String PreTestId;
    private String CategoryId;
    private boolean Finished;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when never set. Unlike the
     * primitive Finished, a row from the no-argument constructor holds null here. The parameter is
     * called publicValue because public is a reserved word.
     */
    private Boolean Public;

    public PreTestRow() {
    }

    public PreTestRow(int clusterId, Integer totalQuestions, Integer totalAnswers, Integer preTestScore, String preTestId, String categoryId, boolean finished, Boolean publicValue) {
        ClusterId = clusterId;
        TotalQuestions = totalQuestions;
        TotalAnswers = totalAnswers;
        PreTestScore = preTestScore;
        PreTestId = preTestId;
        CategoryId = categoryId;
        Finished = finished;
        Public = publicValue;
    }

    /**
     * Leaves ClusterId at its default 0.
     */
    public PreTestRow(Integer totalQuestions, Integer totalAnswers, Integer preTestScore, String preTestId, String categoryId, boolean finished, Boolean publicValue) {
        TotalQuestions = totalQuestions;
        TotalAnswers = totalAnswers;
        PreTestScore = preTestScore;
        PreTestId = preTestId;
        CategoryId = categoryId;
        Finished = finished;
        Public = publicValue;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public Integer getTotalQuestions() {
        return TotalQuestions;
    }

    public void setTotalQuestions(Integer totalQuestions) {
        TotalQuestions = totalQuestions;
    }

    public Integer getTotalAnswers() {
        return TotalAnswers;
    }

    public void setTotalAnswers(Integer totalAnswers) {
        TotalAnswers = totalAnswers;
    }

    public Integer getPreTestScore() {
        return PreTestScore;
    }

    public void setPreTestScore(Integer preTestScore) {
        PreTestScore = preTestScore;
    }

    public String getPreTestId() {
        return PreTestId;
    }

    public void setPreTestId(String preTestId) {
        PreTestId = preTestId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public boolean getFinished() {
        return Finished;
    }

    public void setFinished(boolean finished) {
        Finished = finished;
    }

    public Boolean getPublic() {
        return Public;
    }

    public void setPublic(Boolean publicValue) {
        Public = publicValue;
    }
}
