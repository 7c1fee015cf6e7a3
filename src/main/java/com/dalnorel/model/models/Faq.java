/*
 * Holds one FAQ entry as three strings keyed by faq_id, question and answer.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A question and its answer.
 */
public class Faq {

    @SerializedName("faq_id")
    @Expose
    private String faqId;
    @SerializedName("question")
    @Expose
    private String question;
    /**
     * The answer is kept as sent; no markup is removed or applied.
     */
    @SerializedName("answer")
    @Expose
    private String answer;

    /**
     * Takes all three values at once, so code can build an entry without JSON. It is the only
     * constructor, so there is no no-arg one.
     */
    public Faq(String faqId, String question, String answer) {
        this.faqId = faqId;
        this.question = question;
        this.answer = answer;
    }

    public String getFaqId() {
        return faqId;
    }

    public void setFaqId(String faqId) {
        this.faqId = faqId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
