/*
 * Receives a typed name; NameEditDialog calls only updateDisplayName.
 */
package unnamed;

public interface NameChoiceListener {
    void updateDisplayName(String name);

    void onValueEntered(String value);
}
