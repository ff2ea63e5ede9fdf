/*
 * A match's state; CREATED is the only value defined.
 */
package ma.mbo.letters.enums;

public enum MatchStatus {
    CREATED
}
