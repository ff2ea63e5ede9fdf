/*
 * Records one player's verdict on another player's answers: the validator's id, the answering
 * player's id, and the answer uuids in validations. validations starts empty and getValidations
 * returns that same list, so adding through it edits this record; an empty list means no answer
 * was rejected.
 */
package ma.mbo.letters.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers (uuids in validations) that userIdValidator rejected among those of userIdResponses.
 */
public class UserValidation {
    private String uuid;
    private String userIdValidator;
    private String userIdResponses;
    private List<String> validations = new ArrayList<>();

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserIdValidator() {
        return userIdValidator;
    }

    public void setUserIdValidator(String userIdValidator) {
        this.userIdValidator = userIdValidator;
    }

    public String getUserIdResponses() {
        return userIdResponses;
    }

    public void setUserIdResponses(String userIdResponses) {
        this.userIdResponses = userIdResponses;
    }

    public List<String> getValidations() {
        return validations;
    }

    public void setValidations(List<String> validations) {
        this.validations = validations;
    }
}
