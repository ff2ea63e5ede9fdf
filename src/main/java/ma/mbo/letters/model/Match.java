/*
 * Holds a match's uuid, the drawn letter in alphabet, and a status that can only be CREATED or
 * null. A fresh instance has all three fields null until they are set.
 */
package ma.mbo.letters.model;

import ma.mbo.letters.enums.MatchStatus;

/**
 * One match of a room: the letter drawn for it.
 */
public class Match {
    private String uuid;
    private String alphabet;
    private MatchStatus status;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public MatchStatus getStatus() {
        return status;
    }

    public void setStatus(MatchStatus status) {
        this.status = status;
    }
}
