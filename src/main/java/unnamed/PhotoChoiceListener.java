package unnamed;

public interface PhotoChoiceListener {
    /** photo is a preset avatar key, "p1" to "p21". */
    void updatePhoto(String photo);
}
