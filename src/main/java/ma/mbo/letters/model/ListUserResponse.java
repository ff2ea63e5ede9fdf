/*
 * Groups one player's answers for a match under that player's uuid. The list starts empty rather
 * than null, and getUserResponses returns that same list, so adding through it changes this
 * object.
 */
package ma.mbo.letters.model;

import java.util.ArrayList;
import java.util.List;

/**
 * All answers of one player (uuid) in a match.
 */
public class ListUserResponse {
    private String uuid;
    private List<UserResponse> userResponses = new ArrayList<>();

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<UserResponse> getUserResponses() {
        return userResponses;
    }

    public void setUserResponses(List<UserResponse> userResponses) {
        this.userResponses = userResponses;
    }
}
