/*
 * Plain holder of the display and statistics fields that both User and UserResult inherit, so the
 * two carry the same name, photo, flag, level, score, points, counters and ready flag. Nothing
 * here checks or computes anything: every setter stores its value as given, and unset ints read 0,
 * strings null and ready false. CurrentSession fills a User with Gson, which matches JSON keys to
 * these field names, so renaming a field, playedCout included, stops that value from being read
 * from the server's answer.
 */
package ma.mbo.letters.model;

/**
 * What a player's profile and a player's entry in a room share: name, avatar, flag and stats.
 */
public class PlayerProfile {
    private String displayName;
    private String photo;
    private String countryFlag;
    private int level;
    /**
     * accumulateScore and accumulatedPoints are separate counters; RewardActivity shows each one
     * in its own text view.
     */
    private int accumulateScore;
    private int accumulatedPoints;
    private int playedCout;
    private int winCount;
    private int winStreak;
    private int winStreakMax;
    /**
     * ready is a plain flag with no link to RoomStatus; it holds whatever the last setReady
     * stored.
     */
    private boolean ready;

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

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
