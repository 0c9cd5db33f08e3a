/*
 * Holds one parsed question: its id and label, whether it is composite or objective, and its
 * position, parent, sub-questions and content. complex and objective are set only in the
 * constructor, while the other fields change through setters. The parent link and the subs list
 * are independent fields, so callers must set both sides of a composite themselves.
 */
package com.torvifen.oldexam.bean;

import java.util.ArrayList;

/** One question of a paper as parsed from its HTML: a plain question or a composite with subs. */
public class QuestionInfo {
    private long id;
    private String label;
    /**
     * complex and objective have no setters, so they keep the values given to the constructor.
     */
    private boolean complex;
    private boolean objective;
    private int position;
    private QuestionInfo parent;
    /**
     * Null until setSubs is called, so code reading it must allow for null.
     */
    private ArrayList<QuestionInfo> subs;
    private String content;

    public QuestionInfo(long id, String label, boolean complex, boolean objective) {
        this.id = id;
        this.label = label;
        this.complex = complex;
        this.objective = objective;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public boolean isComplex() { return complex; }
    public boolean isObjective() { return objective; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public QuestionInfo getParent() { return parent; }
    public void setParent(QuestionInfo parent) { this.parent = parent; }
    public ArrayList<QuestionInfo> getSubs() { return subs; }
    public void setSubs(ArrayList<QuestionInfo> subs) { this.subs = subs; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
