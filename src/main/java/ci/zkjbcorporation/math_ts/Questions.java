/*
 * Holds one quiz question with its four option texts, the number of the right option and a
 * difficulty string, and carries it through a Parcel. The Parcel constructor reads the fields in
 * the same order that writeToParcel writes them: the question, the four options, the answer number
 * as an int, then the difficulty. CREATOR rebuilds each instance through that constructor.
 */
package ci.zkjbcorporation.math_ts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of quiz_questions: the question, its four options, the number (1 to 4) of the right
 * option and its difficulty. Parcelable, so a quiz keeps its shuffled list across a recreation.
 */
public class Questions implements Parcelable {
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    /**
     * Counted from 1. The tests pick the right button as choix_1 to choix_4 at index numeroReponse
     * - 1.
     */
    private int numeroReponse;
    private String difficulte;

    /**
     * Leaves every string null and numeroReponse at 0.
     */
    public Questions() {
    }

    public Questions(String question, String option1, String option2, String option3, String option4, int numeroReponse, String difficulte) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.numeroReponse = numeroReponse;
        this.difficulte = difficulte;
    }

    /**
     * Must read in exactly the order writeToParcel writes. Moving one read without the matching
     * write shifts every later field, so the int would be read from a string slot.
     */
    protected Questions(Parcel in) {
        question = in.readString();
        option1 = in.readString();
        option2 = in.readString();
        option3 = in.readString();
        option4 = in.readString();
        numeroReponse = in.readInt();
        difficulte = in.readString();
    }

    /**
     * Parcelable needs this static field to be named CREATOR. A Bundle that holds a list of
     * Questions rebuilds it through this field.
     */
    public static final Creator<Questions> CREATOR = new Creator<Questions>() {
        @Override
        public Questions createFromParcel(Parcel in) {
            return new Questions(in);
        }

        @Override
        public Questions[] newArray(int size) {
            return new Questions[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeInt(numeroReponse);
        dest.writeString(difficulte);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public int getNumeroReponse() {
        return numeroReponse;
    }

    public void setNumeroReponse(int numeroReponse) {
        this.numeroReponse = numeroReponse;
    }

    public String getDifficulte() {
        return difficulte;
    }

    public void setDifficulte(String difficulte) {
        this.difficulte = difficulte;
    }
}
