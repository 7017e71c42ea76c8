package classes;

/**
 * One FAQ entry. isPress is local state: whether the answer is shown open.
 */
public class QuestionAndAnswer {
    String question;
    String answer;
    boolean isPress = false;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isPress() {
        return isPress;
    }

    public void setPress(boolean press) {
        isPress = press;
    }
}
