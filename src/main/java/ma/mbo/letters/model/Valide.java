package ma.mbo.letters.model;

/**
 * Marker document: a player has finished a step of the match (answers sent, or validation sent).
 */
public class Valide {
}
