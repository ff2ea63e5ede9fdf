/*
 * The six states that a Room's status field can take.
 */
package ma.mbo.letters.enums;

public enum RoomStatus {
    CREATED, STARTED, INGAME, INVALIDATION, INRESULT, FINISHED
}
