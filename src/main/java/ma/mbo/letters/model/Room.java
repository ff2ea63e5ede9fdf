/*
 * Data object for one room: its host and creator, the player ids, status, bet, duration, language,
 * drawn letters, current match and its number, creation time and a voice id. Every accessor only
 * stores or returns its field, and no setter validates or derives anything. Keeping charList,
 * currentMatchId and matchNumber consistent with each other is therefore left to the code that
 * writes them.
 */
package ma.mbo.letters.model;

import java.util.ArrayList;
import java.util.List;
import ma.mbo.letters.enums.RoomStatus;

/**
 * A room document in the rooms collection, keyed by its host id. charList holds every letter drawn in it.
 */
public class Room {
    /**
     * hostID is also the document key, because Helpers.roomCollection opens sub-collections under
     * rooms.document(hostID); changing it redirects every sub-collection lookup for this room.
     */
    private String hostID;
    private String createdBy;
    /**
     * Starts as an empty list, not null; getPlayers returns this same list, so edits made through
     * it change the room.
     */
    private List<String> players = new ArrayList<>();
    private RoomStatus status;
    private int betValue;
    private int duration;
    private String languageCode;
    private String charList;
    private String currentMatchId;
    /**
     * Nothing here ties matchNumber to currentMatchId; each is set on its own.
     */
    private int matchNumber;
    private long creationDate;
    private int voiceId;

    public String getHostID() {
        return hostID;
    }

    public void setHostID(String hostID) {
        this.hostID = hostID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public List<String> getPlayers() {
        return players;
    }

    public void setPlayers(List<String> players) {
        this.players = players;
    }

    public RoomStatus getStatus() {
        return status;
    }

    public void setStatus(RoomStatus status) {
        this.status = status;
    }

    public int getBetValue() {
        return betValue;
    }

    public void setBetValue(int betValue) {
        this.betValue = betValue;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getCharList() {
        return charList;
    }

    public void setCharList(String charList) {
        this.charList = charList;
    }

    public String getCurrentMatchId() {
        return currentMatchId;
    }

    public void setCurrentMatchId(String currentMatchId) {
        this.currentMatchId = currentMatchId;
    }

    public int getMatchNumber() {
        return matchNumber;
    }

    public void setMatchNumber(int matchNumber) {
        this.matchNumber = matchNumber;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }
}
