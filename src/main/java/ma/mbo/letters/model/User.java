/*
 * Adds the uid, the anonymose flag and the last played room to the shared profile fields.
 * CurrentSession builds it with Gson from the server's answer, and HistoryDialog shows "-" when
 * lastPlayedRoom is null.
 */
package ma.mbo.letters.model;

/**
 * A player's profile, stored in the users collection under its uid.
 */
public class User extends PlayerProfile {
    private String uid;
    private boolean anonymose;
    private String lastPlayedRoom;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isAnonymose() {
        return anonymose;
    }

    public void setAnonymose(boolean anonymose) {
        this.anonymose = anonymose;
    }

    public String getLastPlayedRoom() {
        return lastPlayedRoom;
    }

    public void setLastPlayedRoom(String lastPlayedRoom) {
        this.lastPlayedRoom = lastPlayedRoom;
    }
}
