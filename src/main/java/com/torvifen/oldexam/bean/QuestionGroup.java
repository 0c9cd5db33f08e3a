package com.torvifen.oldexam.bean;

import java.util.ArrayList;

/** A titled group of questions of a paper (one answer-card section). */
public class QuestionGroup {
    private String title;
    private ArrayList<QuestionInfo> questions = new ArrayList<>();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public ArrayList<QuestionInfo> getQuestions() { return questions; }
    public void setQuestions(ArrayList<QuestionInfo> questions) { this.questions = questions; }
}
