package unnamed;

public interface LeaveDialogListener {
    /** Ends this player's round now. */
    void endRound();
}
