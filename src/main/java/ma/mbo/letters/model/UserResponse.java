package ma.mbo.letters.model;

/**
 * One answer of a round: the category (field code), its place in the list and the text typed. correct
 * turns false when a validating player rejects it.
 */
public class UserResponse implements Comparable<UserResponse> {
    private String uuid;
    private String fieldCode;
    private int priority;
    private String response = "";
    private boolean correct = true;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    @Override
    public int compareTo(UserResponse other) {
        return Integer.compare(priority, other.priority);
    }
}
