package ma.mbo.letters.model;

/**
 * A player's entry in a room's usersResults collection: the last match result, the room score and the
 * profile shown in the lobby.
 */
public class UserResult extends PlayerProfile {
    private String userId;
    private int result;
    private int roomScore;
    private int numberOfResults;
    private boolean anonym;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getRoomScore() {
        return roomScore;
    }

    public void setRoomScore(int roomScore) {
        this.roomScore = roomScore;
    }

    public int getNumberOfResults() {
        return numberOfResults;
    }

    public void setNumberOfResults(int numberOfResults) {
        this.numberOfResults = numberOfResults;
    }

    public boolean isAnonym() {
        return anonym;
    }

    public void setAnonym(boolean anonym) {
        this.anonym = anonym;
    }

}
