package unnamed;

import ma.mbo.letters.model.Room;

public class Helpers {
    /** A sub-collection of the room's document, which is keyed by the room's host id. */
    public static CollectionReference roomCollection(Room room, CollectionReference rooms, String name) {
        return rooms.document(room.getHostID()).collection(name);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
