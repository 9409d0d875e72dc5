/*
 * Carries S1, S2 and S3 together with a QuestionId and a free-text Details string. The constructor
 * sets all five fields, and each has a getter and a setter.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

public class InsertFeedbackRequest {
    private String S1;
    private String S2;
    private String S3;
    private String QuestionId;
    private String Details;

    public InsertFeedbackRequest(String s1, String s2, String s3, String questionId, String details) {
        S1 = s1;
        S2 = s2;
        S3 = s3;
        QuestionId = questionId;
        Details = details;
    }

    public String getS1() {
        return S1;
    }

    public void setS1(String s1) {
        S1 = s1;
    }

    public String getS2() {
        return S2;
    }

    public void setS2(String s2) {
        S2 = s2;
    }

    public String getS3() {
        return S3;
    }

    public void setS3(String s3) {
        S3 = s3;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }
}
