package ma.mbo.letters.model;

/**
 * A player's entry in a room's usersResults collection: the last match result, the room score and the
 * profile shown in the lobby.
 */
public class UserResult {
    private String userId;
    private int result;
    private int roomScore;
    private int numberOfResults;
    private boolean ready;
    private String displayName;
    private String photo;
    private boolean anonym;
    private String countryFlag;
    private int level;
    private int accumulateScore;
    private int accumulatedPoints;
    private int playedCout;
    private int winCount;
    private int winStreak;
    private int winStreakMax;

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

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isAnonym() {
        return anonym;
    }

    public void setAnonym(boolean anonym) {
        this.anonym = anonym;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAccumulateScore() {
        return accumulateScore;
    }

    public void setAccumulateScore(int accumulateScore) {
        this.accumulateScore = accumulateScore;
    }

    public int getAccumulatedPoints() {
        return accumulatedPoints;
    }

    public void setAccumulatedPoints(int accumulatedPoints) {
        this.accumulatedPoints = accumulatedPoints;
    }

    public int getPlayedCout() {
        return playedCout;
    }

    public void setPlayedCout(int playedCout) {
        this.playedCout = playedCout;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public int getWinStreak() {
        return winStreak;
    }

    public void setWinStreak(int winStreak) {
        this.winStreak = winStreak;
    }

    public int getWinStreakMax() {
        return winStreakMax;
    }

    public void setWinStreakMax(int winStreakMax) {
        this.winStreakMax = winStreakMax;
    }
}
